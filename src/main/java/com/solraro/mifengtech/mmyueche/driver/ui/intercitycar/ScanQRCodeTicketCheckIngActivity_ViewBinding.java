/*
 * Connects ScanQRCodeTicketCheckIngActivity's annotated view fields and click method to the
 * inflated layout, and undoes that in unbind. The scanner view, flashlight icon and code field are
 * looked up by id and cast, which fails if any of them is missing. The flashlight icon and the
 * check button both forward debounced clicks to the activity's onClick, which tells them apart by
 * view id.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.intercitycar;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.zxing.core.ZXingView;

public class ScanQRCodeTicketCheckIngActivity_ViewBinding implements Unbinder {
    private ScanQRCodeTicketCheckIngActivity target;

    /**
     * The clickable views are kept so that unbind can detach their listeners.
     */
    private View view2131230874;
    private View view2131231434;

    public ScanQRCodeTicketCheckIngActivity_ViewBinding(ScanQRCodeTicketCheckIngActivity target) {
        // Without an explicit root, views are searched from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ScanQRCodeTicketCheckIngActivity_ViewBinding(final ScanQRCodeTicketCheckIngActivity target, View source) {
        this.target = target;

        View view;
        target.mZXingView = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'mZXingView'", ZXingView.class);
        view = Utils.findRequiredView(source, R.id.iv_flashlight, "field 'iv_flashlight' and method 'onClick'");
        target.iv_flashlight = Utils.castView(view, R.id.iv_flashlight, "field 'iv_flashlight'", ImageView.class);
        view2131231434 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.et_checkcode = Utils.findRequiredViewAsType(source, R.id.et_checkcode, "field 'et_checkcode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_checkin, "method 'onClick'");
        view2131230874 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ScanQRCodeTicketCheckIngActivity target = this.target;
        // unbind may run only once, because the first call clears target and a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mZXingView = null;
        target.iv_flashlight = null;
        target.et_checkcode = null;

        // Detaching the listeners drops their references to the activity.
        view2131231434.setOnClickListener(null);
        view2131231434 = null;
        view2131230874.setOnClickListener(null);
        view2131230874 = null;
    }
}
