/*
 * Binds LoginOrRegisterWebViewActivity's webView field to the view with id webView and clears the
 * field on unbind. The one-argument constructor searches from the window's decor view, so it only
 * works after the activity's content view has been set. unbind may run once; a second call throws.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.login;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class LoginOrRegisterWebViewActivity_ViewBinding implements Unbinder {
  private LoginOrRegisterWebViewActivity target;

  public LoginOrRegisterWebViewActivity_ViewBinding(LoginOrRegisterWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginOrRegisterWebViewActivity_ViewBinding(LoginOrRegisterWebViewActivity target,
      View source) {
    this.target = target;

    // Fails at once if the layout has no WebView with this id.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    LoginOrRegisterWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
