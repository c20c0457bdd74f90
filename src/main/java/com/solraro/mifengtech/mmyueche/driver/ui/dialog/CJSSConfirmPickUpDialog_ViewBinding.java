/*
 * Connects the confirm-pickup dialog's layout to its code. It assigns the tv_pic field and routes
 * clicks on tv_pic, btn_confirm and iv_close to the dialog's single onClick, which switches on the
 * view id. Each clicked view is also kept in a field so unbind can detach its listener.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.ui.component.RoundImageView;

public class CJSSConfirmPickUpDialog_ViewBinding implements Unbinder {
  private CJSSConfirmPickUpDialog target;

  private View view7f0808c2;

  private View view7f0802af;

  private View view7f0800a0;

  public CJSSConfirmPickUpDialog_ViewBinding(CJSSConfirmPickUpDialog target) {
    // The root is the dialog window's decor view, so the content layout must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public CJSSConfirmPickUpDialog_ViewBinding(final CJSSConfirmPickUpDialog target, View source) {
    this.target = target;

    View view;
    // tv_pic is both a field and a click source, so it is found once and then cast. btn_confirm
    // and iv_close are click-only and get no field on the dialog.
    view = Utils.findRequiredView(source, R.id.tv_pic, "field 'tv_pic' and method 'onClick'");
    target.tv_pic = Utils.castView(view, R.id.tv_pic, "field 'tv_pic'", RoundImageView.class);
    view7f0808c2 = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has finished
    // with the previous one, so a double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    view7f0800a0 = view;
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
    CJSSConfirmPickUpDialog target = this.target;
    // Unbinding twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_pic = null;

    // Removing the listeners drops each view's reference to the dialog, because every listener
    // calls target.onClick.
    view7f0808c2.setOnClickListener(null);
    view7f0808c2 = null;
    view7f0800a0.setOnClickListener(null);
    view7f0800a0 = null;
    view7f0802af.setOnClickListener(null);
    view7f0802af = null;
  }
}
