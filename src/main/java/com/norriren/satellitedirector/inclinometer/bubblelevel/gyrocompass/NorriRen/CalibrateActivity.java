/*
 * Shows how well calibrated the magnetometer is and closes itself once its accuracy reaches high.
 * While the screen is resumed it registers for magnetometer and accelerometer events. Only
 * accuracy callbacks from the magnetometer drive the screen. Each callback sets a status text,
 * fades one of three icons in, and shows or hides the OK button. onCreate also loads a GIF from
 * the assets and starts its animation thread. onPause unregisters the listeners, and a high
 * reading unregisters them early.
 */
package com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.NorriRen;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.felipecsl.gifimageview.library.GifImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shows magnetometer calibration status. It listens only for accuracy changes and finishes on its
 * own once accuracy is high.
 */
public class CalibrateActivity extends AppCompatActivity implements SensorEventListener
{
	public Sensor accelerometer = null;
	public Sensor magnetometer = null;
	public SensorManager sensorManager = null;
	/**
	 * Icons are crossfaded through their alpha, so after each accuracy change only one of error,
	 * warning or success is opaque.
	 */
	public ImageView errorIcon;
	public ImageView warningIcon;
	public ImageView successIcon;
	public GifImageView gifView;

	/**
	 * Closes the screen at whatever accuracy has been reached so far.
	 */
	public void OnClick(View view)
	{
		this.finish();
	}

	@Override
	public final void onAccuracyChanged(Sensor sensor, int accuracy)
	{
		// The accelerometer is registered too, but its accuracy changes are ignored here.
		if (sensor.getType() != Sensor.TYPE_MAGNETIC_FIELD) {
			return;
		}
		TextView statusView = this.findViewById(R.id.txtStatus);
		// No contact and unreliable both count as uncalibrated.
		if (accuracy != SensorManager.SENSOR_STATUS_NO_CONTACT && accuracy != SensorManager.SENSOR_STATUS_UNRELIABLE) {
			if (accuracy != SensorManager.SENSOR_STATUS_ACCURACY_LOW) {
				if (accuracy != SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM) {
					// On high accuracy the listener is removed at once, so no later callback can
					// change the text during the two-second delay before finish.
					if (accuracy == SensorManager.SENSOR_STATUS_ACCURACY_HIGH) {
						statusView.setText(R.string.calibration_high);
						(new Handler()).postDelayed(new Runnable() {
							@Override
							public final void run() {
								CalibrateActivity.this.finish();
							}
						}, 2000L);
						this.sensorManager.unregisterListener(this);
					}
				} else {
					statusView.setText(R.string.calibration_medium);
				}
			} else {
				statusView.setText(R.string.calibration_low);
			}
		} else {
			statusView.setText(R.string.calibration_none);
		}

		// Error starts opaque and the others transparent. Example: medium gives success 0, warning
		// 1, error 0. High, or any value not tested here, gives success 1, warning 0, error 0.
		float errorAlpha = 1.0F;
		float warningAlpha = 0.0F;
		float successAlpha;
		if (accuracy != SensorManager.SENSOR_STATUS_NO_CONTACT && accuracy != SensorManager.SENSOR_STATUS_UNRELIABLE && accuracy != SensorManager.SENSOR_STATUS_ACCURACY_LOW) {
			if (accuracy != SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM) {
				successAlpha = 1.0F;
				errorAlpha = 0.0F;
			} else {
				successAlpha = 0.0F;
				warningAlpha = 1.0F;
				errorAlpha = 0.0F;
			}
		} else {
			successAlpha = 0.0F;
		}

		// Each animator fades from the icon's current alpha to its target over 500 ms, so repeated
		// callbacks blend smoothly.
		ObjectAnimator successAnimator = ObjectAnimator.ofFloat(this.successIcon, View.ALPHA, successAlpha);
		ObjectAnimator warningAnimator = ObjectAnimator.ofFloat(this.warningIcon, View.ALPHA, warningAlpha);
		ObjectAnimator errorAnimator = ObjectAnimator.ofFloat(this.errorIcon, View.ALPHA, errorAlpha);
		successAnimator.setDuration(500L);
		warningAnimator.setDuration(500L);
		errorAnimator.setDuration(500L);
		successAnimator.start();
		warningAnimator.start();
		errorAnimator.start();
		// The visibility test below depends on the order of the Android status constants: no
		// contact -1, unreliable 0, low 1, medium 2, high 3.
		Button okButton = this.findViewById(R.id.cmdOK);
		// OK is offered only at medium or high accuracy. Below that the user can only leave by
		// finishing calibration.
		if (accuracy < SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM) {
			okButton.setVisibility(View.INVISIBLE);
		} else {
			okButton.setVisibility(View.VISIBLE);
		}

	}

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_calibrate);
		this.sensorManager = (SensorManager) this.getSystemService(Context.SENSOR_SERVICE);
		this.magnetometer = this.sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
		this.accelerometer = this.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		this.errorIcon = this.findViewById(R.id.imgError);
		this.warningIcon = this.findViewById(R.id.imgWarning);
		this.successIcon = this.findViewById(R.id.imgSuccess);
		this.errorIcon.setAlpha(1.0F);
		this.warningIcon.setAlpha(0.0F);
		this.successIcon.setAlpha(0.0F);
		this.gifView = this.findViewById(R.id.gifImageView);

		// The asset is read into an array of the size that available() reports, and the stream is
		// closed before the bytes go to the GIF view.
		try {
			this.getAssets();
			InputStream stream = this.getAssets().open("unnamed.gif");
			byte[] bytes = new byte[stream.available()];
			stream.read(bytes);
			stream.close();
			this.gifView.setBytes(bytes);
			GifImageView view = this.gifView;
			view.f = true;
			// start the animation thread only if a decoder is set and no thread is running
			boolean canStart = view.c != null && view.h == null;
			if (canStart) {
				// The view itself is the thread's Runnable. Storing the thread in h before it
				// starts makes the check above fail on a second call.
				Thread thread = new Thread(view);
				view.h = thread;
				thread.start();
			}

		} catch (IOException e) {
			// On a read failure the trace is logged and the screen stays usable without the
			// animation.
			e.printStackTrace();
		}
	}

	@Override
	public final void onPause()
	{
		super.onPause();
		// Pairs with the registrations in onResume, so no sensor callbacks arrive while the screen
		// is paused.
		this.sensorManager.unregisterListener(this);
	}

	@Override
	public final void onResume()
	{
		super.onResume();
		// Listeners added here are removed in onPause, so sensors stay active only while the
		// screen is visible.
		this.sensorManager.registerListener(this, this.magnetometer, SensorManager.SENSOR_DELAY_NORMAL);
		this.sensorManager.registerListener(this, this.accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
	}

	/**
	 * Sensor values are not used, but SensorEventListener requires this method.
	 */
	@Override
	public final void onSensorChanged(SensorEvent event)
	{
	}
}
