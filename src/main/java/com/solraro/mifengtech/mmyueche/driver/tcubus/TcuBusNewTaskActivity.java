/*
 * Lets a driver publish a fixed-route task by picking, in order, a vehicle, one of its lines, a
 * direction of that line and a departure time, then confirming. On load it fetches the driver's
 * vehicles, with their nested lines and directions, into mList. It then preselects either the last
 * published combination stored in GlobalData or the first entry at each level. Each pick opens a
 * fresh OneWheelSelectDialog and clears every level below it, and choosing a direction requests
 * the departure times that fill classesTimeList. The four selection fields are shared state read
 * by the submit handler, which sends only their ids and, on success, stores those ids as the new
 * history before closing.
 */
package com.solraro.mifengtech.mmyueche.driver.tcubus;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.common.utils.GlobalData;
import com.solraro.mifengtech.mmyueche.driver.http.callback.SimpleCallback;
import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;
import com.solraro.mifengtech.mmyueche.driver.http.task.TcuBusServiceTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.response.AddTaskLinesResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.dialog.MessageConfirmCancelDialogIc;
import com.solraro.mifengtech.mmyueche.driver.ui.dialog.OneWheelSelectDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 固定车主任务发布
 */

public class TcuBusNewTaskActivity extends DefaultActivity {

    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_plate_num)
    TextView tv_plate_num;
    @BindView(R.id.tv_lines)
    TextView tv_lines;
    @BindView(R.id.tv_lineSubs)
    TextView tv_lineSubs;
    /**
     * Only one picker is referenced at a time; each click hides and drops the previous one before
     * building a new one.
     */
    OneWheelSelectDialog oneWheelSelectDialog;
    /**
     * The current picks, all of type AddTaskLinesResult: 01 vehicle, 02 line, 03 direction, 04
     * departure. A null field means that level is still unchosen, and the submit handler requires
     * all four.
     */
    private AddTaskLinesResult mAddTaskLinesResult01;
    private AddTaskLinesResult mAddTaskLinesResult02;
    private AddTaskLinesResult mAddTaskLinesResult03;
    private AddTaskLinesResult mAddTaskLinesResult04;
    /**
     * Departure times for the selected direction, filled only by httpdriverAddTaskClasses and
     * cleared whenever the vehicle, line or direction is picked again.
     */
    private List<AddTaskLinesResult> classesTimeList = new ArrayList<>();
    /**
     * Vehicles from driverAddTaskLines, each carrying its lines, and each line its directions in
     * lineSubs; the same type is reused at every level.
     */
    private List<AddTaskLinesResult> mList = new ArrayList<>();

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        showNavTitleDefault("新增任务");
    }

    @Override
    public void initLoad() {
        // Only starts the vehicle fetch; preselection happens later in its success callback.
        httpDriverAddTaskLines();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_intercitycar_new_task;
    }

    /**
     * 页面点击事件回调
     */
    @OnClick({R.id.ll_platenumber_layout, R.id.btn_new_task, R.id.ll_line_layout, R.id.ll_direction_layout, R.id.ll_time_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_platenumber_layout:
                // Nothing can be picked until the vehicle list has loaded.
                if (mList == null || mList.size() == 0) {
                    return;
                }
                if (oneWheelSelectDialog != null) {
                    oneWheelSelectDialog.hide();
                    oneWheelSelectDialog = null;
                }
                oneWheelSelectDialog = new OneWheelSelectDialog(this);
                oneWheelSelectDialog.setCommonCitySelectResults(mList, 1);
                oneWheelSelectDialog.setmOnCitySelectListener(new OneWheelSelectDialog.SelectListener() {
                    @Override
                    public void Select(AddTaskLinesResult addTaskLinesResult) {
                        // A new vehicle invalidates line, direction and time, so all lower picks
                        // and their labels are reset here.
                        mAddTaskLinesResult01 = addTaskLinesResult;
                        tv_plate_num.setText(addTaskLinesResult.plate_num);
                        tv_time.setText("");
                        mAddTaskLinesResult02 = null;
                        mAddTaskLinesResult03 = null;
                        mAddTaskLinesResult04 = null;
                        classesTimeList.clear();
                        tv_lines.setText("");
                        tv_lineSubs.setText("");
                    }
                });
                oneWheelSelectDialog.show();
                break;
            case R.id.btn_new_task:
                // The checks run top-down, so the toast names the highest level that is still
                // missing.
                if (mAddTaskLinesResult01 == null) {
                    showToast("请选择车牌号");
                    return;
                }
                if (mAddTaskLinesResult02 == null) {
                    showToast("请选择线路");
                    return;
                }
                if (mAddTaskLinesResult03 == null) {
                    showToast("请选择方向");
                    return;
                }
                if (mAddTaskLinesResult04 == null) {
                    showToast("请选择班次时间");
                    return;
                }
                // Submission waits for confirmation; the request is sent only from btnConfirm.
                MessageConfirmCancelDialogIc dialog = new MessageConfirmCancelDialogIc(this);
                dialog.setMessage("确认是否新增线路班次 任务并开启售票？");
                dialog.setAction(new MessageConfirmCancelDialogIc.MessageConfirmDialogIcAction() {
                    @Override
                    public void btnConfirm() {
                        // A fresh request object carries only the ids, and the driver id comes
                        // from the logged-in user rather than from any selection.
                        AddTaskLinesResult linesResult = new AddTaskLinesResult();
                        linesResult.driver_id = MmApplication.getInstance().getUserManager().getDriverId();
                        linesResult.vehicle_id = mAddTaskLinesResult01.vehicle_id;
                        linesResult.line_id = mAddTaskLinesResult02.line_id;
                        linesResult.line_sub_id = mAddTaskLinesResult03.line_sub_id;
                        linesResult.classes_id = mAddTaskLinesResult04.classes_id;
                        httpDriverAddTask(linesResult);
                    }
                });
                dialog.show();
                break;
            case R.id.ll_line_layout:
                // Lines come from the chosen vehicle, so the tap does nothing until a vehicle with
                // at least one line is picked.
                if (mAddTaskLinesResult01 == null || mAddTaskLinesResult01.lines == null || mAddTaskLinesResult01.lines.size()==0) {
                    return;
                }
                if (oneWheelSelectDialog != null) {
                    oneWheelSelectDialog.hide();
                    oneWheelSelectDialog = null;
                }
                oneWheelSelectDialog = new OneWheelSelectDialog(this);
                // The number passed with the list is the level of the picker: 1 for vehicles, 2
                // for lines, 3 for directions, 4 for departures.
                oneWheelSelectDialog.setCommonCitySelectResults(mAddTaskLinesResult01.lines, 2);
                oneWheelSelectDialog.setmOnCitySelectListener(new OneWheelSelectDialog.SelectListener() {
                    @Override
                    public void Select(AddTaskLinesResult addTaskLinesResult) {
                        mAddTaskLinesResult02 = addTaskLinesResult;
                        tv_lines.setText(addTaskLinesResult.line_name);
                        tv_lineSubs.setText("");
                        mAddTaskLinesResult03 = null;
                        mAddTaskLinesResult04 = null;
                        classesTimeList.clear();
                        tv_time.setText("");
                    }
                });
                oneWheelSelectDialog.show();
                break;
            case R.id.ll_direction_layout:
                // Directions come from the chosen line; with no line or no directions no picker
                // opens.
                if (mAddTaskLinesResult02 == null || mAddTaskLinesResult02.lineSubs == null || mAddTaskLinesResult02.lineSubs.size()==0) {
                    return;
                }
                if (oneWheelSelectDialog != null) {
                    oneWheelSelectDialog.hide();
                    oneWheelSelectDialog = null;
                }
                oneWheelSelectDialog = new OneWheelSelectDialog(this);
                oneWheelSelectDialog.setCommonCitySelectResults(mAddTaskLinesResult02.lineSubs, 3);
                oneWheelSelectDialog.setmOnCitySelectListener(new OneWheelSelectDialog.SelectListener() {
                    @Override
                    public void Select(AddTaskLinesResult addTaskLinesResult) {
                        tv_lineSubs.setText(addTaskLinesResult.line_sub_name);
                        mAddTaskLinesResult03 = addTaskLinesResult;
                        mAddTaskLinesResult04 = null;
                        classesTimeList.clear();
                        tv_time.setText("");
                        // Departure times for the new line and direction arrive asynchronously, so
                        // opening the time picker right away may still find classesTimeList empty.
                        if (mAddTaskLinesResult02 != null && mAddTaskLinesResult03 != null) {
                            AddTaskLinesResult linesResult = new AddTaskLinesResult();
                            linesResult.driver_id = MmApplication.getInstance().getUserManager().getDriverId();
                            linesResult.line_id = mAddTaskLinesResult02.line_id;
                            linesResult.line_sub_id = mAddTaskLinesResult03.line_sub_id;
                            httpdriverAddTaskClasses(linesResult);
                        }
                    }
                });
                oneWheelSelectDialog.show();
                break;
            case R.id.ll_time_layout:
                // The list is also empty while the times request is in flight, or after it
                // returned nothing.
                if (classesTimeList == null || classesTimeList.size()==0) {
                    showToast("当前线路暂无班次");
                    return;
                }
                if (oneWheelSelectDialog != null) {
                    oneWheelSelectDialog.hide();
                    oneWheelSelectDialog = null;
                }
                oneWheelSelectDialog = new OneWheelSelectDialog(this);
                oneWheelSelectDialog.setCommonCitySelectResults(classesTimeList, 4);
                oneWheelSelectDialog.setmOnCitySelectListener(new OneWheelSelectDialog.SelectListener() {
                    @Override
                    public void Select(AddTaskLinesResult addTaskLinesResult) {
                        // Picking a time resets no other level.
                        tv_time.setText(addTaskLinesResult.send_time);
                        mAddTaskLinesResult04 = addTaskLinesResult;
                    }
                });
                oneWheelSelectDialog.show();
                break;
        }
    }

    /**
     * 固定线任务发布获取车辆信息
     */
    private void httpDriverAddTaskLines() {
        // Appends to mList; httpDriverAddTaskLines is called only from initLoad.
        new TcuBusServiceTask(this).driverAddTaskLines(new SimpleCallback<BaseResponse<AddTaskLinesResult>>() {
            @Override
            public void onSuccess(BaseResponse<AddTaskLinesResult> result, int requestCode) {
                mList.addAll(result.result);
                initLineData();
            }

            @Override
            public void onStart(int requestCode) {
                showProgressDialog();
            }

            @Override
            public void onFinish(int requestCode) {
                dismissProgressDialog();
            }

            @Override
            public void onError(ResponseException e, int requestCode) {

            }
        });
    }

    /**
     * 对固定线班次 任务并发布
     */
    private void httpDriverAddTask(final AddTaskLinesResult addTaskLinesResult) {
        new TcuBusServiceTask(this).driverAddTask(addTaskLinesResult, new SimpleCallback<BaseResponse<AddTaskLinesResult>>() {
            @Override
            public void onSuccess(BaseResponse<AddTaskLinesResult> result, int requestCode) {
                //保存发布的任务：司机Id、车辆Id、线路Id、方向Id
                GlobalData.getInstance().saveHistoryTaskIdsTcuBus(addTaskLinesResult.driver_id + "," + addTaskLinesResult.vehicle_id + "," + addTaskLinesResult.line_id + "," + addTaskLinesResult.line_sub_id);
                // The screen closes only after the server accepted the task; on error the server
                // message is shown and all selections stay for another try.
                finishActivity();
            }

            @Override
            public void onStart(int requestCode) {
                showProgressDialog();
            }

            @Override
            public void onFinish(int requestCode) {
                dismissProgressDialog();
            }

            @Override
            public void onError(ResponseException e, int requestCode) {
                showToast(e.getResult_msg());
            }
        });

    }

    /**
     * 获取班次时间
     */
    private void httpdriverAddTaskClasses(AddTaskLinesResult linesResult) {
        // Captures the direction this request is for. The check in onSuccess compares by
        // reference, so the response is used only while mAddTaskLinesResult03 still holds this
        // exact object.
        final AddTaskLinesResult requestedLineSub = mAddTaskLinesResult03;
        new TcuBusServiceTask(this).driverAddTaskClasses(linesResult, new SimpleCallback<BaseResponse<AddTaskLinesResult>>() {

            @Override
            public void onSuccess(BaseResponse<AddTaskLinesResult> result, int requestCode) {
                // Times for a direction that is no longer selected are ignored.
                if (requestedLineSub != mAddTaskLinesResult03) {
                    return;
                }
                // A missing result shows a toast but leaves classesTimeList as it was.
                if (result == null || result.result == null) {
                    showToast("当前所选线路没有班次");
                    return;
                }
                classesTimeList.clear();
                classesTimeList.addAll(result.result);
                //如果只有一个班次，则把当前班次直接显示到时间列表里
                if (classesTimeList != null && classesTimeList.size() == 1) {
                    tv_time.setText(classesTimeList.get(0).send_time);
                    // With exactly one departure the pick is made automatically, so submit can
                    // succeed without opening the time picker; with several, the user must choose.
                    mAddTaskLinesResult04 = classesTimeList.get(0);
                }

            }

            @Override
            public void onError(ResponseException e, int requestCode) {
                showToast(e.getResult_msg());
            }

        });

    }

    /**
     * 填充数据，获取历史记录
     */
    private void initLineData() {
        // Runs after the vehicle list arrives; with no vehicles nothing is preselected.
        if (mList == null || mList.size() == 0) {
            return;
        }
        String history = GlobalData.getInstance().getHistoryTaskIdsTcuBus();
        if (history == null || "".equals(history)) {
            initLineInfo();
        } else {
            String[] historyIds = history.split(",");
            if (historyIds != null && historyIds.length != 0) {
                //判断当前司机Id，与本地缓存的司机Id是否一致
                if (MmApplication.getInstance().getUserManager().getDriverId().equals(historyIds[0])) {
                    //只判断ID是否匹配
                    //车辆id
                    String vehicleId = historyIds[1];
                    // A stored vehicle that is no longer in mList falls back to the full default
                    // selection.
                    AddTaskLinesResult addTaskLinesResult = getVehicleInfo(vehicleId);
                    if (addTaskLinesResult == null) {
                        initLineInfo();
                        return;
                    }else{
                        mAddTaskLinesResult01 = addTaskLinesResult;
                        tv_plate_num.setText(addTaskLinesResult.plate_num);
                    }
                    //线路id
                    String lineId = historyIds[2];
                    // From here on a missing line or direction stops the restore without falling
                    // back. The levels already restored are kept, and the rest stay empty for the
                    // user to pick.
                    if (mAddTaskLinesResult01.lines != null&& mAddTaskLinesResult01.lines.size()>0) {
                        addTaskLinesResult = getLineInfo(mAddTaskLinesResult01.lines, lineId);
                        if (addTaskLinesResult==null) {
                            return;
                        }else{
                            mAddTaskLinesResult02 = addTaskLinesResult;
                            tv_lines.setText(addTaskLinesResult.line_name);
                        }
                    }else{
                        return;
                    }
                    //线路子id
                    String lineSubId = historyIds[3];
                    if (mAddTaskLinesResult02.lineSubs != null&& mAddTaskLinesResult02.lineSubs.size()>0) {
                        addTaskLinesResult = getLineSubInfo(mAddTaskLinesResult02.lineSubs, lineSubId);
                        if (addTaskLinesResult==null) {
                            return;
                        }else{
                            mAddTaskLinesResult03 = addTaskLinesResult;
                            tv_lineSubs.setText(addTaskLinesResult.line_sub_name);
                        }
                    }else{
                        return;
                    }
                    // All three levels were restored, so departure times are requested just as
                    // after a manual direction pick.
                    AddTaskLinesResult linesResult = new AddTaskLinesResult();
                    linesResult.driver_id = MmApplication.getInstance().getUserManager().getDriverId();
                    linesResult.line_id = mAddTaskLinesResult02.line_id;
                    linesResult.line_sub_id = mAddTaskLinesResult03.line_sub_id;
                    httpdriverAddTaskClasses(linesResult);
                } else {
                    // History saved for a different driver is ignored in favour of the defaults.
                    initLineInfo();
                }
            } else {
                initLineInfo();
            }
        }


    }

    /**
     * 根据车辆id获取车辆信息
     */
    private AddTaskLinesResult getVehicleInfo(String vehicleId) {
        // Linear scan that returns the first vehicle whose vehicle_id equals the given id, or null
        // when none match or the list is empty.
        if (mList != null && mList.size() != 0) {
            for (AddTaskLinesResult addTaskLinesResult : mList) {
                if (addTaskLinesResult.vehicle_id.equals(vehicleId)) {
                    return addTaskLinesResult;
                }
            }
        }
        return null;
    }

    /**
     * 根据线路id获取线路信息
     */
    private AddTaskLinesResult getLineInfo(List<AddTaskLinesResult> addTaskLinesResults, String lineId) {
        // The same first-match scan over the given lines, keyed by line_id.
        if (addTaskLinesResults != null && addTaskLinesResults.size() != 0) {
            for (AddTaskLinesResult addTaskLinesResult : addTaskLinesResults) {
                if (addTaskLinesResult.line_id.equals(lineId)) {
                    return addTaskLinesResult;
                }
            }
        }
        return null;
    }

    /**
     * 根据线路子id获取线路信息
     */
    private AddTaskLinesResult getLineSubInfo(List<AddTaskLinesResult> addTaskLinesResults, String lineSubId) {
        // The same first-match scan over the given directions, keyed by line_sub_id.
        if (addTaskLinesResults != null && addTaskLinesResults.size() != 0) {
            for (AddTaskLinesResult addTaskLinesResult : addTaskLinesResults) {
                if (addTaskLinesResult.line_sub_id.equals(lineSubId)) {
                    return addTaskLinesResult;
                }
            }
        }
        return null;
    }

    /**
     * 获取默认线路
     */
    private void initLineInfo() {
        //默认取第一个
        mAddTaskLinesResult01 = mList.get(0);
        // mList is non-empty here because initLineData, the only caller, returns early on an empty
        // list. The first line of this vehicle and that line's first direction are then taken when
        // present.
        tv_plate_num.setText(mAddTaskLinesResult01.plate_num);
        if (mAddTaskLinesResult01.lines != null&& mAddTaskLinesResult01.lines.size()>0) {
            mAddTaskLinesResult02 = mAddTaskLinesResult01.lines.get(0);
            tv_lines.setText(mAddTaskLinesResult02.line_name);
            if (mAddTaskLinesResult02.lineSubs != null&& mAddTaskLinesResult02.lineSubs.size()>0) {
                mAddTaskLinesResult03 = mAddTaskLinesResult02.lineSubs.get(0);
                if (mAddTaskLinesResult03 != null) {
                    tv_lineSubs.setText(mAddTaskLinesResult03.line_sub_name);
                }
            }
        }
        // Times are requested only when both a line and a direction were defaulted; otherwise the
        // time label stays empty.
        if (mAddTaskLinesResult02 != null && mAddTaskLinesResult03 != null) {
            AddTaskLinesResult linesResult = new AddTaskLinesResult();
            linesResult.driver_id = MmApplication.getInstance().getUserManager().getDriverId();
            linesResult.line_id = mAddTaskLinesResult02.line_id;
            linesResult.line_sub_id = mAddTaskLinesResult03.line_sub_id;
            httpdriverAddTaskClasses(linesResult);
        }
    }
}
