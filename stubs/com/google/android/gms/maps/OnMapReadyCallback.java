/*
 * Stand-in for Google Maps (a map renderer and service that cannot be had here): called with the
 * map once it exists.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}
