/*
 * Click listener that keeps the level help activity and finishes it on any click of the view it is
 * set on, returning to the screen beneath it.
 */
package com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.listeners;

import android.view.View;

import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.activities.Help_Activtylevel;

/**
 * "Got it" on the level help screen closes it.
 */
public final class HelpLevelGotItClickListener implements View.OnClickListener {
    public final Help_Activtylevel activity;

    public HelpLevelGotItClickListener(Help_Activtylevel activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
