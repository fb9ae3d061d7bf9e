/*
 * Each instance keeps a rule number that picks a minimum list size in isValid and a check on one
 * Integer, Double or String value in test. Every list rule needs at least one element, and the
 * default value check expects a non-negative Integer. Values are cast without checking, so a wrong
 * type throws ClassCastException and null throws NullPointerException. Rule numbers with no case
 * fall to the switch's default.
 */
package validation;

import java.util.List;

import constraint.ListValidity;
import constraint.ValueTest;

/**
 * Value range checks and minimum list sizes, selected by rule number.
 */
public final class SizeValidator implements ValueTest, ListValidity {

    public static final SizeValidator RULE_0 = new SizeValidator(0);
    public static final SizeValidator RULE_1 = new SizeValidator(1);
    public static final SizeValidator RULE_2 = new SizeValidator(2);
    public static final SizeValidator RULE_3 = new SizeValidator(3);
    public static final SizeValidator RULE_4 = new SizeValidator(4);
    public static final SizeValidator RULE_5 = new SizeValidator(5);
    public static final SizeValidator RULE_6 = new SizeValidator(6);
    public static final SizeValidator RULE_7 = new SizeValidator(7);
    public static final SizeValidator RULE_8 = new SizeValidator(8);
    public static final SizeValidator RULE_9 = new SizeValidator(9);
    public static final SizeValidator RULE_10 = new SizeValidator(10);
    public static final SizeValidator RULE_11 = new SizeValidator(11);
    public static final SizeValidator RULE_12 = new SizeValidator(12);
    public static final SizeValidator RULE_13 = new SizeValidator(13);
    public static final SizeValidator RULE_14 = new SizeValidator(14);
    public static final SizeValidator RULE_16 = new SizeValidator(16);
    public static final SizeValidator RULE_17 = new SizeValidator(17);
    public static final SizeValidator RULE_18 = new SizeValidator(18);
    public static final SizeValidator RULE_19 = new SizeValidator(19);
    public static final SizeValidator RULE_20 = new SizeValidator(20);
    public static final SizeValidator RULE_21 = new SizeValidator(21);
    public static final SizeValidator RULE_22 = new SizeValidator(22);
    public static final SizeValidator RULE_23 = new SizeValidator(23);
    public static final SizeValidator RULE_24 = new SizeValidator(24);
    public static final SizeValidator RULE_25 = new SizeValidator(25);
    public static final SizeValidator RULE_26 = new SizeValidator(26);
    public static final SizeValidator RULE_27 = new SizeValidator(27);
    public static final SizeValidator RULE_28 = new SizeValidator(28);
    public static final SizeValidator RULE_29 = new SizeValidator(29);

    /**
     * Acts as the switch key for both methods; the constants cover 0 to 29 except 15.
     */
    public final int rule;

    public SizeValidator(int rule) {
        this.rule = rule;
    }

    /**
     * All branches, default included, require at least one element, so the result depends only on
     * whether the list is empty.
     */
    @Override
    public final boolean isValid(List list) {
        switch (rule) {
            case 0:
                return list.size() >= 1;
            case 1:
                return list.size() >= 1;
            case 2:
                return list.size() >= 1;
            case 3:
                return list.size() >= 1;
            case 4:
                return list.size() >= 1;
            case 6:
                return list.size() >= 1;
            case 7:
                return list.size() >= 1;
            case 9:
                return list.size() >= 1;
            case 10:
                return list.size() >= 1;
            case 12:
                return list.size() >= 1;
            case 14:
                return list.size() >= 1;
            case 16:
                return list.size() >= 1;
            case 18:
                return list.size() >= 1;
            case 22:
                return list.size() >= 1;
            case 25:
                return list.size() >= 1;
            case 26:
                return list.size() >= 1;
            default:
                return list.size() >= 1;
        }
    }

    @Override
    public final boolean test(Object obj) {
        // Constants 0 to 4, 6, 7, 9, 10, 12, 14, 16, 18, 22, 25 to 27 and 29 have no case here, so
        // they take the default Integer check. RULE_0.test("x") therefore throws
        // ClassCastException.
        switch (rule) {
            case 5:
                return ((String) obj).length() >= 1;
            case 8:
                return ((Integer) obj).intValue() >= 0;
            case 11:
                return ((Integer) obj).intValue() >= 0;
            // Rules 13 and 23 need a strictly positive Double, so 0.0 fails, while rule 24 below
            // accepts 0.0.
            case 13:
                return ((Double) obj).doubleValue() > 0.0d;
            case 15:
                return ((Integer) obj).intValue() >= 0;
            case 17:
                return ((Integer) obj).intValue() >= 0;
            // Both ends count: 0 and 360 pass, while -1 and 361 fail.
            case 19: {
                int value = ((Integer) obj).intValue();
                return value >= 0 && value <= 360;
            }
            case 20:
                return ((Integer) obj).intValue() >= 0;
            // Only the length is checked, so a single space passes.
            case 21:
                return ((String) obj).length() >= 1;
            case 23:
                return ((Double) obj).doubleValue() > 0.0d;
            case 24:
                return ((Double) obj).doubleValue() >= 0.0d;
            case 28:
                return ((Integer) obj).intValue() >= 0;
            // Zero and Integer.MAX_VALUE pass, and any negative Integer fails.
            default:
                return ((Integer) obj).intValue() >= 0;
        }
    }
}
