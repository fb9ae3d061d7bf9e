/*
 * A LinearLayout that builds one horizontal child row when constructed and adds it to itself;
 * callers put their icons into that row through buttons.
 */
package bottombar;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * The AR finder's bar of icon buttons; the screen adds its icons to the buttons row.
 */
public class BottomBar extends LinearLayout {
    public final LinearLayout buttons;

    public BottomBar(Context context) {
        super(context);
        buttons = new LinearLayout(context);
        buttons.setOrientation(HORIZONTAL);
        addView(buttons);
    }
}
