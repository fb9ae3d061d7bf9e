/*
 * Passes zzah replies on to a ResultHolder: Y5 hands field c of the received zzaa to the holder's
 * a, and zzc does nothing. Both the request and the remove operations wrap themselves in one of
 * these.
 */
package app.location;

import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.internal.location.zzaa;
import com.google.android.gms.internal.location.zzah;

public final class ResultHolderStatusCallback extends zzah {
    public final BaseImplementation.ResultHolder resultHolder;

    public ResultHolderStatusCallback(BaseImplementation.ResultHolder resultHolder) {
        this.resultHolder = resultHolder;
    }

    @Override
    public final void Y5(zzaa result) {
        this.resultHolder.a(result.c);
    }

    @Override
    public final void zzc() {
    }
}
