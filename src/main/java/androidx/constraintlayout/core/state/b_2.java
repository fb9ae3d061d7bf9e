/*
 * Bundles several single-method interfaces into one class, with an int `mode` selecting branches,
 * in the same pattern as its sibling in this package. `f` checks one boxed value and returns false
 * when it fails the mode's rule: a negative or non-positive Integer, an empty String, or a Double
 * outside [0, 1]. `isValid` accepts only non-empty lists. `d` turns one JSON object with
 * "filename" and "contents" keys into a built object. `apply` either reads a Long from a Cursor or
 * encodes a converted value as UTF-8 bytes.
 */
package androidx.constraintlayout.core.state;

import android.database.Cursor;
import android.net.Uri;
import android.util.Base64;
import android.util.JsonReader;

import com.applovin.exoplayer2.e.b0_2;
import com.applovin.exoplayer2.extractor.Extractor;
import com.applovin.exoplayer2.extractor.ExtractorsFactory;

import validation.c1_2;
import validation.c2_2;
import validation.d0_2;
import validation.g1_2;
import validation.i;
import validation.m0_2;
import validation.n0_2;
import validation.o0_2;
import validation.o1_2;
import validation.p1_2;
import validation.s0_2;
import validation.t0_2;
import validation.w1;
import validation.x0_2;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import l4.a0_2;

import t0.q_2;

import v1.ts;

import v8.k_2;
import v8.w_2;

/**
 * Several single-method implementations in one class; {@link #mode} selects the behaviour.
 */
public final class b_2 implements Interpolator, ExtractorsFactory, q_2.a_2, m4.a_2.a_3, j0.e_2, w_2, k_2 {

    /**
     * Shared instances, one per mode. Other modes can still be built through the public
     * constructor.
     */
    public static final b_2 ADAPTER_0 = new b_2(0);
    public static final b_2 ADAPTER_1 = new b_2(1);
    public static final b_2 ADAPTER_2 = new b_2(2);
    public static final b_2 ADAPTER_3 = new b_2(3);
    public static final b_2 ADAPTER_4 = new b_2(4);
    public static final b_2 ADAPTER_5 = new b_2(5);
    public static final b_2 ADAPTER_6 = new b_2(6);
    public static final b_2 ADAPTER_7 = new b_2(7);
    public static final b_2 ADAPTER_8 = new b_2(8);
    public static final b_2 ADAPTER_9 = new b_2(9);
    public static final b_2 ADAPTER_10 = new b_2(10);
    public static final b_2 ADAPTER_11 = new b_2(11);
    public static final b_2 ADAPTER_12 = new b_2(12);
    public static final b_2 ADAPTER_13 = new b_2(13);
    public static final b_2 ADAPTER_14 = new b_2(14);
    public static final b_2 ADAPTER_15 = new b_2(15);
    public static final b_2 ADAPTER_17 = new b_2(17);
    public static final b_2 ADAPTER_18 = new b_2(18);
    public static final b_2 ADAPTER_19 = new b_2(19);
    public static final b_2 ADAPTER_20 = new b_2(20);
    public static final b_2 ADAPTER_21 = new b_2(21);
    public static final b_2 ADAPTER_23 = new b_2(23);
    public static final b_2 ADAPTER_24 = new b_2(24);
    public static final b_2 ADAPTER_25 = new b_2(25);
    public static final b_2 ADAPTER_28 = new b_2(28);
    public static final b_2 ADAPTER_29 = new b_2(29);
    /**
     * Read by `f`, `isValid`, both `createExtractors` methods and `apply`. Ignored by `d` and
     * `getInterpolation`.
     */
    public final int mode;


