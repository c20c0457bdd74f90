/*
 * Binds SetttingActivity's seven view fields and nine click targets, looking them up in the
 * window's decor view unless another root is given; every click target forwards to the activity's
 * single OnClick method, which tells rows apart by view id. The click views are kept in fields so
 * unbind can detach their listeners and null them together with the activity fields and target.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class SetttingActivity_ViewBinding implements Unbinder {
  private SetttingActivity target;

  /**
   * Kept only so unbind can reach each clickable view again to clear its listener.
   */
  private View llVersionView;
  private View llRemmenberRouteView;
  private View llAboutView;
  private View llAgreementRuleView;
  private View btnLoginOutView;
  private View llAccountView;
  private View llTfxingPrivacyProtocolView;
  private View llMessageListView;
  private View llSdkListView;

  public SetttingActivity_ViewBinding(SetttingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners below capture it; each required lookup throws
   * with its description string if the id is absent, so the layout must contain all fifteen ids
   * used here.
   */
  public SetttingActivity_ViewBinding(final SetttingActivity target, View source) {
    this.target = target;

    View view;
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    target.tv_map_select = Utils.findRequiredViewAsType(source, R.id.tv_map_select, "field 'tv_map_select'", TextView.class);
    // ll_version is both a field and a click target, so it is found as a plain View first and then
    // cast to LinearLayout, failing if the view has another type.
    view = Utils.findRequiredView(source, R.id.ll_version, "field 'll_version' and method 'OnClick'");
    target.ll_version = Utils.castView(view, R.id.ll_version, "field 'll_version'", LinearLayout.class);
    llVersionView = view;
    // ButterKnife's DebouncingOnClickListener drops a further click that arrives before the
    // previous one's handling has been re-enabled on the main thread, so near-simultaneous clicks
    // reach OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.v_version = Utils.findRequiredView(source, R.id.v_version, "field 'v_version'");
    // The toggle gets no click binding here; its touch handling is set in the activity's initLoad.
    target.tb_floating = Utils.findRequiredViewAsType(source, R.id.tb_floating, "field 'tb_floating'", ToggleButton.class);
    target.v_line_floating = Utils.findRequiredView(source, R.id.v_line_floating, "field 'v_line_floating'");
    target.ll_floating_layout = Utils.findRequiredViewAsType(source, R.id.ll_floating_layout, "field 'll_floating_layout'", LinearLayout.class);
    // The remaining rows are method-only bindings: no activity field, just a stored view and a
    // forwarding listener.
    view = Utils.findRequiredView(source, R.id.ll_remmenber_route, "method 'OnClick'");
    llRemmenberRouteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about, "method 'OnClick'");
    llAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_agreement_rule, "method 'OnClick'");
    llAgreementRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_out, "method 'OnClick'");
    btnLoginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_account, "method 'OnClick'");
    llAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tfxing_privacy_protocol, "method 'OnClick'");
    llTfxingPrivacyProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_message_list, "method 'OnClick'");
    llMessageListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sdk_list, "method 'OnClick'");
    llSdkListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetttingActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_version = null;
    target.tv_map_select = null;
    target.ll_version = null;
    target.v_version = null;
    target.tb_floating = null;
    target.v_line_floating = null;
    target.ll_floating_layout = null;

    // Listeners are cleared before the references are dropped, so the views no longer hold
    // listeners that capture the activity.
    llVersionView.setOnClickListener(null);
    llVersionView = null;
    llRemmenberRouteView.setOnClickListener(null);
    llRemmenberRouteView = null;
    llAboutView.setOnClickListener(null);
    llAboutView = null;
    llAgreementRuleView.setOnClickListener(null);
    llAgreementRuleView = null;
    btnLoginOutView.setOnClickListener(null);
    btnLoginOutView = null;
    llAccountView.setOnClickListener(null);
    llAccountView = null;
    llTfxingPrivacyProtocolView.setOnClickListener(null);
    llTfxingPrivacyProtocolView = null;
    llMessageListView.setOnClickListener(null);
    llMessageListView = null;
    llSdkListView.setOnClickListener(null);
    llSdkListView = null;
  }
}
