/*
 * Packs several single-method callbacks into one object whose int kind, set in the constructor,
 * chooses the rule in test and the helper in the no-argument createExtractors. isValid gives the
 * same answer for every kind, and the remaining methods forward to fixed helpers. test casts its
 * argument by kind, then accepts non-negative integers or non-empty strings, with kind 6 accepting
 * any String. Shared instances live in the KIND_ constants, built once by the static initializer,
 * and no field changes afterwards.
 */
package androidx.constraintlayout.core.state;

import android.net.Uri;
import android.os.Bundle;

import com.applovin.exoplayer2.Bundleable;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.e.Extractor;
import com.applovin.exoplayer2.e.ExtractorsFactory;
import com.applovin.exoplayer2.e.b0_2;
import com.applovin.exoplayer2.e.i.ac_2;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import validation.Badge;
import validation.Block;
import validation.Card;
import validation.Cell;
import validation.Column;
import validation.Element;
import validation.Entry;
import validation.Frame;
import validation.Group;
import validation.Item;
import validation.Layer;
import validation.Measure;
import validation.Node;
import validation.Panel;
import validation.Row;
import validation.Section;
import validation.Segment;
import validation.SharedCompanion;
import validation.Slot;
import validation.Tile;
import validation.Track;

import java.util.List;
import java.util.Map;

import v1.Intrinsics;

import v8.ListValidity;
import v8.ValueTest;

/** One class standing in for many small callbacks; {@link #kind} selects the behaviour. */
public final class SwitchedValidator implements Interpolator, Bundleable.Creator, ExtractorsFactory, b5.EventSource.Listener, SuccessContinuation, ListValidity, ValueTest {
    /**
     * Shared instances; kinds 6, 12, 17 and 19 have no constant, so their test branches run only
     * for instances made through the public constructor.
     */
    public static final SwitchedValidator KIND_0;
    public static final SwitchedValidator KIND_1;
    public static final SwitchedValidator KIND_10;
    public static final SwitchedValidator KIND_11;
    public static final SwitchedValidator KIND_13;
    public static final SwitchedValidator KIND_14;
    public static final SwitchedValidator KIND_15;
    public static final SwitchedValidator KIND_16;
    public static final SwitchedValidator KIND_18;
    public static final SwitchedValidator KIND_2;
    public static final SwitchedValidator KIND_20;
    public static final SwitchedValidator KIND_21;
    public static final SwitchedValidator KIND_22;
    public static final SwitchedValidator KIND_23;
    public static final SwitchedValidator KIND_24;
    public static final SwitchedValidator KIND_25;
    public static final SwitchedValidator KIND_26;
    public static final SwitchedValidator KIND_27;
    public static final SwitchedValidator KIND_28;
    public static final SwitchedValidator KIND_29;
    public static final SwitchedValidator KIND_3;
    public static final SwitchedValidator KIND_4;
    public static final SwitchedValidator KIND_5;
    public static final SwitchedValidator KIND_7;
    public static final SwitchedValidator KIND_8;
    public static final SwitchedValidator KIND_9;
    /**
     * Read by test, isValid and both createExtractors methods; assigned once in the constructor.
     */
    public final int kind;

    static {
        final int kindZero = 0;

        KIND_0 = new SwitchedValidator(kindZero);

        final int kindOne = 1;

        KIND_1 = new SwitchedValidator(kindOne);

        KIND_2 = new SwitchedValidator(2);
        KIND_3 = new SwitchedValidator(3);
        KIND_4 = new SwitchedValidator(4);
        KIND_5 = new SwitchedValidator(5);
        KIND_7 = new SwitchedValidator(7);
        KIND_8 = new SwitchedValidator(8);
        KIND_9 = new SwitchedValidator(9);
        KIND_10 = new SwitchedValidator(10);
        KIND_11 = new SwitchedValidator(11);
        KIND_13 = new SwitchedValidator(13);
        KIND_14 = new SwitchedValidator(14);
        KIND_15 = new SwitchedValidator(15);
        KIND_16 = new SwitchedValidator(16);
        KIND_18 = new SwitchedValidator(18);
        KIND_20 = new SwitchedValidator(20);
        KIND_21 = new SwitchedValidator(21);
        KIND_22 = new SwitchedValidator(22);
        KIND_23 = new SwitchedValidator(23);
        KIND_24 = new SwitchedValidator(24);
        KIND_25 = new SwitchedValidator(25);
        KIND_26 = new SwitchedValidator(26);
        KIND_27 = new SwitchedValidator(27);
        KIND_28 = new SwitchedValidator(28);
        KIND_29 = new SwitchedValidator(29);
    }

