/*
 * Checks single configuration values and lists against small fixed rules, with one class serving
 * as both a ValuePredicate and a ListValidator. Each instance carries an integer kind, set once in
 * the constructor, and both test and isValid switch on it to pick a rule. test applies one of
 * three value rules: a non-negative Integer, a non-empty String, or a Double between 0.0 and 1.0
 * inclusive. isValid requires at least one element for every kind, so only test depends on which
 * kind is chosen. The static constants are preset instances, and any other kind needs the public
 * constructor.
 */
package validation;

import java.util.List;

import constraint.ListValidator;
import constraint.ValuePredicate;
import v1.ts;

@SuppressWarnings("unchecked")
public final class ConfigValidator implements ValuePredicate, ListValidator {

    /**
     * Preset instance for kind 0. Its name matches the isValid rule, but test has no case 0, so
     * test on this instance falls to the default non-negative Integer check.
     */
    public static final ConfigValidator nonEmptyList0 = new ConfigValidator(0);

    /**
     * Kind 1 makes test accept Integers from 0 upward (0 passes, -1 fails), while isValid on the
     * same instance still only asks for a non-empty list.
     */
    public static final ConfigValidator nonNegativeInt1 = new ConfigValidator(1);

    public static final ConfigValidator nonNegativeInt3 = new ConfigValidator(3);

    /**
     * Kind 4 makes test require a String of length 1 or more, and the constants for kinds 5, 23
     * and 27 apply the same String rule.
     */
    public static final ConfigValidator nonEmptyString4 = new ConfigValidator(4);

    public static final ConfigValidator nonEmptyString5 = new ConfigValidator(5);

    public static final ConfigValidator nonEmptyList6 = new ConfigValidator(6);

    public static final ConfigValidator nonEmptyList8 = new ConfigValidator(8);

    public static final ConfigValidator nonEmptyList9 = new ConfigValidator(9);

    public static final ConfigValidator nonEmptyList10 = new ConfigValidator(10);

    public static final ConfigValidator nonEmptyList11 = new ConfigValidator(11);

    public static final ConfigValidator nonEmptyList12 = new ConfigValidator(12);

    public static final ConfigValidator nonEmptyList13 = new ConfigValidator(13);

    public static final ConfigValidator nonEmptyList15 = new ConfigValidator(15);

    public static final ConfigValidator nonEmptyList16 = new ConfigValidator(16);

    public static final ConfigValidator nonEmptyList17 = new ConfigValidator(17);

    public static final ConfigValidator nonEmptyList18 = new ConfigValidator(18);

    public static final ConfigValidator nonEmptyList19 = new ConfigValidator(19);

    /**
     * Kind 20 has its own non-negative Integer case in test, whereas kind 28 reaches the same
     * check only through the default branch.
     */
    public static final ConfigValidator nonNegativeInt20 = new ConfigValidator(20);

    public static final ConfigValidator nonEmptyList21 = new ConfigValidator(21);

    public static final ConfigValidator nonEmptyList22 = new ConfigValidator(22);

    public static final ConfigValidator nonEmptyString23 = new ConfigValidator(23);

    public static final ConfigValidator nonEmptyList24 = new ConfigValidator(24);

    public static final ConfigValidator nonEmptyList26 = new ConfigValidator(26);

    public static final ConfigValidator nonEmptyString27 = new ConfigValidator(27);

    public static final ConfigValidator nonNegativeInt28 = new ConfigValidator(28);

    /**
     * Kind 29 is the highest preset, and in both switches it is handled by the default branch.
     */
    public static final ConfigValidator nonEmptyList29 = new ConfigValidator(29);

    // Selects which rule this instance applies.
    public final int kind;

    /**
     * Any int is accepted without a range check. Kinds with no matching case, including negatives,
     * are served by the default branch of each switch. Kinds 2, 7, 14 and 25 have rules in test
     * but no preset constant.
     */
    public ConfigValidator(int i) {
        this.kind = i;
    }

    /**
     * Casts obj to the type the chosen rule expects. A value of another type throws
     * ClassCastException, and a null passed to an Integer or Double rule throws
     * NullPointerException when unboxed instead of returning false.
     */
    @Override
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 1:
                // Example: 5 and 0 return true and -3 returns false. The cast and unboxing happen
                // before the comparison.
                return (Integer) obj >= 0;
            case 2:
                return (Integer) obj >= 0;
            case 3:
                return (Integer) obj >= 0;
            case 4: {
                String text = (String) obj;
                // ts.l receives the String and the label "it" before the length is read, so
                // whatever it does with the value happens ahead of the check.
                ts.l(text, "it");
                // Length counts every char, so "" fails while " " passes, and a blank but
                // non-empty string is accepted.
                return text.length() >= 1;
            }
            case 5: {
                String text = (String) obj;
                ts.l(text, "it");
                return text.length() >= 1;
            }
            case 7:
                return (Integer) obj >= 0;
            case 14: {
                double value = (Double) obj;
                // Both bounds are inclusive: 0.0 and 1.0 pass, while 1.01 and -0.5 fail. NaN fails
                // because every comparison with it is false.
                return value >= 0.0d && value <= 1.0d;
            }
            case 20:
                return (Integer) obj >= 0;
            case 23: {
                String text = (String) obj;
                ts.l(text, "it");
                return text.length() >= 1;
            }
            case 25: {
                String text = (String) obj;
                ts.l(text, "it");
                return text.length() >= 1;
            }
            case 27: {
                String text = (String) obj;
                ts.l(text, "it");
                return text.length() >= 1;
            }
            // Reached by kinds 0, 6, 8 to 13, 15 to 19, 21, 22, 24, 26, 28, 29 and any unlisted
            // value, so all the nonEmptyList constants apply this Integer rule when passed to
            // test.
            default:
                return (Integer) obj >= 0;
        }
    }

    /**
     * Every branch, default included, returns true only for a list holding at least one element,
     * so the kind never changes the outcome here. An empty list returns false.
     */
    @Override
    public final boolean isValid(List list) {
        switch (this.kind) {
            case 0:
                // ts.l is handed the list and "it" before size is read, and each branch repeats
                // this same pair of steps.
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
