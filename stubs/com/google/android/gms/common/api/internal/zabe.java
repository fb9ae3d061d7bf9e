// Stand-in for Google Play services (host service): the GoogleApiClient. Connecting builds the
// clients of its APIs in this process and reaches onConnected; operations run against them.
package com.google.android.gms.common.api.internal;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.zzbr;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class zabe extends GoogleApiClient {
    private final Context context;
    private final List<Api> apis;
    private final List<ConnectionCallbacks> callbacks;
    private final Map<Api, Api.AnyClient> clients = new HashMap<>();
    private final List<zzbr> waiting = new ArrayList<>();
    private boolean connected;

    public zabe(Context context, List<Api> apis, List<ConnectionCallbacks> callbacks) {
        this.context = context.getApplicationContext();
        this.apis = new ArrayList<>(apis);
        this.callbacks = new ArrayList<>(callbacks);
    }

    /** Connects; operations enqueued before run now. */
    public void c() {
        // Connects at once and cannot fail: the API clients are built and onConnected runs before
        // c() returns. Google Play services instead connects asynchronously and may report a
        // failed connection.
        if (this.connected) {
            return;
        }
        for (Api api : this.apis) {
            this.clients.put(api, api.build(this.context));
        }
        this.connected = true;
        for (ConnectionCallbacks callback : this.callbacks) {
            callback.onConnected(null);
        }
        for (zzbr operation : new ArrayList<>(this.waiting)) {
            run(operation);
        }
        this.waiting.clear();
    }

    /** Disconnects: each client drops what it registered. */
    public void e() {
        for (Api.AnyClient client : this.clients.values()) {
            client.disconnect();
        }
        this.clients.clear();
        this.connected = false;
    }

    public boolean n() {
        return this.connected;
    }

    public Api.AnyClient getClient(Api api) {
        return this.clients.get(api);
    }

    /** Enqueues: runs the operation now, or once connected. */
    public <T extends zzbr> T l(T operation) {
        if (this.connected) {
            run(operation);
        } else {
            this.waiting.add(operation);
        }
        return operation;
    }

    /** Executes: runs the operation now; the client must be connected. */
    public <T extends zzbr> T m(T operation) {
        if (!this.connected) {
            throw new IllegalStateException("GoogleApiClient is not connected yet.");
        }
        run(operation);
        return operation;
    }

    private void run(zzbr operation) {
        try {
            operation.o(this.clients.get(operation.api));
        } catch (RemoteException e) {
            operation.a(operation.e(new Status(8)));
        }
    }
}
