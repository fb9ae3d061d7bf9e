/*
 * Runs a full-screen landscape camera view with a compass overlay that places each catalog
 * satellite from its longitude alone, plus an orbit arc and an optional horizon line. Google Play
 * location services supply the observer's position: onResume submits a settings check, a passing
 * result starts updates, and each fix in onLocationChanged is written to shared preferences, shown
 * as latitude and longitude, and then stops updates. That fix starts a chain of AsyncTasks: a
 * marker task for GPS or manual coordinates adds labels to the overlay, and its onPostExecute
 * launches the orbit task, which adds arc segments and hides the progress bar. A search box
 * filters the loaded catalog into a list, and tapping an entry computes that satellite's azimuth
 * and elevation, stores them in preferences and shows them. Static fields such as overlayView and
 * filteredSatellites are shared between the activity and its inner classes.
 */
package com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.ArShow.main;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.Camera;
import android.location.Location;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import bottombar.BottomBar;
import bottombar.BottomBarClickListener;

import app.compass.CompassView2;

import app.location.LocationSettingsOperation;
import app.location.RemoveLocationUpdatesOperation;
import app.location.RequestLocationUpdatesOperation;

import app.ui.BaseActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.zabe;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.ArShow.main.satChannel.SatchannelMain;

import ads.AdHelper;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;

import arview.CameraPreviewView;
import arview.CancelClickListener;
import arview.DialogDismissRunnable;
import arview.LocationErrorClickListener;
import data.SatelliteInfo;
import arview.ShareClickListener;
import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.R;

import markers.HorizonLine;
import markers.SatelliteLabel;
import markers.SatellitePoint;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Timer;

/**
 * The same instance is registered as connection callback and failure listener in onCreate, passed
 * as the LocationListener in startLocationUpdates and stopLocationUpdates, and handed as the
 * ResultCallback in checkLocationSettings, whose answer arrives in c.
 */
@SuppressLint("InlinedApi")
public class MainActivity_Ar extends BaseActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener, ResultCallback {
    /**
     * allSatellites is the source the search filters: the catalog that each fix loads into
     * SatellitesActivity.satellites. filteredSatellites holds the current matches, and list click
     * positions index into it.
     */
    public static ArrayList allSatellites = SatellitesActivity.satellites;
    /**
     * Set once in onCreate and shared statically with the tasks and listeners below. onPause,
     * onResume and onDestroy dereference it without a null check, so they rely on onCreate getting
     * past the CompassView2 construction. Markers go in through addBubble and are dropped with
     * clearBubbles.
     */
    public static CompassView2 overlayView;
    /**
     * Reassigned to a fresh label for each drawn satellite in updateSatelliteMarkers; the overlay
     * keeps the earlier instances it was given, so only the last one stays reachable through this
     * field.
     */
    public static SatelliteLabel satelliteLabel;
    /**
     * Same pattern as satelliteLabel: updateOrbit creates a new point for every catalog pair,
     * including pairs that are then not added to the overlay.
     */
    public static SatellitePoint satellitePoint;
    public static TextView statusText;
    /**
     * Set to the application context in onCreate; volatile, so a write made there is visible to
     * other threads that read it.
     */
    public static volatile Context appContext;
    /**
     * Order matters: the bottom-bar click handler picks its action by the index into this array,
     * so 0 opens the satellite list screen, 1 the channel screen, 2 enlarges labels and 3 opens
     * preferences.
     */
    public static final int[] iconIds = {R.drawable.ar_satellites, R.drawable.ar_channels, R.drawable.ar_zoom, R.drawable.ar_settings};
    public static ArrayList filteredSatellites = new ArrayList();
    public static ImageView compassImage;
    /**
     * Holds radians, not degrees. updateSatelliteMarkers stores each checked satellite's elevation
     * here before the 5° test, so after a run it reflects the last checked entry even if that one
     * was not drawn.
     */
    public static double lastElevation = 0.0;
    /**
     * Milliseconds the splash layer stays over the AR view; 5000 is five seconds.
     */
    public static int splashDelayMs = 5000;
    /**
     * Opened in onCreate on a named preferences file. It carries newLat and newLong from each fix,
     * manual_lat and manual_long, the autogps and mode_pro switches, display_type, horizon_check,
     * orbit_check and the target's azim_prefs and elev_prefs.
     */
    public SharedPreferences prefs;
    /**
     * Editor for the separate rateus file, used once in onCreate.
     */
    public SharedPreferences.Editor editor;
    public CameraPreviewView cameraView;
    public LinearLayout arrowContainer;
    public FrameLayout rootLayout;
    public LinearLayout leftContainer;
    public LinearLayout barContainer;
    public LinearLayout bottomContainer;
    public LinearLayout listContainer;
    public BottomBar bottomBar;
    public LinearLayout statusContainer;
    public LinearLayout infoContainer;
    public LinearLayout buttonContainer;
    public LinearLayout imageContainer;
    public LinearLayout.LayoutParams matchParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    public LinearLayout searchContainer;
    public ProgressBar progressBar;
    public LinearLayout progressLayout;
    public View dividerH;
    public TextView targetText;
    public EditText searchBox;
    /**
     * Hemisphere letters appended after the degree sign; onLocationChanged sets both from the sign
     * of the current coordinates before the text is shown.
     */
    public String hemisphereNS = "N";
    public String hemisphereEW = "W";
    public ListView satelliteList;
    public TextView azimuthText;
    public TextView elevationText;
    /**
     * English locale with exactly two fraction digits, so values format with a dot whatever the
     * device locale, for example 51.5 as 51.50.
     */
    public NumberFormat numberFormat;
    public TextView latitudeText;
    public TextView longitudeText;
    public View dividerV;
    /**
     * Observer position for the tapped target; TargetClickListener fills both from the GPS or
     * manual preference keys just before computing azimuth and elevation.
     */
    public float latitude;
    public float longitude;
    /**
     * prevSatLongitude and nextSatLongitude hold satellite longitudes in radians. prevDelta and
     * nextDelta hold their offsets from the observer's longitude.
     */
    public double prevSatLongitude;
    public double nextSatLongitude;
    public double prevDelta;
    public double nextDelta;
    /**
     * Five density-independent pixels converted in onCreate and used as top and left padding; at
     * density 2.0 it is 10 px.
     */
    public int paddingPx;
    public LocationSettingsRequest settingsRequest;
    /**
     * Boxed Boolean set to false before any restore in onCreate, so onResume and
     * onSaveInstanceState can unbox it; the result callbacks in startLocationUpdates and
     * stopLocationUpdates switch it.
     */
    public Boolean requestingUpdates;
    /**
     * Client built in onCreate; onStart and onStop bracket its use, and every settings check and
     * update request goes through it.
     */
    public zabe apiClient;
    public LocationRequest locationRequest;
    /**
     * Most recent fix: restored from the saved bundle, filled in onConnected when still null, and
     * replaced by each onLocationChanged call.
     */
    public Location lastLocation;
    public String lastUpdateTime;
    /**
     * Radio button id read from display_type; when it equals the normal button's id labels show
     * satellite names, otherwise they show longitudes.
     */
    public int displayType;
    public int smallPadding;
    /**
     * Flipped by the pause button so repeated taps alternate between pausing and resuming.
     */
    public boolean paused = false;

    public MainActivity_Ar() {
        Timer timer = new Timer();
    }



