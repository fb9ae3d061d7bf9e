// Stand-in for Google Play services location (host service): how often and how precisely fixes
// are wanted.
package com.google.android.gms.location;

public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    public long interval = 3600000L;
    public long fastestInterval = 600000L;
    public int priority = 102;

    public void Q(long interval) {
        this.interval = interval;
    }

    public void P(long fastestInterval) {
        this.fastestInterval = fastestInterval;
    }

    public void R(int priority) {
        this.priority = priority;
    }
}
