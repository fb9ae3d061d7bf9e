/*
 * Stand-in for Google Maps (a map renderer and service that cannot be had here): what a map frame
 * shows when its map could not be made.
 */
package com.google.android.gms.dynamic;

import android.widget.FrameLayout;
import android.widget.TextView;

public final class DeferredLifecycleHelper {
    private DeferredLifecycleHelper() {
    }

    /**
     * Shows only a fixed text, unlike Google Play services, which explains the error and may add a
     * button to resolve it.
     */
    public static void m(FrameLayout frame) {
        TextView message = new TextView(frame.getContext());
        message.setText("Map not available");
        frame.addView(message);
    }
}
