/*
 * Ties FeedbackActivity to its layout with ButterKnife. The constructor looks up the text box, the
 * two counters and the image grid, then looks up the submit button once and uses it both as a
 * field and as the click source that calls target.OnClick. unbind nulls every field and removes
 * the button's listener, after which the binding cannot be used again.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.customer;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.ui.component.ImageGridShowLayout;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View view7f0800cc;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Binding against the decor view searches the whole window for the required ids.
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_picture_number = Utils.findRequiredViewAsType(source, R.id.tv_picture_number, "field 'tv_picture_number'", TextView.class);
    target.ig_imgs = Utils.findRequiredViewAsType(source, R.id.ig_imgs, "field 'ig_imgs'", ImageGridShowLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'OnClick'");
    // castView checks the type of the view that was already found, so the field and the listener
    // share one lookup.
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    view7f0800cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // target becomes null on the first unbind, so calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_content = null;
    target.tv_count = null;
    target.tv_picture_number = null;
    target.ig_imgs = null;
    target.btn_submit = null;

    // The anonymous listener captures target. Removing it stops the button from holding on to the
    // activity after unbinding.
    view7f0800cc.setOnClickListener(null);
    view7f0800cc = null;
  }
}
