/*
 * Switches movuarea's fbBannerContainer from the Facebook callbacks. On error, GONE also frees the
 * space the container took.
 */
package com.misania.cinemaonlinefree;

import android.view.View;

import com.facebook.ads.AdListener;

/** Hides the Facebook banner container when no ad arrives and shows it once an ad loads. */
class FacebookBannerListener implements AdListener {

    final movuarea host;

    FacebookBannerListener(movuarea host) {
        this.host = host;
    }

    @Override
    public void onError() {
        host.fbBannerContainer.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded() {
        host.fbBannerContainer.setVisibility(View.VISIBLE);
    }
}
