/*
 * Opens MainActivity_Norriren from the main activity, after AdHelper.onNavigate, when the
 * permission gate reports access as granted. Otherwise it asks the gate to request access and
 * starts nothing.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.NorriRen.MainActivity_Norriren;
import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.activities.Activity_Main;

import helpers.AdHelper;

public final class NorriRenClickListener implements View.OnClickListener {
    public final Activity_Main activity;

    public NorriRenClickListener(final Activity_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        Activity_Main a = (Activity_Main) activity;
        // Assigned before the check, so targetIntent holds this screen on both branches.
        a.targetIntent = new Intent(a, MainActivity_Norriren.class);
        // request access first; the screen opens only once it is granted
        if (!a.permissionGate.isGranted()) {
            a.permissionGate.request();
        } else {
            AdHelper.onNavigate(a);
            a.startActivity(a.targetIntent);
        }
    }
}
