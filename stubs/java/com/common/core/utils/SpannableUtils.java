// Replaces the maker's helper library com.common.core (not served): spannable text helpers.
package com.common.core.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

public class SpannableUtils {

    /** The text with characters [start, end) drawn at sizePx pixels. */
    public static SpannableString getSizeSpannable(String text, int start, int end, int sizePx) {
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new AbsoluteSizeSpan(sizePx), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}
