/*
 * Shows a dialog with a single wheel picker over a list of WheelSingleBean items and hands the
 * chosen item to a listener when the user confirms. Callers fill the list with addListData and may
 * register the listener. initLoad then builds an adapter over that same list object, so items
 * added before loading appear on the wheel. setCurrentItem moves the wheel to the first item with
 * a matching name. The inner adapter paints the item at the wheel's current index black over the
 * grey base colour, and each wheel change triggers a redraw so the highlight follows the
 * selection.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.dialog;

import android.content.Context;
import android.graphics.Color;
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

public class BcPassPointListWheelViewSingleDialog extends DefaultDialog {

    @BindView(R.id.wheelview)
    WheelView wheelview;

    /**
     * This object is handed to the adapter in initLoad, and addListData refills it in place rather
     * than replacing it, so the adapter and the confirm lookup read the same items.
     */
    private List<WheelSingleBean> mList = new ArrayList<>();

    private AbstractWheelSingleListAdapter<WheelSingleBean> mAdapter;

    private OnWheelViewSelectListener mOnWheelViewSelectListener;

    public interface OnWheelViewSelectListener {
        void onWheelViewSelect(WheelSingleBean wheelSingleBean);
    }

    public BcPassPointListWheelViewSingleDialog(Context context) {
        super(context);

    }

    public void setmOnWheelViewSelectListener(OnWheelViewSelectListener onWheelViewSelectListener) {
        mOnWheelViewSelectListener = onWheelViewSelectListener;
    }

    /**
     * Replaces the contents with a copy of the given items; passing a null list makes addAll throw
     * NullPointerException.
     */
    public void addListData(List<WheelSingleBean> list){
        if(mList != null){
            mList.clear();
            mList.addAll(list);
        }
    }

    @Override
    protected void initView() {
        super.initView();

    }

    @Override
    protected void initLoad() {
        super.initLoad();

        // The adapter is given the wheel so that getItem can compare each index with the current
        // selection.
        mAdapter = new AbstractWheelSingleListAdapter<WheelSingleBean>(getContext(), mList,wheelview) {
            @Override
            protected CharSequence getItemText(WheelSingleBean bean) {
                return bean.getName();
            }
        };

        //设置adapter
        wheelview.setViewAdapter(mAdapter);
        //设置字体
        setWheelAdapterItem(mAdapter);
        //设置基本的属性
        setWheelView(wheelview);
        // Selection starts on the first item; callers can move it afterwards with setCurrentItem.
        wheelview.setCurrentItem(0);

    }

    @OnClick({R.id.iv_close, R.id.btn_confirm})
    public void onClick(View v) {
        dismiss();
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.btn_confirm:
                // Confirm reports the item at the wheel's current index, but only when a listener
                // is set and the list is non-empty; in every case the dialog is dismissed.
                if(mOnWheelViewSelectListener != null){
                    if(mList != null && mList.size() > 0){
                        mOnWheelViewSelectListener.onWheelViewSelect(mList.get(wheelview.getCurrentItem()));
                    }
                }
                dismiss();
                break;
        }
    }

    @Override
    protected void onUpdateWindowLayoutParams(WindowManager.LayoutParams lp) {
        // The vertical offset is set to the full screen height, and the window is widened to the
        // screen width on every layout update.
        lp.y = ScreenUtils.getScreenHeight(getContext());
        setFullScreenWidth();
    }

    /**
     * Linear scan with an exact, case-sensitive name match that skips null items and null names.
     * Only the first match is selected: with names [A, B, A] and name "A", index 0 is chosen. A
     * null name, an empty list or no match leaves the wheel where it is.
     */
    public void setCurrentItem(String name){
        if(name == null || mList == null || mList.size() == 0){
            return;
        }
        for(int i = 0 ;i<mList.size();i++){
            WheelSingleBean mWheelSingleBean = mList.get(i);
            if(mWheelSingleBean != null && mWheelSingleBean.getName() != null && mWheelSingleBean.getName().equals(name)){
                wheelview.setCurrentItem(i);
                break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_wheelview_single_bc;
    }

    @Override
    protected int getWindowAnimations() {
        return R.style.Animation_DialogFragmentTranslate;
    }

    /**
     * Sets the base style for every item: size 18 text in light grey. getItem later overrides the
     * colour of the current item.
     */
    private void setWheelAdapterItem(AbstractWheelTextListAdapter mAdapter) {
        mAdapter.setTextSize(18);
        mAdapter.setTextColor(ResourceUtils.getColor(getContext(), R.color.color_c9c9c9));
    }

    private void setWheelView(WheelView mWheelView) {
        // The wheel gets 1 dp divider lines in a light grey and shows five items at once.
        mWheelView.setLineHeight(DisplayUtil.dip2px(getContext(), 1));
        mWheelView.setLineColor(Color.parseColor("#E8E8E8"));
        mWheelView.setVisibleItems(5);
        mWheelView.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // A redraw on each change makes getItem run again, so the black highlight moves to
                // the new current index.
                wheel.invalidateWheel(false);
            }
        });
    }

    /**
     * Text adapter that adds 5 dp of vertical padding to the views it builds and colours the
     * wheel's current item black.
     */
    public abstract class AbstractWheelSingleListAdapter<T> extends AbstractWheelTextListAdapter<T> {

        private WheelView mWheelView;

        protected AbstractWheelSingleListAdapter(final Context context, final List<T> items, WheelView wheelView) {
            super(context, items);
            mWheelView = wheelView;
        }

        @Override
        public View getItem(int index, int depth, View convertView, ViewGroup parent) {
            View view = super.getItem(index, depth, convertView, parent);
            // Padding is applied only when no view is passed in for reuse.
            if (convertView == null) {
                int paddingV = DisplayUtil.dip2px(BcPassPointListWheelViewSingleDialog.this.getContext(), 5);
                view.setPadding(0, paddingV, 0, paddingV);
            }
            // highlight the selected item
            if(index == mWheelView.getCurrentItem()){
                ((TextView)view).setTextColor(ResourceUtils.getColor(BcPassPointListWheelViewSingleDialog.this.getContext(), R.color.black));
            }
            return view;
        }
    }
}
