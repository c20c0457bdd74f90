/*
 * Looks up the views BcMapActivity needs under a root view, stores them in the activity's fields
 * and sends clicks on four of them to the activity's onClick; unbind undoes all of this. Every
 * lookup is required, so a missing id or a view of the wrong class throws during construction
 * rather than leaving a null field. The four clickable views are also kept in this object's own
 * fields, which lets unbind find them again to drop their listeners after the activity's fields
 * are cleared.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.bc;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.ui.register.SlideLockView;

public class BcMapActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared, and a second unbind
   * then throws.
   */
  private BcMapActivity target;

  /**
   * Kept only so unbind can remove the click listener; the same view is also stored in
   * target.iv_back.
   */
  private View ivBackView;

  private View ivCallphoneView;

  private View ivMenusView;

  private View tvPassPointView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups throw.
   */
  public BcMapActivity_ViewBinding(BcMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BcMapActivity_ViewBinding(BcMapActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found untyped first so the same object can be cast
    // into the field, saved here and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the first has
    // been handled on the main thread, so a quick double tap calls onClick once. All four
    // listeners share the one onClick, which has to tell them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views with no click handler are found and cast in one call; iv_fullView gets no listener
    // here.
    target.iv_fullView = Utils.findRequiredViewAsType(source, R.id.iv_fullView, "field 'iv_fullView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_callphone, "field 'iv_callphone' and method 'onClick'");
    target.iv_callphone = Utils.castView(view, R.id.iv_callphone, "field 'iv_callphone'", ImageView.class);
    ivCallphoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_menus, "field 'iv_menus' and method 'onClick'");
    target.iv_menus = Utils.castView(view, R.id.iv_menus, "field 'iv_menus'", ImageView.class);
    ivMenusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ll_nav_info = Utils.findRequiredViewAsType(source, R.id.ll_nav_info, "field 'll_nav_info'", LinearLayout.class);
    target.iv_NextIntersectionBitmap = Utils.findRequiredViewAsType(source, R.id.iv_NextIntersectionBitmap, "field 'iv_NextIntersectionBitmap'", ImageView.class);
    target.tv_NextIntersectionRemainingDistance = Utils.findRequiredViewAsType(source, R.id.tv_NextIntersectionRemainingDistance, "field 'tv_NextIntersectionRemainingDistance'", TextView.class);
    target.tv_NextIntersectionRemainingDistanceUnit = Utils.findRequiredViewAsType(source, R.id.tv_NextIntersectionRemainingDistanceUnit, "field 'tv_NextIntersectionRemainingDistanceUnit'", TextView.class);
    target.tv_NextRoadName = Utils.findRequiredViewAsType(source, R.id.tv_NextRoadName, "field 'tv_NextRoadName'", TextView.class);
    target.tv_distance_time = Utils.findRequiredViewAsType(source, R.id.tv_distance_time, "field 'tv_distance_time'", TextView.class);
    target.ll_next_road_info = Utils.findRequiredViewAsType(source, R.id.ll_next_road_info, "field 'll_next_road_info'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_pass_point, "field 'tv_pass_point' and method 'onClick'");
    target.tv_pass_point = Utils.castView(view, R.id.tv_pass_point, "field 'tv_pass_point'", TextView.class);
    tvPassPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // slide_rail is typed as the app's SlideLockView, so the layout must declare that class at
    // this id or the cast fails.
    target.slide_rail = Utils.findRequiredViewAsType(source, R.id.slide_rail, "field 'slide_rail'", SlideLockView.class);
    target.tv_slide_txt = Utils.findRequiredViewAsType(source, R.id.tv_slide_txt, "field 'tv_slide_txt'", TextView.class);
    target.lock_btn = Utils.findRequiredViewAsType(source, R.id.lock_btn, "field 'lock_btn'", ImageView.class);
    target.tv_site_type = Utils.findRequiredViewAsType(source, R.id.tv_site_type, "field 'tv_site_type'", TextView.class);
    target.tv_site_address = Utils.findRequiredViewAsType(source, R.id.tv_site_address, "field 'tv_site_address'", TextView.class);
    target.ll_bottom_content = Utils.findRequiredViewAsType(source, R.id.ll_bottom_content, "field 'll_bottom_content'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BcMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated unbind hits the check above and throws.
    this.target = null;

    target.iv_back = null;
    target.iv_fullView = null;
    target.iv_callphone = null;
    target.iv_menus = null;
    target.ll_nav_info = null;
    target.iv_NextIntersectionBitmap = null;
    target.tv_NextIntersectionRemainingDistance = null;
    target.tv_NextIntersectionRemainingDistanceUnit = null;
    target.tv_NextRoadName = null;
    target.tv_distance_time = null;
    target.ll_next_road_info = null;
    target.tv_pass_point = null;
    target.slide_rail = null;
    target.tv_slide_txt = null;
    target.lock_btn = null;
    target.tv_site_type = null;
    target.tv_site_address = null;
    target.ll_bottom_content = null;

    // Listeners are removed through the saved views because the activity's fields were nulled just
    // above. Each anonymous listener holds the activity, so without this the view tree would keep
    // the activity reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivCallphoneView.setOnClickListener(null);
    ivCallphoneView = null;
    ivMenusView.setOnClickListener(null);
    ivMenusView = null;
    tvPassPointView.setOnClickListener(null);
    tvPassPointView = null;
  }
}
