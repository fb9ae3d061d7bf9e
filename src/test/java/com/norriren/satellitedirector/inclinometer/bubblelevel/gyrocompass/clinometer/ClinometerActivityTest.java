/*
 * Feeds synthetic accelerometer readings into ClinometerActivity and checks what its clinometer
 * view shows. That covers the roll and pitch texts, the alarm colours set from a preference,
 * smoothing across readings and rotation locking from the menu. An accelerometer is added before
 * each test, so getDefaultSensor finds it for the activity's listener and for send(). send() hands
 * one event to every listener registered for that sensor.
 */
package com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.clinometer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.preference.PreferenceManager;
import android.view.Surface;

import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class ClinometerActivityTest {
    private final SensorManager sensorManager =
            (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);

    @Before
    public void addAccelerometer() {
        shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
    }

    private void send(float x, float y, float z) {
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensorManager).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(sensor, new float[] {x, y, z}).build(), sensor);
    }

    @Test
    public void showsRollAndPitchInTheAlarmColourPastTheAlarmLevelFromPreferencesReadAgainOnResume() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // commit() writes synchronously, so the level is stored before setup reads it.
        prefs.edit().putInt("pref_roll_alarm_level", 25).commit();
        ActivityController<ClinometerActivity> controller = Robolectric.buildActivity(ClinometerActivity.class).setup();
        clinometer view = controller.get().findViewById(R.id.clinometer_view);

        // The vector has magnitude 2. asin(1 / 2) and atan(1 / √3) both give 30°, so roll and
        // pitch each read 30.0°.
        send(1, 1, (float) Math.sqrt(2));
        assertEquals("Roll 30.0°", view.rollText);
        assertEquals("Pitch 30.0°", view.pitchText);
        // 30° exceeds the roll alarm level of 25, so roll turns to the alarm colour. Pitch has its
        // own level, which this test does not set, and keeps its normal colour.
        assertEquals(view.rollAlarmColor, view.rollPaint.getColor());
        assertEquals(view.pitchNormalColor, view.pitchPaint.getColor());

        // Later readings keep 95 % of the shown angle.
        send(0, 0, 9.81f);
        // A flat reading adds 0°, so roll becomes 0.95 × 30 + 0.05 × 0 = 28.5°, still above 25.
        assertEquals("Roll 28.5°", view.rollText);
        assertEquals(view.rollAlarmColor, view.rollPaint.getColor());

        // Pausing and resuming must reread the preference into the same view without recreating
        // the activity.
        controller.pause();
        prefs.edit().putInt("pref_roll_alarm_level", 35).commit();
        controller.resume();
        assertEquals(35, view.rollAlarmLevel);
    }

    @Test
    public void anAngleJustBelowZeroShowsZero() {
        ClinometerActivity activity = Robolectric.buildActivity(ClinometerActivity.class).setup().get();
        clinometer view = activity.findViewById(R.id.clinometer_view);
        // These readings give angles of about -0.03°. The text must read "0.0°" and not "-0.0°".
        send(-0.005f, -0.005f, 9.81f);
        assertEquals("Roll 0.0°", view.rollText);
        assertEquals("Pitch 0.0°", view.pitchText);
    }

    @Test
    public void menuItemLocksAndFreesRotation() {
        ClinometerActivity activity = Robolectric.buildActivity(ClinometerActivity.class).setup().get();
        // One menu item toggles the lock: the first click fixes the current orientation and the
        // second frees it again.
        shadowOf(activity).clickMenuItem(R.id.menu_auto_rotate);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        shadowOf(activity).clickMenuItem(R.id.menu_auto_rotate);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.getRequestedOrientation());
    }

    @Test
    @Config(qualifiers = "land")
    public void lockingAnUpsideDownLandscapeKeepsItReversed() {
        // Landscape at ROTATION_270 is held the other way round, so locking must request reverse
        // landscape rather than plain landscape.
        shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(Surface.ROTATION_270);
        ClinometerActivity activity = Robolectric.buildActivity(ClinometerActivity.class).setup().get();
        shadowOf(activity).clickMenuItem(R.id.menu_auto_rotate);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE, activity.getRequestedOrientation());
    }
}
