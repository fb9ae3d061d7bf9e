/*
 * Chooses a navigation by actionId. Id 0 opens SettingsActivity from the main activity, and id 1
 * marks the intro finished and moves from AppIntro to the main activity. Any other id calls k on
 * StartLikeProActivity. The host must match the cast for its id, or onClick throws
 * ClassCastException.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.activities.Activity_Main;
import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.activities.SettingsActivity;
import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.appintro.AppIntro;
import com.zipoapps.premiumhelper.ui.startlikepro.StartLikeProActivity;

import premium.PremiumHelper;

public final class DialogActionClickListener implements View.OnClickListener {
    public final int actionId;
    public final AppCompatActivity activity;

    public DialogActionClickListener(final AppCompatActivity activity, final int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        switch (actionId) {

            case 0: {
                Activity_Main a = (Activity_Main) activity;
                // Settings opens without AdHelper.onNavigate, unlike the feature screens.
                a.startActivity(new Intent(a, SettingsActivity.class));
                break;
            }
            case 1: {
                AppIntro a = (AppIntro) activity;
                // Saved under "intro_complete" before the main activity starts.
                // IntroClickListener's default branch writes the same key.
                PremiumHelper.Companion.getInstance().preferences.put("intro_complete", Boolean.TRUE);
                a.startActivity(new Intent(a, Activity_Main.class));
                // finish takes AppIntro off the back stack, so Back from the main activity does
                // not return to the intro.
                a.finish();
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
