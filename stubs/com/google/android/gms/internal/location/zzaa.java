// Stand-in for Google Play services location (host service): the status of a location update
// request or removal.
package com.google.android.gms.internal.location;

import com.google.android.gms.common.api.Status;

public final class zzaa {
    public final Status c;

    public zzaa(Status status) {
        this.c = status;
    }
}
