/*
 * Binds DriverInformationActivity to its layout with ButterKnife. The constructor looks up each
 * required view, stores it in the activity's fields, and attaches debouncing click listeners on
 * four rows, each forwarding to the activity's onClick. unbind reverses this by clearing the
 * fields and detaching the listeners, and it can be called only once per binding.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.personalCenter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.ui.component.CircleImageView;

public class DriverInformationActivity_ViewBinding implements Unbinder {
  private DriverInformationActivity target;

  /**
   * These fields keep the four views that received click listeners so unbind can detach them
   * later.
   */
  private View view2131231855;

  private View view2131231687;

  private View view2131231710;

  private View view2131231848;

  /**
   * Searches from the activity window's decor view, so the layout must already be set when this
   * runs.
   */
  public DriverInformationActivity_ViewBinding(DriverInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DriverInformationActivity_ViewBinding(final DriverInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing or of another type; the quoted text
    // names the field in that error.
    target.civ_driver_portrait = Utils.findRequiredViewAsType(source, R.id.civ_driver_portrait, "field 'civ_driver_portrait'", CircleImageView.class);
    target.tv_driver_name = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tv_driver_name'", TextView.class);
    target.tv_car_type = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tv_car_type'", TextView.class);
    target.tv_car_number = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'tv_car_number'", TextView.class);
    target.ll_carfnfo = Utils.findRequiredViewAsType(source, R.id.ll_carfnfo, "field 'll_carfnfo'", LinearLayout.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_is_auth_autonym = Utils.findRequiredViewAsType(source, R.id.tv_is_auth_autonym, "field 'tv_is_auth_autonym'", TextView.class);
    target.tv_area_name = Utils.findRequiredViewAsType(source, R.id.tv_area_name, "field 'tv_area_name'", TextView.class);
    target.tv_dl_number = Utils.findRequiredViewAsType(source, R.id.tv_dl_number, "field 'tv_dl_number'", TextView.class);
    target.tv_car_color = Utils.findRequiredViewAsType(source, R.id.tv_car_color, "field 'tv_car_color'", TextView.class);
    target.tv_driver_manager_company_name = Utils.findRequiredViewAsType(source, R.id.tv_driver_manager_company_name, "field 'tv_driver_manager_company_name'", TextView.class);
    target.tv_vehicle_manager_company_name = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_manager_company_name, "field 'tv_vehicle_manager_company_name'", TextView.class);
    // ll_perfect_information is both a field and a click target, so it is found once, cast for the
    // field, and then given a listener.
    view = Utils.findRequiredView(source, R.id.ll_perfect_information, "field 'll_perfect_information' and method 'onClick'");
    target.ll_perfect_information = Utils.castView(view, R.id.ll_perfect_information, "field 'll_perfect_information'", LinearLayout.class);
    view2131231848 = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a quick double
    // tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.line_perfect_information = Utils.findRequiredView(source, R.id.line_perfect_information, "field 'line_perfect_information'");
    // The remaining three rows are looked up only to attach onClick, and the activity keeps no
    // field for them.
    view = Utils.findRequiredView(source, R.id.ll_phonenumber, "method 'onClick'");
    view2131231855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_company_information, "method 'onClick'");
    view2131231710 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_car_info, "method 'onClick'");
    view2131231687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DriverInformationActivity target = this.target;
    // target is cleared on the first call, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civ_driver_portrait = null;
    target.tv_driver_name = null;
    target.tv_car_type = null;
    target.tv_car_number = null;
    target.ll_carfnfo = null;
    target.tv_phone = null;
    target.tv_is_auth_autonym = null;
    target.tv_area_name = null;
    target.tv_dl_number = null;
    target.tv_car_color = null;
    target.tv_driver_manager_company_name = null;
    target.tv_vehicle_manager_company_name = null;
    target.ll_perfect_information = null;
    target.line_perfect_information = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // listeners.
    view2131231848.setOnClickListener(null);
    view2131231848 = null;
    view2131231855.setOnClickListener(null);
    view2131231855 = null;
    view2131231710.setOnClickListener(null);
    view2131231710 = null;
    view2131231687.setOnClickListener(null);
    view2131231687 = null;
  }
}
