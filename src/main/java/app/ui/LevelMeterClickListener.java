/*
 * Opens LevelMeter from the main activity only when its permission gate reports access as granted.
 * Otherwise the click only asks the gate to request access and starts nothing.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.activities.Activity_Main;
import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.levelmeter.LevelMeter;

import helpers.AdHelper;

public final class LevelMeterClickListener implements View.OnClickListener {
    public final Activity_Main activity;

    public LevelMeterClickListener(final Activity_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        Activity_Main a = (Activity_Main) activity;
        // Set on every click, before the check, so targetIntent names LevelMeter even when the
        // request branch runs.
        a.targetIntent = new Intent(a, LevelMeter.class);
        // request access first; the screen opens only once it is granted
        if (!a.permissionGate.isGranted()) {
            a.permissionGate.request();
        } else {
            // AdHelper.onNavigate runs just before the screen starts, as on the other gated
            // buttons.
            AdHelper.onNavigate(a);
            a.startActivity(a.targetIntent);
        }
    }
}
