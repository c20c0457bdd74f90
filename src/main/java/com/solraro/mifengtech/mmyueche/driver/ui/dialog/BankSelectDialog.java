/*
 * Lets the user pick a withdrawal bank from a single wheel and passes the chosen result to an
 * OnItemSelectListener. initLoad first shows any bank list cached by the application's user
 * manager, then requests the list through MyWalletServiceTask. A non-empty response rebuilds the
 * adapter, while an error only shows a toast. A negative vertical margin, based on the status-bar
 * and close-view heights, moves the window up. Both buttons dismiss the dialog, and only confirm
 * reports a selection.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.core.utils.ResourceUtils;
import com.common.core.utils.ScreenUtils;
import com.common.core.utils.ToastUtils;
import com.common.core.widget.whellview.OnWheelChangedListener;
import com.common.core.widget.whellview.WheelView;
import com.common.core.widget.whellview.adapters.AbstractWheelTextListAdapter;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.common.callback.OnItemSelectListener;
import com.solraro.mifengtech.mmyueche.driver.common.utils.DisplayUtil;
import com.solraro.mifengtech.mmyueche.driver.http.callback.SimpleCallback;
import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;
import com.solraro.mifengtech.mmyueche.driver.http.task.MyWalletServiceTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.response.GetWithdrwaBankResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultDialog;

import java.util.List;

public class BankSelectDialog extends DefaultDialog {
    @BindView(R.id.wheelview)
    WheelView wheelview;
    /**
     * Null until a bank list arrives from the cache or the network; onClick checks for this.
     */
    private AbstractBankListAdapter<GetWithdrwaBankResult> mAdapter;
    private OnItemSelectListener<GetWithdrwaBankResult> mOnItemSelectListener;

    public void setOnItemSelectListener(OnItemSelectListener<GetWithdrwaBankResult> onItemSelectListener) {
        mOnItemSelectListener = onItemSelectListener;
    }

    public BankSelectDialog(Context context) {
        super(context);
    }

    @OnClick({R.id.iv_close, R.id.btn_confirm})
    public void onClick(View view) {
        // Dismissing before the switch means the close icon needs no case of its own.
        dismiss();
        switch (view.getId()) {
            case R.id.btn_confirm:
                // Reports nothing if there is no listener, no adapter yet, or an empty list.
                // Otherwise it passes the item at the wheel's current index.
                if (mOnItemSelectListener != null && mAdapter != null && mAdapter.getList() != null
                        && !mAdapter.getList().isEmpty()) {
                    mOnItemSelectListener.onItemSelect(mAdapter.getList().get(wheelview.getCurrentItem()));
                }
                break;
        }
    }

    @Override
    protected void initView() {
        // Only styles the wheel here; the adapter is attached later in handGet_withdrwa_bank.
        setWheelView(wheelview);
    }

    @Override
    protected void onUpdateWindowLayoutParams(WindowManager.LayoutParams lp) {
        super.onUpdateWindowLayoutParams(lp);
        // Half of the status-bar height plus the close-view height, as a fraction of the screen
        // height. For example, 60 px plus 120 px on a 1920 px screen gives 180 / 2 / 1920 ≈ 0.047.
        float height = (ScreenUtils.getStatusHeight(getContext()) + getContext().getResources().getDimension(R.dimen.close_view_height)) / 2 / ScreenUtils.getScreenHeight(getContext());
        // verticalMargin is a fraction of the screen, so the negative value moves the window up by
        // about that share.
        lp.verticalMargin = -height;
    }

    private void setWheelView(WheelView wheel) {
        wheel.setLineHeight(DisplayUtil.dip2px(getContext(), 1));
        wheel.setLineColor(ResourceUtils.getColor(getContext(), R.color.color_f7f7f7));
        wheel.setVisibleItems(5);
        wheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Redraws on every change so getItem recolours the row at the new current item.
                wheel.invalidateWheel(false);
            }
        });
    }

    @Override
    protected void initLoad() {
        // A cached list shows at once, and the request still runs either way, so the wheel can be
        // rebuilt when the response arrives.
        List<GetWithdrwaBankResult> getWithdrwaBankResults = MmApplication.getInstance().getUserManager().getBankList();
        if (getWithdrwaBankResults != null) {
            handGet_withdrwa_bank(getWithdrwaBankResults);
        }

        httpGet_withdrwa_bank();
    }

    private void handGet_withdrwa_bank(List<GetWithdrwaBankResult> getWithdrwaBankResults) {
        // Each call builds a new adapter and jumps back to the first bank, so a network refresh
        // resets whatever the user had scrolled to.
        mAdapter = new AbstractBankListAdapter<>(getContext(), getWithdrwaBankResults, wheelview);
        wheelview.setViewAdapter(mAdapter);
        wheelview.setCurrentItem(0);
    }

    private void httpGet_withdrwa_bank() {
        new MyWalletServiceTask(this).get_withdrwa_bank(new SimpleCallback<BaseResponse<GetWithdrwaBankResult>>() {
            @Override
            public void onSuccess(BaseResponse<GetWithdrwaBankResult> data, int code) {
                // A null or empty result leaves the list already shown in place.
                if (data.result != null && data.result.size() > 0) {
                    handGet_withdrwa_bank(data.result);
                }
            }

            @Override
            public void onError(ResponseException e, int code) {
                // The error only shows the server's message; any cached list stays selectable.
                ToastUtils.show(BankSelectDialog.this.getContext(), e.getResult_msg());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_bank_select;
    }

    public class AbstractBankListAdapter<T> extends AbstractWheelTextListAdapter<GetWithdrwaBankResult> {

        private WheelView mWheelView;

        /**
         * Keeps the wheel so getItem can compare rows against its current item.
         */
        protected AbstractBankListAdapter(Context context, List<GetWithdrwaBankResult> getWithdrwaBankResults, WheelView wheelView) {
            super(context, getWithdrwaBankResults);
            mWheelView = wheelView;
        }

        @Override
        public View getItem(int index, int selectPos, View cachedView, ViewGroup parent) {
            View view = super.getItem(index, selectPos, cachedView, parent);
            if (cachedView == null) {
                int padding = DisplayUtil.dip2px(BankSelectDialog.this.getContext(), 5);
                view.setPadding(0, padding, 0, padding);
            }
            // Uses the wheel's current item instead of selectPos to decide which row is drawn
            // black.
            if (index == mWheelView.getCurrentItem()) {
                ((TextView) view).setTextColor(ResourceUtils.getColor(BankSelectDialog.this.getContext(), R.color.black));
            }
            return view;
        }

        @Override
        protected CharSequence getItemText(GetWithdrwaBankResult item) {
            // The bank name is the only text shown for each row.
            return item.bank_name;
        }
    }
}
