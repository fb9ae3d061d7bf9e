/*
 * Uses actionId to pick the target. Id 0 runs AdHelper.onNavigate and opens Map from the main
 * activity. Any other id only dismisses a rating dialog.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.activities.Activity_Main;
import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.areacalculator.Map;

import helpers.AdHelper;

import rating.RatingDialog;

public final class MapClickListener implements View.OnClickListener {
    public final int actionId;
    /**
     * Typed as Object, so onClick casts it per actionId and throws ClassCastException on a
     * mismatch.
     */
    public final Object target;

    public MapClickListener(final Object target, final int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public void onClick(final View v) {
        switch (actionId) {

            case 0: {
                Activity_Main a = (Activity_Main) target;
                AdHelper.onNavigate(a);
                // No permission gate is checked here, and the intent is stored on targetIntent as
                // it starts.
                a.startActivity(a.targetIntent = new Intent(a, Map.class));
                break;
            }
            default: {
                RatingDialog a = (RatingDialog) target;
                // Dismisses the dialog without saving any rate response, unlike the positive and
                // negative handlers.
                a.dismissAllowingStateLoss();
                break;
            }
        }
    }
}