    /**
     * Azimuth in degrees, 0..360, from the observer's latitude and longitude and the satellite's
     * longitude, all in degrees. Worked: latitude 45 with both longitudes 0 gives ratio 0,
     * azimuth π, so 180 (due south).
     */
    public static double computeAzimuth(MainActivity_Ar mainActivity, float observerLatitude, float observerLongitude, float satelliteLongitude) {
        double latitudeRad = Math.toRadians(observerLatitude);
        // Off the satellite's meridian the ratio sets the turn away from south. Worked: latitude
        // 45, observer longitude 0, satellite longitude 10 gives tan 10° / sin 45° = 0.1763 /
        // 0.7071 = 0.2494, atan about 14.0°, so about 166.0. At latitude 0 the divisor is 0: a
        // satellite to the east gives +Infinity, atan π/2 and azimuth 90.
        double ratio = Math.tan(Math.toRadians(satelliteLongitude) - Math.toRadians(observerLongitude)) / Math.sin(latitudeRad);
        double azimuth = Math.PI - Math.atan(ratio);
        // For southern observers the result is turned by 180°. The same example with a negative
        // latitude gives 0 (due north).
        if (observerLatitude < 0.0d) {
            azimuth -= Math.PI;
        }
        // Only a southern result can fall below zero. Worked: latitude -45 with satellite
        // longitude -10 gives ratio 0.2494, π − 0.2445 − π = −0.2445, plus 2π, about 346.0; with
        // satellite longitude 10 the ratio is −0.2494 and the result stays near 14.0.
        if (azimuth < 0.0d) {
            azimuth += 2 * Math.PI;
        }
        return Math.toDegrees(azimuth);
    }

    /**
     * Elevation in degrees from the same three arguments. The constant 0.1512 must stay identical
     * to the one in updateOrbit and updateSatelliteMarkers, or list values and drawn markers
     * disagree. Worked: latitude 45 at the satellite's longitude gives (0.7071-0.1512)/sqrt(1-0.5) =
     * 0.786, so atan ≈ 38.2°. At latitude 0 at the satellite's longitude the denominator is 0, the
     * quotient is +Infinity and the result is exactly 90.
     */
    public static double computeElevation(MainActivity_Ar mainActivity, float observerLatitude, float observerLongitude, float satelliteLongitude) {
        // A negative numerator gives a negative angle, below the horizon. Worked: latitude 85 at
        // the satellite's longitude gives (0.0872 − 0.1512) / 0.9962 = −0.064, about −3.7°.
        return Math.toDegrees(Math.atan((Math.cos(Math.toRadians(satelliteLongitude) - Math.toRadians(observerLongitude)) * Math.cos(Math.toRadians(observerLatitude)) - 0.15119999647140503d) / Math.sqrt(1.0d - (Math.pow(Math.cos(Math.toRadians(satelliteLongitude) - Math.toRadians(observerLongitude)), 2.0d) * Math.pow(Math.cos(Math.toRadians(observerLatitude)), 2.0d)))));
    }

    /**
     * Receives the settings-check result that checkLocationSettings requests. A status code of 0
     * is the one path here that starts location updates; 6 logs and calls P on the status with
     * this activity and request code 1, 8502 only logs, and any other value returns with no
     * action.
     */
    @Override
    public final void c(Result result) {
        Status status = ((LocationSettingsResult) result).c;
        int statusCode = status.d;
        if (statusCode != 0) {
            if (statusCode == 6) {
                Log.i("MainActivity", "Location settings are not satisfied. Show the user a dialog toupgrade location settings ");
                try {
                    status.P(this, 1);
                    return;
                } catch (IntentSender.SendIntentException unused) {
                    // A failed send is only logged; updates stay off until the next onResume runs
                    // the settings check again.
                    Log.i("MainActivity", "PendingIntent unable to execute request.");
                    return;
                }
            }
            if (statusCode != 8502) {
                return;
            }
            Log.i("MainActivity", "Location settings are inadequate, and cannot be fixed here. Dialog not created.");
            return;
        }
        Log.i("MainActivity", "All location settings are satisfied.");
        startLocationUpdates();
    }

    /**
     * The ad helper is called before finish, while this activity is still alive.
     */
    @Override
    public final void exit() {
        AdHelper.onExit(this);
        finish();
    }

    /**
     * Draws the orbit arc as segments between neighbouring catalog entries. Each pass pairs entry
     * i with entry i−1, computes elevation and azimuth for both ends, and adds the segment when
     * the earlier end stands at least 3° up and the azimuth test passes. It runs from
     * OrbitUpdateTask on a worker thread, hence postInvalidate at the end. The catalog must hold
     * at least 157 entries.
     */
    public final void updateOrbit(double observerLatitude, double observerLongitude) {
        ArrayList arrayList = SatellitesActivity.satellites;
        SharedPreferences sharedPreferences = getSharedPreferences("pref", Context.MODE_PRIVATE);
        double latitudeRad = Math.toRadians(observerLatitude);
        double longitudeRad = Math.toRadians(observerLongitude);
        int i = 0;
        while (true) {
            SatelliteInfo[] satelliteInfoArr = SatelliteInfo.catalog;
            // 157 is hard-coded here and in updateSatelliteMarkers; both loops and the wrap index
            // 156 have to change together with the catalog size.
            if (i >= 157) {
                overlayView.postInvalidate();
                return;
            }
            // Entry 0 pairs with the last entry, closing the arc into a ring; every other entry
            // pairs with the one before it.
            if (i > 0) {
                satellitePoint = new SatellitePoint(getApplicationContext());
                this.prevSatLongitude = Math.toRadians(satelliteInfoArr[i - 1].longitude);
                this.nextSatLongitude = Math.toRadians(satelliteInfoArr[i].longitude);
            } else {
                satellitePoint = new SatellitePoint(getApplicationContext());
                this.prevSatLongitude = Math.toRadians(satelliteInfoArr[156].longitude);
                this.nextSatLongitude = Math.toRadians(satelliteInfoArr[0].longitude);
            }
            this.prevDelta = this.prevSatLongitude - longitudeRad;
            this.nextDelta = this.nextSatLongitude - longitudeRad;
            // Same elevation formula as computeElevation, kept in radians. nextElevation is stored
            // as it is, so a segment can end below the 3° cutoff.
            double prevElevation = Math.atan(((Math.cos(this.prevDelta) * Math.cos(latitudeRad)) - 0.15119999647140503d) / Math.sqrt(1.0d - (Math.pow(Math.cos(this.prevDelta), 2.0d) * Math.pow(Math.cos(latitudeRad), 2.0d))));
            double nextElevation = Math.atan(((Math.cos(this.nextDelta) * Math.cos(latitudeRad)) - 0.15119999647140503d) / Math.sqrt(1.0d - (Math.pow(Math.cos(this.nextDelta), 2.0d) * Math.pow(Math.cos(latitudeRad), 2.0d))));
            if (Math.toDegrees(prevElevation) >= 3.0d) {
                // sin 0 is 0 and cos 0 is 1, so prevCosArc and nextCosArc reduce to
                // cos(latitude)·cos(longitude difference), the cosine of the angular distance to
                // the equator point at the satellite's longitude.
                double prevSinProduct = Math.sin(latitudeRad) * Math.sin(0.0d);
                double prevCosArc = Math.cos(latitudeRad) * Math.cos(0.0d) * Math.cos(this.prevSatLongitude - longitudeRad) + prevSinProduct;
                double nextSinProduct = Math.sin(latitudeRad) * Math.sin(0.0d);
                double nextCosArc = Math.cos(latitudeRad) * Math.cos(0.0d) * Math.cos(this.nextSatLongitude - longitudeRad) + nextSinProduct;
                // asin returns −90..90, so the quadrant is fixed below. Worked: latitude 45,
                // difference 10°: cosArc 0.6964, arc 45.9°, sine 0.7177, 0.1736 / 0.7177 = 0.2419,
                // asin about 14.0. On the equator at the same longitude the arc is 0 and the
                // quotient 0/0 is NaN.
                double asin = Math.asin((Math.sin(this.prevSatLongitude - longitudeRad) * Math.cos(0.0d)) / Math.sin(Math.acos(prevCosArc)));
                double asin2 = Math.asin((Math.sin(this.nextSatLongitude - longitudeRad) * Math.cos(0.0d)) / Math.sin(Math.acos(nextCosArc)));
                double prevAzimuth = Math.toDegrees(asin);
                double nextAzimuth = Math.toDegrees(asin2);
                // The outer test fails only for a southern observer with the satellite to the
                // east, who keeps the asin angle, for example 14.0. A northern observer at a
                // different longitude gets 180 minus it, 14.0 becoming about 166.0 as in
                // computeAzimuth; a southern observer with the satellite to the west adds 360,
                // −14.0 becoming 346.0.
                if (0.0d <= latitudeRad || this.prevSatLongitude <= longitudeRad) {
                    if ((0.0d < latitudeRad && this.prevSatLongitude < longitudeRad) || (0.0d < latitudeRad && this.prevSatLongitude > longitudeRad)) {
                        prevAzimuth = 180.0d - prevAzimuth;
                    } else if (0.0d > latitudeRad && this.prevSatLongitude < longitudeRad) {
                        prevAzimuth += 360.0d;
                    }
                }
                // Same quadrant rules for the later end of the segment.
                if (0.0d <= latitudeRad || this.nextSatLongitude <= longitudeRad) {
                    if ((0.0d < latitudeRad && this.nextSatLongitude < longitudeRad) || (0.0d < latitudeRad && this.nextSatLongitude > longitudeRad)) {
                        nextAzimuth = 180.0d - nextAzimuth;
                    } else if (0.0d > latitudeRad && this.nextSatLongitude < longitudeRad) {
                        nextAzimuth += 360.0d;
                    }
                }
                satellitePoint.azimuthPrev = (float) prevAzimuth;
                satellitePoint.azimuthNext = (float) nextAzimuth;
                satellitePoint.elevationPrev = (float) Math.toDegrees(prevElevation);
                satellitePoint.elevationNext = (float) Math.toDegrees(nextElevation);
                // A segment is kept unless the earlier end's azimuth exceeds the later one's by
                // 200° or more: ends at 350 and 10 give 340 and are dropped, while 10 and 350 give
                // −340 and are kept.
                if (prevAzimuth - nextAzimuth < 200.0d) {
                    overlayView.addBubble(satellitePoint);
                }
            }
            i++;
        }
    }

