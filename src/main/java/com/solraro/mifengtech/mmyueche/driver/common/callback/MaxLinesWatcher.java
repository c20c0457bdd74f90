/*
 * TextWatcher that caps an EditText at maxLength characters by deleting everything past that index
 * and moving the cursor to the end.
 */
package com.solraro.mifengtech.mmyueche.driver.common.callback;

import android.text.Editable;
import android.widget.EditText;

/**
 * 限制输入的最大字数，超出部分删除
 */
public class MaxLinesWatcher extends SimpleTextWatcher {

    private EditText mEditText;
    private int mMaxLength;

    public MaxLinesWatcher(EditText editText, int maxLength) {
        mEditText = editText;
        mMaxLength = maxLength;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s != null && s.length() > mMaxLength) {
            // For example, with a max of 10 and a paste that makes 13 characters, indexes 10 to 12
            // are deleted; the deletion fires the watcher again, which finds length 10 and stops.
            s.delete(mMaxLength, s.length());
            mEditText.setSelection(s.length());
        }
    }
}
