/*
 * Shows a task's orders in a two-page ViewPager, one page per fragment, with a tab bar whose
 * visibility and badge count come from a server request made on each resume. initLoad builds both
 * fragments from the intent extras and wires the pager, the tabs and a feedback dialog;
 * onPageSelected keeps currentPos, the sliding indicator and the tab colours in step. Feedback
 * first uploads the picked files through OssManager and then sends the joined paths through
 * driverTaskFeedback. The badge count arrives through driverTaskItemNum and is applied in
 * handleMessage, which also sizes the slider once the bar is visible.
 */
package com.solraro.mifengtech.mmyueche.driver.tcubus;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Message;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.http.callback.ResponseCallback;
import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;
import com.solraro.mifengtech.mmyueche.driver.http.task.CommonServiceTask;
import com.solraro.mifengtech.mmyueche.driver.http.task.SmallExpressTask;
import com.solraro.mifengtech.mmyueche.driver.http.task.TcuBusServiceTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.MultimediaMode;
import com.solraro.mifengtech.mmyueche.driver.model.response.OrderInfoResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.OssConfigResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.SmallExpressResult;
import com.solraro.mifengtech.mmyueche.driver.oss.OssManager;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.dialog.TcuBusConfirmPickUpDialog;
import com.solraro.mifengtech.mmyueche.driver.ui.intercitycar.SmallExpressFragment;
import com.solraro.mifengtech.mmyueche.driver.ui.personalCenter.FaceVerificationActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.register.ApplyJoinNoCarActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.tcubus.TcuBusFragment;

import java.util.ArrayList;
import java.util.List;

/**
 *    任务-订单列表
 */
public class TaskItemOrderListActivity extends DefaultActivity {

