/*
 * Turns rotation-vector and gravity readings into a smoothed heading and an elevation angle, then
 * uses them to place marker views and to aim an arrow image toward a saved target direction. The
 * constructor reads the display size and registers this view for three sensors. Each
 * onSensorChanged call updates the shared static angles, re-lays out the bubbles on gravity
 * events, refreshes the arrow and status text in MainActivity_Ar, and requests a redraw.
 * Directions are shown through a 29° by 19° window centered on the current view, mapped to pixels
 * by azimuthToX and elevationToY.
 */
package app.compass;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Point;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.ArShow.main.MainActivity_Ar;
import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.R;

import java.text.NumberFormat;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Vector;

@SuppressLint({"InlinedApi", "DrawAllocation"})
public final class CompassView2 extends View implements LocationListener, SensorEventListener {
    // Static, so every instance and caller shares one smoothed heading in degrees; it starts at
    // 22.4 until the first rotation-vector event.
    public static float azimuth = 22.4f;
    public static float azimuthLeft;
    public static float azimuthRight;
    public static float pitch;
    // Pixel spans of the 29° azimuth window and the 19° elevation window; azimuthToX and
    // elevationToY scale by them.
    public static float screenScale;
    public static float azimuthScale;
    public static float elevationTop;
    public static float elevationBottom;
    public static String azimuthText;

    public MainActivity_Ar activity;
    public int screenWidth, screenHeight;

    public SensorManager sensorManager;
    public SharedPreferences preferences;
    public NumberFormat numberFormat;
    // Marker views placed by layoutBubbles and drawn by onDraw; Vector's methods are synchronized.
    public volatile Vector<BubbleView> bubbles = new Vector<>();

    // Gravity vector smoothed by lowPass; alpha is the weight of a second, slower filter applied
    // to its x and z parts.
    public float[] gravity = new float[3];
    public float alpha = 0.05f;

    public String elevationText;
    public double x, z;
    public double elevationAngle;

    public float[] orientation = new float[3];
    public float[] rotationMatrix = new float[9];


