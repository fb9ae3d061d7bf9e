package b.d.a.a.a.a.c;

import android.content.Intent;

import b.c.b.a.a.h_2;

import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.activities.Home_Activity;
import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.activities.Splash_Activity;

/**
 * End of the splash screen: opens the home screen, shows the interstitial if it has loaded, and
 * closes the splash.
 */
public final class q implements Runnable {
    public final Splash_Activity activity;

    public q(Splash_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, Home_Activity.class));
        h_2 interstitialAd = Splash_Activity.getInterstitialAd(activity);
        if (interstitialAd != null && interstitialAd.a()) {
            interstitialAd.a_5.c();
        }
        activity.finish();
    }
}
