/*
 * Acts as the main menu of tool tiles. onCreate asks for any missing location, camera and storage
 * permissions, and shows a terms dialog only on the first launch, tracked by a firstRun flag in
 * PREFS_NAME preferences. It then sets up an interstitial, starts two native ad loads and loads a
 * banner. onClick opens the screen for each tile, and after some tiles it calls
 * interstitialAd.a_5.c() when interstitialAd.a() returns true. Back opens Exit_Activity instead of
 * leaving. The static helpers let listener classes store the two native ads and fill ad views.
 */
package com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Objects;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import b.c.b.a.a.b.j;
import b.c.b.a.a.c_2;
import b.c.b.a.a.d_2;
import b.c.b.a.a.h_2;
import b.c.b.a.d.d.d;
import b.c.b.a.g.a.Ea;
import b.c.b.a.g.a.Ed;
import b.c.b.a.g.a.JY;
import b.c.b.a.g.a.La;
import b.c.b.a.g.a.RY;
import b.c.b.a.g.a.nY;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.ArShow.main.MainActivity_Ar;
import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.R;
import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.NorriRen.MainActivity_Norriren;
import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.areacalculator.Map;
import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.clinometer.ClinometerActivity;
import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.comapss.MainActivityCompass;
import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.levelmeter.LevelMeter;
import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.listeners.HomeBannerAdListener;
import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.listeners.HomeFirstNativeAdListener;
import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.listeners.HomeFirstNativeAdLoadedListener;
import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.listeners.HomeInterstitialAdListener;
import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.listeners.HomeSecondNativeAdListener;
import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.listeners.HomeSecondNativeAdLoadedListener;
import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.listeners.TermsAgreeClickListener;
import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.listeners.TermsDisagreeClickListener;
import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.listeners.TermsWebViewClient;

public class Home_Activity extends AppCompatActivity implements  View.OnClickListener  {

    /**
     * The eight tile layouts are found in onCreate, and each uses this activity as its click
     * listener.
     */
    public LinearLayout norrirenLayout, arLayout, levelMeterLayout, shareLayout, clinometerLayout, rateLayout, compassLayout, areaLayout;
    public Button satHelpButton, helpLevelButton;


    /**
     * Created in setupInterstitialAd, which onCreate runs before any click listener is attached,
     * so onClick can dereference it. onDestroy sets it back to null.
     */
    public h_2 interstitialAd;
    public AdView bannerAd;


    /**
     * The editor is kept from onCreate. Its only use is clearing the firstRun flag.
     */
    public SharedPreferences preferences;
    public SharedPreferences.Editor preferencesEditor;
    public boolean firstRun;

    public RelativeLayout adLayout;
    /**
     * In this class these fields are written only through setFirstNativeAd and setSecondNativeAd.
     */
    public j firstNativeAd,secondNativeAd;
    /**
     * The same code 1 is used for the startup request and for the camera request in onClick, so a
     * result handler could not tell the two apart by code.
     */
    public int requestCode = 1;


    /**
     * Binds and fills the asset views in the same way as Exit_Activity.populateNativeAdView: null
     * text assets become INVISIBLE, and a null icon becomes GONE. Unlike that version, it ends by
     * calling nativeAd.i() and discarding the result, without registering any callback.
     */
    public final void populateNativeAdView(j nativeAd, final UnifiedNativeAdView adView) {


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

        // The body view is set to VISIBLE explicitly, so a view hidden by an earlier null body
        // shows again if the same adView is filled again.
        if (nativeAd.c() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.c());
        }