    /**
     * Here fallback is false and each check returns true on success. Strings need at least one
     * character (kinds 7, 9, 23, 25), and integers must be at least 0 (kinds 8, 11, 12, 17, 18,
     * 19, 22, 24 and every unlisted kind). A wrong argument type throws ClassCastException.
     */
    @Override
    public final boolean test(Object o) {
        int current = kind;
        boolean fallback = false;
        switch (current) {
            // Kind 6 returns true for any String, empty or null, but the cast still throws
            // ClassCastException for any other type.
            case 6:
                {
                    String s = (String) o;
                    w8.Environment environment = v8.Globals.ENVIRONMENT;
                    return true;
                }
            case 7:
                {
                    String s = (String) o;
                    Entry.Companion companion = Entry.Companion;
                    Intrinsics.checkNotNullParameter(s, "it");
                    // "" fails and "x" passes; there is no upper bound on length.
                    return s.length() >= 1 ? true : fallback;
                }
            case 8:
                {
                    int intValue = (Integer) o;
                    Measure.Companion companion = Measure.Companion;
                    // 0 passes and -1 fails; a null Integer throws NullPointerException on
                    // unboxing instead of returning false.
                    return intValue >= 0 ? true : fallback;
                }
            case 9:
                {
                    String s = (String) o;
                    Element.Companion companion = Element.Companion;
                    Intrinsics.checkNotNullParameter(s, "it");
                    return s.length() >= 1 ? true : fallback;
                }
            case 11:
                {
                    int intValue = (Integer) o;
                    Item.Companion companion = Item.Companion;
                    return intValue >= 0 ? true : fallback;
                }
            case 12:
                {
                    int intValue = (Integer) o;
                    Block.Companion companion = Block.Companion;
                    return intValue >= 0 ? true : fallback;
                }
            case 17:
                {
                    int intValue = (Integer) o;
                    Node.Companion companion = Node.Companion;
                    return intValue >= 0 ? true : fallback;
                }
            case 18:
                {
                    int intValue = (Integer) o;
                    Section.Companion companion = Section.Companion;
                    return intValue >= 0 ? true : fallback;
                }
            // Kinds 18 and 19 run the same check.
            case 19:
                {
                    int intValue = (Integer) o;
                    Section.Companion companion = Section.Companion;
                    return intValue >= 0 ? true : fallback;
                }
            case 22:
                {
                    int intValue = (Integer) o;
                    Segment.Companion companion = Segment.Companion;
                    return intValue >= 0 ? true : fallback;
                }
            case 23:
                {
                    String s = (String) o;
                    Layer.Companion companion = Layer.Companion;
                    Intrinsics.checkNotNullParameter(s, "it");
                    return s.length() >= 1 ? true : fallback;
                }
            case 24:
                {
                    int intValue = (Integer) o;
                    Frame.Companion companion = Frame.Companion;
                    return intValue >= 0 ? true : fallback;
                }
            case 25:
                {
                    String s = (String) o;
                    Panel.Child.Companion companion = Panel.Child.Companion;
                    Intrinsics.checkNotNullParameter(s, "it");
                    return s.length() >= 1 ? true : fallback;
                }
            // Unlisted kinds, including KIND_0 through KIND_5 and KIND_29, expect an Integer here
            // and pass it when it is non-negative.
            default:
                {
                    int intValue = (Integer) o;
                    Cell.Companion companion = Cell.Companion;
                    return intValue >= 0 ? true : fallback;
                }
        }
    }

    /**
     * Every branch, the default included, returns true only for a list with at least one element,
     * so the result never depends on kind: [] fails and [x] passes.
     */
    @Override
    public final boolean isValid(List list) {
        int current = kind;
        boolean fallback = false;
        switch (current) {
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
            case 14:
                {
                    Card.Companion companion = Card.Companion;
                    Intrinsics.checkNotNullParameter(list, "it");
                    return list.size() >= 1 ? true : fallback;
                }
            case 15:
                {
                    SharedCompanion companion = Row.Companion;
                    Intrinsics.checkNotNullParameter(list, "it");
                    return list.size() >= 1 ? true : fallback;
                }
            case 16:
                {
                    SharedCompanion companion = Row.Companion;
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
            case 28:
                {
                    Cell.Companion companion = Cell.Companion;
                    Intrinsics.checkNotNullParameter(list, "it");
                    return list.size() >= 1 ? true : fallback;
                }
            default:
                {
                    SharedCompanion companion = Column.Companion;
                    Intrinsics.checkNotNullParameter(list, "it");
                    return list.size() >= 1 ? true : fallback;
                }
        }
    }

    /**
     * Any int is accepted; 6 or 12, which have no shared constant, still select their own test
     * branches.
     */
    public SwitchedValidator(int kind) {
        this.kind = kind;
    }

    /**
     * Does nothing with the event, for every kind.
     */
    @Override
    public final void onEvent(b5.Event event) {
    }

    /**
     * Both branches pass this, uri and map to b0_2.a, so the result is the same for every kind.
     */
    @Override
    public final Extractor[] createExtractors(Uri uri, Map map) {
        switch (this.kind) {
            case 2:
                return b0_2.a(this, uri, map);
            default:
                return b0_2.a(this, uri, map);
        }
    }

    /**
     * Kind 2 takes its extractors from com.applovin.exoplayer2.e.a.a_2.e(); every other kind,
     * KIND_0 for instance, uses ac_2.e().
     */
    @Override
    public final Extractor[] createExtractors() {
        switch (this.kind) {
            case 2:
                return com.applovin.exoplayer2.e.a.a_2.e();
            default:
                return ac_2.e();
        }
    }

    /**
     * Rebuilds from the bundle through an.a_2.b for every kind.
     */
    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        return an.a_2.b(bundle);
    }

    /**
     * Maps the fraction through Transition.g regardless of kind.
     */
    @Override
    public final float getInterpolation(float f2) {
        return Transition.g(f2);
    }

    /**
     * Casts the argument to the remote-config a_3 type, which throws ClassCastException on a
     * mismatch, then returns an already completed Task whose result is null.
     */
    @Override
    public final Task then(Object obj) {
        com.google.firebase.remoteconfig.internal.a_2.a_3 value = (com.google.firebase.remoteconfig.internal.a_2.a_3) obj;
        return Tasks.forResult(null);
    }
}
