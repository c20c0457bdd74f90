/*
 * Connects MessageCenterActivity's ll_NotData field to its view after the parent binding has set
 * the inherited fields, and clears the field again on unbind.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.messagecenter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.ui.base.SimpleListActivity_ViewBinding;

public class MessageCenterActivity_ViewBinding extends SimpleListActivity_ViewBinding {
    private MessageCenterActivity target;

    public MessageCenterActivity_ViewBinding(MessageCenterActivity target) {
        // With no view given, lookups start from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public MessageCenterActivity_ViewBinding(MessageCenterActivity target, View source) {
        super(target, source);

        this.target = target;

        // Looks up the view by id and casts it to LinearLayout; the quoted field name is used in
        // the error raised when the view is missing.
        target.ll_NotData = Utils.findRequiredViewAsType(source, R.id.ll_NotData, "field 'll_NotData'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MessageCenterActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_NotData = null;

        // Runs after this class's own field is cleared, so the parent releases its fields last.
        super.unbind();
    }
}
