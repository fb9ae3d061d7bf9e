/*
 * Chains interstitials: closing one calls Home_Activity.loadAdRequest. The next request therefore
 * starts only after the previous ad has been dismissed, and no interstitial is loaded while
 * another is on screen.
 */
package com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.listeners;

import com.google.android.gms.ads.AdListener;
import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.activities.Home_Activity;

/**
 * Loads the home screen's next interstitial when the shown one closes.
 */
public final class HomeInterstitialAdListener extends AdListener {
    public final Home_Activity activity;

    public HomeInterstitialAdListener(Home_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.loadAdRequest();
    }
}
