/*
 * Connects OrderQRCodeActivity's six annotated view fields to views found under a given root, and
 * unbind releases them. Binding happens in the constructor. unbind nulls every field and the
 * target, and a second call then fails.
 */
package com.solraro.mifengtech.mmyueche.driver.tcubus;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class OrderQRCodeActivity_ViewBinding implements Unbinder {
  private OrderQRCodeActivity target;

  public OrderQRCodeActivity_ViewBinding(OrderQRCodeActivity target) {
    // The decor view is the search root, so the activity's content must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public OrderQRCodeActivity_ViewBinding(OrderQRCodeActivity target, View source) {
    this.target = target;

    // The lookup fails with the quoted field name if the id is absent or the view is not of the
    // given class.
    target.iv_qr_code_url = Utils.findRequiredViewAsType(source, R.id.iv_qr_code_url, "field 'iv_qr_code_url'", ImageView.class);
    target.tv_start_area_name = Utils.findRequiredViewAsType(source, R.id.tv_start_area_name, "field 'tv_start_area_name'", TextView.class);
    target.tv_arrive_area_name = Utils.findRequiredViewAsType(source, R.id.tv_arrive_area_name, "field 'tv_arrive_area_name'", TextView.class);
    target.tv_platenumber = Utils.findRequiredViewAsType(source, R.id.tv_platenumber, "field 'tv_platenumber'", TextView.class);
    target.tv_send_time = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tv_send_time'", TextView.class);
    target.tv_sell_ticket_num = Utils.findRequiredViewAsType(source, R.id.tv_sell_ticket_num, "field 'tv_sell_ticket_num'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderQRCodeActivity target = this.target;
    // Throws IllegalStateException when the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_qr_code_url = null;
    target.tv_start_area_name = null;
    target.tv_arrive_area_name = null;
    target.tv_platenumber = null;
    target.tv_send_time = null;
    target.tv_sell_ticket_num = null;
  }
}
