/*
 * Handles four click actions, chosen by actionId, on an untyped target. Id 0 toggles the main
 * activity's left drawer, id 1 calls SettingsActivity.onExit, and id 2 builds and shows a popup
 * menu for a PopupHolder. Any other id logs a purchase click and launches RelaunchCoroutine on
 * RelaunchPremiumActivity.
 */
package app.ui;

import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.lifecycle.LifecycleOwnerKt;

import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.activities.Activity_Main;
import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.activities.SettingsActivity;
import com.zipoapps.premiumhelper.ui.relaunch.RelaunchPremiumActivity;

import relaunch.RelaunchCoroutine;

import helpers.AdHelper;

import premium.EventLogger;
import premium.OfferData;
import premium.PremiumHelper;

import popup.PopupHolder;

public final class MenuClickListener implements View.OnClickListener {
    public final int actionId;
    /**
     * Typed as Object, so the cast in onClick must match actionId or it throws ClassCastException.
     */
    public final Object target;

    public MenuClickListener(final Object target, final int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public void onClick(final View v) {
        switch (actionId) {

            case 0: {
                Activity_Main a = (Activity_Main) target;
                // A click on an open left drawer closes it; otherwise it opens.
                if (a.drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    a.drawerLayout.closeDrawer(Gravity.LEFT);
                } else {
                    a.drawerLayout.openDrawer(Gravity.LEFT);
                }
                break;
            }
            case 1: {
                SettingsActivity a = (SettingsActivity) target;
                a.onExit();
                break;
            }
            case 2: {
                PopupHolder a = (PopupHolder) target;
                // Anchored to the clicked view and aligned to its bottom-left.
                final PopupMenu popup = new PopupMenu(v.getContext(), v, Gravity.BOTTOM | Gravity.LEFT);
                final PopupHolder.Listener listener = a.listener;
                // The listener is optional. With none, the menu is shown with no items added.
                if (listener != null) {
                    listener.onCreateMenu(popup);
                }

                popup.show();
                // The listener is read again after show, so a listener replaced by onCreateMenu is
                // the one notified.
                final PopupHolder.Listener theListener = a.listener;
                if (theListener != null) {
                    theListener.onMenuShown();
                }
                break;
            }
            default: {
                RelaunchPremiumActivity a = (RelaunchPremiumActivity) target;
                final OfferData offer = a.k;
                // With k null the click does nothing. Otherwise it logs the source and the offer's
                // sku before the coroutine launches.
                if (offer != null) {
                    final PremiumHelper premiumHelper = a.premiumHelper;
                    final EventLogger analytics = premiumHelper.analytics;
                    final String source = a.source;
                    analytics.logPurchaseClick(source, offer.sku);
                    AdHelper.launch(LifecycleOwnerKt.getLifecycleScope(a), null, new RelaunchCoroutine(a, null), 3);
                }
                break;
            }
        }
    }
}
