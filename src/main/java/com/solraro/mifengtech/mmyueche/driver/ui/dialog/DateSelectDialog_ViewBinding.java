/*
 * Binds DateSelectDialog to its layout: fills the year, month and day wheel fields from
 * wheelview_1 to wheelview_3 and sends cancel and confirm taps to the dialog's single onClick,
 * which tells the buttons apart by id. unbind clears the fields and listeners.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.core.widget.whellview.WheelView;
import com.solraro.mifengtech.mmyueche.driver.R;

public class DateSelectDialog_ViewBinding implements Unbinder {
  private DateSelectDialog target;

  private View view7f080098;

  private View view7f0800a0;

  public DateSelectDialog_ViewBinding(DateSelectDialog target) {
    // Searches the window's decor view, so the content view must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public DateSelectDialog_ViewBinding(final DateSelectDialog target, View source) {
    this.target = target;

    View view;
    // A missing view throws here with the field name in the message, instead of leaving a null
    // field.
    target.wheelview_year = Utils.findRequiredViewAsType(source, R.id.wheelview_1, "field 'wheelview_year'", WheelView.class);
    target.wheelview_month = Utils.findRequiredViewAsType(source, R.id.wheelview_2, "field 'wheelview_month'", WheelView.class);
    target.wheelview_day = Utils.findRequiredViewAsType(source, R.id.wheelview_3, "field 'wheelview_day'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    view7f080098 = view;
    // DebouncingOnClickListener ignores a rapid repeat click, so a double tap on confirm cannot
    // report the date twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    view7f0800a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DateSelectDialog target = this.target;
    // A repeat unbind throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wheelview_year = null;
    target.wheelview_month = null;
    target.wheelview_day = null;

    view7f080098.setOnClickListener(null);
    view7f080098 = null;
    view7f0800a0.setOnClickListener(null);
    view7f0800a0 = null;
  }
}