        if (nativeAd.d() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.d());
        }

        // nativeAd must be an Ea at runtime for this cast; otherwise ClassCastException is thrown.
        if (((Ea)nativeAd).c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    ((Ea)nativeAd).c.b_4);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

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

        // The boxed rating is turned into a float, so a rating of 4.0 sets 4.0f stars.
        if (nativeAd.g() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.g().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.b() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.b());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeAd);

        nativeAd.i();

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] PERMISSIONS = {
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

        // hasPermissions returns true below API 23, so no request is made there. Otherwise it asks
        // once for the whole array if even one permission is missing.
        if (!hasPermissions(this, PERMISSIONS)) {
            // The request does not block: onCreate continues straight into setContentView while
            // the system prompt is pending.
            ActivityCompat.requestPermissions(this, PERMISSIONS, requestCode );
        }
        // Inflated before any findViewById below.
        setContentView(R.layout.startactivity_layout);


        preferences = getSharedPreferences("PREFS_NAME", MODE_PRIVATE);
        preferencesEditor = preferences.edit();
        // When the key is absent, the default of true means a fresh install shows the terms
        // dialog.
        firstRun = preferences.getBoolean("firstRun", true);
        if (firstRun) {
            Log.i("onCreate: ", "first time");


            // The flag is cleared and written synchronously before the dialog opens, so the dialog
            // is not shown on a later launch even if the user leaves without answering.
            preferencesEditor.putBoolean("firstRun", false);
            preferencesEditor.commit();

            showTermsDialog();
        }


        // Must run before the listeners are attached, because several onClick branches call
        // interstitialAd.a() with no null check.
        setupInterstitialAd();

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);

        satHelpButton = findViewById(R.id.sathelp);
        helpLevelButton = findViewById(R.id.helplevel);

        norrirenLayout = findViewById(R.id.norriren);
        arLayout = findViewById(R.id.ar_layout);
        compassLayout = findViewById(R.id.compass);
        levelMeterLayout = findViewById(R.id.levelmeter);
        clinometerLayout = findViewById(R.id.clinometer);
        areaLayout = findViewById(R.id.area_lay);
        rateLayout = findViewById(R.id.rate);
        shareLayout = findViewById(R.id.share);





        adLayout = findViewById(R.id.adlayout);


        // All ten clickable views share this onClick, which picks the action by view id.
        norrirenLayout.setOnClickListener(this);
        arLayout.setOnClickListener(this);
        compassLayout.setOnClickListener(this);
        levelMeterLayout.setOnClickListener(this);
        clinometerLayout.setOnClickListener(this);
        rateLayout.setOnClickListener(this);
        areaLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        helpLevelButton.setOnClickListener(this);
        satHelpButton.setOnClickListener(this);





//        ****************************** homeNativeAd ******************************
        String adID =getResources().getString(R.string.nativead_id);
        // Build the native ad loader step by step
        Objects.requireNonNull(this, "context cannot be null");
        // The first native loader follows Exit_Activity.loadNativeAd but has no options step: it
        // gets only a loaded-ad listener wrapped in La and an ad listener wrapped in nY. A
        // RemoteException in either step goes to d.d, and building continues.
        RY adLoaderBuilder = JY.a.c.a(this, adID, new Ed());
        HomeFirstNativeAdLoadedListener loadedListener = new HomeFirstNativeAdLoadedListener(this);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            adLoaderBuilder.a(new La(loadedListener));
        } catch (RemoteException e) {
            d.d("Failed to add google native ad listener", e);
        }

        HomeFirstNativeAdListener adListener = new HomeFirstNativeAdListener(this);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            adLoaderBuilder.b(new nY(adListener));
        } catch (RemoteException e) {
            d.d("Failed to set AdListener.", e);
        }

        c_2 adLoader;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            adLoader = new c_2(this, adLoaderBuilder.Z());
        } catch (RemoteException e) {
            // A failed build passes its message to d.c and leaves adLoader null.
            d.c("Failed to build AdLoader.", e);
            adLoader = null;
        }

        adLoader.a(new d_2.a_2().a());

