/*
 * Connects KcConfirmBillActivity to its layout by filling its nine view fields. Clicks on the two
 * collection buttons and on the charge-detail row are routed to the activity's onClick through
 * debouncing listeners. unbind reverses this once by clearing every field and detaching the three
 * listeners.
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

public class KcConfirmBillActivity_ViewBinding implements Unbinder {
  private KcConfirmBillActivity target;

  private View tvOfflineCollectionView;

  private View tvOnlineCollectionView;

  private View llChargeDetailView;

  public KcConfirmBillActivity_ViewBinding(KcConfirmBillActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public KcConfirmBillActivity_ViewBinding(final KcConfirmBillActivity target, View source) {
    this.target = target;

    target.tv_order_amount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tv_order_amount'", TextView.class);
    target.et_attach_amount = Utils.findRequiredViewAsType(source, R.id.et_attach_amount, "field 'et_attach_amount'", EditText.class);
    target.tv_ykj = Utils.findRequiredViewAsType(source, R.id.tv_ykj, "field 'tv_ykj'", TextView.class);
    target.tv_fjf = Utils.findRequiredViewAsType(source, R.id.tv_fjf, "field 'tv_fjf'", TextView.class);
    target.tv_fjf_tip = Utils.findRequiredViewAsType(source, R.id.tv_fjf_tip, "field 'tv_fjf_tip'", TextView.class);
    target.ll_fjf = Utils.findRequiredViewAsType(source, R.id.ll_fjf, "field 'll_fjf'", LinearLayout.class);
    target.ll_page = Utils.findRequiredViewAsType(source, R.id.ll_page, "field 'll_page'", LinearLayout.class);
    View view;
    // The offline button is both a field and a click source, so the found view is cast for the
    // field and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_offline_collection, "field 'tv_offline_collection' and method 'onClick'");
    target.tv_offline_collection = Utils.castView(view, R.id.tv_offline_collection, "field 'tv_offline_collection'", TextView.class);
    tvOfflineCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_online_collection, "field 'tv_online_collection' and method 'onClick'");
    target.tv_online_collection = Utils.castView(view, R.id.tv_online_collection, "field 'tv_online_collection'", TextView.class);
    tvOnlineCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_charge_detail has no field and is bound only for its click.
    view = Utils.findRequiredView(source, R.id.ll_charge_detail, "method 'onClick'");
    llChargeDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KcConfirmBillActivity target = this.target;
    // Clearing target first makes any second unbind call throw, so views and listeners are
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_order_amount = null;
    target.et_attach_amount = null;
    target.tv_ykj = null;
    target.tv_fjf = null;
    target.tv_fjf_tip = null;
    target.ll_fjf = null;
    target.ll_page = null;
    target.tv_offline_collection = null;
    target.tv_online_collection = null;

    // Detaching listeners keeps the views from holding the activity through the anonymous
    // listeners after unbinding.
    tvOfflineCollectionView.setOnClickListener(null);
    tvOfflineCollectionView = null;
    tvOnlineCollectionView.setOnClickListener(null);
    tvOnlineCollectionView = null;
    llChargeDetailView.setOnClickListener(null);
    llChargeDetailView = null;
  }
}
