/*
 * Stand-in for Google Maps (a map renderer and service that cannot be had here): a marker to put
 * on the map.
 */
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    /**
     * A public field here, unlike Google Maps, which exposes it via getPosition().
     */
    public LatLng position;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }
}
