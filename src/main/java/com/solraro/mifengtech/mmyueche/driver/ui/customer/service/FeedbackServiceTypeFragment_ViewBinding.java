/*
 * Binds the fragment's two list views from a root view into its fields and clears them again on
 * unbind.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.customer.service;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class FeedbackServiceTypeFragment_ViewBinding implements Unbinder {
  private FeedbackServiceTypeFragment target;

  public FeedbackServiceTypeFragment_ViewBinding(FeedbackServiceTypeFragment target, View source) {
    this.target = target;

    // Each lookup fails at bind time when the id is missing from the layout or the view is not a
    // ListView.
    target.lv_business_type = Utils.findRequiredViewAsType(source, R.id.lv_business_type, "field 'lv_business_type'", ListView.class);
    target.lv_question_type = Utils.findRequiredViewAsType(source, R.id.lv_question_type, "field 'lv_question_type'", ListView.class);
  }

  @Override
  public void unbind() {
    FeedbackServiceTypeFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_business_type = null;
    target.lv_question_type = null;
  }
}
