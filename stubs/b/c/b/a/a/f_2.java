package b.c.b.a.a;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;

/**
 * Stand-in for the mobile ad service: the banner view. A load answers on the main looper: it
 * shows a plain placeholder text and reports success to the ad listener. Destroy only records
 * the call.
 */
public class f_2 extends FrameLayout {
    protected AdListener listener;
    public int loads;
    public boolean destroyed;

    public f_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(d_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loads++;
            if (getChildCount() == 0) {
                TextView placeholder = new TextView(getContext());
                placeholder.setText("Ad placeholder");
                placeholder.setGravity(Gravity.CENTER);
                placeholder.setTextColor(Color.BLACK);
                placeholder.setBackgroundColor(Color.LTGRAY);
                addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            if (listener != null) {
                listener.onAdLoaded();
            }
        });
    }

    public void a() {
        destroyed = true;
    }
}
