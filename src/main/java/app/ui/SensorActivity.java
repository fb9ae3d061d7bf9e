/*
 * Base for sensor screens. In onCreate it fetches the location and sensor services, looks up the
 * default magnetic and accelerometer sensors, reads the last GPS fix if allowed, hides the action
 * bar, and wraps the fix in a PositionTracker. Subclasses can rely on these fields only after
 * super.onCreate returns. The up arrow shares Back's exit path.
 */
package app.ui;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;

import app.location2.PositionTracker;

public abstract class SensorActivity extends BaseActivity {
    /**
     * Null until onCreate builds it.
     */
    public PositionTracker locationState;
    public Sensor accelerometer = null;
    public LocationManager locationManager = null;
    public Sensor magneticSensor = null;
    public SensorManager sensorManager = null;

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Location location = null;
        // Services are fetched after super.onCreate, so the Back callback is already registered.
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // Either sensor is null on devices that lack it.
        magneticSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        try {
            location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        final ActionBar actionbar = getSupportActionBar();
        // The action bar may be absent, so it is hidden only when present.
        if (actionbar != null) actionbar.hide();
        locationState = new PositionTracker(location, null);
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        final int id = item.getItemId();
        // The up arrow exits through exit, the same path as Back.
        if (id == android.R.id.home) {
            exit();
            return true;
        }
        // Other items go to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
