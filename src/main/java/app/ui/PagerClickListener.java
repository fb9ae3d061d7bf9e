/*
 * Performs two actions by actionId on a BaseActivity host. Id 0 shows the rate dialog through
 * PremiumHelper's dialog launcher, using the main activity's fragment manager. Any other id moves
 * AppIntro's pager forward one page.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.activities.Activity_Main;
import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.appintro.AppIntro;

import premium.PremiumHelper;

public final class PagerClickListener implements View.OnClickListener {
    public final int actionId;
    public final BaseActivity host;

    public PagerClickListener(final BaseActivity host, final int actionId) {
        this.actionId = actionId;
        this.host = host;
    }

    @Override
    public void onClick(final View v) {
        switch (actionId) {

            case 0: {
                Activity_Main a = (Activity_Main) host;
                final FragmentManager fm = a.getSupportFragmentManager();
                PremiumHelper.Companion.getInstance().dialogLauncher.showRateDialog(fm, -1, false, null);
                break;
            }
            default: {
                AppIntro a = (AppIntro) host;
                // advance to the next intro page
                if ((a.viewPager.getCurrentItem() + 0) < 7) {
                    a.viewPager.setCurrentItem(a.viewPager.getCurrentItem() + 1, true);
                }
                break;
            }
        }
    }
}
