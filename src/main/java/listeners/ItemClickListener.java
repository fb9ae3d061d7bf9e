/*
 * Answers a row tap on the satellite selection screen. It takes the SatelliteLookAngles at the
 * tapped position from the activity's adapter, puts its site in the result intent under
 * MESSAGE_SELECTED_SATELLITE, sets RESULT_OK and finishes.
 */
package listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.NorriRen.SatSelectActivity;

import orbit.SatelliteLookAngles;

/**
 * Returns the tapped row's satellite to the caller of the selection screen and closes it.
 */
public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final SatSelectActivity activity;

    public ItemClickListener(SatSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast requires the adapter to hold SatelliteLookAngles items; any other item type
        // throws ClassCastException.
        SatelliteLookAngles lookAngles = (SatelliteLookAngles) activity.adapter.getItem(position);
        Intent result = new Intent();
        // The caller must read the result under this exact key.
        result.putExtra("MESSAGE_SELECTED_SATELLITE", lookAngles.site);
        activity.setResult(Activity.RESULT_OK, result);
        activity.finish();
    }
}
