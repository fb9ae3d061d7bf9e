/*
 * Bundles several unrelated single-method interfaces into one class, and the int `mode` chosen at
 * construction picks which branch each method runs. `f` validates one boxed value by its mode.
 * Depending on the mode, it requires a non-empty String, a non-negative Integer, a positive
 * Integer, or a Double in [0, 1]. `isValid` requires a non-empty list. `fromBundle` picks one of
 * two restore calls by mode. The interpolation and extractor methods delegate to other code and
 * never read the mode.
 */
package androidx.constraintlayout.core.state;

import android.net.Uri;
import android.os.Bundle;

import com.applovin.exoplayer2.Bundleable;
import com.applovin.exoplayer2.e.b0_2;
import com.applovin.exoplayer2.extractor.Extractor;
import com.applovin.exoplayer2.extractor.ExtractorsFactory;
import com.applovin.exoplayer2.h.ac_2;

import validation.c1_2;
import validation.c2_2;
import validation.d1_2;
import validation.f0_2;
import validation.f2_2;
import validation.h1_2;
import validation.m0_2;
import validation.n0_2;
import validation.o0_2;
import validation.o1_2;
import validation.p0_2;
import validation.p1_2;
import validation.p_2;
import validation.s0_2;
import validation.t0_2;
import validation.w1;

import java.util.List;
import java.util.Map;

import v1.ts;

import v8.k_2;
import v8.w_2;

/**
 * Several single-method implementations in one class; {@link #mode} selects the behaviour.
 */
public final class a_2 implements Interpolator, ExtractorsFactory, Bundleable.Creator, w_2, k_2 {

    /**
     * Each shared instance fixes one mode for the object's lifetime, so callers choose a behaviour
     * by choosing an instance. The public constructor also lets any other mode be built directly.
     */
    public static final a_2 FILTER_0 = new a_2(0);
    public static final a_2 FILTER_1 = new a_2(1);
    public static final a_2 FILTER_2 = new a_2(2);
    public static final a_2 FILTER_3 = new a_2(3);
    public static final a_2 FILTER_4 = new a_2(4);
    public static final a_2 FILTER_5 = new a_2(5);
    public static final a_2 FILTER_6 = new a_2(6);
    public static final a_2 FILTER_7 = new a_2(7);
    public static final a_2 FILTER_8 = new a_2(8);
    public static final a_2 FILTER_10 = new a_2(10);
    public static final a_2 FILTER_11 = new a_2(11);
    public static final a_2 FILTER_12 = new a_2(12);
    public static final a_2 FILTER_13 = new a_2(13);
    public static final a_2 FILTER_15 = new a_2(15);
    public static final a_2 FILTER_16 = new a_2(16);
    public static final a_2 FILTER_17 = new a_2(17);
    public static final a_2 FILTER_18 = new a_2(18);
    public static final a_2 FILTER_19 = new a_2(19);
    public static final a_2 FILTER_20 = new a_2(20);
    public static final a_2 FILTER_21 = new a_2(21);
    public static final a_2 FILTER_22 = new a_2(22);
    public static final a_2 FILTER_23 = new a_2(23);
    public static final a_2 FILTER_24 = new a_2(24);
    public static final a_2 FILTER_25 = new a_2(25);
    public static final a_2 FILTER_26 = new a_2(26);
    public static final a_2 FILTER_27 = new a_2(27);
    public static final a_2 FILTER_28 = new a_2(28);
    public static final a_2 FILTER_29 = new a_2(29);

    /**
     * The only state. It is read by `f`, `isValid` and `fromBundle`, and ignored by every other
     * method.
     */
    public final int mode;

