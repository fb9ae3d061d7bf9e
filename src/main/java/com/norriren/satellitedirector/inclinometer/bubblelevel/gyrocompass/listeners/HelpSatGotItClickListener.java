/*
 * Click listener that keeps the satellite help activity and finishes it on any click of the view
 * it is set on, returning to the screen beneath it.
 */
package com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.listeners;

import android.view.View;

import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.activities.Help_Activtysat;

/**
 * "Got it" on the satellite help screen closes it.
 */
public final class HelpSatGotItClickListener implements View.OnClickListener {
    public final Help_Activtysat activity;

    public HelpSatGotItClickListener(Help_Activtysat activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