    /**
     * Extra keys read by initLoad; an absent or empty classes_id closes the screen at once.
     */
    public static final String INTENT_KEY_CLASSES_ID = "classes_id";  // 班次ID
    public static final String INTENT_KEY_DT_ID = "dt_id";  // 任务ID
    @BindView(R.id.ll_face_check)
    LinearLayout ll_face_check;
    @BindView(R.id.tab_tcu_bus)
    TextView tab_tcu_bus;
    @BindView(R.id.tab_small_express)
    TextView tab_small_express;
    @BindView(R.id.txt_small_express_num)
    TextView txt_small_express_num;
    @BindView(R.id.ll_tabs_layout)
    LinearLayout llTabsLayout;
    @BindView(R.id.slider)
    View slider;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.rl_tab_more_layout)
    RelativeLayout rl_tab_more_layout;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    private TcuBusFragment tcuBusFragment;
    private SmallExpressFragment smallExpressFragment;
    /**
     * Index of the selected page, changed only in onPageSelected; the tab click handlers compare
     * against it to skip re-selecting the shown page.
     */
    private int currentPos = 0;

    /**
     * Half the slider parent's width in pixels, set by initSliderWidth; while it is 0, moveSlider
     * does nothing and the sizing can still be retried.
     */
    private int singleTabWidth;

    @Override
    public int getLayoutId() {
        return R.layout.activity_task_item_order_list;
    }

    @Override
    public void initLoad() {
        showNavTitleDefault("任务订单");

        String classes_id = getIntent().getStringExtra(INTENT_KEY_CLASSES_ID);
        final String dt_id = getIntent().getStringExtra(INTENT_KEY_DT_ID);
        // send_date is read under a literal key, not a constant, and is passed on even if absent.
        String send_date = getIntent().getStringExtra("send_date");

        // Returning before the fragments are built leaves tcuBusFragment null, which is why
        // onResume, onPause and onDestroy check it before use.
        if (classes_id == null || "".equals(classes_id)){
            finishActivity();
            return;
        }

        tcuBusFragment = new TcuBusFragment();
        tcuBusFragment.setClassesId(classes_id);
        tcuBusFragment.setDtId(dt_id);
        tcuBusFragment.setSendDate(send_date);
        // The fragment decides when the face-check entry is shown; this activity only toggles its
        // visibility.
        tcuBusFragment.setFragmentListener(new TcuBusFragment.TcuBusFragmentListener() {
            @Override
            public void showFaceCheck(boolean isShow) {
                ll_face_check.setVisibility(isShow?View.VISIBLE:View.GONE);
            }
        });

        // The same 10 is passed to driverTaskItemNum, so the badge count and this page are
        // requested with matching arguments.
        smallExpressFragment = SmallExpressFragment.newInstance(dt_id, 10);

        final List<Fragment> fragments = new ArrayList<>();
        fragments.add(tcuBusFragment);

        fragments.add(smallExpressFragment);

        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // With two fragments this is 1, so the page not on screen keeps its fragment rather than
        // having it rebuilt on each swipe.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                moveSlider(position);
                setTextColor(position);
                currentPos = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        iv_right.setOnClickListener(view -> {
            TcuBusConfirmPickUpDialog dialog = new TcuBusConfirmPickUpDialog(getActivity());
            dialog.setAction(new TcuBusConfirmPickUpDialog.CancelAccountDialogAction() {
                @Override
                public void btnConfirm(List<MultimediaMode> mDatas, String content) {
                    // Without OSS settings the upload cannot start, so the settings are requested
                    // in the background and the user must confirm again.
                    if (MmApplication.getInstance().mOssConfigResult == null) {
                        getOssConfig();
                        showToast("上传文件失败,请稍后重试!");
                        return;
                    }
                    showProgressDialog();
                    // Temporary upload state is cleared before the callback is registered and the
                    // upload starts, so results from an earlier upload are not mixed in.
                    OssManager.getInstance().clearTemp();
                    OssManager.getInstance().setPutFilesCallback(new OssManager.PutFilesCallback() {
                        @Override
                        public void putSuccess(List<MultimediaMode> datas) {
                            String head_img = null;
                            // Only type-1 items are kept, joined with commas: paths "a" and "b"
                            // give "a,b"; with none, head_img stays null and null is sent.
                            if(datas != null && datas.size() > 0){
                                for(MultimediaMode httpCoreModel : datas){
                                    if(httpCoreModel.multimedia_type == 1){
                                        if(head_img == null)
                                            head_img = httpCoreModel.multimedia_oss_path;
                                        else
                                            head_img = head_img + ","+httpCoreModel.multimedia_oss_path;
                                    }
                                }
                            }
                            // The progress dialog stays open until driverTaskFeedback's onFinish
                            // dismisses it.
                            driverTaskFeedback(content,head_img);
                        }

                        @Override
                        public void putFailure(String objKey) {
                            // On failure no feedback request is made, so the dialog must be
                            // dismissed here.
                            dismissProgressDialog();
                            showToast("上传图片失败，请稍后再试！");
                        }
                    });
                    OssManager.getInstance().asyncPutFiles(mDatas);
                }
            });
            dialog.show();
        });

        initTabs();
    }

    @OnClick({R.id.iv_back,R.id.ll_face_check})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_face_check:
                Intent intent = new Intent(this, FaceVerificationActivity.class);
                // The literal "dt_id" is the same key as INTENT_KEY_DT_ID, so the face-check
                // screen receives the task id.
                intent.putExtra("task_id",getIntent().getStringExtra("dt_id"));
                startActivityWithAnim(intent, false);
                break;
            case R.id.iv_back:
                finishActivity();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        String dt_id = getIntent().getStringExtra(INTENT_KEY_DT_ID);
        // Fetching the count on every resume updates the badge and the tab bar after the user
        // returns from another screen.
        driverTaskItemNum(dt_id);

        if (tcuBusFragment != null){
            // startTimestampTask is paired with stopTimestampTask in onPause and onDestroy, so the
            // task runs only while the screen is in the foreground.
            tcuBusFragment.startTimestampTask();
            tcuBusFragment.refreshData();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (tcuBusFragment != null){
            tcuBusFragment.stopTimestampTask();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (tcuBusFragment != null){
            tcuBusFragment.stopTimestampTask();
        }
    }

    private void initTabs() {
        // At this point the tab bar may be hidden or not yet measured; if so, the sizing is
        // retried from handleMessage.
        initSliderWidth();

        tab_tcu_bus.setOnClickListener(view -> {
            // Skipping the current page avoids a redundant setCurrentItem; handleMessage relies on
            // this when it clicks the tab already shown.
            if (currentPos != 0){
                viewPager.setCurrentItem(0);
            }
        });

        tab_small_express.setOnClickListener(view -> {
            if (currentPos != 1){
                viewPager.setCurrentItem(1);
            }
        });
    }

    private void initSliderWidth() {
        // Posting defers the measurement until after layout; a width of 0 there returns early and
        // leaves singleTabWidth at 0.
        if (rl_tab_more_layout.getVisibility() == View.VISIBLE && singleTabWidth <= 0) {
            rl_tab_more_layout.post(new Runnable() {
                @Override
                public void run() {
                    int width = ((View) slider.getParent()).getWidth();
                    if (width <= 0) {
                        return;
                    }

                    // Example: a parent 720 px wide gives singleTabWidth 360, so each tab's
                    // indicator covers half the bar.
                    singleTabWidth = width / 2;

                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) slider.getLayoutParams();
                    params.width = singleTabWidth;
                    slider.setLayoutParams(params);
                    // Sizing always resets the slider and colours to the first tab, whichever page
                    // is currently shown.
                    slider.setTranslationX(0);
                    setTextColor(0);
                }
            });
        }
    }

    private void moveSlider(int position) {
        if (singleTabWidth == 0) {
            return;
        }

        float start = slider.getTranslationX();
        // Example: with singleTabWidth 360, position 1 animates translationX from its current
        // value to 360 over 200 ms.
        float end = position * singleTabWidth;
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(slider, "translationX", start, end);
        objectAnimator.setDuration(200);
        objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        objectAnimator.start();
    }

    private void setTextColor(int position) {
        // Position 0 highlights the first tab; any other position highlights the second.
        if (position == 0) {
            tab_tcu_bus.setTextColor(Color.WHITE);
            tab_tcu_bus.setTypeface(null, Typeface.BOLD);
            tab_small_express.setTextColor(Color.parseColor("#595959"));
            tab_small_express.setTypeface(null, Typeface.NORMAL);
        }else {
            tab_small_express.setTextColor(Color.WHITE);
            tab_small_express.setTypeface(null, Typeface.NORMAL);

            tab_tcu_bus.setTextColor(Color.parseColor("#595959"));
            tab_tcu_bus.setTypeface(null, Typeface.NORMAL);
        }
    }

    private void driverTaskItemNum(String dt_id){
        // Sends the user's sn, the task id and the same 10 given to SmallExpressFragment; onError
        // does nothing, so the tab bar keeps its previous state.
        new SmallExpressTask(this).driverTaskItemNum(MmApplication.getInstance().getUserManager().getSn(),dt_id,10, new ResponseCallback<BaseResponse<SmallExpressResult>>() {
            @Override
            public void onStart(int requestId) {

            }

            @Override
            public void onSuccess(BaseResponse<SmallExpressResult> response, int requestId) {
                SmallExpressResult result = response.getResult();
                // The result is handed to handleMessage under the code 0x64, which is the only
                // code it acts on.
                Message message = new Message();
                message.what = 0x64;
                message.obj = result;
                mHandler.sendMessage(message);
            }

            @Override
            public void onError(ResponseException e, int requestId) {

            }

            @Override
            public void onFinish(int requestId) {

            }
        });
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 0x64){
            SmallExpressResult result = (SmallExpressResult) msg.obj;
            // is_show_tab equal to 1 shows the tab bar; a null result or any other value hides it.
            if (result != null && result.is_show_tab == 1) {
                // The badge shows only for a positive count; 0 hides it.
                if (txt_small_express_num != null && result.num > 0 ){
                    txt_small_express_num.setText(result.num+"");
                    txt_small_express_num.setVisibility(View.VISIBLE);
                }else {
                    txt_small_express_num.setVisibility(View.GONE);
                }
                rl_tab_more_layout.setVisibility(View.VISIBLE);
                // Posted again so that initSliderWidth runs after the now-visible bar has been
                // laid out.
                rl_tab_more_layout.post(()->{initSliderWidth();});

                // Clicking the tab already shown does not change page because currentPos matches,
                // so the visible fragment is refreshed explicitly.
                int pos = viewPager.getCurrentItem();
                if (pos == 0){
                    tab_tcu_bus.performClick();
                    if (tcuBusFragment != null){
                        tcuBusFragment.refreshData();
                    }
                }else if (pos == 1){
                    tab_small_express.performClick();
                    if (smallExpressFragment != null){
                        smallExpressFragment.refreshData();
                    }
                }

            }else {
                // Clicking the first tab returns the pager to page 0 before the tabs disappear, so
                // the second page is never left showing without a way back.
                if (tab_tcu_bus != null) {
                    tab_tcu_bus.performClick();
                }
                if (rl_tab_more_layout != null) {
                    rl_tab_more_layout.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Sends the task id from the intent, the driver id, the text and the comma-joined paths; the
     * toast appears only on success.
     */
    final void driverTaskFeedback(String content,String file_path) {
        TcuBusServiceTask task = new TcuBusServiceTask(this);
        String driver_id = MmApplication.getInstance().getUserManager().getDriverId();
        String dt_id = getIntent().getStringExtra(INTENT_KEY_DT_ID);
        task.driver_task_feedback(dt_id,driver_id,content,file_path, new ResponseCallback<BaseResponse<OrderInfoResult>>() {
            @Override
            public void onStart(int requestId) {

            }

            @Override
            public void onSuccess(BaseResponse<OrderInfoResult> response, int requestId) {
                showToast("添加成功!");
            }

            @Override
            public void onError(ResponseException e, int requestId) {
            }

            @Override
            public void onFinish(int requestId) {
                // The activity may have closed while the request was running, so the dialog is
                // dismissed only while it is still alive.
                if (!isFinishing() && !isDestroyed()){
                    dismissProgressDialog();
                }
            }
        });
    }
    /**
     * Stores the fetched settings on the application and calls getOss, so the next feedback
     * confirmation can upload.
     */
    final void getOssConfig() {
        new CommonServiceTask(ApplyJoinNoCarActivity.class.getSimpleName()).getOssConfig(new SimpleDefaultCallBack<BaseResponse<OssConfigResult>>() {
            @Override
            public void onSuccessBack(BaseResponse<OssConfigResult> response, int requestId) {
                MmApplication.getInstance().mOssConfigResult = response.getResult();
                OssManager.getInstance().getOss();
            }
        });
    }

}
