/*
 * Lets a driver create an intercity task by picking, in a chain, a vehicle, one of that vehicle's
 * lines, a direction (line sub) of that line, and a departure time for that direction, then
 * submitting their IDs. On load it fetches the vehicles into mList and preselects either the
 * vehicle, line and direction saved from the last successful submit or the first entry at each
 * level, then requests the departure times for that direction. Each pick in onClick clears the
 * selections below it, so the chosen fields form a prefix of the chain. A successful submit saves
 * a comma-joined ID string in GlobalData, which initLineData reads back on the next visit.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.intercitycar;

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
import com.solraro.mifengtech.mmyueche.driver.http.task.DriverServiceTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.response.AddTaskLinesResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.dialog.MessageConfirmCancelDialogIc;
import com.solraro.mifengtech.mmyueche.driver.ui.dialog.OneWheelSelectDialog;

import java.util.ArrayList;
import java.util.List;

public class NewTaskActivity extends DefaultActivity {

    /**
     * Departure times for the selected direction; only httpdriverAddTaskClasses fills it, and it
     * is cleared whenever the vehicle, line or direction changes, so the time picker shows a toast
     * instead of opening while it is empty.
     */
    private List<AddTaskLinesResult> classesTimeList = new ArrayList<>();    //班次时间集合
    /**
     * The four selections are nested: 02 is taken from 01.lines, 03 from 02.lineSubs, 04 from
     * classesTimeList; null means that level is not chosen yet.
     */
    private AddTaskLinesResult mAddTaskLinesResult01; //存放当前选中车牌号信息
    private AddTaskLinesResult mAddTaskLinesResult02; //存放当前选中路线信息
    private AddTaskLinesResult mAddTaskLinesResult03;//存放当前选中方向信息
    private AddTaskLinesResult mAddTaskLinesResult04;//存放当前选中时间信息
    /**
     * Vehicles returned by driverAddTaskLines, each carrying its own lines list; the root of the
     * chain and the list searched when restoring the saved vehicle.
     */
    private List<AddTaskLinesResult> mList = new ArrayList<>();
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_plate_num)
    TextView tv_plate_num;
    @BindView(R.id.tv_lines)
    TextView tv_lines;
    @BindView(R.id.tv_lineSubs)
    TextView tv_lineSubs;

    /**
     * The one picker in use; every branch of onClick hides and drops any earlier dialog before
     * building a new one.
     */
    OneWheelSelectDialog oneWheelSelectDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_intercitycar_new_task;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        showNavTitleDefault("新增任务");
    }

    @Override
    public void initLoad() {
        // Picking only becomes possible once this request fills mList; until then the plate-number
        // area does nothing when tapped.
        httpDriverAddTaskLines();
    }

    /**
     * Each picker opens over the list held by the selection one level up and does nothing while
     * that list is missing or empty; the button submits.
     */
    @OnClick({R.id.ll_time_layout, R.id.btn_new_task, R.id.ll_direction_layout, R.id.ll_line_layout, R.id.ll_platenumber_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_time_layout:
                //时间
                if (classesTimeList == null || classesTimeList.size() == 0) {
                    showToast("当前线路暂无班次");
                    return;
                }
                // Hiding the old dialog first keeps a picker opened for another level from staying
                // on screen beside the new one.
                if (oneWheelSelectDialog != null) {
                    oneWheelSelectDialog.hide();
                    oneWheelSelectDialog = null;
                }
                oneWheelSelectDialog = new OneWheelSelectDialog(this);
                oneWheelSelectDialog.setCommonCitySelectResults(classesTimeList, 4);
                oneWheelSelectDialog.setmOnCitySelectListener(new OneWheelSelectDialog.SelectListener() {
                    @Override
                    public void Select(AddTaskLinesResult info) {
                        //选择班次时间后回调
                        tv_time.setText(info.send_time);
                        // Time is the last level, so nothing else needs resetting here.
                        mAddTaskLinesResult04 = info;
                    }
                });
                oneWheelSelectDialog.show();
                break;
            // Checks run top-down, so with both direction and time missing the toast asks for the
            // direction first; the request is only built after the user confirms in the dialog.
            case R.id.btn_new_task:
                //新增任务需要传入四项数据：1.车辆ID 2. 线路ID 3.线路班次ID  4.班次时间
                if (null == mAddTaskLinesResult01) {
                    showToast("请选择车牌号");
                    return;
                }
                if (null == mAddTaskLinesResult02) {
                    showToast("请选择线路");
                    return;
                }
                if (null == mAddTaskLinesResult03) {
                    showToast("请选择方向");
                    return;
                }
                if (null == mAddTaskLinesResult04) {
                    showToast("请选择班次时间");
                    return;
                }
                MessageConfirmCancelDialogIc dialog = new MessageConfirmCancelDialogIc(this);
                dialog.setMessage("确认是否新增线路班次 任务并开启售票？");
                dialog.setAction(new MessageConfirmCancelDialogIc.MessageConfirmDialogIcAction() {
                    @Override
                    public void btnConfirm() {
                        // A fresh object carries just the IDs the server needs rather than sending
                        // any selection object, and the driver ID is read at the moment of
                        // confirming.
                        AddTaskLinesResult vo = new AddTaskLinesResult();
                        vo.driver_id = MmApplication.getInstance().getUserManager().getDriverId();
                        vo.vehicle_id = mAddTaskLinesResult01.vehicle_id;
                        vo.line_id = mAddTaskLinesResult02.line_id;
                        vo.line_sub_id = mAddTaskLinesResult03.line_sub_id;
                        vo.classes_id = mAddTaskLinesResult04.classes_id;
                        httpDriverAddTask(vo);
                    }
                });
                dialog.show();
                break;
            case R.id.ll_direction_layout:
                //方向
                if (mAddTaskLinesResult02 == null || mAddTaskLinesResult02.lineSubs == null || mAddTaskLinesResult02.lineSubs.size() == 0) {
                    // Tapping is ignored silently until a line with at least one direction is
                    // selected.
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
                    public void Select(AddTaskLinesResult info) {
                        //选择方向后回调
                        tv_lineSubs.setText(info.line_sub_name);
                        mAddTaskLinesResult03 = info;
                        // The old time is invalidated before new times are requested, so a time
                        // from the previous direction cannot be submitted.
                        mAddTaskLinesResult04 = null;
                        classesTimeList.clear();
                        tv_time.setText("");

                        if (null != mAddTaskLinesResult02 && null != mAddTaskLinesResult03) {
                            AddTaskLinesResult addLine = new AddTaskLinesResult();
                            addLine.driver_id = MmApplication.getInstance().getUserManager().getDriverId();
                            addLine.line_id = mAddTaskLinesResult02.line_id;
                            addLine.line_sub_id = mAddTaskLinesResult03.line_sub_id;
                            httpdriverAddTaskClasses(addLine);
                        }
                    }
                });
                oneWheelSelectDialog.show();
                break;
            case R.id.ll_line_layout:
                //线路
                if (mAddTaskLinesResult01 == null || mAddTaskLinesResult01.lines == null || mAddTaskLinesResult01.lines.size() == 0) {
                    // Unlike the time picker there is no toast; the tap is ignored without a
                    // vehicle that has lines.
                    return;
                }
                if (oneWheelSelectDialog != null) {
                    oneWheelSelectDialog.hide();
                    oneWheelSelectDialog = null;
                }
                oneWheelSelectDialog = new OneWheelSelectDialog(this);
                oneWheelSelectDialog.setCommonCitySelectResults(mAddTaskLinesResult01.lines, 2);
                oneWheelSelectDialog.setmOnCitySelectListener(new OneWheelSelectDialog.SelectListener() {
                    @Override
                    public void Select(AddTaskLinesResult info) {
                        //选择线路后回调
                        mAddTaskLinesResult02 = info;
                        tv_lines.setText(mAddTaskLinesResult02.line_name);
                        // Changing the line empties direction and time; no times are fetched until
                        // a direction is picked.
                        tv_lineSubs.setText("");
                        mAddTaskLinesResult03 = null;
                        mAddTaskLinesResult04 = null;
                        classesTimeList.clear();
                        tv_time.setText("");
                    }
                });
                oneWheelSelectDialog.show();
                break;
            case R.id.ll_platenumber_layout:
                //车牌号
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
                    public void Select(AddTaskLinesResult info) {
                        //选择车牌号后回调
                        mAddTaskLinesResult01 = info;
                        tv_plate_num.setText(mAddTaskLinesResult01.plate_num);

                        // A new vehicle resets everything below it, because lines, directions and
                        // times all belong to the previous vehicle.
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
        }
    }

    /**
     * 新增任务--获取线路信息
     */
    private void httpDriverAddTaskLines() {
        // Runs once from initLoad; the response is appended to mList and then used to preselect.
        // onError does nothing, so on failure mList stays as it was and the pickers stay inert.
        new DriverServiceTask(this).driverAddTaskLines(new SimpleCallback<BaseResponse<AddTaskLinesResult>>() {
            @Override
            public void onSuccess(BaseResponse<AddTaskLinesResult> response, int requestId) {
                mList.addAll(response.result);
                initLineData();
            }

            @Override
            public void onStart(int requestId) {
                showProgressDialog();
            }

            @Override
            public void onError(ResponseException exception, int requestId) {
            }

            @Override
            public void onFinish(int requestId) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * 新增任务--确认新增任务接口
     */
    private void httpDriverAddTask(final AddTaskLinesResult addTaskLinesResult) {
        new DriverServiceTask(this).driverAddTask(addTaskLinesResult, new SimpleCallback<BaseResponse<AddTaskLinesResult>>() {
            @Override
            public void onSuccess(BaseResponse<AddTaskLinesResult> response, int requestId) {
                GlobalData.getInstance().saveHistoryTaskIds(addTaskLinesResult.driver_id + ","
                        + addTaskLinesResult.vehicle_id + "," + addTaskLinesResult.line_id + "," + addTaskLinesResult.line_sub_id);
                finishActivity();
            }

            @Override
            public void onStart(int requestId) {
                showProgressDialog();
            }

            @Override
            public void onError(ResponseException exception, int requestId) {
                showToast(exception.getResult_msg());
            }

            @Override
            public void onFinish(int requestId) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * 新增任务--获取班次信息
     */
    private void httpdriverAddTaskClasses(AddTaskLinesResult addTaskLinesResult) {
        // Remembers which direction object was selected when the request starts; onSuccess
        // compares it by reference with the current one so that a late reply for an earlier
        // direction cannot overwrite the times of a newer choice.
        final AddTaskLinesResult requestedLineSub = mAddTaskLinesResult03;
        new DriverServiceTask(this).driverAddTaskClasses(addTaskLinesResult, new SimpleCallback<BaseResponse<AddTaskLinesResult>>() {
            @Override
            public void onSuccess(BaseResponse<AddTaskLinesResult> response, int requestId) {
                // Times for a direction that is no longer selected are ignored.
                if (requestedLineSub != mAddTaskLinesResult03) {
                    return;
                }
                // A null body or result only shows a toast; an empty list is stored as it is, and
                // the time picker then reports that there are no classes.
                if (null != response && null != response.result) {
                    classesTimeList.clear();
                    classesTimeList.addAll(response.result);
                    // With exactly one departure it is selected and shown automatically; with two
                    // or more the time stays unselected until the user picks one.
                    if (null != classesTimeList && classesTimeList.size() == 1) {
                        AddTaskLinesResult classes = classesTimeList.get(0);
                        tv_time.setText(classes.send_time);
                        mAddTaskLinesResult04 = classesTimeList.get(0);
                    }
                } else {
                    showToast("当前所选线路没有班次");
                }
            }

            @Override
            public void onError(ResponseException exception, int requestId) {
                showToast(exception.getResult_msg());
            }
        });
    }

    private void initLineData() {
        // With no vehicles there is nothing to restore or default to; this also keeps mList.get(0)
        // in initLineInfo from running on an empty list.
        if (null == mList || mList.size() == 0) {
            return;
        }
        String taskIdStr = GlobalData.getInstance().getHistoryTaskIds();
        if (null == taskIdStr || "".equals(taskIdStr)) {
            initLineInfo();
            return;
        }
        String[] taskIds = taskIdStr.split(",");
        if (null == taskIds || taskIds.length == 0) {
            initLineInfo();
            return;
        }
        String driverId = MmApplication.getInstance().getUserManager().getDriverId();
        // The saved string lives in shared storage, so one saved for a different driver is
        // ignored.
        if (!driverId.equals(taskIds[0])) {
            initLineInfo();
            return;
        }
        //车辆信息
        String vehicleId = taskIds[1];
        AddTaskLinesResult vehicleInfo = getVehicleInfo(vehicleId);
        if (null == vehicleInfo) {
            initLineInfo();
            return;
        }
        mAddTaskLinesResult01 = vehicleInfo;
        tv_plate_num.setText(mAddTaskLinesResult01.plate_num);
        //线路信息
        String lineId = taskIds[2];
        if (null != mAddTaskLinesResult01.lines && mAddTaskLinesResult01.lines.size() > 0) {
            AddTaskLinesResult lineInfo = getLineInfo(mAddTaskLinesResult01.lines, lineId);
            if (null == lineInfo) {
                return;
            }
            mAddTaskLinesResult02 = lineInfo;
            tv_lines.setText(mAddTaskLinesResult02.line_name);
            //方向
            String lineSubId = taskIds[3];
            if (null == mAddTaskLinesResult02.lineSubs || mAddTaskLinesResult02.lineSubs.size() <= 0) {
                return;
            }
            AddTaskLinesResult lineSubInfo = getLineSubInfo(mAddTaskLinesResult02.lineSubs, lineSubId);
            if (null == lineSubInfo) {
                return;
            }
            mAddTaskLinesResult03 = lineSubInfo;
            tv_lineSubs.setText(mAddTaskLinesResult03.line_sub_name);

            AddTaskLinesResult addTaskLinesResult1 = new AddTaskLinesResult();
            addTaskLinesResult1.driver_id = MmApplication.getInstance().getUserManager().getDriverId();
            addTaskLinesResult1.line_id = mAddTaskLinesResult02.line_id;
            addTaskLinesResult1.line_sub_id = mAddTaskLinesResult03.line_sub_id;
            httpdriverAddTaskClasses(addTaskLinesResult1);
        }
    }

    /**
     * Returns the first vehicle whose vehicle_id equals the given ID, or null; with duplicates the
     * earliest wins.
     */
    private AddTaskLinesResult getVehicleInfo(String vehicleId) {
        if (null == mList || mList.size() == 0) {
            return null;
        }
        for (AddTaskLinesResult addTaskLinesResult : mList) {
            if (addTaskLinesResult.vehicle_id.equals(vehicleId)) {
                return addTaskLinesResult;
            }
        }
        return null;
    }

    /**
     * Same first-match search as getVehicleInfo, keyed on line_id within one vehicle's lines.
     */
    private AddTaskLinesResult getLineInfo(List<AddTaskLinesResult> lines, String lineId) {
        if (null == lines || lines.size() == 0) {
            return null;
        }
        for (AddTaskLinesResult addTaskLinesResult : lines) {
            if (addTaskLinesResult.line_id.equals(lineId)) {
                return addTaskLinesResult;
            }
        }
        return null;
    }

    /**
     * Same first-match search, keyed on line_sub_id within one line's directions.
     */
    private AddTaskLinesResult getLineSubInfo(List<AddTaskLinesResult> lineSubs, String lineSubId) {
        if (null == lineSubs || lineSubs.size() == 0) {
            return null;
        }
        for (AddTaskLinesResult addTaskLinesResult : lineSubs) {
            if (addTaskLinesResult.line_sub_id.equals(lineSubId)) {
                return addTaskLinesResult;
            }
        }
        return null;
    }

    /**
     * Default selection: first vehicle, its first line and that line's first direction, then the
     * times for them; callers reach it only after mList is known to be non-empty. The time stays
     * unset unless the reply holds a single entry.
     */
    private void initLineInfo() {
        mAddTaskLinesResult01 = mList.get(0);
        tv_plate_num.setText(mAddTaskLinesResult01.plate_num);
        if (null != mAddTaskLinesResult01.lines && mAddTaskLinesResult01.lines.size() > 0) {
            mAddTaskLinesResult02 = mAddTaskLinesResult01.lines.get(0);
            tv_lines.setText(mAddTaskLinesResult02.line_name);
            if (null != mAddTaskLinesResult02.lineSubs && mAddTaskLinesResult02.lineSubs.size() > 0) {
                mAddTaskLinesResult03 = mAddTaskLinesResult02.lineSubs.get(0);
                if (null != mAddTaskLinesResult03) {
                    tv_lineSubs.setText(mAddTaskLinesResult03.line_sub_name);
                }
            }
        }

        if (null != mAddTaskLinesResult02 && null != mAddTaskLinesResult03) {
            AddTaskLinesResult addTaskLinesResult = new AddTaskLinesResult();
            addTaskLinesResult.driver_id = MmApplication.getInstance().getUserManager().getDriverId();
            addTaskLinesResult.line_id = mAddTaskLinesResult02.line_id;
            addTaskLinesResult.line_sub_id = mAddTaskLinesResult03.line_sub_id;
            httpdriverAddTaskClasses(addTaskLinesResult);
        }
    }

}
