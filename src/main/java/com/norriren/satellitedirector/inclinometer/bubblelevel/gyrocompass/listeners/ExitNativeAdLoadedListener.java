/*
 * When a native ad object arrives, it stores the object on the exit activity and inflates a fresh
 * native_ad layout. It then lets the activity fill that view from the object and swaps the view
 * into adPlaceholder.
 */
package com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.listeners;

import android.view.View;

import b.c.b.a.a.b.j;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.R;
import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.activities.Exit_Activity;

/**
 * Keeps the exit screen's loaded native ad and shows it, filled in, in the screen's ad placeholder.
 */
public final class ExitNativeAdLoadedListener implements j.OnUnifiedNativeAdLoadedListener {
    public final Exit_Activity activity;

    public ExitNativeAdLoadedListener(Exit_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(j nativeAd) {
        // Stored before the view is built, so the activity keeps a reference to the object it
        // displays.
        Exit_Activity.setNativeAd(activity, nativeAd);
        UnifiedNativeAdView adView = (UnifiedNativeAdView) View.inflate(activity, R.layout.native_ad, null);
        Exit_Activity.populateNativeAdViewFor(activity, nativeAd, adView);
        // Removing the old children first means a later load replaces the shown ad instead of
        // stacking beside it.
        activity.adPlaceholder.removeAllViews();
        activity.adPlaceholder.addView(adView);
    }
}
