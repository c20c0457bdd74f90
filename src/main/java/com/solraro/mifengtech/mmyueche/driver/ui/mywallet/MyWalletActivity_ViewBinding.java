/*
 * Connects MyWalletActivity's annotated fields and its onClick handler to views in a layout, and
 * undoes that in unbind. The constructor looks up each required view by id and casts it to the
 * field's type. For the five clickable ids it installs a DebouncingOnClickListener that forwards
 * to target.onClick. The view-holding fields keep those five views so unbind can remove their
 * listeners after the target's fields are nulled.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.mywallet;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, so a second unbind sees null and throws.
   */
  private MyWalletActivity target;

  private View view2131231658;

  private View view2131230935;

  private View view2131231957;

  private View view2131231670;

  private View view2131232774;

  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // Binding an activity directly searches its whole window, starting at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent from the source view. The description
    // string names the field in that failure.
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    // ll_alipay is both a field and a click target. It is looked up once, cast for the field and
    // stored for unbind.
    view = Utils.findRequiredView(source, R.id.ll_alipay, "field 'll_alipay' and method 'onClick'");
    target.ll_alipay = Utils.castView(view, R.id.ll_alipay, "field 'll_alipay'", LinearLayout.class);
    view2131231658 = view;
    // Every forwarder passes the clicked view to the same onClick, which tells the ids apart with
    // a switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_alipay = Utils.findRequiredViewAsType(source, R.id.tv_alipay, "field 'tv_alipay'", TextView.class);
    target.tv_remove_binding = Utils.findRequiredViewAsType(source, R.id.tv_remove_binding, "field 'tv_remove_binding'", TextView.class);
    target.iv_alipay_arrow = Utils.findRequiredViewAsType(source, R.id.iv_alipay_arrow, "field 'iv_alipay_arrow'", ImageView.class);
    target.tv_kt_balance = Utils.findRequiredViewAsType(source, R.id.tv_kt_balance, "field 'tv_kt_balance'", TextView.class);
    target.tv_kt_balance_tips = Utils.findRequiredViewAsType(source, R.id.tv_kt_balance_tips, "field 'tv_kt_balance_tips'", TextView.class);
    target.et_get_amount = Utils.findRequiredViewAsType(source, R.id.et_get_amount, "field 'et_get_amount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'btn_withdraw' and method 'onClick'");
    target.btn_withdraw = Utils.castView(view, R.id.btn_withdraw, "field 'btn_withdraw'", Button.class);
    view2131230935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_page = Utils.findRequiredViewAsType(source, R.id.ll_page, "field 'll_page'", LinearLayout.class);
    // These three click targets have no field in the activity. They are only found, stored and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.ll_withdraw_rule, "method 'onClick'");
    view2131231957 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_balance_detail, "method 'onClick'");
    view2131231670 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_all, "method 'onClick'");
    view2131232774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyWalletActivity target = this.target;
    // Guards against a double unbind, which would otherwise call methods on views already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_balance = null;
    target.ll_alipay = null;
    target.tv_alipay = null;
    target.tv_remove_binding = null;
    target.iv_alipay_arrow = null;
    target.tv_kt_balance = null;
    target.tv_kt_balance_tips = null;
    target.et_get_amount = null;
    target.btn_withdraw = null;
    target.ll_page = null;

    // Clearing the listeners drops the references from the views back to the target activity.
    view2131231658.setOnClickListener(null);
    view2131231658 = null;
    view2131230935.setOnClickListener(null);
    view2131230935 = null;
    view2131231957.setOnClickListener(null);
    view2131231957 = null;
    view2131231670.setOnClickListener(null);
    view2131231670 = null;
    view2131232774.setOnClickListener(null);
    view2131232774 = null;
  }
}
