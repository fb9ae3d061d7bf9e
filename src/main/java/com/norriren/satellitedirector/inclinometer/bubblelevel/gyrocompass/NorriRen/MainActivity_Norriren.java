/*
 * Guides the user to point at a selected satellite using a compass view and a map. The tracker,
 * sensor and location managers come from SensorActivity. onCreate binds the views and attaches the
 * elevation and azimuth views to the tracker. It also starts the map's lifecycle and asks for the
 * map. onMapReady links the compass to the map, seeds the last fix and restores the saved
 * satellite. onResume feeds sensor and location events into the tracker and subscribes this
 * activity. onUpdate then handles each update type: heading turns the compass, satellite and
 * position changes refresh texts, and low accuracy schedules calibration. A satellite picked in
 * SatSelectActivity returns through request code 10001, and its name is saved on pause and
 * destroy.
 */
package com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.NorriRen;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.os.StrictMode;
import android.os.Vibrator;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.location2.ListenerHub;
import app.location2.OnUpdateListener;
import app.location2.PositionTracker;
import location.SatelliteEntry;
import app.ui.SensorActivity;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.LifecycleDelegate;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.NorriRen.views.CompassView;
import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.NorriRen.views.FinderMapView;

import exceptions.LocationException;
import exceptions.NoHeadingException;
import settings.ScreenFlags;
import orbit.Satellite;

import java.text.DecimalFormat;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Objects;

import ads.AdHelper;
import android.app.Activity;
import android.content.Context;
import android.hardware.SensorManager;

public class MainActivity_Norriren extends SensorActivity implements OnMapReadyCallback, View.OnClickListener, OnUpdateListener
{
	public Button actionButton;
	public CompassView compassView;
	public ProgressDialog progressDialog;
	public TextView differenceText;
	public ImageView imageView;
	public TextView statusText;
	public TextView directionText;
	public TextView headingText;
	public TextView latitudeText;
	public TextView longitudeText;
	public TextView satelliteText;
	public TextView touchText;
	/**
	 * Running heading with the 0/360 seam removed, so it can go below 0 or above 359. It is null
	 * until the first heading arrives and again after each pause.
	 */
	public Integer calculatedAngle;
	/**
	 * Set once automatic calibration has been scheduled, so it runs at most once until onDestroy
	 * resets it.
	 */
	public Boolean calibrated;
	public Integer lastAngle;
	/**
	 * Whether the previous updateDisplay call ended aligned. It makes the vibration fire only on
	 * the change into alignment.
	 */
	public boolean aligned;
	public Boolean mapReady;
	public Vibrator vibrator;
	/**
	 * Last few unwrapped angles, at most six, averaged to steady the compass rotation.
	 */
	public LinkedList angleHistory;
	public LinkedList pendingAngles;

	public MainActivity_Norriren() {
		this.calibrated = Boolean.valueOf(false);
		this.lastAngle = Integer.valueOf(0);
		this.aligned = false;
		this.mapReady = Boolean.valueOf(false);
		this.vibrator = null;
		this.calculatedAngle = null;
		this.angleHistory = new LinkedList();
		this.pendingAngles = new LinkedList();
	}

	/**
	 * Stores the selected satellite's name, which onMapReady matches back against Satellite.ALL.
	 * It does nothing when no satellite is selected, and any exception is swallowed so pause and
	 * destroy go ahead.
	 */
	public final void savePreferences() {
		try {
			if (this.locationState.satellite != null) {
				SharedPreferences.Editor editor = this.getPreferences(Context.MODE_PRIVATE).edit();
				editor.putString(this.getString(R.string.preference_name_satellite), this.locationState.satellite.name);
				editor.commit();
			}
		} catch (Exception e) {
		}
	}

