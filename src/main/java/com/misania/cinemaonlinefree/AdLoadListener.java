/*
 * Toggles the host activity's banner layout: visible when an AdMob ad loads, gone when it fails.
 */
package com.misania.cinemaonlinefree;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class AdLoadListener extends AdListener {

    final AdHostActivity host;

    AdLoadListener(AdHostActivity host) {
        this.host = host;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Collapses the banner area so no empty space remains.
        host.activity.bannerLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded() {
        host.activity.bannerLayout.setVisibility(View.VISIBLE);
    }
}