    public b_2(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean f(Object value) {
        int currentMode = mode;
        // Here `valid` starts true and each branch returns false on the failing condition, so
        // every result is the negation of that condition.
        boolean valid = true;
        // The static field reads in the cases are not used further.
        switch (currentMode) {
            // Negative integers fail: -1 returns false and 0 returns true. A null value throws
            // NullPointerException on unboxing.
            case 6: {
                int intValue = (Integer) value;
                g9.f_2.b_2 companion = g9.f_2.e;
                return intValue < 0 ? false : valid;
            }
            case 7: {
                int intValue = (Integer) value;
                g9.g.f_2 companion = g9.g.e_4;
                return intValue < 0 ? false : valid;
            }
            // An empty String returns false and any String of length 1 or more returns true. A
            // non-String value throws ClassCastException.
            case 8: {
                String text = (String) value;
                i.i_2 companion = i.g_3;
                ts.l(text, "it");
                return text.length() < 1 ? false : valid;
            }
            case 9: {
                String text = (String) value;
                g9.k_2.l_2.e_2 companion = g9.k_2.l_2.d_4;
                ts.l(text, "it");
                return text.length() < 1 ? false : valid;
            }
            case 11: {
                int intValue = (Integer) value;
                d0_2.g companion = d0_2.f_4;
                return intValue < 0 ? false : valid;
            }
            case 13: {
                int intValue = (Integer) value;
                m0_2.h_2 companion = m0_2.L;
                return intValue < 0 ? false : valid;
            }
            case 15: {
                double doubleValue = (Double) value;
                g9.h_2 companion = n0_2.L;
                // Passes only when both bounds hold. 0.5 passes, -0.1 fails the first test, and
                // NaN fails because `!(NaN >= 0.0)` is true.
                return !(doubleValue >= 0.0) || !(doubleValue <= 1.0) ? false : valid;
            }
            case 16: {
                int intValue = (Integer) value;
                o0_2.b_2 companion = o0_2.e;
                return intValue < 0 ? false : valid;
            }
            case 21: {
                int intValue = (Integer) value;
                c1_2.c_2 companion = c1_2.f;
                return intValue < 0 ? false : valid;
            }
            case 22: {
                double doubleValue = (Double) value;
                g1_2.c_2 companion = g1_2.e;
                return !(doubleValue >= 0.0) || !(doubleValue <= 1.0) ? false : valid;
            }
            case 23:
                return ((Integer) value).intValue() < 0 ? false : valid;
            case 24: {
                String text = (String) value;
                o1_2.c_2.b_2 companion = o1_2.c_2.f;
                ts.l(text, "it");
                return text.length() < 1 ? false : valid;
            }
            case 25: {
                String text = (String) value;
                p1_2.h_2.g companion = p1_2.h_2.f_4;
                ts.l(text, "it");
                return text.length() < 1 ? false : valid;
            }
            case 26: {
                String text = (String) value;
                w1.g companion = w1.I;
                ts.l(text, "it");
                return text.length() < 1 ? false : valid;
            }
            // Mode 27 also rejects zero, because the test is `<= 0`: 1 passes and 0 fails.
            case 27: {
                int intValue = (Integer) value;
                w1.g companion = w1.I;
                return intValue <= 0 ? false : valid;
            }
            // Every mode not listed, for example 0 or 28, expects a String and rejects "".
            default: {
                String text = (String) value;
                g9.h_2 companion = c2_2.I;
                ts.l(text, "it");
                return text.length() < 1 ? false : valid;
            }
        }
    }

    @Override
    public final boolean isValid(List list) {
        int currentMode = mode;
        boolean valid = false;
        switch (currentMode) {
            case 10:
                ts.l(list, "it");
                return list.size() >= 1 ? true : valid;
            case 12: {
                m0_2.h_2 companion = m0_2.L;
                ts.l(list, "it");
                return list.size() >= 1 ? true : valid;
            }
            case 14: {
                g9.h_2 companion = n0_2.L;
                ts.l(list, "it");
                return list.size() >= 1 ? true : valid;
            }
            case 17: {
                s0_2.d_2 companion = s0_2.B;
                ts.l(list, "it");
                return list.size() >= 1 ? true : valid;
            }
            case 18: {
                g9.h_2 companion = t0_2.C;
                ts.l(list, "it");
                return list.size() >= 1 ? true : valid;
            }
            case 19: {
                g9.h_2 companion = t0_2.C;
                ts.l(list, "it");
                return list.size() >= 1 ? true : valid;
            }
            case 20: {
                x0_2.b_2 companion = x0_2.c;
                ts.l(list, "it");
                return list.size() >= 1 ? true : valid;
            }
            default: {
                g9.h_2 companion = c2_2.I;
                ts.l(list, "it");
                return list.size() >= 1 ? true : valid;
            }
        }
    }

    @Override
    public final float getInterpolation(float f2) {
        return Transition.e(f2);
    }

    @Override
    public final Extractor[] createExtractors(Uri uri, Map map) {
        // Both paths make the identical call, so the mode does not change the result.
        switch (mode) {
            case 1:
                return b0_2.a(this, uri, map);
            default:
                break;
        }
        return b0_2.a(this, uri, map);
    }

    @Override
    public final Extractor[] createExtractors() {
        // Mode 1 builds through `com.applovin.exoplayer2.e.b.b_2.d`, and every other mode through
        // `com.applovin.exoplayer2.e.i.e_2.b`.
        switch (mode) {
            case 1:
                return com.applovin.exoplayer2.e.b.b_2.d();
            default:
                break;
        }
        return com.applovin.exoplayer2.e.i.e_2.b();
    }

    @Override
    public final Object d(JsonReader via) throws IOException {
        w4.d_2 staticValue = m4.a_2.a;
        l4.f_2.a_2 builder = new l4.f_2.a_2();
        via.beginObject();
        while (via.hasNext()) {
            String name = via.nextName();
            // `requireNonNull` throws NullPointerException if `nextName` ever returns null, before
            // any `equals` call.
            Objects.requireNonNull(name);
            if (!name.equals("filename")) {
                if (!name.equals("contents")) {
                    // Unknown keys must have their value consumed. Otherwise the next `nextName`
                    // would land on a value and JsonReader would throw IllegalStateException.
                    via.skipValue();
                    continue;
                }
                // Flag 2 is Android's `Base64.NO_WRAP`. Malformed Base64 makes `decode` throw
                // IllegalArgumentException.
                builder.b(Base64.decode(via.nextString(), 2));
                continue;
            }
            builder.c(via.nextString());
        }
        // Consumes the closing brace, so the reader is positioned after this object before the
        // builder result is returned.
        via.endObject();
        return builder.a();
    }

    @Override
    public final Object apply(Object object) {
        switch (mode) {
            case 3: {
                Cursor cursor = (Cursor) object;
                j0.b_2 lambda = q_2.h;
                // Advances the cursor one row and returns column 0 of that row as a Long. A cursor
                // with no further rows yields 0L instead of throwing.
                return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : Long.valueOf(0L);
            }
            default: {
                // Every mode other than 3 expects an `a0_2`, so any other type throws
                // ClassCastException. The String from `p4.a_2.b.h` is returned as its UTF-8 bytes.
                a0_2 input = (a0_2) object;
                return p4.a_2.b.h(input).getBytes(Charset.forName("UTF-8"));
            }
        }
    }
}
