/*
 * Binds a WheelViewSingleDialog to its views: it fills the dialog's wheelview field and sends
 * clicks on the cancel and confirm buttons to the dialog's shared onClick. The constructor does
 * all the lookups and listener wiring at once, and unbind undoes them. Unbind may run once per
 * binding; a second call throws.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.core.widget.whellview.WheelView;
import com.solraro.mifengtech.mmyueche.driver.R;

public class WheelViewSingleDialog_ViewBinding implements Unbinder {
  private WheelViewSingleDialog target;

  /**
   * Holds the btn_cancel view so that unbind can detach its listener. The field below does the
   * same for btn_confirm.
   */
  private View view2131230818;

  private View view2131230848;

  public WheelViewSingleDialog_ViewBinding(WheelViewSingleDialog target) {
    // Uses the window's decor view as the search root, so the dialog's window must already exist.
    this(target, target.getWindow().getDecorView());
  }

  public WheelViewSingleDialog_ViewBinding(final WheelViewSingleDialog target, View source) {
    this.target = target;

    View view;
    target.wheelview = Utils.findRequiredViewAsType(source, R.id.wheelview, "field 'wheelview'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    view2131230818 = view;
    // Both buttons share a debouncing listener type, and the dialog's onClick tells them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    view2131230848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WheelViewSingleDialog target = this.target;
    // Clearing target first makes any second unbind fail here, before the views below are touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wheelview = null;

    view2131230818.setOnClickListener(null);
    view2131230818 = null;
    view2131230848.setOnClickListener(null);
    view2131230848 = null;
  }
}
