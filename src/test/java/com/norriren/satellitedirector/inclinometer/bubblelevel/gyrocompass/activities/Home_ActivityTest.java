/*
 * Exercises Home_Activity on fresh instances: the start-up permission request, the first-run terms
 * dialog, each tile's navigation and guards, the rate and share intents, the back key, recreation
 * and the ad objects it exposes. Every navigation check goes through click(), which clears earlier
 * recorded starts so each result belongs to that click alone. The terms test opens the screen
 * twice within one test. It relies on the agree choice persisting between the two launches.
 */
package com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.ArShow.main.MainActivity_Ar;
import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.NorriRen.MainActivity_Norriren;
import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.R;
import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.areacalculator.Map;
import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.clinometer.ClinometerActivity;
import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.comapss.MainActivityCompass;
import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.levelmeter.LevelMeter;

import java.util.LinkedHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Home_ActivityTest {
    private static Home_Activity open() {
        return Robolectric.buildActivity(Home_Activity.class).setup().get();
    }

    /** Clicks the view and returns the screen it starts, if any. */
    private static Intent click(Home_Activity home, int id) {
        // Clearing first means a click that starts nothing returns null rather than an earlier
        // intent.
        shadowOf(home).clearNextStartedActivities();
        home.findViewById(id).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void asksForLocationCameraAndStorageAtStart() {
        Home_Activity home = open();
        // assertArrayEquals needs exactly these three permissions, in this order, within the
        // latest request.
        assertArrayEquals(new String[] {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, shadowOf(home).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void termsDialogShowsOnTheFirstRunOnlyAndAgreeClosesIt() {
        Home_Activity home = open();
        // Returns the last AlertDialog built, which here is the terms dialog shown during setup.
        AlertDialog terms = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(terms.isShowing());
        terms.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A dialog button dismisses the dialog through a message on the main looper. Idling runs
        // that message before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(terms.isShowing());
        assertFalse(home.isFinishing());

        // Clears the record of shown dialogs, so the check below sees only dialogs from the second
        // launch.
        ShadowDialog.reset();
        // The second launch sees what the agree click stored, so it must show no dialog at all.
        open();
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    @Test
    public void disagreeLeavesTheApp() {
        Home_Activity home = open();
        // The negative button must finish the home screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }

    @Test
    public void eachTileStartsItsScreen() {
        // With CAMERA granted first, the AR tile opens its screen instead of asking, which is the
        // case the next test covers.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Home_Activity home = open();
        // LinkedHashMap keeps the click order fixed, so a failure always names the same first
        // failing tile.
        LinkedHashMap<Integer, Class<?>> screens = new LinkedHashMap<>();
        screens.put(R.id.norriren, MainActivity_Norriren.class);
        screens.put(R.id.ar_layout, MainActivity_Ar.class);
        screens.put(R.id.compass, MainActivityCompass.class);
        screens.put(R.id.levelmeter, LevelMeter.class);
        screens.put(R.id.clinometer, ClinometerActivity.class);
        screens.put(R.id.area_lay, Map.class);
        screens.put(R.id.helplevel, Help_Activtylevel.class);
        screens.put(R.id.sathelp, Help_Activtysat.class);
        for (java.util.Map.Entry<Integer, Class<?>> screen : screens.entrySet()) {
            // Compares class names, because the started intent holds only the component name.
            assertEquals(screen.getValue().getName(), click(home, screen.getKey()).getComponent().getClassName());
        }
    }

    @Test
    public void arTileWithoutCameraAccessAsksForItAndOpensNothing() {
        Home_Activity home = open();
        // Without a grant, CAMERA counts as denied. The click must start nothing and request
        // CAMERA alone.
        assertNull(click(home, R.id.ar_layout));
        assertArrayEquals(new String[] {Manifest.permission.CAMERA},
                shadowOf(home).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void areaTileWithoutNetworkShowsTheToastAndOpensNothing() {
        ConnectivityManager connectivity = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline to getActiveNetworkInfo().
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Home_Activity home = open();
        assertNull(click(home, R.id.area_lay));
        // The toast text is matched character for character, spelling included.
        assertEquals("Please chek your Internet Connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void turningThePhoneRecreatesTheScreen() {
        ActivityController<Home_Activity> controller = Robolectric.buildActivity(Home_Activity.class).setup();
        Home_Activity first = controller.get();
        // recreate() runs the destroy and create cycle of a configuration change and returns a new
        // instance. Its tiles must be wired again.
        Home_Activity again = controller.recreate().get();
        assertNotSame(first, again);
        assertEquals(MainActivity_Norriren.class.getName(),
                click(again, R.id.norriren).getComponent().getClassName());
    }

    @Test
    public void rateOpensTheStorePageOrWithoutAStoreTheWebPage() {
        Home_Activity home = open();
        String web = "http://play.google.com/store/apps/details?id=" + home.getPackageName();
        // With activity checks on, startActivity throws ActivityNotFoundException for any intent
        // nothing resolves. The rate click's outcome then depends on which URIs are registered
        // below.
        shadowOf((Application) RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // At first only the web URL resolves, so rate must fall back to it when the store URI
        // cannot be opened.
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        assertEquals(web, click(home, R.id.rate).getDataString());

        String store = "market://details?id=" + home.getPackageName();
        // Once the store URI also resolves, rate must prefer it over the web page.
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(store)), browser);
        assertEquals(store, click(home, R.id.rate).getDataString());
    }

    @Test
    public void shareSendsTheNameWithTheStoreLink() {
        Home_Activity home = open();
        Intent share = click(home, R.id.share);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The shared text is the app name, a colon, a newline and the https store link for this
        // package.
        assertEquals(home.getString(R.string.app_name) + ":\nhttps://play.google.com/store/apps/details?id="
                + home.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backOpensTheExitScreen() {
        Home_Activity home = open();
        home.onBackPressed();
        // Back must start Exit_Activity while the home screen itself stays open.
        assertEquals(Exit_Activity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertFalse(home.isFinishing());
    }

    @Test
    public void theNativeAdsFillTheAdLayout() {
        Home_Activity home = open();
        // Both ads must be present after setup, but only the second one's headline is expected in
        // adLayout.
        assertNotNull(Home_Activity.getFirstNativeAd(home));
        assertNotNull(Home_Activity.getSecondNativeAd(home));
        TextView headline = home.adLayout.findViewById(R.id.ad_headline);
        assertEquals(Home_Activity.getSecondNativeAd(home).e(), headline.getText().toString());
    }

    @Test
    public void aShownInterstitialIsFollowedByANewOne() {
        Home_Activity home = open();
        click(home, R.id.clinometer);
        // shows counts displays of the interstitial, and one tile click must show it exactly once.
        assertEquals(1, home.interstitialAd.shows);
        // Idling runs the work posted after the show. Afterwards a() on the current interstitialAd
        // must be true.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.interstitialAd.a());
    }
}
