/*
 * Binds the views of the collect-passengers activity into its fields and sends clicks on four
 * views to its onClick method. The two-argument constructor looks up every required view by id
 * under the source root. It keeps each clickable view in a field of this object so that unbind can
 * detach its listener. unbind clears the activity's view fields and the listeners, and may run
 * only once, because a second call throws.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.nongke;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.ui.component.WarpLinearLayout;

public class OutStationCollectPassengersActivity_ViewBinding implements Unbinder {
  private OutStationCollectPassengersActivity target;

  private View viewIvBack;

  private View viewBtnConfirm;

  private View viewIvAdultSubtract;

  private View viewIvAdultPlus;

  public OutStationCollectPassengersActivity_ViewBinding(OutStationCollectPassengersActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs, or the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public OutStationCollectPassengersActivity_ViewBinding(final OutStationCollectPassengersActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception if the id is absent under source or the view is not of
    // the given class; the quoted string only names the member in that message.
    target.ll_page = Utils.findRequiredViewAsType(source, R.id.ll_page, "field 'll_page'", LinearLayout.class);
    target.tv_adult_count = Utils.findRequiredViewAsType(source, R.id.tv_adult_count, "field 'tv_adult_count'", EditText.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
    target.wll_start = Utils.findRequiredViewAsType(source, R.id.wll_start, "field 'wll_start'", WarpLinearLayout.class);
    target.wll_end = Utils.findRequiredViewAsType(source, R.id.wll_end, "field 'wll_end'", WarpLinearLayout.class);
    // All four clickable views call the same target.onClick, so the activity must tell them apart
    // by view id; the debouncing listener drops a click that follows another too closely.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // Held only so unbind can remove this view's listener later.
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_adult_subtract, "method 'onClick'");
    viewIvAdultSubtract = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_adult_plus, "method 'onClick'");
    viewIvAdultPlus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OutStationCollectPassengersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a repeated unbind hits the check above instead of
    // touching nulled views.
    this.target = null;

    target.ll_page = null;
    target.tv_adult_count = null;
    target.tv_amount = null;
    target.tv_message = null;
    target.wll_start = null;
    target.wll_end = null;

    // Removing the listeners releases the anonymous classes that capture target, so the views stop
    // referencing the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
    viewIvAdultSubtract.setOnClickListener(null);
    viewIvAdultSubtract = null;
    viewIvAdultPlus.setOnClickListener(null);
    viewIvAdultPlus = null;
  }
}