//        ********************************  second native ad  ********************************
        String adID2 =getResources().getString(R.string.nativead_id);
        Objects.requireNonNull(this, "context cannot be null");
        // The second loader uses the same nativead_id string. It differs from the first only in
        // its HomeSecond listeners, which is how the two loads are told apart.
        RY adLoaderBuilder2 = JY.a.c.a(this, adID2, new Ed());
        HomeSecondNativeAdLoadedListener loadedListener2 = new HomeSecondNativeAdLoadedListener(this);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            adLoaderBuilder2.a(new La(loadedListener2));
        } catch (RemoteException e) {
            d.d("Failed to add google native ad listener", e);
        }

        HomeSecondNativeAdListener adListener2 = new HomeSecondNativeAdListener(this);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            adLoaderBuilder2.b(new nY(adListener2));
        } catch (RemoteException e) {
            d.d("Failed to set AdListener.", e);
        }

        c_2 adLoader2;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            adLoader2 = new c_2(this, adLoaderBuilder2.Z());
        } catch (RemoteException e) {
            d.c("Failed to build AdLoader.", e);
            adLoader2 = null;
        }
        adLoader2.a(new d_2.a_2().a());

//        *****************home banner ad*******************************


        bannerAd = findViewById(R.id.banner_large);
        // A fresh d_2 from the default d_2.a_2 builder.
        d_2 bannerRequest = new d_2.a_2()
                .a();

        // Start loading the ad in the background.
        bannerAd.a(bannerRequest);


        // The listener is attached after loading has already started.
        bannerAd.setAdListener(new HomeBannerAdListener(this));



    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View v) {

        Intent intent;
        // Tiles for norriren, ar_layout (in its granted branch on API 23 and up), clinometer,
        // area_lay and sathelp end with the interstitial check. Compass, levelmeter, rate, share
        // and helplevel do not.
        switch (v.getId()) {

            case R.id.norriren:
                // Any exception from starting the screen is printed, and the interstitial check
                // below still runs.
                try {
                    intent = new Intent(this, MainActivity_Norriren.class);
                    startActivity(intent);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (interstitialAd.a()) {
                    interstitialAd.a_5.c();
                }

                break;
            case R.id.ar_layout:
                // Below API 23 the AR screen opens with no permission check and no interstitial.
                // From API 23, a missing camera permission only triggers the request, so the user
                // must tap again after granting it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    String[] PERMISSIONS = {  Manifest.permission.CAMERA };

                    if (!hasPermissions(this, PERMISSIONS)) {
                        ActivityCompat.requestPermissions(this,PERMISSIONS, requestCode);
                    } else {
                        Intent Arintent = new Intent(Home_Activity.this, MainActivity_Ar.class);
                        startActivity(Arintent);

                        if (interstitialAd.a()) {
                            interstitialAd.a_5.c();
                        }
                    }
                } else {
                    startActivity(new Intent(Home_Activity.this, MainActivity_Ar.class));
                }
                break;

            case R.id.compass:
                intent = new Intent(this, MainActivityCompass.class);
                startActivity(intent);

                break;

            case R.id.levelmeter:

                intent = new Intent(this, LevelMeter.class);
                startActivity(intent);

                break;


            case R.id.clinometer:
                Intent intent2 = new Intent(Home_Activity.this, ClinometerActivity.class);
                startActivity(intent2);

                if (interstitialAd.a()) {
                    interstitialAd.a_5.c();
                }
                break;
            case R.id.rate:
                try {
                    // If no app handles the market scheme, ActivityNotFoundException leads to the
                    // store web page for the same package.
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getApplication().getPackageName()));
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getApplication().getPackageName()));
                    startActivity(intent);
                }
                break;
            case R.id.area_lay:
                // Without a usable network, a long toast is shown instead of the map. The
                // interstitial check still runs in both cases.
                if (isNetworkAvailable()){
                    Intent i3 = new Intent(Home_Activity.this, Map.class);
                    startActivity(i3);
                }
                else {
                    Toast.makeText(this, "Please chek your Internet Connection", Toast.LENGTH_LONG).show();
                }

                if (interstitialAd.a()) {
                    interstitialAd.a_5.c();
                }

                break;
            case R.id.share:
                Resources resources = getResources();
                // Sends plain text made of the app name, a colon, a newline and the store details
                // link for this package. The clear-when-task-reset flag marks the share target for
                // removal if the task is reset.
                Intent intent1 = new Intent(Intent.ACTION_SEND);
                intent1.setType("text/plain");
                intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                String sAux = resources.getString(R.string.app_name) + ":\nhttps://play.google.com/store/apps/details?id=" + this.getPackageName();
                intent1.putExtra(Intent.EXTRA_TEXT, sAux);
                startActivity(intent1);
                break;

            // This help tile opens its screen with no interstitial check, unlike sathelp.
            case R.id.helplevel:
                intent = new Intent(this, Help_Activtylevel.class);
                startActivity(intent);
                break;

            case R.id.sathelp:
                intent = new Intent(this, Help_Activtysat.class);
                startActivity(intent);

                if (interstitialAd.a()) {
                    interstitialAd.a_5.c();
                }
                break;

        }
    }

    /**
     * Builds a fresh d_2 and passes its field a to interstitialAd.a_5.a. It needs interstitialAd
     * to be non-null already, which setupInterstitialAd ensures by creating it first.
     */
    public void loadAdRequest() {

        d_2 adRequest = new d_2.a_2().a();
        interstitialAd.a_5.a(adRequest.a);

    }

    public static j getFirstNativeAd(Home_Activity activity) {
        return activity.firstNativeAd;
    }

    public static j setFirstNativeAd(Home_Activity activity, j nativeAd) {
        activity.firstNativeAd = nativeAd;
        return nativeAd;
    }

    public static void populateNativeAdViewFor(Home_Activity activity, j nativeAd, UnifiedNativeAdView adView) {
        activity.populateNativeAdView(nativeAd, adView);
    }

    /**
     * Returns false at the first permission that is not granted, so for location granted and
     * camera denied, storage is never checked. Below API 23, with a null context, a null array or
     * an empty array, it returns true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    public static j getSecondNativeAd(Home_Activity activity) {
        return activity.secondNativeAd;
    }

    public static j setSecondNativeAd(Home_Activity activity, j nativeAd) {
        activity.secondNativeAd = nativeAd;
        return nativeAd;
    }

    /**
     * super.onBackPressed() is not called, so this activity stays open while Exit_Activity is
     * shown on top. Pressing back there returns here.
     */
    @Override
    public void onBackPressed() {

        Intent it=new Intent(this,Exit_Activity.class);
        startActivity(it);

    }

    @Override
    public void onDestroy() {
        // Only the reference is dropped. The banner gets bannerAd.a() before the framework
        // teardown in super.onDestroy().
        if (interstitialAd != null) {
            interstitialAd = null;
        }
        if (bannerAd != null) {
            bannerAd.a();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();

    }


    @Override
    public void onResume() {
        super.onResume();

    }



    /**
     * Order: the interstitial is made with this activity, given the interstitiel_id string, and
     * given a HomeInterstitialAdListener, then loadAdRequest starts the first load.
     */
    public void setupInterstitialAd() {
        interstitialAd = new h_2(this);
        interstitialAd.a(getResources().getString(R.string.interstitiel_id));
        interstitialAd.a(new HomeInterstitialAdListener(this));
        loadAdRequest();
    }


    /**
     * With no active network, getActiveNetworkInfo() returns null and the result is false.
     * Otherwise all three connection checks must pass.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null &&
                activeNetworkInfo.isConnected() &&
                activeNetworkInfo.isAvailable() &&
                activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Shows a dialog with a WebView of the terms page, handled by TermsWebViewClient. Agree and
     * DisAgree buttons use listeners that hold this activity. It is called only when firstRun was
     * true, after the flag has already been saved as false.
     */
    public void showTermsDialog(){

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Are You Agree with our Terms and Conditions?");
        builder.setIcon(R.drawable.ic_launcher);
        WebView wv = new WebView(this);
        wv.loadUrl("https://terms.example/");
        wv.setWebViewClient(new TermsWebViewClient(this));
        builder.setView(wv);
        builder.setNegativeButton("DisAgree", new TermsDisagreeClickListener(this));
        builder.setPositiveButton("Agree", new TermsAgreeClickListener(this));
        builder.show();

    }


}
