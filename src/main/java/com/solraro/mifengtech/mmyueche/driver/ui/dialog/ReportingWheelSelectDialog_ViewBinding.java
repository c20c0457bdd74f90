/*
 * Binds ReportingWheelSelectDialog's wheel into wheelview_city and sends clicks on the cancel and
 * confirm buttons to the dialog's shared onClick. The buttons have no dialog fields, so their
 * views are held here only so unbind can remove their listeners. unbind nulls the wheel field and
 * can run only once.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.core.widget.whellview.WheelView;
import com.solraro.mifengtech.mmyueche.driver.R;

public class ReportingWheelSelectDialog_ViewBinding implements Unbinder {
  private ReportingWheelSelectDialog target;

  private View view7f080098;

  private View view7f0800a0;

  public ReportingWheelSelectDialog_ViewBinding(ReportingWheelSelectDialog target) {
    // The decor view is the search root, so the dialog's layout must already be inflated into its
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public ReportingWheelSelectDialog_ViewBinding(final ReportingWheelSelectDialog target,
      View source) {
    this.target = target;

    View view;
    // This must run before the dialog reads wheelview_city, because the dialog treats a null field
    // as not yet bound and skips the adapter rebuild.
    target.wheelview_city = Utils.findRequiredViewAsType(source, R.id.wheelview, "field 'wheelview_city'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    view7f080098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    view7f0800a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReportingWheelSelectDialog target = this.target;
    // A cleared target marks bindings already released, so a repeated call throws instead of
    // touching the nulled listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wheelview_city = null;

    view7f080098.setOnClickListener(null);
    view7f080098 = null;
    view7f0800a0.setOnClickListener(null);
    view7f0800a0 = null;
  }
}
