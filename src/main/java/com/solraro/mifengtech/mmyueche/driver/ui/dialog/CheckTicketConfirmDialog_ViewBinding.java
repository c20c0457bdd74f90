/*
 * Binds CheckTicketConfirmDialog to its layout. It finds the message view and sends confirm, close
 * and cancel clicks to the dialog's single onClick, which tells them apart by view id. Every
 * listener is debounced, so a fast double tap fires only once.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class CheckTicketConfirmDialog_ViewBinding implements Unbinder {
  private CheckTicketConfirmDialog target;

  private View view2131230880;

  private View view2131231288;

  private View view2131230872;

  public CheckTicketConfirmDialog_ViewBinding(CheckTicketConfirmDialog target) {
    // Searches the dialog window's decor view, so the layout must already be set on the window, or
    // the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public CheckTicketConfirmDialog_ViewBinding(final CheckTicketConfirmDialog target, View source) {
    this.target = target;

    View view;
    // A missing id makes these lookups throw instead of leaving fields null.
    target.tv_meesage = Utils.findRequiredViewAsType(source, R.id.tv_meesage, "field 'tv_meesage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    view2131230880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_close, "method 'onClick'");
    view2131231288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    view2131230872 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CheckTicketConfirmDialog target = this.target;
    // Only the first unbind succeeds; after it the target is unset and all three button fields are
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_meesage = null;

    view2131230880.setOnClickListener(null);
    view2131230880 = null;
    view2131231288.setOnClickListener(null);
    view2131231288 = null;
    view2131230872.setOnClickListener(null);
    view2131230872 = null;
  }
}
