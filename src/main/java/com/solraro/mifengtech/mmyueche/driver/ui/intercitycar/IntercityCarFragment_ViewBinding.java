/*
 * Binds IntercityCarFragment's fields to views found under a supplied root view and wires
 * ll_valetorder, ll_check, ll_preview and ll_dkxd to the fragment's single onClick method. Every
 * lookup is required, so a missing id or a view of the wrong class fails during construction. The
 * four clickable views are kept in this object so that unbind can detach their listeners after it
 * nulls every bound field. unbind may run only once.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.intercitycar;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.ui.component.WarpLinearLayout;
import com.solraro.mifengtech.mmyueche.driver.ui.widget.xrecyclerview.XXRecyclerView;

public class IntercityCarFragment_ViewBinding implements Unbinder {
  private IntercityCarFragment target;

  /**
   * Kept only so unbind can remove the click listeners set here; the fragment's own fields are
   * nulled separately.
   */
  private View valetorderView;

  private View checkView;

  private View previewView;

  private View dkxdView;

  /**
   * Only this two-argument form exists, so the caller must supply the root view to search.
   */
  public IntercityCarFragment_ViewBinding(final IntercityCarFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into the fragment field, stored for
    // unbind and then given a listener.
    View view;
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", XXRecyclerView.class);
    target.txt_valetorder = Utils.findRequiredViewAsType(source, R.id.txt_valetorder, "field 'txt_valetorder'", TextView.class);
    target.tv_uncheck_ticket_num = Utils.findRequiredViewAsType(source, R.id.tv_uncheck_ticket_num, "field 'tv_uncheck_ticket_num'", TextView.class);
    target.tv_check_ticket_num = Utils.findRequiredViewAsType(source, R.id.tv_check_ticket_num, "field 'tv_check_ticket_num'", TextView.class);
    target.tv_sell_num = Utils.findRequiredViewAsType(source, R.id.tv_sell_num, "field 'tv_sell_num'", TextView.class);
    target.ll_page = Utils.findRequiredViewAsType(source, R.id.ll_page, "field 'll_page'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_valetorder, "field 'll_valetorder' and method 'onClick'");
    target.ll_valetorder = Utils.castView(view, R.id.ll_valetorder, "field 'll_valetorder'", LinearLayout.class);
    valetorderView = view;
    // The debouncing listener ignores repeated clicks arriving in quick succession, and all four
    // clickable views forward to the same target.onClick, which must tell them apart by the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_check, "field 'll_check' and method 'onClick'");
    target.ll_check = Utils.castView(view, R.id.ll_check, "field 'll_check'", LinearLayout.class);
    checkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_preview, "field 'll_preview' and method 'onClick'");
    target.ll_preview = Utils.castView(view, R.id.ll_preview, "field 'll_preview'", LinearLayout.class);
    previewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Divider lines are bound as plain View, so no class check is applied to them.
    target.line_01 = Utils.findRequiredView(source, R.id.line_01, "field 'line_01'");
    target.line_02 = Utils.findRequiredView(source, R.id.line_02, "field 'line_02'");
    target.ll_has_order_remarks = Utils.findRequiredViewAsType(source, R.id.ll_has_order_remarks, "field 'll_has_order_remarks'", LinearLayout.class);
    target.ll_site_Layout = Utils.findRequiredViewAsType(source, R.id.ll_site_Layout, "field 'll_site_Layout'", WarpLinearLayout.class);
    target.ll_fold = Utils.findRequiredViewAsType(source, R.id.ll_fold, "field 'll_fold'", LinearLayout.class);
    target.im_fold = Utils.findRequiredViewAsType(source, R.id.im_fold, "field 'im_fold'", ImageView.class);
    target.ll_site_item_layout = Utils.findRequiredViewAsType(source, R.id.ll_site_item_layout, "field 'll_site_item_layout'", LinearLayout.class);
    target.line_03 = Utils.findRequiredView(source, R.id.line_03, "field 'line_03'");
    // Same pattern as the three clickable layouts above; txt_dkxd below is only bound, not
    // clickable.
    view = Utils.findRequiredView(source, R.id.ll_dkxd, "field 'll_dkxd' and method 'onClick'");
    target.ll_dkxd = Utils.castView(view, R.id.ll_dkxd, "field 'll_dkxd'", LinearLayout.class);
    dkxdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.txt_dkxd = Utils.findRequiredViewAsType(source, R.id.txt_dkxd, "field 'txt_dkxd'", TextView.class);
  }

  @Override
  public void unbind() {
    IntercityCarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared, so the fragment no longer holds its views
    // after unbinding.
    target.recycler_view = null;
    target.txt_valetorder = null;
    target.tv_uncheck_ticket_num = null;
    target.tv_check_ticket_num = null;
    target.tv_sell_num = null;
    target.ll_page = null;
    target.ll_valetorder = null;
    target.ll_check = null;
    target.ll_preview = null;
    target.line_01 = null;
    target.line_02 = null;
    target.ll_has_order_remarks = null;
    target.ll_site_Layout = null;
    target.ll_fold = null;
    target.im_fold = null;
    target.ll_site_item_layout = null;
    target.line_03 = null;
    target.ll_dkxd = null;
    target.txt_dkxd = null;

    // Removing the listeners breaks the link from each view back to the fragment through
    // target.onClick; a second unbind never reaches this point because the check above throws
    // first.
    valetorderView.setOnClickListener(null);
    valetorderView = null;
    checkView.setOnClickListener(null);
    checkView = null;
    previewView.setOnClickListener(null);
    previewView = null;
    dkxdView.setOnClickListener(null);
    dkxdView = null;
  }
}
