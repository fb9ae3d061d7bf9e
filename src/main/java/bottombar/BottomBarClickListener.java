/*
 * Click listener that wraps another and forwards every click, with the clicked view unchanged, to
 * the listener given at construction.
 */
package bottombar;

import android.view.View;

/**
 * A tap on an icon of the bottom bar: passed to the screen's listener for that icon.
 */
public class BottomBarClickListener implements View.OnClickListener {
    public final View.OnClickListener listener;

    /** The bar itself is not needed to pass a tap on. */
    public BottomBarClickListener(BottomBar bar, View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
    }
}
