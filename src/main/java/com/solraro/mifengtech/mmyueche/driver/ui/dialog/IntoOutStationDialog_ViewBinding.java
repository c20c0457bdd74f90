/*
 * Connects an IntoOutStationDialog to the views of its layout. The constructor looks up seven
 * display views by id and stores them in the dialog's fields. It also sends taps on the close
 * button to the dialog's onClick through a debounced listener. unbind undoes both steps by
 * clearing the fields and detaching the listener, and it may run only once per binding.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class IntoOutStationDialog_ViewBinding implements Unbinder {
  private IntoOutStationDialog target;

  private View view7f080238;

  /**
   * Uses the dialog window's decor view as the root for every id lookup, so the dialog's content
   * must already be set on the window when this runs.
   */
  public IntoOutStationDialog_ViewBinding(IntoOutStationDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntoOutStationDialog_ViewBinding(final IntoOutStationDialog target, View source) {
    this.target = target;

    View view;
    target.tv_countdown = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'tv_countdown'", TextView.class);
    target.ll_bottom_bg = Utils.findRequiredViewAsType(source, R.id.ll_bottom_bg, "field 'll_bottom_bg'", LinearLayout.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_datetime = Utils.findRequiredViewAsType(source, R.id.tv_datetime, "field 'tv_datetime'", TextView.class);
    target.tv_count_lable = Utils.findRequiredViewAsType(source, R.id.tv_count_lable, "field 'tv_count_lable'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    // The close button has no field in the dialog, so only view7f080238 keeps it, which lets
    // unbind remove its listener later.
    view = Utils.findRequiredView(source, R.id.ib_close, "method 'onClick'");
    view7f080238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IntoOutStationDialog target = this.target;
    // A second unbind finds target null and throws here instead of touching fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_countdown = null;
    target.ll_bottom_bg = null;
    target.tv_address = null;
    target.tv_datetime = null;
    target.tv_count_lable = null;
    target.tv_count = null;
    target.tv_tips = null;

    view7f080238.setOnClickListener(null);
    view7f080238 = null;
  }
}
