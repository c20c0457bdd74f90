/*
 * Reformats an EditText's text after every change into groups of four characters separated by
 * single spaces, then puts the cursor back after the same number of non-space characters it
 * followed before. bind is the only way to create and attach one.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.component;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 银行卡号每4位加一个空格
 */
public class BankCardTextWatcher implements TextWatcher {

    private final EditText mEditText;
    /**
     * Set while the watcher rewrites the text, because s.replace fires afterTextChanged again;
     * without it the call would recurse.
     */
    private boolean mFormatting;

    private BankCardTextWatcher(EditText editText) {
        this.mEditText = editText;
    }

    public static void bind(EditText editText) {
        editText.addTextChangedListener(new BankCardTextWatcher(editText));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (mFormatting) {
            return;
        }
        // Only spaces are removed, so any other character is kept and grouped as well.
        String digits = s.toString().replace(" ", "");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && i % 4 == 0) {
                sb.append(' ');
            }
            sb.append(digits.charAt(i));
        }
        String formatted = sb.toString();
        // Rewriting is skipped when the text is already formatted, which also ends the re-entry
        // cycle.
        if (!formatted.equals(s.toString())) {
            int cursor = mEditText.getSelectionEnd();
            // Counts the non-space characters left of the cursor so the position survives added or
            // removed spaces.
            int digitsBeforeCursor = s.subSequence(0, Math.min(cursor, s.length())).toString().replace(" ", "").length();
            mFormatting = true;
            s.replace(0, s.length(), formatted);
            mFormatting = false;
            // Adds one space for each full group of four before the cursor; 9 characters gives 9 +
            // 2 = 11, just after the ninth character in "1234 5678 9".
            int position = digitsBeforeCursor + (digitsBeforeCursor > 0 ? (digitsBeforeCursor - 1) / 4 : 0);
            mEditText.setSelection(Math.min(position, formatted.length()));
        }
    }
}
