/*
 * Sends a LocationSettingsRequest through a zzbe client by calling its R with the request and this
 * operation. For a given status, e builds a LocationSettingsResult whose second argument is null.
 */
package app.location;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.location.zzbe;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.zzbr;

public final class LocationSettingsOperation extends zzbr {
    public final LocationSettingsRequest request;

    public LocationSettingsOperation(GoogleApiClient googleApiClient, LocationSettingsRequest locationSettingsRequest) {
        super(googleApiClient);
        this.request = locationSettingsRequest;
    }

    @Override
    public final Result e(Status status) {
        return new LocationSettingsResult(status, null);
    }

    /**
     * The client must be a zzbe, or the cast throws. This operation itself is passed along with
     * the request.
     */
    @Override
    public final void o(Api.AnyClient anyClient) throws RemoteException {
        ((zzbe) anyClient).R(this.request, this);
    }
}
