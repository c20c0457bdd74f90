/*
 * Connects BcPassPointListWheelViewSingleDialog to its layout with ButterKnife. The required wheel
 * view is looked up into the dialog's field, and clicks on the close icon and the confirm button
 * are routed to the dialog's onClick. Both clicked views are kept so that unbind can detach their
 * listeners. unbind clears the target first, so a second call throws IllegalStateException.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.core.widget.whellview.WheelView;
import com.solraro.mifengtech.mmyueche.driver.R;

public class BcPassPointListWheelViewSingleDialog_ViewBinding implements Unbinder {
  private BcPassPointListWheelViewSingleDialog target;

  private View view2131296382;

  private View view2131296390;

  public BcPassPointListWheelViewSingleDialog_ViewBinding(BcPassPointListWheelViewSingleDialog target) {
    // Binds against the dialog window's decor view, so the content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BcPassPointListWheelViewSingleDialog_ViewBinding(final BcPassPointListWheelViewSingleDialog target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing from the layout or the view is not a
    // WheelView.
    target.wheelview = Utils.findRequiredViewAsType(source, R.id.wheelview, "field 'wheelview'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    view2131296382 = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap does not run onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    view2131296390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BcPassPointListWheelViewSingleDialog target = this.target;
    // The target is checked and nulled before the fields are cleared, which makes a repeated
    // unbind fail loudly instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wheelview = null;

    view2131296382.setOnClickListener(null);
    view2131296382 = null;
    view2131296390.setOnClickListener(null);
    view2131296390 = null;
  }
}
