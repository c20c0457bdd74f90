/*
 * Wires WithdrawTipsDialog's two close views, btn_close and iv_close, to its onClick through
 * debouncing click listeners. It binds no fields, so unbind only detaches the listeners and
 * forgets the views. Unbind must be called at most once.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class WithdrawTipsDialog_ViewBinding implements Unbinder {
  private WithdrawTipsDialog target;

  private View view2131230818;

  private View view2131231096;

  public WithdrawTipsDialog_ViewBinding(WithdrawTipsDialog target) {
    // Searches from the window's decor view, which requires the dialog's window to exist.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawTipsDialog_ViewBinding(final WithdrawTipsDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick'");
    view2131230818 = view;
    // Each view gets its own listener instance, but all of them forward to the same
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    view2131231096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawTipsDialog target = this.target;
    // A null target means unbind has already run, so a repeat call throws instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131230818.setOnClickListener(null);
    view2131230818 = null;
    view2131231096.setOnClickListener(null);
    view2131231096 = null;
  }
}
