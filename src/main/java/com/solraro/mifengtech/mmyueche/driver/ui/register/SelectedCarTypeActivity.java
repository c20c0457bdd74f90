/*
 * Lets the user pick a car model in two steps. The first step is a searchable brand list with a
 * letter side bar. The second is a drawer that lists the chosen brand's models. initLoad sets up
 * both lists and fetches all brands. Tapping a brand fetches its models by brand_id, labels the
 * drawer and opens it. Tapping a model returns it to the caller as the result and finishes. Every
 * edit in the search box refilters brands from allBrandList, and the side bar is rebuilt from
 * whatever the brand adapter then holds.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.register;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.core.adapter.RecyclerBaseAdapter;
import com.common.core.utils.DeviceInfo;
import com.common.core.widget.xrecyclerview.XRecyclerView;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.common.utils.StatusBarUtil;
import com.solraro.mifengtech.mmyueche.driver.http.callback.SimpleCallback;
import com.solraro.mifengtech.mmyueche.driver.http.task.CarTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.response.CarBrandResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.component.SideBar;
import com.solraro.mifengtech.mmyueche.driver.ui.register.adapter.SelectCarBrandAdapter;
import com.solraro.mifengtech.mmyueche.driver.ui.register.adapter.SelectCarModelsAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public class SelectedCarTypeActivity extends DefaultActivity {


    @BindView(R.id.et_search_content)
    EditText et_search_content;

    @BindView(R.id.recycler_view)
    XRecyclerView recycler_view;

    @BindView(R.id.mXRecyclerView)
    XRecyclerView mXRecyclerView;

    @BindView(R.id.sideBar)
    SideBar sideBar;

    @BindView(R.id.drawer_layout)
    DrawerLayout drawer_layout;

    @BindView(R.id.tv_current_brand)
    TextView tv_current_brand;

    /**
     * Checked first by the side bar listener: a letter found here scrolls straight to its own
     * index in this list instead of going through the adapter's section lookup.
     */
    private List<String> mItems = new ArrayList<>();

    /**
     * brandList is the list the brand adapter is built with. allBrandList keeps the complete
     * response so searchBrand always filters from the full set, even after the adapter has been
     * given a filtered list.
     */
    List<CarBrandResult> brandList = new ArrayList<>();
    List<CarBrandResult> allBrandList = new ArrayList<>();
    /**
     * Shared with mSelectCarModelsAdapter and refilled in place for each picked brand, so the
     * adapter only needs notifyDataSetChanged.
     */
    List<CarBrandResult> modelsList = new ArrayList<>();

    private SelectCarModelsAdapter mSelectCarModelsAdapter;
    private SelectCarBrandAdapter mSelectCarBrandAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_type_select_layout;
    }

    @Override
    public void initLoad() {

        StatusBarUtil.setStatusBarColor(getActivity(), R.color.black);
        // Locked closed so the user cannot swipe the models drawer open; it appears only through
        // openLeftMenu after a brand is tapped.
        drawer_layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        // Both lists show one fixed data set, so pull-to-refresh and load-more are switched off on
        // each.
        recycler_view.setLoadingMoreEnabled(false);
        recycler_view.setPullRefreshEnabled(false);
        recycler_view.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mXRecyclerView.setLoadingMoreEnabled(false);
        mXRecyclerView.setPullRefreshEnabled(false);
        mXRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // Fetches all brands; the callback fills brandList and allBrandList and sets up the side
        // bar.
        httpGetVehicleBrand();

        mSelectCarModelsAdapter = new SelectCarModelsAdapter(getActivity(), modelsList);
        mXRecyclerView.setAdapter(mSelectCarModelsAdapter);
        mSelectCarModelsAdapter.setOnItemClickListener(new RecyclerBaseAdapter.OnItemClickListener<CarBrandResult>() {
            @Override
            public void onItemClick(View itemView, CarBrandResult item) {
                Intent intent = new Intent();
                intent.putExtra("CarBrandResult", item);
                setResult(Activity.RESULT_OK, intent);
                finishActivity();
            }
        });

        mSelectCarBrandAdapter = new SelectCarBrandAdapter(getActivity(), brandList);
        // Scrolls the brand list to the touched letter. The adapter's section lookup gives a data
        // position, so the XRecyclerView header count is added: position 5 with one header scrolls
        // to row 6. A negative result is ignored, leaving the list where it is.
        sideBar.setOnTouchingLetterChangedListener(s -> {
            LinearLayoutManager pos = (LinearLayoutManager) recycler_view.getLayoutManager();
            if (mItems.contains(s)) {
                pos.scrollToPositionWithOffset(mItems.indexOf(s), 0);
            } else {
                int adapterPos = mSelectCarBrandAdapter.getPositionForSection(s.charAt(0));
                if (adapterPos >= 0) {
                    pos.scrollToPositionWithOffset(adapterPos + recycler_view.getHeaderViewCount(), 0);
                }
            }
        });
        mSelectCarBrandAdapter.setOnItemClickListener(new RecyclerBaseAdapter.OnItemClickListener<CarBrandResult>() {
            @Override
            public void onItemClick(View itemView, CarBrandResult item) {
                // Loads the tapped brand's models into the drawer list, shows the brand name above
                // it and opens the drawer.
                httpGetVehicleBrandById(item.brand_id);
                tv_current_brand.setText("品牌：" + item.brand);
                openLeftMenu();
            }
        });

        recycler_view.setAdapter(mSelectCarBrandAdapter);

        // The search box takes focus and the soft keyboard at once; each edit after that hands the
        // whole current text to searchBrand.
        et_search_content.setFocusable(true);
        et_search_content.setFocusableInTouchMode(true);
        et_search_content.requestFocus();
        et_search_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                searchBrand(editable.toString());
            }
        });

        DeviceInfo.showKeyBord(et_search_content);

    }

    /**
     * Both views are bound to this handler, but only the back arrow acts; a click on
     * ll_right_content passes through with no effect.
     */
    @OnClick({R.id.iv_stroke_back, R.id.ll_right_content})
    public void onClick(View v) {
        if (v.getId() == R.id.iv_stroke_back) {
            finishActivity();
        }
    }

    public void closeLeftMenu() {
        // Works on the drawer at the END edge, the same edge openLeftMenu opens.
        if (drawer_layout.isDrawerOpen(Gravity.END)) {
            drawer_layout.closeDrawer(Gravity.END);
        }
    }

    public void openLeftMenu() {
        // The null check makes a call after unbind has cleared drawer_layout do nothing.
        if (drawer_layout != null) {
            if (!drawer_layout.isDrawerOpen(Gravity.END)) {
                drawer_layout.openDrawer(Gravity.END);
            }
        }
    }

    private void httpGetVehicleBrand() {
        // A null id asks for the full brand list. An empty or missing result returns early,
        // leaving the lists and side bar as they were.
        new CarTask(this).getVehicleBrand(null, new SimpleCallback<BaseResponse<CarBrandResult>>() {
            @Override
            public void onSuccess(BaseResponse<CarBrandResult> response, int id) {
                List<CarBrandResult> list = response.result;
                if (list == null || list.size() == 0) {
                    return;
                }
                // Collects each distinct non-null pinyin as a side bar entry; pinyin values B, A,
                // B give the set {A, B}.
                HashSet<String> set = new HashSet<>();
                for (CarBrandResult item : list) {
                    if (item.pinyin != null) {
                        set.add(item.pinyin);
                    }
                }

                // brandList is appended to while allBrandList is cleared and refilled, so
                // allBrandList holds only the latest response.
                brandList.addAll(list);
                allBrandList.clear();
                allBrandList.addAll(list);
                mSelectCarBrandAdapter.notifyDataSetChanged();


                Object[] objects = set.toArray();
                if (objects == null || objects.length == 0) {
                    return;
                }
                String[] sections = new String[objects.length];
                for (int i = 0; i < objects.length; i++) {
                    sections[i] = objects[i].toString();
                }
                // HashSet order is unspecified, so sorting fixes the side bar order: {B, A}
                // becomes [A, B].
                Arrays.sort(sections);
                sideBar.setItems(sections);
                sideBar.setVisibility(View.VISIBLE);
            }
        });
    }

    private void httpGetVehicleBrandById(String id) {
        // Reuses getVehicleBrand with a brand id to load that brand's models. modelsList is
        // cleared first so a previous brand's models never linger, and a null result leaves the
        // drawer list empty.
        new CarTask(this).getVehicleBrand(id, new SimpleCallback<BaseResponse<CarBrandResult>>() {
            @Override
            public void onSuccess(BaseResponse<CarBrandResult> response, int id) {
                modelsList.clear();
                if (response.result != null) {
                    modelsList.addAll(response.result);
                }
                mSelectCarModelsAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Swaps the brand adapter's data for the matching brands, then rebuilds the side bar from the
     * adapter's letters. The side bar is hidden when there are none.
     */
    public void searchBrand(String keyword) {
        // A null or whitespace-only keyword restores the full allBrandList.
        if (keyword == null || "".equals(keyword.trim())) {
            mSelectCarBrandAdapter.setData(allBrandList);
            mSelectCarBrandAdapter.notifyDataSetChanged();
            List<String> data = mSelectCarBrandAdapter.getLetters();
            if (data.size() == 0) {
                sideBar.setVisibility(View.GONE);
            } else {
                sideBar.setItems(data.toArray(new String[0]));
                sideBar.setVisibility(View.VISIBLE);
            }
        } else {
            List<CarBrandResult> list = new ArrayList<>();
            for (CarBrandResult result : allBrandList) {
                // Case-sensitive substring test on brand or pinyin, using the untrimmed keyword:
                // "an" keeps a brand with pinyin "xiandai" but "AN" does not, and " an" needs that
                // leading space in the text.
                if ((result.brand != null && result.brand.contains(keyword)) ||
                        (result.pinyin != null && result.pinyin.contains(keyword))) {
                    list.add(result);
                }
            }
            mSelectCarBrandAdapter.setData(list);
            mSelectCarBrandAdapter.notifyDataSetChanged();
            List<String> data = mSelectCarBrandAdapter.getLetters();
            if (data.size() == 0) {
                sideBar.setVisibility(View.GONE);
            } else {
                sideBar.setItems(data.toArray(new String[0]));
                sideBar.setVisibility(View.VISIBLE);
            }
        }
    }
}
