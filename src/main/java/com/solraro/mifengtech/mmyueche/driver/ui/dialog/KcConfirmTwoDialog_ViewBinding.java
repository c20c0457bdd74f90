/*
 * Connects a KcConfirmTwoDialog to its layout. It fills the title, message, confirm, cancel and
 * close-icon fields and sends taps on the three clickable views to the dialog's onClick through
 * debounced listeners. Each clickable view is also kept in a view-prefixed field, so unbind can
 * detach its listener after clearing the dialog's fields; unbind is valid only once.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class KcConfirmTwoDialog_ViewBinding implements Unbinder {
  private KcConfirmTwoDialog target;

  private View view7f0800a0;

  private View view7f080098;

  private View view7f0802af;

  /**
   * Searches the dialog window's decor view, so all five ids must exist in the content already set
   * on the window.
   */
  public KcConfirmTwoDialog_ViewBinding(KcConfirmTwoDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public KcConfirmTwoDialog_ViewBinding(final KcConfirmTwoDialog target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_meesage = Utils.findRequiredViewAsType(source, R.id.tv_meesage, "field 'tv_meesage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'onClick'");
    target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    view7f0800a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each clickable view is looked up once and then reused for both its field and its listener.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'onClick'");
    target.btn_cancel = Utils.castView(view, R.id.btn_cancel, "field 'btn_cancel'", Button.class);
    view7f080098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The close icon is also stored in iv_close here, and hideClose relies on that field.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onClick'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    view7f0802af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KcConfirmTwoDialog target = this.target;
    // Throws if unbind is called again, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_meesage = null;
    target.btn_confirm = null;
    target.btn_cancel = null;
    target.iv_close = null;

    view7f0800a0.setOnClickListener(null);
    view7f0800a0 = null;
    view7f080098.setOnClickListener(null);
    view7f080098 = null;
    view7f0802af.setOnClickListener(null);
    view7f0802af = null;
  }
}
