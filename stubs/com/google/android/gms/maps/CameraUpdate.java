/*
 * Stand-in for Google Maps (a map renderer and service that cannot be had here): a camera move.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
    /** How the camera moves from where it stands. */
    public final Move a;

    CameraUpdate(Move a) {
        this.a = a;
    }

    public interface Move {
        CameraPosition apply(CameraPosition current);
    }
}
