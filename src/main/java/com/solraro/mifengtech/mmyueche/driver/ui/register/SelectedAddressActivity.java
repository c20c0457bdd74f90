/*
 * Lets the user search for a destination inside one city and returns the chosen place to the
 * caller. The city label comes from the start_area_search_name extra, a city picked in
 * AreaSelectDialog, or the first location fix, and isLocationSuccess records that one of these has
 * filled it. Each edit of the input runs a Tencent place search limited to that city, which fills
 * mDatas. Tapping a result packs its area code, title and coordinates into a KcLocationInfoResult
 * returned with result code 1001. Location updates are subscribed in onResume and released in
 * onPause.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.register;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.common.core.utils.CmLog;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.manager.LocationManager;
import com.solraro.mifengtech.mmyueche.driver.map.model.Location;
import com.solraro.mifengtech.mmyueche.driver.model.response.AddressItemEntity;
import com.solraro.mifengtech.mmyueche.driver.model.response.KcLocationInfoResult;
import com.solraro.mifengtech.mmyueche.driver.ui.adapter.PoiListAdapter;
import com.common.core.adapter.RecyclerBaseAdapter;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.dialog.AreaSelectDialog;
import com.solraro.mifengtech.mmyueche.driver.ui.widget.xrecyclerview.XXRecyclerView;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.result.SearchResultObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择目的地页面
 */
public class SelectedAddressActivity extends DefaultActivity implements LocationManager.LocationListener {
    @BindView(R.id.recycler_view)
    XXRecyclerView recycler_view;
    @BindView(R.id.iv_clear)
    ImageView      iv_clear;
    @BindView(R.id.et_input)
    EditText       et_input;
    @BindView(R.id.tv_city)
    TextView       tv_city;
    @BindView(R.id.tv_city_arrow)
    ImageView      tv_city_arrow;
    @BindView(R.id.tv_space)
    TextView       tv_space;
    @BindView(R.id.ll_city_layout)
    LinearLayout   ll_city_layout;
    /**
     * Becomes true once the city label holds a city from the extra, the dialog or a fix;
     * onLocationChanged checks it so a fix never overwrites that city.
     */
    private boolean isLocationSuccess = false;
    private PoiListAdapter mAdapter;
    private List<AddressItemEntity> mDatas = new ArrayList<>();

