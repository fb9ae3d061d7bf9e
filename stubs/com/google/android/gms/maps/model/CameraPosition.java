/*
 * Stand-in for Google Maps (a map renderer and service that cannot be had here): where the camera
 * looks from.
 */
package com.google.android.gms.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;
    public final float tilt;
    public final float bearing;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        // Checks nothing, unlike Google Maps, which rejects a null target or a tilt outside 0 to
        // 90.
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }

    public static final class Builder {
        public LatLng target;
        public float zoom;
        public float tilt;
        /** The bearing. */
        public float d;

        public Builder(CameraPosition position) {
            this.target = position.target;
            this.zoom = position.zoom;
            this.tilt = position.tilt;
            this.d = position.bearing;
        }

        public CameraPosition build() {
            return new CameraPosition(target, zoom, tilt, d);
        }
    }
}
