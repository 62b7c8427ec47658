package com.google.android.gms.ads;

/** Stand-in for AdMob's banner callbacks (the ad service is not rebuilt). */
public abstract class AdListener {

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
