/*
 * Draws a compass rose: ticks every 2°, a circle, four cross-hair segments, sixteen compass-point
 * labels outside the ring and eighteen degree labels just inside it. onSizeChanged must run before
 * a useful draw. It picks a scale factor from the screen width and derives center, radius and
 * innerRadius from the view size. The length and font getters and getPointOnCircle all depend on
 * those values. CompassView reads radius and innerRadius for its overlays.
 */
package com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.NorriRen.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.Display;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.R;

@SuppressLint("AppCompatCustomView")
public class ScaleView extends ImageView {

    public Float getInnerRadius() {
        return innerRadius;
    }

    public Float innerRadius = 0F;
    public Float radius = 0F;
    /**
     * On screens narrower than 720 px the scale is not changed, so it stays 1 unless a wider
     * screen set it earlier.
     */
    public Float scale = 1F;

    public RectF rect = new RectF(0, 0, 1, 1);
    public Point center = new Point();
    /**
     * Overwritten by the tick loop in onDraw, where it holds the last tick angle in radians.
     */
    public Double angle;

    public ScaleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public Float getRadius(){
        return radius;
    }

    /**
     * Radians clockwise from straight up around center; a negative radius gives the point on the
     * opposite side.
     */
    public final Point getPointOnCircle(Float radius, Double angle){

        Double rr = new Double(radius);
        Point circumPoint = new Point();

        circumPoint.x =  (int) (center.x + rr * Math.sin(angle)) ;
        circumPoint.y =  (int) (center.y - rr * Math.cos(angle)) ;
        return circumPoint;
    }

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

    /**
     * Centres the label horizontally on center with its baseline labelRadius above it. The canvas
     * is then rotated by angle degrees about center, so a label at 90 lands on the right. flipText
     * lowers the baseline by the text height so the text sits inside the radius. save and restore
     * keep the rotation from affecting later drawing.
     */
    public final void drawLabel(Canvas canvas, String label, Float labelRadius, Double angle, Integer textSize, boolean flipText){

        Paint p = getPaint();

        Typeface tf = Typeface.create("Helvetica", Typeface.NORMAL);
        p.setTypeface(tf);
        p.setTextSize(textSize);
        p.setStyle(Style.FILL);

        Rect textBounds = new Rect();
        p.getTextBounds(label, 0, label.length(), textBounds);
        // get the measured text size
        float textWidth = textBounds.width();
        float textHeight = textBounds.height();

        Float x = center.x - (textWidth / 2);
        Float y = flipText ? center.y - labelRadius + textHeight : center.y - labelRadius;

        canvas.save(); // save the Canvas state
        // canvas.rotate takes degrees here, unlike getPointOnCircle, which takes radians.
        canvas.rotate(new Float(angle),this.center.x, this.center.y);
        canvas.drawText(label,x, y,p);
        canvas.drawRect(textBounds, p);

        //reset canvas
        canvas.restore(); // restore canvas state

    }

