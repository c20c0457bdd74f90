/*
 * Binds CancelAccountDialog's title and message text views and its two buttons, and routes clicks
 * on the confirm, cancel and close views to the dialog's onClick. The three click sources are also
 * stored in fields, so unbind can detach their listeners after it nulls the dialog's view fields.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class CancelAccountDialog_ViewBinding implements Unbinder {
  private CancelAccountDialog target;

  private View view7f0800a0;

  private View view7f080098;

  private View view7f0802af;

  public CancelAccountDialog_ViewBinding(CancelAccountDialog target) {
    // Binds against the dialog window's decor view, which must already contain the layout.
    this(target, target.getWindow().getDecorView());
  }

  public CancelAccountDialog_ViewBinding(final CancelAccountDialog target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_meesage = Utils.findRequiredViewAsType(source, R.id.tv_meesage, "field 'tv_meesage'", TextView.class);
    // btn_confirm and btn_cancel are needed both as fields and as click sources, so each is found
    // with findRequiredView and then cast. iv_close is a click source only.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'onClick'");
    target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    view7f0800a0 = view;
    // The debouncing listener skips a click that comes before the main thread has handled the
    // previous click, so a fast double tap on confirm runs the action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'onClick'");
    target.btn_cancel = Utils.castView(view, R.id.btn_cancel, "field 'btn_cancel'", Button.class);
    view7f080098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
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
    CancelAccountDialog target = this.target;
    // Calling unbind twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_meesage = null;
    target.btn_confirm = null;
    target.btn_cancel = null;

    // Clearing the listeners drops each view's reference to the dialog, because every listener
    // calls target.onClick.
    view7f0800a0.setOnClickListener(null);
    view7f0800a0 = null;
    view7f080098.setOnClickListener(null);
    view7f080098 = null;
    view7f0802af.setOnClickListener(null);
    view7f0802af = null;
  }
}
