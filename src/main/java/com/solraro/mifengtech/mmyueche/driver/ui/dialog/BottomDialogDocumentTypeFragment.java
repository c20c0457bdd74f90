/*
 * Bottom-anchored dialog listing document types as tappable text rows, one per dictionary entry.
 * The row whose dict_key matches the current key is tinted, and a tap closes the dialog and
 * reports that entry through the callback. onStart stretches the window across the screen and pins
 * it to the bottom.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.common.utils.DisplayUtil;
import com.solraro.mifengtech.mmyueche.driver.model.response.CommonDictResult;

import java.util.List;

/**
 * 底部弹出的证件类型选择
 */
public class BottomDialogDocumentTypeFragment extends DialogFragment {

    /**
     * Key of the entry to highlight; null highlights nothing.
     */
    private String currentKey;
    private List<CommonDictResult> typeList;
    private BottomDialogDocumentTypeCallback mBottomDialogDocumentTypeCallback;

    public BottomDialogDocumentTypeFragment() {
    }

    /**
     * The values live only in fields, so a fragment rebuilt through the empty constructor has a
     * null typeList and shows no rows.
     */
    public BottomDialogDocumentTypeFragment(String currentKey, List<CommonDictResult> typeList) {
        this.currentKey = currentKey;
        this.typeList = typeList;
    }

    public void setmBottomDialogDocumentTypeCallback(BottomDialogDocumentTypeCallback mBottomDialogDocumentTypeCallback) {
        this.mBottomDialogDocumentTypeCallback = mBottomDialogDocumentTypeCallback;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 keeps the default dialog theme and only drops the title area.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_bottom_document_type, container, false);
        LinearLayout ll_type_list = view.findViewById(R.id.ll_type_list);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        if (typeList != null) {
            for (final CommonDictResult item : typeList) {
                TextView textView = new TextView(getContext());
                textView.setText(item.dict_name);
                textView.setTextSize(16);
                textView.setGravity(Gravity.CENTER);
                // dict_key is checked first so entries with no key are never highlighted, even
                // when currentKey is also null.
                boolean selected = item.dict_key != null && item.dict_key.equals(currentKey);
                textView.setTextColor(selected ? Color.parseColor("#2A7BF6") : Color.parseColor("#333333"));
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismisses first, then reports; with no callback set, a tap only closes
                        // the dialog.
                        dismiss();
                        if (mBottomDialogDocumentTypeCallback != null) {
                            mBottomDialogDocumentTypeCallback.selectedType(item);
                        }
                    }
                });
                // Each row spans the full width at a fixed 50dp height.
                ll_type_list.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        DisplayUtil.dip2px(getContext(), 50)));
            }
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart, once the dialog window exists: a transparent background and zero decor
        // padding let the layout reach the screen edges, and bottom gravity with match-parent
        // width turns it into a bottom sheet.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.BOTTOM;
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(wlp);
        }
    }

    public interface BottomDialogDocumentTypeCallback {
        void selectedType(CommonDictResult commonDictResult);
    }
}
