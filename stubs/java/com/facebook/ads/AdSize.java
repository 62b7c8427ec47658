package com.facebook.ads;

/** Stand-in for the Facebook banner sizes (the ad service is not rebuilt). */
public final class AdSize {

    /**
     * Holds no height here, unlike the SDK's value, which has a height of 50.
     */
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();
}
