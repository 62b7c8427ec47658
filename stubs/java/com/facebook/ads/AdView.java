package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/** Stand-in for the Facebook banner (ads are not rebuilt): shows "Ad"; an empty id fails. */
public class AdView extends TextView {

    private final String placementId;
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        setText("Ad");
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Decides from the placement id alone, with no network request, unlike the SDK, which fetches
     * an ad from the server.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (placementId == null || placementId.isEmpty()) {
                listener.onError();
            } else {
                listener.onAdLoaded();
            }
        });
    }

    public void destroy() {
    }
}
