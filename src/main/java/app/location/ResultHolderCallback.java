/*
 * A zzap that keeps a BaseImplementation.ResultHolder. The constructor works out whether the
 * holder is non-null and passes that, with its message, to Preconditions.b before storing the
 * holder.
 */
package app.location;

import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.location.zzap;

public final class ResultHolderCallback extends zzap {
    public final BaseImplementation.ResultHolder resultHolder;

    public ResultHolderCallback(BaseImplementation.ResultHolder resultHolder) {
        boolean hasHolder = false;
        if (resultHolder != null) {
            hasHolder = true;
        }
        Preconditions.b(hasHolder, "listener can't be null.");
        this.resultHolder = resultHolder;
    }
}
