/*
 * Routes a click by an action id fixed at construction. Id 0 treats the host as the main activity
 * and passes it to AdHelper.showPremiumOffer with the source tag "main_screen". Any other id
 * treats the host as StartLikeProActivity and calls its k method.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.activities.Activity_Main;
import com.zipoapps.premiumhelper.ui.startlikepro.StartLikeProActivity;

import helpers.AdHelper;

public final class ActivityClickListener implements View.OnClickListener {
    public final int actionId;
    public final AppCompatActivity activity;

    public ActivityClickListener(final AppCompatActivity activity, final int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // The host must be of the type cast for its id, or onClick throws ClassCastException.
        switch (actionId) {

            case 0: {
                Activity_Main a = (Activity_Main) activity;
                AdHelper.showPremiumOffer(a, "main_screen");
                break;
            }
            default: {
                StartLikeProActivity a = (StartLikeProActivity) activity;
                a.k();
                break;
            }
        }
    }
}
