/*
 * Builds one page of the compass screen from its page number: 0 inflates the level layout and any
 * other number inflates the compass layout. The number must come through newInstance, because
 * onCreateView calls requireArguments. While resumed, the page registers for accelerometer and
 * magnetometer events. Each event updates its own copy of the latest vector and, once both vectors
 * are known, recomputes the rotation and orientation. Pitch and roll go into the
 * AccelerometerView's SensorValue, and the heading turns the ScaleView and fills the heading text.
 */
package pages;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.NorriRen.views.ScaleView;
import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.R;
import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.comapss.sensor.view.AccelerometerView;

import java.util.Locale;

import model.SensorValue;

/**
 * One page of the compass screen. Both pages read the accelerometer and the magnetometer while
 * resumed: page 0 writes pitch and roll into its AccelerometerView, page 1 turns the ScaleView
 * against the heading and shows the heading in degrees.
 */
public class CompassPageFragment extends Fragment implements SensorEventListener {
    /**
     * Bundle key for the page number; 0 selects the level page.
     */
    public static final String ARG_PAGE = "page";

    public SensorManager sensorManager;
    public AccelerometerView accelerometerView;
    public ScaleView scaleView;
    public TextView headingText;

    /**
     * The latest vector from each sensor, reused between events together with the rotation and
     * orientation buffers, so an event allocates nothing.
     */
    public final float[] gravity = new float[3];
    public final float[] geomagnetic = new float[3];
    /**
     * Stay false until the first event of each kind. Together they stop a rotation from being
     * computed with a zero vector.
     */
    public boolean hasGravity;
    public boolean hasGeomagnetic;
    public final float[] rotation = new float[9];
    public final float[] orientation = new float[3];

    /**
     * The only way to set the page number. A fragment built otherwise has no arguments and fails
     * in onCreateView.
     */
    public static CompassPageFragment newInstance(int page) {
        CompassPageFragment fragment = new CompassPageFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Any page number other than 0 gets the compass layout.
        boolean levelPage = requireArguments().getInt(ARG_PAGE) == 0;
        View view = inflater.inflate(levelPage ? R.layout.compass_page_level : R.layout.compass_page_compass,
                container, false);
        // A view missing from the inflated layout comes back null, which is why onSensorChanged
        // checks accelerometerView and scaleView before using them.
        accelerometerView = view.findViewById(R.id.accelerometer);
        scaleView = view.findViewById(R.id.scale);
        headingText = view.findViewById(R.id.heading);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration happens on every resume and is undone in onPause, so the sensors run only
        // between the two.
        sensorManager = (SensorManager) requireContext().getSystemService(Context.SENSOR_SERVICE);
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_UI);
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
                SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    public void onPause() {
        // One call removes both registrations, because both were made with this listener.
        sensorManager.unregisterListener(this);
        super.onPause();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // Copied into the page's own array, so the pair used below stays fixed after the
            // callback returns.
            System.arraycopy(event.values, 0, gravity, 0, 3);
            hasGravity = true;
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            System.arraycopy(event.values, 0, geomagnetic, 0, 3);
            hasGeomagnetic = true;
        }
        // The rotation matrix needs one reading of each sensor, and fails in free fall.
        if (!hasGravity || !hasGeomagnetic || !SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) {
            return;
        }
        // Gives azimuth, pitch and roll in radians, in orientation[0], [1] and [2].
        SensorManager.getOrientation(rotation, orientation);
        if (accelerometerView != null) {
            SensorValue value = accelerometerView.getSensorValue();
            // Converted to degrees for the level view, which reads them on its next frame.
            value.pitch = (float) Math.toDegrees(orientation[1]);
            value.roll = (float) Math.toDegrees(orientation[2]);
        }
        if (scaleView != null) {
            // The azimuth arrives between -180 and 180 degrees. Adding 360 and taking the
            // remainder maps it to 0 to 360, so -30 becomes 330.
            float heading = (float) ((Math.toDegrees(orientation[0]) + 360) % 360);
            // Turning the scale by minus the heading keeps its north mark pointing north as the
            // device turns.
            scaleView.setRotation(-heading);
            // Heading text is only set here, so the compass layout must hold a heading view
            // whenever it holds a scale. Rounding can reach 360, and the remainder shows that as
            // 0°: 359.6 gives "0°".
            headingText.setText(String.format(Locale.US, "%d°", Math.round(heading) % 360));
        }
    }

    /**
     * Accuracy changes are ignored; every reading is used as it comes.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
