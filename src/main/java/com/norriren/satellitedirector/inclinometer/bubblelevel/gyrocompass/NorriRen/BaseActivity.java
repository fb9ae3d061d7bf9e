/*
 * Gets the location and sensor system services when the activity is created and reads the last GPS
 * fix, using null if location permission is missing. It then hides the support action bar and
 * builds a PositionTracker from that fix.
 */
package com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.NorriRen;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.location2.PositionTracker;

public class BaseActivity extends AppCompatActivity
{

	public LocationManager locationManager = null;
	public SensorManager sensorManager = null;

	/**
	 * Declared final, so a subclass cannot replace this setup and can only add its own lifecycle
	 * hooks.
	 */
	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
		this.sensorManager = (SensorManager) this.getSystemService(Context.SENSOR_SERVICE);
		this.sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
		this.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

		Location lastLocation;
		// getLastKnownLocation throws SecurityException when location permission is missing, and
		// the catch turns that into a null fix instead of a crash.
		try {
			lastLocation = this.locationManager.getLastKnownLocation("gps");
		} catch (SecurityException e) {
			lastLocation = null;
		}

		ActionBar actionBar = this.getSupportActionBar();
		if (actionBar != null) {
			actionBar.hide();
		}

		new PositionTracker(lastLocation, null);
	}
}
