/*
 * Shows the satellite help screen from the help_activty layout. A got-it button is handled by
 * HelpSatGotItClickListener, and adView.a is given two d_2 requests in a row. onDestroy passes
 * control to adView.a() before super.onDestroy().
 */
package com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.activities;

import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import b.c.b.a.a.d_2;

import com.google.android.gms.ads.AdView;
import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.R;
import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.listeners.HelpSatGotItClickListener;

public class Help_Activtysat extends AppCompatActivity {

    public Button gotItButton;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help_activty);

        gotItButton = findViewById(R.id.gotit);
        // HelpSatGotItClickListener receives this activity.
        gotItButton.setOnClickListener(new HelpSatGotItClickListener(this));
        adView=findViewById(R.id.adView);
        d_2 adRequest = (new d_2.a_2()).a();
        adView.a(adRequest);


        d_2 bannerRequest = (new d_2.a_2().a());
        adView.a(bannerRequest);
    }

    @Override
    public void onDestroy() {
        // The guard covers a destroy that happens before onCreate found adView. adView.a() is
        // called while the activity is still alive, before the super call.
        if (adView != null) {
            adView.a();
        }
        super.onDestroy();
    }
}
