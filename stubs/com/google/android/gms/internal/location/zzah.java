// Stand-in for Google Play services location (host service): receives the status of a location
// update request or removal.
package com.google.android.gms.internal.location;

public abstract class zzah {
    public abstract void Y5(zzaa result);

    public abstract void zzc();
}
