/*
 * Ties FeedbackDetailActivity to its layout with ButterKnife by finding seven views by id and
 * assigning them to the activity's fields. The screen has no click bindings, so unbind only needs
 * to null those fields. Any missing id or wrong view type throws while binding.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.customer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.ui.component.CircleImageView;
import com.solraro.mifengtech.mmyueche.driver.ui.component.ImageGridShowLayout;

public class FeedbackDetailActivity_ViewBinding implements Unbinder {
  private FeedbackDetailActivity target;

  public FeedbackDetailActivity_ViewBinding(FeedbackDetailActivity target) {
    // The single-argument form searches the activity's decor view, which holds the content set
    // from the layout.
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackDetailActivity_ViewBinding(FeedbackDetailActivity target, View source) {
    this.target = target;

    target.ll_service = Utils.findRequiredViewAsType(source, R.id.ll_service, "field 'll_service'", LinearLayout.class);
    target.tv_re_content = Utils.findRequiredViewAsType(source, R.id.tv_re_content, "field 'tv_re_content'", TextView.class);
    target.civ_pic = Utils.findRequiredViewAsType(source, R.id.civ_pic, "field 'civ_pic'", CircleImageView.class);
    target.tv_re_time = Utils.findRequiredViewAsType(source, R.id.tv_re_time, "field 'tv_re_time'", TextView.class);
    target.tv_fb_time = Utils.findRequiredViewAsType(source, R.id.tv_fb_time, "field 'tv_fb_time'", TextView.class);
    target.tv_fb_content = Utils.findRequiredViewAsType(source, R.id.tv_fb_content, "field 'tv_fb_content'", TextView.class);
    target.ig_imgs = Utils.findRequiredViewAsType(source, R.id.ig_imgs, "field 'ig_imgs'", ImageGridShowLayout.class);
  }

  @Override
  public void unbind() {
    FeedbackDetailActivity target = this.target;
    // target becomes null on the first unbind, so a second call throws rather than clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_service = null;
    target.tv_re_content = null;
    target.civ_pic = null;
    target.tv_re_time = null;
    target.tv_fb_time = null;
    target.tv_fb_content = null;
    target.ig_imgs = null;
  }
}
