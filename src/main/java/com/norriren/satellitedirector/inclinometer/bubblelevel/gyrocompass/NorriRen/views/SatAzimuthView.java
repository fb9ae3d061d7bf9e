/*
 * An arrow image that rotates as a whole to a satellite's azimuth and hides while no satellite is
 * set. It gets its updates through CompassView, which forwards them. When the arrow is attached
 * under a CompassView it keeps that parent, and the parent's scale radius sets the length of a
 * dashed guide line running from near the centre toward the top. Because the whole view rotates,
 * the arrow and the line turn together.
 */
package com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.NorriRen.views;

import android.annotation.SuppressLint;
import android.content.Context;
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
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.location2.ListenerHub;
import app.location2.OnUpdateListener;
import app.location2.PositionTracker;
import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.R;

@SuppressLint("AppCompatCustomView")
public class SatAzimuthView extends ImageView implements OnUpdateListener {
    /**
     * Set only when the direct parent is a CompassView; otherwise it stays null and onDraw draws
     * just the arrow bitmap.
     */
    public CompassView compassView = null;

    public SatAzimuthView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if(getParent() instanceof CompassView){
            compassView = (CompassView) getParent();
        }
    }

    /**
     * Builds a fresh white, fully opaque stroke paint, 2 px wide, on each call.
     */
    public Paint getPaint(){
        Paint p = new Paint();
        p = new Paint();
        p.setColor(Color.WHITE);
        p.setAntiAlias(true);
        p.setStyle(Style.STROKE);
        p.setStrokeWidth(2);
        p.setAlpha(255);
        return p;
    }
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //draw arrow

        Bitmap arrowImage = BitmapFactory.decodeResource(getResources(), R.drawable.sat_azimuth_arrow);
        // The bitmap is decoded on every draw and centred horizontally 5 px below the top, for
        // example a width of 400 and a bitmap width of 40 give x = 180.
        canvas.drawBitmap(arrowImage, (this.getWidth() / 2) - (arrowImage.getWidth() / 2), 5, null);

        if (this.compassView != null) {

            Paint p = getPaint();
            PathEffect pathEffect =
                    new DashPathEffect(new float[]{10, 5}, 0);
            p.setPathEffect(pathEffect);

            //Draw center line
            Point center = new Point();
            center.x = this.getWidth()/2;
            // The line starts 60 px above the view centre.
            center.y = (this.getHeight()/2) - 60;

            Point end = new Point();
            end.x = center.x;
            // The end lies one scale radius above the centre, for example a height of 800 and a
            // radius of 300 draw from y = 340 up to y = 100.
            end.y = (this.getHeight()/2) - compassView.getRadius().intValue();

            Path path = new Path();
            path.moveTo(center.x, center.y);
            path.lineTo(end.x, end.y);
            canvas.drawPath(path, p);
        }

    }

    /**
     * setRotation takes degrees, turning clockwise about the view's pivot point.
     */
    public void setAzimut(Integer satAzimut){
        setRotation(satAzimut);
    }

    @Override
    public final void onUpdate(ListenerHub source, ListenerHub.UpdateType updateType) {

        // Satellite and PositionRelativToSatellite updates from a PositionTracker are handled. Any
        // other update leaves visibility and rotation unchanged.
        if((updateType == ListenerHub.UpdateType.Satellite || updateType == ListenerHub.UpdateType.PositionRelativToSatellite) && source instanceof PositionTracker) {
            PositionTracker dataSource = (PositionTracker) source;

            // With no satellite the view is made invisible and keeps whatever rotation it last
            // had.
            if (dataSource.satellite != null) {
                setVisibility(VISIBLE);
                setAzimut(dataSource.getSatelliteAzimuth());
                return;
            }
            setVisibility(INVISIBLE);
        }
    }

}
