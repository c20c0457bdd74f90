/*
 * Binds AptitudesExplainActivity's views for ButterKnife. The one-argument constructor searches
 * the window's decor view, stores the WebView in the target's field and gives ll_next a debouncing
 * listener that calls the target's onClick. unbind clears the field and detaches that listener.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.register;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class AptitudesExplainActivity_ViewBinding implements Unbinder {
  private AptitudesExplainActivity target;

  /**
   * view7f080448 keeps the ll_next view only so unbind can remove its click listener.
   */
  private View view7f080448;

  public AptitudesExplainActivity_ViewBinding(AptitudesExplainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AptitudesExplainActivity_ViewBinding(final AptitudesExplainActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.ll_next, "method 'onClick'");
    view7f080448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AptitudesExplainActivity target = this.target;
    // A second unbind call throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    view7f080448.setOnClickListener(null);
    view7f080448 = null;
  }
}
