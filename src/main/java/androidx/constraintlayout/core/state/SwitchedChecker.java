/*
 * Bundles several one-method callbacks into a single object whose int kind, fixed in the
 * constructor, chooses the rule that test and isValid apply. The other interface methods ignore
 * kind and forward straight to static helpers. test casts its argument to Integer, String or
 * Double according to kind, then accepts non-negative numbers, non-empty strings or fractions in
 * [0, 1]. isValid accepts non-empty lists. Ready-made instances are built once in the static
 * initializer and held in the KIND_ constants, and no field changes after construction.
 */
package androidx.constraintlayout.core.state;

import android.net.Uri;
import android.os.Bundle;
import android.util.JsonReader;

import com.applovin.exoplayer2.Bundleable;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.e.Extractor;
import com.applovin.exoplayer2.e.ExtractorsFactory;
import com.applovin.exoplayer2.e.b0_2;

import validation.Badge;
import validation.Block;
import validation.Card;
import validation.Cell;
import validation.Column;
import validation.Element;
import validation.Group;
import validation.Item;
import validation.Layer;
import validation.Measure;
import validation.Node;
import validation.Panel;
import validation.Piece;
import validation.Row;
import validation.Section;
import validation.Segment;
import validation.SharedCompanion;
import validation.Slot;
import validation.Tile;
import validation.Track;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import t0.DatabaseStore;

import v1.Intrinsics;

import v8.ListValidity;
import v8.ValueTest;

/** One class standing in for many small callbacks; {@link #kind} selects the behaviour. */
public final class SwitchedChecker implements Interpolator, Bundleable.Creator, ExtractorsFactory, DatabaseStore.Function, m4.JsonDecoder.ValueReader, ValueTest, ListValidity {
    /**
     * Shared instances, one per listed kind. No constant exists for kinds 3, 6, 7, 14, 22, 24 or
     * 25, so the test branches for 7, 14, 22, 24 and 25 and the isValid branch for 6 run only for
     * instances made through the public constructor.
     */
    public static final SwitchedChecker KIND_0;
    public static final SwitchedChecker KIND_1;
    public static final SwitchedChecker KIND_10;
    public static final SwitchedChecker KIND_11;
    public static final SwitchedChecker KIND_12;
    public static final SwitchedChecker KIND_13;
    public static final SwitchedChecker KIND_15;
    public static final SwitchedChecker KIND_16;
    public static final SwitchedChecker KIND_17;
    public static final SwitchedChecker KIND_18;
    public static final SwitchedChecker KIND_19;
    public static final SwitchedChecker KIND_2;
    public static final SwitchedChecker KIND_20;
    public static final SwitchedChecker KIND_21;
    public static final SwitchedChecker KIND_23;
    public static final SwitchedChecker KIND_26;
    public static final SwitchedChecker KIND_27;
    public static final SwitchedChecker KIND_28;
    public static final SwitchedChecker KIND_29;
    public static final SwitchedChecker KIND_4;
    public static final SwitchedChecker KIND_5;
    public static final SwitchedChecker KIND_8;
    public static final SwitchedChecker KIND_9;
    /**
     * Branch selector read by test and isValid; a value without its own case in a switch falls to
     * that switch's default branch.
     */
    public final int kind;

    static {
        final int kindZero = 0;

        KIND_0 = new SwitchedChecker(kindZero);

        final int kindOne = 1;

        KIND_1 = new SwitchedChecker(kindOne);

        KIND_2 = new SwitchedChecker(2);
        KIND_4 = new SwitchedChecker(4);
        KIND_5 = new SwitchedChecker(5);
        KIND_8 = new SwitchedChecker(8);
        KIND_9 = new SwitchedChecker(9);
        KIND_10 = new SwitchedChecker(10);
        KIND_11 = new SwitchedChecker(11);
        KIND_12 = new SwitchedChecker(12);
        KIND_13 = new SwitchedChecker(13);
        KIND_15 = new SwitchedChecker(15);
        KIND_16 = new SwitchedChecker(16);
        KIND_17 = new SwitchedChecker(17);
        KIND_18 = new SwitchedChecker(18);
        KIND_19 = new SwitchedChecker(19);
        KIND_20 = new SwitchedChecker(20);
        KIND_21 = new SwitchedChecker(21);
        KIND_23 = new SwitchedChecker(23);
        KIND_26 = new SwitchedChecker(26);
        KIND_27 = new SwitchedChecker(27);
        KIND_28 = new SwitchedChecker(28);
        KIND_29 = new SwitchedChecker(29);
    }

