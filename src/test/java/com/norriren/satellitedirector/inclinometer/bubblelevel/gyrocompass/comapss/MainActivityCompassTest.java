/*
 * Robolectric tests for the compass screen. Each test first registers shadow sensors on the
 * application's sensor manager, then builds MainActivityCompass, and where needed pushes synthetic
 * accelerometer and magnetic readings straight to the listeners the activity registered. With both
 * sensors the screen must show a two-page pager opened on its second page; without a magnetometer
 * it must show a message dialog instead. The readings check the heading text, the scale's
 * rotation, the level's roll and pitch and rounding near north, and the last test checks that
 * teardown leaves no sensor listeners.
 */
package com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.comapss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.NorriRen.views.ScaleView;
import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.R;
import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.comapss.sensor.view.AccelerometerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class MainActivityCompassTest {
    /**
     * JUnit makes a new instance for each test, so every test looks this manager up afresh.
     * Sending events through its shadow reaches the activity only because the activity's listeners
     * end up on this same manager, which the listener checks below rely on.
     */
    private final SensorManager sensorManager =
            (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);

    /**
     * Each type gets a shadow sensor, so getDefaultSensor returns it. This must run before the
     * activity is built, since the tests show the activity choosing between pager and message
     * while it sets up.
     */
    private void addSensors(int... types) {
        for (int type : types) {
            shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(type));
        }
    }

    /**
     * Calls the listeners registered for the default sensor of the type with one reading of three
     * values; the type must have been added with addSensors first, or there is no sensor to look
     * up.
     */
    private void send(int type, float x, float y, float z) {
        Sensor sensor = sensorManager.getDefaultSensor(type);
        ShadowSensorManager shadow = shadowOf(sensorManager);
        shadow.sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, new float[] {x, y, z}).build(), sensor);
    }

    @Test
    public void opensThePagerOnPageOneWhenBothSensorsExist() {
        addSensors(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD);
        MainActivityCompass activity = Robolectric.buildActivity(MainActivityCompass.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // The pager must have two pages and start on index 1, the second page, rather than the
        // first.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void showsTheMessageInsteadOfThePagerWithoutAMagnetometer() {
        addSensors(Sensor.TYPE_ACCELEROMETER);
        MainActivityCompass activity = Robolectric.buildActivity(MainActivityCompass.class).setup().get();
        // With only the accelerometer, the activity is expected to show a dialog whose message is
        // the no_compass_sensors string, and to leave the pager with no adapter at all.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.no_compass_sensors),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertNull(((ViewPager) activity.findViewById(R.id.viewpager)).getAdapter());
    }

    @Test
    public void sensorEventsTurnTheCompassAndMoveTheBubble() {
        addSensors(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD);
        MainActivityCompass activity = Robolectric.buildActivity(MainActivityCompass.class).setup().get();
        // Runs what setup left queued on the main looper before any reading is sent, so the events
        // below reach a screen whose queued work has already run.
        shadowOf(Looper.getMainLooper()).idle();

        // Lying flat with magnetic north along the right edge: the top points west.
        send(Sensor.TYPE_ACCELEROMETER, 0, 0, 9.81f);
        // Gravity straight along +z means the phone lies flat. The horizontal field points along
        // +x, so north is to the right of the top edge (+y) and the top faces west, a heading of
        // 270.
        send(Sensor.TYPE_MAGNETIC_FIELD, 20, 0, -40);
        assertEquals("270°", ((TextView) activity.findViewById(R.id.heading)).getText().toString());
        // The scale is expected to turn by the negative heading, -270 here, and not by an
        // equivalent angle such as +90, so the rotation is not wrapped into a smaller range.
        assertEquals(-270f, ((ScaleView) activity.findViewById(R.id.scale)).getRotation(), 0.01f);

        // Left edge raised by 30°.
        send(Sensor.TYPE_ACCELEROMETER, -4.905f, 0, 8.496f);
        AccelerometerView level = activity.findViewById(R.id.accelerometer);
        // -4.905 and 8.496 are 9.81 times -sin 30° and cos 30°, so gravity is tilted 30° about the
        // y axis only; the level view's stored value must read roll 30 and pitch 0, each within
        // 0.1°.
        assertEquals(30f, level.getSensorValue().roll, 0.1f);
        assertEquals(0f, level.getSensorValue().pitch, 0.1f);
    }

    @Test
    public void aHeadingJustBelowNorthShowsZero() {
        addSensors(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD);
        MainActivityCompass activity = Robolectric.buildActivity(MainActivityCompass.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Lying flat, the top 0.3° west of magnetic north: a heading of 359.7°.
        double west = Math.toRadians(0.3);
        send(Sensor.TYPE_ACCELEROMETER, 0, 0, 9.81f);
        // With 0.3° in radians, the field's x part is 20 sin 0.3°, about 0.105, and its y part is
        // 20 cos 0.3°, about 19.9997, so north lies just to the right of the top edge.
        send(Sensor.TYPE_MAGNETIC_FIELD, (float) (20 * Math.sin(west)), (float) (20 * Math.cos(west)), -40);
        // Rounding 359.7 gives 360, which the heading text must wrap to 0 instead of showing 360°.
        assertEquals("0°", ((TextView) activity.findViewById(R.id.heading)).getText().toString());
    }

    @Test
    public void leavingTheScreenStopsItAndReleasesTheSensors() {
        addSensors(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD);
        ActivityController<MainActivityCompass> controller = Robolectric.buildActivity(MainActivityCompass.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // After setup and idling, the activity must hold at least one sensor listener, or the
        // check after teardown would prove nothing.
        assertFalse(shadowOf(sensorManager).getListeners().isEmpty());
        // Pause, save state, stop and destroy follow the order of leaving the screen; the test
        // only requires that all listeners are gone by the end, not which step removes them.
        controller.pause().saveInstanceState(new Bundle()).stop().destroy();
        assertTrue(shadowOf(sensorManager).getListeners().isEmpty());
    }
}
