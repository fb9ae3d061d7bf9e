/*
 * Tests that SignalActivity turns each GNSS status callback into a bar graph of signal strength,
 * one bar per satellite in view, and stops updating once paused. status() builds a GnssStatus, the
 * shadow location manager delivers it to the registered callback, and idling the main looper lets
 * the posted update reach the GraphView fields the assertions read.
 */
package com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.ArShow.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.location.GnssStatus;
import android.location.LocationManager;
import android.os.Looper;

import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.ArShow.main.widgets.GraphView;
import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLocationManager;

@RunWith(RobolectricTestRunner.class)
public class SignalActivityTest {
    /**
     * Takes alternating svid and C/N0 values, so status(5, 42, 17, 28) gives two GPS satellites:
     * svid 5 at 42 and svid 17 at 28. Elevation 30 and azimuth 120 are the same for every
     * satellite, and an odd number of arguments throws on the last pair.
     */
    private static GnssStatus status(int... svidAndCn0) {
        GnssStatus.Builder builder = new GnssStatus.Builder();
        for (int i = 0; i < svidAndCn0.length; i += 2) {
            builder.addSatellite(GnssStatus.CONSTELLATION_GPS, svidAndCn0[i], svidAndCn0[i + 1], 30, 120,
                    true, true, true, false, 0, false, 0);
        }
        return builder.build();
    }

    @Test
    public void showsOneBarPerSatelliteInViewUntilPaused() {
        ActivityController<SignalActivity> controller = Robolectric.buildActivity(SignalActivity.class).setup();
        GraphView graph = controller.get().findViewById(R.id.signal_graph);
        ShadowLocationManager location = Shadows.shadowOf((LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE));

        location.simulateGnssStatus(status(5, 42, 17, 28, 23, 35));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Bars keep the callback's order and are not sorted. X labels are the svids as text, the y
        // axis runs from 100 down to 0 in steps of 20, and the title is the satellite count.
        assertArrayEquals(new float[]{42, 28, 35}, graph.values, 0);
        assertArrayEquals(new String[]{"5", "17", "23"}, graph.xLabels);
        assertArrayEquals(new String[]{"100", "80", "60", "40", "20", "0"}, graph.yLabels);
        assertEquals("3", graph.title);

        // After pause, a one-satellite status leaves the title at "3", so updates stop once the
        // activity is paused.
        controller.pause();
        location.simulateGnssStatus(status(9, 50));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3", graph.title);
    }
}