    /**
     * Kinds 7, 8, 11, 12, 14, 17, 22 and 24 expect an Integer and pass it when it is at least 0.
     * Kinds 9, 23, 25 and every unlisted kind expect a non-empty String. Kinds 16 and 19 expect a
     * Double from 0.0 to 1.0 inclusive. An argument of the wrong type throws ClassCastException,
     * and a null Integer or Double throws NullPointerException when unboxed.
     */
    @Override
    public final boolean test(Object o) {
        int current = kind;
        // Pass result shared by every branch: each branch returns false when its check fails and
        // fallback otherwise.
        boolean fallback = true;
        switch (current) {
            case 7:
                {
                    int intValue = (Integer) o;
                    Piece.Companion companion = Piece.Companion;
                    // Boundary: 0 passes and -1 fails; there is no upper limit, so
                    // Integer.MAX_VALUE passes.
                    return intValue < 0 ? false : fallback;
                }
            case 8:
                {
                    int intValue = (Integer) o;
                    Measure.Companion companion = Measure.Companion;
                    return intValue < 0 ? false : fallback;
                }
            case 9:
                {
                    String s = (String) o;
                    Element.Companion companion = Element.Companion;
                    // The string goes to Intrinsics.checkNotNullParameter before its length is
                    // read; the length check then rejects only "", since a one-character string
                    // such as "a" has length 1.
                    Intrinsics.checkNotNullParameter(s, "it");
                    return s.length() < 1 ? false : fallback;
                }
            case 11:
                {
                    int intValue = (Integer) o;
                    Item.Companion companion = Item.Companion;
                    return intValue < 0 ? false : fallback;
                }
            case 12:
                {
                    int intValue = (Integer) o;
                    Block.Companion companion = Block.Companion;
                    return intValue < 0 ? false : fallback;
                }
            case 14:
                {
                    int intValue = (Integer) o;
                    Card.Companion companion = Card.Companion;
                    return intValue < 0 ? false : fallback;
                }
            case 16:
                {
                    double doubleValue = (Double) o;
                    SharedCompanion companion = Row.Companion;
                    // Written as two negated comparisons so that NaN fails: NaN >= 0.0 is false,
                    // which makes the condition true and returns false. Traced values: 0.0 and 1.0
                    // pass as inclusive ends, 0.5 passes, -0.1 and 1.01 fail.
                    return !(doubleValue >= 0.0) || !(doubleValue <= 1.0) ? false : fallback;
                }
            case 17:
                {
                    int intValue = (Integer) o;
                    Node.Companion companion = Node.Companion;
                    return intValue < 0 ? false : fallback;
                }
            case 19:
                {
                    double doubleValue = (Double) o;
                    SharedCompanion companion = Track.Companion;
                    return !(doubleValue >= 0.0) || !(doubleValue <= 1.0) ? false : fallback;
                }
            case 22:
                {
                    int intValue = (Integer) o;
                    Segment.Companion companion = Segment.Companion;
                    return intValue < 0 ? false : fallback;
                }
            case 23:
                {
                    String s = (String) o;
                    Layer.Companion companion = Layer.Companion;
                    Intrinsics.checkNotNullParameter(s, "it");
                    return s.length() < 1 ? false : fallback;
                }
            case 24:
                // Same non-negative rule as the other integer kinds, unboxed with intValue()
                // directly and without a companion lookup.
                return ((Integer) o).intValue() < 0 ? false : fallback;
            case 25:
                {
                    String s = (String) o;
                    Panel.Child.Companion companion = Panel.Child.Companion;
                    Intrinsics.checkNotNullParameter(s, "it");
                    return s.length() < 1 ? false : fallback;
                }
            // Every kind not listed above lands here, including the shared KIND_0, KIND_1, KIND_10
            // and KIND_29, so those instances treat the argument as a String needing at least one
            // character.
            default:
                {
                    String s = (String) o;
                    SharedCompanion companion = Column.Companion;
                    Intrinsics.checkNotNullParameter(s, "it");
                    return s.length() < 1 ? false : fallback;
                }
        }
    }

