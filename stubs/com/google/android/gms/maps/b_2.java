/*
 * Stand-in for Google Maps (a map renderer and service that cannot be had here): the wrapper in
 * which a getMapAsync callback travels to the map.
 */
package com.google.android.gms.maps;

public final class b_2 {
    public final OnMapReadyCallback a;

    public b_2(OnMapReadyCallback a) {
        this.a = a;
    }
}
