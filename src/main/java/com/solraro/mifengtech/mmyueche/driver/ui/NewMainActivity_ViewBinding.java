/*
 * Binds NewMainActivity's text, image, button, layout and plain view fields from a source view.
 * For six views it also installs a debouncing click listener that forwards to the activity's
 * onClick. Five of those clickable views are also stored on the activity, while ll_xc only
 * receives a listener. The one-argument constructor uses the window's decor view as the source, so
 * it needs the content view to be set first. unbind nulls every bound field, detaches each stored
 * listener, and throws if it is called twice.
 */
package com.solraro.mifengtech.mmyueche.driver.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class NewMainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses its null state to detect a repeated call.
   */
  private NewMainActivity target;

  /**
   * These fields hold the clickable views only for unbind, which removes their listeners and then
   * drops the references.
   */
  private View view7f0808ee;

  private View view7f080828;

  private View view7f08008c;

  private View view7f080434;

  private View view7f080466;

  private View view7f0804dc;

  public NewMainActivity_ViewBinding(NewMainActivity target) {
    // The decor view covers the whole window hierarchy, so every required id must already be
    // inflated there or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public NewMainActivity_ViewBinding(final NewMainActivity target, View source) {
    this.target = target;

    View view;
    target.tv_online_time = Utils.findRequiredViewAsType(source, R.id.tv_online_time, "field 'tv_online_time'", TextView.class);
    target.tv_already_receive_order = Utils.findRequiredViewAsType(source, R.id.tv_already_receive_order, "field 'tv_already_receive_order'", TextView.class);
    target.tv_money_bill = Utils.findRequiredViewAsType(source, R.id.tv_money_bill, "field 'tv_money_bill'", TextView.class);
    target.tv_success_order_ratio = Utils.findRequiredViewAsType(source, R.id.tv_success_order_ratio, "field 'tv_success_order_ratio'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // One lookup serves both the field and the listener. The description names both uses, so an
    // error for a missing view says which binding needed it.
    view = Utils.findRequiredView(source, R.id.tv_reward, "field 'tv_reward' and method 'onClick'");
    // castView checks that the found view really is a TextView and fails here with the id and
    // field name, instead of failing at a later use.
    target.tv_reward = Utils.castView(view, R.id.tv_reward, "field 'tv_reward'", TextView.class);
    view7f0808ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite, "field 'tv_invite' and method 'onClick'");
    target.tv_invite = Utils.castView(view, R.id.tv_invite, "field 'tv_invite'", TextView.class);
    view7f080828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_action, "field 'btn_action' and method 'onClick'");
    target.btn_action = Utils.castView(view, R.id.btn_action, "field 'btn_action'", Button.class);
    view7f08008c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These are field-only bindings with no click handling; iv_open and ll_action just become
    // reachable from the activity.
    target.iv_open = Utils.findRequiredViewAsType(source, R.id.iv_open, "field 'iv_open'", ImageView.class);
    target.ll_action = Utils.findRequiredViewAsType(source, R.id.ll_action, "field 'll_action'", LinearLayout.class);
    target.tv_loading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tv_loading'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_journey, "field 'll_journey' and method 'onClick'");
    target.ll_journey = Utils.castView(view, R.id.ll_journey, "field 'll_journey'", LinearLayout.class);
    view7f080434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay_order, "field 'll_pay_order' and method 'onClick'");
    target.ll_pay_order = Utils.castView(view, R.id.ll_pay_order, "field 'll_pay_order'", LinearLayout.class);
    view7f080466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
    // v_01 to v_03 are bound as plain View, so any widget type in the layout is accepted for them.
    target.v_01 = Utils.findRequiredView(source, R.id.v_01, "field 'v_01'");
    target.v_02 = Utils.findRequiredView(source, R.id.v_02, "field 'v_02'");
    target.v_03 = Utils.findRequiredView(source, R.id.v_03, "field 'v_03'");
    target.ll_dotAnimation = Utils.findRequiredViewAsType(source, R.id.ll_dotAnimation, "field 'll_dotAnimation'", LinearLayout.class);
    // ll_xc gets a listener but no field, so the activity can only react to it through onClick and
    // cannot reach it otherwise.
    view = Utils.findRequiredView(source, R.id.ll_xc, "method 'onClick'");
    view7f0804dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewMainActivity target = this.target;
    // A repeated unbind stops here instead of reaching the already-nulled listener fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, including the five that also carry listeners.
    target.tv_online_time = null;
    target.tv_already_receive_order = null;
    target.tv_money_bill = null;
    target.tv_success_order_ratio = null;
    target.iv_back = null;
    target.tv_reward = null;
    target.tv_invite = null;
    target.btn_action = null;
    target.iv_open = null;
    target.ll_action = null;
    target.tv_loading = null;
    target.ll_journey = null;
    target.ll_pay_order = null;
    target.tv_order_num = null;
    target.v_01 = null;
    target.v_02 = null;
    target.v_03 = null;
    target.ll_dotAnimation = null;

    // Listeners are removed before the references are dropped; the anonymous listeners capture the
    // activity and would otherwise keep it reachable from its views.
    view7f0808ee.setOnClickListener(null);
    view7f0808ee = null;
    view7f080828.setOnClickListener(null);
    view7f080828 = null;
    view7f08008c.setOnClickListener(null);
    view7f08008c = null;
    view7f080434.setOnClickListener(null);
    view7f080434 = null;
    view7f080466.setOnClickListener(null);
    view7f080466 = null;
    view7f0804dc.setOnClickListener(null);
    view7f0804dc = null;
  }
}
