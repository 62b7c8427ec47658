package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the AdMob SDK start (the ad service is not rebuilt): does nothing. */
public final class MobileAds {

    public static void initialize(Context context, String appId) {
    }
}
