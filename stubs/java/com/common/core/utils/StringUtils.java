// Replaces the maker's helper library com.common.core (not served): string display helpers.
package com.common.core.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class StringUtils {

    /** The text, or "" when it is null or blank. */
    public static String getDefaultText(String text) {
        return getDefaultText(text, "");
    }

    /** The text, or def when it is null or blank. */
    public static String getDefaultText(String text, String def) {
        return text == null || text.trim().isEmpty() ? def : text;
    }

    /** Two decimals, rounded half up, e.g. 12.5 gives "12.50". */
    public static String formatMoney(double money) {
        return new BigDecimal(String.valueOf(money)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** Each row is {value, message}: the message of the first blank value, else null. */
    public static String isEmpty(String[][] pairs) {
        if (pairs == null) {
            return null;
        }
        for (String[] pair : pairs) {
            if (pair != null && pair.length > 1 && (pair[0] == null || pair[0].trim().isEmpty())) {
                return pair[1];
            }
        }
        return null;
    }

    /** Keeps the first 3 and last 3 characters of an ID number and masks the rest with '*'. */
    public static String encryptionID3(String idCard) {
        if (idCard == null) {
            return "";
        }
        if (idCard.length() <= 6) {
            return idCard;
        }
        StringBuilder sb = new StringBuilder(idCard.substring(0, 3));
        for (int i = 3; i < idCard.length() - 3; i++) {
            sb.append('*');
        }
        return sb.append(idCard.substring(idCard.length() - 3)).toString();
    }
}