    /**
     * Fills lastLocation only while it is still null, so a location restored from the saved bundle
     * is kept, and stamps the time in the default time format.
     */
    @Override
    public final void onConnected(Bundle bundle) {
        Log.i("Connected to GoogleApiClient", "Connected to GoogleApiClient");
        if (this.lastLocation == null) {
            this.lastLocation = LocationServices.b.a(this.apiClient);
            this.lastUpdateTime = DateFormat.getTimeInstance().format(new Date());
        }
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        Log.i("Connection failed", "Connection failed: ConnectionResult.getErrorCode() = " + connectionResult.d);
    }

    /**
     * Window features are requested first because requestWindowFeature has to come before
     * setContentView. Views are built in two passes: the bottom bar inside one try whose
     * exceptions are discarded, then everything else inside a second try that prints and
     * continues, with super.onCreate called inside it. onPause, onResume and onDestroy rely on
     * overlayView from that second pass.
     */
    @Override
    @SuppressLint("WrongConstant")
    public final void onCreate(Bundle bundle) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Defaults come before the restore so the fields hold values even without a saved bundle.
        this.requestingUpdates = false;
        this.lastUpdateTime = "";
        // These keys have to match the ones written in onSaveInstanceState.
        if (bundle != null) {
            if (bundle.keySet().contains("requesting-location-updates")) {
                this.requestingUpdates = Boolean.valueOf(bundle.getBoolean("requesting-location-updates"));
            }
            if (bundle.keySet().contains("location")) {
                this.lastLocation = bundle.getParcelable("location");
            }
            if (bundle.keySet().contains("last-updated-time-string")) {
                this.lastUpdateTime = bundle.getString("last-updated-time-string");
            }
        }
        synchronized (this) {
            Log.i("GoogleApiClient", "Building GoogleApiClient");
            // The client built here is the one used through onStart and onStop and by every
            // location call below.
            GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
            builder.b(this);
            builder.m.add(this);
            builder.a(LocationServices.a);
            this.apiClient = (zabe) builder.c();
        }
        this.locationRequest = new LocationRequest();
        this.locationRequest.Q(10000L);
        this.locationRequest.P(5000L);
        this.locationRequest.R(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // buildLocationSettings adds locationRequest only when it is non-null, so the request has
        // to be created first.
        buildLocationSettings();
        this.editor = getSharedPreferences("rateus", Context.MODE_PRIVATE).edit();
        // rated is reset to false on each creation of this activity.
        this.editor.putBoolean("rated", false);
        this.editor.commit();
        this.progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyle);
        this.progressBar.getIndeterminateDrawable().setColorFilter(Color.RED, PorterDuff.Mode.SRC_IN);
        this.listContainer = new LinearLayout(this);
        this.searchContainer = new LinearLayout(this);
        this.searchBox = new EditText(this);
        this.searchBox.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        this.progressLayout = new LinearLayout(this);
        this.leftContainer = new LinearLayout(this);
        this.imageContainer = new LinearLayout(this);
        this.arrowContainer = new LinearLayout(this);
        this.bottomContainer = new LinearLayout(this);
        this.infoContainer = new LinearLayout(this);
        this.barContainer = new LinearLayout(this);
        this.statusContainer = new LinearLayout(this);
        this.buttonContainer = new LinearLayout(this);
        this.satelliteList = new ListView(this);
        this.satelliteList.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.numberFormat = NumberFormat.getInstance(Locale.ENGLISH);
        this.numberFormat.setMinimumFractionDigits(2);
        this.numberFormat.setMaximumFractionDigits(2);
        this.prefs = getSharedPreferences("com.example.android.location.SHARED_PREFERENCES", Context.MODE_PRIVATE);
        this.prefs.edit();
        // autogps is forced to true and mode_pro to false on each creation, so the GPS branch in
        // onLocationChanged and the progress bar in onResume apply unless those values change
        // later.
        this.prefs.edit().putBoolean("autogps", true).commit();
        this.prefs.edit().putBoolean("mode_pro", false).commit();
        this.displayType = this.prefs.getInt("display_type", R.id.normal_radioButton);
        this.rootLayout = new FrameLayout(getApplicationContext());
        this.rootLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        try {
            this.bottomBar = new BottomBar(this);
            // Four buttons, one per entry in iconIds; index is copied into a final local so each
            // listener keeps its own value.
            for (int i = 0; i < 4; i++) {
                final ImageView imageView = new ImageView(this);
                imageView.setImageResource(iconIds[i]);
                BottomBar bar = this.bottomBar;
                final int index = i;
                View.OnClickListener iconClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int paramIconIndex = index;
                        // Dispatch by index: 0 satellite screen, 1 channel screen, 2 enlarges
                        // labels, 3 preferences; any other value does nothing.
                        if (paramIconIndex != 0) {
                            if (paramIconIndex != 1) {
                                if (paramIconIndex == 2) {
                                    // Each tap adds 20 to the shared label size, with no upper
                                    // limit in this code, then redraws the overlay.
                                    SatelliteLabel.labelSize = SatelliteLabel.labelSize + 20;
                                    MainActivity_Ar.overlayView.invalidate();
                                    return;
                                } else if (paramIconIndex != 3) {
                                    return;
                                }

                                Intent intent = new Intent(MainActivity_Ar.this, PreferenceActivity.class);
                                MainActivity_Ar.this.startActivity(intent);
                                return;
                            }

                            Intent intent = new Intent(MainActivity_Ar.this, SatchannelMain.class);
                            MainActivity_Ar.this.startActivity(intent);
                        } else {
                            Intent intent = new Intent(MainActivity_Ar.this, SatellitesActivity.class);
                            MainActivity_Ar.this.startActivity(intent);
                        }
                    }
                };
                bar.buttons.addView(imageView);
                // The image view gets a BottomBarClickListener built from the bar and the dispatch
                // listener above.
                imageView.setOnClickListener(new BottomBarClickListener(bar, iconClickListener));
            }
        } catch (Exception e) {
        }

        try {
            // Requested before super.onCreate and before setContentView further down.
            requestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
            super.onCreate(bundle);
            appContext = getApplicationContext();
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            // 5 dp to pixels; at density 2.0 this is 10 px, and the 20 dp bottom padding below
            // becomes 40 px.
            this.paddingPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0f, getResources().getDisplayMetrics());
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30.0f, getResources().getDisplayMetrics());
            this.smallPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0f, getResources().getDisplayMetrics());
            int bottomPaddingPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0f, getResources().getDisplayMetrics());
            this.overlayView = new CompassView2(this);
            this.cameraView = new CameraPreviewView(getApplicationContext());
            Display defaultDisplay = getWindowManager().getDefaultDisplay();
            int width = defaultDisplay.getWidth();
            int height = defaultDisplay.getHeight();
            // The overlay scales receive the screen height and width in pixels, in that order.
            CompassView2.screenScale = getBaseContext().getResources().getDisplayMetrics().heightPixels;
            CompassView2.azimuthScale = getBaseContext().getResources().getDisplayMetrics().widthPixels;
            // FrameLayout draws children in the order they are added, so the overlay is painted
            // over the camera preview.
            this.rootLayout.addView(this.cameraView, width, height);
            this.rootLayout.addView(overlayView, width, height);
            float density = getApplicationContext().getResources().getDisplayMetrics().density;
            // Adding 0.5f rounds to the nearest pixel. At density 2.0, the thickness is 4 px (2dp)
            // and the length 60 px (30dp). The two dividers use them as width and height in
            // swapped order.
            int dividerThicknessPx = (int) ((2.0f * density) + 0.5f);
            int dividerLengthPx = (int) ((30.0f * density) + 0.5f);
            // This one LayoutParams object is then shared by the bottom bar, search container,
            // info container, list container and splash image, so any change to it reaches all of
            // them.
            this.matchParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            this.bottomBar.setPadding(4, 0, 0, 4);
            this.bottomBar.setGravity(Gravity.BOTTOM);
            this.bottomBar.setBackgroundColor(Color.TRANSPARENT);
            this.listContainer.setGravity(Gravity.TOP | Gravity.RIGHT);
            this.listContainer.setOrientation(LinearLayout.VERTICAL);
            this.progressLayout.setGravity(Gravity.CENTER);
            this.leftContainer.setGravity(Gravity.CENTER);
            this.imageContainer.setGravity(Gravity.CENTER);
            this.arrowContainer.setGravity(Gravity.CENTER);
            this.searchContainer.setGravity(Gravity.LEFT);
            this.infoContainer.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            this.infoContainer.setOrientation(LinearLayout.VERTICAL);
            this.barContainer.setGravity(Gravity.BOTTOM);
            this.dividerH = new View(this);
            this.dividerV = new View(this);
            this.satelliteList.setOnItemClickListener(new TargetClickListener());
            this.searchBox.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP);
            this.searchBox.setTextColor(Color.WHITE);
            this.searchBox.setHintTextColor(Color.WHITE);
            this.searchBox.setHint("Search a satellite");
            this.searchBox.addTextChangedListener(new SearchTextWatcher());
            Display screenDisplay = ((WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            Point point = new Point();
            screenDisplay.getSize(point);
            int screenWidth = point.x;
            compassImage = new ImageView(this);
            compassImage.setBackgroundResource(R.drawable.ar_compass);
            this.targetText = new TextView(this);
            this.azimuthText = new TextView(this);
            this.elevationText = new TextView(this);
            // The target lines start hidden; TargetClickListener changes their text but not their
            // visibility.
            this.targetText.setVisibility(View.GONE);
            this.azimuthText.setVisibility(View.GONE);
            this.elevationText.setVisibility(View.GONE);
            this.latitudeText = new TextView(this);
            this.longitudeText = new TextView(this);
            new ImageView(this);
            new ImageView(this);
            statusText = new TextView(this);
            new TextView(this);
            this.latitudeText.setTextColor(getColor(R.color.ar_text));
            this.latitudeText.setPadding(0, this.paddingPx, 0, this.smallPadding);
            this.longitudeText.setTextColor(getColor(R.color.ar_text));
            this.targetText.setText("  Target Satellite : None");
            this.targetText.setPadding(0, this.paddingPx, 0, this.smallPadding);
            this.targetText.setTextColor(getColor(R.color.ar_text));
            this.azimuthText.setText("  Target Azimuth : None");
            this.azimuthText.setPadding(0, this.paddingPx, 0, this.smallPadding);
            this.azimuthText.setTextColor(getColor(R.color.ar_text));
            this.elevationText.setText("  Target Elevation : None");
            this.elevationText.setPadding(0, this.paddingPx, 0, this.smallPadding);
            this.elevationText.setTextColor(getColor(R.color.ar_text));
            this.latitudeText.setText("  Latitude : Loading...");
            this.longitudeText.setText("  Longitude : Loading...");
            this.longitudeText.setPadding(0, this.paddingPx, 0, this.smallPadding);
            statusText.setTextColor(Color.WHITE);
            statusText.setBackgroundColor(989855744);
            statusText.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            statusText.setGravity(Gravity.CENTER_HORIZONTAL);
            View buttonLayout = LayoutInflater.from(this).inflate(R.layout.ar_buttons, null);
            ImageView btnPause = buttonLayout.findViewById(R.id.ar_pause);
            ImageView btnScreenshot = buttonLayout.findViewById(R.id.ar_snapshot);
            // Snapshot: copies the root layout's drawing cache into a bitmap, writes it as a
            // quality-100 JPEG into a folder on external storage under a name built from the
            // current time, then plays a shutter sound and shows the picture in a dialog.
            btnScreenshot.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    MainActivity_Ar activity = MainActivity_Ar.this;
                    FrameLayout rootLayout = activity.rootLayout;
                    rootLayout.setDrawingCacheEnabled(true);
                    // createBitmap copies the cache before it is switched off, because disabling
                    // the drawing cache discards it.
                    Bitmap frameBitmap = Bitmap.createBitmap(rootLayout.getDrawingCache());
                    rootLayout.setDrawingCacheEnabled(false);

                    String root = Environment.getExternalStorageDirectory().getAbsolutePath() + "/PhysicsSketchpad";
                    File fileDir = new File(root);
                    if (!fileDir.exists()) {
                        fileDir.mkdirs();
                    }
                    File imageFile = new File(fileDir, "sketchpad" + System.currentTimeMillis() + ".JPEG");
                    // The stream closes on both paths; a write failure returns before the sound
                    // and the dialog.
                    try (FileOutputStream fos = new FileOutputStream(imageFile)) {
                        frameBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        fos.flush();
                    } catch (IOException e) {
                        e.printStackTrace();
                        return;
                    }
                    MediaPlayer shutter = MediaPlayer.create(activity,
                            R.raw.shutter);
                    // The player releases itself once the sound finishes.
                    shutter.setOnCompletionListener(MediaPlayer::release);
                    shutter.start();
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity,
                            R.style.SnapshotDialog);
                    View snapshotView = LayoutInflater.from(activity)
                            .inflate(R.layout.snapshot_dialog, null);
                    ImageView snapshotImageView = snapshotView.findViewById(
                            R.id.snapshot_image);
                    snapshotImageView.setImageBitmap(frameBitmap);
                    alertDialogBuilder.setView(snapshotView);
                    alertDialogBuilder.setNegativeButton("Share", new ShareClickListener(activity));
                    alertDialogBuilder.setPositiveButton("cancel", new CancelClickListener());
                    final AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                    // The dialog is handed to a DialogDismissRunnable posted on this thread's
                    // Handler 3500 ms later.
                    new Handler().postDelayed(new DialogDismissRunnable(alertDialog), 3500L);

                }
            });
            // Pause calls the lifecycle methods directly: onPause unregisters the sensors and
            // stops location updates, onResume re-registers them and runs the settings check
            // again. The flag flips after each call.
            btnPause.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    if (!MainActivity_Ar.this.paused) {
                        MainActivity_Ar.this.onPause();
                        MainActivity_Ar.this.paused = true;
                        return;
                    }
                    MainActivity_Ar.this.onResume();
                    MainActivity_Ar.this.paused = false;
                }
            });
            this.bottomBar.setLayoutParams(this.matchParams);
            this.dividerH.setVisibility(View.GONE);
            this.dividerV.setVisibility(View.GONE);
            this.dividerH.setBackgroundColor(-1368742);
            this.dividerV.setBackgroundColor(-1368742);
            this.dividerH.setLayoutParams(new LinearLayout.LayoutParams(dividerThicknessPx, dividerLengthPx));
            this.dividerV.setLayoutParams(new LinearLayout.LayoutParams(dividerLengthPx, dividerThicknessPx));
            this.progressLayout.addView(this.progressBar);
            this.leftContainer.addView(this.dividerH);
            this.imageContainer.addView(compassImage);
            this.arrowContainer.addView(this.dividerV);
            this.infoContainer.addView(this.latitudeText);
            this.infoContainer.addView(this.longitudeText);
            this.buttonContainer.addView(buttonLayout);
            this.buttonContainer.setGravity(400);
            this.searchContainer.setLayoutParams(this.matchParams);
            this.infoContainer.addView(this.searchContainer);
            this.infoContainer.addView(this.targetText);
            this.infoContainer.addView(this.azimuthText);
            this.infoContainer.addView(this.elevationText);
            this.barContainer.addView(this.bottomBar);
            this.statusContainer.addView(statusText);
            this.statusContainer.setGravity(Gravity.BOTTOM);
            this.infoContainer.setOrientation(LinearLayout.VERTICAL);
            this.infoContainer.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            this.infoContainer.setPadding(this.paddingPx, 0, 0, bottomPaddingPx);
            this.infoContainer.setLayoutParams(this.matchParams);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.bottomMargin = 0;
            layoutParams.gravity = Gravity.BOTTOM;
            this.listContainer.setLayoutParams(this.matchParams);
            // Left padding of 70% of the width pushes the search list into the right 30%; on a
            // 1920 px wide display that is 1344 px. The top padding is a raw 105 px.
            this.listContainer.setPadding((int) (screenWidth * 0.7f), 105, 0, bottomPaddingPx);
            this.listContainer.addView(this.searchBox);
            this.listContainer.addView(this.satelliteList);
            this.listContainer.setVisibility(View.GONE);
            // The addView order sets stacking: later children draw above earlier ones, and the
            // splash layer added last covers all of them.
            this.rootLayout.addView(this.progressLayout);
            this.rootLayout.addView(this.listContainer);
            this.rootLayout.addView(this.bottomContainer);
            this.rootLayout.addView(this.infoContainer);
            this.rootLayout.addView(this.barContainer);
            this.rootLayout.addView(this.statusContainer);
            this.rootLayout.addView(this.imageContainer);
            this.rootLayout.addView(this.buttonContainer);
            // Splash layer shown over the AR view until the runnable below removes it after
            // splashDelayMs.
            final LinearLayout splashLayout = new LinearLayout(this);
            splashLayout.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams2.weight = 1.0f;
            layoutParams2.gravity = Gravity.CENTER;
            ImageView splashImage = new ImageView(this);
            splashImage.setLayoutParams(this.matchParams);
            // splashImage has no drawable set, so getDrawable returns null and the start call
            // below is skipped.
            AnimationDrawable animationDrawable = (AnimationDrawable) splashImage.getDrawable();
            splashLayout.addView(splashImage);
            this.rootLayout.addView(splashLayout);
            setContentView(this.rootLayout);
            if (animationDrawable != null) {
                animationDrawable.start();
            }
            int splashDelay = splashDelayMs;
            Handler handler = new Handler();
            Runnable removeSplash = new Runnable() {
                @Override
                public final void run() {
                    MainActivity_Ar.this.rootLayout.removeView(splashLayout);
                }
            };
            handler.postAtTime(removeSplash, System.currentTimeMillis() + splashDelay);
            // removeSplash takes splashLayout off the root after splashDelayMs, on the thread that
            // owns this Handler.
            handler.postDelayed(removeSplash, splashDelay);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        ArrayList arrayList = SatellitesActivity.satellites;
        getSharedPreferences("pref", Context.MODE_PRIVATE);
    }

    /**
     * super.onDestroy runs first; the static camera held by CameraPreviewView is released only
     * when non-null, and the overlay stops listening to sensors.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        Camera camera = CameraPreviewView.camera;
        if (camera != null) {
            camera.release();
        }
        overlayView.sensorManager.unregisterListener(overlayView);
        Log.i("onDestroy", "onDestroy");
    }

    /**
     * Handles each fix: saves it as newLat and newLong, reloads the satellite catalog, updates the
     * latitude and longitude lines from the GPS or manual values according to autogps, starts the
     * matching marker task unless mode_pro is set, then stops updates, so one fix is taken per
     * start of updates. Any exception is printed and the rest of the handler is skipped.
     */
    @Override
    public final void onLocationChanged(Location location) {
        try {
            this.lastLocation = location;
            this.lastUpdateTime = DateFormat.getTimeInstance().format(new Date());
            this.numberFormat = NumberFormat.getInstance(Locale.ENGLISH);
            this.numberFormat.setMinimumFractionDigits(2);
            this.numberFormat.setMaximumFractionDigits(2);
            float latitude = (float) this.lastLocation.getLatitude();
            float longitude = (float) this.lastLocation.getLongitude();
            // commit writes synchronously, so the marker tasks started below read these values
            // back.
            this.prefs.edit().putFloat("newLat", latitude).commit();
            this.prefs.edit().putFloat("newLong", longitude).commit();
            // This first letter choice is overwritten in both branches below before any text is
            // shown.
            if (this.prefs.getFloat("newLat", 0.0f) >= 0.0f || this.prefs.getFloat("manual_lat", 0.0f) >= 0.0f) {
                this.hemisphereNS = "N";
            } else {
                this.hemisphereNS = "S";
            }
            Math.abs(latitude);
            if (longitude >= 0.0f) {
                this.hemisphereEW = "E";
            } else {
                this.hemisphereEW = "W";
            }
            Math.abs(longitude);
            // The adapter's static prefs field is pointed at the pref file, which also holds the
            // check keys read by updateSatelliteMarkers.
            SatelliteAdapter.prefs = getSharedPreferences("pref", Context.MODE_PRIVATE);
            // Markers are cleared and both catalog lists emptied before loadSatellites refills
            // them. allSatellites refers to the same list object as SatellitesActivity.satellites,
            // so the search sees the reloaded catalog as long as that field keeps the same object.
            overlayView.clearBubbles();
            SatellitesActivity.satellites.clear();
            SatellitesActivity.filteredSatellites.clear();
            SatellitesActivity.loadSatellites();
            if (this.prefs.getBoolean("autogps", true)) {
                if (this.prefs.getFloat("newLat", 0.0f) >= 0.0f) {
                    this.hemisphereNS = "N";
                    // (char) 176 is the degree sign. Worked: latitude −33.87 prints 33.87 after
                    // the latitude label, followed by °S, since the absolute value is formatted
                    // and the letter carries the sign.
                    this.latitudeText.setText(getString(R.string.latitude) + this.numberFormat.format(Math.abs(latitude)) + (char) 176 + this.hemisphereNS);
                } else {
                    this.hemisphereNS = "S";
                    this.latitudeText.setText(getString(R.string.latitude) + this.numberFormat.format(Math.abs(latitude)) + (char) 176 + this.hemisphereNS);
                }
                if (this.prefs.getFloat("newLong", 0.0f) >= 0.0f) {
                    this.hemisphereEW = "E";
                    this.longitudeText.setText(getString(R.string.longitude) + this.numberFormat.format(Math.abs(longitude)) + (char) 176 + this.hemisphereEW);
                } else {
                    this.hemisphereEW = "W";
                    this.longitudeText.setText(getString(R.string.longitude) + this.numberFormat.format(Math.abs(longitude)) + (char) 176 + this.hemisphereEW);
                }
                // With mode_pro set no marker task runs, so the overlay cleared above stays empty
                // for this fix and this chain does not hide the progress bar.
                if (this.prefs.getBoolean("mode_pro", false)) {
                } else {
                    // GpsHorizonTask adds the labels and, unless the fix is exactly (0, 0), its
                    // onPostExecute starts OrbitUpdateTask.
                    new GpsHorizonTask().execute(new String[0]);
                }
            } else {
                if (this.prefs.getFloat("manual_lat", 0.0f) >= 0.0f) {
                    this.hemisphereNS = "N";
                    this.latitudeText.setText(getString(R.string.latitude) + this.numberFormat.format(this.prefs.getFloat("manual_lat", 0.0f)) + (char) 176 + this.hemisphereNS);
                } else {
                    this.hemisphereNS = "S";
                    // Manual values are negated instead of passed through abs; −12.5 prints as
                    // 12.50°S.
                    this.latitudeText.setText(getString(R.string.latitude) + this.numberFormat.format(-this.prefs.getFloat("manual_lat", 0.0f)) + (char) 176 + this.hemisphereNS);
                }
                if (this.prefs.getFloat("manual_long", 0.0f) >= 0.0f) {
                    this.hemisphereEW = "E";
                    this.longitudeText.setText(getString(R.string.longitude) + this.numberFormat.format(this.prefs.getFloat("manual_long", 0.0f)) + (char) 176 + this.hemisphereEW);
                } else {
                    this.hemisphereEW = "W";
                    this.longitudeText.setText(getString(R.string.longitude) + this.numberFormat.format(-this.prefs.getFloat("manual_long", 0.0f)) + (char) 176 + this.hemisphereEW);
                }
                if (!this.prefs.getBoolean("mode_pro", false)) {
                    // ManualHorizonTask does no coordinate check before it chains to
                    // OrbitUpdateTask.
                    new ManualHorizonTask().execute(new String[0]);
                }
            }
            // Updates stop after the handled fix; onResume starts the cycle again through the
            // settings check.
            stopLocationUpdates();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Home leaves through exit so the ad helper runs; the channel and satellite items finish this
     * activity before opening the next screen, while the signal item keeps it on the back stack.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                exit();
                return true;
            case R.id.menu_signal:
                startActivity(new Intent(this, SignalActivity.class));
                return true;
            case R.id.menu_channels:
                finish();
                startActivity(new Intent(this, SatchannelMain.class));
                return true;
            case R.id.menu_satellites:
                finish();
                startActivity(new Intent(this, SatellitesActivity.class));
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    /**
     * Sensors are unregistered first. Stopping updates runs only when n() on the client is true,
     * and any exception there is swallowed so super.onPause is still reached.
     */
    @Override
    public final void onPause() {
        Log.i("onPause", "onPause");
        overlayView.sensorManager.unregisterListener(overlayView);
        try {
            if (this.apiClient.n()) {
                stopLocationUpdates();
            }
        } catch (Exception unused) {
        }
        super.onPause();
    }

    /**
     * Each resume submits a fresh settings check, whose passing result starts updates through c.
     * display_type is reread, so a changed value applies to labels built after the next fix.
     */
    @Override
    @SuppressLint("WrongConstant")
    public final void onResume() {
        checkLocationSettings();
        Log.i("onResume", "onResume");
        overlayView.registerSensors();
        this.dividerH.setVisibility(View.GONE);
        this.dividerV.setVisibility(View.GONE);
        if (this.prefs.getBoolean("mode_pro", false)) {
        } else {
            this.progressBar.setVisibility(View.VISIBLE);
        }
        this.displayType = this.prefs.getInt("display_type", R.id.normal_radioButton);
        super.onResume();
        // Updates are also restarted here when the flag says they were running before.
        if (this.apiClient.n()) {
            if (this.requestingUpdates.booleanValue()) {
                startLocationUpdates();
            }
        }
    }

    /**
     * Keys mirror the ones onCreate restores.
     */
    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        bundle.putBoolean("requesting-location-updates", this.requestingUpdates.booleanValue());
        bundle.putParcelable("location", this.lastLocation);
        bundle.putString("last-updated-time-string", this.lastUpdateTime);
        super.onSaveInstanceState(bundle);
    }

    /**
     * c() is called on the client before super.onStart, and e() after super.onStop in onStop, so
     * the two calls pair up over the visible lifetime.
     */
    @Override
    public final void onStart() {
        this.apiClient.c();
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
        this.apiClient.e();
    }

    /**
     * Adds the horizon line when horizon_check is on (default true), then one label per catalog
     * entry whose check key in the pref file is true and whose elevation is at least 5°. Runs on a
     * worker thread from the marker tasks, so it ends with postInvalidate.
     */
    public final void updateSatelliteMarkers(double observerLatitude, double observerLongitude) {
        ArrayList arrayList = SatellitesActivity.satellites;
        SharedPreferences sharedPreferences = getSharedPreferences("pref", Context.MODE_PRIVATE);
        if (this.prefs.getBoolean("horizon_check", true)) {
            overlayView.addBubble(new HorizonLine(getApplicationContext()));
        }
        double latitudeRad = Math.toRadians(observerLatitude);
        double longitudeRad = Math.toRadians(observerLongitude);
        for (int i = 0; i < 157; i++) {
            // Keys run from check0 to check156, each defaulting to false; with none set only the
            // horizon line is added.
            if (sharedPreferences.getBoolean("check" + i, false)) {
                satelliteLabel = new SatelliteLabel(getApplicationContext());
                double satelliteLongitudeRad = Math.toRadians(SatelliteInfo.catalog[i].longitude);
                double deltaLongitude = satelliteLongitudeRad - longitudeRad;
                double numerator = (Math.cos(deltaLongitude) * Math.cos(latitudeRad)) - 0.15119999647140503d;
                double radicand = 1.0d - (Math.pow(Math.cos(deltaLongitude), 2.0d) * Math.pow(Math.cos(latitudeRad), 2.0d));
                double elevation = Math.atan(numerator / Math.sqrt(radicand));
                lastElevation = elevation;
                // The cutoff is 5° here against 3° in updateOrbit, so the arc can appear where no
                // label does.
                if (Math.toDegrees(elevation) >= 5.0d) {
                    try {
                        // Same sine-rule azimuth and quadrant rules as updateOrbit; the
                        // surrounding try keeps one failing entry from stopping the rest.
                        double sinAzimuth = (Math.sin(deltaLongitude) * Math.cos(0.0d)) / Math.sin(Math.acos((Math.cos(latitudeRad) * Math.cos(deltaLongitude) * Math.cos(0.0d)) + (Math.sin(latitudeRad) * Math.sin(0.0d))));
                        Log.i("eeeeeeeeeeeeee", new StringBuilder(String.valueOf(Math.toDegrees(Math.asin(sinAzimuth)))).toString());
                        double azimuth = Math.toDegrees(Math.asin(sinAzimuth));
                        if (0.0d <= latitudeRad || satelliteLongitudeRad <= longitudeRad) {
                            if ((0.0d < latitudeRad && satelliteLongitudeRad < longitudeRad) || (0.0d < latitudeRad && satelliteLongitudeRad > longitudeRad)) {
                                azimuth = 180.0d - azimuth;
                            } else if (0.0d > latitudeRad && satelliteLongitudeRad < longitudeRad) {
                                azimuth += 360.0d;
                            }
                        }
                        satelliteLabel.azimuth = (float) azimuth;
                        // lastElevation was set from this entry's elevation above, so this is its
                        // value in degrees.
                        satelliteLabel.elevation = (float) Math.toDegrees(lastElevation);
                        try {
                            // A failed decode is printed and the label is still added, with
                            // whatever icon it already holds.
                            satelliteLabel.icon = BitmapFactory.decodeResource(getResources(), R.drawable.ar_label_icon);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (displayType == R.id.normal_radioButton) {
                            satelliteLabel.label = SatelliteInfo.catalog[i].name;
                        } else if (SatelliteInfo.catalog[i].longitude < 0.0f) {
                            satelliteLabel.label = new StringBuilder(String.valueOf(Math.abs(SatelliteInfo.catalog[i].longitude))).append("° W").toString();
                        } else {
                            satelliteLabel.label = new StringBuilder(String.valueOf(Math.abs(SatelliteInfo.catalog[i].longitude))).append("° E").toString();
                        }
                        overlayView.addBubble(satelliteLabel);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }
        }
        overlayView.postInvalidate();
    }

    /**
     * Has to run after locationRequest exists; the settingsRequest built here is what
     * checkLocationSettings submits on each resume.
     */
    public final void buildLocationSettings() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        LocationRequest locationRequest = this.locationRequest;
        if (locationRequest != null) {
            builder.a.add(locationRequest);
        }
        builder.b = true;
        this.settingsRequest = new LocationSettingsRequest(builder.a, builder.b, false);
    }

    /**
     * Submits settingsRequest through the client and registers this activity as the callback, so
     * the answer arrives in c, which may start updates.
     */
    public final void checkLocationSettings() {
        zabe client = this.apiClient;
        client.l(new LocationSettingsOperation(client, this.settingsRequest)).i(this);
    }

    /**
     * Requires a Looper on the calling thread, checked before the request; the callers here run on
     * the main thread. requestingUpdates becomes true when the result arrives, and exceptions are
     * printed.
     */
    public final void startLocationUpdates() {
        try {
            zabe client = this.apiClient;
            Preconditions.k(Looper.myLooper(), "Calling thread must be a prepared Looper thread.");
            client.m(new RequestLocationUpdatesOperation(client, this.locationRequest, this)).i(new ResultCallback() {
                @Override
                public final void c(Result result) {
                    MainActivity_Ar.this.requestingUpdates = true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * requestingUpdates becomes false when the removal result arrives. There is no try here,
     * unlike startLocationUpdates, and onPause wraps its call in one.
     */
    public final void stopLocationUpdates() {
        zabe client = this.apiClient;
        client.m(new RemoveLocationUpdatesOperation(client, this)).i(new ResultCallback() {
            @Override
            public final void c(Result result) {
                MainActivity_Ar.this.requestingUpdates = false;
            }
        });
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        Log.i("Connection suspended", "Connection suspended");
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.ar_options, menu);
        return true;
    }

    @Override
    public final void onRestart() {
        super.onRestart();
    }

    /**
     * Public handlers taking a View, the shape used by layout click attributes; the start handler
     * goes through the settings check, which starts updates only on a passing result.
     */
    public void startUpdatesButtonHandler(View view) {
        checkLocationSettings();
    }

    public void stopUpdatesButtonHandler(View view) {
        stopLocationUpdates();
    }

    /**
     * Last step of the task chain. doInBackground draws the orbit from the GPS or manual
     * coordinates, chosen by autogps, when orbit_check is on (default true); onPostExecute hides
     * the progress bar either way.
     */
    public final class OrbitUpdateTask extends AsyncTask {
        public OrbitUpdateTask() {
        }

        @Override
        public final Object doInBackground(Object[] params) {
            if (MainActivity_Ar.this.prefs.getBoolean("orbit_check", true)) {
                if (MainActivity_Ar.this.prefs.getBoolean("autogps", true)) {
                    MainActivity_Ar.this.updateOrbit(MainActivity_Ar.this.prefs.getFloat("newLat", 0.0f), MainActivity_Ar.this.prefs.getFloat("newLong", 0.0f));
                } else {
                    MainActivity_Ar.this.updateOrbit(MainActivity_Ar.this.prefs.getFloat("manual_lat", 0.0f), MainActivity_Ar.this.prefs.getFloat("manual_long", 0.0f));
                }
            }
            return true;
        }

        @Override
        @SuppressLint("WrongConstant")
        public final void onPostExecute(Object result) {
            MainActivity_Ar.this.progressBar.setVisibility(View.GONE);
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }
    }

    /**
     * Middle step for manual coordinates: labels from manual_lat and manual_long, then
     * OrbitUpdateTask started from onPostExecute, on the main thread where AsyncTask execution has
     * to begin.
     */
    @SuppressLint("StaticFieldLeak")
    public final class ManualHorizonTask extends AsyncTask {
        public ManualHorizonTask() {
        }

        @Override
        public final Object doInBackground(Object[] params) {
            try {
                MainActivity_Ar.this.updateSatelliteMarkers(MainActivity_Ar.this.prefs.getFloat("manual_lat", 0.0f), MainActivity_Ar.this.prefs.getFloat("manual_long", 0.0f));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        @Override
        public final void onPostExecute(Object result) {
            new OrbitUpdateTask().execute(new String[0]);
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }
    }

    /**
     * Middle step for GPS coordinates. onPreExecute clears the overlay so labels from an earlier
     * fix do not stay on screen.
     */
    @SuppressLint("StaticFieldLeak")
    public final class GpsHorizonTask extends AsyncTask {
        public GpsHorizonTask() {
        }

        @Override
        public final Object doInBackground(Object[] params) {
            try {
                MainActivity_Ar.this.updateSatelliteMarkers(MainActivity_Ar.this.prefs.getFloat("newLat", 0.0f), MainActivity_Ar.this.prefs.getFloat("newLong", 0.0f));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        @Override
        public final void onPostExecute(Object result) {
            // A fix of exactly (0, 0) is treated as a failed position: a non-cancelable error
            // dialog appears and the orbit task is not started, so the progress bar shown in
            // onResume stays visible.
            if (MainActivity_Ar.this.prefs.getFloat("newLat", 0.0f) == 0.0f && MainActivity_Ar.this.prefs.getFloat("newLong", 0.0f) == 0.0f) {
                MainActivity_Ar mainActivity = MainActivity_Ar.this;
                new AlertDialog.Builder(mainActivity).setMessage(R.string.location_error).setTitle("Location error").setIconAttribute(android.R.attr.alertDialogIcon).setCancelable(false).setPositiveButton(android.R.string.ok, new LocationErrorClickListener(mainActivity)).create().show();
                return;
            }
            new OrbitUpdateTask().execute(new String[0]);
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            MainActivity_Ar.overlayView.clearBubbles();
            MainActivity_Ar.overlayView.postInvalidate();
        }
    }

    /**
     * Rebuilds the search results on every keystroke.
     */
    public final class SearchTextWatcher implements TextWatcher {
        public SearchTextWatcher() {
        }

        @Override
        public final void afterTextChanged(Editable editable) {
        }

        @Override
        public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            ArrayList matches = new ArrayList();
            Iterator it = MainActivity_Ar.allSatellites.iterator();

            while (it.hasNext()) {
                SatelliteInfo satelliteInfo = (SatelliteInfo) it.next();
                // Matches when the lowercase or uppercase name contains the text as typed, so
                // typing alp or ALP finds a name Alpha-1; empty text matches every entry.
                if (satelliteInfo.name.toLowerCase().contains(charSequence) || satelliteInfo.name.toUpperCase().contains(charSequence)) {
                    // Each match is copied into a new SatelliteInfo carrying id, name and
                    // longitude.
                    matches.add(new SatelliteInfo(satelliteInfo.id, satelliteInfo.name, satelliteInfo.longitude));
                }
            }
            // The static list is cleared and refilled in place, then a new adapter is set over it,
            // so list positions line up with filteredSatellites.
            MainActivity_Ar.filteredSatellites.clear();
            MainActivity_Ar.filteredSatellites.addAll(matches);
            MainActivity_Ar.this.satelliteList.setAdapter(new SatelliteAdapter(MainActivity_Ar.this, MainActivity_Ar.filteredSatellites));
        }
    }

    public final class TargetClickListener implements AdapterView.OnItemClickListener {
        public TargetClickListener() {
        }

        /**
         * position indexes filteredSatellites, so the list has to be showing an adapter over that
         * same list. Coordinates come from newLat/newLong or manual_lat/manual_long according to
         * autogps; the results go to azim_prefs and elev_prefs and to the text lines. Worked:
         * observer at 45, 0 with satellite longitude 10 shows 166.00 and 37.22. Afterwards the
         * overlay is cleared, and in this file markers return only through the task chain of the
         * next fix.
         */
        @Override
        public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            if (MainActivity_Ar.this.prefs.getBoolean("autogps", true)) {
                MainActivity_Ar.this.latitude = MainActivity_Ar.this.prefs.getFloat("newLat", 0.0f);
                MainActivity_Ar.this.longitude = MainActivity_Ar.this.prefs.getFloat("newLong", 0.0f);
                MainActivity_Ar.this.prefs.edit().putFloat("azim_prefs", (float) MainActivity_Ar.computeAzimuth(MainActivity_Ar.this, MainActivity_Ar.this.latitude, MainActivity_Ar.this.longitude, ((SatelliteInfo) MainActivity_Ar.filteredSatellites.get(position)).longitude)).commit();
                MainActivity_Ar.this.prefs.edit().putFloat("elev_prefs", (float) MainActivity_Ar.computeElevation(MainActivity_Ar.this, MainActivity_Ar.this.latitude, MainActivity_Ar.this.longitude, ((SatelliteInfo) MainActivity_Ar.filteredSatellites.get(position)).longitude)).apply();
                MainActivity_Ar.this.targetText.setText("  Target Satellite : " + ((SatelliteInfo) MainActivity_Ar.filteredSatellites.get(position)).name);
                MainActivity_Ar.this.azimuthText.setText("  Target Azimuth : " + MainActivity_Ar.this.numberFormat.format(MainActivity_Ar.computeAzimuth(MainActivity_Ar.this, MainActivity_Ar.this.latitude, MainActivity_Ar.this.longitude, ((SatelliteInfo) MainActivity_Ar.filteredSatellites.get(position)).longitude)));
                MainActivity_Ar.this.elevationText.setText("  Target Elevation : " + MainActivity_Ar.this.numberFormat.format(MainActivity_Ar.computeElevation(MainActivity_Ar.this, MainActivity_Ar.this.latitude, MainActivity_Ar.this.longitude, ((SatelliteInfo) MainActivity_Ar.filteredSatellites.get(position)).longitude)));
            } else {
                MainActivity_Ar.this.latitude = MainActivity_Ar.this.prefs.getFloat("manual_lat", 0.0f);
                MainActivity_Ar.this.longitude = MainActivity_Ar.this.prefs.getFloat("manual_long", 0.0f);
                MainActivity_Ar.this.prefs.edit().putFloat("azim_prefs", (float) MainActivity_Ar.computeAzimuth(MainActivity_Ar.this, MainActivity_Ar.this.latitude, MainActivity_Ar.this.longitude, ((SatelliteInfo) MainActivity_Ar.filteredSatellites.get(position)).longitude)).commit();
                MainActivity_Ar.this.prefs.edit().putFloat("elev_prefs", (float) MainActivity_Ar.computeElevation(MainActivity_Ar.this, MainActivity_Ar.this.latitude, MainActivity_Ar.this.longitude, ((SatelliteInfo) MainActivity_Ar.filteredSatellites.get(position)).longitude)).commit();
                MainActivity_Ar.this.azimuthText.setText("  Target Azimuth : " + MainActivity_Ar.this.numberFormat.format(MainActivity_Ar.computeAzimuth(MainActivity_Ar.this, MainActivity_Ar.this.latitude, MainActivity_Ar.this.longitude, ((SatelliteInfo) MainActivity_Ar.filteredSatellites.get(position)).longitude)));
                MainActivity_Ar.this.elevationText.setText("  Target Elevation : " + MainActivity_Ar.this.numberFormat.format(MainActivity_Ar.computeElevation(MainActivity_Ar.this, MainActivity_Ar.this.latitude, MainActivity_Ar.this.longitude, ((SatelliteInfo) MainActivity_Ar.filteredSatellites.get(position)).longitude)));
            }
            MainActivity_Ar.overlayView.clearBubbles();
            MainActivity_Ar.overlayView.postInvalidate();
        }
    }
}
