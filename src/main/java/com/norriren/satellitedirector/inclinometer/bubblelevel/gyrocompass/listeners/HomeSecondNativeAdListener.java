/*
 * Handles only the failure of the second native ad: it writes a warning with the ad error code to
 * the log, tagged with the activity's class name.
 */
package com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.listeners;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.activities.Home_Activity;

/**
 * Logs a failed load of the home screen's second native ad; the screen works without it.
 */
public final class HomeSecondNativeAdListener extends AdListener {
    public final Home_Activity activity;

    public HomeSecondNativeAdListener(Home_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // The tag comes from the activity, so warnings from both native slots share one tag and
        // differ only in their message.
        Log.w(activity.getLocalClassName(), "second native ad failed to load: " + errorCode);
    }
}
