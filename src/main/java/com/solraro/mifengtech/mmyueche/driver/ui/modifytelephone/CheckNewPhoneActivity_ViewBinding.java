/*
 * Butter Knife binding for CheckNewPhoneActivity. The constructor finds the four views under the
 * source view and stores them in the activity's fields. It then gives the countdown label and the
 * submit button click listeners that both forward to target.onClick. unbind undoes all of this,
 * and calling it a second time throws.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.modifytelephone;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class CheckNewPhoneActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind; null marks the bindings as cleared.
     */
    private CheckNewPhoneActivity target;

    /**
     * Kept only so unbind can detach the listener.
     */
    private View view7f0807ae;
    private View view7f0800ae;

    public CheckNewPhoneActivity_ViewBinding(CheckNewPhoneActivity target) {
        // Without an explicit root, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public CheckNewPhoneActivity_ViewBinding(final CheckNewPhoneActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw if the id is missing or the view has another type, so the layout
        // must contain every bound view.
        target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_countdown, "field 'tv_countdown' and method 'onClick'");
        target.tv_countdown = Utils.castView(view, R.id.tv_countdown, "field 'tv_countdown'", TextView.class);
        view7f0807ae = view;
        // The debouncing listener drops rapid repeated clicks before they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_modify_telphone, "field 'btn_modify_telphone' and method 'onClick'");
        target.btn_modify_telphone = Utils.castView(view, R.id.btn_modify_telphone, "field 'btn_modify_telphone'", Button.class);
        view7f0800ae = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CheckNewPhoneActivity target = this.target;
        // Guards against a double unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_code = null;
        target.et_phone = null;
        target.tv_countdown = null;
        target.btn_modify_telphone = null;

        view7f0807ae.setOnClickListener(null);
        view7f0807ae = null;
        view7f0800ae.setOnClickListener(null);
        view7f0800ae = null;
    }
}
