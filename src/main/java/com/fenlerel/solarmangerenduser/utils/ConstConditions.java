/*
 * Compares value with conditionValue: "gt" means greater than, "lt" less than, and any other
 * operator always passes.
 */
package com.fenlerel.solarmangerenduser.utils;

public final class ConstConditions {

    public static boolean checkCondition(String operator, int value, int conditionValue) {
        if (operator.equals("gt")) {
            return value > conditionValue;
        } else if (operator.equals("lt")) {
            return value < conditionValue;
        } else {
            return true;
        }
    }
}
