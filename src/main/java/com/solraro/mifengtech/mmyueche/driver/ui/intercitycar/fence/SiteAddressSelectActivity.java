/*
 * Lets the driver pick a pick-up or drop-off address for an intercity trip and returns it to the
 * caller as RESULT_SITE_DATA. initLoad reads the trip (ClassesInfoResult) and the request type
 * from the intent, seeds the list with the trip's preferred addresses of the matching type, and
 * hooks keyword input to a Tencent place search limited to the trip's city. Search results replace
 * the whole list. Tapping a row, or pressing back, finishes the screen with RESULT_OK. The list
 * field is shared with the adapter, so every change to it must be followed by a notify call.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.intercitycar.fence;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.common.core.utils.CmLog;
import com.common.core.widget.xrecyclerview.XRecyclerView;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.common.utils.CommonRemindView;
import com.solraro.mifengtech.mmyueche.driver.model.response.AddressItemEntity;
import com.solraro.mifengtech.mmyueche.driver.model.response.ClassesInfoResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.LatLonPointEntity;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.result.SearchResultObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Polygon;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SiteAddressSelectActivity extends DefaultActivity {
    /**
     * Extra holding the serialized ClassesInfoResult. initLoad dereferences it without a null
     * check, so callers must always supply it.
     */
    public static final String DATA_KEY = "data.key";
    /**
     * Int extra holding one of the two codes below. A missing extra means pick-up, and any value
     * other than 0 is treated as drop-off.
     */
    public static final String REQUEST_CODE_SITE_TYPE = "REQUEST_CODE_SITE_TYPE";
    public static final int REQUEST_CODE_SITE_TYPE_GETON = 0;  // 上车点设置
    public static final int REQUEST_CODE_SITE_TYPE_GETOFF = 1;  // 下车点设置
    /**
     * Result extra carrying the chosen AddressItemEntity.
     */
    public static final String RESULT_SITE_DATA = "result_site_data";
    public static final String REQUEST_DEFAULT_LATLNG = "default_latlng";

    public static final String ROUTE_TYPE_DOOR="route_type_door";
    public static final String ROUTE_TYPE_MULTIPOINT = "route_type_Multipoint";
    @BindView(R.id.ll_search)
    LinearLayout ll_search;

    @BindView(R.id.tv_city)
    TextView tv_city;

    @BindView(R.id.et_key)
    EditText et_key;

    @BindView(R.id.xrv_stroke_show)
    XRecyclerView mRecyclerView;
    @BindView(R.id.crv_city_select_no_data)
    CommonRemindView mCommonRemindView;

    private int mRequestType;

    private SiteAddressAdapter mAdapter;
    /**
     * The same list instance is handed to the adapter, so changes here show only after
     * notifyDataSetChanged.
     */
    private List<AddressItemEntity> list = new ArrayList<AddressItemEntity>(3);
    private ClassesInfoResult mStrokeBean;
    /**
     * Marker icon for the title bar, set in initLoad from the request type.
     */
    int resId = 0;
    /**
     * City used for the label and as the search region, taken from the trip's start or arrive area
     * name.
     */
    String cityName = "";
    @Override
    public int getLayoutId() {
        return R.layout.activity_siteaddress_select;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
    }

    @Override
    public void initLoad() {
        Intent intent = getIntent();
        mStrokeBean = (ClassesInfoResult) intent.getSerializableExtra(DATA_KEY);
        String title = "";
        mRequestType=intent.getIntExtra(REQUEST_CODE_SITE_TYPE, REQUEST_CODE_SITE_TYPE_GETON);
        if(mRequestType == REQUEST_CODE_SITE_TYPE_GETON){
           resId  = R.mipmap.icon_select_map_news;
           title = "出发地";
        }else{
            resId  = R.mipmap.icon_select_map_red;
            title = "目的地";
        }
        showNavTitleDefault(title);
        ll_search.setVisibility(View.VISIBLE);
        if( mRequestType == REQUEST_CODE_SITE_TYPE_GETON){
            cityName = mStrokeBean.start_area_name;
        }else{
            cityName = mStrokeBean.arrive_area_name;
        }
        // 没有城市名时显示最近定位的城市
        tv_city.setText(!TextUtils.isEmpty(cityName) ? cityName
                : getMmApplication().getLocationManager().getLastLocation().getCity());

        et_key.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every non-empty edit starts a new search, one request per keystroke. Clearing
                // the field starts none, so the last results stay shown.
                if (s != null && !"".equals(s.toString())) {
                    doSearchQuery(s.toString());
                }
            }
        });
        showNavTitleRight(title, resId, v -> finishWithAnim());
        mAdapter = new SiteAddressAdapter(this, this.list, mRequestType);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(SiteAddressSelectActivity.this, LinearLayoutManager.VERTICAL, false));
        // Returns the tapped entity, whether a search result or a preferred address, and closes
        // the screen.
        mAdapter.setOnItemClickListener((itemView, itemData) -> {
            boolean isPreferred = itemData.isPreferred;
            Intent intent1 = new Intent();
            intent1.putExtra(RESULT_SITE_DATA, itemData);
            setResult(RESULT_OK, intent1);
            finishWithAnim();
        });
        // Pull-to-refresh is disabled above, so this handler runs only if it is turned back on. It
        // then sends message 1 after three seconds, which handleMessage answers with
        // refreshComplete.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                new Thread(() -> {
                    try {
                        Thread.sleep(3000);
                        mHandler.sendEmptyMessage(1);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }).start();
            }

            @Override
            public void onLoadMore() {

            }
        });
        // Preferred addresses use type 1 for pick-up and 2 for drop-off, unlike the 0/1 request
        // codes, so the code is mapped before filtering.
        if (mStrokeBean.preferred_address != null && mStrokeBean.preferred_address.size() > 0) {
            int type;
            if (mRequestType == REQUEST_CODE_SITE_TYPE_GETON) {
                type = 1;
            } else {
                type = 2;
            }
            for (ClassesInfoResult.PreferredAddress address : mStrokeBean.preferred_address) {
                if (address.type == type) {
                    AddressItemEntity addressItemEntity = new AddressItemEntity();
                    addressItemEntity.setTitle(address.name);
                    addressItemEntity.isPreferred = true;
                    addressItemEntity.type = type;
                    addressItemEntity.setSnippet(address.address);
                    addressItemEntity.latLonPoint = new LatLonPointEntity(new Double(address.latitude), new Double(address.longitude));
                    this.list.add(addressItemEntity);
                }
            }
            if(list !=null && list.size()>0){
                //更新
                mAdapter.notifyDataSetChanged();
            }
        }
        // Empty-state view that doSearchQuery shows when a search returns no rows.
        mCommonRemindView.setImageResId(R.mipmap.new_icon_data_null_tips);
        mCommonRemindView.setText("暂时没有数据");
        mCommonRemindView.setBold(this);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Message 1 is the delayed signal sent from onRefresh.
        if (msg.what == 1) {
            mRecyclerView.refreshComplete();
        }

    }

    /**
     * Back also reports RESULT_OK, with an empty AddressItemEntity, so callers tell a cancel from
     * a choice by inspecting the entity rather than the result code.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra(RESULT_SITE_DATA, new AddressItemEntity());
        setResult(RESULT_OK, intent);
        finishWithAnim();
    }

    protected void doSearchQuery(String keyWord) {

        // A new search client is created for each query, using the application's SDK key and
        // signature.
        TencentSearch tencentSearch = new TencentSearch(this, MmApplication.getInstance().TencentSDKKey,
                MmApplication.getInstance().TencentSDKSignature);

        // autoExtend(false) keeps results inside cityName rather than widening the search beyond
        // that region.
        SearchParam.Region region = new SearchParam.Region(cityName).autoExtend(false);
        SearchParam param =
                new SearchParam(keyWord,region);
        tencentSearch.search(param, new HttpResponseListener<BaseObject>() {

            //请求成功回调（回调数据为BaseObject类型）
            @Override
            public void onSuccess(int i, BaseObject baseObject) {
                if (baseObject == null) {
                    list.clear();
                    mAdapter.notifyDataSetChanged();
                    return;
                }
                // The list is emptied and the adapter notified before results are read, so the
                // preferred addresses disappear after the first successful search.
                list.clear();
                mAdapter.notifyDataSetChanged();
                SearchResultObject searchResultObject = (SearchResultObject) baseObject;
                // With null data the list stays empty, and visibility is left as the previous
                // search set it.
                if (searchResultObject.data == null) {
                    return;
                }
                for (SearchResultObject.SearchResultData data : searchResultObject.data) {
                    AddressItemEntity entity = new AddressItemEntity(data);
                    list.add(entity);
                }
                mAdapter.notifyDataSetChanged();
                // Shows either the list or the empty-state view, never both.
                if (list != null && list.size() > 0) {
                    mCommonRemindView.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    mRecyclerView.setVisibility(View.GONE);
                    mCommonRemindView.setVisibility(View.VISIBLE);
                }
            }

            //请求失败回调
            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                // Failures are only logged; the list keeps its previous rows.
                CmLog.e("搜索异常", "error code:" + i + ", msg:" + s);

            }
        });
    }

    /**
     * @param latLng 判断多点是否在多边形中。
     * @return 在围栏中返回 true 不在返回 false
     */
    private boolean isInPolygon(LatLng latLng) {
        ArrayMap<String, Polygon> map =new ArrayMap<>();
        if (map.size() > 0) {
            Collection<Polygon> values = map.values();
            for (Polygon polygon : values) {
                if (polygon != null) {
                    if (polygon.contains(latLng)) return true;
                }
            }
        }
        return false;
    }

}
