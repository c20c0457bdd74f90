/*
 * No-op TextWatcher base in which all three callbacks do nothing, so subclasses such as
 * MaxLinesWatcher override only the one they need.
 */
package com.solraro.mifengtech.mmyueche.driver.common.callback;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 只需重写用到的方法
 */
public abstract class SimpleTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
