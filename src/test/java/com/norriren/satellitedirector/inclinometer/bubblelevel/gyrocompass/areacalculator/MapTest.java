package com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.areacalculator;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.maps.model.LatLng;
import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MapTest {
    private static Map open() {
        return Robolectric.buildActivity(Map.class).setup().get();
    }

    /** A tap on the map at the point, as the map reports it. */
    private static void tap(Map screen, double latitude, double longitude) {
        screen.map.a.clickListener.onMapClick(new LatLng(latitude, longitude));
    }

    /** The area that the screen's text shows, in square metres. */
    private static double shownArea(Map screen) {
        return Double.parseDouble(screen.areaText.getText().toString().replaceAll("[^0-9.]", ""));
    }

    @Test
    public void threeTapsGiveTheAreaOfTheirTriangle() {
        Map screen = open();
        // A right triangle at 60 deg north: legs of 0.01 deg of latitude and of longitude.
        tap(screen, 60, 0);
        tap(screen, 60, 0.01);
        assertEquals(0, shownArea(screen), 0);
        tap(screen, 60.01, 0);
        double leg = Math.toRadians(0.01) * Map.EARTH_RADIUS;
        double expected = leg * leg * Math.cos(Math.toRadians(60)) / 2;
        assertEquals(expected, shownArea(screen), expected * 1e-3);
        assertEquals(3, screen.map.a.markers.size());
    }

    @Test
    public void clearStartsAgain() {
        Map screen = open();
        tap(screen, 10, 10);
        tap(screen, 10, 10.01);
        tap(screen, 10.01, 10);
        screen.findViewById(R.id.clear).performClick();
        assertEquals(0, shownArea(screen), 0);
        assertEquals(0, screen.map.a.markers.size());
        tap(screen, 20, 20);
        tap(screen, 20, 20.01);
        assertEquals(0, shownArea(screen), 0);
    }
}
