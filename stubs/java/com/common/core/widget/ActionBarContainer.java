// Replaces the maker's helper library com.common.core (not served): an empty container view (only used as a field type).
package com.common.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ActionBarContainer extends View {

    public ActionBarContainer(Context context) {
        super(context);
    }

    public ActionBarContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
