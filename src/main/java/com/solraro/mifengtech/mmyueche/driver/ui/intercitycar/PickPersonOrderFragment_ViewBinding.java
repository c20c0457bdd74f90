/*
 * Binds the fragment's scroll view, the two stop lists, the fold icon and the two count labels by
 * id under a given root view. Clicks on the fold icon go to the fragment's OnClick. unbind nulls
 * those fields and removes the click listener, and a second call throws IllegalStateException.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.intercitycar;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class PickPersonOrderFragment_ViewBinding implements Unbinder {
  private PickPersonOrderFragment target;

  /**
   * Holds the fold icon so unbind can remove its listener after the fragment's field is cleared.
   */
  private View view2131231439;

  public PickPersonOrderFragment_ViewBinding(final PickPersonOrderFragment target, View source) {
    this.target = target;

    View view;
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.ll_notpick = Utils.findRequiredViewAsType(source, R.id.ll_notpick, "field 'll_notpick'", LinearLayout.class);
    target.ll_pick = Utils.findRequiredViewAsType(source, R.id.ll_pick, "field 'll_pick'", LinearLayout.class);
    // The message names both the field and the method because the same view is stored and listened
    // to.
    view = Utils.findRequiredView(source, R.id.iv_folding, "field 'iv_folding' and method 'OnClick'");
    target.iv_folding = Utils.castView(view, R.id.iv_folding, "field 'iv_folding'", ImageView.class);
    view2131231439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv_received = Utils.findRequiredViewAsType(source, R.id.tv_received, "field 'tv_received'", TextView.class);
    target.tv_nottv_received = Utils.findRequiredViewAsType(source, R.id.tv_nottv_received, "field 'tv_nottv_received'", TextView.class);
  }

  @Override
  public void unbind() {
    PickPersonOrderFragment target = this.target;
    // Nulling target right after this check means any later unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.ll_notpick = null;
    target.ll_pick = null;
    target.iv_folding = null;
    target.tv_received = null;
    target.tv_nottv_received = null;

    view2131231439.setOnClickListener(null);
    view2131231439 = null;
  }
}
