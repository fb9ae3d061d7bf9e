// Stand-in for Google Play services (host service): an API that a GoogleApiClient connects to.
package com.google.android.gms.common.api;

import android.content.Context;

public abstract class Api {
    /** The client of one API, built when the GoogleApiClient connects. */
    public interface AnyClient {
        void disconnect();
    }

    public abstract AnyClient build(Context context);
}
