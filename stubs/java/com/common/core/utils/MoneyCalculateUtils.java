// Replaces the maker's helper library com.common.core (not served): exact money arithmetic with BigDecimal.
package com.common.core.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MoneyCalculateUtils {

    private static BigDecimal toDecimal(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (Exception e) {
            return BigDecimal.ZERO;
        }
    }

    /** a × b with two decimals, rounded half up; a blank or malformed operand counts as 0. */
    public static String multiply(String a, String b) {
        return toDecimal(a).multiply(toDecimal(b)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
