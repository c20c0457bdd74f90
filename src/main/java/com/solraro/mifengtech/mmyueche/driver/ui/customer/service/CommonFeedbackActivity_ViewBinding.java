/*
 * Uses ButterKnife to connect CommonFeedbackActivity's annotated fields to views in its layout and
 * to route four click targets to its OnClick method. The constructor looks up each view by id,
 * assigns the fields, and keeps every clickable view so that unbind can later remove its listener.
 * unbind clears fields and listeners and may run only once.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.customer.service;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.ui.component.ImageGridShowLayout;

public class CommonFeedbackActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the binding as already released.
     */
    private CommonFeedbackActivity target;

    /**
     * Kept only so unbind can remove the click listeners attached in the constructor.
     */
    private View view2131230878;
    private View view2131231410;
    private View view2131231594;
    private View view2131231592;

    public CommonFeedbackActivity_ViewBinding(CommonFeedbackActivity target) {
        // Uses the activity window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public CommonFeedbackActivity_ViewBinding(final CommonFeedbackActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, naming the quoted field, if the id is absent or the view
        // has the wrong type.
        target.et_content = Utils.findRequiredViewAsType(source, R.id.et_common_feedback_content, "field 'et_content'", EditText.class);
        target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_common_feedback_count, "field 'tv_count'", TextView.class);
        target.tv_picture_number = Utils.findRequiredViewAsType(source, R.id.tv_common_feedback_picture_number, "field 'tv_picture_number'", TextView.class);
        target.ig_imgs = Utils.findRequiredViewAsType(source, R.id.ig_common_feedback_imgs, "field 'ig_imgs'", ImageGridShowLayout.class);
        // The submit button is both a bound field and a click source, so it is looked up once and
        // then cast.
        view = Utils.findRequiredView(source, R.id.btn_common_feedback_submit, "field 'btn_submit' and method 'OnClick'");
        target.btn_submit = Utils.castView(view, R.id.btn_common_feedback_submit, "field 'btn_submit'", Button.class);
        view2131230878 = view;
        // DebouncingOnClickListener ignores repeat clicks that arrive before the previous one is
        // processed, and passes the view to the activity's OnClick, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.mRemindSiv = Utils.findRequiredViewAsType(source, R.id.siv_common_feedback_remind, "field 'mRemindSiv'", ImageView.class);
        target.mFeedbackServiceTypeTextTv = Utils.findRequiredViewAsType(source, R.id.tv_common_classification_item_select_text, "field 'mFeedbackServiceTypeTextTv'", TextView.class);
        // The back arrow, the history row and the type selector have no field; only their click
        // handlers are bound.
        view = Utils.findRequiredView(source, R.id.iv_common_feedback_back, "method 'OnClick'");
        view2131231410 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_common_feedback_history, "method 'OnClick'");
        view2131231594 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_common_classification_item_select, "method 'OnClick'");
        view2131231592 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CommonFeedbackActivity target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the fields to null drops the activity's references to its views.
        target.et_content = null;
        target.tv_count = null;
        target.tv_picture_number = null;
        target.ig_imgs = null;
        target.btn_submit = null;
        target.mRemindSiv = null;
        target.mFeedbackServiceTypeTextTv = null;

        // Each listener is removed before the view reference is cleared, so the views no longer
        // call into the activity.
        view2131230878.setOnClickListener(null);
        view2131230878 = null;
        view2131231410.setOnClickListener(null);
        view2131231410 = null;
        view2131231594.setOnClickListener(null);
        view2131231594 = null;
        view2131231592.setOnClickListener(null);
        view2131231592 = null;
    }
}
