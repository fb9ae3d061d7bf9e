/*
 * Runnable that starts Home_Activity from the splash activity. It then reads an object through
 * Splash_Activity.getInterstitialAd and calls into it only when that object is non-null and its
 * a() returns true. Finally it finishes the splash.
 */
package com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.activities;

import android.content.Intent;

import b.c.b.a.a.h_2;

/**
 * End of the splash screen: opens the home screen, shows the interstitial if it has loaded, and
 * closes the splash.
 */
public final class SplashFinishRunnable implements Runnable {
    public final Splash_Activity activity;

    public SplashFinishRunnable(Splash_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, Home_Activity.class));
        h_2 interstitialAd = Splash_Activity.getInterstitialAd(activity);
        // A null object skips the call, so home still opens and the splash still closes.
        if (interstitialAd != null && interstitialAd.a()) {
            interstitialAd.a_5.c();
        }
        activity.finish();
    }
}
