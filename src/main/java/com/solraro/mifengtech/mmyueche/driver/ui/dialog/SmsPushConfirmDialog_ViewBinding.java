/*
 * Binds SmsPushConfirmDialog's title and content text views and its two buttons, and routes taps
 * on both buttons and the close icon to the dialog's onClick. The button and close views are kept
 * so unbind can remove their listeners.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class SmsPushConfirmDialog_ViewBinding implements Unbinder {
  private SmsPushConfirmDialog target;

  private View view7f080098;

  private View view7f0800a0;

  private View view7f0802af;

  public SmsPushConfirmDialog_ViewBinding(SmsPushConfirmDialog target) {
    // Searches the dialog window's decor view, so the layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  public SmsPushConfirmDialog_ViewBinding(final SmsPushConfirmDialog target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    // Each button is looked up once and serves both as the typed field and as the tap source;
    // castView throws if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'onClick'");
    target.btn_cancel = Utils.castView(view, R.id.btn_cancel, "field 'btn_cancel'", Button.class);
    view7f080098 = view;
    // Debouncing drops a tap that comes too soon after another, so a fast double tap on a button
    // dismisses and reports once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'onClick'");
    target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    view7f0800a0 = view;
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
    SmsPushConfirmDialog target = this.target;
    // Unbinding twice throws. The first call clears the dialog's view fields and removes all three
    // stored tap listeners.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_content = null;
    target.btn_cancel = null;
    target.btn_confirm = null;

    view7f080098.setOnClickListener(null);
    view7f080098 = null;
    view7f0800a0.setOnClickListener(null);
    view7f0800a0 = null;
    view7f0802af.setOnClickListener(null);
    view7f0802af = null;
  }
}
