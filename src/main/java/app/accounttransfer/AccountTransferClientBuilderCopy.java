/*
 * Builds the account transfer API client: b casts the options object to zzr and passes it, with
 * the context, looper, settings and both connection listeners, to a new zzap.
 */
package app.accounttransfer;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.accounttransfer.zzr;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.auth.zzap;

public final class AccountTransferClientBuilderCopy extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client b(Context context, Looper looper, ClientSettings clientSettings, Object obj, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        // Any options object that is not a zzr makes this cast throw ClassCastException.
        zzr options = (zzr) obj;
        return new zzap(context, looper, clientSettings, options, connectionCallbacks, onConnectionFailedListener);
    }
}
