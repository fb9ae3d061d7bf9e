/*
 * Runs when the first native ad arrives. It hands the j to Home_Activity.setFirstNativeAd,
 * inflates a fresh native_ad layout, fills it from the same j through populateNativeAdViewFor, and
 * puts it in adLayout as that layout's only child.
 */
package com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.listeners;

import android.view.View;

import b.c.b.a.a.b.j;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.R;
import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.activities.Home_Activity;

/**
 * Keeps the home screen's first native ad and shows it, filled in, in the screen's ad layout.
 */
public final class HomeFirstNativeAdLoadedListener implements j.OnUnifiedNativeAdLoadedListener {
    public final Home_Activity activity;

    public HomeFirstNativeAdLoadedListener(Home_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(j nativeAd) {
        // The ad is stored before any view work, so the activity holds it even if inflating or
        // filling the view fails.
        Home_Activity.setFirstNativeAd(activity, nativeAd);
        // A new view is inflated for every load, so an earlier ad's view is never filled a second
        // time.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) View.inflate(activity, R.layout.native_ad, null);
        Home_Activity.populateNativeAdViewFor(activity, nativeAd, adView);
        // Clearing first keeps exactly one ad view in adLayout. The second slot's listener writes
        // into the same layout, so whichever native ad loads last is the one shown.
        activity.adLayout.removeAllViews();
        activity.adLayout.addView(adView);
    }
}
