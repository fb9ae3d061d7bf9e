/*
 * Shows an exit screen with an exit button, a rate button and a native ad slot. onCreate inflates
 * the layout, caches the views and starts one native ad load through loadNativeAd, then routes
 * both buttons to onClick. The ad listeners built in loadNativeAd get this activity. The public
 * static helpers let other classes read or set the nativeAd field and fill a UnifiedNativeAdView
 * through populateNativeAdView. Exiting finishes this screen and sends the whole task to the
 * background, and rating opens the store page for this package.
 */
package com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import java.util.Objects;

import androidx.appcompat.app.AppCompatActivity;

import b.c.b.a.a.b.c_2;
import b.c.b.a.a.b.j;
import b.c.b.a.a.d_2;
import b.c.b.a.a.l;
import b.c.b.a.d.d.d;
import b.c.b.a.g.a.Ea;
import b.c.b.a.g.a.Ed;
import b.c.b.a.g.a.JY;
import b.c.b.a.g.a.La;
import b.c.b.a.g.a.RY;
import b.c.b.a.g.a.nY;
import b.c.b.a.g.a.s;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.R;
import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.listeners.ExitNativeAdListener;
import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.listeners.ExitNativeAdLoadedListener;
import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.listeners.ExitVideoCallbacks;

public class Exit_Activity extends AppCompatActivity implements View.OnClickListener
{

    /**
     * Both buttons are found in onCreate and use this activity as their click listener, so onClick
     * tells them apart by view id.
     */
    public Button exitButton,rateButton;
    /**
     * Within this class the field is written only by setNativeAd and read only by getNativeAd.
     */
    public j nativeAd;
    public FrameLayout adPlaceholder;


