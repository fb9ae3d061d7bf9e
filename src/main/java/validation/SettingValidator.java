/*
 * Validates setting values and lists by an integer kind that both test and isValid switch on. test
 * accepts non-negative Integers for most kinds, non-empty Strings for kinds 10 and 11, Doubles
 * from 0.0 to 1.0 for kind 8 and strictly positive Doubles for kind 13. isValid requires one
 * element for most kinds but two for kinds 21 and 25. These are the only kinds across the three
 * validators whose list rule differs. Static constants give shared instances for kinds 0 to 29,
 * skipping 10, 13, 17 and 18.
 */
package validation;

import java.util.List;

import constraint.ListValidator;
import constraint.ValuePredicate;
import v1.ts;

@SuppressWarnings("unchecked")
public final class SettingValidator implements ValuePredicate, ListValidator {

    /**
     * Kind 0 is not listed in test, so test on this instance uses the default non-negative Integer
     * rule.
     */
    public static final SettingValidator nonEmptyList0 = new SettingValidator(0);

    /**
     * Kind 1 accepts 0 and above in test, while isValid on it still needs one element.
     */
    public static final SettingValidator nonNegativeInt1 = new SettingValidator(1);

    public static final SettingValidator nonEmptyList2 = new SettingValidator(2);

    public static final SettingValidator nonEmptyList3 = new SettingValidator(3);

    public static final SettingValidator nonEmptyList4 = new SettingValidator(4);

    public static final SettingValidator nonEmptyList5 = new SettingValidator(5);

    public static final SettingValidator nonNegativeInt6 = new SettingValidator(6);

    public static final SettingValidator nonEmptyList7 = new SettingValidator(7);

    /**
     * Kind 8 is the only kind whose test expects a Double in the closed range 0.0 to 1.0: 1.0
     * passes and 1.2 fails.
     */
    public static final SettingValidator unitInterval8 = new SettingValidator(8);

    public static final SettingValidator nonNegativeInt9 = new SettingValidator(9);

    /**
     * Kind 11 requires a String of at least one char. Kind 10 applies the same rule but has no
     * constant.
     */
    public static final SettingValidator nonEmptyString11 = new SettingValidator(11);

    public static final SettingValidator nonEmptyList12 = new SettingValidator(12);

    public static final SettingValidator nonEmptyList14 = new SettingValidator(14);

    public static final SettingValidator nonNegativeInt15 = new SettingValidator(15);

    public static final SettingValidator nonEmptyList16 = new SettingValidator(16);

    public static final SettingValidator nonNegativeInt19 = new SettingValidator(19);

    public static final SettingValidator nonEmptyList20 = new SettingValidator(20);

    /**
     * Kind 21 raises the list minimum to two elements in isValid, while its test falls to the
     * default Integer rule.
     */
    public static final SettingValidator atLeastTwoItems21 = new SettingValidator(21);

    public static final SettingValidator nonEmptyList22 = new SettingValidator(22);

    public static final SettingValidator nonEmptyList23 = new SettingValidator(23);

    public static final SettingValidator nonEmptyList24 = new SettingValidator(24);

    /**
     * Applies the same two-element list rule as kind 21.
     */
    public static final SettingValidator atLeastTwoItems25 = new SettingValidator(25);

    public static final SettingValidator nonNegativeInt26 = new SettingValidator(26);

    public static final SettingValidator nonEmptyList27 = new SettingValidator(27);

    public static final SettingValidator nonEmptyList28 = new SettingValidator(28);

    public static final SettingValidator nonEmptyList29 = new SettingValidator(29);

    // Selects which rule this instance applies.
    public final int kind;

    /**
     * i is stored without checks. Kinds 10, 13, 17 and 18 have explicit test cases yet no
     * constant, and unknown kinds use each switch's default.
     */
    public SettingValidator(int i) {
        this.kind = i;
    }

    /**
     * Casting before comparing means a mismatched type throws ClassCastException. A null for an
     * Integer or Double rule throws NullPointerException rather than yielding false.
     */
    @Override
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 1:
                return (Integer) obj >= 0;
            case 6:
                return (Integer) obj >= 0;
            case 8: {
                double value = (Double) obj;
                return value >= 0.0d && value <= 1.0d;
            }
            case 9:
                return (Integer) obj >= 0;
            case 10: {
                String text = (String) obj;
                // ts.l receives the String and "it" ahead of the length check.
                ts.l(text, "it");
                return text.length() >= 1;
            }
            case 11: {
                String text = (String) obj;
                ts.l(text, "it");
                return text.length() >= 1;
            }
            case 13:
                // Strictly greater than zero: 0.0 fails, 0.5 passes and large values have no cap.
                return (Double) obj > 0.0d;
            case 15:
                return (Integer) obj >= 0;
            case 17:
                return (Integer) obj >= 0;
            case 18:
                return (Integer) obj >= 0;
            case 19:
                return (Integer) obj >= 0;
            // Reached by kinds 0, 2 to 5, 7, 12, 14, 16 and 20 to 29, among others, giving them
            // the same Integer rule as the explicit cases above.
            default:
                return (Integer) obj >= 0;
        }
    }

    /**
     * Requires at least one element, except for kinds 21 and 25, which require two. An empty list
     * always returns false.
     */
    @Override
    public final boolean isValid(List list) {
        switch (this.kind) {
            case 0:
                // In each branch, ts.l is called with the list and "it" before size.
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
                // Example: a one-item list returns false here, while a list of two or more returns
                // true.
                return list.size() >= 2;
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
                return list.size() >= 2;
            case 26:
                ts.l(list, "it");
                return list.size() >= 1;
            case 27:
                ts.l(list, "it");
                return list.size() >= 1;
            case 28:
                ts.l(list, "it");
                return list.size() >= 1;
            // Covers kind 29 and any unlisted kind with the one-element minimum.
            default:
                ts.l(list, "it");
                return list.size() >= 1;
        }
    }
}
