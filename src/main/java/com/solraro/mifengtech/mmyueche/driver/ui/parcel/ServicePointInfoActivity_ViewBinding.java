/*
 * Connects a ServicePointInfoActivity to its layout. The constructor finds each required view by
 * id and stores it in the activity's fields. It also sends taps on the navigate button to
 * onNavigateClick. unbind reverses all of this and works only once, because it clears the stored
 * activity as its first step.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.parcel;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.core.widget.banner.Banner;
import com.solraro.mifengtech.mmyueche.driver.R;

public class ServicePointInfoActivity_ViewBinding implements Unbinder {
    private ServicePointInfoActivity target;

    /**
     * The button view is held here, apart from the activity field, so unbind can still remove its
     * click listener after the activity's fields are set to null.
     */
    private View btnNavigateView;

    public ServicePointInfoActivity_ViewBinding(ServicePointInfoActivity target) {
        // The window's decor view is the search root, so every id must exist somewhere in the
        // activity's current content.
        this(target, target.getWindow().getDecorView());
    }

    public ServicePointInfoActivity_ViewBinding(final ServicePointInfoActivity target, View source) {
        this.target = target;

        View view;
        target.mBannerV = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBannerV'", Banner.class);
        target.txt_point_name = Utils.findRequiredViewAsType(source, R.id.txt_point_name, "field 'txt_point_name'", TextView.class);
        target.txt_point_address = Utils.findRequiredViewAsType(source, R.id.txt_point_address, "field 'txt_point_address'", TextView.class);
        target.txt_point_phone = Utils.findRequiredViewAsType(source, R.id.txt_point_phone, "field 'txt_point_phone'", TextView.class);
        target.txt_point_business_hours = Utils.findRequiredViewAsType(source, R.id.txt_point_business_hours, "field 'txt_point_business_hours'", TextView.class);
        // The button is fetched as a plain View because the field and the click listener both use
        // it. castView then checks that it is a LinearLayout and throws an IllegalStateException
        // that names the field if it is not.
        view = Utils.findRequiredView(source, R.id.btn_navigate, "field 'btn_navigate' and method 'onNavigateClick'");
        target.btn_navigate = Utils.castView(view, R.id.btn_navigate, "field 'btn_navigate'", LinearLayout.class);
        btnNavigateView = view;
        // The debouncing listener stops a rapid double tap from reaching onNavigateClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNavigateClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ServicePointInfoActivity target = this.target;
        // A second call to unbind stops here instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBannerV = null;
        target.txt_point_name = null;
        target.txt_point_address = null;
        target.txt_point_phone = null;
        target.txt_point_business_hours = null;
        target.btn_navigate = null;

        // The listener is removed so the button no longer refers back to the activity after
        // unbinding.
        btnNavigateView.setOnClickListener(null);
        btnNavigateView = null;
    }
}
