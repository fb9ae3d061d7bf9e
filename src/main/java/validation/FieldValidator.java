/*
 * Validates individual field values and lists, with the rule picked by an integer kind fixed at
 * construction and shared by test and isValid. test maps each kind to one of four rules: a
 * non-negative Integer, a non-empty String, a strictly positive Double, or a Double in the closed
 * range 0.0 to 1.0. Unlike the other validators here, it falls back to the range rule for unlisted
 * kinds. isValid asks for at least one element for every kind. The static constants are shared
 * preset instances, and since kind is final each instance keeps its rule once built.
 */
package validation;

import java.util.List;

import constraint.ListValidator;
import constraint.ValuePredicate;
import v1.ts;

@SuppressWarnings("unchecked")
public final class FieldValidator implements ValuePredicate, ListValidator {

    /**
     * Kind 0 has no case in test, so passing a value to this instance's test casts it to Double
     * and applies the 0.0 to 1.0 range.
     */
    public static final FieldValidator nonEmptyList0 = new FieldValidator(0);

    public static final FieldValidator nonEmptyList1 = new FieldValidator(1);

    /**
     * Kind 2 makes test accept only Integers of 0 or more, and kinds 5, 7, 14, 16, 20, 23, 24 and
     * 25 share this rule.
     */
    public static final FieldValidator nonNegativeInt2 = new FieldValidator(2);

    public static final FieldValidator nonEmptyString3 = new FieldValidator(3);

    /**
     * Kind 4 has an explicit range case, and kinds 10 and 19 repeat it.
     */
    public static final FieldValidator unitInterval4 = new FieldValidator(4);

    public static final FieldValidator nonNegativeInt5 = new FieldValidator(5);

    public static final FieldValidator nonEmptyList6 = new FieldValidator(6);

    public static final FieldValidator nonNegativeInt7 = new FieldValidator(7);

    public static final FieldValidator nonEmptyList8 = new FieldValidator(8);

    public static final FieldValidator nonEmptyList9 = new FieldValidator(9);

    public static final FieldValidator unitInterval10 = new FieldValidator(10);

    public static final FieldValidator nonEmptyList11 = new FieldValidator(11);

    public static final FieldValidator nonEmptyList12 = new FieldValidator(12);

    public static final FieldValidator nonNegativeInt14 = new FieldValidator(14);

    public static final FieldValidator nonEmptyList15 = new FieldValidator(15);

    public static final FieldValidator nonNegativeInt16 = new FieldValidator(16);

    public static final FieldValidator nonEmptyList17 = new FieldValidator(17);

    public static final FieldValidator unitInterval19 = new FieldValidator(19);

    public static final FieldValidator nonNegativeInt20 = new FieldValidator(20);

    public static final FieldValidator nonEmptyList22 = new FieldValidator(22);

    public static final FieldValidator nonNegativeInt23 = new FieldValidator(23);

    public static final FieldValidator nonNegativeInt24 = new FieldValidator(24);

    /**
     * Kind 26 has no case of its own in test and relies on the default branch for its 0.0 to 1.0
     * check, so a change to the default changes this constant too.
     */
    public static final FieldValidator unitInterval26 = new FieldValidator(26);

    public static final FieldValidator nonEmptyList27 = new FieldValidator(27);

    public static final FieldValidator nonEmptyList28 = new FieldValidator(28);

    public static final FieldValidator nonEmptyList29 = new FieldValidator(29);

    // Selects which rule this instance applies.
    public final int kind;

    /**
     * No range check is applied to i. Kinds 13, 18, 21 and 25 have rules in test yet no preset
     * constant, so only direct construction reaches them.
     */
    public FieldValidator(int i) {
        this.kind = i;
    }

