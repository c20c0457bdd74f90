/*
 * Offers a single-choice wheel of WheelSingleBean names in a full-width dialog with a translate
 * animation. Callers fill the list with addListData, and initLoad builds an adapter over it,
 * styles the rows and the wheel and starts at index 0. setCurrentItem can then move the wheel to a
 * name. Confirm passes the current bean to OnWheelViewSelectListener when the list has entries,
 * and cancel only closes the dialog.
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
import com.common.core.widget.whellview.OnWheelChangedListener;
import com.common.core.widget.whellview.WheelView;
import com.common.core.widget.whellview.adapters.AbstractWheelTextListAdapter;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.common.utils.DisplayUtil;
import com.solraro.mifengtech.mmyueche.driver.model.WheelSingleBean;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultDialog;

import java.util.ArrayList;
import java.util.List;

public class WheelViewSingleDialog extends DefaultDialog {

    @BindView(R.id.wheelview)
    WheelView wheelview;

    private OnWheelViewSelectListener mOnWheelViewSelectListener;
    /**
     * Never reassigned, so the adapter created in initLoad and the later lookups in onClick and
     * setCurrentItem all read this same list.
     */
    private List<WheelSingleBean> mList = new ArrayList<>();
    private AbstractWheelSingleListAdapter<WheelSingleBean> mAdapter;

    public WheelViewSingleDialog(Context context) {
        super(context);
    }

    public void setmOnWheelViewSelectListener(OnWheelViewSelectListener mOnWheelViewSelectListener) {
        this.mOnWheelViewSelectListener = mOnWheelViewSelectListener;
    }

    /**
     * Replaces the contents in place; no redraw is requested, so the list should be filled before
     * initLoad builds the adapter. Passing null makes addAll throw after the list has already been
     * cleared.
     */
    public void addListData(List<WheelSingleBean> list){
        if(mList!=null){
            mList.clear();
            mList.addAll(list);

        }
    }

    @Override
    protected void initView() {
        super.initView();
    }

    /**
     * Order: the adapter is built over mList, the rows get 18 sp text in color_c9c9c9, then the
     * wheel's lines and five visible rows are set and index 0 is selected.
     */
    @Override
    protected void initLoad() {
        super.initLoad();
        mAdapter =
                new AbstractWheelSingleListAdapter<WheelSingleBean>(getContext(), mList, wheelview) {

                    @Override
                    protected CharSequence getItemText(WheelSingleBean bean) {
                        return bean.getName();
                    }
                };

        wheelview.setViewAdapter(mAdapter);
        setWheelAdapterItem(mAdapter);
        setWheelView(wheelview);
        wheelview.setCurrentItem(0);
    }

    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onClick(View v) {
        // The dialog is closed before the case is chosen, so the listener always runs after
        // dismissal; the later dismiss calls repeat that step.
        dismiss();
        switch (v.getId()) {
            case R.id.btn_confirm:
                if (mOnWheelViewSelectListener != null) {
                    // Skipping an empty list avoids calling get(0) on it.
                    if(mList!=null&&mList.size()>0){
                        mOnWheelViewSelectListener.onWheelViewSelect(mList.get(wheelview.getCurrentItem()));
                    }
                }
                dismiss();
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onUpdateWindowLayoutParams(WindowManager.LayoutParams windowParams) {
        // The y offset is a full screen height and the width is set to full screen; the base
        // implementation is not called here.
        windowParams.y = ScreenUtils.getScreenHeight(getContext());
        setFullScreenWidth();
    }

    /**
     * Selects the first entry whose name equals the given one; for example, with names A, B and C,
     * "B" selects index 1. With a null name, an empty list or no match, the wheel stays where it
     * is. wheelview must already be bound.
     */
    public void setCurrentItem(String name){
        if(name==null||mList==null||mList.size()==0){
            return;
        }
        for (int i = 0; i < mList.size(); i++) {
            WheelSingleBean bean = mList.get(i);
            if(bean!=null&&bean.getName()!=null&&bean.getName().equals(name)){
                wheelview.setCurrentItem(i);
                break;
            }
        }
    }


    /**
     * These are the defaults for every row; the adapter then recolours the current row black.
     */
    private void setWheelAdapterItem(AbstractWheelTextListAdapter adapter) {
        adapter.setTextSize(18);
        adapter.setTextColor(ResourceUtils.getColor(getContext(), R.color.color_c9c9c9));
    }

    private void setWheelView(WheelView wheelView) {
        wheelView.setLineHeight(DisplayUtil.dip2px(getContext(), 1));
        wheelView.setLineColor(ResourceUtils.getColor(getContext(), R.color.new_text_color));
        wheelView.setVisibleItems(5);
        // Redraws on every change so the black highlight follows the new current row.
        wheelView.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                wheel.invalidateWheel(false);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_wheelview_single;
    }

    @Override
    protected int getWindowAnimations() {
        return R.style.Animation_DialogFragmentTranslate;
    }

    /**
     * Each row gets 5 dp of vertical padding when its view is created, and the row at the wheel's
     * current index is drawn in black.
     */
    public abstract class AbstractWheelSingleListAdapter<T> extends AbstractWheelTextListAdapter<T> {

        private WheelView mWheelView;

        protected AbstractWheelSingleListAdapter(Context context, List<T> list, WheelView wheelView) {
            super(context, list);
            mWheelView = wheelView;
        }

        @Override
        public View getItem(int index, int row, View convertView, ViewGroup parent) {
            View view = super.getItem(index, row, convertView, parent);

            // Recycled views are skipped because they received their padding when they were
            // created.
            if (convertView == null) {
                int padding = DisplayUtil.dip2px(WheelViewSingleDialog.this.getContext(), 5);
                view.setPadding(0, padding, 0, padding);
            }

            if (index == mWheelView.getCurrentItem()) {
                TextView textView = (TextView) view;
                textView.setTextColor(ResourceUtils.getColor(WheelViewSingleDialog.this.getContext(), R.color.black));

            }

            return view;
        }
    }

    public interface OnWheelViewSelectListener{
        void onWheelViewSelect(WheelSingleBean bean);
    }
}
