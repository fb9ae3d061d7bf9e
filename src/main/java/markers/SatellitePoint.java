/*
 * Each instance draws one cyan line, three pixels wide. Both of its stored ends are mapped through
 * CompassView2's current azimuth and elevation window every time it draws, so the arc follows the
 * view without the segments being rebuilt.
 */
package markers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;

import app.compass.BubbleView;
import app.compass.CompassView2;

/**
 * One segment of the orbit arc, from (azimuthPrev, elevationPrev) to (azimuthNext, elevationNext),
 * placed in the current view window of CompassView2.
 */
public class SatellitePoint extends BubbleView {
    /**
     * Angles in degrees, filled in by whoever builds the arc; all four stay 0 until then.
     */
    public float azimuthPrev;
    public float elevationPrev;
    public float azimuthNext;
    public float elevationNext;

    public SatellitePoint(Context context) {
        super(context);
        paint.setColor(Color.CYAN);
        paint.setStrokeWidth(3f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The window bounds are read once per draw, so both ends are mapped with the same window.
        float left = CompassView2.azimuthLeft;
        float right = CompassView2.azimuthRight;
        float top = CompassView2.elevationTop;
        canvas.drawLine(CompassView2.azimuthToX(left, right, azimuthPrev), CompassView2.elevationToY(top, elevationPrev),
                CompassView2.azimuthToX(left, right, azimuthNext), CompassView2.elevationToY(top, elevationNext), paint);
    }
}
