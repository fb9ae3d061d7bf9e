// Stand-in for Google Play services (host service): the client that connects to its APIs.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.zabe;

import java.util.ArrayList;

public abstract class GoogleApiClient {
    public interface ConnectionCallbacks {
        void onConnected(Bundle bundle);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static final class Builder {
        private final Context context;
        private final ArrayList<Api> apis = new ArrayList<>();
        private final ArrayList<ConnectionCallbacks> callbacks = new ArrayList<>();
        /** Failure listeners; the stand-in's connection does not fail. */
        public final ArrayList<OnConnectionFailedListener> m = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public void b(ConnectionCallbacks callbacks) {
            this.callbacks.add(callbacks);
        }

        public void a(Api api) {
            this.apis.add(api);
        }

        /**
         * Play services throws here when no API was added; this stub builds the client anyway and
         * never gives it the failure listeners in m.
         */
        public GoogleApiClient c() {
            return new zabe(this.context, this.apis, this.callbacks);
        }
    }
}
