/*
 * Each instance keeps a rule number that picks how isValid checks a list's size and how test
 * checks one value. The rule also decides the value's expected type: Integer, Double or String.
 * The constants are shared instances for the rule numbers used; the constructor accepts any int,
 * and numbers without a case in a switch fall to its default. test casts without checking, so a
 * value of another type throws ClassCastException and a null value throws NullPointerException.
 */
package validation;

import java.util.List;

import constraint.ListValidity;
import constraint.ValueTest;

/**
 * Value range checks and minimum list sizes, selected by rule number.
 */
public final class ItemValidator implements ListValidity, ValueTest {

    public static final ItemValidator RULE_0 = new ItemValidator(0);
    public static final ItemValidator RULE_1 = new ItemValidator(1);
    public static final ItemValidator RULE_2 = new ItemValidator(2);
    public static final ItemValidator RULE_4 = new ItemValidator(4);
    public static final ItemValidator RULE_5 = new ItemValidator(5);
    public static final ItemValidator RULE_6 = new ItemValidator(6);
    public static final ItemValidator RULE_7 = new ItemValidator(7);
    public static final ItemValidator RULE_8 = new ItemValidator(8);
    public static final ItemValidator RULE_9 = new ItemValidator(9);
    public static final ItemValidator RULE_10 = new ItemValidator(10);
    public static final ItemValidator RULE_11 = new ItemValidator(11);
    public static final ItemValidator RULE_12 = new ItemValidator(12);
    public static final ItemValidator RULE_13 = new ItemValidator(13);
    public static final ItemValidator RULE_14 = new ItemValidator(14);
    public static final ItemValidator RULE_16 = new ItemValidator(16);
    public static final ItemValidator RULE_17 = new ItemValidator(17);
    public static final ItemValidator RULE_19 = new ItemValidator(19);
    public static final ItemValidator RULE_20 = new ItemValidator(20);
    public static final ItemValidator RULE_21 = new ItemValidator(21);
    public static final ItemValidator RULE_22 = new ItemValidator(22);
    public static final ItemValidator RULE_23 = new ItemValidator(23);
    public static final ItemValidator RULE_24 = new ItemValidator(24);
    public static final ItemValidator RULE_25 = new ItemValidator(25);
    public static final ItemValidator RULE_26 = new ItemValidator(26);
    public static final ItemValidator RULE_27 = new ItemValidator(27);
    /**
     * Acts as the switch key in both isValid and test, so one number selects a list rule in one
     * method and a value rule in the other.
     */
    public final int rule;

    public ItemValidator(int rule) {
        this.rule = rule;
    }

    /**
     * Every branch, default included, requires at least one element, so an empty list fails
     * whatever the rule.
     */
    @Override
    public final boolean isValid(List list) {
        switch (rule) {
            case 1:
                return list.size() >= 1;
            case 5:
                return list.size() >= 1;
            case 8:
                return list.size() >= 1;
            case 9:
                return list.size() >= 1;
            case 11:
                return list.size() >= 1;
            case 12:
                return list.size() >= 1;
            case 13:
                return list.size() >= 1;
            case 14:
                return list.size() >= 1;
            case 21:
                return list.size() >= 1;
            case 23:
                return list.size() >= 1;
            default:
                return list.size() >= 1;
        }
    }

    @Override
    public final boolean test(Object obj) {
        // Rules 1, 5, 8, 9, 11, 12, 13, 14, 21, 23 and 25 have constants but no case here, so they
        // reach the default and expect a String. RULE_1.test(5) therefore throws
        // ClassCastException.
        switch (rule) {
            case 0:
                return ((Integer) obj).intValue() >= 0;
            case 2:
                return ((Integer) obj).intValue() >= 0;
            // This is a closed range: 0.0 and 1.0 pass, 1.0001 and -0.1 fail, and NaN fails
            // because every comparison with it is false.
            case 3: {
                double value = ((Double) obj).doubleValue();
                return value >= 0.0d && value <= 1.0d;
            }
            case 4:
                return ((String) obj).length() >= 1;
            case 6:
                return ((String) obj).length() >= 1;
            case 7:
                return ((Integer) obj).intValue() >= 0;
            case 10:
                return ((String) obj).length() >= 1;
            case 15: {
                double value = ((Double) obj).doubleValue();
                return value >= 0.0d && value <= 1.0d;
            }
            case 16:
                return ((String) obj).length() >= 1;
            case 17: {
                double value = ((Double) obj).doubleValue();
                return value >= 0.0d && value <= 1.0d;
            }
            // Zero fails here and in rule 20, whereas the >= 0 rules such as 0, 2 and 7 accept it.
            case 18:
                return ((Integer) obj).intValue() > 0;
            case 19:
                return ((Integer) obj).intValue() >= 0;
            case 20:
                return ((Integer) obj).intValue() > 0;
            // Both ends count: 0 and 360 pass, while -1 and 361 fail.
            case 22: {
                int value = ((Integer) obj).intValue();
                return value >= 0 && value <= 360;
            }
            case 24:
                return ((String) obj).length() >= 1;
            // The value must be strictly positive, so 0.0 fails.
            case 26:
                return ((Double) obj).doubleValue() > 0.0d;
            case 27:
                return ((Integer) obj).intValue() >= 0;
            case 28:
                return ((Integer) obj).intValue() >= 0;
            // The String must be non-empty: "" fails and "a" passes.
            default:
                return ((String) obj).length() >= 1;
        }
    }
}
