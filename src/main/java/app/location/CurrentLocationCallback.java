/*
 * Forwards each delivered LocationResult to a zzao through T0 along with Status.h, and then calls
 * the stored OnTokenCanceledListener. Availability changes are ignored.
 */
package app.location;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.location.zzao;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.OnTokenCanceledListener;

public final class CurrentLocationCallback extends LocationCallback {
    public final OnTokenCanceledListener cancelListener;
    public final zzao resultCallback;

    public CurrentLocationCallback(zzao callback, OnTokenCanceledListener onTokenCanceledListener) {
        this.resultCallback = callback;
        this.cancelListener = onTokenCanceledListener;
    }

    @Override
    public final void onLocationAvailability(LocationAvailability locationAvailability) {
    }

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        // A RemoteException from T0 is rethrown as an unchecked RuntimeException, so the
        // onCanceled call below does not run for that result.
        try {
            this.resultCallback.T0(Status.h, locationResult.M());
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
        // Runs after each result that T0 accepted without throwing, so a second result would call
        // onCanceled again.
        this.cancelListener.onCanceled();
    }
}
