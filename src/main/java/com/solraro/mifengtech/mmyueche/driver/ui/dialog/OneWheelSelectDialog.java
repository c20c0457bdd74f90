/*
 * Shows a bottom-sliding wheel picker over a list of AddTaskLinesResult and returns the chosen
 * entry. The caller passes the list and a type to setCommonCitySelectResults; the type decides
 * which field each row displays. initView styles the wheel and builds the adapter, and later calls
 * to setCommonCitySelectResults rebuild it once the wheel is bound. The adapter colours the
 * current row black, and a change listener redraws the wheel whenever the index moves, so the
 * highlight follows the selection. Confirm dismisses the dialog and passes the item at the wheel's
 * current index to SelectListener.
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
import com.solraro.mifengtech.mmyueche.driver.model.response.AddTaskLinesResult;

import java.util.ArrayList;
import java.util.List;

public class OneWheelSelectDialog extends SimpleDialog {
    /**
     * The wheel shows this many rows at a time.
     */
    private static final int SIZE_VISIBLE_ITEMS = 5;

    @BindView(R.id.wheelview)
    WheelView wheelview_city;

    /**
     * The dialog's own list: setCommonCitySelectResults clears it and copies the caller's items
     * in, so later changes to the caller's list do not reach the wheel.
     */
    private List<AddTaskLinesResult> mCommonCitySelectResults = new ArrayList<AddTaskLinesResult>();

    private SelectListener mOnCitySelectListener;

    private AbstractWheelTextListAdapter<AddTaskLinesResult> mCityAdapter;

    private int currentType = 1;// 1 车牌 2 路线 3线路 4发车时间

    /**
     * Kept from the constructor; initData sets the divider colour and height only when this is
     * non-null.
     */
    private Context mContext;

    public void setmOnCitySelectListener(SelectListener mOnCitySelectListener) {
        this.mOnCitySelectListener = mOnCitySelectListener;
    }

    public OneWheelSelectDialog(Context context) {
        super(context);
        mContext = context;
    }

    public void setCommonCitySelectResults(List<AddTaskLinesResult> mCommonCitySelectResults, int type) {
        this.mCommonCitySelectResults.clear();
        // A null argument leaves the list empty, so the wheel has no rows and confirm passes
        // nothing.
        if(mCommonCitySelectResults!=null){
            this.mCommonCitySelectResults.addAll(mCommonCitySelectResults);
        }
        // Before the views are bound, the wheel is null; initView calls initData itself then.
        if (wheelview_city != null) {
            initData();
        }
        // This is assigned after initData, but getItemText reads currentType each time it builds a
        // row's text, so rows built after this line use the new type.
        currentType = type;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_one_wheel_select;
    }

    @Override
    protected void initView() {
        setFullScreenWidth();
        super.initView();
        setWheelView(wheelview_city);
        initData();
    }

    @Override
    protected int getWindowAnimations() {
        return R.style.Animation_DialogFragmentTranslate;
    }

    @Override
    protected void onUpdateWindowLayoutParams(WindowManager.LayoutParams params) {
        // super is not called, so y is the only layout parameter changed here; it is set to the
        // full screen height.
        params.y = ScreenUtils.getScreenHeight(getContext());
    }

    private void initData() {
        // A new adapter is built on each call, but it always wraps the same list field.
        mCityAdapter = new AbstractCityListAdapter<AddTaskLinesResult>(getContext(), mCommonCitySelectResults, wheelview_city) {

            @Override
            protected CharSequence getItemText(AddTaskLinesResult cityBO) {
                // Any type other than 1 to 4 falls through to plate_num, like type 1.
                if (currentType == 1) {
                    return cityBO.plate_num;
                } else if (currentType == 2) {
                    return cityBO.line_name;
                } else if (currentType == 3) {
                    return cityBO.line_sub_name;
                } else if (currentType == 4) {
                    // A sell_status of 2 appends a suffix to the time; for example send_time
                    // "08:30" displays as "08:30(停售)".
                    if(cityBO.sell_status==2){
                        return cityBO.send_time+"(停售)";
                    }
                    return cityBO.send_time;
                }
                return cityBO.plate_num;
            }
        };
        wheelview_city.setViewAdapter(mCityAdapter);
        // The first item with is_default 1 becomes the current row. If no item has it,
        // setCurrentItem is not called and the wheel keeps its existing index.
        if (mCommonCitySelectResults != null && mCommonCitySelectResults.size() > 0) {
            for (int i = 0; i < mCommonCitySelectResults.size(); i++) {
                if (mCommonCitySelectResults.get(i).is_default == 1) {
                    wheelview_city.setCurrentItem(i);
                    break;
                }
            }
        }
        // Runs after setWheelView in initView, so this colour and height replace the ones
        // setWheelView set.
        if (mContext != null) {
            wheelview_city.setLineColor(mContext.getResources().getColor(R.color.new_text_color));
            wheelview_city.setLineHeight(1f);
        }
    }

    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onClick(View v) {
        // The dialog is dismissed before any callback, for both buttons.
        dismiss();
        switch (v.getId()) {
            case R.id.btn_confirm:
                if (mOnCitySelectListener != null && !mCommonCitySelectResults.isEmpty()) {
                    // Reads the item at the wheel's current index; with an empty list nothing is
                    // selected when confirm is clicked.
                    mOnCitySelectListener.Select(mCommonCitySelectResults.get(wheelview_city.getCurrentItem()));
                }
                break;
        }
    }

    @Override
    public void show() {
        super.show();
    }

    private void setWheelView(WheelView wheel) {
        wheel.setLineHeight(DisplayUtil.dip2px(getContext(), 1.0F));
        wheel.setLineColor(ResourceUtils.getColor(getContext(), R.color.color_f7f7f7));
        wheel.setVisibleItems(SIZE_VISIBLE_ITEMS);
        // Redrawing on every index change lets getItem recolour the new current row.
        wheel.addChangingListener(new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                wheel.invalidateWheel(false);
            }
        });
    }

    /**
     * An inner class, not a static one, so that getItem can reach the dialog's context; mWheelView
     * supplies the current index for the highlight.
     */
    public abstract class AbstractCityListAdapter<T> extends AbstractWheelTextListAdapter<T> {
        private WheelView mWheelView;

        protected AbstractCityListAdapter(Context context, List<T> itemResources, WheelView wheelView) {
            super(context, itemResources);
            this.mWheelView = wheelView;
        }

        @Override
        public View getItem(int index, int posInRecycler, View convertView, ViewGroup parent) {


            View itemView = super.getItem(index, posInRecycler, convertView, parent);
            // Padding is added only when the view is newly created, so recycled views keep the
            // padding they already have.
            if (convertView == null) {
                int paddingV = DisplayUtil.dip2px(OneWheelSelectDialog.this.getContext(), 5.0F);
                itemView.setPadding(0, paddingV, 0, paddingV);
            }
            // Only the row at the wheel's current index is set to black; other rows are left as
            // the parent adapter built them.
            if (index == mWheelView.getCurrentItem()) {
                ((TextView) itemView).setTextColor(ResourceUtils.getColor(OneWheelSelectDialog.this.getContext(), R.color.black));
            }
            return itemView;
        }

    }

    /**
     * Receives the item at the wheel's current index when confirm is clicked with a non-empty
     * list.
     */
    public interface SelectListener {
        void Select(AddTaskLinesResult result);
    }
}
