/*
 * Each instance keeps a rule number that picks a minimum list size in isValid and a check on one
 * Integer, Double or String value in test. Unlike ItemValidator and SizeValidator, two rules need
 * lists of two or more elements, and the default value check expects a Double in the closed range
 * 0 to 1. Values are cast without checking, so a wrong type throws ClassCastException and null
 * throws NullPointerException. The constructor takes any int, and numbers without a case fall to
 * the switch's default.
 */
package validation;

import java.util.List;

import constraint.ListValidity;
import constraint.ValueTest;

/**
 * Value range checks and minimum list sizes, selected by rule number.
 */
public final class ListAndItemValidator implements ValueTest, ListValidity {

    public static final ListAndItemValidator RULE_0 = new ListAndItemValidator(0);
    public static final ListAndItemValidator RULE_1 = new ListAndItemValidator(1);
    public static final ListAndItemValidator RULE_3 = new ListAndItemValidator(3);
    public static final ListAndItemValidator RULE_4 = new ListAndItemValidator(4);
    public static final ListAndItemValidator RULE_6 = new ListAndItemValidator(6);
    public static final ListAndItemValidator RULE_7 = new ListAndItemValidator(7);
    public static final ListAndItemValidator RULE_8 = new ListAndItemValidator(8);
    public static final ListAndItemValidator RULE_9 = new ListAndItemValidator(9);
    public static final ListAndItemValidator RULE_11 = new ListAndItemValidator(11);
    public static final ListAndItemValidator RULE_12 = new ListAndItemValidator(12);
    public static final ListAndItemValidator RULE_13 = new ListAndItemValidator(13);
    public static final ListAndItemValidator RULE_15 = new ListAndItemValidator(15);
    public static final ListAndItemValidator RULE_16 = new ListAndItemValidator(16);
    public static final ListAndItemValidator RULE_17 = new ListAndItemValidator(17);
    public static final ListAndItemValidator RULE_18 = new ListAndItemValidator(18);
    public static final ListAndItemValidator RULE_19 = new ListAndItemValidator(19);
    public static final ListAndItemValidator RULE_20 = new ListAndItemValidator(20);
    public static final ListAndItemValidator RULE_21 = new ListAndItemValidator(21);
    public static final ListAndItemValidator RULE_22 = new ListAndItemValidator(22);
    public static final ListAndItemValidator RULE_23 = new ListAndItemValidator(23);
    public static final ListAndItemValidator RULE_24 = new ListAndItemValidator(24);
    public static final ListAndItemValidator RULE_25 = new ListAndItemValidator(25);
    public static final ListAndItemValidator RULE_26 = new ListAndItemValidator(26);
    public static final ListAndItemValidator RULE_27 = new ListAndItemValidator(27);
    public static final ListAndItemValidator RULE_28 = new ListAndItemValidator(28);
    public static final ListAndItemValidator RULE_29 = new ListAndItemValidator(29);
    /**
     * Serves as the switch key for both methods and never changes once set.
     */
    public final int rule;

    public ListAndItemValidator(int rule) {
        this.rule = rule;
    }

    /**
     * Every rule needs at least one element except 21 and 25, which need two, so an empty list
     * fails every rule.
     */
    @Override
    public final boolean isValid(List list) {
        switch (rule) {
            case 0:
                return list.size() >= 1;
            case 1:
                return list.size() >= 1;
            case 6:
                return list.size() >= 1;
            case 7:
                return list.size() >= 1;
            case 8:
                return list.size() >= 1;
            case 9:
                return list.size() >= 1;
            case 12:
                return list.size() >= 1;
            case 16:
                return list.size() >= 1;
            case 20:
                return list.size() >= 1;
            // Example: a one-element list passes RULE_20 but fails RULE_21 and RULE_25.
            case 21:
                return list.size() >= 2;
            case 23:
                return list.size() >= 1;
            case 24:
                return list.size() >= 1;
            case 25:
                return list.size() >= 2;
            case 27:
                return list.size() >= 1;
            case 28:
                return list.size() >= 1;
            default:
                return list.size() >= 1;
        }
    }

    @Override
    public final boolean test(Object obj) {
        // Constants 0, 1, 6, 7, 8, 9, 12, 16, 20, 21 and 23 to 29 have no case here, so they use
        // the default Double range check. RULE_0.test("x") therefore throws ClassCastException.
        switch (rule) {
            case 2:
                return ((Integer) obj).intValue() >= 0;
            case 3:
                // Only the length is checked, so a single space passes.
                return ((String) obj).length() >= 1;
            // 0.0 and 1.0 both pass, while NaN fails because its comparisons are false.
            case 4: {
                double value = ((Double) obj).doubleValue();
                return value >= 0.0d && value <= 1.0d;
            }
            case 5:
                return ((Integer) obj).intValue() >= 0;
            case 10: {
                double value = ((Double) obj).doubleValue();
                return value >= 0.0d && value <= 1.0d;
            }
            case 11:
                return ((String) obj).length() >= 1;
            // The Double must be strictly positive, so 0.0 fails, unlike the >= 0 Integer rules
            // that accept 0.
            case 13:
                return ((Double) obj).doubleValue() > 0.0d;
            case 14:
                return ((Integer) obj).intValue() >= 0;
            case 15:
                return ((Integer) obj).intValue() >= 0;
            case 17:
                return ((Integer) obj).intValue() >= 0;
            case 18:
                return ((Integer) obj).intValue() >= 0;
            case 19:
                return ((Integer) obj).intValue() >= 0;
            case 22: {
                double value = ((Double) obj).doubleValue();
                return value >= 0.0d && value <= 1.0d;
            }
            // This uses the same closed 0–1 range as rules 4, 10 and 22.
            default: {
                double value = ((Double) obj).doubleValue();
                return value >= 0.0d && value <= 1.0d;
            }
        }
    }
}
