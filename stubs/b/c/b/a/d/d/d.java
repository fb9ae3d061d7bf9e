package b.c.b.a.d.d;

import android.util.Log;

/**
 * Stand-in for the mobile ad service: its log, to which the screens report failed ad setup steps.
 */
public final class d {
    private static final String TAG = "Ads";

    private d() {
    }

    public static void c(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void d(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
