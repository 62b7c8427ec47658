package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** Stand-in for the SpinKit library (not served here): a plain ProgressBar. */
public class SpinKitView extends ProgressBar {

    /**
     * No SpinKit style attributes are read, so no animated sprite is set, unlike the library.
     */
    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
