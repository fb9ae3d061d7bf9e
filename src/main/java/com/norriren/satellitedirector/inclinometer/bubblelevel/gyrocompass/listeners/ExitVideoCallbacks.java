/*
 * Video lifecycle callbacks bound to the exit activity. Only the end event is overridden, and it
 * writes a debug line under the activity's local class name; other video events are not overridden
 * here.
 */
package com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.listeners;

import android.util.Log;

import com.google.android.gms.ads.VideoController;
import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.activities.Exit_Activity;

/**
 * Video events of the exit screen's native ad: the end of its video is logged.
 */
public final class ExitVideoCallbacks extends VideoController.VideoLifecycleCallbacks {
    public final Exit_Activity activity;

    public ExitVideoCallbacks(Exit_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoEnd() {
        Log.d(activity.getLocalClassName(), "native ad video ended");
    }
}
