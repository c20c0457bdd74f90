/*
 * Binds AccidentReportingActivity's views. The constructor looks up each required view under the
 * given root and stores it in the activity's field, and for clickable views it installs a
 * debouncing listener that forwards to the activity's onClick. unbind reverses all of this. The
 * binding keeps its own references to every clicked view so it can remove their listeners after
 * the activity's fields are cleared. An instance binds once and can be unbound once.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.reporting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.ui.component.WarpLinearLayout;

public class AccidentReportingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private AccidentReportingActivity target;

  /**
   * Clicked views are kept here, including ll_get_order, tv_progress, iv_close and tv_submit,
   * which have no field on the activity, so unbind can detach every listener.
   */
  private View tvGetLocationView;

  private View iv01View;

  private View tvAddressView;

  private View llOrderInfoView;

  private View tvGetOrderView;

  private View llGetOrderView;

  private View tvProgressView;

  private View ivCloseView;

  private View tvSubmitView;

  public AccidentReportingActivity_ViewBinding(AccidentReportingActivity target) {
    // With only an activity the window's decor view is the root, so the content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AccidentReportingActivity_ViewBinding(final AccidentReportingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, naming the field and method in its message,
    // so a layout change fails here rather than later as a null field.
    view = Utils.findRequiredView(source, R.id.tv_get_location, "field 'tv_get_location' and method 'onClick'");
    // castView checks the found view against the field's type and fails with the field name when
    // it does not match.
    target.tv_get_location = Utils.castView(view, R.id.tv_get_location, "field 'tv_get_location'", TextView.class);
    tvGetLocationView = view;
    // The debouncing listener drops further clicks until the main thread has run again, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes on the clicked view itself, so the activity's single onClick tells
        // the sources apart by view id.
        target.onClick(p0);
      }
    });
    target.warpLinearLayout = Utils.findRequiredViewAsType(source, R.id.warpLinearLayout, "field 'warpLinearLayout'", WarpLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_01, "field 'iv_01' and method 'onClick'");
    target.iv_01 = Utils.castView(view, R.id.iv_01, "field 'iv_01'", ImageView.class);
    iv01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tv_address' and method 'onClick'");
    target.tv_address = Utils.castView(view, R.id.tv_address, "field 'tv_address'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_accident_type = Utils.findRequiredViewAsType(source, R.id.ll_accident_type, "field 'll_accident_type'", WarpLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_order_info, "field 'll_order_info' and method 'onClick'");
    target.ll_order_info = Utils.castView(view, R.id.ll_order_info, "field 'll_order_info'", LinearLayout.class);
    llOrderInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_order, "field 'tv_get_order' and method 'onClick'");
    target.tv_get_order = Utils.castView(view, R.id.tv_get_order, "field 'tv_get_order'", TextView.class);
    tvGetOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_order_info = Utils.findRequiredViewAsType(source, R.id.tv_order_info, "field 'tv_order_info'", TextView.class);
    // Bound only for its click: the activity keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.ll_get_order, "method 'onClick'");
    llGetOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_progress, "method 'onClick'");
    tvProgressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccidentReportingActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, since target is cleared on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity holds no views after unbinding.
    target.tv_get_location = null;
    target.warpLinearLayout = null;
    target.iv_01 = null;
    target.et_content = null;
    target.tv_count = null;
    target.tv_address = null;
    target.ll_accident_type = null;
    target.ll_order_info = null;
    target.tv_get_order = null;
    target.tv_order_info = null;

    // Each listener is removed so the views stop holding the anonymous listeners, which capture
    // the activity.
    tvGetLocationView.setOnClickListener(null);
    tvGetLocationView = null;
    iv01View.setOnClickListener(null);
    iv01View = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    llOrderInfoView.setOnClickListener(null);
    llOrderInfoView = null;
    tvGetOrderView.setOnClickListener(null);
    tvGetOrderView = null;
    llGetOrderView.setOnClickListener(null);
    llGetOrderView = null;
    tvProgressView.setOnClickListener(null);
    tvProgressView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
