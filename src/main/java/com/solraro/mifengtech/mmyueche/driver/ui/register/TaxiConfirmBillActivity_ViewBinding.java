/*
 * Binds the taxi bill-confirmation activity's views. The constructor finds the two amount inputs,
 * the fee rows and labels, the page container and the two collection buttons, and stores them on
 * the target. It then adds debounced click listeners to both buttons, and each forwards to
 * target.onClick. The one-argument constructor searches from the window's decor view. unbind
 * clears every field and listener, and it throws if called twice.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.register;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class TaxiConfirmBillActivity_ViewBinding implements Unbinder {
  private TaxiConfirmBillActivity target;

  private View view2131231524;

  private View view2131231547;

  public TaxiConfirmBillActivity_ViewBinding(TaxiConfirmBillActivity target) {
    // Uses the decor view as the search root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public TaxiConfirmBillActivity_ViewBinding(final TaxiConfirmBillActivity target, View source) {
    this.target = target;

    View view;
    target.et_taxi_amount = Utils.findRequiredViewAsType(source, R.id.et_taxi_amount, "field 'et_taxi_amount'", EditText.class);
    target.et_attach_amount = Utils.findRequiredViewAsType(source, R.id.et_attach_amount, "field 'et_attach_amount'", EditText.class);
    target.ll_xf = Utils.findRequiredViewAsType(source, R.id.ll_xf, "field 'll_xf'", LinearLayout.class);
    target.ll_qt = Utils.findRequiredViewAsType(source, R.id.ll_qt, "field 'll_qt'", LinearLayout.class);
    target.tv_gratuity = Utils.findRequiredViewAsType(source, R.id.tv_gratuity, "field 'tv_gratuity'", TextView.class);
    target.tv_other_amount = Utils.findRequiredViewAsType(source, R.id.tv_other_amount, "field 'tv_other_amount'", TextView.class);
    target.tv_other_name = Utils.findRequiredViewAsType(source, R.id.tv_other_name, "field 'tv_other_name'", TextView.class);
    target.ll_page = Utils.findRequiredViewAsType(source, R.id.ll_page, "field 'll_page'", LinearLayout.class);
    // The view is looked up once and then cast with castView, because it is both a field on the
    // target and the click source that unbind must reach later.
    view = Utils.findRequiredView(source, R.id.tv_offline_collection, "field 'tv_offline_collection' and method 'onClick'");
    target.tv_offline_collection = Utils.castView(view, R.id.tv_offline_collection, "field 'tv_offline_collection'", TextView.class);
    // Kept so unbind can detach this button's listener after the target field is cleared.
    view2131231524 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_online_collection, "field 'tv_online_collection' and method 'onClick'");
    target.tv_online_collection = Utils.castView(view, R.id.tv_online_collection, "field 'tv_online_collection'", TextView.class);
    view2131231547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TaxiConfirmBillActivity target = this.target;
    // The first call sets target to null, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_taxi_amount = null;
    target.et_attach_amount = null;
    target.ll_xf = null;
    target.ll_qt = null;
    target.tv_gratuity = null;
    target.tv_other_amount = null;
    target.tv_other_name = null;
    target.ll_page = null;
    target.tv_offline_collection = null;
    target.tv_online_collection = null;

    view2131231524.setOnClickListener(null);
    view2131231524 = null;
    view2131231547.setOnClickListener(null);
    view2131231547 = null;
  }
}
