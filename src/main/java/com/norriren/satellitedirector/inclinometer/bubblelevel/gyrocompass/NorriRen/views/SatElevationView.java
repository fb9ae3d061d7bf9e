/*
 * Shows a satellite's elevation as a quadrant diagram. It draws a background scaled to the view, a
 * dashed 45° line and a horizontal baseline from the centre, and the rounded elevation as text.
 * onUpdate keeps the tracker from satellite-related updates and asks for a redraw. onDraw then
 * reads the tracker's satellite and look angles at that moment. onSizeChanged sets the centre that
 * getPointOnCircle measures from.
 */
package com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.NorriRen.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.location2.ListenerHub;
import app.location2.OnUpdateListener;
import app.location2.PositionTracker;
import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.R;

@SuppressLint("AppCompatCustomView")
public class SatElevationView extends ImageView implements OnUpdateListener {
    public PositionTracker tracker;
    /**
     * rect and center are set in onSizeChanged; before the first size change center is (0,0).
     */
    public RectF rect = new RectF(0, 0, 1, 1);
    public Point center = new Point();


    public SatElevationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The angle is in radians, measured clockwise from straight up; y subtracts the cosine because
     * screen y grows downward. With centre (200,200), radius 100 and angle π/4 the result is
     * (270,129), since the int casts drop fractions.
     */
    public final Point getPointOnCircle(Float radius, Double angle){

        Double rr = new Double(radius);
        Point circumPoint = new Point();

        circumPoint.x =  (int) (center.x + rr * Math.sin(angle)) ;
        circumPoint.y =  (int) (center.y - rr * Math.cos(angle)) ;
        return circumPoint;
    }

    /**
     * Builds a rectangle whose width and height alone place the label. For a 400 × 400 view the
     * end radius is (400/5)·4 = 320 (integer division first), which puts the end point at
     * (426,-26). That gives left 200, right 426, top -26 and bottom 50, so the rectangle is 226
     * wide and 76 high before the offset.
     */
    private RectF getArcRect() {

        Point start = new Point();
        Point end = new Point();
        RectF rect = new RectF();

        start.x = getWidth()/2;
        start.y = getHeight()/4;

        Float endRadius = new Float(getWidth() / 5) * 4 ;
        end = getPointOnCircle(endRadius, Math.PI/4);

        rect.top = end.y;
        rect.left = start.x;
        rect.right = end.x;
        rect.bottom = getHeight()/8;

        //offset entire rectangle
        float offsetX = -1f * rect.width() / 2;
        float offsetY = rect.height() / 2;
        rect.offset(offsetX, offsetY);

        return rect;
    }


    @Override
    public final void onUpdate(ListenerHub source, ListenerHub.UpdateType updateType) {
        if(updateType == ListenerHub.UpdateType.Satellite || updateType == ListenerHub.UpdateType.PositionRelativToSatellite) {
            // These updates must come from a PositionTracker, because the cast throws
            // otherwise. Only the tracker is kept; its satellite is checked at draw time.
            this.tracker = (PositionTracker) source;
            // Schedules onDraw, where the new tracker state is read.
            invalidate();
        }

    }

    public Paint getPaint(){
        Paint p = new Paint();
        p = new Paint();
        p.setColor(Color.WHITE);
        p.setAntiAlias(true);
        p.setTextSize(16);
        p.setTypeface(Typeface.DEFAULT);

        p.setStyle(Style.STROKE);
        p.setStrokeWidth(2);
        p.setAlpha(255);

        return p;

    }
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Drawing is skipped while the view has no size, because createScaledBitmap rejects a zero
        // width or height.
        if ( getWidth() > 0 && getHeight() >  0){
            Paint p = getPaint();
            PathEffect pathEffect =
                    new DashPathEffect(new float[]{10, 5}, 0);
            p.setPathEffect(pathEffect);

            //resize background
            Resources res = getResources();
            Bitmap background = BitmapFactory.decodeResource(res, R.drawable.sat_elevation_background);

            // The background is decoded and rescaled to the full view size on every draw.
            Bitmap bgResized = Bitmap.createScaledBitmap(background, getWidth(), getHeight(), false);
            this.setImageBitmap(bgResized);

            // The lines and the label appear only once a tracker with a satellite has arrived;
            // otherwise only the background shows.
            if (this.tracker != null && this.tracker.satellite != null) {

                Point edgeA = new Point();
                // A point at half the width along 45°, for example (341,58) for a 400 × 400 view
                // centred at (200,200).
                Point edgeB = getPointOnCircle(new Float(this.getWidth()/2), Math.PI/4);

                //Draw 45° line
                Path path = new Path();
                edgeA.x = getWidth() / 2;
                edgeA.y = getHeight() / 2;
                path.moveTo(edgeA.x, edgeA.y);
                path.lineTo(edgeB.x, edgeB.y);
                canvas.drawPath(path, p);

                //Draw Base line
                path = new Path();
                edgeA.x = getWidth() / 2;
                edgeA.y = getHeight() / 2;
                // The baseline runs from the centre to the right edge.
                edgeB.x = getWidth();
                edgeB.y = getHeight() / 2;
                path.moveTo(edgeA.x, edgeA.y);
                path.lineTo(edgeB.x, edgeB.y);
                canvas.drawPath(path, p);

                //draw label
                edgeB = new Point();
                RectF arcRectangle = getArcRect();
                // With the 226 × 76 rectangle from the example, the label sits at x = 200 + 113 =
                // 313 and y = 200 - 15 + 5 = 190.
                edgeB.x = getWidth() / 2 + (int) arcRectangle.width() / 2;
                edgeB.y = (getHeight() / 2) - ((int) arcRectangle.height() / 5) + 5;

                //modify Paint
                Paint p2 = new Paint();
                p2.setStyle(Style.FILL);
                p2.setColor(Color.WHITE);
                p2.setAntiAlias(true);
                p2.setTypeface(Typeface.SANS_SERIF);

                DisplayMetrics metrics = this.getResources().getDisplayMetrics();
                float fontSize = 16;
                // 16 sp turned into pixels, for example scaledDensity 2.0 gives 32 px, whereas the
                // stroke paint's text size is a raw 16.
                float spPixels = metrics.scaledDensity * fontSize;
                p2.setTextSize(spPixels);

                StringBuilder builder = new StringBuilder();
                // The elevation is rounded to the nearest whole degree, for example 34.6 shows
                // "35°"; while lookAngles is null the text is "0°".
                canvas.drawText(builder.append(this.tracker.satellite != null && this.tracker.lookAngles != null ? Integer.valueOf((int) Math.round(this.tracker.lookAngles.getElevation().doubleValue())).toString() : "0").append("°").toString(), edgeB.x, edgeB.y, p2);
            }

        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);


        rect.left = 0;
        rect.top = 0;
        rect.right = w;
        rect.bottom = h;
        // The centre is truncated to whole pixels, for example w = 401 gives x = 200.
        center.x = (int) rect.centerX();
        center.y = (int) rect.centerY();
    }

}
