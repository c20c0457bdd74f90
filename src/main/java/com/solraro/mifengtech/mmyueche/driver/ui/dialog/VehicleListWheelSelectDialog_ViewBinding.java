/*
 * Binds VehicleListWheelSelectDialog's wheel into its wheelview_city field and routes clicks on
 * btn_cancel and btn_confirm to its onClick through debouncing listeners. Both button views are
 * kept so unbind can detach them and clear the wheel field.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.core.widget.whellview.WheelView;
import com.solraro.mifengtech.mmyueche.driver.R;

public class VehicleListWheelSelectDialog_ViewBinding implements Unbinder {
  private VehicleListWheelSelectDialog target;

  private View btnCancelView;
  private View btnConfirmView;

  /**
   * Looks inside the dialog window's decor view, which exists only after the content is set.
   */
  public VehicleListWheelSelectDialog_ViewBinding(VehicleListWheelSelectDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public VehicleListWheelSelectDialog_ViewBinding(final VehicleListWheelSelectDialog target,
      View source) {
    this.target = target;

    View view;
    // The layout id is wheelview while the dialog field is wheelview_city; the cast fails if that
    // view is not a WheelView.
    target.wheelview_city = Utils.findRequiredViewAsType(source, R.id.wheelview, "field 'wheelview_city'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_confirm goes to the same onClick as cancel; the dialog tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VehicleListWheelSelectDialog target = this.target;
    // A second unbind throws instead of repeating the teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wheelview_city = null;

    // Both listeners are removed so neither button keeps a reference to the dialog.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
