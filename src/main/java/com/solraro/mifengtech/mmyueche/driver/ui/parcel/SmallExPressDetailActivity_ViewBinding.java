/*
 * Binds the fields of SmallExPressDetailActivity. The constructor finds each of the twenty
 * required views by id under the given root and assigns it to the matching activity field. unbind
 * sets every one of those fields to null. No listeners are attached, so the binder holds no view
 * of its own, only the activity. unbind clears that reference so a second call fails.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.parcel;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.ui.component.RoundImageView;

public class SmallExPressDetailActivity_ViewBinding implements Unbinder {
    private SmallExPressDetailActivity target;

    public SmallExPressDetailActivity_ViewBinding(SmallExPressDetailActivity target) {
        // Binding starts from the window's decor view, so views anywhere in the activity's content
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws an IllegalStateException that names the field if the id is missing or the
     * view has the wrong type. One absent view therefore stops the whole binding.
     */
    public SmallExPressDetailActivity_ViewBinding(SmallExPressDetailActivity target, View source) {
        this.target = target;

        target.tv_jjr = Utils.findRequiredViewAsType(source, R.id.tv_jjr, "field 'tv_jjr'", TextView.class);
        target.tv_jjr_dh = Utils.findRequiredViewAsType(source, R.id.tv_jjr_dh, "field 'tv_jjr_dh'", TextView.class);
        target.tv_jjr_dz = Utils.findRequiredViewAsType(source, R.id.tv_jjr_dz, "field 'tv_jjr_dz'", TextView.class);
        target.tv_sjr = Utils.findRequiredViewAsType(source, R.id.tv_sjr, "field 'tv_sjr'", TextView.class);
        target.tv_sjr_dh = Utils.findRequiredViewAsType(source, R.id.tv_sjr_dh, "field 'tv_sjr_dh'", TextView.class);
        target.tv_sjr_dz = Utils.findRequiredViewAsType(source, R.id.tv_sjr_dz, "field 'tv_sjr_dz'", TextView.class);
        // Several ids differ from their field names. tv_order_no comes from tv_route_pay_order_sn,
        // tv_order_datetime from tv_route_pay_send_time, tv_weight from
        // tv_route_pay_adult_price_count, and tv_collection_time from tv_take_time.
        target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_route_pay_order_sn, "field 'tv_order_no'", TextView.class);
        target.tv_order_datetime = Utils.findRequiredViewAsType(source, R.id.tv_route_pay_send_time, "field 'tv_order_datetime'", TextView.class);
        target.tv_goods_info = Utils.findRequiredViewAsType(source, R.id.tv_goods_info, "field 'tv_goods_info'", TextView.class);
        target.tv_weight = Utils.findRequiredViewAsType(source, R.id.tv_route_pay_adult_price_count, "field 'tv_weight'", TextView.class);
        target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
        // This field is typed only as View, so any widget with this id passes the type check.
        target.rl_take_time = Utils.findRequiredViewAsType(source, R.id.rl_take_time, "field 'rl_take_time'", View.class);
        target.tv_collection_time = Utils.findRequiredViewAsType(source, R.id.tv_take_time, "field 'tv_collection_time'", TextView.class);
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
        SmallExPressDetailActivity target = this.target;
        // target is cleared before the fields, so a repeated unbind fails at once instead of
        // clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any use of these fields by the activity finds null.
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
        target.rl_take_time = null;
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
