/*
 * Stand-in for Google Maps' GoogleMap (a map renderer and service that cannot be had here): keeps
 * the map type, the UI settings and the camera position; it draws nothing.
 */
package com.google.android.gms.maps;

import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class GoogleMap {
    /** The map's state. */
    public final Delegate a = new Delegate();
    private final UiSettings uiSettings = new UiSettings();

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return a.camera;
    }

    /** Moves the camera. */
    public void c(CameraUpdate update) {
        try {
            a.F2(update.a);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public static final class Delegate {
        public int mapType = 1;
        public CameraPosition camera = new CameraPosition(new LatLng(0, 0), 0F, 0F, 0F);

        /** Sets the map type. */
        public void N1(int mapType) throws RemoteException {
            this.mapType = mapType;
        }

        /** Moves the camera from where it stands. */
        public void F2(CameraUpdate.Move move) throws RemoteException {
            this.camera = move.apply(camera);
        }
    }
}
