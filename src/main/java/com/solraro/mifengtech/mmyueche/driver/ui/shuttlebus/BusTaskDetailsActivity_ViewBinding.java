/*
 * Binds the views of the bus task details layout into the activity's fields and routes two clicks
 * to its OnClick, then undoes all of it in unbind. The one-argument constructor uses the window's
 * decor view as the lookup root. The two-argument constructor looks up each id and casts it to its
 * field's type, keeping the two clickable views so unbind can detach their listeners later. unbind
 * clears target first, so calling it a second time throws.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.shuttlebus;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.tencent.tencentmap.mapsdk.maps.MapView;

public class BusTaskDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private BusTaskDetailsActivity target;

  /**
   * Held only so unbind can remove the click listener from the folding view, which has no field of
   * its own in the activity.
   */
  private View view7f080412;

  private View view7f080091;

  @UiThread
  public BusTaskDetailsActivity_ViewBinding(BusTaskDetailsActivity target) {
    // Searching from the decor view finds ids anywhere in the window, not only inside the content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusTaskDetailsActivity_ViewBinding(final BusTaskDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.fl_site_layout = Utils.findRequiredViewAsType(source, R.id.fl_site_layout, "field 'fl_site_layout'", FrameLayout.class);
    target.ll_site_item = Utils.findRequiredViewAsType(source, R.id.ll_site_item, "field 'll_site_item'", LinearLayout.class);
    target.ll_car_locaiton = Utils.findRequiredViewAsType(source, R.id.ll_car_locaiton, "field 'll_car_locaiton'", LinearLayout.class);
    target.tv_start_area_name = Utils.findRequiredViewAsType(source, R.id.tv_start_area_name, "field 'tv_start_area_name'", TextView.class);
    target.tv_total_num = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tv_total_num'", TextView.class);
    target.tv_send_date = Utils.findRequiredViewAsType(source, R.id.tv_send_date, "field 'tv_send_date'", TextView.class);
    // This view both fills a field and gets a click listener, so it is fetched untyped first and
    // then cast.
    view = Utils.findRequiredView(source, R.id.btn_arrivedSite, "field 'btn_arrivedSite' and method 'OnClick'");
    target.btn_arrivedSite = Utils.castView(view, R.id.btn_arrivedSite, "field 'btn_arrivedSite'", TextView.class);
    view7f080091 = view;
    // The debouncing listener drops a repeated tap that arrives before the previous click has
    // finished being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.iv_fold_img = Utils.findRequiredViewAsType(source, R.id.iv_fold_img, "field 'iv_fold_img'", ImageView.class);
    // ll_folding is not stored in the activity; both clicks reach the same OnClick, which has to
    // tell them apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.ll_folding, "method 'OnClick'");
    view7f080412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BusTaskDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.fl_site_layout = null;
    target.ll_site_item = null;
    target.ll_car_locaiton = null;
    target.tv_start_area_name = null;
    target.tv_total_num = null;
    target.tv_send_date = null;
    target.btn_arrivedSite = null;
    target.mapView = null;
    target.iv_fold_img = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // anonymous classes that point at the activity.
    view7f080091.setOnClickListener(null);
    view7f080091 = null;
    view7f080412.setOnClickListener(null);
    view7f080412 = null;
  }
}
