/*
 * Tracks the device position, an integer magnetic heading and, once a satellite is set, the look
 * angles from the position to that satellite. Each change notifies hub listeners with a matching
 * UpdateType. Location fixes from LocationManager arrive through onLocationChanged and
 * setPosition. Accelerometer and magnetometer events are smoothed and combined into a rotation
 * matrix, and its azimuth becomes the heading in whole degrees. Position and satellite are shared
 * state: setting either one rebuilds lookAngles when both are present.
 */
package app.location2;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

import app.oblanex.ValuePair;

import exceptions.LocationException;
import exceptions.NoHeadingException;

import orbit.Satellite;
import orbit.SatelliteLookAngles;

import java.util.LinkedList;

public final class PositionTracker extends ListenerHub implements SensorEventListener, LocationListener {
    public ValuePair position;
    public SatelliteLookAngles lookAngles;
    public Satellite satellite;
    public Integer magneticHeading;

    public float[] accelerometerValues;
    public float[] magnetometerValues;

    public boolean hasAccelerometer;
    public boolean hasMagnetometer;

    public float[] rotationMatrix;
    public float[] orientationAngles;

    public int accuracy;

    /**
     * Returns 0 when no satellite or no look angles exist yet; otherwise the azimuth is truncated
     * to an int.
     */
    public final Integer getSatelliteAzimuth() {
        return this.satellite == null || lookAngles == null ? 0 : lookAngles.getAzimuth().intValue();
    }

    /**
     * Throws until onSensorChanged has computed a first heading from both sensors.
     */
    public final Integer requireMagneticHeading() throws NoHeadingException {
        if(this.magneticHeading == null) {
            throw new NoHeadingException();
        } else return this.magneticHeading;
    }

    public final ValuePair getPosition() {
        // Builds a new pair with the stored components in reversed order. Both components must be
        // Doubles or the casts fail.
        return new ValuePair((Double) position.second, (Double) position.first);
    }


    /**
     * Exponential smoothing moves each stored value 20% toward its new sample. For example, a
     * stored 10 with a sample of 20 becomes 10 + 0.2 × 10 = 12. The output array is updated in
     * place and returned. With a null output the raw input is returned, and input must not be
     * longer than output.
     */
    public final float[] lowPass( float[] input, float[] output ) {
        if ( output == null ) return input;

        float ALPHA = 0.2F;

        for ( int i=0; i<input.length; i++ ) {
            output[i] = output[i] + ALPHA * (input[i] - output[i]);
        }
        return output;
    }

    public final void setPosition(Location location) {
        this.position = new ValuePair(location);
        // Look angles are rebuilt only when a satellite is known; otherwise the previous
        // lookAngles stay.
        if(this.satellite != null)
            this.lookAngles = new SatelliteLookAngles(satellite, position);

        notifyListeners(ListenerHub.UpdateType.Position);
    }

    public final void setSatellite(Satellite satellite) {
        // Passing null clears the satellite but keeps the old lookAngles; getSatelliteAzimuth then
        // reports 0. Listeners are notified either way.
        this.satellite = satellite;

        if(this.satellite != null && this.position != null)
            this.lookAngles = new SatelliteLookAngles(satellite, position);

        notifyListeners(ListenerHub.UpdateType.Satellite);
    }

