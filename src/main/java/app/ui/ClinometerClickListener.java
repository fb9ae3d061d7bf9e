/*
 * Handles three click kinds, chosen by actionId, on an untyped target. Id 0 opens
 * ClinometerActivity from the main activity, and id 1 runs a dialog's positive callback. Any other
 * id records a positive rating answer: it launches RatingCoroutine on the host activity's
 * lifecycle scope, saves "positive", logs an analytics event, and dismisses the dialog.
 */
package app.ui;

import android.content.Intent;
import android.os.BaseBundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.activities.Activity_Main;
import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.clinometer.ClinometerActivity;

import helpers.AdHelper;

import rating.RatingDialog;

import dialogs.DialogParams;

import billing.RatingCoroutine;

import premium.PremiumHelper;

public final class ClinometerClickListener implements View.OnClickListener {
    public final int actionId;
    /**
     * Typed as Object because its type differs per id, so a target that does not match its
     * actionId makes the cast in onClick throw ClassCastException.
     */
    public final Object target;

    public ClinometerClickListener(final Object target, final int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public void onClick(final View v) {
        switch (actionId) {

            case 0: {
                Activity_Main a = (Activity_Main) target;
                AdHelper.onNavigate(a);
                // Unlike the compass, AR and level meter buttons, this screen starts without the
                // permission gate. The assignment also records the intent as targetIntent.
                a.startActivity(a.targetIntent = new Intent(a, ClinometerActivity.class));
                break;
            }
            case 1: {
                DialogParams a = (DialogParams) target;
                a.onPositiveClick.invoke();
                break;
            }
            default: {
                RatingDialog a = (RatingDialog) target;
                final FragmentActivity activity = a.requireActivity();
                final BaseBundle arguments = a.getArguments();
                // A missing arguments bundle counts as false, the same as a missing
                // "from_relaunch" key.
                final boolean fromRelaunch = arguments != null ? arguments.getBoolean("from_relaunch", false) : false;
                AdHelper.launch(LifecycleOwnerKt.getLifecycleScope(activity), null, new RatingCoroutine(fromRelaunch, activity, null), 3);
                final PremiumHelper.Companion companion = PremiumHelper.Companion;
                companion.getInstance().preferences.saveRateResponse("positive");
                companion.getInstance().analytics.logEvent("Rate_us_positive");
                // The flag is set before dismissing the dialog, and dismissAllowingStateLoss also
                // works after the state has been saved.
                a.positiveSelected = true;
                a.dismissAllowingStateLoss();
                break;
            }
        }
    }
}
