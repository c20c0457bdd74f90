/*
 * Connects ElectronicAccountOpeningActivity's annotated fields and click handler to views in its
 * layout, and later undoes that. The constructor looks up the two text fields and the send button,
 * and installs debouncing click listeners on the send and next buttons that both forward to the
 * activity's OnClick, which branches on the view id; unbind clears the fields and detaches the
 * listeners.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.intercitycar;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class ElectronicAccountOpeningActivity_ViewBinding implements Unbinder {
    private ElectronicAccountOpeningActivity target;

    private View view7f0800c7;
    private View view7f0800b2;

    public ElectronicAccountOpeningActivity_ViewBinding(ElectronicAccountOpeningActivity target) {
        // With only an activity, the window's decor view is the root searched for every view.
        this(target, target.getWindow().getDecorView());
    }

    public ElectronicAccountOpeningActivity_ViewBinding(final ElectronicAccountOpeningActivity target,
                                                        View source) {
        this.target = target;

        View view;
        // The required lookups throw if the view is absent or of the wrong type, so a layout
        // missing one of these ids fails here rather than later.
        target.et_verifycode = Utils.findRequiredViewAsType(source, R.id.et_verifycode, "field 'et_verifycode'", EditText.class);
        target.et_phonenumber = Utils.findRequiredViewAsType(source, R.id.et_phonenumber, "field 'et_phonenumber'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_send_phone, "field 'btn_send_phone' and method 'OnClick'");
        target.btn_send_phone = Utils.castView(view, R.id.btn_send_phone, "field 'btn_send_phone'", Button.class);
        view7f0800c7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // The next button has no activity field; it is kept only in view7f0800b2 so its listener
        // can be removed in unbind.
        view = Utils.findRequiredView(source, R.id.btn_next, "method 'OnClick'");
        view7f0800b2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ElectronicAccountOpeningActivity target = this.target;
        // A second unbind is an error; clearing target first marks this binding as used.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_verifycode = null;
        target.et_phonenumber = null;
        target.btn_send_phone = null;

        view7f0800c7.setOnClickListener(null);
        view7f0800c7 = null;
        view7f0800b2.setOnClickListener(null);
        view7f0800b2 = null;
    }
}
