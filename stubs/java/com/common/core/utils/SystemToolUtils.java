// Replaces the maker's helper library com.common.core (not served): input format checks.
package com.common.core.utils;

import java.util.regex.Pattern;

public class SystemToolUtils {

    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    private static final Pattern INTEGER = Pattern.compile("^-?\\d+$");
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECK = "10X98765432";

    /** A mainland mobile number: 11 digits starting with 1. */
    public static boolean isPhoneNumber(String text) {
        return text != null && PHONE.matcher(text.trim()).matches();
    }

    public static boolean isInteger(String text) {
        return text != null && INTEGER.matcher(text.trim()).matches();
    }

    /**
     * For "ID_TYPE_IDCARD": an 18-character resident ID with a valid check character, or the old
     * 15-digit form. Any other document type only has to be non-blank.
     */
    public static boolean idFormatValidation(String cardType, String no) {
        if (no == null || no.trim().isEmpty()) {
            return false;
        }
        if (!"ID_TYPE_IDCARD".equals(cardType)) {
            return true;
        }
        String id = no.trim().toUpperCase();
        if (id.matches("^\\d{15}$")) {
            return true;
        }
        if (!id.matches("^\\d{17}[0-9X]$")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return ID_CHECK.charAt(sum % 11) == id.charAt(17);
    }
}
