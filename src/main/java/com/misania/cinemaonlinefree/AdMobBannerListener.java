/*
 * Switches movuarea's adMobBannerContainer from AdMob load callbacks. GONE also frees the space
 * the container took, and the error code is not looked at.
 */
package com.misania.cinemaonlinefree;

import android.view.View;

import com.google.android.gms.ads.AdListener;

/** Hides the AdMob banner container when no ad arrives and shows it once an ad loads. */
class AdMobBannerListener extends AdListener {

    final movuarea host;

    AdMobBannerListener(movuarea host) {
        this.host = host;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        host.adMobBannerContainer.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded() {
        host.adMobBannerContainer.setVisibility(View.VISIBLE);
    }
}
