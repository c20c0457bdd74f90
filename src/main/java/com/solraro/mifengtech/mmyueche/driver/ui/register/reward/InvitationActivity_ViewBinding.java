/*
 * Connects InvitationActivity's annotated view fields and click handler to the views of its
 * window. The constructor looks up each required view by id, casting it where a specific type is
 * declared. It then attaches a debouncing listener to six views, and each listener forwards to the
 * activity's onClick. Those six views are kept in fields so unbind can detach their listeners.
 * unbind clears the view fields and the listeners, and a second call throws.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.register.reward;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class InvitationActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which marks the bindings as released.
   */
  private InvitationActivity target;

  private View view7f0802b6;

  private View view7f080827;

  private View view7f080426;

  private View view7f080424;

  private View view7f0807cc;

  private View view7f08082a;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole
   * activity window.
   */
  public InvitationActivity_ViewBinding(InvitationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InvitationActivity_ViewBinding(final InvitationActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type. The quoted
    // text names the field in that error.
    target.iv_barcode = Utils.findRequiredViewAsType(source, R.id.iv_barcode, "field 'iv_barcode'", ImageView.class);
    target.tv_invitecode = Utils.findRequiredViewAsType(source, R.id.tv_invitecode, "field 'tv_invitecode'", TextView.class);
    target.ll_invite = Utils.findRequiredViewAsType(source, R.id.ll_invite, "field 'll_invite'", LinearLayout.class);
    target.ll_invite_user = Utils.findRequiredViewAsType(source, R.id.ll_invite_user, "field 'll_invite_user'", LinearLayout.class);
    target.tv_user = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tv_user'", TextView.class);
    target.v_user_indicator = Utils.findRequiredView(source, R.id.v_user_indicator, "field 'v_user_indicator'");
    target.tv_driver = Utils.findRequiredViewAsType(source, R.id.tv_driver, "field 'tv_driver'", TextView.class);
    target.v_driver_indicator = Utils.findRequiredView(source, R.id.v_driver_indicator, "field 'v_driver_indicator'");
    target.iv_user_code = Utils.findRequiredViewAsType(source, R.id.iv_user_code, "field 'iv_user_code'", ImageView.class);
    target.tv_invite_customer_num = Utils.findRequiredViewAsType(source, R.id.tv_invite_customer_num, "field 'tv_invite_customer_num'", TextView.class);
    target.tv_invite_kc_order_num = Utils.findRequiredViewAsType(source, R.id.tv_invite_kc_order_num, "field 'tv_invite_kc_order_num'", TextView.class);
    // view is reused for every click target, so each one is copied into its own field before the
    // next lookup replaces it.
    view = Utils.findRequiredView(source, R.id.iv_copy, "method 'onClick'");
    view7f0802b6 = view;
    // The listener ignores repeated clicks until it re-enables itself. It then passes the view on
    // to the id switch in onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invitation_detail, "method 'onClick'");
    view7f080827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invite_user_layout, "method 'onClick'");
    view7f080426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invite_driver_layout, "method 'onClick'");
    view7f080424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_download_code, "method 'onClick'");
    view7f0807cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite_detail_user, "method 'onClick'");
    view7f08082a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Keeping a local copy lets the target be read after the field is nulled. The guard makes a
    // second unbind throw instead of failing partway.
    InvitationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_barcode = null;
    target.tv_invitecode = null;
    target.ll_invite = null;
    target.ll_invite_user = null;
    target.tv_user = null;
    target.v_user_indicator = null;
    target.tv_driver = null;
    target.v_driver_indicator = null;
    target.iv_user_code = null;
    target.tv_invite_customer_num = null;
    target.tv_invite_kc_order_num = null;

    // Removing each listener drops that listener's reference to the activity, so the views no
    // longer keep it reachable.
    view7f0802b6.setOnClickListener(null);
    view7f0802b6 = null;
    view7f080827.setOnClickListener(null);
    view7f080827 = null;
    view7f080426.setOnClickListener(null);
    view7f080426 = null;
    view7f080424.setOnClickListener(null);
    view7f080424 = null;
    view7f0807cc.setOnClickListener(null);
    view7f0807cc = null;
    view7f08082a.setOnClickListener(null);
    view7f08082a = null;
  }
}
