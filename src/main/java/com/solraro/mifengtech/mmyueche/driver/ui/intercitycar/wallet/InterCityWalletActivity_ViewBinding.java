/*
 * Binds InterCityWalletActivity's eight view fields and routes clicks from four views (the bind
 * button, the withdraw button, the rules row and the balance-detail row) to its OnClick. The
 * layout id tv_balance fills the field tv_balancel. The constructor fails if any required id is
 * missing or has the wrong view type. unbind clears every field and listener and may be called
 * only once.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.intercitycar.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class InterCityWalletActivity_ViewBinding implements Unbinder {
  private InterCityWalletActivity target;

  /**
   * The clicked views are kept so that unbind can detach their listeners.
   */
  private View view7f0901c5;

  private View view7f090680;

  private View view7f0906d6;

  private View view7f0906c1;

  public InterCityWalletActivity_ViewBinding(InterCityWalletActivity target) {
    // Without an explicit root, the activity window's decor view is searched, which covers the
    // whole content.
    this(target, target.getWindow().getDecorView());
  }

  public InterCityWalletActivity_ViewBinding(final InterCityWalletActivity target, View source) {
    this.target = target;

    View view;
    // btn_binding is both a field and a click source, so it is found once, cast to Button for the
    // field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.btn_binding, "field 'btn_binding' and method 'OnClick'");
    target.btn_binding = Utils.castView(view, R.id.btn_binding, "field 'btn_binding'", Button.class);
    view7f0901c5 = view;
    // Debouncing drops a repeated tap posted before the first is handled, which avoids a double
    // unbind dialog or a duplicate withdrawal request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_card_val = Utils.findRequiredViewAsType(source, R.id.tv_card_val, "field 'tv_card_val'", TextView.class);
    target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
    target.tv_balancel = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balancel'", TextView.class);
    target.tv_withdraw_balance = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_balance, "field 'tv_withdraw_balance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_withdrawal, "field 'tv_withdrawal' and method 'OnClick'");
    target.tv_withdrawal = Utils.castView(view, R.id.tv_withdrawal, "field 'tv_withdrawal'", Button.class);
    view7f0906d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.ll_page = Utils.findRequiredViewAsType(source, R.id.ll_page, "field 'll_page'", LinearLayout.class);
    // The rules and balance-detail rows are only click sources and are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.ll_withdrawalrules, "method 'OnClick'");
    view7f0906c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_balance_detail, "method 'OnClick'");
    view7f090680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InterCityWalletActivity target = this.target;
    // A second unbind call throws instead of clearing an already released binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_binding = null;
    target.tv_status = null;
    target.tv_card_val = null;
    target.et_money = null;
    target.tv_balancel = null;
    target.tv_withdraw_balance = null;
    target.tv_withdrawal = null;
    target.ll_page = null;

    view7f0901c5.setOnClickListener(null);
    view7f0901c5 = null;
    view7f0906d6.setOnClickListener(null);
    view7f0906d6 = null;
    view7f0906c1.setOnClickListener(null);
    view7f0906c1 = null;
    view7f090680.setOnClickListener(null);
    view7f090680 = null;
  }
}