    /**
     * A value whose runtime type differs from the chosen rule's cast throws ClassCastException.
     * For Integer or Double rules, null throws NullPointerException when unboxed.
     */
    @Override
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 2:
                return (Integer) obj >= 0;
            case 3: {
                String text = (String) obj;
                // ts.l is given the text and "it" before the length check runs.
                ts.l(text, "it");
                // An empty String fails, and any String of one or more chars passes, whitespace
                // included.
                return text.length() >= 1;
            }
            case 4: {
                double value = (Double) obj;
                // Closed range: 0.0 and 1.0 pass and 1.5 fails. NaN fails both comparisons, so it
                // returns false.
                return value >= 0.0d && value <= 1.0d;
            }
            case 5:
                return (Integer) obj >= 0;
            case 7:
                return (Integer) obj >= 0;
            case 10: {
                double value = (Double) obj;
                return value >= 0.0d && value <= 1.0d;
            }
            // Kind 13 applies the same non-empty String rule as kind 3, as does kind 18.
            case 13: {
                String text = (String) obj;
                ts.l(text, "it");
                return text.length() >= 1;
            }
            case 14:
                return (Integer) obj >= 0;
            case 16:
                return (Integer) obj >= 0;
            case 18: {
                String text = (String) obj;
                ts.l(text, "it");
                return text.length() >= 1;
            }
            case 19: {
                double value = (Double) obj;
                return value >= 0.0d && value <= 1.0d;
            }
            case 20:
                return (Integer) obj >= 0;
            case 21:
                // Strict lower bound with no upper limit: 0.0 returns false, 0.001 returns true
                // and 1e9 passes.
                return (Double) obj > 0.0d;
            case 23:
                return (Integer) obj >= 0;
            case 24:
                return (Integer) obj >= 0;
            case 25:
                return (Integer) obj >= 0;
            // Catches kinds 0, 1, 6, 8, 9, 11, 12, 15, 17, 22 and 26 to 29, plus any unlisted
            // value. Every nonEmptyList constant here therefore expects a Double between 0.0 and
            // 1.0 when passed to test.
            default: {
                double value = (Double) obj;
                return value >= 0.0d && value <= 1.0d;
            }
        }
    }

    /**
     * All branches, default included, require a size of at least 1, so the result depends only on
     * whether the list is empty.
     */
    @Override
    public final boolean isValid(List list) {
        switch (this.kind) {
            case 0:
                // In every branch, the list and "it" go to ts.l before size is read.
                ts.l(list, "it");
                return list.size() >= 1;
            case 1:
                ts.l(list, "it");
                return list.size() >= 1;
            case 2:
                ts.l(list, "it");
                return list.size() >= 1;
            case 3:
                ts.l(list, "it");
                return list.size() >= 1;
            case 4:
                ts.l(list, "it");
                return list.size() >= 1;
            case 5:
                ts.l(list, "it");
                return list.size() >= 1;
            case 6:
                ts.l(list, "it");
                return list.size() >= 1;
            case 7:
                ts.l(list, "it");
                return list.size() >= 1;
            case 8:
                ts.l(list, "it");
                return list.size() >= 1;
            case 9:
                ts.l(list, "it");
                return list.size() >= 1;
            case 10:
                ts.l(list, "it");
                return list.size() >= 1;
            case 11:
                ts.l(list, "it");
                return list.size() >= 1;
            case 12:
                ts.l(list, "it");
                return list.size() >= 1;
            case 13:
                ts.l(list, "it");
                return list.size() >= 1;
            case 14:
                ts.l(list, "it");
                return list.size() >= 1;
            case 15:
                ts.l(list, "it");
                return list.size() >= 1;
            case 16:
                ts.l(list, "it");
                return list.size() >= 1;
            case 17:
                ts.l(list, "it");
                return list.size() >= 1;
            case 18:
                ts.l(list, "it");
                return list.size() >= 1;
            case 19:
                ts.l(list, "it");
                return list.size() >= 1;
            case 20:
                ts.l(list, "it");
                return list.size() >= 1;
            case 21:
                ts.l(list, "it");
                return list.size() >= 1;
            case 22:
                ts.l(list, "it");
                return list.size() >= 1;
            case 23:
                ts.l(list, "it");
                return list.size() >= 1;
            case 24:
                ts.l(list, "it");
                return list.size() >= 1;
            case 25:
                ts.l(list, "it");
                return list.size() >= 1;
            case 26:
                ts.l(list, "it");
                return list.size() >= 1;
            case 27:
                ts.l(list, "it");
                return list.size() >= 1;
            case 28:
                ts.l(list, "it");
                return list.size() >= 1;
            default:
                ts.l(list, "it");
                return list.size() >= 1;
        }
    }
}
