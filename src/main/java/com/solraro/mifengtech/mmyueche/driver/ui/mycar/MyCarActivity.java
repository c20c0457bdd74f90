/*
 * Loads the signed-in driver's vehicles once and shows them in the list that SimpleListActivity
 * provides, with pull-to-refresh and load-more both switched off. initLoad sends the request, and
 * the success callback appends the response's result to the adapter built in getAdapter, then
 * redraws.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.mycar;

import androidx.recyclerview.widget.RecyclerView;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.http.task.DriverServiceTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.response.MyCarResult;
import com.solraro.mifengtech.mmyueche.driver.ui.adapter.MyCarAdapter;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.base.SimpleListActivity;

import java.util.ArrayList;

public class MyCarActivity extends SimpleListActivity {

    private MyCarAdapter mAdapter;

    /**
     * The adapter is also kept in mAdapter so that handMy_car adds rows to the same instance the
     * list displays.
     */
    @Override
    protected RecyclerView.Adapter getAdapter() {
        RecyclerView.Adapter adapter = mAdapter = new MyCarAdapter(this, new ArrayList());
        return adapter;
    }

    @Override
    public void initLoad() {
        showNavTitleDefault("我的车辆");
        setPullRefreshEnabled(false);
        setLoadingMoreEnabled(false);
        httpMy_car();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_simple_list_nav;
    }

    /**
     * A null result leaves the list as it is. Otherwise rows are appended rather than replaced,
     * because the request is sent only from initLoad.
     */
    private void handMy_car(BaseResponse<MyCarResult> my_car) {
        if (my_car.result == null) return;
        mAdapter.getList().addAll(my_car.result);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Login type 2 takes the id from the intercity user record, and every other type uses the
     * driver id. Only the success path is handled here.
     */
    private void httpMy_car() {
        String id;
        if (getUserManager().getLoginType() == 2) {
            id = MmApplication.getInstance().getUserManager().getInterCityUser().id;
        } else {
            id = MmApplication.getInstance().getUserManager().getDriverId();
        }
        new DriverServiceTask(this).my_car(id, new DefaultActivity.ProgressResponseCallback<BaseResponse<MyCarResult>>() {
            @Override
            public void onSuccess(BaseResponse<MyCarResult> result, int tag) {
                handMy_car(result);
            }
        });
    }

}
