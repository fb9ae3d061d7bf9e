/*
 * Ad listener bound to the exit activity that overrides only the failure event, writing a warning
 * with the error code under the activity's local class name. Other events keep AdListener's
 * inherited handling.
 */
package com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.listeners;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.activities.Exit_Activity;

/**
 * Logs a failed load of the exit screen's native ad; the screen works without it.
 */
public final class ExitNativeAdListener extends AdListener {
    public final Exit_Activity activity;

    public ExitNativeAdListener(Exit_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.w(activity.getLocalClassName(), "native ad failed to load: " + errorCode);
    }
}
