/*
 * Stand-in for the GifImageView library (not served by Maven Central): an ImageView that decodes
 * a GIF with the platform's Movie decoder and, while f is set, redraws the frame due now from the
 * thread that runs it. Where Movie decodes nothing, it shows the GIF's frame that BitmapFactory
 * decodes.
 */
package com.felipecsl.gifimageview.library;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView implements Runnable {
    private static final long FRAME_MILLIS = 40L;

    /** The decoder, set when the bytes decode. */
    public Movie c;
    /** Whether the GIF animates. */
    public boolean f;
    /** The thread that animates it. */
    public Thread h;

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBytes(byte[] bytes) {
        this.c = Movie.decodeByteArray(bytes, 0, bytes.length);
        if (this.c == null) {
            setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
        }
        invalidate();
    }

    @Override
    public void run() {
        while (f && c != null) {
            postInvalidate();
            try {
                Thread.sleep(FRAME_MILLIS);
            } catch (InterruptedException e) {
                break;
            }
        }
        h = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Movie movie = this.c;
        if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
            return;
        }
        int duration = movie.duration();
        movie.setTime(duration > 0 ? (int) (SystemClock.uptimeMillis() % duration) : 0);
        float scale = Math.min(getWidth() / (float) movie.width(), getHeight() / (float) movie.height());
        canvas.save();
        canvas.scale(scale, scale);
        movie.draw(canvas, 0F, 0F);
        canvas.restore();
    }

    @Override
    protected void onDetachedFromWindow() {
        this.f = false;
        super.onDetachedFromWindow();
    }
}
