/*
 * Binds the withdraw form activity's views from a root view and sends clicks on the send-phone
 * button, the bank-name text and the submit button to the activity's single onClick. The
 * constructor looks up each required view and assigns it to the activity's field, casting where a
 * field exists, and keeps the three clickable views for later. unbind then clears the activity's
 * fields and detaches those three listeners; it may run only once, because a second call finds
 * target already null and throws IllegalStateException.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.mywallet;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class WithdrawDataFormActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which also marks the binding as cleared.
   */
  private WithdrawDataFormActivity target;

  /**
   * Send-phone button, kept only so unbind can remove its click listener.
   */
  private View view2131230919;

  /**
   * Bank-name text view, kept only so unbind can remove its click listener.
   */
  private View view2131232590;

  /**
   * Submit button, kept only so unbind can remove its click listener; the activity has no field
   * for it.
   */
  private View view2131230924;

  public WithdrawDataFormActivity_ViewBinding(WithdrawDataFormActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set or the
    // required-view lookups find nothing and fail.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawDataFormActivity_ViewBinding(final WithdrawDataFormActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_send_phone, "field 'btn_send_phone' and method 'onClick'");
    target.btn_send_phone = Utils.castView(view, R.id.btn_send_phone, "field 'btn_send_phone'", Button.class);
    view2131230919 = view;
    // ButterKnife's debouncing listener drops a second click posted before the first is handled,
    // so rapid taps call onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_phonenumber = Utils.findRequiredViewAsType(source, R.id.et_phonenumber, "field 'et_phonenumber'", EditText.class);
    target.et_username = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'et_username'", EditText.class);
    target.tv_withdraw_tip = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_tip, "field 'tv_withdraw_tip'", TextView.class);
    target.et_verifycode = Utils.findRequiredViewAsType(source, R.id.et_verifycode, "field 'et_verifycode'", EditText.class);
    target.et_bank_cardno = Utils.findRequiredViewAsType(source, R.id.et_bank_cardno, "field 'et_bank_cardno'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_bank_name, "field 'tv_bank_name' and method 'onClick'");
    target.tv_bank_name = Utils.castView(view, R.id.tv_bank_name, "field 'tv_bank_name'", TextView.class);
    view2131232590 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the listener is attached here, because the activity keeps no field for the submit
    // button.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    view2131230924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawDataFormActivity target = this.target;
    // Guards against a second unbind call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_send_phone = null;
    target.et_phonenumber = null;
    target.et_username = null;
    target.tv_withdraw_tip = null;
    target.et_verifycode = null;
    target.et_bank_cardno = null;
    target.tv_bank_name = null;

    // The anonymous listeners capture target, so they are removed here so the views no longer
    // reach the activity through them.
    view2131230919.setOnClickListener(null);
    view2131230919 = null;
    view2131232590.setOnClickListener(null);
    view2131232590 = null;
    view2131230924.setOnClickListener(null);
    view2131230924 = null;
  }
}