    /**
     * Case 6 accepts any list. Every other branch, the default included, accepts a list only when
     * it holds at least one element, and the elements are never inspected. With fallback false, []
     * fails and [x] passes.
     */
    @Override
    public final boolean isValid(List list) {
        int current = kind;
        boolean fallback = false;
        switch (current) {
            // Returns true without touching the list, so an empty or null list passes for kind 6.
            case 6:
                {
                    w8.Environment environment = v8.Globals.ENVIRONMENT;
                    return true;
                }
            case 10:
                {
                    Group.Member.Companion companion = Group.Member.Companion;
                    Intrinsics.checkNotNullParameter(list, "it");
                    return list.size() >= 1 ? true : fallback;
                }
            case 13:
                {
                    Tile.Companion companion = Tile.Companion;
                    Intrinsics.checkNotNullParameter(list, "it");
                    return list.size() >= 1 ? true : fallback;
                }
            case 15:
                {
                    SharedCompanion companion = Row.Companion;
                    Intrinsics.checkNotNullParameter(list, "it");
                    return list.size() >= 1 ? true : fallback;
                }
            case 18:
                {
                    Section.Companion companion = Section.Companion;
                    Intrinsics.checkNotNullParameter(list, "it");
                    return list.size() >= 1 ? true : fallback;
                }
            case 20:
                {
                    SharedCompanion companion = Track.Companion;
                    Intrinsics.checkNotNullParameter(list, "it");
                    return list.size() >= 1 ? true : fallback;
                }
            case 21:
                {
                    Slot.Companion companion = Slot.Companion;
                    Intrinsics.checkNotNullParameter(list, "it");
                    return list.size() >= 1 ? true : fallback;
                }
            case 26:
                {
                    Badge.Companion companion = Badge.Companion;
                    Intrinsics.checkNotNullParameter(list, "it");
                    return list.size() >= 1 ? true : fallback;
                }
            case 27:
                {
                    Cell.Companion companion = Cell.Companion;
                    Intrinsics.checkNotNullParameter(list, "it");
                    return list.size() >= 1 ? true : fallback;
                }
            // Kinds without their own case, such as 0, 1, 28 and 29, get the same non-empty check
            // as the listed ones.
            default:
                {
                    Cell.Companion companion = Cell.Companion;
                    Intrinsics.checkNotNullParameter(list, "it");
                    return list.size() >= 1 ? true : fallback;
                }
        }
    }

    /**
     * Any int is accepted; values such as 3 or 100 simply take the default branch in both
     * switches.
     */
    public SwitchedChecker(int kind) {
        this.kind = kind;
    }

    /**
     * Ignores kind and passes this factory, with the uri and map it was given, to b0_2.a, whose
     * result is returned as the extractor array.
     */
    @Override
    public final Extractor[] createExtractors(Uri uri, Map map) {
        return b0_2.a(this, uri, map);
    }

    /**
     * Never returns normally. It casts the argument to Throwable and throws a u0.StorageException
     * with the timeout message and that throwable as cause; a non-Throwable argument fails earlier
     * with ClassCastException.
     */
    @Override
    public final Object apply(Object obj) {
        Throwable th = (Throwable) obj;
        j0.Codec codec = DatabaseStore.CODEC;
        throw new u0.StorageException("Timed out while trying to open db.", th);
    }

    /**
     * The no-argument variant also ignores kind and returns what
     * com.applovin.exoplayer2.e.i.c_2.b() builds.
     */
    @Override
    public final Extractor[] createExtractors() {
        return com.applovin.exoplayer2.e.i.c_2.b();
    }

    /**
     * Reads one value through m4.JsonDecoder.readValue; any IOException from it propagates to the
     * caller.
     */
    @Override
    public final Object read(JsonReader reader) throws IOException {
        return m4.JsonDecoder.readValue(reader);
    }

    /**
     * Rebuilds an object from the bundle via an.e_2.b for every kind.
     */
    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        return an.e_2.b(bundle);
    }

    /**
     * Maps an animation fraction through Transition.h; kind plays no part, so all instances
     * interpolate alike.
     */
    @Override
    public final float getInterpolation(float f2) {
        return Transition.h(f2);
    }
}
