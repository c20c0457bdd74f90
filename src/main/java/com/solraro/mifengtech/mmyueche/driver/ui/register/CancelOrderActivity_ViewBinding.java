/*
 * Connects CancelOrderActivity's three tap targets for ButterKnife. btn_confirm, btn_no and
 * iv_close are found under the decor view by default, and each gets a debouncing listener that
 * calls the target's onClick. No activity fields are set, so unbind only detaches the three
 * listeners and drops the views it holds.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.register;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class CancelOrderActivity_ViewBinding implements Unbinder {
  private CancelOrderActivity target;

  /**
   * view7f0800a0, view7f0800b7 and view7f0802af hold the confirm, no and close views only so
   * unbind can remove their listeners.
   */
  private View view7f0800a0;

  private View view7f0800b7;

  private View view7f0802af;

  public CancelOrderActivity_ViewBinding(CancelOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CancelOrderActivity_ViewBinding(final CancelOrderActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    view7f0800a0 = view;
    // DebouncingOnClickListener drops a repeat tap that comes before the previous one has been
    // handled, so a double tap on confirm does not send the answer twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_no, "method 'onClick'");
    view7f0800b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    view7f0802af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CancelOrderActivity target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f0800a0.setOnClickListener(null);
    view7f0800a0 = null;
    view7f0800b7.setOnClickListener(null);
    view7f0800b7 = null;
    view7f0802af.setOnClickListener(null);
    view7f0802af = null;
  }
}