	/**
	 * deviation = heading - azimuth, taken into -180..179. Example: heading 100, azimuth 105 gives
	 * -5, so the screen shows "5°" in blue with the left hint.
	 */
	public final void updateDisplay() {
		// Runs only when the satellite azimuth is positive; otherwise every text keeps its
		// previous value.
		if(this.locationState.getSatelliteAzimuth().intValue() > 0) {
			PositionTracker tracker = this.locationState;
			Integer deviation;
			if(tracker.satellite != null && tracker.lookAngles != null) {
				try {
					Integer heading = tracker.requireMagneticHeading();
					if(heading != null) {
						// Adding 540 keeps the left operand of % non-negative for headings and
						// azimuths in 0..359. Example: heading 350 and azimuth 10 give 880 % 360 -
						// 180 = -20, which is far left.
						deviation = Integer.valueOf((heading.intValue() - tracker.lookAngles.getAzimuth().intValue() + 540) % 360 - 180);
					} else {
						// A missing heading gives deviation 0, which falls into the aligned branch
						// below.
						deviation = Integer.valueOf(0);
					}
				} catch (NoHeadingException e) {
					deviation = Integer.valueOf(0);
				}
			} else {
				deviation = Integer.valueOf(0);
			}

			Integer absoluteDeviation = Math.abs(deviation.intValue());
			this.statusText.setText(R.string.statusMessage_done);
			this.differenceText.setText(absoluteDeviation.toString() + "\u00b0");
			// Bands: below -10 and above 10 are far (red), -10..-2 and 2..10 are near (blue), and
			// -1..1 counts as aligned.
			if(deviation.intValue() < -10) {
				this.aligned = false;
				this.directionText.setText(R.string.fn_far_left);
				this.differenceText.setTextColor(Color.RED);
			} else if(deviation.intValue() < -1) {
				this.aligned = false;
				this.directionText.setText(R.string.fn_left);
				this.differenceText.setTextColor(Color.BLUE);
			} else if(deviation.intValue() > 10) {
				this.aligned = false;
				this.directionText.setText(R.string.fn_far_right);
				this.differenceText.setTextColor(Color.RED);
			} else if(deviation.intValue() > 1) {
				this.aligned = false;
				this.directionText.setText(R.string.fn_right);
				this.differenceText.setTextColor(Color.BLUE);
			} else {
				// vibrate once when the dish becomes aligned
				if(!this.aligned) {
					BitmapFactory.decodeResource(this.getResources(), R.drawable.signal_check);
					Vibrator vibrator = this.vibrator;
					if(vibrator != null) {
						vibrator.vibrate(100L);
					}
				}

				this.aligned = true;
				this.directionText.setText(R.string.fn_aligned);
				this.differenceText.setTextColor(Color.BLACK);
				this.differenceText.setText("");
				this.statusText.setText("");
			}
		}

	}

	@Override
	public final void exit() {
		AdHelper.onExit(this);
		this.finish();
	}

	@Override
	@SuppressLint({"WrongConstant"})
	public void onClick(View view) {
		if((CompassView)this.findViewById(R.id.compass) != null) {
			AdHelper.onNavigate(this);
			Intent intent = new Intent(this, SatSelectActivity.class);
			intent.putExtra("MESSAGE_LATITUDE", (Double)this.locationState.getPosition().first);
			intent.putExtra("MESSAGE_LONGITUDE", (Double)this.locationState.getPosition().second);
			this.startActivityForResult(intent, 10001);
		}

	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_compass);
		CompassView compass = this.findViewById(R.id.compass);
		this.compassView = compass;
		compass.setShapeCircle(true);
		this.compassView.antiAlias = true;
		this.compassView.invalidate();
		this.compassView.setBorderWidth(2);
		this.headingText = this.findViewById(R.id.headingText);
		this.satelliteText = this.findViewById(R.id.satelliteText);
		this.differenceText = this.findViewById(R.id.differenceText);
		this.statusText = this.findViewById(R.id.StatusText);
		this.directionText = this.findViewById(R.id.directionText);
		this.longitudeText = this.findViewById(R.id.longitudeText);
		this.latitudeText = this.findViewById(R.id.latitudeText);
		this.imageView = this.findViewById(R.id.imageView);
		this.touchText = this.findViewById(R.id.touchText);
		((TextView)this.findViewById(R.id.errorText)).setVisibility(View.GONE);
		this.actionButton = this.findViewById(R.id.actionButton);
		// Touching either the image or the hint text opens calibration with no delay.
		this.imageView.setOnTouchListener(new ImageTouchListener());
		this.touchText.setOnTouchListener(new TextTouchListener());
		View elevationView = this.findViewById(R.id.sat_elevation);
		// The elevation and azimuth views get tracker updates only if they implement
		// OnUpdateListener; otherwise they stay static.
		if(elevationView instanceof OnUpdateListener) {
			this.locationState.addListener((OnUpdateListener)elevationView);
		}

