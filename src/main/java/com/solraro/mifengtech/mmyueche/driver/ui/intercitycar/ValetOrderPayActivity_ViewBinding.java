/*
 * Wires the pay screen's views to ValetOrderPayActivity fields and routes clicks from the pay
 * button and the two payment-option rows to the activity's single onClick. The constructor
 * resolves each view by id inside the source view and casts it where the field is typed. It keeps
 * the three clickable views so that unbind can detach their listeners. unbind then nulls every
 * field it set and may run only once per binding.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.intercitycar;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class ValetOrderPayActivity_ViewBinding implements Unbinder {
  private ValetOrderPayActivity target;

  /**
   * Held only so unbind can remove the click listener; the two fields below serve the same
   * purpose.
   */
  private View view7f0800bb;

  private View view7f080642;

  private View view7f080652;

  @UiThread
  public ValetOrderPayActivity_ViewBinding(ValetOrderPayActivity target) {
    // For an activity, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ValetOrderPayActivity_ViewBinding(final ValetOrderPayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the source view or the view is not of
    // the named class, so a layout missing any of these ids fails here, at bind time.
    target.ll_page = Utils.findRequiredViewAsType(source, R.id.ll_page, "field 'll_page'", LinearLayout.class);
    target.iv_wx_selected = Utils.findRequiredViewAsType(source, R.id.iv_wx_selected, "field 'iv_wx_selected'", ImageView.class);
    target.iv_alipay_selected = Utils.findRequiredViewAsType(source, R.id.iv_alipay_selected, "field 'iv_alipay_selected'", ImageView.class);
    // btn_pay is both a field and a click target, so the view is found once, then cast for the
    // field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btn_pay' and method 'onClick'");
    target.btn_pay = Utils.castView(view, R.id.btn_pay, "field 'btn_pay'", Button.class);
    view7f0800bb = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so rapid taps
    // reach onClick once. All three clickable views share target.onClick, which tells them apart
    // by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_line_type = Utils.findRequiredViewAsType(source, R.id.tv_line_type, "field 'tv_line_type'", TextView.class);
    target.tv_start_area_name = Utils.findRequiredViewAsType(source, R.id.tv_start_area_name, "field 'tv_start_area_name'", TextView.class);
    target.tv_arrive_area_name = Utils.findRequiredViewAsType(source, R.id.tv_arrive_area_name, "field 'tv_arrive_area_name'", TextView.class);
    target.tv_send_time = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tv_send_time'", TextView.class);
    target.tv_totalprice = Utils.findRequiredViewAsType(source, R.id.tv_totalprice, "field 'tv_totalprice'", TextView.class);
    // rl_wx and rv_alipay have no field on the activity; they are looked up only to attach the
    // click handler.
    view = Utils.findRequiredView(source, R.id.rl_wx, "method 'onClick'");
    view7f080642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_alipay, "method 'onClick'");
    view7f080652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ValetOrderPayActivity target = this.target;
    // A second unbind, or any call after clearing, is rejected with an exception rather than
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_page = null;
    target.iv_wx_selected = null;
    target.iv_alipay_selected = null;
    target.btn_pay = null;
    target.tv_line_type = null;
    target.tv_start_area_name = null;
    target.tv_arrive_area_name = null;
    target.tv_send_time = null;
    target.tv_totalprice = null;

    // Listeners are removed before the references are dropped, so the views no longer reach the
    // activity through the anonymous listeners.
    view7f0800bb.setOnClickListener(null);
    view7f0800bb = null;
    view7f080642.setOnClickListener(null);
    view7f080642 = null;
    view7f080652.setOnClickListener(null);
    view7f080652 = null;
  }
}
