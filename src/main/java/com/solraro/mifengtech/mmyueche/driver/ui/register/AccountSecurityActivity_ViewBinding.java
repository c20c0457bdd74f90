/*
 * Wires the account-security screen to its layout: the constructor finds the phone text view and
 * gives both rows debounced click listeners that forward to the activity's onClick, and unbind
 * releases these again. Views are searched under the window's decor view unless another root is
 * passed. unbind works once; a second call throws IllegalStateException because target is already
 * null.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.register;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class AccountSecurityActivity_ViewBinding implements Unbinder {
  private AccountSecurityActivity target;

  /**
   * Both rows are kept only so that unbind can detach their listeners.
   */
  private View view7f0803c3;

  private View view7f0804c7;

  public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountSecurityActivity_ViewBinding(final AccountSecurityActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail while binding if the layout lacks the id, with the field or method
    // name in the message.
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_update_phone, "method 'onClick'");
    view7f0804c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cancellation_account, "method 'onClick'");
    view7f0803c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountSecurityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_phone = null;

    // Removing the listeners first stops the rows from holding the activity through the anonymous
    // listener after unbinding.
    view7f0804c7.setOnClickListener(null);
    view7f0804c7 = null;
    view7f0803c3.setOnClickListener(null);
    view7f0803c3 = null;
  }
}
