/*
 * Binds the views of the order-task screen's layout to the activity's fields, and routes clicks on
 * three rows to the activity's single onClick handler. The activity's fields must not be read
 * before construction finishes. After unbind they are null again. The three click views are also
 * held here so that unbind can still reach them once the target is released. unbind may run only
 * once per instance, because a second call throws.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.nongke;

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

public class NkTaskOrderActivity_ViewBinding implements Unbinder {
  private NkTaskOrderActivity target;

  /**
   * Holds the same view as target.ll_check so that unbind can detach its listener after the
   * target's fields are cleared.
   */
  private View viewLlCheck;

  private View viewLlPreview;

  private View viewLlDkxd;

  public NkTaskOrderActivity_ViewBinding(NkTaskOrderActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public NkTaskOrderActivity_ViewBinding(final NkTaskOrderActivity target, View source) {
    this.target = target;

    View view;
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", XXRecyclerView.class);
    target.tv_uncheck_ticket_num = Utils.findRequiredViewAsType(source, R.id.tv_uncheck_ticket_num, "field 'tv_uncheck_ticket_num'", TextView.class);
    target.tv_check_ticket_num = Utils.findRequiredViewAsType(source, R.id.tv_check_ticket_num, "field 'tv_check_ticket_num'", TextView.class);
    target.tv_sell_num = Utils.findRequiredViewAsType(source, R.id.tv_sell_num, "field 'tv_sell_num'", TextView.class);
    target.ll_page = Utils.findRequiredViewAsType(source, R.id.ll_page, "field 'll_page'", LinearLayout.class);
    // The view is looked up untyped first because the same instance serves both the typed field
    // and the click wiring below.
    view = Utils.findRequiredView(source, R.id.ll_check, "field 'll_check' and method 'onClick'");
    target.ll_check = Utils.castView(view, R.id.ll_check, "field 'll_check'", LinearLayout.class);
    viewLlCheck = view;
    // ll_check, ll_preview and ll_dkxd all forward to one target.onClick, which has to tell them
    // apart by the clicked view's id. The debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_preview, "field 'll_preview' and method 'onClick'");
    target.ll_preview = Utils.castView(view, R.id.ll_preview, "field 'll_preview'", LinearLayout.class);
    viewLlPreview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.line_02 = Utils.findRequiredView(source, R.id.line_02, "field 'line_02'");
    target.ll_has_order_remarks = Utils.findRequiredViewAsType(source, R.id.ll_has_order_remarks, "field 'll_has_order_remarks'", LinearLayout.class);
    target.ll_site_Layout = Utils.findRequiredViewAsType(source, R.id.ll_site_Layout, "field 'll_site_Layout'", WarpLinearLayout.class);
    target.ll_fold = Utils.findRequiredViewAsType(source, R.id.ll_fold, "field 'll_fold'", LinearLayout.class);
    target.im_fold = Utils.findRequiredViewAsType(source, R.id.im_fold, "field 'im_fold'", ImageView.class);
    target.ll_site_item_layout = Utils.findRequiredViewAsType(source, R.id.ll_site_item_layout, "field 'll_site_item_layout'", LinearLayout.class);
    target.line_03 = Utils.findRequiredView(source, R.id.line_03, "field 'line_03'");
    view = Utils.findRequiredView(source, R.id.ll_dkxd, "field 'll_dkxd' and method 'onClick'");
    target.ll_dkxd = Utils.castView(view, R.id.ll_dkxd, "field 'll_dkxd'", LinearLayout.class);
    viewLlDkxd = view;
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
    NkTaskOrderActivity target = this.target;
    // Nulling this.target right after the check marks the bindings as cleared, which is why a
    // second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.tv_uncheck_ticket_num = null;
    target.tv_check_ticket_num = null;
    target.tv_sell_num = null;
    target.ll_page = null;
    target.ll_check = null;
    target.ll_preview = null;
    target.line_02 = null;
    target.ll_has_order_remarks = null;
    target.ll_site_Layout = null;
    target.ll_fold = null;
    target.im_fold = null;
    target.ll_site_item_layout = null;
    target.line_03 = null;
    target.ll_dkxd = null;
    target.txt_dkxd = null;

    // Detaching the listeners stops these views from keeping the anonymous listeners alive, since
    // each listener captures the target activity.
    viewLlCheck.setOnClickListener(null);
    viewLlCheck = null;
    viewLlPreview.setOnClickListener(null);
    viewLlPreview = null;
    viewLlDkxd.setOnClickListener(null);
    viewLlDkxd = null;
  }
}
