/*
 * A screen that plots GNSS signal strengths in a GraphView. onCreate finds the graph and the
 * location manager, onResume registers the status callback on the main looper, and onPause
 * unregisters it. As a result the graph is updated only on the main thread and only while the
 * screen is in front. Each status update rebuilds the values and labels from scratch and then
 * redraws.
 */
package com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.ArShow.main;

import android.content.Context;
import android.location.GnssStatus;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.ArShow.main.widgets.GraphView;
import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.R;

import app.ui.BaseActivity;

/**
 * Signal of the GNSS satellites in view: one bar per satellite with its C/N0 in dB-Hz on the
 * graph's 0 to 100 scale, labelled with the satellite's number; the title is the count in view.
 * Listens to the location manager's GNSS status only while resumed.
 */
public class SignalActivity extends BaseActivity {
    // Top to bottom, as GraphView draws its rows.
    private static final String[] SCALE = {"100", "80", "60", "40", "20", "0"};

    public GraphView graph;
    public LocationManager locationManager;

    /**
     * Kept in a field so the same instance that was registered is the one that gets unregistered.
     */
    public final GnssStatus.Callback statusCallback = new GnssStatus.Callback() {
        @Override
        public void onSatelliteStatusChanged(GnssStatus status) {
            int count = status.getSatelliteCount();
            float[] values = new float[count];
            String[] xLabels = new String[count];
            // Bars, values and labels share index i in the order the status lists the satellites;
            // zero satellites give empty arrays and a title of "0".
            for (int i = 0; i < count; i++) {
                values[i] = status.getCn0DbHz(i);
                xLabels[i] = String.valueOf(status.getSvid(i));
            }
            graph.setData(values, String.valueOf(count), xLabels, SCALE, true, true);
            // setData stores the new arrays, and invalidate schedules the redraw that shows them.
            graph.invalidate();
        }
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signal);
        graph = findViewById(R.id.signal_graph);
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // This call requires fine location permission, and without it a SecurityException is
        // thrown. The main-looper handler keeps callbacks on the UI thread, where graph may be
        // touched.
        locationManager.registerGnssStatusCallback(statusCallback, new Handler(Looper.getMainLooper()));
    }

    @Override
    public final void onPause() {
        locationManager.unregisterGnssStatusCallback(statusCallback);
        super.onPause();
    }
}
