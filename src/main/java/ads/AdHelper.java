/*
 * Static navigation, exit and click hooks that each write one debug line under the AdHelper tag,
 * naming the calling screen by its local class name.
 */
package ads;

import android.app.Activity;
import android.util.Log;

/**
 * Hooks that screens call when they navigate, exit or register a click. Ads are served by a
 * stand-in here, so each hook only logs the event.
 */
public final class AdHelper {
    private static final String TAG = "AdHelper";

    /**
     * Private, so the class is never instantiated from outside; every hook is static.
     */
    private AdHelper() {
    }

    /**
     * activity must not be null, because its local class name is read to build the message.
     */
    public static void onExit(Activity activity) {
        Log.d(TAG, "exit from " + activity.getLocalClassName());
    }

    public static void onNavigate(Activity activity) {
        Log.d(TAG, "navigate from " + activity.getLocalClassName());
    }

    public static void registerClick(Activity activity) {
        Log.d(TAG, "click in " + activity.getLocalClassName());
    }
}
