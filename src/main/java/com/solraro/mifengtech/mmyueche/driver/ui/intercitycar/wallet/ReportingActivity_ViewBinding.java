/*
 * Connects ReportingActivity's views to its fields and routes clicks on four views to its onClick,
 * then undoes both when unbound. The constructor looks up each view by id and keeps the clickable
 * ones in the view7f… fields, so unbind can remove their listeners, and unbind also nulls the
 * activity's view fields. A binding can be unbound only once, because a second call throws.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.intercitycar.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.ui.component.WarpLinearLayout;

public class ReportingActivity_ViewBinding implements Unbinder {
  private ReportingActivity target;

  private View view7f080309;

  private View view7f080475;

  private View view7f080439;

  private View view7f0800cc;

  /**
   * Uses the window's decor view as the lookup root, so the activity's layout must already be set
   * when this runs.
   */
  public ReportingActivity_ViewBinding(ReportingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReportingActivity_ViewBinding(final ReportingActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws with the quoted field description when the id is missing from the
    // layout or the view has the wrong type.
    target.tv_plate_num = Utils.findRequiredViewAsType(source, R.id.tv_plate_num, "field 'tv_plate_num'", TextView.class);
    target.tv_lines = Utils.findRequiredViewAsType(source, R.id.tv_lines, "field 'tv_lines'", TextView.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'iv_refresh' and method 'onClick'");
    target.iv_refresh = Utils.castView(view, R.id.iv_refresh, "field 'iv_refresh'", ImageView.class);
    view7f080309 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tabWarpLayout = Utils.findRequiredViewAsType(source, R.id.tabWarpLayout, "field 'tabWarpLayout'", WarpLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_platenumber_layout, "method 'onClick'");
    view7f080475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_line_layout, "method 'onClick'");
    view7f080439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    view7f0800cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReportingActivity target = this.target;
    // target is nulled first, so a repeated unbind throws instead of touching views that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_plate_num = null;
    target.tv_lines = null;
    target.tv_area = null;
    target.iv_refresh = null;
    target.tabWarpLayout = null;

    // Removing the listeners stops the views from calling into the activity after unbinding.
    view7f080309.setOnClickListener(null);
    view7f080309 = null;
    view7f080475.setOnClickListener(null);
    view7f080475 = null;
    view7f080439.setOnClickListener(null);
    view7f080439 = null;
    view7f0800cc.setOnClickListener(null);
    view7f0800cc = null;
  }
}
