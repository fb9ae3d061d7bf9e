/*
 * The positive button of the terms dialog only closes the dialog and leaves the activity running.
 * The activity field is kept but never read.
 */
package com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.listeners;

import android.content.DialogInterface;

import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.activities.Home_Activity;

/**
 * Agree in the home screen's terms dialog closes the dialog.
 */
public final class TermsAgreeClickListener implements DialogInterface.OnClickListener {
    public final Home_Activity activity;

    public TermsAgreeClickListener(Home_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the dialog goes; unlike the disagree button, nothing else on the screen changes.
        dialog.dismiss();
    }
}
