/*
 * Draws one label per satellite at the view's own left and top: an optional icon in a square
 * labelSize wide, then the text to its right. The text colour comes from the ar_text colour
 * resource.
 */
package markers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.R;

import app.compass.BubbleView;

/**
 * A satellite's label on the AR overlay: its icon and text at the place CompassView2 lays it out.
 * labelSize, in pixels, sizes the icon and the text of every label.
 */
public class SatelliteLabel extends BubbleView {
    /**
     * Static, so changing it resizes every label on its next draw; the bottom bar's third icon
     * raises it by 20.
     */
    public static int labelSize = 30;
    public Bitmap icon;
    public String label;

    public SatelliteLabel(Context context) {
        super(context);
        paint.setColor(context.getColor(R.color.ar_text));
        paint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getLeft();
        float top = getTop();
        // Without an icon only the text is drawn, still offset as if the icon were there.
        if (icon != null) {
            canvas.drawBitmap(icon, null, new RectF(left, top, left + labelSize, top + labelSize), paint);
        }
        paint.setTextSize(labelSize);
        // The text starts 0.2 label sizes right of the icon, with its baseline at 0.8 of the icon
        // height. With labelSize 30 that is x = left + 36 and y = top + 24.
        canvas.drawText(label, left + labelSize * 1.2f, top + labelSize * 0.8f, paint);
    }
}
