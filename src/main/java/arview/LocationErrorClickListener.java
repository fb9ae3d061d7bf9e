/*
 * Dialog button listener that keeps the AR activity it was built with and calls that activity's
 * exit method whichever button is pressed, so the dialog's answer ends the screen.
 */
package arview;

import android.content.DialogInterface;

import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.ArShow.main.MainActivity_Ar;

/**
 * OK of the location error dialog: without a position the AR finder has nothing to show, so it
 * closes.
 */
public class LocationErrorClickListener implements DialogInterface.OnClickListener {
    public final MainActivity_Ar activity;

    public LocationErrorClickListener(MainActivity_Ar activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.exit();
    }
}
