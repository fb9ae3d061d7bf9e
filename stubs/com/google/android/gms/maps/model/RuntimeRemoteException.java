/*
 * Stand-in for Google Maps (a map renderer and service that cannot be had here): a failed call to
 * the map service, unchecked.
 */
package com.google.android.gms.maps.model;

import android.os.RemoteException;

public final class RuntimeRemoteException extends RuntimeException {
    public RuntimeRemoteException(RemoteException cause) {
        super(cause);
    }
}
