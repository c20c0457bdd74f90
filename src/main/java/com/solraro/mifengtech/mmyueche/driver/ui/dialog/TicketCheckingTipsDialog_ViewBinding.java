/*
 * Connects TicketCheckingTipsDialog's btn_goon to its onClick through a debouncing listener and
 * keeps that button so unbind can detach it. No fields of the dialog are assigned.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class TicketCheckingTipsDialog_ViewBinding implements Unbinder {
  private TicketCheckingTipsDialog target;

  private View btnGoonView;

  /**
   * Searches the dialog window's decor view, so the content view must already be set.
   */
  public TicketCheckingTipsDialog_ViewBinding(TicketCheckingTipsDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public TicketCheckingTipsDialog_ViewBinding(final TicketCheckingTipsDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_goon, "method 'onClick'");
    btnGoonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TicketCheckingTipsDialog target = this.target;
    // A repeated unbind throws because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listener drops the button's reference to the dialog.
    btnGoonView.setOnClickListener(null);
    btnGoonView = null;
  }
}
