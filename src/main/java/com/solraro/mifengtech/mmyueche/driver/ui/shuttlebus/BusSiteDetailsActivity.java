/*
 * Shows the current stop of a shuttle task, for the task_id passed in the intent, along with the
 * button that moves the task on. After the task details load, it fills the stop name, boarding
 * count and send time from current_site_info and styles the button from next_site_info. A tap on
 * the button calls the start endpoint, asking for confirmation first while the task status is 0.
 * On success it opens the task details screen for the same task. The hardware back key is
 * swallowed, so it does not close this screen.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.shuttlebus;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;
import com.solraro.mifengtech.mmyueche.driver.http.task.BusServiceTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.ClassesParam;
import com.solraro.mifengtech.mmyueche.driver.model.response.SiteResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.TaskDetailResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.dialog.MessageConfirmCancelDialogIc;

/**
 * 站点详情页
 * */
public class BusSiteDetailsActivity extends DefaultActivity {
    @BindView(R.id.tv_site_name)
    TextView tv_site_name;
    @BindView(R.id.tv_total_num)
    TextView tv_total_num;
    @BindView(R.id.tv_send_time)
    TextView tv_send_time;
    @BindView(R.id.btn_startSite)
    TextView btn_startSite;

    private String task_id;
    /**
     * Null until the first task-info response arrives. OnClick reads its status, so a tap before
     * then starts the request without the confirmation dialog.
     */
    TaskDetailResult taskDetailResult;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bus_sitedetails;
    }

    @Override
    public void initLoad() {
        showNavTitleDefault("站点详情");
        task_id = getIntent().getStringExtra("task_id");
        // Without a task id there is nothing to load, so the screen closes immediately.
        if(task_id == null || "".equals(task_id)){
            this.finish();
            return;
        }
        httpGetTaskInfo();
    }

    @OnClick(R.id.btn_startSite)
    public void OnClick(View view){
        if(view.getId() == R.id.btn_startSite) {
            //开始发车
            final ClassesParam params = new ClassesParam();
            params.task_id = task_id;
            // Status 0 is the only case that asks first, and the request then runs only after the
            // user confirms; other statuses call the request directly.
            if(taskDetailResult != null && taskDetailResult.status == 0) {
                MessageConfirmCancelDialogIc dialog = new MessageConfirmCancelDialogIc(this);
                dialog.setMessage("是否要开始出发接人？");
                dialog.setAction(new MessageConfirmCancelDialogIc.MessageConfirmDialogIcAction() {
                    @Override
                    public void btnConfirm() {
                        httpDriverStartClasses(params);

                    }
                });
                dialog.show();
            }
            else{
                httpDriverStartClasses(params);
            }
        }
    }
    /**
     *  获取任务明细
     */
    public void httpGetTaskInfo(){
        ClassesParam params = new ClassesParam();
        params.task_id = task_id;

        BusServiceTask task = new BusServiceTask(this);
        task.getTaskInfo(params, new SimpleDefaultCallBack<BaseResponse<TaskDetailResult>>() {
            @Override
            public void onSuccessBack(BaseResponse<TaskDetailResult> response, int requestCode) {
                // Each missing piece ends the update early. Without current_site_info no field is
                // filled; without next_site_info the stop fields are filled but the button stays
                // as the layout defines it.
                if(response == null || response.getResult() == null){
                    return;
                }

                taskDetailResult = response.getResult();
                if(taskDetailResult == null){
                    return;
                }
                SiteResult current_site = taskDetailResult.current_site_info;
                if(current_site == null){
                    return;
                }
                tv_site_name.setText(current_site.site_name);
                // Concatenating with an empty string turns the count into text before it reaches
                // setText.
                tv_total_num.setText("" + current_site.get_on_num);
                tv_send_time.setText(current_site.send_time);

                SiteResult next_site = taskDetailResult.next_site_info;
                if(next_site == null){
                    return;
                }

                // site_type is boxed, so null is checked first; null, or any value other than 1,
                // gets the arrive background.
                if(next_site.site_type != null && next_site.site_type == 1){
                    //始发站
                    btn_startSite.setBackgroundResource(R.drawable.selector_startof_btn_bg);
                }else{
                    btn_startSite.setBackgroundResource(R.drawable.selector_arrive_btn_bg);
                }
                btn_startSite.setText(next_site.btn_view_text);
                // The button is made visible only here, after its text and background are set from
                // the next stop.
                btn_startSite.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinish(int requestCode) {
                super.onFinish(requestCode);
            }
        });
    }

    //开始发车
    private void httpDriverStartClasses(ClassesParam params){
        BusServiceTask serviceTask = new BusServiceTask(this);
        serviceTask.driverStartClasses(params, new ProgressResponseCallback<BaseResponse<TaskDetailResult>>() {
            @Override
            public void onSuccess(BaseResponse<TaskDetailResult> response, int requestCode) {
                //开始发车后进入任务详情页
                Intent intent = new Intent(BusSiteDetailsActivity.this,BusTaskDetailsActivity.class);
                // Passes the same task id on to the details screen.
                intent.putExtra("task_id",task_id);
                startActivityWithAnim(intent, true);

            }
            @Override
            public void onError(ResponseException exception, int requestCode) {
                super.onError(exception, requestCode);
            }
        });
    }

    //禁用手机键盘返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes KEYCODE_BACK, so the system does not handle it; every other key
        // goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else
            return super.onKeyDown(keyCode, event);

    }
}
