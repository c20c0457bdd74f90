/*
 * Binds the fragment's ListView field from the inflated view on construction and nulls it on
 * unbind. The lookup throws if the view is missing or has the wrong type. A second unbind throws
 * IllegalStateException because the target is cleared on the first.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.calendar;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class ExCalendarFragment_ViewBinding implements Unbinder {
  private ExCalendarFragment target;

  public ExCalendarFragment_ViewBinding(ExCalendarFragment target, View source) {
    this.target = target;

    target.mLv = Utils.findRequiredViewAsType(source, R.id.lv_fgt_calendar_month, "field 'mLv'", ListView.class);
  }

  @Override
  public void unbind() {
    ExCalendarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLv = null;
  }
}
