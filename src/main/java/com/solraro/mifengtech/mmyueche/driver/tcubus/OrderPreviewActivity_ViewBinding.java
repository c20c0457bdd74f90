/*
 * Connects OrderPreviewActivity's annotated view fields to views under a root view, and clears
 * them again. The constructor looks up each field by id from the source view, casts it to its
 * declared type and assigns it. unbind nulls every field and the stored target, so each binding
 * object can be unbound only once.
 */
package com.solraro.mifengtech.mmyueche.driver.tcubus;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class OrderPreviewActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Null afterwards marks the bindings as cleared.
   */
  private OrderPreviewActivity target;

  public OrderPreviewActivity_ViewBinding(OrderPreviewActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public OrderPreviewActivity_ViewBinding(OrderPreviewActivity target, View source) {
    this.target = target;

    // The quoted field name goes into the library's error message when the id is missing or the
    // view has a different type.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.tv_start_name = Utils.findRequiredViewAsType(source, R.id.tv_start_name, "field 'tv_start_name'", TextView.class);
    target.tv_sum_ticket_num = Utils.findRequiredViewAsType(source, R.id.tv_sum_ticket_num, "field 'tv_sum_ticket_num'", TextView.class);
    target.ll_site_item = Utils.findRequiredViewAsType(source, R.id.ll_site_item, "field 'll_site_item'", LinearLayout.class);
    target.tv_site_preview = Utils.findRequiredViewAsType(source, R.id.tv_site_preview, "field 'tv_site_preview'", TextView.class);
    target.ll_site_preview = Utils.findRequiredViewAsType(source, R.id.ll_site_preview, "field 'll_site_preview'", LinearLayout.class);
    target.ll_seat_layout = Utils.findRequiredViewAsType(source, R.id.ll_seat_layout, "field 'll_seat_layout'", LinearLayout.class);
    target.ll_transverse_layout = Utils.findRequiredViewAsType(source, R.id.ll_transverse_layout, "field 'll_transverse_layout'", LinearLayout.class);
    target.ll_lengthways_layout = Utils.findRequiredViewAsType(source, R.id.ll_lengthways_layout, "field 'll_lengthways_layout'", LinearLayout.class);
    target.tv_number_detail = Utils.findRequiredViewAsType(source, R.id.tv_number_detail, "field 'tv_number_detail'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderPreviewActivity target = this.target;
    // A second call to unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the same order they were bound, and none of them can be used after
    // this.
    target.scrollView = null;
    target.tv_start_name = null;
    target.tv_sum_ticket_num = null;
    target.ll_site_item = null;
    target.tv_site_preview = null;
    target.ll_site_preview = null;
    target.ll_seat_layout = null;
    target.ll_transverse_layout = null;
    target.ll_lengthways_layout = null;
    target.tv_number_detail = null;
  }
}
