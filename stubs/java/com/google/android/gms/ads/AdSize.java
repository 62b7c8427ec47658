package com.google.android.gms.ads;

/** Stand-in for AdMob's banner sizes (the ad service is not rebuilt). */
public final class AdSize {

    /**
     * Holds no width or height here, unlike the SDK's value, which fits the screen width.
     */
    public static final AdSize SMART_BANNER = new AdSize();
}
