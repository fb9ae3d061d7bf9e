/*
 * Drives the area calculator with synthetic touches on its map view and checks the markers placed
 * and the area text. open() fixes the camera at 60° N, 0° E, zoom 12, so pixel offsets from the
 * centre map to known coordinates. touch() sends down, move and up as one gesture. tap() is its
 * zero-drag case and must add a point, while a drag must not.
 */
package com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.areacalculator;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MapTest {
    /** The screen, its map looking at 60 deg north, 0 deg east from zoom 12. */
    private static Map open() {
        Map screen = Robolectric.buildActivity(Map.class).setup().get();
        screen.map.c(CameraUpdateFactory.newLatLngZoom(new LatLng(60, 0), 12));
        return screen;
    }

    /** A finger goes down dx, dy pixels from the map's centre, moves on by the drag and goes up. */
    private static void touch(Map screen, float dx, float dy, float drag) {
        // Offsets are measured from the view's centre, where the camera target lies, so tap(0, 0)
        // lands on 60° N, 0° E.
        float x = screen.mapView.getWidth() / 2f + dx;
        float y = screen.mapView.getHeight() / 2f + dy;
        long now = SystemClock.uptimeMillis();
        screen.mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // All three events share one downTime, so they form a single gesture. The move comes 50 ms
        // after down, and up follows 50 ms later at the dragged position.
        screen.mapView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x + drag, y, 0));
        screen.mapView.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x + drag, y, 0));
    }

    private static void tap(Map screen, float dx, float dy) {
        touch(screen, dx, dy, 0);
    }

    /** The area that the screen's text shows, in square metres. */
    private static double shownArea(Map screen) {
        // Removes every character except ASCII digits and dots before parsing. A text with more
        // than one dot or no digit would fail to parse.
        return Double.parseDouble(screen.areaText.getText().toString().replaceAll("[^0-9.]", ""));
    }

    @Test
    public void threeTapsGiveTheAreaOfThePointsUnderTheFingers() {
        Map screen = open();
        tap(screen, 0, 0);
        tap(screen, 100, 0);
        // Two points enclose no area, so the shown value must be zero.
        assertEquals(0, shownArea(screen), 0);
        // Negative dy moves up the screen, so the third point lies north of the first.
        tap(screen, 0, -100);
        assertEquals(3, screen.map.a.markers.size());
        // The first marker must sit exactly on the camera target.
        assertEquals(60, screen.map.a.markers.get(0).position.latitude, 1e-9);
        assertEquals(0, screen.map.a.markers.get(0).position.longitude, 1e-9);

        // At zoom 12 the world is 256 * 2^12 dp wide; at 60 deg north Mercator stretches north by 2.
        double world = 256 * screen.getResources().getDisplayMetrics().density * Math.pow(2, 12);
        // 100 px east spans 100 × 360 / world degrees of longitude. With density 1 that is 36000 /
        // 1048576, about 0.0343°.
        double east = 100 * 360 / world;
        // At 60° a pixel covers cos 60° = 0.5 times as many degrees of latitude as of longitude,
        // so 100 px north is about 0.0172°.
        double north = east * Math.cos(Math.toRadians(60));
        assertEquals(east, screen.map.a.markers.get(1).position.longitude, east * 1e-6);
        // The latitude tolerance is looser because the Mercator scale changes along the northward
        // leg.
        assertEquals(60 + north, screen.map.a.markers.get(2).position.latitude, north * 1e-3);
        // Converts both legs to metres using Map.EARTH_RADIUS. A degree of longitude at 60° is
        // half its length at the equator.
        double eastLeg = Math.toRadians(east) * Math.cos(Math.toRadians(60)) * Map.EARTH_RADIUS;
        double northLeg = Math.toRadians(north) * Map.EARTH_RADIUS;
        // The three points form a right triangle with its corner at the first tap, so the area is
        // half the product of the legs. The 1 % tolerance leaves room for the screen's own way of
        // computing area.
        double expected = eastLeg * northLeg / 2;
        assertEquals(expected, shownArea(screen), expected * 1e-2);
    }

    @Test
    public void aDragMarksNoPoint() {
        Map screen = open();
        // An 80 px move between down and up must be taken as panning, so no point is recorded.
        touch(screen, 0, 0, 80);
        assertEquals(0, screen.points.size());
    }

    @Test
    public void clearStartsAgain() {
        Map screen = open();
        tap(screen, 0, 0);
        tap(screen, 100, 0);
        tap(screen, 0, -100);
        // Clear must empty the markers and reset the area. The two taps after it must then start a
        // new outline, still with zero area.
        screen.findViewById(R.id.clear).performClick();
        assertEquals(0, shownArea(screen), 0);
        assertEquals(0, screen.map.a.markers.size());
        tap(screen, 0, 0);
        tap(screen, 100, 0);
        assertEquals(0, shownArea(screen), 0);
    }
}
