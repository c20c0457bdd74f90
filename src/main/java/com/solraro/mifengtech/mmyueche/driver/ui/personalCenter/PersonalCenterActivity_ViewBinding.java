/*
 * Binds the views of a PersonalCenterActivity layout to the activity's fields and sends clicks on
 * eleven of them to the activity's single onClick method. The two-argument constructor looks up
 * each view by id in the given root and casts it to the field's type. For each clickable view it
 * keeps a private reference and attaches a debouncing click listener. The one-argument constructor
 * uses the window's decor view as that root. unbind is meant to run once after binding: it nulls
 * the activity's fields and detaches every listener, and a second call throws.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.personalCenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.ui.component.CircleImageView;

public class PersonalCenterActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind; unbind treats a null value here as proof
   * that the bindings were already cleared.
   */
  private PersonalCenterActivity target;

  /**
   * The eleven View fields from here down exist only so unbind can remove the click listeners.
   * ll_message, ll_setting and ll_personal get no activity field, so these fields are the
   * binding's only references to them.
   */
  private View llMywalletView;
  private View llPerformanceView;
  private View llMyCarView;
  private View llIntercityWalletView;
  private View llServiceChargeView;
  private View tvServicePhoneView;
  private View llMyTravelView;
  private View llFaceCaptureView;
  private View llMessageView;
  private View llSettingView;
  private View llPersonalView;

  public PersonalCenterActivity_ViewBinding(PersonalCenterActivity target) {
    // The decor view covers the whole window, so every id is searched across the full content.
    // Call this only after the activity has set its content view; otherwise the first lookup fails
    // and throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in order, and each required lookup throws IllegalStateException when the id is
   * absent. If the tenth id is missing, the first nine fields stay assigned and the rest stay
   * unset. target is final because every anonymous listener below captures it.
   */
  public PersonalCenterActivity_ViewBinding(final PersonalCenterActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a CircleImageView. The quoted text only names
    // the field in that error message.
    target.civ_driver_portrait = Utils.findRequiredViewAsType(source, R.id.civ_driver_portrait, "field 'civ_driver_portrait'", CircleImageView.class);
    target.tv_driver_name = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tv_driver_name'", TextView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tv_driver_type = Utils.findRequiredViewAsType(source, R.id.tv_driver_type, "field 'tv_driver_type'", TextView.class);
    // The view is found first and cast second so that the same View object can fill the field, be
    // stored for unbind and receive the listener. The description names both the field and the
    // method for error messages.
    View view = Utils.findRequiredView(source, R.id.ll_mywallet, "field 'll_mywallet' and method 'onClick'");
    target.ll_mywallet = Utils.castView(view, R.id.ll_mywallet, "field 'll_mywallet'", LinearLayout.class);
    llMywalletView = view;
    // A debouncing listener drops a click that arrives before the previous one has been handled. A
    // quick double tap on the wallet row therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor forwards to the same onClick with the clicked view.
        // The activity must tell the sources apart by the view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_performance, "field 'll_performance' and method 'onClick'");
    target.ll_performance = Utils.castView(view, R.id.ll_performance, "field 'll_performance'", LinearLayout.class);
    llPerformanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_car, "field 'll_my_car' and method 'onClick'");
    target.ll_my_car = Utils.castView(view, R.id.ll_my_car, "field 'll_my_car'", LinearLayout.class);
    llMyCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No cast is requested, so the activity field receives the plain View returned by the lookup.
    target.line_car = Utils.findRequiredView(source, R.id.line_car, "field 'line_car'");
    view = Utils.findRequiredView(source, R.id.ll_intercity_wallet, "field 'll_intercity_wallet' and method 'onClick'");
    target.ll_intercity_wallet = Utils.castView(view, R.id.ll_intercity_wallet, "field 'll_intercity_wallet'", LinearLayout.class);
    llIntercityWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.line_intercity_wallet = Utils.findRequiredView(source, R.id.line_intercity_wallet, "field 'line_intercity_wallet'");
    target.iv_level = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'iv_level'", ImageView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.iv_sys_msg = Utils.findRequiredViewAsType(source, R.id.iv_sys_msg, "field 'iv_sys_msg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_ServiceCharge, "field 'll_ServiceCharge' and method 'onClick'");
    target.ll_ServiceCharge = Utils.castView(view, R.id.ll_ServiceCharge, "field 'll_ServiceCharge'", LinearLayout.class);
    llServiceChargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.v_ServiceCharge = Utils.findRequiredView(source, R.id.v_ServiceCharge, "field 'v_ServiceCharge'");
    target.v_message = Utils.findRequiredView(source, R.id.v_message, "field 'v_message'");
    target.v_mywallet = Utils.findRequiredView(source, R.id.v_mywallet, "field 'v_mywallet'");
    target.v_performance = Utils.findRequiredView(source, R.id.v_performance, "field 'v_performance'");
    view = Utils.findRequiredView(source, R.id.tv_service_phone, "field 'tv_service_phone' and method 'onClick'");
    target.tv_service_phone = Utils.castView(view, R.id.tv_service_phone, "field 'tv_service_phone'", TextView.class);
    tvServicePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_travel, "field 'll_my_travel' and method 'onClick'");
    target.ll_my_travel = Utils.castView(view, R.id.ll_my_travel, "field 'll_my_travel'", LinearLayout.class);
    llMyTravelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_vehicle_registration_unit = Utils.findRequiredViewAsType(source, R.id.ll_vehicle_registration_unit, "field 'll_vehicle_registration_unit'", LinearLayout.class);
    target.tv_vehicle_registration_unit_phone = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_registration_unit_phone, "field 'tv_vehicle_registration_unit_phone'", TextView.class);
    target.tv_face_capture_status = Utils.findRequiredViewAsType(source, R.id.tv_face_capture_status, "field 'tv_face_capture_status'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_face_capture, "field 'll_face_capture' and method 'onClick'");
    target.ll_face_capture = Utils.castView(view, R.id.ll_face_capture, "field 'll_face_capture'", LinearLayout.class);
    llFaceCaptureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the click handler needs this view, so the description names the method alone and no
    // activity field is assigned.
    view = Utils.findRequiredView(source, R.id.ll_message, "method 'onClick'");
    llMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onClick'");
    llSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal, "method 'onClick'");
    llPersonalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and nulled before anything is cleared, so any later call
    // finds null and throws instead of clearing twice.
    PersonalCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's fields read as null, so activity code touching them after
    // unbind gets a NullPointerException rather than a stale view.
    target.civ_driver_portrait = null;
    target.tv_driver_name = null;
    target.tv_score = null;
    target.tv_driver_type = null;
    target.ll_mywallet = null;
    target.ll_performance = null;
    target.ll_my_car = null;
    target.line_car = null;
    target.ll_intercity_wallet = null;
    target.line_intercity_wallet = null;
    target.iv_level = null;
    target.iv_back = null;
    target.iv_sys_msg = null;
    target.ll_ServiceCharge = null;
    target.v_ServiceCharge = null;
    target.v_message = null;
    target.v_mywallet = null;
    target.v_performance = null;
    target.tv_service_phone = null;
    target.ll_my_travel = null;
    target.ll_vehicle_registration_unit = null;
    target.tv_vehicle_registration_unit_phone = null;
    target.tv_face_capture_status = null;
    target.ll_face_capture = null;

    // Each listener is an anonymous class that captures the activity. Clearing it stops the view
    // from keeping the activity reachable, and later taps on these views do nothing.
    llMywalletView.setOnClickListener(null);
    llMywalletView = null;
    llPerformanceView.setOnClickListener(null);
    llPerformanceView = null;
    llMyCarView.setOnClickListener(null);
    llMyCarView = null;
    llIntercityWalletView.setOnClickListener(null);
    llIntercityWalletView = null;
    llServiceChargeView.setOnClickListener(null);
    llServiceChargeView = null;
    tvServicePhoneView.setOnClickListener(null);
    tvServicePhoneView = null;
    llMyTravelView.setOnClickListener(null);
    llMyTravelView = null;
    llFaceCaptureView.setOnClickListener(null);
    llFaceCaptureView = null;
    llMessageView.setOnClickListener(null);
    llMessageView = null;
    llSettingView.setOnClickListener(null);
    llSettingView = null;
    llPersonalView.setOnClickListener(null);
    llPersonalView = null;
  }
}