    public Point getScreenSize(){
        Display display = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint p = getPaint();
        // i runs from 0 to 360, and only even values draw, giving a tick every 2°; 360 redraws the
        // 0° tick.
        for (int i = 0; i < 361; i++)
        {
            //every 2nd draw
            if(i % 2 == 0) {
                angle = ( (i * Math.PI) / 180);
                // Multiples of 10° get the long tick, for example 40 px against 26 px at scale 2.
                Integer lineLen = Integer.valueOf(i).intValue() % 10 == 0 ? getC_45_DegreeLen() : getC_DegreeLen();
                Point circumPoint = getPointOnCircle(radius, angle);
                Point radiusPoint = getPointOnCircle(radius - lineLen, angle);
                canvas.drawLine(radiusPoint.x, radiusPoint.y, circumPoint.x, circumPoint.y, p);
            }
        }


        //draw cycle
        canvas.drawCircle(center.x, center.y, radius,p);

        //Draw Base line
        Paint p2 = getPaint();

        Point edgeA = new Point();
        Point edgeB = new Point();
        //Horizon center Line
        Float ajustSize = getC_45_DegreeLen() * 3f ;
        // At angle 0 these points lie on the vertical axis, and the negative radius puts them
        // below the centre. With radius 300 and a long tick of 40, this segment runs from 180 to
        // 100 px below the centre.
        edgeA = getPointOnCircle(radius* -1 + ajustSize, 0D);
        edgeB = getPointOnCircle(getC_45_DegreeLen() * -1 * 2.5f, 0D);
        canvas.drawLine(edgeA.x,edgeA.y ,edgeB.x, edgeB.y, p2);

        //Horizon center Line
        edgeA = getPointOnCircle(radius - getC_45_DegreeLen() * 3f, 0D);
        edgeB = getPointOnCircle(getC_45_DegreeLen() * 2.5f, 0D);
        canvas.drawLine(edgeA.x,edgeA.y ,edgeB.x, edgeB.y, p2);

        //Line 90°
        edgeA = getPointOnCircle(radius* -1 + getC_45_DegreeLen() * 3f, Math.PI/2);
        edgeB = getPointOnCircle(getC_45_DegreeLen() * -1 * 2f, Math.PI/2);
        canvas.drawLine(edgeA.x,edgeA.y ,edgeB.x, edgeB.y, p2);

        edgeA = getPointOnCircle(getC_45_DegreeLen() * 3f, Math.PI/2);
        edgeB = getPointOnCircle(radius - getC_45_DegreeLen() * 2f, Math.PI/2);
        canvas.drawLine(edgeA.x,edgeA.y ,edgeB.x, edgeB.y, p2);


        Resources resources = this.getContext().getResources();

        //Compass point labels, every 22.5°
        Pair<CharSequence, Integer>[] labels = new Pair[] {new Pair<CharSequence, Integer>(resources.getText(R.string.compass_n),getC_FontSize()),
                new Pair<CharSequence, Integer>(resources.getText(R.string.compass_nne) ,getC_FontSizeSmall()),
                new Pair<CharSequence, Integer>(resources.getText(R.string.compass_ne) ,getC_FontSizeMedium()),
                new Pair<CharSequence, Integer>(resources.getText(R.string.compass_ene) ,getC_FontSizeSmall()),
                new Pair<CharSequence, Integer>(resources.getText(R.string.compass_e) ,getC_FontSize()),
                new Pair<CharSequence, Integer>(resources.getText(R.string.compass_ese) ,getC_FontSizeSmall()),
                new Pair<CharSequence, Integer>(resources.getText(R.string.compass_se) ,getC_FontSizeMedium()),
                new Pair<CharSequence, Integer>(resources.getText(R.string.compass_sse) ,getC_FontSizeSmall()),
                new Pair<CharSequence, Integer>(resources.getText(R.string.compass_s) ,getC_FontSize()),
                new Pair<CharSequence, Integer>(resources.getText(R.string.compass_ssw) ,getC_FontSizeSmall()),
                new Pair<CharSequence, Integer>(resources.getText(R.string.compass_sw) ,getC_FontSizeMedium()),
                new Pair<CharSequence, Integer>(resources.getText(R.string.compass_wsw) ,getC_FontSizeSmall()),
                new Pair<CharSequence, Integer>(resources.getText(R.string.compass_w) ,getC_FontSize()),
                new Pair<CharSequence, Integer>(resources.getText(R.string.compass_wnw) ,getC_FontSizeSmall()),
                new Pair<CharSequence, Integer>(resources.getText(R.string.compass_nw) ,getC_FontSizeMedium()),
                new Pair<CharSequence, Integer>(resources.getText(R.string.compass_nnw) ,getC_FontSizeSmall())};

        Float rOffset = 4f;

        for (int index= 0; index < labels.length; index++) {
                // Sixteen labels placed 4 px outside the ring at 22.5° steps, so index 4 sits at
                // 90°, on the right.
                drawLabel(canvas, (String) labels[index].first, radius + rOffset, (index * 22.5), labels[index].second, false);
        }

        for (int index = 0; index < 18; index++) {
                // "%.0f" formats 0, 20 … 340 as whole numbers; they are flipped so they sit just
                // inside innerRadius - 4.
                String mLabel = String.format("%.0f", index * 20.0);
                drawLabel(canvas, mLabel, innerRadius - rOffset, index * 20.0, getC_FontSizeMedium(), true);
        }
    }



    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        Point screenRes = getScreenSize();

        // The thresholds use the width of the default display, not of this view, for example a
        // 1080 px screen gives scale 2.
        if (screenRes.x >= 1440 )
        {
            scale = 2.5f;
        }
        else if ( screenRes.x >= 1020 )
        {
            scale = 2f;
        }
        else if ( screenRes.x >= 720)
        {
            scale = 1.5f;
        }

        rect.left = 0;
        rect.top = 0;
        rect.right = w;
        rect.bottom = h;
        center.x = (int) rect.centerX();
        center.y = (int) rect.centerY();
        // With an 800 × 900 view at scale 2 the offset is 45 · 2 / 1.5 = 60, so radius = 400 - 60
        // = 340 and innerRadius = 340 - 40 = 300.
        radius = Math.min(rect.height(), rect.width()) / 2 - getRadiusOffset();
        innerRadius = radius - getC_45_DegreeLen();

    }


    public int getRadiusOffset() {
        Float radOffset = new Float(45);
        // Each size getter multiplies a base size by scale and truncates to int.
        return Float.valueOf(radOffset * scale / 1.5F).intValue();
    }

    public int getC_45_DegreeLen() {
        Float len = new Float(20F);
        return Float.valueOf(len * scale).intValue();
    }
    public int getC_DegreeLen() {
        Float len = new Float(13F);
        return Float.valueOf(len * scale).intValue();
    }

    public int getC_FontSize() {
        Float len = new Float(24 );
        return Float.valueOf(len * scale).intValue();
    }

    public int getC_FontSizeMedium() {
        Float len = new Float(18 );
        // The medium and small sizes are also divided by 1.3; at scale 2 they give 27 and 23,
        // against 48 for the main size.
        return Float.valueOf(len * scale / 1.3F).intValue();
    }
    public int getC_FontSizeSmall() {
        Float len = new Float(15 );
        return Float.valueOf(len * scale / 1.3F).intValue();
    }

}
