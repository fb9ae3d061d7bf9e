/*
 * The negative button of the terms dialog finishes the activity that showed it. Refusing the terms
 * therefore ends the home screen.
 */
package com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.listeners;

import android.content.DialogInterface;

import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.activities.Home_Activity;

/**
 * DisAgree in the home screen's terms dialog leaves the app.
 */
public final class TermsDisagreeClickListener implements DialogInterface.OnClickListener {
    public final Home_Activity activity;

    public TermsDisagreeClickListener(Home_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is not dismissed here; the whole activity is finished instead.
        activity.finish();
    }
}
