/*
 * Binds the views and click handlers that OutStationCollectGoodsActivity declares, through
 * ButterKnife's Unbinder contract. The constructor looks up five views by id and stores them in
 * the activity's fields. It wires four clickable views to the activity's single onClick, and keeps
 * those four in its own fields. unbind() must be called at most once: it clears the activity's
 * fields and detaches every listener it attached.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.nongke;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class OutStationCollectGoodsActivity_ViewBinding implements Unbinder {
  private OutStationCollectGoodsActivity target;

  /**
   * Each clickable view is kept here only so that unbind() can remove its listener later.
   */
  private View view7f080283;

  private View view7f0800a0;

  private View view7f080285;

  private View view7f080295;

  public OutStationCollectGoodsActivity_ViewBinding(OutStationCollectGoodsActivity target) {
    // With no explicit root, lookups start from the window's decor view, which covers the whole
    // activity content.
    this(target, target.getWindow().getDecorView());
  }

  public OutStationCollectGoodsActivity_ViewBinding(final OutStationCollectGoodsActivity target,
      View source) {
    this.target = target;

    // Each required lookup fails if the id is absent or has another type; the quoted string names
    // the field in that failure message.
    target.ll_outer_list = Utils.findRequiredViewAsType(source, R.id.ll_outer_list, "field 'll_outer_list'", LinearLayout.class);
    target.ll_outer_list_table = Utils.findRequiredViewAsType(source, R.id.ll_outer_list_table, "field 'll_outer_list_table'", LinearLayout.class);
    target.data_table = Utils.findRequiredViewAsType(source, R.id.data_table, "field 'data_table'", TableLayout.class);
    target.tv_adult_count = Utils.findRequiredViewAsType(source, R.id.tv_adult_count, "field 'tv_adult_count'", EditText.class);
    target.et_amount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'et_amount'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f080295 = view;
    // The debouncing listener drops extra taps that arrive before the previous click has been
    // dispatched, so one fast double tap calls onClick once.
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
    view = Utils.findRequiredView(source, R.id.iv_adult_subtract, "method 'onClick'");
    view7f080285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_adult_plus, "method 'onClick'");
    view7f080283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OutStationCollectGoodsActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of silently clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_outer_list = null;
    target.ll_outer_list_table = null;
    target.data_table = null;
    target.tv_adult_count = null;
    target.et_amount = null;

    // Removing the listeners stops the views from holding the anonymous classes, which keep a
    // reference to the activity.
    view7f080295.setOnClickListener(null);
    view7f080295 = null;
    view7f0800a0.setOnClickListener(null);
    view7f0800a0 = null;
    view7f080285.setOnClickListener(null);
    view7f080285 = null;
    view7f080283.setOnClickListener(null);
    view7f080283 = null;
  }
}
