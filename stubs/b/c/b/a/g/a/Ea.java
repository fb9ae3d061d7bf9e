package b.c.b.a.g.a;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import b.c.b.a.a.b.j;

import com.google.android.gms.ads.VideoController;

/**
 * Stand-in for the mobile ad service: the plain placeholder native ad that every native load
 * delivers. Its texts say that it is a placeholder; its icon is a solid square; it has no price,
 * store, rating or video.
 */
public final class Ea extends j {
    public final Image c;
    private final VideoController videoController = new VideoController();

    public Ea() {
        this.c = new Image(new ColorDrawable(Color.GRAY));
    }

    @Override
    public String b() {
        return "Ad stand-in";
    }

    @Override
    public String c() {
        return "A placeholder in place of an ad.";
    }

    @Override
    public String d() {
        return "Open";
    }

    @Override
    public String e() {
        return "Placeholder ad";
    }

    @Override
    public String f() {
        return null;
    }

    @Override
    public Double g() {
        return null;
    }

    @Override
    public String h() {
        return null;
    }

    @Override
    public VideoController i() {
        return videoController;
    }

    /** An image asset; b_4 is its drawable. */
    public static final class Image {
        public final Drawable b_4;

        public Image(Drawable drawable) {
            this.b_4 = drawable;
        }
    }
}
