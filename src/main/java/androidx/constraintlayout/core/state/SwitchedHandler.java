/*
 * Gathers a set of one-method callbacks into one object whose int kind, fixed at construction,
 * steers test and fromBundle. isValid gives the same answer for every kind, and the
 * permission-dialog, cursor, interpolation, release and accept methods behave alike for all
 * instances. test casts its argument by kind and accepts non-negative or positive integers,
 * non-empty strings, or fractions in [0, 1]. Shared instances are created once in the static
 * initializer and stored in the KIND_ constants, and no field changes afterwards.
 */
package androidx.constraintlayout.core.state;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.applovin.exoplayer2.Bundleable;
import com.applovin.exoplayer2.aj;
import com.applovin.exoplayer2.d.h0_2;
import com.applovin.exoplayer2.h.ad;
import com.zipoapps.permissions.BasePermissionRequester;
import com.zipoapps.permissions.MultiplePermissionsRequester;

import validation.Badge;
import validation.Card;
import validation.Cell;
import validation.Chip;
import validation.Element;
import validation.Frame;
import validation.Group;
import validation.Item;
import validation.Marker;
import validation.Measure;
import validation.Node;
import validation.Panel;
import validation.Row;
import validation.Section;
import validation.Segment;
import validation.SharedCompanion;
import validation.Sheet;
import validation.Slot;
import validation.Track;

import java.util.List;

import t0.DatabaseStore;

import v1.Intrinsics;

import v8.ListValidity;
import v8.ValueTest;

