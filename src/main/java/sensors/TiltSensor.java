/*
 * Copies the three accelerometer axes into volatile fields on every event and does no filtering.
 * Registration happens in the constructor, so readings start as soon as the object exists.
 */
package sensors;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Listens to the accelerometer from its creation on and keeps the last reading of each axis in
 * m/s², which the level meter polls.
 */
public class TiltSensor implements SensorEventListener {
    /**
     * All three read 0 until the first event; a poll before then sees a zero vector.
     */
    public volatile float accelX;
    public volatile float accelY;
    public volatile float accelZ;

    /**
     * The SensorManager is not kept, so this object offers no way to unregister.
     */
    public TiltSensor(Context context) {
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        accelX = event.values[0];
        accelY = event.values[1];
        accelZ = event.values[2];
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