    public a_2(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean f(Object value) {
        // `valid` stays false in every branch, so each `cond ? true : valid` returns exactly
        // `cond`.
        int currentMode = mode;
        boolean valid = false;
        // The static field reads in the cases are not used further.
        switch (currentMode) {
            // Non-empty string rule: "" returns false and "a" returns true. A value that is not a
            // String makes the cast throw ClassCastException.
            case 4: {
                String text = (String) value;
                g9.b_2.a companion = g9.b_2.a_5;
                ts.l(text, "it");
                return text.length() >= 1 ? true : valid;
            }
            // Non-negative rule: 0 returns true and -1 returns false. A null value throws
            // NullPointerException when it is unboxed.
            case 5: {
                int intValue = (Integer) value;
                g9.g.f_2 companion = g9.g.e_4;
                return intValue >= 0 ? true : valid;
            }
            case 6: {
                String text = (String) value;
                g9.h_2.c_2 companion = g9.h_2.f;
                ts.l(text, "it");
                return text.length() >= 1 ? true : valid;
            }
            case 7: {
                String text = (String) value;
                g9.k_2.k_3 companion = g9.k_2.i_3;
                ts.l(text, "it");
                return text.length() >= 1 ? true : valid;
            }
            case 8: {
                int intValue = (Integer) value;
                p_2.l_2 companion = p_2.i_3;
                return intValue >= 0 ? true : valid;
            }
            // Only mode 9 demands a strictly positive Integer here, so 0 returns false although
            // the other integer modes accept it.
            case 9:
                return ((Integer) value).intValue() > 0 ? true : valid;
            case 10: {
                int intValue = (Integer) value;
                w8.b_2<Integer> staticValue = f0_2.d_4;
                return intValue >= 0 ? true : valid;
            }
            case 14: {
                int intValue = (Integer) value;
                o0_2.b_2 companion = o0_2.e;
                return intValue >= 0 ? true : valid;
            }
            case 15: {
                int intValue = (Integer) value;
                p0_2.f_2 companion = p0_2.e_4;
                return intValue >= 0 ? true : valid;
            }
            case 18: {
                String text = (String) value;
                g9.h_2 companion = t0_2.C;
                ts.l(text, "it");
                return text.length() >= 1 ? true : valid;
            }
            case 19: {
                int intValue = (Integer) value;
                c1_2.c_2 companion = c1_2.f;
                return intValue >= 0 ? true : valid;
            }
            case 20: {
                int intValue = (Integer) value;
                d1_2.h_2 companion = d1_2.f_4;
                return intValue >= 0 ? true : valid;
            }
            // Closed interval check: 0.0 and 1.0 pass, and 1.01 fails. NaN fails because both
            // comparisons are false for NaN.
            case 21: {
                double doubleValue = (Double) value;
                h1_2.g companion = h1_2.e_4;
                return doubleValue >= 0.0 && doubleValue <= 1.0 ? true : valid;
            }
            case 24: {
                String text = (String) value;
                p1_2.h_2.g companion = p1_2.h_2.f_4;
                ts.l(text, "it");
                return text.length() >= 1 ? true : valid;
            }
            case 26: {
                double doubleValue = (Double) value;
                g9.h_2 companion = c2_2.I;
                return doubleValue >= 0.0 && doubleValue <= 1.0 ? true : valid;
            }
            case 27: {
                int intValue = (Integer) value;
                g9.h_2 companion = c2_2.I;
                return intValue >= 0 ? true : valid;
            }
            // Covers every mode not listed, such as 0 to 3, and treats the value as an Integer.
            // For example, FILTER_0 given -5 returns false.
            default: {
                int intValue = (Integer) value;
                g9.h_2 companion = c2_2.I;
                return intValue >= 0 ? true : valid;
            }
        }
    }

    @Override
    public final boolean isValid(List list) {
        int currentMode = mode;
        boolean valid = false;
        switch (currentMode) {
            case 11: {
                m0_2.h_2 companion = m0_2.L;
                ts.l(list, "it");
                return list.size() >= 1 ? true : valid;
            }
            case 12: {
                g9.h_2 companion = n0_2.L;
                ts.l(list, "it");
                return list.size() >= 1 ? true : valid;
            }
            case 13: {
                g9.h_2 companion = n0_2.L;
                ts.l(list, "it");
                return list.size() >= 1 ? true : valid;
            }
            case 16: {
                s0_2.d_2 companion = s0_2.B;
                ts.l(list, "it");
                return list.size() >= 1 ? true : valid;
            }
            case 17: {
                g9.h_2 companion = t0_2.C;
                ts.l(list, "it");
                return list.size() >= 1 ? true : valid;
            }
            case 22: {
                o1_2.b_2 companion = o1_2.f;
                ts.l(list, "it");
                return list.size() >= 1 ? true : valid;
            }
            case 23: {
                p1_2.g companion = p1_2.f_4;
                ts.l(list, "it");
                return list.size() >= 1 ? true : valid;
            }
            case 25: {
                w1.g companion = w1.I;
                ts.l(list, "it");
                return list.size() >= 1 ? true : valid;
            }
            default: {
                f2_2.g companion = f2_2.M;
                ts.l(list, "it");
                return list.size() >= 1 ? true : valid;
            }
        }
    }

    @Override
    public final float getInterpolation(float f2) {
        return Transition.c(f2);
    }

    @Override
    public final Extractor[] createExtractors(Uri uri, Map map) {
        return b0_2.a(this, uri, map);
    }

    @Override
    public final Extractor[] createExtractors() {
        return com.applovin.exoplayer2.e.g.g.g();
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        switch (mode) {
            case 2:
                return ac_2.b(bundle);
            default:
                break;
        }
        return com.applovin.exoplayer2.i.a_2.b(bundle);
    }
}
