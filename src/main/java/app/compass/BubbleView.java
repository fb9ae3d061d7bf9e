/*
 * Marker view holding a target azimuth and elevation and a visibility flag that CompassView2 reads
 * and sets while laying it out; these are volatile so writes show across threads.
 */
package app.compass;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;

public class BubbleView extends View {
    public Paint paint = new Paint(), borderPaint = new Paint();
    public volatile float azimuth;
    public volatile float elevation = -1;

    public volatile boolean visible = false;

    /**
     * Field initializers run after super(context), so getContext() is already set when these read
     * the display metrics.
     */
    public int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
    public int screenHeight = getContext().getResources().getDisplayMetrics().heightPixels;
    public float size = 19f;

    public BubbleView(Context context) {
        super(context);
        // the result of this allocation is discarded
        new Paint();
    }
}
