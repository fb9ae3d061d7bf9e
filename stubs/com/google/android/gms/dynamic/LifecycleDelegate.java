/*
 * Stand-in for Google Maps (a map renderer and service that cannot be had here): the lifecycle of
 * a created map.
 */
package com.google.android.gms.dynamic;

public interface LifecycleDelegate {
    void onResume();
}
