// Stand-in for Google Play services (host service): the status code of an API call, with the
// screen that can resolve it.
package com.google.android.gms.common.api;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;

public final class Status implements Result {
    /** The status code: 0 success, 6 resolution required, 8 internal error. */
    public final int d;
    public final PendingIntent resolution;

    public Status(int code) {
        this(code, null);
    }

    public Status(int code, PendingIntent resolution) {
        this.d = code;
        this.resolution = resolution;
    }

    /** Starts the resolution, if there is one, for a result with the given request code. */
    public void P(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        if (this.resolution != null) {
            activity.startIntentSenderForResult(this.resolution.getIntentSender(), requestCode, null, 0, 0, 0);
        }
    }
}
