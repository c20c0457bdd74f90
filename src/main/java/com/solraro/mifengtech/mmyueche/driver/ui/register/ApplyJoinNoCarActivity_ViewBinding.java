/*
 * Binds the views of ApplyJoinNoCarActivity's layout to the activity's fields and routes clicks
 * from thirty views into the activity's single onClick(View) method. The constructor looks up each
 * view by resource id under a source view, casts it to the field's declared type and stores it on
 * the activity. For clickable views it also keeps a private reference and attaches a
 * DebouncingOnClickListener that forwards to onClick. unbind() reverses this by clearing the
 * activity's fields and detaching every listener it attached, and it may run only once per
 * binding. The binding has to be built after the activity's content view exists, since every
 * lookup is required.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.register;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

/**
 * The binding's only strong link to the activity is target. The thirty ...ClickView fields exist
 * so that unbind() can reach each view it gave a listener, including two views that have no field
 * on the activity.
 */
public class ApplyJoinNoCarActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null value is how unbind() detects that the
   * bindings were already cleared.
   */
  private ApplyJoinNoCarActivity target;

  /**
   * Each ...ClickView field holds the same View object that received a listener. For views that
   * also have an activity field, it is the very object cast into that field, so unbind() can
   * detach the listener even after the activity field is nulled.
   */
  private View tvServiceCityClickView;
  private View etNameClickView;
  private View tvDriverlicenseTypeClickView;
  private View tvDriverlicenseDateClickView;
  private View tvDriverlicenseStartDateClickView;
  private View tvDriverlicenseEndDateClickView;
  private View tvCarTypeClickView;
  private View tvSexClickView;
  private View tvXycStartDateClickView;
  private View tvXycEndDateClickView;
  private View tvSlyszStartDateClickView;
  private View tvSlyszEndDateClickView;
  private View ivSfzZmClickView;
  private View ivSfzBmClickView;
  private View ivJszZmClickView;
  private View ivJszBmClickView;
  private View ivXszZmClickView;
  private View ivXszBmClickView;
  private View ivCarImgClickView;
  private View ivXycJszZmClickView;
  private View ivXycJszBmClickView;
  private View ivXycXkzZmClickView;
  private View ivXycXkzBmClickView;
  private View ivFwjdkClickView;
  private View tvCarPowerTypeClickView;
  private View tvCarRegDateClickView;
  private View llVehicleTypeKeyClickView;
  private View tvBrandClickView;
  private View tvSubmitClickView;
  private View llCarColorClickView;

  /**
   * Uses the window's decor view as the search root, so each id below is looked up across the
   * whole window. If the content view has not been set yet, the first required lookup throws.
   */
  public ApplyJoinNoCarActivity_ViewBinding(ApplyJoinNoCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in a fixed sequence. If any lookup or cast throws, the constructor stops at that point,
   * and the fields and listeners bound before it stay set on the activity with no binding object
   * returned to unbind them. The source parameter lets the same binding run against any view tree
   * that holds these ids.
   */
  public ApplyJoinNoCarActivity_ViewBinding(final ApplyJoinNoCarActivity target, View source) {
    this.target = target;

    // view is reused for every view that needs both a field and a listener, so each id is looked
    // up once and the field, the kept reference and the listener all share one object.
    View view;
    // findRequiredView throws IllegalStateException quoting this description when the id is absent
    // under source, so a layout mismatch fails here instead of leaving a null field for later.
    view = Utils.findRequiredView(source, R.id.tv_service_city, "field 'tv_service_city' and method 'onClick'");
    // castView checks the found view against TextView and throws, naming the field, if it is
    // another type. A layout change that swaps widget types fails at bind time.
    target.tv_service_city = Utils.castView(view, R.id.tv_service_city, "field 'tv_service_city'", TextView.class);
    tvServiceCityClickView = view;
    // The listener captures the final target parameter, not this.target, so it still reaches the
    // activity after unbind() nulls the field, which is why unbind() also detaches every listener.
    // DebouncingOnClickListener uses a flag shared by all debounced views, so a second click that
    // arrives before the re-enable posted by the first one runs is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls the same onClick(View), passing the clicked
        // view itself, so the activity has to tell the sources apart, for example by v.getId().
        target.onClick(v);
      }
    });
    // et_name is an EditText, yet it gets the same click forwarding as the text views, so taps on
    // it also reach onClick.
    view = Utils.findRequiredView(source, R.id.et_name, "field 'et_name' and method 'onClick'");
    target.et_name = Utils.castView(view, R.id.et_name, "field 'et_name'", EditText.class);
    etNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // findRequiredViewAsType combines the lookup and the cast for views that need only a field.
    // et_IdNumber gets no listener and therefore no ...ClickView reference.
    target.et_IdNumber = Utils.findRequiredViewAsType(source, R.id.et_IdNumber, "field 'et_IdNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_driverlicense_type, "field 'tv_driverlicense_type' and method 'onClick'");
    target.tv_driverlicense_type = Utils.castView(view, R.id.tv_driverlicense_type, "field 'tv_driverlicense_type'", TextView.class);
    tvDriverlicenseTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_driverlicense_date, "field 'tv_driverlicense_date' and method 'onClick'");
    target.tv_driverlicense_date = Utils.castView(view, R.id.tv_driverlicense_date, "field 'tv_driverlicense_date'", TextView.class);
    tvDriverlicenseDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_driverlicense_start_date, "field 'tv_driverlicense_start_date' and method 'onClick'");
    target.tv_driverlicense_start_date = Utils.castView(view, R.id.tv_driverlicense_start_date, "field 'tv_driverlicense_start_date'", TextView.class);
    tvDriverlicenseStartDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_driverlicense_end_date, "field 'tv_driverlicense_end_date' and method 'onClick'");
    target.tv_driverlicense_end_date = Utils.castView(view, R.id.tv_driverlicense_end_date, "field 'tv_driverlicense_end_date'", TextView.class);
    tvDriverlicenseEndDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These four input fields are bound for reading only; none of them receives a listener here.
    target.et_invitecode = Utils.findRequiredViewAsType(source, R.id.et_invitecode, "field 'et_invitecode'", EditText.class);
    target.et_car_owner = Utils.findRequiredViewAsType(source, R.id.et_car_owner, "field 'et_car_owner'", EditText.class);
    target.et_car_vin = Utils.findRequiredViewAsType(source, R.id.et_car_vin, "field 'et_car_vin'", EditText.class);
    target.et_car_platenumber = Utils.findRequiredViewAsType(source, R.id.et_car_platenumber, "field 'et_car_platenumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_car_type, "field 'tv_car_type' and method 'onClick'");
    target.tv_car_type = Utils.castView(view, R.id.tv_car_type, "field 'tv_car_type'", TextView.class);
    tvCarTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_sex follows the same field-plus-listener pattern, and its clicks arrive at onClick with
    // tv_sex as v.
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tv_sex' and method 'onClick'");
    target.tv_sex = Utils.castView(view, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    tvSexClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_car_color is bound only as a field. The click listener tied to car colour is attached to
    // ll_car_color near the end of the constructor, not to this text view.
    target.tv_car_color = Utils.findRequiredViewAsType(source, R.id.tv_car_color, "field 'tv_car_color'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_xyc_start_date, "field 'tv_xyc_start_date' and method 'onClick'");
    target.tv_xyc_start_date = Utils.castView(view, R.id.tv_xyc_start_date, "field 'tv_xyc_start_date'", TextView.class);
    tvXycStartDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xyc_end_date, "field 'tv_xyc_end_date' and method 'onClick'");
    target.tv_xyc_end_date = Utils.castView(view, R.id.tv_xyc_end_date, "field 'tv_xyc_end_date'", TextView.class);
    tvXycEndDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_slysz_start_date, "field 'tv_slysz_start_date' and method 'onClick'");
    target.tv_slysz_start_date = Utils.castView(view, R.id.tv_slysz_start_date, "field 'tv_slysz_start_date'", TextView.class);
    tvSlyszStartDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_slysz_end_date, "field 'tv_slysz_end_date' and method 'onClick'");
    target.tv_slysz_end_date = Utils.castView(view, R.id.tv_slysz_end_date, "field 'tv_slysz_end_date'", TextView.class);
    tvSlyszEndDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The image views from here on use the same pattern as the text views above, with an activity
    // field, a kept reference and a listener forwarding to onClick.
    view = Utils.findRequiredView(source, R.id.iv_sfz_zm, "field 'iv_sfz_zm' and method 'onClick'");
    target.iv_sfz_zm = Utils.castView(view, R.id.iv_sfz_zm, "field 'iv_sfz_zm'", ImageView.class);
    ivSfzZmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sfz_bm, "field 'iv_sfz_bm' and method 'onClick'");
    target.iv_sfz_bm = Utils.castView(view, R.id.iv_sfz_bm, "field 'iv_sfz_bm'", ImageView.class);
    ivSfzBmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jsz_zm, "field 'iv_jsz_zm' and method 'onClick'");
    target.iv_jsz_zm = Utils.castView(view, R.id.iv_jsz_zm, "field 'iv_jsz_zm'", ImageView.class);
    ivJszZmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jsz_bm, "field 'iv_jsz_bm' and method 'onClick'");
    target.iv_jsz_bm = Utils.castView(view, R.id.iv_jsz_bm, "field 'iv_jsz_bm'", ImageView.class);
    ivJszBmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xsz_zm, "field 'iv_xsz_zm' and method 'onClick'");
    target.iv_xsz_zm = Utils.castView(view, R.id.iv_xsz_zm, "field 'iv_xsz_zm'", ImageView.class);
    ivXszZmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xsz_bm, "field 'iv_xsz_bm' and method 'onClick'");
    target.iv_xsz_bm = Utils.castView(view, R.id.iv_xsz_bm, "field 'iv_xsz_bm'", ImageView.class);
    ivXszBmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_car_img, "field 'iv_car_img' and method 'onClick'");
    target.iv_car_img = Utils.castView(view, R.id.iv_car_img, "field 'iv_car_img'", ImageView.class);
    ivCarImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xyc_jsz_zm, "field 'iv_xyc_jsz_zm' and method 'onClick'");
    target.iv_xyc_jsz_zm = Utils.castView(view, R.id.iv_xyc_jsz_zm, "field 'iv_xyc_jsz_zm'", ImageView.class);
    ivXycJszZmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xyc_jsz_bm, "field 'iv_xyc_jsz_bm' and method 'onClick'");
    target.iv_xyc_jsz_bm = Utils.castView(view, R.id.iv_xyc_jsz_bm, "field 'iv_xyc_jsz_bm'", ImageView.class);
    ivXycJszBmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xyc_xkz_zm, "field 'iv_xyc_xkz_zm' and method 'onClick'");
    target.iv_xyc_xkz_zm = Utils.castView(view, R.id.iv_xyc_xkz_zm, "field 'iv_xyc_xkz_zm'", ImageView.class);
    ivXycXkzZmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xyc_xkz_bm, "field 'iv_xyc_xkz_bm' and method 'onClick'");
    target.iv_xyc_xkz_bm = Utils.castView(view, R.id.iv_xyc_xkz_bm, "field 'iv_xyc_xkz_bm'", ImageView.class);
    ivXycXkzBmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fwjdk, "field 'iv_fwjdk' and method 'onClick'");
    target.iv_fwjdk = Utils.castView(view, R.id.iv_fwjdk, "field 'iv_fwjdk'", ImageView.class);
    ivFwjdkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These containers are bound so the activity can reach them. None of them receives a click
    // listener in this binding.
    target.ll_car_info = Utils.findRequiredViewAsType(source, R.id.ll_car_info, "field 'll_car_info'", LinearLayout.class);
    target.ll_cyzg = Utils.findRequiredViewAsType(source, R.id.ll_cyzg, "field 'll_cyzg'", LinearLayout.class);
    target.ll_jdk = Utils.findRequiredViewAsType(source, R.id.ll_jdk, "field 'll_jdk'", LinearLayout.class);
    // tv_car_info_type is a TextView bound without a listener, unlike most text views in this
    // constructor.
    target.tv_car_info_type = Utils.findRequiredViewAsType(source, R.id.tv_car_info_type, "field 'tv_car_info_type'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_car_power_type, "field 'tv_car_power_type' and method 'onClick'");
    target.tv_car_power_type = Utils.castView(view, R.id.tv_car_power_type, "field 'tv_car_power_type'", TextView.class);
    tvCarPowerTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_car_reg_date, "field 'tv_car_reg_date' and method 'onClick'");
    target.tv_car_reg_date = Utils.castView(view, R.id.tv_car_reg_date, "field 'tv_car_reg_date'", TextView.class);
    tvCarRegDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // More containers bound as fields only. Their lookups still throw if an id is missing, so each
    // of them has to exist in the layout.
    target.ll_driver_layout = Utils.findRequiredViewAsType(source, R.id.ll_driver_layout, "field 'll_driver_layout'", LinearLayout.class);
    target.ll_is_exist = Utils.findRequiredViewAsType(source, R.id.ll_is_exist, "field 'll_is_exist'", LinearLayout.class);
    // iv_back is bound as a field only; this binding attaches no click handler to it.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.ll_sfz_img_layout = Utils.findRequiredViewAsType(source, R.id.ll_sfz_img_layout, "field 'll_sfz_img_layout'", LinearLayout.class);
    target.ll_driverlicense_type = Utils.findRequiredViewAsType(source, R.id.ll_driverlicense_type, "field 'll_driverlicense_type'", LinearLayout.class);
    target.ll_driverlicense_date = Utils.findRequiredViewAsType(source, R.id.ll_driverlicense_date, "field 'll_driverlicense_date'", LinearLayout.class);
    target.ll_driverlicense_start_date = Utils.findRequiredViewAsType(source, R.id.ll_driverlicense_start_date, "field 'll_driverlicense_start_date'", LinearLayout.class);
    // ll_vehicle_type_key is a LinearLayout that still takes a listener, so onClick receives the
    // container itself as v when it handles a click.
    view = Utils.findRequiredView(source, R.id.ll_vehicle_type_key, "field 'll_vehicle_type_key' and method 'onClick'");
    target.ll_vehicle_type_key = Utils.castView(view, R.id.ll_vehicle_type_key, "field 'll_vehicle_type_key'", LinearLayout.class);
    llVehicleTypeKeyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_car_reg_date = Utils.findRequiredViewAsType(source, R.id.ll_car_reg_date, "field 'll_car_reg_date'", LinearLayout.class);
    target.ll_car_img_layout = Utils.findRequiredViewAsType(source, R.id.ll_car_img_layout, "field 'll_car_img_layout'", LinearLayout.class);
    // ll_car_info_line is found but not cast, so its activity field accepts any View type. A
    // missing id still throws.
    target.ll_car_info_line = Utils.findRequiredView(source, R.id.ll_car_info_line, "field 'll_car_info_line'");
    target.ll_invitecode_layout = Utils.findRequiredViewAsType(source, R.id.ll_invitecode_layout, "field 'll_invitecode_layout'", LinearLayout.class);
    // tv_brand is the last view bound with both a field and a listener. After it, only
    // listener-only views remain.
    view = Utils.findRequiredView(source, R.id.tv_brand, "field 'tv_brand' and method 'onClick'");
    target.tv_brand = Utils.castView(view, R.id.tv_brand, "field 'tv_brand'", TextView.class);
    tvBrandClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_submit and ll_car_color get a listener only: the description names just the method and no
    // activity field is written. The kept ...ClickView reference is unbind()'s only handle on
    // them.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    tvSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_car_color, "method 'onClick'");
    llCarColorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Call at most once per binding. It nulls each field this binding wrote on the activity and
   * removes all thirty listeners it attached.
   */
  @Override
  public void unbind() {
    // Copies the field into a local so the activity's fields can still be cleared after
    // this.target is nulled on the next lines.
    ApplyJoinNoCarActivity target = this.target;
    // A second call finds target null and throws, so each binding must be paired with exactly one
    // unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the activity link before the field clearing means that a repeat call is rejected
    // even if a later step throws.
    this.target = null;

    // Nulls the activity's view fields, including those bound without listeners, so any later
    // dereference of a view field after unbinding throws NullPointerException instead of reaching
    // a detached view.
    target.tv_service_city = null;
    target.et_name = null;
    target.et_IdNumber = null;
    target.tv_driverlicense_type = null;
    target.tv_driverlicense_date = null;
    target.tv_driverlicense_start_date = null;
    target.tv_driverlicense_end_date = null;
    target.et_invitecode = null;
    target.et_car_owner = null;
    target.et_car_vin = null;
    target.et_car_platenumber = null;
    target.tv_car_type = null;
    target.tv_sex = null;
    target.tv_car_color = null;
    target.tv_xyc_start_date = null;
    target.tv_xyc_end_date = null;
    target.tv_slysz_start_date = null;
    target.tv_slysz_end_date = null;
    target.iv_sfz_zm = null;
    target.iv_sfz_bm = null;
    target.iv_jsz_zm = null;
    target.iv_jsz_bm = null;
    target.iv_xsz_zm = null;
    target.iv_xsz_bm = null;
    target.iv_car_img = null;
    target.iv_xyc_jsz_zm = null;
    target.iv_xyc_jsz_bm = null;
    target.iv_xyc_xkz_zm = null;
    target.iv_xyc_xkz_bm = null;
    target.iv_fwjdk = null;
    target.ll_car_info = null;
    target.ll_cyzg = null;
    target.ll_jdk = null;
    target.tv_car_info_type = null;
    target.tv_car_power_type = null;
    target.tv_car_reg_date = null;
    target.ll_driver_layout = null;
    target.ll_is_exist = null;
    target.iv_back = null;
    target.ll_sfz_img_layout = null;
    target.ll_driverlicense_type = null;
    target.ll_driverlicense_date = null;
    target.ll_driverlicense_start_date = null;
    target.ll_vehicle_type_key = null;
    target.ll_car_reg_date = null;
    target.ll_car_img_layout = null;
    // ll_car_info_line is cleared like the typed fields, even though it was bound without a cast.
    target.ll_car_info_line = null;
    target.ll_invitecode_layout = null;
    target.tv_brand = null;

    // Each listener is removed before its reference is dropped. Otherwise the views would keep the
    // anonymous listeners, and through them the captured activity, reachable as long as the views
    // live.
    tvServiceCityClickView.setOnClickListener(null);
    tvServiceCityClickView = null;
    etNameClickView.setOnClickListener(null);
    etNameClickView = null;
    tvDriverlicenseTypeClickView.setOnClickListener(null);
    tvDriverlicenseTypeClickView = null;
    tvDriverlicenseDateClickView.setOnClickListener(null);
    tvDriverlicenseDateClickView = null;
    tvDriverlicenseStartDateClickView.setOnClickListener(null);
    tvDriverlicenseStartDateClickView = null;
    tvDriverlicenseEndDateClickView.setOnClickListener(null);
    tvDriverlicenseEndDateClickView = null;
    tvCarTypeClickView.setOnClickListener(null);
    tvCarTypeClickView = null;
    tvSexClickView.setOnClickListener(null);
    tvSexClickView = null;
    tvXycStartDateClickView.setOnClickListener(null);
    tvXycStartDateClickView = null;
    tvXycEndDateClickView.setOnClickListener(null);
    tvXycEndDateClickView = null;
    tvSlyszStartDateClickView.setOnClickListener(null);
    tvSlyszStartDateClickView = null;
    tvSlyszEndDateClickView.setOnClickListener(null);
    tvSlyszEndDateClickView = null;
    ivSfzZmClickView.setOnClickListener(null);
    ivSfzZmClickView = null;
    ivSfzBmClickView.setOnClickListener(null);
    ivSfzBmClickView = null;
    ivJszZmClickView.setOnClickListener(null);
    ivJszZmClickView = null;
    ivJszBmClickView.setOnClickListener(null);
    ivJszBmClickView = null;
    ivXszZmClickView.setOnClickListener(null);
    ivXszZmClickView = null;
    ivXszBmClickView.setOnClickListener(null);
    ivXszBmClickView = null;
    ivCarImgClickView.setOnClickListener(null);
    ivCarImgClickView = null;
    ivXycJszZmClickView.setOnClickListener(null);
    ivXycJszZmClickView = null;
    ivXycJszBmClickView.setOnClickListener(null);
    ivXycJszBmClickView = null;
    ivXycXkzZmClickView.setOnClickListener(null);
    ivXycXkzZmClickView = null;
    ivXycXkzBmClickView.setOnClickListener(null);
    ivXycXkzBmClickView = null;
    ivFwjdkClickView.setOnClickListener(null);
    ivFwjdkClickView = null;
    tvCarPowerTypeClickView.setOnClickListener(null);
    tvCarPowerTypeClickView = null;
    tvCarRegDateClickView.setOnClickListener(null);
    tvCarRegDateClickView = null;
    llVehicleTypeKeyClickView.setOnClickListener(null);
    llVehicleTypeKeyClickView = null;
    tvBrandClickView.setOnClickListener(null);
    tvBrandClickView = null;
    // The two listener-only views are detached here too. They were never written to the activity,
    // so only this step releases them.
    tvSubmitClickView.setOnClickListener(null);
    tvSubmitClickView = null;
    // After this last step every reference the binding held is null, leaving nothing for a repeat
    // call to release, and the null check at the top rejects such a call.
    llCarColorClickView.setOnClickListener(null);
    llCarColorClickView = null;
  }
}