    @Override
    public void initLoad() {
        showNavTitleDefault("输入目的地");
        Intent intent = getIntent();
        String selectStartAreaName = intent.getStringExtra("start_area_search_name");
        if (selectStartAreaName != null) {
            tv_city.setText(selectStartAreaName);
            // An empty extra leaves the flag false, so a later location fix can still fill in the
            // city.
            isLocationSuccess = !"".equals(selectStartAreaName);
        }

        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new PoiListAdapter(this, mDatas);
        mAdapter.setOnItemClickListener(new RecyclerBaseAdapter.OnItemClickListener<AddressItemEntity>() {
            @Override
            public void onItemClick(View view, AddressItemEntity item) {
                // The caller must read this under the key "kcLocationInfoResult" with result code
                // 1001; changing either breaks the hand-off.
                KcLocationInfoResult result = new KcLocationInfoResult();
                result.end_area_code = item.adCode;
                result.get_down_address = item.title;
                result.get_down_longitude = item.latLonPoint.longitude;
                result.get_down_latitude = item.latLonPoint.latitude;
                Intent intent = new Intent();
                intent.putExtra("kcLocationInfoResult", result);
                setResult(1001, intent);
                finishActivity();
            }
        });

        ll_city_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The old dialog is dismissed before the reference is replaced, so only one dialog
                // opened from here stays on screen.
                if (areaSelectDialog != null) {
                    areaSelectDialog.dismiss();
                }
                areaSelectDialog = new AreaSelectDialog(SelectedAddressActivity.this);
                areaSelectDialog.setmOnAreaSelectListener(new AreaSelectDialog.OnAreaSelectListener() {
                    @Override
                    public void onCitySelect(String name) {
                        tv_city.setText(name);
                        // Marking the city as set stops a later location fix from replacing the
                        // user's choice.
                        isLocationSuccess = true;
                    }
                });
                areaSelectDialog.show();
            }
        });
        recycler_view.setAdapter(mAdapter);
        // The list holds one search result set per keystroke, so paging and pull-to-refresh are
        // both turned off.
        recycler_view.setLoadingMoreEnabled(false);
        recycler_view.setPullRefreshEnabled(false);

        et_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Blank or whitespace-only input empties the list instead of searching; non-blank
                // text is passed on untrimmed.
                if (editable != null && !"".equals(editable.toString().trim())) {
                    //执行查询操作
                    doSearchQuery(editable.toString());
                } else {
                    mDatas.clear();
                    mAdapter.notifyDataSetChanged();
                }
            }
        });

        iv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                et_input.setText("");
            }
        });

    }

    /**
     * Kept across clicks so that the next click on the city row can dismiss it.
     */
    AreaSelectDialog areaSelectDialog;

    /**
     * 开始搜索
     */
    protected void doSearchQuery(String keyword) {
        // A new search client is made for each keystroke; since every success clears and refills
        // the list, the list shows whichever response arrived last.
        TencentSearch tencentSearch = new TencentSearch(this, MmApplication.getInstance().TencentSDKKey, MmApplication.getInstance().TencentSDKSignature);
        // autoExtend(false) keeps results inside the city whose name is the label's current text.
        SearchParam.Region region = new SearchParam.Region(tv_city.getText().toString()).autoExtend(false);
        SearchParam searchParam = new SearchParam(keyword, region);
        tencentSearch.search(searchParam, new HttpResponseListener<BaseObject>() {
            @Override
            public void onSuccess(int statusCode, BaseObject baseObj) {
                // Cleared first so a null or data-less response leaves an empty list instead of
                // the previous keyword's results.
                mDatas.clear();
                mAdapter.notifyDataSetChanged();
                if (baseObj == null) {
                    return;
                }
                // The cast relies on search handing back a SearchResultObject for this kind of
                // parameter.
                SearchResultObject obj = (SearchResultObject) baseObj;
                if (obj.data == null) {
                    return;
                }
                for (SearchResultObject.SearchResultData poi : obj.data) {
                    AddressItemEntity addressItemEntity = new AddressItemEntity(poi);
                    mDatas.add(addressItemEntity);
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int statusCode, String responseString, Throwable throwable) {
                // Failures are only logged, so the list keeps whatever it last showed.
                CmLog.e("搜索异常", "error code:" + statusCode + ", msg:" + responseString);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_taxi_selected_address;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause, so the listener is only registered while the screen is in the
        // foreground.
        MmApplication.getInstance().getLocationManager().startNavigationService();
        MmApplication.getInstance().getLocationManager().addLocationListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        CmLog.e("日志", "执行onPause");
        // Stops the service, removes this listener and releases the manager, so no fix reaches the
        // activity while it is paused.
        MmApplication.getInstance().getLocationManager().stopNavigationService();
        MmApplication.getInstance().getLocationManager().removeLocationListener(this);
        MmApplication.getInstance().getLocationManager().onDestroy();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void completeRefreshOrLoading() {
        // Both are called because this one handler ends either a refresh or a load-more.
        recycler_view.refreshComplete();
        recycler_view.loadMoreComplete();
    }

    /**
     * 定位回调
     *
     * @param location 结果信息
     */
    @Override
    public void onLocationChanged(Location location) {
        // Only the first usable fix with a non-empty city is applied, and none once a city was
        // passed in or chosen in the dialog. After that,
        // isLocationSuccess and the city-code tag block later fixes from overwriting the city.
        if (location != null && location.getCity() != null && !"".equals(location.getCity()) && tv_city.getTag() == null && !isLocationSuccess) {
            isLocationSuccess = true;
            tv_city.setText(location.getCity());
            tv_city.setTag(location.getCityCode());
            tv_city.setVisibility(View.VISIBLE);
            tv_city_arrow.setVisibility(View.VISIBLE);
            tv_city_arrow.setVisibility(View.VISIBLE);
        }
    }
}