/** One class standing in for many small callbacks; {@link #kind} selects the behaviour. */
public final class SwitchedHandler implements Interpolator, Bundleable.Creator, com.applovin.exoplayer2.l.h_2,
        com.applovin.exoplayer2.d.h_2.a_2, DatabaseStore.Function, w9.RequesterCallbacks.Callback, ListValidity, ValueTest {
    /**
     * Shared instances; kinds 8, 20, 22 and 23 have no constant, so the test branches for those
     * kinds run only for instances built with the public constructor.
     */
    public static final SwitchedHandler KIND_0;
    public static final SwitchedHandler KIND_1;
    public static final SwitchedHandler KIND_10;
    public static final SwitchedHandler KIND_11;
    public static final SwitchedHandler KIND_12;
    public static final SwitchedHandler KIND_13;
    public static final SwitchedHandler KIND_14;
    public static final SwitchedHandler KIND_15;
    public static final SwitchedHandler KIND_16;
    public static final SwitchedHandler KIND_17;
    public static final SwitchedHandler KIND_18;
    public static final SwitchedHandler KIND_19;
    public static final SwitchedHandler KIND_2;
    public static final SwitchedHandler KIND_21;
    public static final SwitchedHandler KIND_24;
    public static final SwitchedHandler KIND_25;
    public static final SwitchedHandler KIND_26;
    public static final SwitchedHandler KIND_27;
    public static final SwitchedHandler KIND_28;
    public static final SwitchedHandler KIND_29;
    public static final SwitchedHandler KIND_3;
    public static final SwitchedHandler KIND_4;
    public static final SwitchedHandler KIND_5;
    public static final SwitchedHandler KIND_6;
    public static final SwitchedHandler KIND_7;
    public static final SwitchedHandler KIND_9;
    /**
     * Branch selector for test and fromBundle; isValid reads it too, but every one of its branches
     * applies the same rule.
     */
    public final int kind;

    static {
        KIND_0 = new SwitchedHandler(0);
        KIND_1 = new SwitchedHandler(1);
        KIND_2 = new SwitchedHandler(2);
        KIND_3 = new SwitchedHandler(3);
        KIND_4 = new SwitchedHandler(4);
        KIND_5 = new SwitchedHandler(5);
        KIND_6 = new SwitchedHandler(6);
        KIND_7 = new SwitchedHandler(7);
        KIND_9 = new SwitchedHandler(9);
        KIND_10 = new SwitchedHandler(10);
        KIND_11 = new SwitchedHandler(11);
        KIND_12 = new SwitchedHandler(12);
        KIND_13 = new SwitchedHandler(13);
        KIND_14 = new SwitchedHandler(14);
        KIND_15 = new SwitchedHandler(15);
        KIND_16 = new SwitchedHandler(16);
        KIND_17 = new SwitchedHandler(17);
        KIND_18 = new SwitchedHandler(18);
        KIND_19 = new SwitchedHandler(19);
        KIND_21 = new SwitchedHandler(21);
        KIND_24 = new SwitchedHandler(24);
        KIND_25 = new SwitchedHandler(25);
        KIND_26 = new SwitchedHandler(26);
        KIND_27 = new SwitchedHandler(27);
        KIND_28 = new SwitchedHandler(28);
        KIND_29 = new SwitchedHandler(29);
    }

    /** Shows a dialog whose positive button is handled by the requester. */
    @Override
    public final void invoke(Object o, Object o2) {
        // The first argument must be a MultiplePermissionsRequester and the second a List,
        // otherwise the casts throw ClassCastException. The dialog is built from the requester's
        // context field c.
        BasePermissionRequester requester = (MultiplePermissionsRequester) o;
        List list = (List) o2;
        Context context = requester.c;
        // The context goes through Intrinsics.checkNotNullParameter before any string lookup, and
        // each of the three strings loaded from fixed resource ids is passed to
        // checkNotNullExpressionValue right after it is read.
        Intrinsics.checkNotNullParameter(context, "context");
        String title = context.getString(2131886510);
        Intrinsics.checkNotNullExpressionValue(title, "context.getString(titleResId)");
        String message = context.getString(2131886550);
        Intrinsics.checkNotNullExpressionValue(message, "context.getString(messageResId)");
        String positiveText = context.getString(2131886502);
        Intrinsics.checkNotNullExpressionValue(positiveText, "context.getString(positiveTextResId)");
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        // No negative or neutral button is configured here; the listener receives the requester
        // itself.
        builder.setPositiveButton(positiveText, new w9.PositiveButtonListener(requester));
        // show() both creates and displays the dialog, so the builder is not kept after this call.
        builder.show();
    }

    /**
     * Reads one number from a query result. It advances the cursor one row and returns column 0 of
     * that row as a Long, or null when there is no next row. For a single row holding 42 the
     * result is 42; for an empty result it is null. The cursor is not closed here.
     */
    @Override
    public final Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        j0.Codec codec = DatabaseStore.CODEC;
        return !cursor.moveToNext() ? null : Long.valueOf(cursor.getLong(0));
    }

    @Override
    public final boolean test(Object o) {
        // Kind decides both the expected type and the rule. Strings must be non-empty (kinds 7, 8,
        // 10, 11, 16, 20, 22, 28), and integers must be at least 0 (kinds 9, 12, 14, 18, 19, 23,
        // 24, 25). Kind 13 needs an integer above 0, and every other kind expects a Double in
        // [0.0, 1.0]. A wrong argument type throws ClassCastException.
        int current = kind;
        boolean fallback = true;
        switch (current) {
            case 7:
                {
                    String s = (String) o;
                    Intrinsics.checkNotNullParameter(s, "it");
                    // length() <= 0 is true only for the empty string, so kind 7 enforces the same
                    // rule as the < 1 checks.
                    return s.length() <= 0 ? false : fallback;
                }
            case 8:
                {
                    String s = (String) o;
                    Intrinsics.checkNotNullParameter(s, "it");
                    return s.length() < 1 ? false : fallback;
                }
            case 9:
                {
                    int intValue = (Integer) o;
                    Measure.Companion companion = Measure.Companion;
                    return intValue < 0 ? false : fallback;
                }
            case 10:
                {
                    String s = (String) o;
                    Element.Companion companion = Element.Companion;
                    Intrinsics.checkNotNullParameter(s, "it");
                    return s.length() < 1 ? false : fallback;
                }
            case 11:
                {
                    String s = (String) o;
                    Group.Companion companion = Group.Companion;
                    Intrinsics.checkNotNullParameter(s, "it");
                    return s.length() < 1 ? false : fallback;
                }
            case 12:
                {
                    int intValue = (Integer) o;
                    Item.Companion companion = Item.Companion;
                    return intValue < 0 ? false : fallback;
                }
            case 13:
                // Unlike the other integer kinds, 0 fails here because 0 <= 0 returns false, while
                // 1 passes.
                return ((Integer) o).intValue() <= 0 ? false : fallback;
            case 14:
                {
                    int intValue = (Integer) o;
                    w8.TypedValue<Integer> value = Marker.VALUE;
                    return intValue < 0 ? false : fallback;
                }
            case 16:
                {
                    String s = (String) o;
                    SharedCompanion companion = Row.Companion;
                    Intrinsics.checkNotNullParameter(s, "it");
                    return s.length() < 1 ? false : fallback;
                }
            case 18:
                {
                    int intValue = (Integer) o;
                    Node.Companion companion = Node.Companion;
                    return intValue < 0 ? false : fallback;
                }
            case 19:
                {
                    int intValue = (Integer) o;
                    Chip.Companion companion = Chip.Companion;
                    return intValue < 0 ? false : fallback;
                }
            case 20:
                {
                    String s = (String) o;
                    Section.Companion companion = Section.Companion;
                    Intrinsics.checkNotNullParameter(s, "it");
                    return s.length() < 1 ? false : fallback;
                }
            case 22:
                {
                    String s = (String) o;
                    Slot.Companion companion = Slot.Companion;
                    Intrinsics.checkNotNullParameter(s, "it");
                    return s.length() < 1 ? false : fallback;
                }
            case 23:
                {
                    int intValue = (Integer) o;
                    Segment.Companion companion = Segment.Companion;
                    return intValue < 0 ? false : fallback;
                }
            case 24:
                {
                    int intValue = (Integer) o;
                    Sheet.Companion companion = Sheet.Companion;
                    return intValue < 0 ? false : fallback;
                }
            case 25:
                {
                    int intValue = (Integer) o;
                    Frame.Companion companion = Frame.Companion;
                    return intValue < 0 ? false : fallback;
                }
            case 28:
                {
                    String s = (String) o;
                    Badge.Part.Companion companion = Badge.Part.Companion;
                    Intrinsics.checkNotNullParameter(s, "it");
                    return s.length() < 1 ? false : fallback;
                }
            // Unlisted kinds arrive here, including the shared KIND_0 through KIND_6 and KIND_29,
            // and expect a Double. NaN fails because both negated comparisons treat it as out of
            // range; 0.0 and 1.0 pass as inclusive ends.
            default:
                {
                    double doubleValue = (Double) o;
                    Cell.Companion companion = Cell.Companion;
                    return !(doubleValue >= 0.0) || !(doubleValue <= 1.0) ? false : fallback;
                }
        }
    }

    /**
     * Every branch, the default included, returns true exactly when the list holds at least one
     * element. All kinds therefore accept [x] and reject [], and the elements are never looked at.
     */
    @Override
    public final boolean isValid(List list) {
        int current = kind;
        boolean fallback = false;
        switch (current) {
            case 15:
                {
                    Card.Companion companion = Card.Companion;
                    Intrinsics.checkNotNullParameter(list, "it");
                    return list.size() >= 1 ? true : fallback;
                }
            case 17:
                {
                    SharedCompanion companion = Row.Companion;
                    Intrinsics.checkNotNullParameter(list, "it");
                    return list.size() >= 1 ? true : fallback;
                }
            case 21:
                {
                    SharedCompanion companion = Track.Companion;
                    Intrinsics.checkNotNullParameter(list, "it");
                    return list.size() >= 1 ? true : fallback;
                }
            case 26:
                {
                    Panel.Companion companion = Panel.Companion;
                    Intrinsics.checkNotNullParameter(list, "it");
                    return list.size() >= 1 ? true : fallback;
                }
            default:
                {
                    Badge.Companion companion = Badge.Companion;
                    Intrinsics.checkNotNullParameter(list, "it");
                    return list.size() >= 1 ? true : fallback;
                }
        }
    }

    /**
     * Accepts any int; a value without a case, such as 30, gets the Double check in test, the
     * non-empty check in isValid and ad.b in fromBundle.
     */
    public SwitchedHandler(int kind) {
        this.kind = kind;
    }

    /**
     * Casts the argument to com.applovin.exoplayer2.d.g.a_2 and calls its b(); kind is not
     * consulted, and a wrong type throws ClassCastException.
     */
    @Override
    public final void accept(Object o) {
        ((com.applovin.exoplayer2.d.g.a_2) o).b();
    }

    /**
     * Only kind 1 differs: KIND_1 rebuilds through aj.c, while every other kind, KIND_0 for
     * example, uses ad.b.
     */
    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        switch (this.kind) {
            case 1:
                return aj.c(bundle);
            default:
                return ad.b(bundle);
        }
    }

    /**
     * Maps the fraction through Transition.d, the same for every kind.
     */
    @Override
    public final float getInterpolation(float f1) {
        return Transition.d(f1);
    }

    /**
     * Calls the static h0_2.a(); no instance state is involved.
     */
    @Override
    public final void release() {
        h0_2.a();
    }
}
