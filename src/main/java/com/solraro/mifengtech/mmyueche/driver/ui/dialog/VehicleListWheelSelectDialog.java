/*
 * Lets the user pick one vehicle, by plate number, from a five-row wheel in a full-width dialog.
 * setCommonCitySelectResults copies the vehicles into the dialog's own list; initView configures
 * the wheel and initData builds an adapter over that list, and both run again whenever the list is
 * replaced after binding. Confirm passes the vehicle at the wheel's current index to
 * SelectListener, and cancel only closes the dialog.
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
import com.common.core.utils.ResourceUtils;
import com.common.core.utils.ScreenUtils;
import com.common.core.widget.whellview.OnWheelChangedListener;
import com.common.core.widget.whellview.WheelView;
import com.common.core.widget.whellview.adapters.AbstractWheelTextListAdapter;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.common.utils.DisplayUtil;
import com.solraro.mifengtech.mmyueche.driver.model.response.VehicleResult;

import java.util.ArrayList;
import java.util.List;

public class VehicleListWheelSelectDialog extends SimpleDialog {
    private static final int SIZE_VISIBLE_ITEMS = 5;


    @BindView(R.id.wheelview)
    WheelView wheelview_city;

    private Context mContext;
    private SelectListener mOnCitySelectListener;
    private AbstractWheelTextListAdapter<VehicleResult> mCityAdapter; // 所有车辆
    /**
     * Owned by the dialog and never null; callers' lists are copied in, so later changes to their
     * lists do not reach the wheel.
     */
    private List<VehicleResult> mCommonCitySelectResults = new ArrayList<>();    //所有车辆


    public VehicleListWheelSelectDialog(Context context) {
        super(context);
        mContext = context;
    }

    public void setmOnCitySelectListener(SelectListener mOnCitySelectListener) {
        this.mOnCitySelectListener = mOnCitySelectListener;
    }



    /**
     * A null argument leaves the list empty. Before the views are bound, wheelview_city is null
     * and only the copy is made; initView later builds the adapter from it.
     */
    public void setCommonCitySelectResults(List<VehicleResult> mCommonCitySelectResults) {
        this.mCommonCitySelectResults.clear();
        if(mCommonCitySelectResults!=null){
            this.mCommonCitySelectResults.addAll(mCommonCitySelectResults);
        }
        if(wheelview_city!=null){
            initData();
        }
    }

    @Override
    protected void initView() {
        // Requested before the base initView runs.
        setFullScreenWidth();
        super.initView();
        // Sets the divider height, divider colour, visible rows and redraw listener first;
        // initData then replaces the divider colour and height.
        setWheelView(wheelview_city);

        initData();
    }

    @Override
    protected void onUpdateWindowLayoutParams(WindowManager.LayoutParams windowParams) {
        // Sets the window's y offset to a full screen height; the base implementation is not
        // called here.
        windowParams.y = ScreenUtils.getScreenHeight(getContext());
    }


    /**
     * Builds a new adapter on every call and resets the wheel to index 0, so a replaced list
     * always starts at its first vehicle.
     */
    private void initData() {
        mCityAdapter =
                new AbstractCityListAdapter<VehicleResult>(getContext(), mCommonCitySelectResults, wheelview_city) {

                    @Override
                    protected CharSequence getItemText(VehicleResult commonCitySelectResult) {
                        String nameStr = commonCitySelectResult.plate_num;
                        return nameStr;
                    }
                };

        wheelview_city.setViewAdapter(mCityAdapter);
        wheelview_city.setCurrentItem(0);
        if (mContext != null) {
            // Runs after setWheelView in initView, so this colour and the height of 1 replace the
            // colour_f7f7f7 and 1 dp values set there.
            wheelview_city.setLineColor(mContext.getResources().getColor(R.color.new_text_color));
            wheelview_city.setLineHeight(1f);
        }
    }

    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onClick(View v) {
        // Every button closes the dialog. Confirm then passes the entry at the wheel's current
        // index, when the list has one.
        dismiss();
        switch (v.getId()) {
            case R.id.btn_confirm:
                // The empty-list check keeps get from being called with index 0 on an empty list.
                if (mOnCitySelectListener != null && !mCommonCitySelectResults.isEmpty()) {
                    mOnCitySelectListener.Select(mCommonCitySelectResults.get(wheelview_city.getCurrentItem()));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void show() {
        super.show();
    }

    private void setWheelView(WheelView wheelView) {
        wheelView.setLineHeight(DisplayUtil.dip2px(getContext(), 1));
        wheelView.setLineColor(ResourceUtils.getColor(getContext(), R.color.color_f7f7f7));
        wheelView.setVisibleItems(SIZE_VISIBLE_ITEMS);
        // Redrawing on every change lets the adapter move the black highlight to the new current
        // row.
        wheelView.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                wheel.invalidateWheel(false);
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_one_wheel_select;
    }

    @Override
    protected int getWindowAnimations() {
        return R.style.Animation_DialogFragmentTranslate;
    }

    public interface SelectListener {
        void Select(VehicleResult result);
    }

    /**
     * Renders each row with 5 dp of vertical padding, and the row at the wheel's current index in
     * black.
     */
    public abstract class AbstractCityListAdapter<T> extends AbstractWheelTextListAdapter<T> {

        private WheelView mWheelView;

        protected AbstractCityListAdapter(Context context, List<T> list, WheelView wheelView) {
            super(context, list);
            mWheelView = wheelView;
        }

        @Override
        public View getItem(int index, int row, View convertView, ViewGroup parent) {
            View view = super.getItem(index, row, convertView, parent);

            // Padding is added only to newly created views; a recycled convertView already has it
            // from when it was created.
            if (convertView == null) {
                int padding = DisplayUtil.dip2px(VehicleListWheelSelectDialog.this.getContext(), 5);
                view.setPadding(0, padding, 0, padding);
            }

            if (index == mWheelView.getCurrentItem()) {
                TextView textView = (TextView) view;
                textView.setTextColor(ResourceUtils.getColor(VehicleListWheelSelectDialog.this.getContext(), R.color.black));
            }

            return view;
        }
    }

}
