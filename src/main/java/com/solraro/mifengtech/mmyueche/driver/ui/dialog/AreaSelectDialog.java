/*
 * Shows a two-wheel province and city picker, filled from a JSON asset, and reports the chosen
 * city name to a listener. initLoad parses the asset into mCityBeanList and then builds one
 * adapter per wheel. Turning the province wheel swaps the city adapter's contents for that
 * province's children and resets the city wheel to its first entry. The picker opens on the middle
 * province, ignores touches outside it and slides in with a translate animation. On confirm, both
 * names are read from the adapters' current lists at each wheel's current index.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.core.dialog.SimpleDialog;
import com.common.core.utils.JsonUtils;
import com.common.core.utils.ResourceUtils;
import com.common.core.utils.ScreenUtils;
import com.common.core.widget.whellview.OnWheelChangedListener;
import com.common.core.widget.whellview.WheelView;
import com.common.core.widget.whellview.adapters.AbstractWheelTextListAdapter;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.common.utils.DisplayUtil;
import com.solraro.mifengtech.mmyueche.driver.model.CityBean;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class AreaSelectDialog extends SimpleDialog {
    /**
     * Number of rows visible at once on each wheel.
     */
    private static final int SIZE_VISIBLE_ITEMS = 5;
    @BindView(R.id.wheelview_1)
    WheelView wheelview_province;
    @BindView(R.id.wheelview_2)
    WheelView wheelview_city;
    private AbstractWheelTextListAdapter<CityBean> mProvinceAdapter;
    private AbstractWheelTextListAdapter<CityBean> mCityAdapter;
    /**
     * getDefaultDates replaces this list, so the province adapter only sees data if it is built
     * afterwards.
     */
    private List<CityBean> mCityBeanList = new ArrayList<>();

    private OnAreaSelectListener mOnAreaSelectListener;

    public void setmOnAreaSelectListener(OnAreaSelectListener mOnAreaSelectListener) {
        this.mOnAreaSelectListener = mOnAreaSelectListener;
    }

    private Context mContext;

    public AreaSelectDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public void initView() {
        setFullScreenWidth();
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void initLoad() {
        super.initLoad();
        // The order matters: initDateViews wraps mCityBeanList in the province adapter, so the
        // asset must be parsed first.
        getDefaultDates();
        initDateViews();
    }

    private void initDateViews() {
        // Both adapters use the inner subclass, which pads each row and highlights the selected
        // one. The city adapter starts with its own empty list, which is later filled in place.
        mProvinceAdapter = new AbstractDateTimeListAdapter<CityBean>(getContext(), mCityBeanList) {
            @Override
            protected CharSequence getItemText(CityBean item) {
                return item.name;
            }
        };
        mCityAdapter = new AbstractDateTimeListAdapter<CityBean>(getContext(), new ArrayList<CityBean>()) {
            @Override
            protected CharSequence getItemText(CityBean item) {
                return item.name;
            }
        };

        wheelview_province.setViewAdapter(mProvinceAdapter);
        wheelview_city.setViewAdapter(mCityAdapter);
        setWheelAdapterItem(mProvinceAdapter);
        setWheelAdapterItem(mCityAdapter);
        setWheelView(wheelview_province);
        setWheelView(wheelview_city);

        wheelview_province.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Clearing and refilling the list the city adapter already holds keeps the adapter
                // and its list in step without building a new adapter.
                List<CityBean> cityBeans = mProvinceAdapter.getList().get(newValue).children;
                mCityAdapter.getList().clear();
                mCityAdapter.getList().addAll(cityBeans);
                wheelview_city.invalidateWheel(true);
                // Resetting to 0 keeps the city index valid when the new province has fewer
                // cities.
                wheelview_city.setCurrentItem(0);
            }
        });

        wheelview_city.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {

            }
        });
        // Starts on the middle province, using integer division: 34 entries give index 17, and 5
        // give 2.
        wheelview_province.setCurrentItem(mCityBeanList.size() / 2);
        // Loads the city list for the starting province directly, instead of waiting for the
        // changing listener.
        mCityAdapter.replaceAllItems(mProvinceAdapter.getList().get(wheelview_province.getCurrentItem()).children);
        wheelview_city.setCurrentItem(0);
    }

    private void setWheelAdapterItem(AbstractWheelTextListAdapter mAdapterItem) {
        // Size 18 and a grey colour apply to every row; the inner adapter then recolours the
        // selected row.
        mAdapterItem.setTextSize(18);
        mAdapterItem.setTextColor(ResourceUtils.getColor(getContext(), R.color.color_c9c9c9));
    }

    private void setWheelView(WheelView wheel) {
        wheel.setLineHeight(DisplayUtil.dip2px(getContext(), 1));
        wheel.setCyclic(false);
        wheel.setLineColor(ResourceUtils.getColor(getContext(), R.color.color_f7f7f7));
        wheel.setVisibleItems(SIZE_VISIBLE_ITEMS);
        // Redraws on every change so getItem applies the highlight to the new selection.
        wheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                wheel.invalidateWheel(false);
            }
        });
    }

    @Override
    protected void onUpdateWindowLayoutParams(WindowManager.LayoutParams lp) {
        // Offsets the window vertically by the full screen height, in pixels.
        lp.y = ScreenUtils.getScreenHeight(getContext());
    }

    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onClick(View view) {
        // Both buttons close the dialog first; cancel stops here.
        dismiss();
        if (R.id.btn_confirm == view.getId()) {
            if (mOnAreaSelectListener != null) {
                // Reads the name from the city adapter's current list at the city wheel's current
                // index.
                String city = mCityAdapter.getList().get(wheelview_city.getCurrentItem()).name;
                if ("市辖区".equals(city)) {//通常是直辖市时，如过是直辖市，则显示辖区名称为直辖市
                    city = mProvinceAdapter.getList().get(wheelview_province.getCurrentItem()).name;
                }
                mOnAreaSelectListener.onCitySelect(city);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_area_select;
    }

    @Override
    protected int getWindowAnimations() {
        return R.style.Animation_DialogFragmentTranslate;
    }

    /**
     * An inner, non-static class so it can use the dialog's context. It adds padding to each row
     * and colours the row at selectPos with the theme colour.
     */
    public abstract class AbstractDateTimeListAdapter<T> extends AbstractWheelTextListAdapter<T> {

        protected AbstractDateTimeListAdapter(Context context, List<T> items) {
            super(context, items);
        }

        @Override
        public View getItem(int index, int selectPos, View cachedView, ViewGroup parent) {
            View view = super.getItem(index, selectPos, cachedView, parent);
            // Adds 5dp of top and bottom padding only to newly created rows; a reused cachedView
            // already has it.
            if (cachedView == null) {
                int padding = DisplayUtil.dip2px(AreaSelectDialog.this.getContext(), 5);
                view.setPadding(0, padding, 0, padding);
            }
            // Only the selected row is recoloured; the other rows keep the colour set through
            // setWheelAdapterItem.
            if (index == selectPos) {
                ((TextView) view).setTextColor(ResourceUtils.getColor(AreaSelectDialog.this.getContext(), R.color.new_theme_color));
            }
            return view;
        }
    }

    /**
     * Assigns the parsed list to mCityBeanList as a side effect and returns that same list.
     */
    private List<CityBean> getDefaultDates() {
        String json = loadJSONFromAsset();
        mCityBeanList = JsonUtils.jsonToList(json, CityBean.class);
        return mCityBeanList;
    }

    public String loadJSONFromAsset() {
        String json = null;
        try {
            // Sizes the buffer from available(), reads into it once and decodes the bytes as
            // UTF-8. On IOException it prints the stack trace and returns null.
            InputStream is = mContext.getAssets().open("location.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Receives only the display name, not the CityBean.
     */
    public interface OnAreaSelectListener {
        void onCitySelect(String city);
    }
}
