/*
 * Connects each view field of ExpressOrderDetailActivity to its view in the layout, and later
 * clears those fields. The constructor looks up every id under a root view and stores the typed
 * result straight into the activity's package-private fields, which is why this class sits in the
 * activity's package. unbind then breaks the link exactly once. Field names and ids do not always
 * match, so the id given on each line is the one that counts.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.cjss;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.ui.component.RoundImageView;

public class ExpressOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the activity; it is set to null on the first unbind, which is
   * how a second call is detected.
   */
  private ExpressOrderDetailActivity target;

  public ExpressOrderDetailActivity_ViewBinding(ExpressOrderDetailActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ExpressOrderDetailActivity_ViewBinding(ExpressOrderDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // field name is only used in that error message.
    target.tv_jjr = Utils.findRequiredViewAsType(source, R.id.tv_jjr, "field 'tv_jjr'", TextView.class);
    target.tv_jjr_dh = Utils.findRequiredViewAsType(source, R.id.tv_jjr_dh, "field 'tv_jjr_dh'", TextView.class);
    target.tv_jjr_dz = Utils.findRequiredViewAsType(source, R.id.tv_jjr_dz, "field 'tv_jjr_dz'", TextView.class);
    target.tv_sjr = Utils.findRequiredViewAsType(source, R.id.tv_sjr, "field 'tv_sjr'", TextView.class);
    target.tv_sjr_dh = Utils.findRequiredViewAsType(source, R.id.tv_sjr_dh, "field 'tv_sjr_dh'", TextView.class);
    target.tv_sjr_dz = Utils.findRequiredViewAsType(source, R.id.tv_sjr_dz, "field 'tv_sjr_dz'", TextView.class);
    // The field tv_order_no is filled from the view with id tv_route_pay_order_sn; further down,
    // tv_weight and tv_collection_time also take ids that differ from their names.
    target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_route_pay_order_sn, "field 'tv_order_no'", TextView.class);
    target.tv_order_datetime = Utils.findRequiredViewAsType(source, R.id.tv_route_pay_send_time, "field 'tv_order_datetime'", TextView.class);
    target.tv_goods_info = Utils.findRequiredViewAsType(source, R.id.tv_goods_info, "field 'tv_goods_info'", TextView.class);
    target.tv_weight = Utils.findRequiredViewAsType(source, R.id.tv_route_pay_adult_price_count, "field 'tv_weight'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.tv_collection_time = Utils.findRequiredViewAsType(source, R.id.rl_take_time, "field 'tv_collection_time'", TextView.class);
    target.civ_collection_img_path = Utils.findRequiredViewAsType(source, R.id.civ_collection_img_path, "field 'civ_collection_img_path'", RoundImageView.class);
    target.civ_goods_img_path = Utils.findRequiredViewAsType(source, R.id.civ_goods_img_path, "field 'civ_goods_img_path'", RoundImageView.class);
    target.ll_collection_img_path = Utils.findRequiredViewAsType(source, R.id.ll_collection_img_path, "field 'll_collection_img_path'", LinearLayout.class);
    target.ll_goods_img = Utils.findRequiredViewAsType(source, R.id.ll_goods_img, "field 'll_goods_img'", LinearLayout.class);
    target.rl_remark = Utils.findRequiredViewAsType(source, R.id.rl_remark, "field 'rl_remark'", LinearLayout.class);
    target.ll_return_cause = Utils.findRequiredViewAsType(source, R.id.ll_return_cause, "field 'll_return_cause'", LinearLayout.class);
    target.tv_cause = Utils.findRequiredViewAsType(source, R.id.tv_cause, "field 'tv_cause'", TextView.class);
  }

  @Override
  public void unbind() {
    ExpressOrderDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled, so the activity stops holding its views after unbinding.
    target.tv_jjr = null;
    target.tv_jjr_dh = null;
    target.tv_jjr_dz = null;
    target.tv_sjr = null;
    target.tv_sjr_dh = null;
    target.tv_sjr_dz = null;
    target.tv_order_no = null;
    target.tv_order_datetime = null;
    target.tv_goods_info = null;
    target.tv_weight = null;
    target.tv_remark = null;
    target.tv_collection_time = null;
    target.civ_collection_img_path = null;
    target.civ_goods_img_path = null;
    target.ll_collection_img_path = null;
    target.ll_goods_img = null;
    target.rl_remark = null;
    target.ll_return_cause = null;
    target.tv_cause = null;
  }
}