    /**
     * Registers this object with every enabled provider and seeds the position from a last known
     * fix. A LocationException is raised when neither provider is enabled or when a
     * SecurityException occurs.
     */
    public final void startLocationUpdates( LocationManager manager ) throws LocationException {
        Location gpsLocation = null, networkLocation = null;

        try {
            boolean isGPSEnabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean isNetworkEnabled = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            // no provider can be used
            if (!isGPSEnabled && !isNetworkEnabled)
                throw new LocationException();

            if (isNetworkEnabled) {
                // Updates are requested at most every 50 ms and for moves of at least 1 m.
                manager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 50, 1, this);
                networkLocation = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            if (isGPSEnabled) {
                manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 50, 1, this);
                gpsLocation = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            }

            // an enabled GPS provider takes precedence, even without a last known fix
            Location location = isGPSEnabled ? gpsLocation : networkLocation;
            // Without any last known fix, the position stays unchanged until the first update
            // arrives.
            if(location != null)
                setPosition(location);
        } catch (SecurityException e) {
            throw new LocationException();
        }
    }

    // ==================================================================================== Listeners ===================================================================================================
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // Records the accuracy reported for whichever sensor changed.
        this.accuracy = accuracy;
        this.notifyListeners(ListenerHub.UpdateType.Accuracy);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) { }

    @Override
    public void onProviderEnabled(String s) { }

    @Override
    public void onProviderDisabled(String s) { }

    @Override
    public void onLocationChanged(Location location) {
        Log.d("Pos ", location.toString());
        setPosition(location);
        if(this.satellite != null) {
            // Replaces the lookAngles that setPosition just built with ones made from the
            // reordered getPosition pair. Listeners then receive Position followed by
            // PositionRelativToSatellite.
            this.lookAngles = new SatelliteLookAngles(satellite, getPosition());
            this.notifyListeners(ListenerHub.UpdateType.PositionRelativToSatellite);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        try {
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                // Each reading is filtered into the arrays the constructor allocated. Those start
                // at zero, so the first samples rise from zero toward their true values.
                this.accelerometerValues = lowPass(event.values.clone(), accelerometerValues);
                hasAccelerometer = true;
            }
            else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                this.magnetometerValues = lowPass(event.values.clone(), magnetometerValues);
                hasMagnetometer = true;
            }

            // find the rotation matrix to determine the orientation. We compute the rotation matrix only when we have both data from acceloremeter and from magnetometer
            if (hasAccelerometer && hasMagnetometer) {
                SensorManager.getRotationMatrix(rotationMatrix, null, accelerometerValues, magnetometerValues);

                SensorManager.getOrientation(rotationMatrix, orientationAngles);

                // The azimuth in radians is converted to degrees and wrapped into 0–360. For
                // example, −90° gives (−90 + 360) % 360 = 270, and 90° gives 450 % 360 = 90.
                Float angleInDegrees = (float)(Math.toDegrees(orientationAngles[0]) + 360) % 360;

                // The cast truncates, so 359.7 becomes 359.
                Integer MHeading = angleInDegrees.intValue();
                // The first heading always notifies. After that, listeners hear only when the
                // whole-degree value changes.
                if(this.magneticHeading == null) {
                    this.magneticHeading = MHeading;
                    this.notifyListeners(ListenerHub.UpdateType.MageticPosition);
                    return;
                }

                if(MHeading.intValue() != this.magneticHeading.intValue()) {
                    this.magneticHeading = MHeading;
                    this.notifyListeners(ListenerHub.UpdateType.MageticPosition);
                }
            }
        }
        catch(Exception ignore) { }
    }
    // ==================================================================================== Listeners ===================================================================================================


   public PositionTracker() {
       // Starts with no fix and no satellite, so the position is (0, 0).
       this(null, null);
   }

    public PositionTracker(Location current, Satellite satellite) {
        super();

        this.position = new ValuePair(0D,0D);
        this.magneticHeading = null;
        this.accelerometerValues = new float[3];
        this.magnetometerValues = new float[3];
        this.hasAccelerometer = false;
        this.hasMagnetometer = false;
        this.rotationMatrix = new float[9];
        this.orientationAngles = new float[3];
        this.accuracy = 0;

        new LinkedList<Float>();
        this.satellite = satellite;

        // A supplied location goes through onLocationChanged. Its notifications reach no one
        // because no listener can have been added yet.
        if(current == null)
            this.position = new ValuePair(0D, 0D);
        else
           this.onLocationChanged(current);
    }
}
