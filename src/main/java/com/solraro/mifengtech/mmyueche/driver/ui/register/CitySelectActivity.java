/*
 * Lets the user pick a recruiting city. initLoad sets up the list, the side letter bar and the
 * search box, then asks the server for the cities of the platform passed in the intent. The
 * response fills allList, which stays the full set. The adapter gets either allList or a filtered
 * copy that searchArea builds on each edit of the search box. After every data change the side bar
 * is rebuilt from the adapter's letters, or hidden when there are none, and a tapped city goes
 * back to the caller as the "AreaResult" extra with RESULT_OK.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.register;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.core.adapter.RecyclerBaseAdapter;
import com.common.core.utils.DeviceInfo;
import com.common.core.widget.xrecyclerview.XRecyclerView;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.http.task.KcActivityTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.response.AreaResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.component.SideBar;
import com.solraro.mifengtech.mmyueche.driver.ui.register.adapter.SelectCityAreaAdapter;

import java.util.ArrayList;
import java.util.List;

public class CitySelectActivity extends DefaultActivity {
    @BindView(R.id.layout_city_select_main)
    FrameLayout mMainLayout;
    @BindView(R.id.et_search_content)
    EditText et_search_content;
    @BindView(R.id.recycler_view)
    XRecyclerView recycler_view;
    @BindView(R.id.sideBar)
    SideBar sideBar;
    @BindView(R.id.tv_cancel)
    View tv_cancel;
    @BindView(R.id.tv_title)
    TextView tv_title;

    private SelectCityAreaAdapter mCityStationSelectAdapter;
    /**
     * The side bar listener checks these letters first; if the tapped letter is found here, the
     * list scrolls straight to its index.
     */
    private List<String> mItems = new ArrayList<>();
    private List<AreaResult> startList = new ArrayList<>();
    /**
     * The full server list is kept apart from what the adapter shows, so clearing the search can
     * restore it.
     */
    private List<AreaResult> allList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_city_select_layout;
    }

    @Override
    public void initLoad() {
        // Paging and pull-to-refresh are turned off; the list is loaded once by
        // driverRegisterCitySelect.
        recycler_view.setLoadingMoreEnabled(false);
        recycler_view.setPullRefreshEnabled(false);
        recycler_view.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter starts on the empty startList; the server response later replaces its data.
        mCityStationSelectAdapter = new SelectCityAreaAdapter(getActivity(), startList);
        sideBar.setOnTouchingLetterChangedListener((String s) -> {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recycler_view.getLayoutManager();
            //该字母首次出现的位置
            if (mItems.contains(s)) {
                layoutManager.scrollToPositionWithOffset(mItems.indexOf(s), 0);
            } else {
                // Fallback: asks the adapter for the first position of the letter's section; a
                // negative result means there is no such section, and nothing scrolls.
                int position = mCityStationSelectAdapter.getPositionForSection(s.charAt(0));
                if (position >= 0) {
                    // Adds the header count because XRecyclerView puts its header views before the
                    // adapter items; for example, a section at 5 with one header scrolls to 6.
                    layoutManager.scrollToPositionWithOffset(position + recycler_view.getHeaderViewCount(), 0);
                }
            }
        });
        tv_title.setText("选择城市");
        mCityStationSelectAdapter.setOnItemClickListener(new RecyclerBaseAdapter.OnItemClickListener<AreaResult>() {
            @Override
            public void onItemClick(View view, AreaResult model) {
                Intent intent = new Intent();
                intent.putExtra("AreaResult", model);
                setResult(Activity.RESULT_OK, intent);
                finishActivity();
            }
        });
        recycler_view.setAdapter(mCityStationSelectAdapter);
        et_search_content.setFocusable(true);//EditText获取焦点
        et_search_content.setFocusableInTouchMode(true);
        et_search_content.requestFocus();
        et_search_content.addTextChangedListener(new TextWatcher() {
            //编辑框内容改变之前调用
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            //编辑框内容改变的时候执行
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            //编辑框内容改变之后调用s为改变后的内容
            public void afterTextChanged(Editable s) {
                // Each change to the box runs the filter again on the full list, including the
                // change made by the cancel button.
                searchArea(s.toString());
            }
        });
        //弹出软键盘
        DeviceInfo.showKeyBord(et_search_content);
        driverRegisterCitySelect(getIntent().getStringExtra("platform"));
    }

    @OnClick({R.id.tv_cancel, R.id.iv_stroke_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_stroke_back:
                finishWithAnim();
                break;
            case R.id.tv_cancel:
                // Clearing the text fires the TextWatcher, which calls searchArea with an empty
                // string and so restores the full list.
                et_search_content.setText("");
                break;
        }
    }

    /**
     * 司机注册可招募城市列表查询
     */
    public void driverRegisterCitySelect(String platform) {
        // The platform value from the intent goes straight into the request; the result arrives
        // later in onSuccessBack.
        new KcActivityTask(this).driverRegisterCitySelect(platform,new SimpleDefaultCallBack<BaseResponse<AreaResult>>() {
            @Override
            public void onSuccessBack(BaseResponse<AreaResult> response, int requestCode) {
                // A null response or a null result leaves the current lists and side bar
                // unchanged.
                if (response == null || response.result == null) {
                    return;
                }
                allList.clear();
                allList.addAll(response.result);
                startList.clear();
                startList.addAll(response.result);
                mCityStationSelectAdapter.setData(response.result);
                mCityStationSelectAdapter.notifyDataSetChanged();
                List<String> letters = mCityStationSelectAdapter.getLetters();
                if (letters.size() == 0) {
                    sideBar.setVisibility(View.GONE);
                } else {
                    sideBar.setItems(letters.toArray(new String[0]));
                    sideBar.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 搜索地区
     */
    public void searchArea(String searchName) {
        // Blank or whitespace-only input, for example "  ", trims to empty and takes the else
        // branch, which shows allList again.
        if (searchName != null && !"".equals(searchName.trim())) {
            List<AreaResult> searchResult = new ArrayList<>();
            for (AreaResult model : allList) {
                // Matching is a case-sensitive substring test on area_name, then on pinyin;
                // continue stops a city that matches both from being added twice.
                if (model.area_name != null && model.area_name.contains(searchName)) {
                    searchResult.add(model);
                    continue;
                }
                if (model.pinyin != null && model.pinyin.contains(searchName)) {
                    searchResult.add(model);
                }
            }
            // A new list is built for each search, so allList itself is never filtered.
            mCityStationSelectAdapter.setData(searchResult);
            mCityStationSelectAdapter.notifyDataSetChanged();
            List<String> letters = mCityStationSelectAdapter.getLetters();
            if (letters.size() == 0) {
                sideBar.setVisibility(View.GONE);
            } else {
                sideBar.setItems(letters.toArray(new String[0]));
                sideBar.setVisibility(View.VISIBLE);
            }
        } else {
            mCityStationSelectAdapter.setData(allList);
            mCityStationSelectAdapter.notifyDataSetChanged();
            List<String> letters = mCityStationSelectAdapter.getLetters();
            if (letters.size() == 0) {
                sideBar.setVisibility(View.GONE);
            } else {
                sideBar.setItems(letters.toArray(new String[0]));
                sideBar.setVisibility(View.VISIBLE);
            }
        }
    }
}
