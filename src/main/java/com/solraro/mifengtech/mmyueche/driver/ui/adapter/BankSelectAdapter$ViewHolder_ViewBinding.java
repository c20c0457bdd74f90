/*
 * Connects the three views of a bank row to the fields of BankSelectAdapter.ViewHolder and clears
 * them again on unbind. Each lookup under the row's root view is required, so a layout missing one
 * of these ids fails at construction instead of leaving a field null. Because the first unbind
 * clears target, a second unbind throws IllegalStateException.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class BankSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
    private BankSelectAdapter.ViewHolder target;

    public BankSelectAdapter$ViewHolder_ViewBinding(BankSelectAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tv_bank_name = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tv_bank_name'", TextView.class);
        target.iv_bank_icon = Utils.findRequiredViewAsType(source, R.id.iv_bank_icon, "field 'iv_bank_icon'", ImageView.class);
        target.rb_bank = Utils.findRequiredViewAsType(source, R.id.rb_bank, "field 'rb_bank'", RadioButton.class);
    }

    @Override
    public void unbind() {
        BankSelectAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_bank_name = null;
        target.iv_bank_icon = null;
        target.rb_bank = null;
    }
}
