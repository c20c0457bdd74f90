/*
 * Connects BankSelectDialog's wheel to its field and routes the confirm and close views to the
 * dialog's onClick; unbind reverses both. The one-argument constructor searches the dialog
 * window's decor view, so binding must happen after the content is set. Debounced listeners stop a
 * quick double tap on confirm from reporting the bank twice.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.core.widget.whellview.WheelView;
import com.solraro.mifengtech.mmyueche.driver.R;

public class BankSelectDialog_ViewBinding implements Unbinder {
  private BankSelectDialog target;

  private View view2131230880;

  private View view2131231407;

  public BankSelectDialog_ViewBinding(BankSelectDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public BankSelectDialog_ViewBinding(final BankSelectDialog target, View source) {
    this.target = target;

    View view;
    // Required: binding throws if the layout has no wheelview or it is not a WheelView.
    target.wheelview = Utils.findRequiredViewAsType(source, R.id.wheelview, "field 'wheelview'", WheelView.class);
    // Confirm and close share the same handler, which dismisses the dialog for both.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    view2131230880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    view2131231407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BankSelectDialog target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the wheel field, so the dialog must not use it after unbind.
    target.wheelview = null;

    // Clears each listener before dropping the reference, so the views no longer hold the dialog.
    view2131230880.setOnClickListener(null);
    view2131230880 = null;
    view2131231407.setOnClickListener(null);
    view2131231407 = null;
  }
}
