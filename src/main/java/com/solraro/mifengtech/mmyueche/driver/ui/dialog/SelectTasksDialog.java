/*
 * Shows a list of task orders as tappable rows and lets the user pick one before confirming. The
 * constructor stores the list and the classes_sn of a preselected entry. initLoad then inflates
 * one row per task, marks the row whose classes_sn matches, and wires each row's tap to move the
 * checked icon. selectedTask and tempImageView are the shared state: they hold the chosen task and
 * the icon currently drawn as checked, so a tap leaves only one row checked. Confirm hands
 * selectedTask to the OnSelectTaskListener, while cancel and close only dismiss.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.core.utils.ScreenUtils;
import com.common.core.utils.ToastUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.model.tcubus.TaskOrderResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultDialog;

import java.util.List;

public class SelectTasksDialog extends DefaultDialog{


    /**
     * Tasks to render, one row each; a null or empty list leaves the container empty.
     */
    private List<TaskOrderResult> taskList;

    @BindView(R.id.ll_task_list)
    LinearLayout ll_task_list;

    /**
     * Icon of the row currently drawn as checked, kept so the next tap can reset it; null until a
     * row is preselected or tapped.
     */
    private ImageView tempImageView;
    /**
     * Task handed out on confirm; stays null until a row matches selectedClassesSn or is tapped.
     */
    private TaskOrderResult selectedTask;
    private OnSelectTaskListener mOnSelectTaskListener;
    /**
     * classes_sn of the task to show as already chosen; null or empty means no row is preselected.
     */
    private String selectedClassesSn;




    public interface OnSelectTaskListener{
        void onSelectTask(TaskOrderResult taskOrderResult);
    }

    /**
     * Leaves taskList null, so initLoad builds no rows.
     */
    public SelectTasksDialog(Context context) {
        super(context);
    }

    public SelectTasksDialog(Context context, List<TaskOrderResult> taskList,String selectedClassesSn) {
        super(context);
        this.taskList = taskList;
        this.selectedClassesSn=selectedClassesSn;
    }

    @Override
    public void initView() {
        setFullScreenWidth();
    }



    @Override
    protected void onUpdateWindowLayoutParams(WindowManager.LayoutParams params) {
        // Offsets the window by the full screen height, and resets full width here as well as in
        // initView so that later parameter updates keep it.
        params.y = ScreenUtils.getScreenHeight(getContext());
        setFullScreenWidth();
    }



    @Override
    protected void initLoad() {
        super.initLoad();
        setCanceledOnTouchOutside(true);
        // Clears old rows first, so calling initLoad again does not duplicate them.
        ll_task_list.removeAllViews();
        if(taskList!=null&&taskList.size()>0){
            // Every row shows the same title, taken from the login type, so it is read once
            // outside the loop.
            String loginTypeName = getLoginTypeName();
            for(int i=0;i<taskList.size();i++){
                TaskOrderResult taskOrderResult = taskList.get(i);
                LinearLayout layout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.include_selected_task_item,null);
                TextView tv_title = (TextView) layout.findViewById(R.id.tv_title);
                tv_title.setText(loginTypeName);
                TextView tv_send_datetime = (TextView) layout.findViewById(R.id.tv_send_datetime);
                // Date and time are joined only when present: an empty date with time 08:30 gives
                // " 08:30", then one more space and the status label follow. An unknown status
                // adds only the trailing space.
                String dateTime="";
                if(!TextUtils.isEmpty(taskOrderResult.classes_send_date)){
                    dateTime = taskOrderResult.classes_send_date;
                }
                if(!TextUtils.isEmpty(taskOrderResult.classes_send_time)){
                    dateTime=dateTime+" "+taskOrderResult.classes_send_time;
                }
                tv_send_datetime.setText(dateTime+" "+ getStatusName(taskOrderResult.status));
                TextView tv_start_area_name = (TextView) layout.findViewById(R.id.tv_start_area_name);
                tv_start_area_name.setText(taskOrderResult.start_area_name);
                TextView tv_end_area_name = (TextView) layout.findViewById(R.id.tv_end_area_name);
                tv_end_area_name.setText(taskOrderResult.end_area_name);
                ImageView iv_checked = (ImageView) layout.findViewById(R.id.iv_checked);
                // Preselection: a matching row starts checked and becomes selectedTask and
                // tempImageView without a tap; if several rows match, the last one holds both.
                if(!TextUtils.isEmpty(selectedClassesSn)&&taskOrderResult.classes_sn.equals(selectedClassesSn)){
                    iv_checked.setBackgroundResource(R.mipmap.icon_tcubus_checked);
                    selectedTask = taskOrderResult;
                    tempImageView = iv_checked;
                }else {
                    iv_checked.setBackgroundResource(R.mipmap.icon_tcubus_check);
                }
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Unchecks the previously checked row, if any, before checking this one,
                        // so one checked icon remains.
                        if(tempImageView!=null){
                            tempImageView.setBackgroundResource(R.mipmap.icon_tcubus_check);
                        }
                        iv_checked.setBackgroundResource(R.mipmap.icon_tcubus_checked);
                        tempImageView = iv_checked;
                        selectedTask=taskOrderResult;
                        // Copies the row title into the task object itself, so the listener
                        // receives the login type label with it.
                        selectedTask.name=tv_title.getText().toString();
                    }
                });
                ll_task_list.addView(layout);
            }
        }
    }

    /**
     * Maps a status code to its label as listed in the comment below; codes outside 0 to 3 give an
     * empty string.
     */
    private String getStatusName(int status) {
        String state="";
        //0 待发车 1已发车 2已完成 3已报班
        switch (status){
            case 0:
                state = "待发车";
                break;
            case 1:
                state = "已发车";
                break;
            case 2:
                state = "已完成";
                break;
            case 3:
                state = "已报班";
                break;
        }
        return state;
    }

    /**
     * Label for the current user's login type, read from the user manager; types outside 1 to 5
     * give an empty string.
     */
    private String getLoginTypeName() {
        String name ="";
        int loginType = MmApplication.getInstance().getUserManager().getLoginType();
        switch (loginType){
            case 1://专车
                name="专车";
                break;
            case 2://城际专车
                name="城际专车";
                break;
            case 3://通勤
                name="通勤";
                break;
            case 4://便民快巴
                name="便民快巴";
                break;
            case 5://包车
                name="包车";
                break;
        }
        return name;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_select_task;
    }

    @OnClick({R.id.iv_close, R.id.btn_cancel, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // Confirming with no selection shows a toast and keeps the dialog open. With a
                // selection, the dialog is dismissed only after a listener is notified; with no
                // listener set it stays open.
                if(selectedTask==null){
                    ToastUtils.show(getContext(),"请选择班次");
                    return;
                }else {
                    if(mOnSelectTaskListener!=null){
                        mOnSelectTaskListener.onSelectTask(selectedTask);
                        dismiss();
                    }

                }
                break;
            case R.id.btn_cancel:
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    @Override
    protected int getWindowAnimations() {
        int anim = R.style.Animation_DialogFragmentTranslate;
        return anim;
    }

    public void setmOnSelectTaskListener(OnSelectTaskListener onSelectTaskListener){
        this.mOnSelectTaskListener = onSelectTaskListener;

    }
}
