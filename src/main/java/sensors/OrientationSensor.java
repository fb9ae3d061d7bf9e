/*
 * Computes both angles from the gravity vector alone, with no magnetometer. It pushes them into
 * view and calls updateDisplay on every event. start and stop register and unregister this object
 * for accelerometer events.
 */
package sensors;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.clinometer.clinometer;

/**
 * Turns accelerometer readings into roll (about the device's long axis) and pitch (about its
 * short axis) in degrees, both 0 when the device lies flat. Each new angle keeps the share
 * smoothing of the previous one; the first reading is taken as it is. The angles go to view,
 * which starts and stops this sensor.
 */
public class OrientationSensor implements SensorEventListener {
    /**
     * The share of the old angle kept on each reading. With 0.95, a roll of 0 and a new reading of
     * 10 give 0.5, and after about 14 readings the value is halfway to 10. A value of 0 follows
     * the raw readings, and 1 freezes them.
     */
    public float smoothing = 0.95f;
    public clinometer view;
    public final SensorManager sensorManager;
    /**
     * Never reset, so after stop and start, smoothing carries on from the angles held before.
     */
    public boolean hasReading;
    public float roll;
    public float pitch;

    public OrientationSensor(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void start() {
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_UI);
    }

    /**
     * Removes every sensor this object listens to.
     */
    public void stop() {
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        // Lying flat (0, 0, 9.81) gives 0 for both angles. On its side (9.81, 0, 0) the roll is
        // 90, with its sign following x, and pitch does the same with y.
        float newRoll = (float) Math.toDegrees(Math.atan2(x, Math.hypot(y, z)));
        float newPitch = (float) Math.toDegrees(Math.atan2(y, Math.hypot(x, z)));
        // The first reading replaces the starting zeros outright, so the display does not creep up
        // from 0.
        if (hasReading) {
            roll = smoothing * roll + (1 - smoothing) * newRoll;
            pitch = smoothing * pitch + (1 - smoothing) * newPitch;
        } else {
            roll = newRoll;
            pitch = newPitch;
            hasReading = true;
        }
        // Angles are still tracked with no view attached; a view attached later gets them on the
        // next event.
        if (view != null) {
            view.roll = roll;
            view.pitch = pitch;
            view.updateDisplay();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