    /**
     * First binds each asset slot of adView to its child view by layout id, then fills each slot
     * from the matching nativeAd getter. A null text asset makes its view INVISIBLE, which keeps
     * its space in the layout. A null icon makes the icon view GONE, which collapses it. The casts
     * expect a TextView, Button, ImageView and RatingBar in those slots, so a layout with other
     * view types throws ClassCastException.
     */
    public final void populateNativeAdView(j nativeAd, UnifiedNativeAdView adView) {


        // Only the media slot is registered here; this method never sets its content.
        adView.setMediaView(adView.findViewById(R.id.ad_media));

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));


        ((TextView) adView.getHeadlineView()).setText(nativeAd.e());


        // The else branch sets VISIBLE as well as the text, so a view hidden by an earlier call
        // with a null body shows again when this adView is filled a second time.
        if (nativeAd.c() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.c());
        }

        // The call-to-action view must be a Button because of the cast in the else branch.
        if (nativeAd.d() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.d());
        }

        // The icon is read through a cast to Ea and its field c, so nativeAd must be an Ea at
        // runtime or this line throws ClassCastException. The drawable comes from c.b_4.
        if (((Ea)nativeAd).c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    ((Ea)nativeAd).c.b_4);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // Price and store follow the same rule as the body: null means INVISIBLE, otherwise
        // VISIBLE with the text set.
        if (nativeAd.f() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.f());
        }

        if (nativeAd.h() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.h());
        }

        // g() returns a boxed number that is turned into a float rating, so 4.5 becomes a 4.5f
        // star rating. The view is made visible only after the rating is set.
        if (nativeAd.g() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.g().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // The advertiser text is also set before the view is made visible, in the reverse order
        // from the body and price branches.
        if (nativeAd.b() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.b());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // setNativeAd runs only after every slot is registered and filled.
        adView.setNativeAd(nativeAd);

        // An ExitVideoCallbacks holding this activity is passed to a() on the object that i()
        // returns.
        nativeAd.i().a(new ExitVideoCallbacks(this));

    }




    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // setContentView must come before the findViewById calls below, or they would return null.
        setContentView(R.layout.exit_activity);
        exitButton=findViewById(R.id.exitapp);
        rateButton=findViewById(R.id.rate);
        adPlaceholder = findViewById(R.id.fl_adplaceholder);
        // The ad load starts before the click listeners are attached, and nothing in the load
        // depends on them.
        loadNativeAd();


        exitButton.setOnClickListener(this);
        rateButton.setOnClickListener(this);
    }

    /**
     * Configures an RY builder step by step: a loaded-ad listener wrapped in La, options wrapped
     * in s, and an ad listener wrapped in nY. The result of Z() goes to the b.c.b.a.a.c_2
     * constructor. Each step has its own try, so a RemoteException in one step is passed to d.d
     * and the later steps still run. A failed build passes its message to d.c and leaves adLoader
     * null, so no request is sent.
     */
    public void loadNativeAd(){
        // The ad unit id comes from the nativead_id string resource.
        String adID =getResources().getString(R.string.nativead_id);
        // Build the native ad loader step by step
        Objects.requireNonNull(this, "context cannot be null");
        // The builder is made from JY.a.c.a with this activity as context, the ad id and a new Ed.
        RY adLoaderBuilder = JY.a.c.a(this, adID, new Ed());
        ExitNativeAdLoadedListener loadedListener = new ExitNativeAdLoadedListener(this);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            adLoaderBuilder.a(new La(loadedListener));
        } catch (RemoteException e) {
            d.d("Failed to add google native ad listener", e);
        }

        // Default l.a_2 settings feed an l, which is stored in field e of the c_2.a_2 builder
        // before a() produces the options that are passed to the loader.
        l.a_2 videoOptionsBuilder = new l.a_2();
        l videoOptions = new l(videoOptionsBuilder, null);
        c_2.a_2 adOptionsBuilder = new c_2.a_2();
        adOptionsBuilder.e = videoOptions;
        c_2 adOptions = adOptionsBuilder.a();
        try {
            if (false) {
                throw (RemoteException) null;
            }
            adLoaderBuilder.a(new s(adOptions));
        } catch (RemoteException e) {
            d.d("Failed to specify native ad options", e);
        }

        ExitNativeAdListener adListener = new ExitNativeAdListener(this);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            adLoaderBuilder.b(new nY(adListener));
        } catch (RemoteException e) {
            d.d("Failed to set AdListener.", e);
        }

        b.c.b.a.a.c_2 adLoader;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            adLoader = new b.c.b.a.a.c_2(this, adLoaderBuilder.Z());
        } catch (RemoteException e) {
            d.c("Failed to build AdLoader.", e);
            adLoader = null;
        }
        // The null check stops a failed build from turning into a NullPointerException; otherwise
        // one request from a fresh d_2.a_2 is sent.
        if (adLoader != null) {
            adLoader.a(new d_2.a_2().a());
        }
    }

    /**
     * These static accessors let classes that hold an Exit_Activity read and replace nativeAd.
     * setNativeAd returns the ad it stored.
     */
    public static j getNativeAd(Exit_Activity activity) {
        return activity.nativeAd;
    }

    public static j setNativeAd(Exit_Activity activity, j nativeAd) {
        activity.nativeAd = nativeAd;
        return nativeAd;
    }

    /**
     * Delegates to the instance method, so outside callers can fill an ad view without calling it
     * on the activity directly.
     */
    public static void populateNativeAdViewFor(Exit_Activity activity, j nativeAd, UnifiedNativeAdView adView) {
        activity.populateNativeAdView(nativeAd, adView);
    }



    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.exitapp:

                // finish() removes this screen, and moveTaskToBack(true) then hides the whole
                // task, so the activity that opened this screen stays in the task but is no longer
                // visible.
                finish();
                moveTaskToBack(true);
                break;

            case R.id.rate:

                // Opens the store page for this app's own package through the market scheme, or
                // the web store page where no store app handles it.
                Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getApplicationContext().getPackageName()));
                try {
                    startActivity(marketIntent);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
                }

                break;
        }
    }
}
