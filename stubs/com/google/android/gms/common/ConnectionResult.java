// Stand-in for Google Play services (host service): the outcome of a failed connection.
package com.google.android.gms.common;

public final class ConnectionResult {
    /** The error code. */
    public final int d;

    public ConnectionResult(int errorCode) {
        this.d = errorCode;
    }
}
