/*
 * Connects OrderDetailRemarkActivity to its layout. The constructor resolves every bound view
 * field by id from the given root. It also attaches a listener to each of the four clickable views
 * that forwards to the activity's onClick. unbind clears all fields and listeners. The activity's
 * initLoad dereferences these fields, so binding must be done before initLoad runs.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.intercitycar;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class OrderDetailRemarkActivity_ViewBinding implements Unbinder {
  private OrderDetailRemarkActivity target;

  /**
   * References to the four clickable views, kept so that unbind can remove their listeners. Of
   * these four, only driver_remark_copy is also a field of the activity.
   */
  private View view7f0801a1;

  private View view7f080171;

  private View view7f0803ea;

  private View view7f080790;

  public OrderDetailRemarkActivity_ViewBinding(OrderDetailRemarkActivity target) {
    // Defaults the search root to the window decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailRemarkActivity_ViewBinding(final OrderDetailRemarkActivity target,
      View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id or a view of another type throws, and the message
    // names the field. Removing a view from the layout therefore means removing the matching field
    // from the activity too.
    target.tv_customer_remark = Utils.findRequiredViewAsType(source, R.id.tv_customer_remark, "field 'tv_customer_remark'", TextView.class);
    target.tv_dispather_remark = Utils.findRequiredViewAsType(source, R.id.tv_dispather_remark, "field 'tv_dispather_remark'", TextView.class);
    target.ll_flight_info = Utils.findRequiredViewAsType(source, R.id.ll_flight_info, "field 'll_flight_info'", LinearLayout.class);
    target.tv_ll_flight_no = Utils.findRequiredViewAsType(source, R.id.tv_ll_flight_no, "field 'tv_ll_flight_no'", TextView.class);
    target.tv_flight_date = Utils.findRequiredViewAsType(source, R.id.tv_flight_date, "field 'tv_flight_date'", TextView.class);
    target.tv_flight_arrive_datetime = Utils.findRequiredViewAsType(source, R.id.tv_flight_arrive_datetime, "field 'tv_flight_arrive_datetime'", TextView.class);
    target.tv_flight_leave_airport = Utils.findRequiredViewAsType(source, R.id.tv_flight_leave_airport, "field 'tv_flight_leave_airport'", TextView.class);
    target.tv_flight_arrive_airport = Utils.findRequiredViewAsType(source, R.id.tv_flight_arrive_airport, "field 'tv_flight_arrive_airport'", TextView.class);
    target.ll_customer_remark = Utils.findRequiredViewAsType(source, R.id.ll_customer_remark, "field 'll_customer_remark'", LinearLayout.class);
    target.ll_dispather_remark = Utils.findRequiredViewAsType(source, R.id.ll_dispather_remark, "field 'll_dispather_remark'", LinearLayout.class);
    target.ll_remark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'll_remark'", LinearLayout.class);
    // view_fg and view_driver are plain View fields, so they are fetched without a type check.
    target.view_fg = Utils.findRequiredView(source, R.id.view_fg, "field 'view_fg'");
    target.view_driver = Utils.findRequiredView(source, R.id.view_driver, "field 'view_driver'");
    target.ll_driver_remark = Utils.findRequiredViewAsType(source, R.id.ll_driver_remark, "field 'll_driver_remark'", LinearLayout.class);
    // driver_remark_copy is both a field and a click target. The view is found once, cast into the
    // field, and then given a listener.
    view = Utils.findRequiredView(source, R.id.driver_remark_copy, "field 'driver_remark_copy' and method 'onClick'");
    target.driver_remark_copy = Utils.castView(view, R.id.driver_remark_copy, "field 'driver_remark_copy'", LinearLayout.class);
    view7f0801a1 = view;
    // The debouncing listener ignores clicks that arrive in quick succession, which helps keep a
    // fast double tap from copying twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_driver_remark = Utils.findRequiredViewAsType(source, R.id.tv_driver_remark, "field 'tv_driver_remark'", TextView.class);
    target.ll_flight_no = Utils.findRequiredViewAsType(source, R.id.ll_flight_no, "field 'll_flight_no'", LinearLayout.class);
    target.ll_flight_date = Utils.findRequiredViewAsType(source, R.id.ll_flight_date, "field 'll_flight_date'", LinearLayout.class);
    target.ll_flight_arrive_datetime = Utils.findRequiredViewAsType(source, R.id.ll_flight_arrive_datetime, "field 'll_flight_arrive_datetime'", LinearLayout.class);
    target.ll_flight_leave_airport = Utils.findRequiredViewAsType(source, R.id.ll_flight_leave_airport, "field 'll_flight_leave_airport'", LinearLayout.class);
    target.ll_flight_arrive_airport = Utils.findRequiredViewAsType(source, R.id.ll_flight_arrive_airport, "field 'll_flight_arrive_airport'", LinearLayout.class);
    // The other three click targets have no field in the activity, so only the local reference is
    // kept.
    view = Utils.findRequiredView(source, R.id.customer_remark_copy, "method 'onClick'");
    view7f080171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dispather_remark_copy, "method 'onClick'");
    view7f0803ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onClick'");
    view7f080790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailRemarkActivity target = this.target;
    // Calling unbind twice throws. Clearing target first is what lets this check catch the second
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the view tree. After this, any use of
    // these fields in the activity finds null.
    target.tv_customer_remark = null;
    target.tv_dispather_remark = null;
    target.ll_flight_info = null;
    target.tv_ll_flight_no = null;
    target.tv_flight_date = null;
    target.tv_flight_arrive_datetime = null;
    target.tv_flight_leave_airport = null;
    target.tv_flight_arrive_airport = null;
    target.ll_customer_remark = null;
    target.ll_dispather_remark = null;
    target.ll_remark = null;
    target.view_fg = null;
    target.view_driver = null;
    target.ll_driver_remark = null;
    target.driver_remark_copy = null;
    target.tv_driver_remark = null;
    target.ll_flight_no = null;
    target.ll_flight_date = null;
    target.ll_flight_arrive_datetime = null;
    target.ll_flight_leave_airport = null;
    target.ll_flight_arrive_airport = null;

    // Removing the listeners releases the views' hold on the anonymous listeners, which capture
    // target.
    view7f0801a1.setOnClickListener(null);
    view7f0801a1 = null;
    view7f080171.setOnClickListener(null);
    view7f080171 = null;
    view7f0803ea.setOnClickListener(null);
    view7f0803ea = null;
    view7f080790.setOnClickListener(null);
    view7f080790 = null;
  }
}
