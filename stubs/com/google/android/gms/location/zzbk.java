// Stand-in for Google Play services location (host service): the listener the location service
// hands each fix to.
package com.google.android.gms.location;

import android.location.Location;

public abstract class zzbk {
    public abstract void onLocation(Location location);
}
