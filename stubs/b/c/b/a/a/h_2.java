package b.c.b.a.a;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;

/**
 * Stand-in for the mobile ad service: an interstitial ad. A load answers on the main looper: it
 * marks the ad loaded and reports success to the ad listener. Showing only records the call.
 */
public class h_2 {
    public final a_5 a_5 = new a_5();
    public String adUnitId;
    public AdListener listener;
    public boolean loaded;
    public int shows;

    public h_2(Context context) {
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(AdListener listener) {
        this.listener = listener;
    }

    /** Whether a load has answered. */
    public boolean a() {
        return loaded;
    }

    /** Loads and shows the interstitial. */
    public class a_5 {
        public void a(Bundle request) {
            new Handler(Looper.getMainLooper()).post(() -> {
                loaded = true;
                if (listener != null) {
                    listener.onAdLoaded();
                }
            });
        }

        public void c() {
            shows++;
        }
    }
}
