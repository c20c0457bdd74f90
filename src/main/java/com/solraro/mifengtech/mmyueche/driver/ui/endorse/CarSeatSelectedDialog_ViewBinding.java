/*
 * Binds CarSeatSelectedDialog's title, seat containers and close image to its fields, and sends
 * clicks on the close image to the dialog's onClick through a debouncing listener. Everything is
 * looked up under one source view in the constructor. Unbind nulls the dialog's fields, detaches
 * the listener, and may run only once.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.endorse;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class CarSeatSelectedDialog_ViewBinding implements Unbinder {
  private CarSeatSelectedDialog target;

  private View view2131231092;

  public CarSeatSelectedDialog_ViewBinding(CarSeatSelectedDialog target) {
    // The decor view is the lookup root, so the window must exist when the binding is created.
    this(target, target.getWindow().getDecorView());
  }

  public CarSeatSelectedDialog_ViewBinding(final CarSeatSelectedDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the id is missing or the view has another type,
    // rather than leaving a null field.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_seat = Utils.findRequiredViewAsType(source, R.id.ll_seat, "field 'll_seat'", LinearLayout.class);
    target.ll_seat_layout = Utils.findRequiredViewAsType(source, R.id.ll_seat_layout, "field 'll_seat_layout'", LinearLayout.class);
    target.ll_transverse_layout = Utils.findRequiredViewAsType(source, R.id.ll_transverse_layout, "field 'll_transverse_layout'", LinearLayout.class);
    target.ll_lengthways_layout = Utils.findRequiredViewAsType(source, R.id.ll_lengthways_layout, "field 'll_lengthways_layout'", LinearLayout.class);
    // The close view serves both as a field and as a click source. It is found once, then cast to
    // ImageView for the field and kept as a plain View for the listener.
    view = Utils.findRequiredView(source, R.id.cv_stroke_child_notice_close, "field 'mCloseView' and method 'onClick'");
    target.mCloseView = Utils.castView(view, R.id.cv_stroke_child_notice_close, "field 'mCloseView'", ImageView.class);
    view2131231092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CarSeatSelectedDialog target = this.target;
    // Reading and clearing target first makes a repeat unbind throw before it nulls anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the dialog's view fields are null, so setTitle or initLoad would fail if called
    // on it.
    target.tv_title = null;
    target.ll_seat = null;
    target.ll_seat_layout = null;
    target.ll_transverse_layout = null;
    target.ll_lengthways_layout = null;
    target.mCloseView = null;

    view2131231092.setOnClickListener(null);
    view2131231092 = null;
  }
}
