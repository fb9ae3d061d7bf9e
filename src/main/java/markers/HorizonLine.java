/*
 * Draws a single green line three pixels wide across the overlay at the height where elevation 0
 * falls in the current view window.
 */
package markers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;

import app.compass.BubbleView;
import app.compass.CompassView2;

/**
 * The horizon across the AR overlay: the line of elevation 0 in the current view window.
 */
public class HorizonLine extends BubbleView {
    public HorizonLine(Context context) {
        super(context);
        paint.setColor(Color.GREEN);
        paint.setStrokeWidth(3f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only the elevation mapping matters here; the line spans the full screen width whatever
        // the azimuth window is.
        float y = CompassView2.elevationToY(CompassView2.elevationTop, 0);
        canvas.drawLine(0, y, screenWidth, y, paint);
    }
}