		View azimuthView = this.findViewById(R.id.sat_azimuth);
		if(azimuthView instanceof OnUpdateListener) {
			this.locationState.addListener((OnUpdateListener)azimuthView);
		}

		if(ScreenFlags.shouldUseHardwareAcceleration()) {
			this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
		}

		MapView mapView = this.findViewById(R.id.map);
		if(mapView != null) {
			// The thread policy is set to permit everything around the map view's create call. The
			// finally block restores the old policy even if that call throws.
			StrictMode.ThreadPolicy oldPolicy = StrictMode.getThreadPolicy();
			StrictMode.ThreadPolicy permissivePolicy = (new StrictMode.ThreadPolicy.Builder(oldPolicy)).permitAll().build();
			StrictMode.setThreadPolicy(permissivePolicy);

			try {
				mapView.c.b(savedInstanceState);
				if (mapView.c.a == null)
				{
					DeferredLifecycleHelper.m(mapView);
				}
			} finally {
				StrictMode.setThreadPolicy(oldPolicy);
			}

			Preconditions.f("getMapAsync() must be called on the main thread");
			MapView.b_2 mapDelegate = mapView.c;
			LifecycleDelegate lifecycleDelegate = mapDelegate.a;
			if(lifecycleDelegate != null) {
				try {
					((MapView.a_2)lifecycleDelegate).b.m0(new com.google.android.gms.maps.b_2(this));
				} catch (RemoteException e) {
					throw new RuntimeRemoteException(e);
				}
			} else {
				mapDelegate.i.add(this);
			}
		}

