/*
 * Connects BusSiteDetailsActivity's three text fields and its start button to the layout by id,
 * and sends taps on the button to the activity's OnClick method. A view that is missing, or of
 * another type, makes construction fail. unbind nulls the fields, removes the button's listener
 * through view7f0800ca and throws on a second call.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.shuttlebus;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class BusSiteDetailsActivity_ViewBinding implements Unbinder {
  private BusSiteDetailsActivity target;

  private View view7f0800ca;

  public BusSiteDetailsActivity_ViewBinding(BusSiteDetailsActivity target) {
    // Uses the activity window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public BusSiteDetailsActivity_ViewBinding(final BusSiteDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tv_site_name = Utils.findRequiredViewAsType(source, R.id.tv_site_name, "field 'tv_site_name'", TextView.class);
    target.tv_total_num = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tv_total_num'", TextView.class);
    target.tv_send_time = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tv_send_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_startSite, "field 'btn_startSite' and method 'OnClick'");
    target.btn_startSite = Utils.castView(view, R.id.btn_startSite, "field 'btn_startSite'", TextView.class);
    view7f0800ca = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession before calling OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BusSiteDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_site_name = null;
    target.tv_total_num = null;
    target.tv_send_time = null;
    target.btn_startSite = null;

    // The listener is removed through the stored view, because target.btn_startSite was already
    // set to null above.
    view7f0800ca.setOnClickListener(null);
    view7f0800ca = null;
  }
}
