/*
 * Lets a driver pick a car model in two levels for the area passed in the Intent, then returns the
 * chosen entry to the caller. On load it requests the top level (parent "-1") and shows it sorted
 * in the list. A tap on a row requests that row's children and shows them in a dialog instead of
 * the list. Picking in the dialog puts the choice in the result Intent and finishes. The area id
 * read in initData goes into every request.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.options;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.common.core.adapter.RecyclerBaseAdapter;
import com.common.core.widget.xrecyclerview.LineItemDecoration;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.common.callback.OnItemSelectListener;
import com.solraro.mifengtech.mmyueche.driver.http.callback.ResponseCallback;
import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;
import com.solraro.mifengtech.mmyueche.driver.http.task.DriverServiceTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.CommonCartypeSelectParam;
import com.solraro.mifengtech.mmyueche.driver.model.response.CommonCartypeSelectResult;
import com.solraro.mifengtech.mmyueche.driver.ui.adapter.CarSelectAdapter;
import com.solraro.mifengtech.mmyueche.driver.ui.base.SimpleListActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.dialog.BrandTypeSelectDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @Description: 车型选择（一级、二级）
 */

public class CarSelectActivity extends SimpleListActivity implements RecyclerBaseAdapter.OnItemClickListener<CommonCartypeSelectResult> {

    /**
     * Key under which the chosen CommonCartypeSelectResult is put in the result Intent; callers
     * read the selection back with this key.
     */
    public static final String DATA_COMMONCARTYPESELECTRESULT = "CommonCartypeSelectResult";
    /**
     * Required Intent extra; without a non-empty value initData stops and no request is ever made.
     */
    public static final String EXTRA_AREAID = "areaid";
    private CarSelectAdapter mCarSelectAdapter;
    private String mAreaId;

    /**
     * A null Intent and an empty area id both return destroyActivity's result with the "choose a
     * city" message, so base initialization runs only when an area id is present.
     */
    @Override
    public boolean initData() {
        if (getIntent() == null) {
            return super.destroyActivity("请选择车辆城市");
        }
        mAreaId = getIntent().getStringExtra(EXTRA_AREAID);
        if (TextUtils.isEmpty(mAreaId)) {
            return super.destroyActivity("请选择车辆城市");
        }
        return super.initData();
    }

    /**
     * The adapter starts empty and is filled by handCommon_cartype_select; registering this
     * activity as listener routes row taps to onItemClick.
     */
    @Override
    protected RecyclerView.Adapter getAdapter() {
        mCarSelectAdapter = new CarSelectAdapter(this, new ArrayList<CommonCartypeSelectResult>());
        mCarSelectAdapter.setStartPosition(1);
        mCarSelectAdapter.setOnItemClickListener(this);
        return mCarSelectAdapter;
    }

    @Override
    protected void onAddItemDecoration() {
        super.addItemDecoration(new LineItemDecoration(this,
                0, 1, R.color.color_cecece));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_simple_list_nav;
    }

    /**
     * Paging and pull refresh are turned off because the first level is loaded in one request;
     * passing null asks for the top level.
     */
    @Override
    public void initLoad() {
        showNavTitleDefault("选择车型");
        setPullRefreshEnabled(false);
        setLoadingMoreEnabled(false);
        httpCommon_cartype_select(null);
    }

    /**
     * Each tap starts a fresh request for the tapped item's children; the list itself stays on the
     * first level because that reply goes to the dialog.
     */
    @Override
    public void onItemClick(View view, CommonCartypeSelectResult commonCartypeSelectResult) {
        httpCommon_cartype_select(commonCartypeSelectResult);
    }


    /**
     * The dialog is built anew on each call; selecting an entry ends the activity through
     * setResult below.
     */
    private void showCommonCartypeSelectDialog(List<CommonCartypeSelectResult> lists, CommonCartypeSelectResult mCurrent) {
        BrandTypeSelectDialog dialog = new BrandTypeSelectDialog(this);
        dialog.setBrandTypeSelect(lists, mCurrent);
        dialog.setOnItemSelectListener(new OnItemSelectListener<CommonCartypeSelectResult>() {
            @Override
            public void onItemSelect(CommonCartypeSelectResult commonCartypeSelectResult) {
                CarSelectActivity.this.setResult(commonCartypeSelectResult);
            }
        });
        dialog.show();
    }

    /**
     * mCurrent tells which request replied: non-null means a child list for the dialog, null means
     * the first level for the list. The list is cleared before adding so a reload does not
     * duplicate rows, and the reply list is sorted in place by the pinyin comparator before it is
     * copied in.
     */
    private void handCommon_cartype_select(List<CommonCartypeSelectResult> lists, CommonCartypeSelectResult mCurrent) {
        if (mCurrent != null) {
            showCommonCartypeSelectDialog(lists, mCurrent);
        } else {
            mCarSelectAdapter.getList().clear();
            Collections.sort(lists, new CommonCartypeSelectResult.PinyinComparator());
            mCarSelectAdapter.getList().addAll(lists);
            mCarSelectAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The inner setResult(RESULT_OK, data) resolves to Activity.setResult(int, Intent), not to
     * this method, because the argument types differ.
     */
    private void setResult(CommonCartypeSelectResult commonCartypeSelectResult) {
        Intent data = new Intent();
        data.putExtra(DATA_COMMONCARTYPESELECTRESULT, commonCartypeSelectResult);
        setResult(RESULT_OK, data);
        finishWithAnim();
    }

    /**
     * parentid is "-1" for the top level or the tapped item's id for its children, always with the
     * same area_id. onStart and onFinish bracket the request with the progress dialog; on error
     * only the server's message is toasted and the list keeps its contents.
     */
    private void httpCommon_cartype_select(CommonCartypeSelectResult mCurrent) {
        CommonCartypeSelectParam param = new CommonCartypeSelectParam();
        param.area_id = mAreaId;
        if (mCurrent != null) {
            param.parentid = mCurrent.id;
        } else {
            param.parentid = "-1";
        }
        DriverServiceTask task = new DriverServiceTask(this);
        task.common_cartype_select(param, -1, new ResponseCallback<BaseResponse<CommonCartypeSelectResult>>() {
            @Override
            public void onSuccess(BaseResponse<CommonCartypeSelectResult> baseResponse, int requestCode) {
                handCommon_cartype_select(baseResponse.result, mCurrent);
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
            public void onError(ResponseException exception, int requestCode) {
                showToast(exception.getResult_msg());
            }
        });
    }

}
