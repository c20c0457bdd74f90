/*
 * Connects SelectedCarTypeActivity to its layout. The constructor looks up six views by id and
 * stores them in the activity's fields. It also routes clicks on the back arrow and on
 * ll_right_content to the activity's onClick. The two clicked views are kept so unbind can detach
 * their listeners. unbind then nulls every field it set, and it may run only once.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.register;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.core.widget.xrecyclerview.XRecyclerView;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.ui.component.SideBar;

public class SelectedCarTypeActivity_ViewBinding implements Unbinder {

    private SelectedCarTypeActivity target;

    private View view7f080322;

    private View view7f08048b;

    /**
     * Binds against the activity window's decor view, so the activity's content view must already
     * be set.
     */
    public SelectedCarTypeActivity_ViewBinding(SelectedCarTypeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SelectedCarTypeActivity_ViewBinding(final SelectedCarTypeActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has another type; the quoted text
        // names the field in that error.
        target.et_search_content = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'et_search_content'", EditText.class);
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", XRecyclerView.class);
        target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.mXRecyclerView, "field 'mXRecyclerView'", XRecyclerView.class);
        target.sideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'sideBar'", SideBar.class);
        target.drawer_layout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer_layout'", DrawerLayout.class);
        target.tv_current_brand = Utils.findRequiredViewAsType(source, R.id.tv_current_brand, "field 'tv_current_brand'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_stroke_back, "method 'onClick'");
        view7f080322 = view;
        // DebouncingOnClickListener drops rapid repeat clicks before passing one on to doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_right_content, "method 'onClick'");
        view7f08048b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SelectedCarTypeActivity target = this.target;
        // Nulling target first makes a second unbind fail at this check instead of touching
        // cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_search_content = null;
        target.recycler_view = null;
        target.mXRecyclerView = null;
        target.sideBar = null;
        target.drawer_layout = null;
        target.tv_current_brand = null;

        // Removing the listeners drops the references that tie these views back to the activity.
        view7f080322.setOnClickListener(null);
        view7f080322 = null;
        view7f08048b.setOnClickListener(null);
        view7f08048b = null;
    }
}
