/*
 * Shows a bottom-anchored dialog with two wheels for picking a province and then one of its
 * cities, both built from the chinacitys.json asset. onCreateView parses the asset into
 * mProvinceList and records the position of the province named 四川省 in defaultIndex. It also fills
 * mCityList with that province's cities, then initView builds both wheels. The wheel adapters and
 * listeners share mProvinceList and mCityList: when the province wheel stops scrolling, mCityList
 * is rebuilt and the city wheel gets a new adapter. Confirm hands the selected CityResult to the
 * registered listener, while cancel and close notify it and dismiss.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.reporting;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.common.core.utils.JsonUtils;
import com.common.core.utils.ResourceUtils;
import com.common.core.widget.whellview.OnWheelChangedListener;
import com.common.core.widget.whellview.OnWheelScrollListener;
import com.common.core.widget.whellview.WheelView;
import com.common.core.widget.whellview.adapters.AbstractWheelTextListAdapter;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.common.utils.DisplayUtil;
import com.solraro.mifengtech.mmyueche.driver.model.CityResult;
import com.solraro.mifengtech.mmyueche.driver.model.WheelSingleBean;
import com.solraro.mifengtech.mmyueche.driver.model.response.SelectCityResult;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class CitySelectorDialogFragment extends DialogFragment {
    private List<WheelSingleBean> mProvinceList = new ArrayList<>();
    private List<WheelSingleBean> mCityList = new ArrayList<>();
    /**
     * Position of the preselected province in mProvinceList; it stays 0 if no province in the
     * asset matches.
     */
    private int defaultIndex = 0;

    /**
     * Created once and reused; later calls to initWheelProvince only swap its items.
     */
    private AbstractWheelSingleListAdapter<WheelSingleBean> mAdapterProvince;

    /**
     * Replaced with a new adapter every time initWheelCity runs.
     */
    private AbstractWheelSingleListAdapter<WheelSingleBean> mAdapterCity;

    WheelView wheelProvince, wheelCity;

    private SelectCityResult selectCityResult;

    /**
     * The passed result travels as a Serializable argument and is read back in onCreate.
     */
    public static CitySelectorDialogFragment newInstance(SelectCityResult selectCityResult) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("selectCityResult", selectCityResult);
        CitySelectorDialogFragment fragment = new CitySelectorDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The field is assigned only when the argument exists, so otherwise it stays null.
        if (getArguments().getSerializable("selectCityResult") != null) {
            selectCityResult = (SelectCityResult) getArguments().getSerializable("selectCityResult");
        }
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // This sizing makes the window fill the screen. onStart runs later and moves the window to
        // the bottom and sets its animation.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setGravity(Gravity.CENTER);
        }
        return dialog;

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        View view = inflater.inflate(R.layout.dialog_city_selector, container, false);
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        Button btn_confirm = (Button) view.findViewById(R.id.btn_confirm);
        wheelProvince = (WheelView) view.findViewById(R.id.wheelProvince);
        wheelCity = (WheelView) view.findViewById(R.id.wheelCity);
        // Takes the city at the city wheel's current position, dismisses the dialog, then passes
        // the city to the listener. Without a listener the button does nothing and the dialog
        // stays open.
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnCitySelectedListener != null) {
                    int currentItem = wheelCity.getCurrentItem();
                    WheelSingleBean wheelSingleBean = mCityList.get(currentItem);
                    CityResult cityResult = (CityResult) wheelSingleBean.getObj();
                    dismiss();
                    mOnCitySelectedListener.onCitySelected(cityResult);
                }
            }
        });
        // Cancel and the close icon behave the same way: they notify the listener if one is set,
        // then always dismiss.
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnCitySelectedListener != null) {
                    mOnCitySelectedListener.close();
                }
                dismiss();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnCitySelectedListener != null) {
                    mOnCitySelectedListener.close();
                }
                dismiss();
            }
        });
        // If reading the asset fails, the returned string holds only what was read before the
        // error.
        String jsonFromAssets = getJsonFromAssets(getActivity(), "chinacitys.json");
        List<CityResult> cityResultList = JsonUtils.jsonToList(jsonFromAssets, CityResult.class);
        // Each province becomes a wheel item named after the province, with the whole CityResult
        // as its payload, so its city list can be read back when the wheel settles.
        for (int i = 0; i < cityResultList.size(); i++) {
            CityResult cityResult = cityResultList.get(i);
            WheelSingleBean bean = new WheelSingleBean();
            bean.setName(cityResult.province);
            bean.setObj(cityResult);
            // Cities are loaded here only for the default province, so the city wheel starts in
            // step with the province wheel's initial position. For example, if 四川省 is the 23rd
            // entry, defaultIndex becomes 22 and mCityList holds its cities.
            if ("四川省".equals(cityResult.province)) {
                defaultIndex = i;
                List<CityResult> citys = cityResult.citys;
                if (citys != null && citys.size() > 0) {
                    for (CityResult citysBean : citys) {
                        WheelSingleBean bean1 = new WheelSingleBean();
                        bean1.setName(citysBean.city);
                        bean1.setObj(citysBean);
                        mCityList.add(bean1);
                    }
                }
            }
            mProvinceList.add(bean);
        }
        // The wheels are built after both lists are filled, since the adapters read the lists they
        // are given.
        initView();
        return view;
    }

    public void initView() {
        initWheelProvince();
        initWheelCity();
        // Back presses and outside touches do not dismiss the dialog, so it closes only through
        // its buttons.
        setCancelable(false);
    }

    private void initWheelProvince() {
        if (mAdapterProvince == null) {
            if (mProvinceList == null) {
                mProvinceList = new ArrayList<>();
            }
            // The first call wraps mProvinceList directly; later calls replace the adapter's items
            // instead of creating a new adapter.
            mAdapterProvince = new AbstractWheelSingleListAdapter<WheelSingleBean>(getContext(), mProvinceList, wheelProvince) {
                @Override
                protected CharSequence getItemText(WheelSingleBean item) {
                    return item.getName();
                }
            };
        } else {
            mAdapterProvince.replaceAllItems(mProvinceList);
        }
        wheelProvince.setViewAdapter(mAdapterProvince);
        setWheelAdapterItem(mAdapterProvince);
        setWheelView(wheelProvince);
        wheelProvince.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
            }
        });
        wheelProvince.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            // Rebuilds the city list from the province at the wheel's current position and gives
            // the city wheel a fresh adapter that starts at its first city. This runs only when
            // scrolling stops, not on every change of item.
            @Override
            public void onScrollingFinished(WheelView wheel) {
                int currentItem = wheel.getCurrentItem();
                if (mProvinceList.size() > 0) {
                    WheelSingleBean wheelSingleBean = mProvinceList.get(currentItem);
                    CityResult cityResult = (CityResult) wheelSingleBean.getObj();
                    List<CityResult> citys = cityResult.citys;
                    mCityList.clear();
                    if (citys != null && citys.size() > 0) {
                        for (CityResult citysBean : citys) {
                            WheelSingleBean bean = new WheelSingleBean();
                            bean.setName(citysBean.city);
                            bean.setObj(citysBean);
                            mCityList.add(bean);
                        }
                    }
                    initWheelCity();
                }
            }
        });
        // Selects the default province, which matches the cities already placed in mCityList.
        if (mProvinceList.size() > 0) {
            wheelProvince.setCurrentItem(defaultIndex);
        } else {
            wheelProvince.setCurrentItem(0);
        }
    }

    private void initWheelCity() {
        // A new adapter is built over mCityList each time, so the wheel shows the list's current
        // contents.
        mAdapterCity = new AbstractWheelSingleListAdapter<WheelSingleBean>(getContext(), mCityList, wheelCity) {
            @Override
            protected CharSequence getItemText(WheelSingleBean item) {
                return item.getName();
            }
        };
        wheelCity.setViewAdapter(mAdapterCity);
        setWheelAdapterItem(mAdapterCity);
        setWheelView(wheelCity);
        wheelCity.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
            }
        });
        wheelCity.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {

            }
        });
        // After a rebuild, the city wheel always resets to its first entry.
        wheelCity.setCurrentItem(0);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after onCreateDialog, so these settings override its centered gravity. The window
        // gets a transparent background, full width, no decor padding, a bottom position and the
        // slide animation style.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.BOTTOM;
            wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.getDecorView().setPadding(0, 0, 0, 0);
            wlp.windowAnimations = R.style.Animation_DialogFragmentTranslate;
            window.setAttributes(wlp);
        }
    }

    /**
     * Sets the base size and grey color for every entry; getItem repaints the selected entry in
     * the default text color.
     */
    private void setWheelAdapterItem(AbstractWheelTextListAdapter wheelAdapterItem) {
        wheelAdapterItem.setTextSize(18);
        wheelAdapterItem.setTextColor(ResourceUtils.getColor(getContext(), R.color.color_c9c9c9));
    }

    private void setWheelView(WheelView wheelView) {
        // The divider line is 1 dp converted to pixels, and 5 rows are visible at a time.
        wheelView.setLineHeight(DisplayUtil.dip2px(getContext(), 1));
        wheelView.setLineColor(ResourceUtils.getColor(getContext(), R.color.color_f7f7f7));
        wheelView.setVisibleItems(5);
        // Redrawing on every change makes the highlight in getItem follow the new current item.
        wheelView.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                wheel.invalidateWheel(false);
            }
        });
    }

    /**
     * Wheel text adapter that keeps a reference to its own wheel so it can color the entry at the
     * wheel's current position.
     */
    public abstract class AbstractWheelSingleListAdapter<T> extends AbstractWheelTextListAdapter<T> {

        private WheelView mWheelView;

        protected AbstractWheelSingleListAdapter(Context context, List<T> items, WheelView wheelView) {
            super(context, items);
            this.mWheelView = wheelView;
        }

        @Override
        public View getItem(int index, int position, View convertView, ViewGroup parent) {
            View view = super.getItem(index, position, convertView, parent);
            // The 5 dp padding above and below is set only on newly created rows, since reused
            // rows already have it.
            if (convertView == null) {
                int padding = DisplayUtil.dip2px(CitySelectorDialogFragment.this.getContext(), 5);
                view.setPadding(0, padding, 0, padding);
            }
            // highlight the selected item
            if (index == this.mWheelView.getCurrentItem()) {
                ((TextView) view).setTextColor(ResourceUtils.getColor(CitySelectorDialogFragment.this.getContext(), R.color.color_txt_default));
            }
            return view;
        }
    }

    /**
     * Reads an asset line by line and joins the lines without line breaks. On IOException it logs
     * the error and returns the text read so far.
     */
    public static String getJsonFromAssets(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            InputStream is = context.getAssets().open(fileName);
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(is));
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line);
            }
            bufferedReader.close();
            is.close();
        } catch (IOException e) {
            Log.e("TAG", "读取assets JSON失败：" + e.getMessage());
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * Receives the dialog's result. If it is unset, confirm has no effect and cancel only
     * dismisses.
     */
    private OnCitySelectedListener mOnCitySelectedListener;

    public void setmOnCitySelectedListener(OnCitySelectedListener mOnCitySelectedListener) {
        this.mOnCitySelectedListener = mOnCitySelectedListener;
    }

    /**
     * onCitySelected gets the chosen city after the dialog is dismissed, and close is called when
     * the user cancels or taps the close icon.
     */
    public interface OnCitySelectedListener {
        void onCitySelected(CityResult cityResult);

        void close();
    }
}
