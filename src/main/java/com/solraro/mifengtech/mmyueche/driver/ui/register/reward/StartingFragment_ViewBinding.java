/*
 * Binds StartingFragment's recycler view and empty-state layout to views by id under the given
 * root, and unbind nulls them.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.register.reward;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.ui.widget.xrecyclerview.XXRecyclerView;

public class StartingFragment_ViewBinding implements Unbinder {
  private StartingFragment target;

  @UiThread
  public StartingFragment_ViewBinding(StartingFragment target, View source) {
    this.target = target;
    // Throws if the id is missing or the view is not an XXRecyclerView.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", XXRecyclerView.class);
    target.ll_NotData = Utils.findRequiredViewAsType(source, R.id.ll_NotData, "field 'll_NotData'", LinearLayout.class);
  }
  @Override
  @CallSuper
  public void unbind() {
    StartingFragment target = this.target;
    // Calling unbind a second time throws, since the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.recycler_view = null;
    target.ll_NotData = null;
  }
}
