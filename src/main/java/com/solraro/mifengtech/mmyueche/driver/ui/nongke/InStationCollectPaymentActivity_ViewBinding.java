/*
 * Binds the in-station payment activity's eleven view fields from a root view and wires the
 * confirm button and the back icon to the activity's onClick. Both clickable views are kept so
 * unbind can remove their listeners after clearing every bound field. unbind may run only once; a
 * second call throws IllegalStateException because target is already null.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.nongke;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class InStationCollectPaymentActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which also marks the binding as cleared.
   */
  private InStationCollectPaymentActivity target;

  /**
   * Confirm button, kept so unbind can detach its click listener.
   */
  private View view2131230880;

  /**
   * Back icon, kept so unbind can detach its click listener; the activity has no field for it.
   */
  private View view2131231381;

  public InStationCollectPaymentActivity_ViewBinding(
      InStationCollectPaymentActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must be set first
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public InStationCollectPaymentActivity_ViewBinding(
      final InStationCollectPaymentActivity target, View source) {
    this.target = target;

    View view;
    target.tv_action_type_title = Utils.findRequiredViewAsType(source, R.id.tv_action_type_title, "field 'tv_action_type_title'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
    target.tv_count_title = Utils.findRequiredViewAsType(source, R.id.tv_count_title, "field 'tv_count_title'", TextView.class);
    target.tv_count_unit = Utils.findRequiredViewAsType(source, R.id.tv_count_unit, "field 'tv_count_unit'", TextView.class);
    target.et_count = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'et_count'", EditText.class);
    target.tv_total_price_title = Utils.findRequiredViewAsType(source, R.id.tv_total_price_title, "field 'tv_total_price_title'", TextView.class);
    target.tv_total_price_unit = Utils.findRequiredViewAsType(source, R.id.tv_total_price_unit, "field 'tv_total_price_unit'", TextView.class);
    target.et_total_price = Utils.findRequiredViewAsType(source, R.id.et_total_price, "field 'et_total_price'", EditText.class);
    // btn_confirm is both a field and a click target, so it is found once, cast for the field, and
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'onClick'");
    target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    view2131230880 = view;
    // The debouncing listener ignores a repeat click arriving before the previous one is handled,
    // which prevents double submissions from a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_add_title_type = Utils.findRequiredViewAsType(source, R.id.tv_add_title_type, "field 'tv_add_title_type'", TextView.class);
    // Only the listener is attached here, since the activity keeps no field for iv_back.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131231381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InStationCollectPaymentActivity target = this.target;
    // Rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_action_type_title = null;
    target.tv_count = null;
    target.tv_total_price = null;
    target.tv_count_title = null;
    target.tv_count_unit = null;
    target.et_count = null;
    target.tv_total_price_title = null;
    target.tv_total_price_unit = null;
    target.et_total_price = null;
    target.btn_confirm = null;
    target.tv_add_title_type = null;

    // The listeners capture target, so they are removed to stop the views from holding the
    // activity.
    view2131230880.setOnClickListener(null);
    view2131230880 = null;
    view2131231381.setOnClickListener(null);
    view2131231381 = null;
  }
}
