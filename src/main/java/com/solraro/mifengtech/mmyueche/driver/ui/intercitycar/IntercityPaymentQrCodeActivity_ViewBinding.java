/*
 * Binds IntercityPaymentQrCodeActivity's annotated view fields and its click handler to a layout.
 * The constructor looks up each required view by id, casts it to the field's type and stores it on
 * the target; the two tab views and the valet-pay button also get a DebouncingOnClickListener that
 * forwards to target.onClick. unbind clears those fields and listeners and may run only once.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.intercitycar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class IntercityPaymentQrCodeActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private IntercityPaymentQrCodeActivity target;

    /**
     * Views that carry click listeners are kept so unbind can detach them.
     */
    private View view2131233091;
    private View view2131233089;
    private View view2131230933;

    public IntercityPaymentQrCodeActivity_ViewBinding(IntercityPaymentQrCodeActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    public IntercityPaymentQrCodeActivity_ViewBinding(final IntercityPaymentQrCodeActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method bound to this id.
        view = Utils.findRequiredView(source, R.id.tv_tab_wechat, "field 'tvTabWechat' and method 'onClick'");
        target.tvTabWechat = Utils.castView(view, R.id.tv_tab_wechat, "field 'tvTabWechat'", TextView.class);
        view2131233091 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tab_alipay, "field 'tvTabAlipay' and method 'onClick'");
        target.tvTabAlipay = Utils.castView(view, R.id.tv_tab_alipay, "field 'tvTabAlipay'", TextView.class);
        view2131233089 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.viewTabIndicator = Utils.findRequiredView(source, R.id.view_tab_indicator, "field 'viewTabIndicator'");
        target.rlPayTabs = Utils.findRequiredView(source, R.id.rl_pay_tabs, "field 'rlPayTabs'");
        target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
        target.tvPayBadge = Utils.findRequiredViewAsType(source, R.id.tv_pay_badge, "field 'tvPayBadge'", TextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        target.tvExpireTime = Utils.findRequiredViewAsType(source, R.id.tv_expire_time, "field 'tvExpireTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_valet_pay, "field 'btnValetPay' and method 'onClick'");
        target.btnValetPay = view;
        view2131230933 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        IntercityPaymentQrCodeActivity target = this.target;
        // A second unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTabWechat = null;
        target.tvTabAlipay = null;
        target.viewTabIndicator = null;
        target.rlPayTabs = null;
        target.ivQrcode = null;
        target.tvPayBadge = null;
        target.tvAmount = null;
        target.tvExpireTime = null;
        target.btnValetPay = null;

        // Detaching the listeners drops the views' references back to the activity.
        view2131233091.setOnClickListener(null);
        view2131233091 = null;
        view2131233089.setOnClickListener(null);
        view2131233089 = null;
        view2131230933.setOnClickListener(null);
        view2131230933 = null;
    }
}
