/*
 * A helper that is not an Activity: it builds an AdMob AdView for a movulra, using the BANNER
 * setting saved by movugreat as its ad unit id. The listener is set and the view is added to
 * bannerLayout before loadAd, so the load result has a listener and a container.
 */
package com.misania.cinemaonlinefree;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import base.app.storage.PrefManager;

/** Puts an AdMob banner into the bannerLayout of the movulra it serves. */
class AdHostActivity {

    final movulra activity;

    AdHostActivity(movulra activity) {
        this.activity = activity;
    }

    void showBanner() {
        AdView banner = new AdView(activity);
        banner.setAdUnitId(new PrefManager(activity).getString("BANNER"));
        banner.setAdSize(AdSize.SMART_BANNER);
        banner.setAdListener(new AdLoadListener(this));
        activity.bannerLayout.addView(banner);
        banner.loadAd(new AdRequest.Builder().build());
    }
}
