/*
 * Binds SelectPayMethodDialog's close icon, submit button and PayLayout into its fields, and
 * routes taps on the first two to the dialog's onClick. The two clickable views are also kept here
 * so unbind can strip their listeners after nulling the fields, and a second unbind throws. The
 * dialog's initLoad calls setSelectedCallback on mPayMethodSelectLayout, so it needs this binding
 * to have finished first.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.common.utils.PayLayout;

public class SelectPayMethodDialog_ViewBinding implements Unbinder {
  private SelectPayMethodDialog target;

  private View view7f080173;

  private View view7f0800c5;

  public SelectPayMethodDialog_ViewBinding(SelectPayMethodDialog target) {
    // The decor view is the search root, so the dialog's layout must already be set on its window.
    this(target, target.getWindow().getDecorView());
  }

  public SelectPayMethodDialog_ViewBinding(final SelectPayMethodDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cv_select_pay_method_close, "field 'mCloseCv' and method 'onClick'");
    // Each view is checked against its declared type, so a layout with another widget under one of
    // these ids makes construction throw.
    target.mCloseCv = Utils.castView(view, R.id.cv_select_pay_method_close, "field 'mCloseCv'", ImageView.class);
    view7f080173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_select_pay_method_submit, "field 'mSubmitBtn' and method 'onClick'");
    target.mSubmitBtn = Utils.castView(view, R.id.btn_select_pay_method_submit, "field 'mSubmitBtn'", Button.class);
    view7f0800c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound without a click listener. Selection changes reach the dialog through PayLayout's own
    // callback.
    target.mPayMethodSelectLayout = Utils.findRequiredViewAsType(source, R.id.layout_select_pay_method_select_layout, "field 'mPayMethodSelectLayout'", PayLayout.class);
  }

  @Override
  public void unbind() {
    SelectPayMethodDialog target = this.target;
    // Nulling target first turns a repeated unbind into this exception instead of a call on the
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCloseCv = null;
    target.mSubmitBtn = null;
    target.mPayMethodSelectLayout = null;

    view7f080173.setOnClickListener(null);
    view7f080173 = null;
    view7f0800c5.setOnClickListener(null);
    view7f0800c5 = null;
  }
}
