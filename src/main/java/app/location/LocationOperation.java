/*
 * The base for location operations on a GoogleApiClient whose result is the Status itself. e
 * returns the given status unchanged, and each subclass supplies o.
 */
package app.location;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.zzbr;

public abstract class LocationOperation extends zzbr {
    public LocationOperation(GoogleApiClient googleApiClient) {
        super(googleApiClient);
    }

    @Override
    public final Result e(Status status) {
        return status;
    }
}
