/*
 * Assigns BillingRulesActivity's description TextView from the layout and clears it on unbind.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.mmrule;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class BillingRulesActivity_ViewBinding implements Unbinder {
  private BillingRulesActivity target;

  public BillingRulesActivity_ViewBinding(BillingRulesActivity target) {
    // Searches from the window's decor view when no root view is given.
    this(target, target.getWindow().getDecorView());
  }

  public BillingRulesActivity_ViewBinding(BillingRulesActivity target, View source) {
    this.target = target;

    // Fails, naming the field, if the id is missing or the view is not a TextView.
    target.tv_describe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tv_describe'", TextView.class);
  }

  @Override
  public void unbind() {
    BillingRulesActivity target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_describe = null;
  }
}
