/*
 * Binds CarInformationDialogIc to its layout. The one-argument constructor uses the dialog
 * window's decor view as the root, and each annotated field is found by id and assigned on the
 * dialog. The close button sends clicks to onClick through a debouncing listener that drops rapid
 * repeat taps. unbind clears every field and the listener and may run only once.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class CarInformationDialogIc_ViewBinding implements Unbinder {
  private CarInformationDialogIc target;

  /**
   * The close button, kept so that unbind can remove its click listener.
   */
  private View view2131231288;

  public CarInformationDialogIc_ViewBinding(CarInformationDialogIc target) {
    this(target, target.getWindow().getDecorView());
  }

  public CarInformationDialogIc_ViewBinding(final CarInformationDialogIc target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the given class. The quoted
    // text names the field in that error.
    target.tv_plate_num = Utils.findRequiredViewAsType(source, R.id.tv_plate_num, "field 'tv_plate_num'", TextView.class);
    target.tv_brand_name = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'tv_brand_name'", TextView.class);
    target.tv_area_name = Utils.findRequiredViewAsType(source, R.id.tv_area_name, "field 'tv_area_name'", TextView.class);
    target.tv_line_type = Utils.findRequiredViewAsType(source, R.id.tv_line_type, "field 'tv_line_type'", TextView.class);
    target.tv_passenger_seats = Utils.findRequiredViewAsType(source, R.id.tv_passenger_seats, "field 'tv_passenger_seats'", TextView.class);
    target.tv_vehicle_color = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_color, "field 'tv_vehicle_color'", TextView.class);
    target.tv_fuel_type = Utils.findRequiredViewAsType(source, R.id.tv_fuel_type, "field 'tv_fuel_type'", TextView.class);
    target.ll_fuel = Utils.findRequiredViewAsType(source, R.id.ll_fuel, "field 'll_fuel'", LinearLayout.class);
    target.ll_color = Utils.findRequiredViewAsType(source, R.id.ll_color, "field 'll_color'", LinearLayout.class);
    target.ll_passenger_seats = Utils.findRequiredViewAsType(source, R.id.ll_passenger_seats, "field 'll_passenger_seats'", LinearLayout.class);
    target.tv_line_type_lable = Utils.findRequiredViewAsType(source, R.id.tv_line_type_lable, "field 'tv_line_type_lable'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ib_close, "method 'onClick'");
    view2131231288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CarInformationDialogIc target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind reaches the guard above and
    // throws.
    this.target = null;

    target.tv_plate_num = null;
    target.tv_brand_name = null;
    target.tv_area_name = null;
    target.tv_line_type = null;
    target.tv_passenger_seats = null;
    target.tv_vehicle_color = null;
    target.tv_fuel_type = null;
    target.ll_fuel = null;
    target.ll_color = null;
    target.ll_passenger_seats = null;
    target.tv_line_type_lable = null;

    // Removing the listener cuts the click path back to the dialog.
    view2131231288.setOnClickListener(null);
    view2131231288 = null;
  }
}
