/*
 * Shows a city-selection page with a nav title and a RecyclerView that lists cities through
 * CitySelectAdapter in a three-column vertical grid.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.address;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.common.core.widget.xrecyclerview.AutoGridLayoutManager;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.ui.adapter.CitySelectAdapter;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;

import java.util.ArrayList;

public class CitySelectActivity extends DefaultActivity {
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    private CitySelectAdapter mAdapter;

    /**
     * The adapter starts with an empty list, so the grid shows nothing until items reach the
     * adapter. The layout manager is set before the adapter is attached.
     */
    @Override
    public void initLoad() {
        showNavTitleDefault("选择城市");
        mAdapter = new CitySelectAdapter(this, new ArrayList<>());
        recycler_view.setLayoutManager(new AutoGridLayoutManager(this, 3, AutoGridLayoutManager.VERTICAL, false));
        recycler_view.setAdapter(mAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_city_select;
    }
}
