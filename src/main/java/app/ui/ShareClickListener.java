/*
 * Performs two actions by actionId. Id 0 shares a store link to this app as plain text from the
 * main activity through a chooser. Any other id finishes RelaunchPremiumActivity.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.activities.Activity_Main;
import com.zipoapps.premiumhelper.ui.relaunch.RelaunchPremiumActivity;

import premium.PremiumHelper;

public final class ShareClickListener implements View.OnClickListener {
    public final int actionId;
    public final AppCompatActivity activity;

    public ShareClickListener(final AppCompatActivity activity, final int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        switch (actionId) {

            case 0: {
                Activity_Main a = (Activity_Main) activity;
                final Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // The link is built from getPackageName, so it follows the installed package, and
                // it carries a referrer tag marking it as a share.
                sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/" + "apps/details?id=" + a.getPackageName() + "&referrer=utm_source%3Dshare_my_app");
                sendIntent.setType("text/plain");
                // createChooser makes the system show the app picker on each share, with a null
                // title.
                a.startActivity(Intent.createChooser(sendIntent, null));
                // Reported right after the chooser starts, whether or not the user goes on to
                // share.
                PremiumHelper.Companion.getInstance().onAppShared();
                break;
            }
            default: {
                RelaunchPremiumActivity a = (RelaunchPremiumActivity) activity;
                // Closes the screen without logging anything or launching a coroutine.
                a.finish();
                break;
            }
        }
    }
}
