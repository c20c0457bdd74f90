/*
 * Shows a wheel of cities loaded from the server, anchored by its window offset, and passes the
 * chosen city to OnCitySelectListener. Every show() call sends a new request. On success the
 * results replace the owned list, the wheel's adapter is rebuilt and only then does the dialog
 * open. The adapter, a subclass of AbstractCityListAdapter, shows each item's city field and
 * highlights the row at the wheel's current index. onClick maps that same index back into the
 * list.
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
import com.common.core.utils.ToastUtils;
import com.common.core.widget.whellview.OnWheelChangedListener;
import com.common.core.widget.whellview.WheelView;
import com.common.core.widget.whellview.adapters.AbstractWheelTextListAdapter;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.common.utils.DisplayUtil;
import com.solraro.mifengtech.mmyueche.driver.http.callback.SimpleCallback;
import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;
import com.solraro.mifengtech.mmyueche.driver.http.task.DriverServiceTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.response.CommonCitySelectResult;

import java.util.ArrayList;
import java.util.List;

public class CitySelectDialog extends SimpleDialog {

    @BindView(R.id.wheelview)
    WheelView wheelview_city;

    /**
     * Cleared and refilled rather than replaced. It is passed to every new adapter and indexed by
     * onClick.
     */
    private List<CommonCitySelectResult> mCommonCitySelectResults = new ArrayList<>();
    private OnCitySelectListener mOnCitySelectListener;
    private AbstractWheelTextListAdapter<CommonCitySelectResult> mCityAdapter;

    /**
     * Copies the items in; passing null makes addAll throw. The adapter is rebuilt only if the
     * wheel is already bound, because initData dereferences it.
     */
    public void setCommonCitySelectResults(List<CommonCitySelectResult> mCommonCitySelectResults) {
        this.mCommonCitySelectResults.clear();
        this.mCommonCitySelectResults.addAll(mCommonCitySelectResults);
        if (wheelview_city != null) {
            initData();
        }
    }

    public void setOnCitySelectListener(OnCitySelectListener onCitySelectListener) {
        mOnCitySelectListener = onCitySelectListener;
    }

    public CitySelectDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        setFullScreenWidth();
        super.initView();
        setWheelView(wheelview_city);
        // The adapter built here covers whatever the list holds at this point, which may be
        // nothing yet.
        initData();
    }

    @Override
    protected void onUpdateWindowLayoutParams(WindowManager.LayoutParams layoutParams) {
        layoutParams.y = ScreenUtils.getScreenHeight(getContext());
    }

    private void initData() {
        // Builds a new adapter on every call so the wheel picks up the current list. Each row's
        // text is the item's city field.
        mCityAdapter = new AbstractCityListAdapter<CommonCitySelectResult>(
                getContext(), mCommonCitySelectResults, wheelview_city) {
            @Override
            protected CharSequence getItemText(CommonCitySelectResult item) {
                return item.city;
            }
        };
        wheelview_city.setViewAdapter(mCityAdapter);
    }

    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onClick(View view) {
        dismiss();
        if (view.getId() == R.id.btn_confirm) {
            if (mOnCitySelectListener != null && mCommonCitySelectResults.size() > 0) {
                mOnCitySelectListener.onCitySelect(mCommonCitySelectResults.get(wheelview_city.getCurrentItem()));
            }
        }
    }

    @Override
    public void show() {
        httpCommon_city_select();
    }

    private static final int SIZE_VISIBLE_ITEMS = 5;

    /**
     * Five visible rows and 1dp divider lines. Redrawing on each change lets the adapter move the
     * highlight to the new current item.
     */
    private void setWheelView(WheelView wheelView) {
        wheelView.setLineHeight(DisplayUtil.dip2px(getContext(), 1));
        wheelView.setLineColor(ResourceUtils.getColor(getContext(), R.color.color_f7f7f7));
        wheelView.setVisibleItems(SIZE_VISIBLE_ITEMS);
        wheelView.addChangingListener(new OnWheelChangedListener() {
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                wheel.invalidateWheel(false);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_city_select;
    }

    @Override
    protected int getWindowAnimations() {
        return R.style.Animation_DialogFragmentTranslate;
    }

    public interface OnCitySelectListener {
        void onCitySelect(CommonCitySelectResult cityResult);
    }

    private void httpCommon_city_select() {
        // Success stores the list and calls the base show through the qualified super. This skips
        // this class's show, which would start another request.
        new DriverServiceTask(this).common_city_select(-1, new SimpleCallback<BaseResponse<CommonCitySelectResult>>() {
            @Override
            public void onSuccess(BaseResponse<CommonCitySelectResult> result, int requestCode) {
                setCommonCitySelectResults(result.result);
                CitySelectDialog.super.show();
            }

            @Override
            public void onStart(int requestCode) {
                showProgressDialog();
            }

            @Override
            public void onFinish(int requestCode) {
                dismissProgressDialog();
            }

            @Override
            public void onError(ResponseException ex, int requestCode) {
                ToastUtils.show(CitySelectDialog.this.getContext(), ex.getResult_msg());
            }
        });
    }

    /**
     * An inner class, so it can reach the dialog's context for padding and colors.
     */
    public abstract class AbstractCityListAdapter<T> extends AbstractWheelTextListAdapter<T> {

        private WheelView mWheelView;

        protected AbstractCityListAdapter(Context context, List<T> list, WheelView wheelView) {
            super(context, list);
            mWheelView = wheelView;
        }

        @Override
        public View getItem(int index, int locatedIndex, View convertView, ViewGroup parent) {
            View view = super.getItem(index, locatedIndex, convertView, parent);
            if (convertView == null) {
                int vertical = DisplayUtil.dip2px(CitySelectDialog.this.getContext(), 5);
                view.setPadding(0, vertical, 0, vertical);
            }
            if (index == mWheelView.getCurrentItem()) {
                ((TextView) view).setTextColor(ResourceUtils.getColor(CitySelectDialog.this.getContext(), R.color.color_f2699c));
            }
            return view;
        }

    }
}
