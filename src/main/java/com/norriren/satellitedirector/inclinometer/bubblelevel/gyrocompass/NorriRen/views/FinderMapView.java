/*
 * A MapView that stores a position and recentres the camera of a GoogleMap set from outside, which
 * CompassView does in initMap; map must be set before setCurrentPosition is called.
 */
package com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.NorriRen.views;

import android.content.Context;
import android.os.RemoteException;
import android.util.AttributeSet;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import exceptions.MapSetupException;

public class FinderMapView extends MapView {

    public LatLng currentPosition;
    public GoogleMap map;

    public FinderMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * The field is stored first and the zoom-18 camera update is built from getCurrentPosition, so
     * the field and the camera agree; a RemoteException from the delegate is rethrown unchecked.
     */
    public void setCurrentPosition(LatLng currentPosition) throws MapSetupException {
        this.currentPosition = currentPosition;
        GoogleMap map = this.map;
        CameraUpdate cu = CameraUpdateFactory.newLatLngZoom(getCurrentPosition(), 18);
        try {
            map.a.F2(cu.a);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
    public LatLng getCurrentPosition() {
        return this.currentPosition;
    }
}
