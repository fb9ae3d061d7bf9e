// Stand-in for Google Play services location (host service): a location operation run by the
// GoogleApiClient. It is also the pending result: the result handed to a() reaches the callback
// set with i().
package com.google.android.gms.location;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;

public abstract class zzbr implements BaseImplementation.ResultHolder {
    /** Location operations run against the location client. */
    public final Api api = LocationServices.a;
    private Result result;
    private ResultCallback callback;

    public zzbr(GoogleApiClient client) {
    }

    /** The result that reports a failure with this status. */
    public abstract Result e(Status status);

    public abstract void o(Api.AnyClient client) throws RemoteException;

    @Override
    public final void a(Object result) {
        this.result = (Result) result;
        deliver();
    }

    public final void i(ResultCallback callback) {
        this.callback = callback;
        deliver();
    }

    private void deliver() {
        if (this.result != null && this.callback != null) {
            ResultCallback target = this.callback;
            this.callback = null;
            // Runs the callback at once on the calling thread, whereas Google Play services posts
            // it to the client's looper.
            target.c(this.result);
        }
    }
}
