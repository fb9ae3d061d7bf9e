package b.c.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import b.c.b.a.g.a.Ea;
import b.c.b.a.g.a.RY;

/**
 * Stand-in for the mobile ad service: a native ad loader. A load answers on the main looper with
 * one plain placeholder ad for the loaded listener that the builder was given.
 */
public class c_2 {
    private final RY loader;

    public c_2(Context context, RY loader) {
        this.loader = loader;
    }

    public void a(d_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (loader.loadedListener != null) {
                loader.loadedListener.a.onUnifiedNativeAdLoaded(new Ea());
            }
        });
    }
}
