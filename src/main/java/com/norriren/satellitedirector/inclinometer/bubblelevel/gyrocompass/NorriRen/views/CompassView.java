/*
 * Puts a map, a compass scale and a satellite azimuth arrow together in one view that follows a
 * PositionTracker. initMap has to run before any update is handled. It registers this view as the
 * tracker's listener, finds the three child views by id, hands the GoogleMap to the map child and
 * sets up the map through its delegate. On position and magnetic updates the map camera is
 * recentred, either north-up or turned to the magnetic heading, as ScreenFlags chooses. After that
 * camera step, each update is passed on to the azimuth arrow, and the scale's radii are exposed
 * for the arrow's guide line.
 */
package com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.NorriRen.views;

import android.content.Context;
import android.os.RemoteException;
import android.util.AttributeSet;
import android.util.Log;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import exceptions.MapSetupException;
import exceptions.NoHeadingException;

import app.location2.ListenerHub;
import app.location2.OnUpdateListener;
import app.location2.PositionTracker;

import settings.ScreenFlags;

import app.oblanex.ValuePair;
import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.R;

import widget.BaseMapView;

public class CompassView extends BaseMapView implements OnUpdateListener {
    /**
     * Child views found by id in initMap; they stay null until initMap has run.
     */
    public FinderMapView mapView;
    public PositionTracker dataSource;
    public ScaleView scaleView;
    public SatAzimuthView azimuthView = null;

    public CompassView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void initMap(GoogleMap map, PositionTracker dataSource) throws MapSetupException {
        this.dataSource = dataSource;
        dataSource.addListener(this);

        mapView = findViewById(R.id.map);
        scaleView = findViewById(R.id.scale);
        azimuthView = findViewById(R.id.sat_azimuth);
        // The map child keeps this GoogleMap so that its own setCurrentPosition can move the
        // camera.
        mapView.map = map;

        // map type and UI settings are set through the map's delegate
        try {
            map.a.N1(2);
        } catch (RemoteException e) {
            // Wrapping in the unchecked RuntimeRemoteException means initMap declares only
            // MapSetupException.
            throw new RuntimeRemoteException(e);
        }

        UiSettings mapUiSettings = mapView.map.getUiSettings();
        try {
            mapUiSettings.a.m1();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }

        mapUiSettings = mapView.map.getUiSettings();
        try {
            mapUiSettings.a.V1();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Hands the position to the map child, so initMap must have set mapView first.
     */
    public void setCurrentPosition(LatLng currentPosition) throws MapSetupException {
        this.mapView.setCurrentPosition(currentPosition);
    }

    @Override
    public final void onUpdate(ListenerHub tracker, ListenerHub.UpdateType updateType) {
        try {
            FinderMapView mapView = this.mapView;
            PositionTracker dataSource = this.dataSource;
            // The field is typed PositionTracker, so this instanceof test is false only while
            // dataSource is null, for example before initMap; the MageticPosition branch below has
            // no such test.
            if (updateType == ListenerHub.UpdateType.Position && dataSource instanceof PositionTracker) {
                ValuePair position = dataSource.getPosition();
                LatLng latLng = new LatLng((Double) position.first, (Double) position.second);
                try {
                    // The heading is required before either mode runs, so a missing heading throws
                    // NoHeadingException and leaves the camera unmoved even in north-up mode.
                    dataSource.requireMagneticHeading();
                    if (ScreenFlags.isNorthUp()) {
                        mapView.setCurrentPosition(latLng);
                    } else {
                        //uses google maps camera bearing for device orientation
                        CameraPosition current = mapView.map.getCameraPosition();
                        // Target camera at zoom 18 and tilt 0, with the bearing set to the
                        // magnetic heading, for example a heading of 93.7 gives a bearing of 93.7f
                        // so the map turns with the device.
                        CameraPosition target = new CameraPosition(latLng, 18.0F, 0.0F, dataSource.requireMagneticHeading().floatValue());
                        CameraPosition.Builder builder = new CameraPosition.Builder(current);
                        builder.d = dataSource.requireMagneticHeading().intValue();
                        builder.build();
                        mapView.map.c(CameraUpdateFactory.newCameraPosition(target));
                    }
                } catch (NoHeadingException e) {
                    // A heading-less update is only logged at debug level; execution still reaches
                    // the azimuth arrow below.
                    Log.d("UnInitializedProperty", e.getMessage());
                }
            } else if (updateType == ListenerHub.UpdateType.MageticPosition) {
                ValuePair position = dataSource.getPosition();
                LatLng latLng = new LatLng((Double) position.first, (Double) position.second);
                try {
                    dataSource.requireMagneticHeading();
                    if (ScreenFlags.isNorthUp()) {
                        mapView.setCurrentPosition(latLng);
                    } else {
                        //uses google maps camera bearing for device orientation
                        CameraPosition current = mapView.map.getCameraPosition();
                        CameraPosition target = new CameraPosition(latLng, 18.0F, 0.0F, dataSource.requireMagneticHeading().floatValue());
                        CameraPosition.Builder builder = new CameraPosition.Builder(current);
                        builder.d = dataSource.requireMagneticHeading().intValue();
                        builder.build();
                        mapView.map.c(CameraUpdateFactory.newCameraPosition(target));
                    }
                } catch (NoHeadingException e) {
                    Log.d("UnInitializedProperty", e.getMessage());
                }
            }
            //uses custom Image view for device orientation
            azimuthView.onUpdate(this.dataSource, updateType);
        } catch (Throwable t) {
            // Rethrows anything from the block unchanged, including the checked MapSetupException
            // that setCurrentPosition may throw and onUpdate cannot declare.
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns 0 while the scale child is absent, and SatAzimuthView then ends its guide line at
     * half the view height.
     */
    public Float getRadius(){
        return scaleView != null ? scaleView.getRadius() : 0F;
    }
    public Float getInnerRadius(){
        return scaleView != null ? scaleView.getInnerRadius() : 0F;
    }

    // rethrows checked exceptions unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no runtime check happens and the original throwable
        // propagates; the RuntimeException return type only lets callers write "throw
        // sneakyThrow(t)".
        throw (T) thrown;
    }
}
