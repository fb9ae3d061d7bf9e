// Stand-in for Google Play services (host service): receives the result of an API call.
package com.google.android.gms.common.api;

public interface ResultCallback {
    void c(Result result);
}
