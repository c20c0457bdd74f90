/*
 * Shows a single-wheel picker over ReportingLineResult items, labelled by plate number or by line
 * name depending on a type flag, and hands the confirmed item to a SelectListener. Callers fill
 * the list with setCommonCitySelectResults. initView styles the wheel and then builds the adapter,
 * and later list updates rebuild the adapter only once the wheel has been bound. The adapter reads
 * currentType each time it renders a label, so a type set after the rebuild still applies.
 * Confirming dismisses the dialog and passes on the item at the wheel's current index, if that
 * index lies inside the list.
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
import com.solraro.mifengtech.mmyueche.driver.model.response.ReportingLineResult;

import java.util.ArrayList;
import java.util.List;

public class ReportingWheelSelectDialog extends SimpleDialog {

    @BindView(R.id.wheelview)
    WheelView wheelview_city;

    public ReportingWheelSelectDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    /** 显示城市个数 */
    private static final int SIZE_VISIBLE_ITEMS = 5;
    /**
     * The dialog's own copy of the caller's items. The adapter and the confirm handler both index
     * into it, so they match only because the adapter is rebuilt after each change.
     */
    private List<ReportingLineResult> mCommonCitySelectResults = new ArrayList<>();
    private SelectListener mOnCitySelectListener;
    private AbstractWheelTextListAdapter<ReportingLineResult> mCityAdapter;
    // 1: plate number, 2: line name
    private int currentType = 1;
    private Context mContext;

    public void setmOnCitySelectListener(SelectListener mOnCitySelectListener) {
        this.mOnCitySelectListener = mOnCitySelectListener;
    }

    public void setCommonCitySelectResults(List<ReportingLineResult> commonCitySelectResults, int type) {
        // Clearing before adding means a null argument leaves the wheel empty instead of keeping
        // the old items.
        mCommonCitySelectResults.clear();
        if (commonCitySelectResults != null) {
            this.mCommonCitySelectResults.addAll(commonCitySelectResults);
        }
        // wheelview_city is still null before the view binding runs, and initView builds the
        // adapter at that point. So only calls made after binding rebuild here.
        if (wheelview_city != null) {
            initData();
        }
        currentType = type;
    }

    @Override protected int getLayoutId() {
        return R.layout.dialog_one_wheel_select;
    }

    @Override protected void initView() {
        setFullScreenWidth();
        super.initView();
        setWheelView(wheelview_city);
        // initData runs after setWheelView, so its line colour and its unconverted 1.0F line
        // height replace the dp-based values set just before, whenever mContext is non-null.
        initData();
    }

    @Override
    protected void onUpdateWindowLayoutParams(WindowManager.LayoutParams windowLayoutParams) {
        windowLayoutParams.y = ScreenUtils.getScreenHeight(getContext());
    }

    private void initData() {
        mCityAdapter = new AbstractCityListAdapter<ReportingLineResult>(getContext(), mCommonCitySelectResults, wheelview_city) {
            @Override protected CharSequence getItemText(ReportingLineResult item) {
                // Type 1 shows plate_num and type 2 shows line_name. Any other value falls back to
                // plate_num.
                if (currentType == 1) return item.plate_num;
                else if (currentType == 2) return item.line_name;
                return item.plate_num;
            }
        };
        wheelview_city.setViewAdapter(mCityAdapter);
        if (mContext != null) {
            wheelview_city.setLineColor(mContext.getResources().getColor(R.color.new_text_color));
            wheelview_city.setLineHeight(1.0F);      //设置分割线的高度
        }
    }

    /**
     * Adds vertical padding to newly inflated rows and paints the row at the wheel's current index
     * black.
     */
    public abstract class AbstractCityListAdapter<T> extends AbstractWheelTextListAdapter<T> {

        private WheelView mWheelView;

        protected AbstractCityListAdapter(Context context, List<T> list, WheelView wheelView) {
            super(context, list);
            mWheelView = wheelView;
        }

        @Override
        public View getItem(int index, int position, View convertView, ViewGroup parent) {
            View view = super.getItem(index, position, convertView, parent);

            // The 5dp padding is applied only to freshly created views. A recycled convertView
            // already carries it.
            if (convertView == null) {
                int padding = DisplayUtil.dip2px(ReportingWheelSelectDialog.this.getContext(), 5);
                view.setPadding(0, padding, 0, padding);
            }

            // The comparison is made on every bind, so the highlight follows the wheel once the
            // changing listener forces a redraw.
            int currentPosition = mWheelView.getCurrentItem();
            if (index == currentPosition) {
                ((TextView) view).setTextColor(ResourceUtils.getColor(ReportingWheelSelectDialog.this.getContext(), R.color.black));
            }

            return view;
        }
    }

    public interface SelectListener {
        void Select(ReportingLineResult lineResult);
    }

    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onClick(View view) {
        // Both buttons dismiss before the id check, so cancel needs no case of its own.
        dismiss();
        switch (view.getId()) {
            case R.id.btn_confirm:
                if (null != mOnCitySelectListener) {
                    int currentItem = wheelview_city.getCurrentItem();
                    // Guards against an empty list or an index out of range. For example, with no
                    // items nothing is reported and the listener is not called.
                    if (currentItem >= 0 && currentItem < mCommonCitySelectResults.size()) {
                        mOnCitySelectListener.Select(mCommonCitySelectResults.get(currentItem));
                    }
                }
                break;
            default:
        }
    }

    public void show() {
        super.show();
    }

    private void setWheelView(WheelView wheelView) {
        /**
         * 设置分割线的高度
         */
        wheelView.setLineHeight(DisplayUtil.dip2px(getContext(), 1.0F));
        wheelView.setLineColor(ResourceUtils.getColor(getContext(), R.color.color_f7f7f7));
        /**
         * 显示5个对象
         */
        wheelView.setVisibleItems(SIZE_VISIBLE_ITEMS);

        // Each index change invalidates the wheel, so getItem runs again and moves the black
        // highlight to the new current item.
        wheelView.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                wheel.invalidateWheel(false);
            }
        });
    }

    @Override protected int getWindowAnimations() {
        return R.style.Animation_DialogFragmentTranslate;
    }
}
