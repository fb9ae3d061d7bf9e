/*
 * Handles intro navigation on a BaseActivity host. Id 0 runs AdHelper.onNavigate and shows
 * AppIntro from the main activity. Any other id stores the intro as complete, opens the main
 * activity, and finishes AppIntro.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.activities.Activity_Main;
import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.appintro.AppIntro;

import helpers.AdHelper;

import premium.PremiumHelper;

public final class IntroClickListener implements View.OnClickListener {
    public final int actionId;
    /**
     * Typed as BaseActivity, so both hosts must extend it, and the subtype cast in onClick must
     * match actionId.
     */
    public final BaseActivity host;

    public IntroClickListener(final BaseActivity host, final int actionId) {
        this.actionId = actionId;
        this.host = host;
    }

    @Override
    public void onClick(final View v) {
        switch (actionId) {

            case 0: {
                Activity_Main a = (Activity_Main) host;
                AdHelper.onNavigate(a);
                a.startActivity(new Intent(a, AppIntro.class));
                break;
            }
            default: {
                AppIntro a = (AppIntro) host;
                // Same steps as DialogActionClickListener id 1, again without calling
                // AdHelper.onNavigate before leaving.
                PremiumHelper.Companion.getInstance().preferences.put("intro_complete", Boolean.TRUE);
                a.startActivity(new Intent(a, Activity_Main.class));
                a.finish();
                break;
            }
        }
    }
}
