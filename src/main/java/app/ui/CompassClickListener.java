/*
 * Dispatches clicks by actionId on an untyped target. Id 0 opens MainActivityCompass from the main
 * activity behind its permission gate, and id 1 runs a dialog's negative callback. Any other id
 * saves a "negative" rate response, sets the negative flag, and dismisses the rating dialog.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.activities.Activity_Main;
import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.comapss.MainActivityCompass;

import helpers.AdHelper;

import rating.RatingDialog;

import dialogs.DialogParams;

import premium.PremiumHelper;

public final class CompassClickListener implements View.OnClickListener {
    public final int actionId;
    /**
     * Typed as Object, so the cast in onClick must match actionId or it throws ClassCastException.
     */
    public final Object target;

    public CompassClickListener(final Object target, final int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public void onClick(final View v) {
        switch (actionId) {

            case 0: {
                Activity_Main a = (Activity_Main) target;
                // Stored before the check, so targetIntent names the compass screen whether access
                // is requested or the screen starts.
                a.targetIntent = new Intent(a, MainActivityCompass.class);
                // request access first; the screen opens only once it is granted
                if (!a.permissionGate.isGranted()) {
                    a.permissionGate.request();
                } else {
                    AdHelper.onNavigate(a);
                    a.startActivity(a.targetIntent);
                }
                break;
            }
            case 1: {
                DialogParams a = (DialogParams) target;
                a.onNegativeClick.invoke();
                break;
            }
            default: {
                RatingDialog a = (RatingDialog) target;
                PremiumHelper.Companion.getInstance().preferences.saveRateResponse("negative");
                // Only the flag and the saved answer change here. Unlike the positive branch,
                // nothing is logged and no coroutine starts.
                a.negativeSelected = true;
                a.dismissAllowingStateLoss();
                break;
            }
        }
    }
}
