/*
 * Fills BcTaskDetailActivity's thirty view fields from a root view and clears them again in
 * unbind. Every lookup is required and typed, so the constructor throws if any id is missing or
 * holds a view of another class, rather than leaving a null field. No click listeners are attached
 * here, for example to iv_phone or btn_task_status, so this binding keeps no views of its own and
 * unbind only has to null the activity's fields.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.bc;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class BcTaskDetailActivity_ViewBinding implements Unbinder {
  /**
   * The only state; unbind nulls it to mark the binding as spent, and a second unbind then throws.
   */
  private BcTaskDetailActivity target;

  public BcTaskDetailActivity_ViewBinding(BcTaskDetailActivity target) {
    // Uses the decor view as the search root; the activity must have set its content view first or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public BcTaskDetailActivity_ViewBinding(BcTaskDetailActivity target, View source) {
    this.target = target;

    // Each field is assigned straight from its lookup with no saved copy, since none of these
    // views receives a listener here.
    target.iv_product_icon_url = Utils.findRequiredViewAsType(source, R.id.iv_product_icon_url, "field 'iv_product_icon_url'", ImageView.class);
    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
    target.tv_plan_mileage = Utils.findRequiredViewAsType(source, R.id.tv_plan_mileage, "field 'tv_plan_mileage'", TextView.class);
    target.tv_plate_num = Utils.findRequiredViewAsType(source, R.id.tv_plate_num, "field 'tv_plate_num'", TextView.class);
    target.tv_get_on_address = Utils.findRequiredViewAsType(source, R.id.tv_get_on_address, "field 'tv_get_on_address'", TextView.class);
    target.tv_get_down_address = Utils.findRequiredViewAsType(source, R.id.tv_get_down_address, "field 'tv_get_down_address'", TextView.class);
    target.ll_pass_point_list = Utils.findRequiredViewAsType(source, R.id.ll_pass_point_list, "field 'll_pass_point_list'", LinearLayout.class);
    target.tv_pass_point_list = Utils.findRequiredViewAsType(source, R.id.tv_pass_point_list, "field 'tv_pass_point_list'", TextView.class);
    target.ll_pointSelected_layout = Utils.findRequiredViewAsType(source, R.id.ll_pointSelected_layout, "field 'll_pointSelected_layout'", LinearLayout.class);
    target.iv_routestation = Utils.findRequiredViewAsType(source, R.id.iv_routestation, "field 'iv_routestation'", ImageView.class);
    target.tv_sent_date_time = Utils.findRequiredViewAsType(source, R.id.tv_sent_date_time, "field 'tv_sent_date_time'", TextView.class);
    target.tv_use_days = Utils.findRequiredViewAsType(source, R.id.tv_use_days, "field 'tv_use_days'", TextView.class);
    target.tv_contacts = Utils.findRequiredViewAsType(source, R.id.tv_contacts, "field 'tv_contacts'", TextView.class);
    target.iv_phone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'iv_phone'", ImageView.class);
    // btn_task_status is bound as a TextView, so the layout may place a TextView or any subclass
    // of it, such as Button, at this id.
    target.btn_task_status = Utils.findRequiredViewAsType(source, R.id.btn_task_status, "field 'btn_task_status'", TextView.class);
    target.ll_page = Utils.findRequiredViewAsType(source, R.id.ll_page, "field 'll_page'", LinearLayout.class);
    target.tv_bc_days = Utils.findRequiredViewAsType(source, R.id.tv_bc_days, "field 'tv_bc_days'", TextView.class);
    target.ll_customer_remark = Utils.findRequiredViewAsType(source, R.id.ll_customer_remark, "field 'll_customer_remark'", LinearLayout.class);
    target.tv_customer_remark = Utils.findRequiredViewAsType(source, R.id.tv_customer_remark, "field 'tv_customer_remark'", TextView.class);
    // The flight section is bound as one outer container plus five LinearLayout and TextView pairs
    // sharing a suffix, such as ll_flight_no with tv_flight_no. All of them must exist in the
    // layout even when the screen hides them, because the lookups ignore visibility.
    target.ll_flight_information = Utils.findRequiredViewAsType(source, R.id.ll_flight_information, "field 'll_flight_information'", LinearLayout.class);
    target.ll_flight_no = Utils.findRequiredViewAsType(source, R.id.ll_flight_no, "field 'll_flight_no'", LinearLayout.class);
    target.tv_flight_no = Utils.findRequiredViewAsType(source, R.id.tv_flight_no, "field 'tv_flight_no'", TextView.class);
    target.ll_flight_date = Utils.findRequiredViewAsType(source, R.id.ll_flight_date, "field 'll_flight_date'", LinearLayout.class);
    target.tv_flight_date = Utils.findRequiredViewAsType(source, R.id.tv_flight_date, "field 'tv_flight_date'", TextView.class);
    target.ll_flight_arrive_datetime = Utils.findRequiredViewAsType(source, R.id.ll_flight_arrive_datetime, "field 'll_flight_arrive_datetime'", LinearLayout.class);
    target.tv_flight_arrive_datetime = Utils.findRequiredViewAsType(source, R.id.tv_flight_arrive_datetime, "field 'tv_flight_arrive_datetime'", TextView.class);
    target.ll_flight_leave_airport = Utils.findRequiredViewAsType(source, R.id.ll_flight_leave_airport, "field 'll_flight_leave_airport'", LinearLayout.class);
    target.tv_flight_leave_airport = Utils.findRequiredViewAsType(source, R.id.tv_flight_leave_airport, "field 'tv_flight_leave_airport'", TextView.class);
    target.ll_flight_arrive_airport = Utils.findRequiredViewAsType(source, R.id.ll_flight_arrive_airport, "field 'll_flight_arrive_airport'", LinearLayout.class);
    target.tv_flight_arrive_airport = Utils.findRequiredViewAsType(source, R.id.tv_flight_arrive_airport, "field 'tv_flight_arrive_airport'", TextView.class);
  }

  @Override
  public void unbind() {
    BcTaskDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a second call fails at the check above instead of
    // running on a released activity.
    this.target = null;

    // After this every view field of the activity is null, so code that runs later, such as a
    // network callback, must check a field before using it.
    target.iv_product_icon_url = null;
    target.tv_product_name = null;
    target.tv_plan_mileage = null;
    target.tv_plate_num = null;
    target.tv_get_on_address = null;
    target.tv_get_down_address = null;
    target.ll_pass_point_list = null;
    target.tv_pass_point_list = null;
    target.ll_pointSelected_layout = null;
    target.iv_routestation = null;
    target.tv_sent_date_time = null;
    target.tv_use_days = null;
    target.tv_contacts = null;
    target.iv_phone = null;
    target.btn_task_status = null;
    target.ll_page = null;
    target.tv_bc_days = null;
    target.ll_customer_remark = null;
    target.tv_customer_remark = null;
    target.ll_flight_information = null;
    target.ll_flight_no = null;
    target.tv_flight_no = null;
    target.ll_flight_date = null;
    target.tv_flight_date = null;
    target.ll_flight_arrive_datetime = null;
    target.tv_flight_arrive_datetime = null;
    target.ll_flight_leave_airport = null;
    target.tv_flight_leave_airport = null;
    target.ll_flight_arrive_airport = null;
    target.tv_flight_arrive_airport = null;
  }
}
