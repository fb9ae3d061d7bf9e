/*
 * Opens MainActivity_Ar from the main activity behind a permission check. The click first stores
 * the target intent on the activity, then either asks the permission gate for access or runs
 * AdHelper.onNavigate and starts the screen.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.ArShow.main.MainActivity_Ar;
import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.activities.Activity_Main;

import helpers.AdHelper;

public final class ArClickListener implements View.OnClickListener {
    public final Activity_Main activity;

    public ArClickListener(final Activity_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        Activity_Main a = (Activity_Main) activity;
        // The intent is stored before the check, so targetIntent names this screen on both
        // branches.
        a.targetIntent = new Intent(a, MainActivity_Ar.class);
        // request access first; the screen opens only once it is granted
        if (!a.permissionGate.isGranted()) {
            a.permissionGate.request();
        } else {
            AdHelper.onNavigate(a);
            a.startActivity(a.targetIntent);
        }
    }
}
