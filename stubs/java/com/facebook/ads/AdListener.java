package com.facebook.ads;

/** Stand-in for the Facebook banner callbacks (the ad service is not rebuilt). */
public interface AdListener {

    /**
     * The callbacks take no arguments here, unlike the Facebook SDK, which passes the Ad and an
     * AdError.
     */
    void onError();

    void onAdLoaded();
}
