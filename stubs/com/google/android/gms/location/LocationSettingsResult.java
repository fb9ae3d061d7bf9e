// Stand-in for Google Play services location (host service): the answer of a settings check.
package com.google.android.gms.location;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public final class LocationSettingsResult implements Result {
    public final Status c;

    /** The states of the settings are not kept: callers read the status alone. */
    public LocationSettingsResult(Status status, Object states) {
        this.c = status;
    }
}
