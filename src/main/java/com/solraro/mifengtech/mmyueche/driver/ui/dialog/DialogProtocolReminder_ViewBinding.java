/*
 * Binds DialogProtocolReminder to its layout. Both buttons are stored and given debounced
 * listeners that forward to the dialog's onClick, and the text view is stored for initLoad to
 * fill. unbind clears the fields and listeners, and it can run only once.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class DialogProtocolReminder_ViewBinding implements Unbinder {
  private DialogProtocolReminder target;

  private View cancelView;
  private View confirmView;

  public DialogProtocolReminder_ViewBinding(DialogProtocolReminder target) {
    // Uses the window's decor view as the root, so binding must happen after the layout is in the
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public DialogProtocolReminder_ViewBinding(final DialogProtocolReminder target, View source) {
    this.target = target;

    View view;
    // Missing ids or wrong view types make these lookups throw rather than leave a field null.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'onClick'");
    target.btn_cancel = Utils.castView(view, R.id.btn_cancel, "field 'btn_cancel'", Button.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'onClick'");
    target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The link spans are attached to this TextView, so it must be bound before initLoad touches
    // it.
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogProtocolReminder target = this.target;
    // If target is already null the bindings were cleared before, and the call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_cancel = null;
    target.btn_confirm = null;
    target.tv_content = null;

    // Removing the listeners keeps later taps from reaching a dialog whose fields are now null.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
