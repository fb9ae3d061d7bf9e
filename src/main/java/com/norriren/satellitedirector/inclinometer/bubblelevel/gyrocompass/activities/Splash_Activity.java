/*
 * Shows the splash layout, builds an h_2 object from the string resource interstitiel_id and
 * passes it the result of a d_2 builder, then starts SplashProgressRunnable on a new thread and
 * posts SplashFinishRunnable to run after five seconds. The static accessors expose the progress
 * counter, the handler and the h_2 instance to code holding the activity. onDestroy drops the h_2
 * reference.
 */
package com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.activities;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import b.c.b.a.a.d_2;
import b.c.b.a.a.h_2;

import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.R;

public class Splash_Activity extends AppCompatActivity {
    public ProgressBar progressBar;
    public int progress = 0;
    /**
     * Created during construction, so it binds to the main thread's looper.
     */
    public Handler handler = new Handler();
    public h_2 interstitialAd;

    public void loadInterstitialAd() {
        this.interstitialAd = new h_2(this);
        this.interstitialAd.a(getResources().getString(R.string.interstitiel_id));
        d_2 adRequest = new d_2.a_2().a();
        this.interstitialAd.a_5.a(adRequest.a);
    }

    // Accessors used by the splash runnables
    public static int getProgress(Splash_Activity activity) {
        return activity.progress;
    }

    /**
     * Returns the stored value, so a caller can assign and use it in one expression.
     */
    public static int setProgress(Splash_Activity activity, int progress) {
        activity.progress = progress;
        return progress;
    }

    public static Handler getHandler(Splash_Activity activity) {
        return activity.handler;
    }

    public static h_2 getInterstitialAd(Splash_Activity activity) {
        return activity.interstitialAd;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        loadInterstitialAd();
        progressBar = findViewById(R.id.progressBar);
        new Thread(new SplashProgressRunnable(this)).start();
        // 5000L is in milliseconds, so this runs five seconds after onCreate, through a new
        // Handler rather than the field.
        new Handler().postDelayed(new SplashFinishRunnable(this), 5000L);
    }

    @Override
    public void onDestroy() {
        if (this.interstitialAd != null) {
            this.interstitialAd = null;
        }
        super.onDestroy();
    }
}