		// May be null where no vibrator service exists, and updateDisplay checks for that.
		this.vibrator = (Vibrator)this.getSystemService(Context.VIBRATOR_SERVICE);
		ProgressDialog dialog = new ProgressDialog(this);
		this.progressDialog = dialog;
		// Cancelable, and dismissed on every resume.
		dialog.setCancelable(true);
	}

	@Override
	public final void onDestroy() {
		this.savePreferences();
		// Resetting the flag lets automatic calibration run again in a new instance's lifetime.
		this.calibrated = Boolean.valueOf(false);
		super.onDestroy();
	}

	@Override
	public final void onPause() {
		// Mirrors the registrations in onResume, so the tracker gets no sensor or location events
		// while paused.
		this.sensorManager.unregisterListener(this.locationState);
		this.locationManager.removeUpdates(this.locationState);
		this.savePreferences();
		// Clearing this makes the first heading after resume seed the unwrapped angle anew instead
		// of adding a jump to a stale value.
		this.calculatedAngle = null;
		super.onPause();
	}

	@Override
	public final void onResume() {
		super.onResume();
		this.progressDialog.dismiss();
		MapView mapView = this.findViewById(R.id.map);
		if(mapView != null) {
			mapView.c.i();
		}

		LinearLayout layout = this.findViewById(R.id.ll_layout);
		TextView titleView = this.findViewById(R.id.ad_title);
		// The tracker itself is the sensor listener, and it turns magnetometer and accelerometer
		// events into updates for this activity.
		this.sensorManager.registerListener(this.locationState, this.magneticSensor, SensorManager.SENSOR_DELAY_NORMAL);
		this.sensorManager.registerListener(this.locationState, this.accelerometer, SensorManager.SENSOR_DELAY_NORMAL);

		try {
			// If location updates cannot start, a "GPS not available" message goes into the
			// ad_title view, if present, and the rest of resume continues.
			this.locationState.startLocationUpdates(this.locationManager);
		} catch (LocationException e) {
			LinearLayout errorLayout = this.findViewById(R.id.ll_layout);
			TextView errorTitle = this.findViewById(R.id.ad_title);
			TextView messageView = this.findViewById(R.id.ad_title);
			if(messageView != null) {
				messageView.setText(R.string.msg_gps_not_available);
			}
		}

		// Subscribed after the sensors start, so onUpdate receives heading, satellite, position
		// and accuracy updates.
		this.locationState.addListener(this);
		Log.d("Resume", "resume");
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancel from the selection screen changes nothing. A null
		// satellite extra also keeps the current one.
		if(requestCode == 10001 && resultCode == Activity.RESULT_OK && data != null) {
			data.getExtras();
			Satellite selected = (Satellite)data.getSerializableExtra("MESSAGE_SELECTED_SATELLITE");
			if(selected != null) {
				this.locationState.setSatellite(selected);
			}
		}

	}

	/**
	 * Opens calibration directly, without the delay or the once-only flag that automatic
	 * calibration uses.
	 */
	public void onManualCalibrate(View view) {
		Intent intent = new Intent(this, CalibrateActivity.class);
		this.startActivity(intent);
	}

	@Override
	public final void onMapReady(GoogleMap map) {
		CompassView compass = this.findViewById(R.id.compass);
		if(compass != null) {
			compass.initMap(map, this.locationState);
			Location lastLocation = null;

			try {
				// Falls back to the network provider when GPS has no fix. A SecurityException
				// leaves the fix null, and then no position is seeded.
				lastLocation = this.locationManager.getLastKnownLocation("gps");
				if(lastLocation == null) {
					lastLocation = this.locationManager.getLastKnownLocation("network");
				}
			} catch (SecurityException e) {
			}

			if(lastLocation != null) {
				this.locationState.onLocationChanged(lastLocation);
			}

			try {
				PositionTracker tracker = this.locationState;
				SharedPreferences preferences = this.getPreferences(Context.MODE_PRIVATE);
				String key = this.getString(R.string.preference_name_satellite);
				// The saved name is compared exactly and case-sensitively with each entry's name.
				// If none matches, selected stays null and setSatellite receives null.
				String savedName = preferences.getString(key, "");
				SatelliteEntry[] entries = Satellite.ALL;
				Satellite selected = null;

				for(SatelliteEntry entry : entries) {
					Satellite candidate = (Satellite)entry;
					if(candidate.name.compareTo(savedName) == 0) {
						selected = candidate;
						break;
					}
				}

				tracker.setSatellite(selected);
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Automatic calibration in the accuracy branch of onUpdate waits for this flag.
			this.mapReady = Boolean.valueOf(true);
		}
	}

	@Override
	public final void onUpdate(ListenerHub hub, ListenerHub.UpdateType type) {
		if (type == ListenerHub.UpdateType.MageticPosition) {
			// Any exception, including a missing heading, silently skips this update.
			try {
				Integer heading = this.locationState.requireMagneticHeading();
				// Both angles are brought to one side of the 0/360 seam when they are more than
				// 180 apart. Example: last 350 and heading 10 become -10 and 10, so difference is
				// -20 and calculatedAngle grows by 20. Last 10 and heading 350 give 10 and -10, so
				// it shrinks by 20.
				Integer previousAngle = lastAngle;
				Integer targetAngle;
				// the heading crossed 0°/360° since the last update
				if (Math.max(previousAngle, heading) - Math.min(lastAngle, heading) > 180) {
					Log.d("Nulldurchgang", "wahr");
					if (Math.abs(previousAngle) < Math.abs(heading)) {
						targetAngle = Math.abs(heading) - 360;
					} else {
						previousAngle = Math.abs(previousAngle) - 360;
						targetAngle = heading;
					}
				} else {
					targetAngle = heading;
				}

				Integer difference = previousAngle - targetAngle;
				Log.d("von:", previousAngle.toString());
				Log.d("nach:", new Integer(targetAngle).toString());
				Log.d("dif:", difference.toString());
				// Seeded on the first heading, or the first after a pause; later updates apply
				// only the step since the last heading.
				if (calculatedAngle == null) {
					calculatedAngle = targetAngle;
				} else {
					calculatedAngle = calculatedAngle - difference;
				}

				// Removing before adding keeps at most six entries.
				if (angleHistory.size() > 5) {
					angleHistory.remove();
				}

				angleHistory.add(calculatedAngle);

				int sum = 0;
				for (Iterator iterator = angleHistory.iterator(); iterator.hasNext(); sum += ((Integer) iterator.next())) {
				}

				if (pendingAngles.size() > 5) {
					pendingAngles.remove();
				}
				// Integer division truncates toward zero. Example: 10, 11 and 12 sum to 33, so the
				// average is 11.
				Integer averageAngle = sum / angleHistory.size();
				Log.d("calculatedAngle:", "" + calculatedAngle);
				// Start and end are equal, so the compass jumps to -average. Pivot RELATIVE_TO_SELF at 0.5
				// is the view's own centre, and setFillAfter keeps the rotation after the 250 ms
				// animation ends.
				Animation animation = new RotateAnimation(averageAngle * -1,
						averageAngle * -1, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);

				animation.setDuration(250L);
				animation.setFillAfter(true);
				animation.setAnimationListener(new RotateAnimationListener());
				compassView.startAnimation(animation);
				// The raw 0..359 heading is kept for the next seam comparison, not the unwrapped
				// value.
				lastAngle = heading;
				headingText.setText(new Integer(heading).toString() + "\u00b0");
				updateDisplay();
			} catch (NoHeadingException e) {
			} catch (Exception e) {
			}
		} else if (type == ListenerHub.UpdateType.Satellite || type == ListenerHub.UpdateType.PositionRelativToSatellite) {
			// The azimuth text and the deviation refresh only for a positive azimuth.
			if (this.locationState.getSatelliteAzimuth().intValue() > 0) {
				this.satelliteText.setText(this.getString(R.string.known_sat_count) + " " + this.locationState.getSatelliteAzimuth().toString() + "\u00b0");
				this.updateDisplay();
			}

			PositionTracker tracker = this.locationState;
			if (tracker != null && tracker.satellite != null) {
				this.actionButton.setText(tracker.satellite.name);
			}
		} else if (type == ListenerHub.UpdateType.Position) {
			// Three decimals. Example: 48.13715 shows as "48.137".
			DecimalFormat format = new DecimalFormat("##0.000");
			this.latitudeText.setText(format.format((Double) this.locationState.getPosition().first));
			this.longitudeText.setText(format.format((Double) this.locationState.getPosition().second));
		} else if (type == ListenerHub.UpdateType.Accuracy) {
			TextView textView = findViewById(R.id.touchText);
			ViewGroup calibrateButton = this.findViewById(R.id.btnCalibrate);
			ViewGroup accuracyLayout = this.findViewById(R.id.AccuracyLayout);
			// The calibrate button is hidden on every accuracy update, whatever the new value is.
			calibrateButton.setVisibility(View.INVISIBLE);

			try {
				int accuracy = this.locationState.accuracy;
				// Only no contact and low trigger automatic calibration, after the map is ready
				// and if it has not run yet; it opens one second later.
				if (accuracy == SensorManager.SENSOR_STATUS_NO_CONTACT || accuracy == SensorManager.SENSOR_STATUS_ACCURACY_LOW) {
					if (this.mapReady.booleanValue() && !this.calibrated.booleanValue()) {
						this.calibrated = Boolean.valueOf(true);
						this.scheduleCalibrate(false);
					}
				}
			} catch (Exception e) {
			}
		}

	}

	/**
	 * Posted by scheduleCalibrate and starts CalibrateActivity when it runs.
	 */
	public final class CalibrateLauncher implements Runnable {
		@Override
		public final void run() {
			MainActivity_Norriren activity = MainActivity_Norriren.this;
			Intent intent = new Intent(activity, CalibrateActivity.class);
			activity.startActivity(intent);
		}
	}

	public final class ImageTouchListener implements View.OnTouchListener {
		@Override
		public final boolean onTouch(View view, MotionEvent event) {
			// Only ACTION_DOWN opens calibration. Returning true consumes the rest of the gesture,
			// so a single touch opens it once.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				MainActivity_Norriren.this.scheduleCalibrate(true);
			}
			return true;
		}
	}

	public final class RotateAnimationListener implements Animation.AnimationListener {
		@Override
		public final void onAnimationEnd(Animation animation) {
			// Only checks that the compass view exists; the rotation itself is kept by
			// setFillAfter.
			CompassView compass = MainActivity_Norriren.this.compassView;
			Objects.requireNonNull(compass);
		}

		@Override
		public final void onAnimationRepeat(Animation animation) {
		}

		@Override
		public final void onAnimationStart(Animation animation) {
		}
	}

	public final class TextTouchListener implements View.OnTouchListener {
		@Override
		public final boolean onTouch(View view, MotionEvent event) {
			// Same behaviour as the image listener: a touch-down opens calibration and the gesture
			// is consumed.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				MainActivity_Norriren.this.scheduleCalibrate(true);
			}
			return true;
		}
	}


	/**
	 * Touches pass true for no delay; low accuracy passes false for one second. The Handler posts
	 * to the calling thread's looper.
	 */
	public final void scheduleCalibrate(boolean immediately) {
		(new Handler()).postDelayed(new CalibrateLauncher(), immediately ? 0 : 1000);
	}


}
