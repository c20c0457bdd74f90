/*
 * Extends the inherited bindings of the base list fragment with this fragment's recycler view,
 * binding it after the parent constructor and clearing it before the parent's unbind.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.reporting;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.common.core.widget.xrecyclerview.XRecyclerView;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.ui.base.SimpleListFragment_ViewBinding;

public class AllProcessingListFragment_ViewBinding extends SimpleListFragment_ViewBinding {
  private AllProcessingListFragment target;

  @UiThread
  public AllProcessingListFragment_ViewBinding(AllProcessingListFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    AllProcessingListFragment target = this.target;
    // A second unbind throws here, since the first one set target to null before delegating to the
    // parent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
