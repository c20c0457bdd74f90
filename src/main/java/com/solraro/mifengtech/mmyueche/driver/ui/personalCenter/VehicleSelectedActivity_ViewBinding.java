/*
 * Looks up VehicleSelectedActivity's two LinearLayout containers by id in the window or the given
 * root and stores them in the activity's fields. Binding throws if either id is missing or has
 * another type. unbind nulls both fields and throws if called a second time.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.personalCenter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class VehicleSelectedActivity_ViewBinding implements Unbinder {
  private VehicleSelectedActivity target;

  public VehicleSelectedActivity_ViewBinding(VehicleSelectedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VehicleSelectedActivity_ViewBinding(VehicleSelectedActivity target, View source) {
    this.target = target;

    target.ll_driver_item_layout = Utils.findRequiredViewAsType(source, R.id.ll_driver_item_layout, "field 'll_driver_item_layout'", LinearLayout.class);
    target.ll_flexible_item = Utils.findRequiredViewAsType(source, R.id.ll_flexible_item, "field 'll_flexible_item'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VehicleSelectedActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_driver_item_layout = null;
    target.ll_flexible_item = null;
  }
}
