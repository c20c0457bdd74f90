/*
 * Connects the views in a TcuBusFragment's inflated layout to that fragment's fields, and sends
 * taps on five of those views to the fragment's single onClick method. The constructor looks up
 * each view by id under the given root. If a required view is missing or has the wrong type, it
 * fails with the supplied description. It also keeps its own references to the five clickable
 * views. After construction, unbind may be called once: it nulls the fragment's fields and removes
 * each stored click listener, so neither the fragment nor the listeners keep the views alive.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.tcubus;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.ui.component.CustomRefreshRecyclerView;
import com.solraro.mifengtech.mmyueche.driver.ui.component.WarpLinearLayout;

public class TcuBusFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views. unbind sets this to null, which is how a second unbind call
   * is detected and rejected.
   */
  private TcuBusFragment target;

  /**
   * The clickable views are kept here so unbind can remove listeners from the same view objects
   * that received them, independent of the fragment's fields.
   */
  private View llPreviewView;
  private View llReplaceCustomerView;
  private View llQrCodeUrlView;
  private View tvScanQrView;
  private View ivClearView;

  public TcuBusFragment_ViewBinding(final TcuBusFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the message string names the field and
    // method for that error. castView then checks that the found view is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_preview, "field 'll_preview' and method 'onClick'");
    target.ll_preview = Utils.castView(view, R.id.ll_preview, "field 'll_preview'", LinearLayout.class);
    llPreviewView = view;
    // Each listener passes the tapped view to the fragment's one shared onClick, which must tell
    // the five views apart by the view or its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_replace_customer, "field 'll_replace_customer' and method 'onClick'");
    target.ll_replace_customer = Utils.castView(view, R.id.ll_replace_customer, "field 'll_replace_customer'", LinearLayout.class);
    llReplaceCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qr_code_url, "field 'll_qr_code_url' and method 'onClick'");
    target.ll_qr_code_url = Utils.castView(view, R.id.ll_qr_code_url, "field 'll_qr_code_url'", LinearLayout.class);
    llQrCodeUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // line_01 and line_02 are bound as plain View with no type check, and get no listener.
    target.line_01 = Utils.findRequiredView(source, R.id.line_01, "field 'line_01'");
    target.line_02 = Utils.findRequiredView(source, R.id.line_02, "field 'line_02'");
    // findRequiredViewAsType combines lookup and type check for views that need no click handling.
    target.ll_site_item_layout = Utils.findRequiredViewAsType(source, R.id.ll_site_item_layout, "field 'll_site_item_layout'", LinearLayout.class);
    target.ll_site_Layout = Utils.findRequiredViewAsType(source, R.id.ll_site_Layout, "field 'll_site_Layout'", WarpLinearLayout.class);
    target.ll_fold = Utils.findRequiredViewAsType(source, R.id.ll_fold, "field 'll_fold'", LinearLayout.class);
    target.im_fold = Utils.findRequiredViewAsType(source, R.id.im_fold, "field 'im_fold'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_scan_qr, "field 'tv_scan_qr' and method 'onClick'");
    target.tv_scan_qr = Utils.castView(view, R.id.tv_scan_qr, "field 'tv_scan_qr'", TextView.class);
    tvScanQrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.customRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.customRefreshRecyclerView, "field 'customRefreshRecyclerView'", CustomRefreshRecyclerView.class);
    target.ll_scanLayout = Utils.findRequiredViewAsType(source, R.id.ll_scanLayout, "field 'll_scanLayout'", LinearLayout.class);
    target.et_search_phone = Utils.findRequiredViewAsType(source, R.id.et_search_phone, "field 'et_search_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'iv_clear' and method 'onClick'");
    target.iv_clear = Utils.castView(view, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before the field is cleared, so its fields can still be
    // nulled below. A second call finds null and throws.
    TcuBusFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_preview = null;
    target.ll_replace_customer = null;
    target.ll_qr_code_url = null;
    target.line_01 = null;
    target.line_02 = null;
    target.ll_site_item_layout = null;
    target.ll_site_Layout = null;
    target.ll_fold = null;
    target.im_fold = null;
    target.tv_scan_qr = null;
    target.customRefreshRecyclerView = null;
    target.ll_scanLayout = null;
    target.et_search_phone = null;
    target.iv_clear = null;

    // Listeners are removed through the stored references, which still point at the views even
    // though the fragment's fields were nulled above.
    llPreviewView.setOnClickListener(null);
    llPreviewView = null;
    llReplaceCustomerView.setOnClickListener(null);
    llReplaceCustomerView = null;
    llQrCodeUrlView.setOnClickListener(null);
    llQrCodeUrlView = null;
    tvScanQrView.setOnClickListener(null);
    tvScanQrView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
  }
}
