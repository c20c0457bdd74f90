/*
 * Shows a full-height, cancelable dialog that lists the car types for one brand and reports the
 * type the user picks. setBrandTypeSelect stores the list and the current item, which carries the
 * brand. initLoad turns them into a header text and a RecyclerView whose CarBrandAdapter sends
 * clicks back to onItemClick. There the dialog closes, the current brand is copied onto the
 * clicked entry, and the OnItemSelectListener, if set, receives that entry.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.common.core.adapter.RecyclerBaseAdapter;
import com.common.core.dialog.SimpleDialog;
import com.common.core.utils.ScreenUtils;
import com.common.core.widget.xrecyclerview.LineItemDecoration;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.common.callback.OnItemSelectListener;
import com.solraro.mifengtech.mmyueche.driver.model.response.CommonCartypeSelectResult;
import com.solraro.mifengtech.mmyueche.driver.ui.adapter.CarBrandAdapter;

import java.util.List;

public class BrandTypeSelectDialog extends SimpleDialog implements RecyclerBaseAdapter.OnItemClickListener<CommonCartypeSelectResult> {
    @BindView(R.id.tv_car_brand)
    TextView tv_car_brand;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    private CarBrandAdapter mAdapter;

    private CommonCartypeSelectResult mCurrentItem;
    private List<CommonCartypeSelectResult> mResults;

    /**
     * Stores both values, and rebuilds the list at once only when the views are already bound
     * (tv_car_brand non-null). Otherwise initLoad reads the stored fields whenever it runs.
     * Calling this again creates a new adapter over the new list.
     */
    public void setBrandTypeSelect(List<CommonCartypeSelectResult> results, CommonCartypeSelectResult currentItem) {
        mResults = results;
        mCurrentItem = currentItem;
        if (tv_car_brand != null) {
            initLoad();
        }
    }

    /**
     * 车型选择回调
     */
    private OnItemSelectListener<CommonCartypeSelectResult> mOnItemSelectListener;

    public void setOnItemSelectListener(OnItemSelectListener<CommonCartypeSelectResult> onItemSelectListener) {
        mOnItemSelectListener = onItemSelectListener;
    }

    public BrandTypeSelectDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        super.initView();
        // 全屏显示
        super.setFullScreenHeight();
        // 触摸外部是否能取消
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void initLoad() {
        // Both values are required. Without the current item there is no brand for the header or
        // for onItemClick to copy, so nothing is built and no click listener is attached.
        if (mCurrentItem == null || mResults == null) {
            return;
        }
        // For a brand of "A" the header reads 品牌：A.
        tv_car_brand.setText("品牌：" + mCurrentItem.brand);
        mAdapter = new CarBrandAdapter(getContext(), mResults);
        recycler_view.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recycler_view.addItemDecoration(new LineItemDecoration(getContext(), LinearLayoutManager.HORIZONTAL,
                1, R.color.color_cecece));
        recycler_view.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);

    }

    @Override
    protected void onUpdateWindowLayoutParams(WindowManager.LayoutParams params) {
        super.onUpdateWindowLayoutParams(params);
        // Sets the window's horizontal offset to the full screen width, for example 1080 on a
        // screen 1080 pixels wide.
        params.x = ScreenUtils.getScreenWidth(getContext());
    }

    @Override
    protected int getWindowAnimations() {
        return R.style.Animation_DialogRightToLeft;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_brand_type_select;
    }

    @Override
    public void onItemClick(View view, CommonCartypeSelectResult item) {
        // mCurrentItem is non-null here: this listener is attached only after initLoad's null
        // check has passed. The clicked entry is changed in place, so it carries the current brand
        // before the listener sees it.
        dismiss();
        item.brand = mCurrentItem.brand;
        if (null != mOnItemSelectListener) {
            mOnItemSelectListener.onItemSelect(item);
        }
    }
}
