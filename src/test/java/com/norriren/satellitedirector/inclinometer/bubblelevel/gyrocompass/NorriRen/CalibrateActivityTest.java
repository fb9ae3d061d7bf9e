/*
 * Tests CalibrateActivity, which listens to the magnetometer and shows its accuracy as a status
 * text, one of three icons and an OK button. The first test raises the accuracy step by step from
 * unreliable to high. After each step it checks the text, the button and the icon alphas once
 * their 600 ms fades are over. It then checks that high accuracy unregisters the listener and
 * closes the screen after a delay. The second test only checks that the animation view received a
 * drawable.
 */
package com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.NorriRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CalibrateActivityTest {
    @Test
    public void theMagnetometersAccuracySwitchesStatusIconAndOkAndHighAccuracyClosesTheScreen() {
        // Both sensors must be added before the activity is built, because the activity registers
        // its listener during setup.
        SensorManager sensorManager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensorManager).addSensor(magnetometer);
        shadowOf(sensorManager).addSensor(accelerometer);
        CalibrateActivity activity = Robolectric.buildActivity(CalibrateActivity.class).setup().get();
        assertTrue(shadowOf(sensorManager).hasListener(activity, magnetometer));
        TextView status = activity.findViewById(R.id.txtStatus);
        View ok = activity.findViewById(R.id.cmdOK);

        // The accelerometer's accuracy says nothing about the compass.
        activity.onAccuracyChanged(accelerometer, SensorManager.SENSOR_STATUS_ACCURACY_HIGH);
        assertEquals(activity.getString(R.string.calibration_none), status.getText().toString());
        assertTrue(shadowOf(sensorManager).hasListener(activity, magnetometer));

        // Each row holds the accuracy to send, the expected status string, the expected OK
        // visibility and the one icon that should end fully opaque. OK becomes visible only from
        // medium accuracy upward.
        int[][] steps = {
                {SensorManager.SENSOR_STATUS_UNRELIABLE, R.string.calibration_none, View.INVISIBLE, R.id.imgError},
                {SensorManager.SENSOR_STATUS_ACCURACY_LOW, R.string.calibration_low, View.INVISIBLE, R.id.imgError},
                {SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM, R.string.calibration_medium, View.VISIBLE, R.id.imgWarning},
                {SensorManager.SENSOR_STATUS_ACCURACY_HIGH, R.string.calibration_high, View.VISIBLE, R.id.imgSuccess}};
        for (int[] step : steps) {
            // Delivers through every registered listener instead of calling the activity directly,
            // so the real registration is exercised.
            for (SensorEventListener listener : shadowOf(sensorManager).getListeners()) {
                listener.onAccuracyChanged(magnetometer, step[0]);
            }
            assertEquals(activity.getString(step[1]), status.getText().toString());
            assertEquals(step[2], ok.getVisibility());
            // Waiting 600 ms lets the icon fades finish, so each alpha is exactly 1 or 0.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            for (int icon : new int[] {R.id.imgError, R.id.imgWarning, R.id.imgSuccess}) {
                assertEquals(icon == step[3] ? 1F : 0F, activity.findViewById(icon).getAlpha(), 0F);
            }
        }
        // Once accuracy reaches high, the activity has no sensor listener left.
        assertFalse(shadowOf(sensorManager).hasListener(activity));
        // Counting the 600 ms already waited, the screen is not yet finishing 1.9 s after high
        // accuracy but is finishing by 2.1 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theAnimationAreaShowsTheGifsPicture() {
        CalibrateActivity activity = Robolectric.buildActivity(CalibrateActivity.class).setup().get();
        assertNotNull(activity.gifView.getDrawable());
        assertTrue(activity.gifView.getDrawable().getIntrinsicWidth() > 0);
    }
}
