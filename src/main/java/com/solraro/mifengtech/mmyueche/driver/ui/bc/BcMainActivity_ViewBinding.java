/*
 * ButterKnife binding for BcMainActivity. The constructor finds the two tab TextViews, the refresh
 * list and the badge, assigns each to its field and throws if one is missing or of another type.
 * It attaches a DebouncingOnClickListener to both tabs and to the back icon; each forwards to the
 * activity's single onClick, which branches on the view id. The clicked views are kept in fields
 * so that unbind can remove their listeners as well as null the activity's fields.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.bc;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.ui.component.CustomRefreshRecyclerView;

public class BcMainActivity_ViewBinding implements Unbinder {
  private BcMainActivity target;

  private View inProgressView;
  private View awaitingAcceptanceView;
  private View backView;

  public BcMainActivity_ViewBinding(BcMainActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public BcMainActivity_ViewBinding(final BcMainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_inprogress, "field 'tv_inprogress' and method 'onClick'");
    target.tv_inprogress = Utils.castView(view, R.id.tv_inprogress, "field 'tv_inprogress'", TextView.class);
    inProgressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_awaiting_acceptance, "field 'tv_awaiting_acceptance' and method 'onClick'");
    target.tv_awaiting_acceptance = Utils.castView(view, R.id.tv_awaiting_acceptance, "field 'tv_awaiting_acceptance'", TextView.class);
    awaitingAcceptanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.customRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.customRefreshRecyclerView, "field 'customRefreshRecyclerView'", CustomRefreshRecyclerView.class);
    target.tv_new_tag = Utils.findRequiredViewAsType(source, R.id.tv_new_tag, "field 'tv_new_tag'", TextView.class);
    // The back icon has no field on the activity and is looked up only to receive clicks.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    BcMainActivity target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_inprogress = null;
    target.tv_awaiting_acceptance = null;
    target.customRefreshRecyclerView = null;
    target.tv_new_tag = null;

    // Each listener holds the activity as target; removing them ends the views' reference to it.
    inProgressView.setOnClickListener(null);
    inProgressView = null;
    awaitingAcceptanceView.setOnClickListener(null);
    awaitingAcceptanceView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
