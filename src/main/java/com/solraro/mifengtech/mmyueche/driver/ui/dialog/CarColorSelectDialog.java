/*
 * Shows a wheel picker of car colors, anchored by its window offset, and passes the chosen entry
 * to a listener. show() loads the list from the server when the local list is empty and opens the
 * dialog only after the load succeeds. If the list already has items, the dialog opens at once, so
 * later calls reuse the first load. initView styles the wheel, initLoad puts an adapter over the
 * owned list, and onClick maps the wheel's current index back into that list.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.core.dialog.SimpleDialog;
import com.common.core.utils.ResourceUtils;
import com.common.core.utils.ScreenUtils;
import com.common.core.utils.ToastUtils;
import com.common.core.widget.whellview.OnWheelChangedListener;
import com.common.core.widget.whellview.WheelView;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.common.callback.OnItemSelectListener;
import com.solraro.mifengtech.mmyueche.driver.common.utils.DisplayUtil;
import com.solraro.mifengtech.mmyueche.driver.http.callback.SimpleCallback;
import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;
import com.solraro.mifengtech.mmyueche.driver.http.task.DriverServiceTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.response.CommonCarcolorSelectResult;
import com.solraro.mifengtech.mmyueche.driver.ui.adapter.CarColorSelectAdapter;

import java.util.ArrayList;
import java.util.List;

public class CarColorSelectDialog extends SimpleDialog {

    /**
     * The owned list of choices. It is cleared and refilled rather than replaced, so the getter
     * always returns the same instance.
     */
    private List<CommonCarcolorSelectResult> mCommonCarcolorSelectResults = new ArrayList<>();
    @BindView(R.id.wheelview)
    WheelView wheelview_color;
    private CarColorSelectAdapter mCarColorAdapter;
    private OnItemSelectListener<CommonCarcolorSelectResult> mOnItemSelectListener;

    public CarColorSelectDialog(Context context) {
        super(context);
    }

    /**
     * Copies the items into the owned list, so later changes to the caller's list don't reach the
     * picker; passing null makes addAll throw. The adapter is rebuilt only if the wheel is already
     * bound, because initLoad dereferences it.
     */
    public void setCommonCarcolorSelectResults(List<CommonCarcolorSelectResult> mCommonCarcolorSelectResults) {
        this.mCommonCarcolorSelectResults.clear();
        this.mCommonCarcolorSelectResults.addAll(mCommonCarcolorSelectResults);
        if (wheelview_color != null) {
            initLoad();
        }
    }

    public void setOnItemSelectListener(OnItemSelectListener<CommonCarcolorSelectResult> mOnItemSelectListener) {
        this.mOnItemSelectListener = mOnItemSelectListener;
    }

    /**
     * Returns the live list, not a copy, so a caller's edits change what onClick selects from.
     */
    public List<CommonCarcolorSelectResult> getCommonCarcolorSelectResults() {
        return mCommonCarcolorSelectResults;
    }

    @Override
    protected void initView() {
        super.initView();
        setFullScreenWidth();
        setWheelView(wheelview_color);
    }

    @Override
    protected void onUpdateWindowLayoutParams(WindowManager.LayoutParams params) {
        params.y = ScreenUtils.getScreenHeight(getContext());
    }

    @Override
    public void initLoad() {
        mCarColorAdapter = new CarColorSelectAdapter(getContext(), mCommonCarcolorSelectResults);
        wheelview_color.setViewAdapter(mCarColorAdapter);
    }

    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onClick(View view) {
        dismiss();
        if (view.getId() == R.id.btn_confirm && mOnItemSelectListener != null && mCommonCarcolorSelectResults.size() > 0) {
            mOnItemSelectListener.onItemSelect(mCommonCarcolorSelectResults.get(wheelview_color.getCurrentItem()));
        }
    }

    @Override
    public void show() {
        if (mCommonCarcolorSelectResults == null || mCommonCarcolorSelectResults.size() == 0) {
            httpCommon_carcolor_select();
        } else {
            super.show();
        }
    }

    private static final int SIZE_VISIBLE_ITEMS = 5;

    private void setWheelView(WheelView wheelView) {
        // Draws 1dp divider lines. Redrawing the wheel on each change lets the item views reflect
        // the new selection.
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

    /**
     * Wraps the request in a progress dialog through onStart and onFinish. On success it stores
     * the list and then calls the base show through the qualified super. That skips this class's
     * show, which would start another load if the server returned no items. On error it shows the
     * server message as a toast, and the dialog stays closed.
     */
    private void httpCommon_carcolor_select() {
        new DriverServiceTask(this).common_carcolor_select(new SimpleCallback<BaseResponse<CommonCarcolorSelectResult>>() {
            @Override
            public void onSuccess(BaseResponse<CommonCarcolorSelectResult> result, int requestCode) {
                setCommonCarcolorSelectResults(result.result);
                CarColorSelectDialog.super.show();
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
                ToastUtils.show(CarColorSelectDialog.this.getContext(), ex.getResult_msg());
            }
        });
    }
}
