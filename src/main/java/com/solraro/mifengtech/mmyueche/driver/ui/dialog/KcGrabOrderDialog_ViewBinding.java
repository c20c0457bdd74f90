/*
 * Fills a KcGrabOrderDialog's view fields from a root view and keeps the three clickable views in
 * its own fields so that unbind() can later detach their listeners. Each lookup throws when its id
 * is missing or the view has the wrong type, so the dialog's layout must contain every id used
 * here. unbind() may run once; a second call throws.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

/**
 * Binds the KcGrabOrderDialog views into its fields and routes taps on the accept and reject rows
 * and the close icon to target.onClick. unbind() undoes both.
 */
public class KcGrabOrderDialog_ViewBinding implements Unbinder {
  /**
   * Dialog being bound; unbind() sets it to null, which is how a repeated unbind is detected.
   */
  private KcGrabOrderDialog target;

  /**
   * Accept row, kept only so unbind() can remove its click listener.
   */
  private View view2131231643;

  /**
   * Reject row, kept for the same reason.
   */
  private View viewReject;

  /**
   * Close icon; no dialog field receives it, so this reference is the only handle for clearing its
   * listener.
   */
  private View view2131231407;

  public KcGrabOrderDialog_ViewBinding(KcGrabOrderDialog target) {
    // Searches the dialog's window decor view, so the dialog's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public KcGrabOrderDialog_ViewBinding(final KcGrabOrderDialog target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message if the id is absent or the view is
    // not a TextView.
    target.tv_oder_tips = Utils.findRequiredViewAsType(source, R.id.tv_oder_tips, "field 'tv_oder_tips'", TextView.class);
    target.tv_get_on_address = Utils.findRequiredViewAsType(source, R.id.tv_get_on_address, "field 'tv_get_on_address'", TextView.class);
    target.tv_get_down_address = Utils.findRequiredViewAsType(source, R.id.tv_get_down_address, "field 'tv_get_down_address'", TextView.class);
    // Found once as a plain View, then cast for the field; the uncast reference is reused for the
    // listener and for unbind().
    view = Utils.findRequiredView(source, R.id.ll_accept, "field 'btn_accept' and method 'onClick'");
    target.btn_accept = Utils.castView(view, R.id.ll_accept, "field 'btn_accept'", LinearLayout.class);
    view2131231643 = view;
    // The debouncing listener ignores further clicks until a runnable posted to the main thread
    // re-enables them, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_reject, "field 'btn_reject' and method 'onClick'");
    target.btn_reject = Utils.castView(view, R.id.ll_reject, "field 'btn_reject'", LinearLayout.class);
    viewReject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_cost_info = Utils.findRequiredViewAsType(source, R.id.ll_cost_info, "field 'll_cost_info'", LinearLayout.class);
    target.iv_order_type = Utils.findRequiredViewAsType(source, R.id.iv_order_type, "field 'iv_order_type'", ImageView.class);
    target.tv_plan_mileage = Utils.findRequiredViewAsType(source, R.id.tv_plan_mileage, "field 'tv_plan_mileage'", TextView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    target.ll_other_call_order = Utils.findRequiredViewAsType(source, R.id.ll_other_call_order, "field 'll_other_call_order'", LinearLayout.class);
    target.ll_phone_call_order = Utils.findRequiredViewAsType(source, R.id.ll_phone_call_order, "field 'll_phone_call_order'", LinearLayout.class);
    // Only a listener is attached here; no dialog field receives this view.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    view2131231407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KcGrabOrderDialog target = this.target;
    // Guards against a second unbind(), since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any later access to these fields in the dialog sees null.
    target.tv_oder_tips = null;
    target.tv_get_on_address = null;
    target.tv_get_down_address = null;
    target.btn_accept = null;
    target.btn_reject = null;
    target.ll_cost_info = null;
    target.iv_order_type = null;
    target.tv_plan_mileage = null;
    target.tv_distance = null;
    target.ll_other_call_order = null;
    target.ll_phone_call_order = null;

    // Each anonymous listener holds the dialog, so it is detached before the reference is dropped;
    // otherwise the view would still reach the dialog.
    view2131231643.setOnClickListener(null);
    view2131231643 = null;
    viewReject.setOnClickListener(null);
    viewReject = null;
    view2131231407.setOnClickListener(null);
    view2131231407 = null;
  }
}