    public CompassView2(MainActivity_Ar ctx) {
        super(ctx);
        activity = ctx;
        sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display d = wm.getDefaultDisplay();
        Point size = new Point();
        d.getSize(size);
        screenWidth = size.x;
        screenHeight = size.y;
        registerSensors();
    }
    // Exponential smoothing in place: each output element moves 70% of the way to the matching
    // input, e.g. output 0 and input 10 give 7, and a second 10 gives 9.1. A null output returns
    // the input array itself.
    public final float[] lowPass(float[] input, float[] output) {
        if (output == null) return input;
        for (int i = 0; i < input.length; i++) {
            output[i] = output[i] + 0.7f * (input[i] - output[i]);
        }
        return output;
    }
    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
    public final void registerSensors() {
        // The last argument is the sampling period in microseconds, so 50000 asks each sensor for
        // about 20 events per second.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR), 50000);
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY), 50000);
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), 50000);
    }
    // Places every bubble in the window around the given heading and elevation, keeping each
    // bubble's current width and height. An azimuth of -1 skips the pass.
    public final void layoutBubbles(float az, float elev) {
        if (az == -1) return;
        float left = az - 14.5f;
        float right = az + 14.5f;
        // Wraps the edges into 0–360; e.g. heading 5 gives left 350.5 and right 19.5, and left >
        // right then marks a window crossing north.
        if (left < 0) left += 360;
        if (right > 360) right -= 360;
        float top = elev + 9.5f;
        Enumeration<BubbleView> e = bubbles.elements();
        Log.i("left", left + " - " + right);
        if (bubbles.size() == 0) return;
        BubbleView b;
        while (e.hasMoreElements()) {
            try {
                b = e.nextElement();
                // A bubble becomes visible on its first layout; onDraw skips it until then.
                b.visible = true;
                int x = (int) azimuthToX(left, right, b.azimuth), y = (int) elevationToY(top, b.elevation);
                b.layout(x, y, x + b.getWidth(), y + b.getHeight());
            } catch (Exception ex) {
                Log.e("ArLayout", ex.getMessage());
            }
        }
    }


    // Maps the 29° wide azimuth window onto the screen.
    public static float azimuthToX(float left, float right, float azimuth) {
        // When the window crosses north and the target lies past 0, degrees are counted from left
        // up to 360 and on to the target; e.g. left 350.5 and target 10 give (360 - 350.5 + 10) /
        // 29 = 19.5 / 29 of azimuthScale. Targets outside the window give x below 0 or above
        // azimuthScale.
        if (left > right && azimuth <= right) return (360 - left + azimuth) / 29 * azimuthScale;
        return (azimuth - left) / 29 * azimuthScale;
    }

    // Simplifies to screenScale * (top - elevation) / 19: the top edge maps to 0, top - 19 maps to
    // screenScale, and a target at the current elevation (top - 9.5) maps to half of screenScale.
    public static float elevationToY(float top, float elevation) {
        return screenScale - (screenScale * (-1) * (top - 19 - elevation) / 19);
    }

    // Only bubbles marked visible by layoutBubbles are drawn, each onto this view's canvas.
    @Override
    public final void onDraw(Canvas canvas) {
        BubbleView b;
        Enumeration<BubbleView> e = bubbles.elements();
        while (e.hasMoreElements()) {
            b = e.nextElement();
            if (!b.visible) continue;
            b.draw(canvas);
        }
    }
    public final void onLocationChanged(Location location) {
        // A location update only requests a redraw; the position itself is not read.
        this.postInvalidate();
    }
    public final void onProviderDisabled(String p) {
    }
    public final void onProviderEnabled(String p) {
    }
    public final void onStatusChanged(String p, int status, Bundle extras) {
    }
    @Override
    public final void onSensorChanged(SensorEvent event) {
        // A formatter with exactly two decimals in the English locale is built on every event and
        // serves both status texts.
        numberFormat = NumberFormat.getInstance(Locale.ENGLISH);
        numberFormat.setMinimumFractionDigits(2);
        numberFormat.setMaximumFractionDigits(2);


        if (event.sensor.getType() == Sensor.TYPE_ROTATION_VECTOR) {
            SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values);
            SensorManager.remapCoordinateSystem(rotationMatrix, SensorManager.AXIS_X, SensorManager.AXIS_Y, rotationMatrix);
            float[] orientation = SensorManager.getOrientation(rotationMatrix, this.orientation);

            // Azimuth (Ön yön açısı)
            azimuth = (float) (Math.toDegrees(orientation[0]) + 360) % 360 + 90;
            // Shifts the compass heading by 90° and keeps it in (0, 360]: e.g. -90° becomes 270 +
            // 90 = 360, and 300° becomes 390 - 360 = 30.
            if (azimuth > 360) azimuth = azimuth - 360;
            float newAzimuth = this.azimuth;

            // Readings under 180° apart: the plain difference is the short way round. A jump over
            // 30° is taken at once; smaller changes move 90% of the way, e.g. 100 then 110 gives
            // 109.
            if (Math.abs(newAzimuth - smoothedAzimuth) < 180) {
                if (Math.abs(newAzimuth - smoothedAzimuth) > 30) {
                    smoothedAzimuth = newAzimuth;
                } else {
                    float previousAzimuth = smoothedAzimuth;
                    smoothedAzimuth = previousAzimuth + 0.9f * (newAzimuth - previousAzimuth);
                }
            } else {
                // The short way crosses 0/360 and its length is 360 minus the plain difference.
                // Over 30° it snaps; otherwise it moves 90% of the short way and wraps, e.g. 355
                // then 5 gives 355 + 0.9 × 10 = 364, stored as 4, and 5 then 355 gives -4, stored
                // as 356.
                if (360 - Math.abs(newAzimuth - smoothedAzimuth) > 30) {
                    smoothedAzimuth = newAzimuth;
                } else {
                    float previousAzimuth = smoothedAzimuth;
                    if (previousAzimuth > newAzimuth) {
                        smoothedAzimuth = (((previousAzimuth + 0.9f * (((360 + newAzimuth) - previousAzimuth) % 360)) % 360) + 360) % 360;
                    } else {
                        smoothedAzimuth = (((previousAzimuth - 0.9f * (((360 + previousAzimuth) - newAzimuth) % 360)) % 360) + 360) % 360;
                    }

                }
            }
            this.azimuth = smoothedAzimuth;
            // Pitch in degrees from the second orientation angle of the same remapped matrix.
            pitch = (float) Math.toDegrees(SensorManager.getOrientation(rotationMatrix, this.orientation)[1]);
        }


        float[] geomagnetic = (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD)
                ? event.values.clone()
                : null;
        if (geomagnetic != null) {
            float[] R = new float[9];
            float[] I = new float[9];
            SensorManager.getRotationMatrix(R, I, gravity, geomagnetic);}


        azimuthText = numberFormat.format(azimuth);
        // A NaN heading is treated as missing sensors: the dialog cannot be cancelled by back or
        // an outside tap, and unregisterListener(this) stops events from all three sensors.
        if (azimuthText.equals("NaN")) {
            new AlertDialog.Builder(getContext())
                    .setMessage("This application requires Accelerometer sensor in order to work properly. It seems that your device sensors are unavailable or missing. Please check your device's captors and restart the app, or try with an other mobile")
                    .setTitle("Accelerometer Captor unavailable")
                    .setIconAttribute(android.R.attr.alertDialogIcon)
                    .setCancelable(false)
                    .setPositiveButton("Close App", new CloseAppListener())
                    .create()
                    .show();
            sensorManager.unregisterListener(this);
        }
        // Edges of the 29° window around the heading; they are wrapped into 0–360 further down
        // only on gravity events.
        azimuthLeft = azimuth - 14.5f;
        azimuthRight = azimuth + 14.5f;
        if (event.sensor.getType() == Sensor.TYPE_GRAVITY) {
            // Two filters in series: lowPass moves 70% toward each reading, then x and z move only
            // 5% toward the filtered values; e.g. from rest a z reading of 9.8 gives 6.86 in
            // gravity and 0.343 in z.
            gravity = lowPass(event.values.clone(), gravity);
            this.z = alpha * gravity[2] + (1.0 - alpha) * this.z;
            this.x = alpha * gravity[0] + (1.0 - alpha) * this.x;
            // Tilt is atan(x / z) in radians; z of 0 is set to π/2 when x is negative and 3π/2
            // otherwise instead of dividing by zero.
            if (z != 0) {
                elevationAngle = Math.atan(x / z);
                elevationText = numberFormat.format(elevationAngle);
            } else if (x < 0) {
                elevationAngle = Math.PI / 2;
                elevationText = numberFormat.format(elevationAngle);
            } else if (x >= 0) {
                elevationAngle = 3 * Math.PI / 2;
                elevationText = numberFormat.format(elevationAngle);
            }
            elevationAngle = elevationAngle * 180 / Math.PI;
            elevationText = numberFormat.format(elevationAngle);

            // The += and -= store the shifted angle as well as format it: x equal to z gives 45°
            // and then -45, x equal to -z gives -45° and then 45.
            if (elevationAngle < 0) {
                elevationText = numberFormat.format(elevationAngle += 90);
            } else {
                elevationText = numberFormat.format(elevationAngle -= 90);
            }
            if (azimuthLeft < 0) azimuthLeft += 360;
            if (azimuthRight > 360) azimuthRight -= 360;
            // Vertical window 9.5° above and below the current elevation; layoutBubbles derives
            // the same top edge from the elevation it is passed.
            elevationTop = (float) (elevationAngle + 9.5);
            elevationBottom = (float) (elevationAngle - 9.5);
            layoutBubbles(azimuth, (float) elevationAngle);
        }

         if (azimuth < 0) {
            azimuth += 360;
        }

        preferences = activity.getSharedPreferences("com.example.android.location.SHARED_PREFERENCES", Context.MODE_PRIVATE);
        preferences.edit();

        // The saved target (azim_prefs and elev_prefs, 0 when absent) is mapped into the window;
        // strictly inside the screen, the arrow image stays unrotated.
        if (!(azimuthToX(azimuthLeft, azimuthRight, preferences.getFloat("azim_prefs", 0)) >= screenWidth)
                && !(azimuthToX(azimuthLeft, azimuthRight, preferences.getFloat("azim_prefs", 0)) <= 0)
                && !(elevationToY(elevationTop, preferences.getFloat("elev_prefs", 0)) <= 0)
                && !(elevationToY(elevationTop, preferences.getFloat("elev_prefs", 0)) >= screenHeight)) {
            MainActivity_Ar.compassImage.setBackgroundResource(R.drawable.kosulbulunamadi7);
            MainActivity_Ar.compassImage.setRotation(0);
        } else {
            MainActivity_Ar.compassImage.setBackgroundResource(R.drawable.kosulbulunamadi7);
            // Otherwise the arrow turns from the screen center, offset by half the image size,
            // toward the target; screenHeight/2 and screenWidth/2 use integer division.
            double deltaY = elevationToY(elevationTop, preferences.getFloat("elev_prefs", 0)) - (screenHeight/2 + 0.5 * MainActivity_Ar.compassImage.getHeight());
            double deltaX = azimuthToX(azimuthLeft, azimuthRight, preferences.getFloat("azim_prefs", 0)) - (screenWidth/2 + 0.5 * MainActivity_Ar.compassImage.getWidth());
            double upY = -1;

            // Subtracting atan2(-1, 0) = -π/2 adds 90°, so a target straight above gives 0° and
            // one straight to the right (deltaY 0, deltaX > 0) gives 90°, a clockwise turn under
            // setRotation.
            double theta = Math.atan2(deltaY, deltaX) - Math.atan2(upY, 0);

            MainActivity_Ar.compassImage.setRotation((float) (theta * (180 / Math.PI)));
        }

       MainActivity_Ar.statusText.setText("Azimuth : " + azimuthText + "° | Elevation : " + elevationText + "°");
        // postInvalidate queues the redraw, so it works from whichever thread delivers sensor
        // events.
        this.postInvalidate();
    }

    // Added bubbles stay hidden until layoutBubbles marks them visible.
    public final void addBubble(BubbleView bv) {
        bubbles.add(bv);
    }

    public final void clearBubbles() {
        bubbles.removeAllElements();
    }
    // Starts at 0, so the first heading snaps unless it is within 30° of north, where it moves 90%
    // of the way from 0 instead.
    public float smoothedAzimuth = 0;
    // Click handler for the Close App button of the missing-sensor dialog.
    public final class CloseAppListener implements DialogInterface.OnClickListener {
        // Leaves the app as the exit screen does: this screen closes and the task goes to the
        // background.
        @Override
        public void onClick(DialogInterface dialog, int which) {
            activity.finish();
            activity.moveTaskToBack(true);
        }
    }
}
