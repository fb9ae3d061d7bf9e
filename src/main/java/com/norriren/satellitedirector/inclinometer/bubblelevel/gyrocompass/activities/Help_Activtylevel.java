/*
 * Shows the level help screen, with a got-it button handled by HelpLevelGotItClickListener and a
 * banner AdView. onCreate finds both views and passes two freshly built d_2 requests to adView.a,
 * one after the other. onDestroy calls adView.a() before the framework teardown.
 */
package com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.activities;

import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import b.c.b.a.a.d_2;

import com.google.android.gms.ads.AdView;
import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.R;
import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.listeners.HelpLevelGotItClickListener;

public class Help_Activtylevel extends AppCompatActivity {
    public Button gotItButton;
    public AdView adView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help_activty_level);

        gotItButton = findViewById(R.id.gotit);
        // The listener receives this activity, so it can act on the screen when the button is
        // tapped.
        gotItButton.setOnClickListener(new HelpLevelGotItClickListener(this));
        adView = findViewById(R.id.adView);
        // Each request comes from a new d_2.a_2, and both are passed to the same adView without
        // waiting for the first.
        d_2 adRequest = (new d_2.a_2()).a();
        adView.a(adRequest);

        d_2 adRequest1 = (new d_2.a_2()).a();
        adView.a(adRequest1);
    }

    /**
     * The null check covers a destroy before adView was found. adView.a() runs before
     * super.onDestroy().
     */
    @Override
    public void onDestroy() {
        if(adView != null) {
            adView.a();
        }

        super.onDestroy();
    }
}
