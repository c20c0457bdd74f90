/*
 * Binds the views of the payment screen onto a DriverCreateOrderPayActivity and sends taps on the
 * pay button, the WeChat row and the Alipay row to the activity's single onClick(View). The
 * constructor finds each view by id under the given root and casts it where the activity keeps a
 * field. It also keeps the three clickable views so that unbind() can later detach their
 * listeners. unbind() may run once after binding; a second call throws.
 */
package com.solraro.mifengtech.mmyueche.driver.tcubus;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class DriverCreateOrderPayActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a repeated unbind is detected.
   */
  private DriverCreateOrderPayActivity target;

  /**
   * This and the next two fields exist only so unbind() can remove the click listener from the
   * view it holds.
   */
  private View view7f0800bb;

  private View view7f080642;

  private View view7f080652;

  public DriverCreateOrderPayActivity_ViewBinding(DriverCreateOrderPayActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public DriverCreateOrderPayActivity_ViewBinding(final DriverCreateOrderPayActivity target,
      View source) {
    this.target = target;

    View view;
    target.ll_page = Utils.findRequiredViewAsType(source, R.id.ll_page, "field 'll_page'", LinearLayout.class);
    target.iv_wx_selected = Utils.findRequiredViewAsType(source, R.id.iv_wx_selected, "field 'iv_wx_selected'", ImageView.class);
    target.iv_alipay_selected = Utils.findRequiredViewAsType(source, R.id.iv_alipay_selected, "field 'iv_alipay_selected'", ImageView.class);
    // The description names both the field and the method, so an error for a missing view says
    // which binding needed it.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btn_pay' and method 'onClick'");
    target.btn_pay = Utils.castView(view, R.id.btn_pay, "field 'btn_pay'", Button.class);
    view7f0800bb = view;
    // The debouncing listener filters rapid repeated taps; onClick gets the tapped view, so the
    // activity tells the three sources apart by id.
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
    view = Utils.findRequiredView(source, R.id.rl_wx, "field 'rl_wx' and method 'onClick'");
    target.rl_wx = Utils.castView(view, R.id.rl_wx, "field 'rl_wx'", RelativeLayout.class);
    view7f080642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rv_alipay is looked up only to attach the listener; the activity has no field for it, so
    // unbind() only clears its listener.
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
  public void unbind() {
    DriverCreateOrderPayActivity target = this.target;
    // Guards against a second unbind, since target has already been nulled by the first.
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
    target.rl_wx = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so the views
    // no longer keep it reachable.
    view7f0800bb.setOnClickListener(null);
    view7f0800bb = null;
    view7f080642.setOnClickListener(null);
    view7f080642 = null;
    view7f080652.setOnClickListener(null);
    view7f080652 = null;
  }
}
