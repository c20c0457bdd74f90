/*
 * Lets the user pick one option from a radio group and, on confirm, maps the checked button's id
 * to a package-name string that it passes to the OnItemSelectListener. initView checks the group's
 * first child, so one option is already selected when the dialog opens. Both buttons dismiss the
 * dialog, and only confirm calls the listener. The listener is called without a null check, so it
 * must be set before confirm can be clicked.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.common.callback.OnItemSelectListener;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultDialog;

public class NavigationSelectDialog extends DefaultDialog {

   @BindView(R.id.rg_map_select)
   RadioGroup rg_map_select;
   @BindView(R.id.rb_lbs)
   RadioButton rb_lbs;
   @BindView(R.id.rb_baidu)
   RadioButton rb_baidu;
   @BindView(R.id.rb_tencent)
   RadioButton rb_tencent;


   /**
    * Receives the string from getMapType, which is null if no button is checked.
    */
   private OnItemSelectListener<String> mOnItemSelectListener;

   public void setOnItemSelectListener(
           OnItemSelectListener<String> onItemSelectListener) {
      this.mOnItemSelectListener = onItemSelectListener;
   }

   public NavigationSelectDialog(Context context) {
      super(context);
   }

   @Override
   protected void initView() {
      super.initView();
      // The size check and the instanceof test mean nothing is preselected when the group is empty
      // or when its first child is not a RadioButton.
      if (rg_map_select.getChildCount() > 0) {
         View view = rg_map_select.getChildAt(0);

         if (view instanceof RadioButton) {
            ((RadioButton) view).setChecked(true);
         }
      }

   }

   @Override
   protected int getLayoutId() {
      return R.layout.dialog_navigation_select;
   }

   /**
    * getCheckedRadioButtonId returns -1 when nothing is checked; no case matches it, so the method
    * returns null.
    */
   private String getMapType() {
      switch (rg_map_select.getCheckedRadioButtonId()) {
         case R.id.rb_lbs:
            return "com.autonavi.minimap";
         case R.id.rb_baidu:
            return "com.baidu.BaiduMap";
         case R.id.rb_tencent:
            return "com.tencent.map";
      }


      return null;
   }

   private RadioButton getRadioButton(String name, int id) {
      RadioButton radioButton = new RadioButton(getContext());
      radioButton.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.WRAP_CONTENT));
      radioButton.setText(name);
      radioButton.setId(id);
      return radioButton;
   }

   @OnClick({R.id.btn_confirm, R.id.btn_cancel})
   public void onClick(View v) {
      // Dismissing first does not affect getMapType, which reads the group's checked id
      // afterwards.
      dismiss();
      switch (v.getId()) {
         case R.id.btn_confirm:
            mOnItemSelectListener.onItemSelect(getMapType());
            break;
      }
   }
}
