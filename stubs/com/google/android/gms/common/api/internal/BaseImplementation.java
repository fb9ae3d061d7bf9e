// Stand-in for Google Play services (host service): what an API call's result is handed to.
package com.google.android.gms.common.api.internal;

public final class BaseImplementation {
    public interface ResultHolder {
        void a(Object result);
    }
}
