/*
 * Shows a task as a two-page pager, one page from IntercityCarFragment and one from
 * SmallExpressFragment, with a tab strip whose slider view animates under the selected tab.
 * initLoad reads the classes id and dt id from the launching intent, closing the screen if the
 * classes id is missing. It then requests the order detail list, which decides whether the
 * face-check entry is shown, and wires up the pager and tabs. Each onResume refreshes the first
 * fragment and asks for the small-item count; that reply travels through mHandler as message 100
 * to handleMessage, which shows or hides the tab strip and badge. A title-bar action uploads files
 * through OssManager and then posts feedback text and picture paths for the task.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.intercitycar;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Message;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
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
import com.solraro.mifengtech.mmyueche.driver.http.task.InterCityCarServiceTask;
import com.solraro.mifengtech.mmyueche.driver.http.task.SmallExpressTask;
import com.solraro.mifengtech.mmyueche.driver.http.task.TcuBusServiceTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.MultimediaMode;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.ClassesParam;
import com.solraro.mifengtech.mmyueche.driver.model.response.ClassesDetailResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.OrderInfoResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.OssConfigResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.SmallExpressResult;
import com.solraro.mifengtech.mmyueche.driver.oss.OssManager;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.dialog.TcuBusConfirmPickUpDialog;
import com.solraro.mifengtech.mmyueche.driver.ui.personalCenter.FaceVerificationActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.register.ApplyJoinNoCarActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Views are bound by the generated CheckInMessageActivity_ViewBinding; the pager pages and tab
 * state are built in initLoad.
 */
public class CheckInMessageActivity extends DefaultActivity {

    @BindView(R.id.ll_face_check)
    LinearLayout ll_face_check;

    @BindView(R.id.tab_intercity_car)
    TextView tab_intercity_car;//网约车
    @BindView(R.id.tab_small_express)
    TextView tab_small_express;//小件

    @BindView(R.id.ll_tabs_layout)
    LinearLayout llTabsLayout;
    @BindView(R.id.slider)
    View slider;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Badge with the small-item count; it is made visible only when the tab strip is shown and the
     * count is above zero.
     */
    @BindView(R.id.txt_small_express_num)
    TextView txt_small_express_num;

    /**
     * Container of the tab strip; it is visible only after a count reply with is_show_tab == 1,
     * and the slider width can only be measured while it is visible.
     */
    @BindView(R.id.rl_tab_more_layout)
    RelativeLayout rl_tab_more_layout;

    private IntercityCarFragment intercityCarFragment;//网约车
    private SmallExpressFragment smallExpressFragment;//小件

    /**
     * Half of the slider parent's width in pixels, set once it is measured; while it is still 0,
     * moveSlider does nothing. Example: a 720px parent gives 360, so page 1 puts the slider at
     * 360.
     */
    private int singleTabWidth;

    /**
     * The classes id is required: initLoad and httpGetOrderDetailList close the screen when it is
     * null or empty.
     */
    public static final String INTENT_KEY_CLASSES_ID = "classes_id";
    public static final String INTENT_KEY_DT_ID = "dt_id";
    public static final String INTENT_KEY_CLASSES_TYPE = "classes_type";

    public static final String INTENT_KEY_CLASSES_SORT = "classes_sort";

    @Override
    public int getLayoutId() {
        return  R.layout.activity_checkin_message;
    }

    @Override
    public void initLoad() {
        // The title-bar button opens a dialog; on confirm, the chosen media are uploaded and
        // feedback is then sent for the task.
        showNavTitleRight("任务订单",R.mipmap.icon_tcubus_upload_pic,(v)->{
            TcuBusConfirmPickUpDialog dialog = new TcuBusConfirmPickUpDialog(getActivity());
            dialog.setAction(new TcuBusConfirmPickUpDialog.CancelAccountDialogAction(){
                @Override
                public void btnConfirm(List<MultimediaMode> list, String message) {
                    // Without a cached OSS config the upload cannot start, so the config is
                    // fetched for a later attempt and this attempt is abandoned.
                    if(MmApplication.getInstance().mOssConfigResult==null){
                        getOssConfig();
                        showToast("上传文件失败,请稍后重试!");
                        return;
                    }
                    showProgressDialog();
                    // OssManager is shared, so its temp state is cleared and its put callback is
                    // replaced before each upload.
                    OssManager.getInstance().clearTemp();
                    OssManager.getInstance().setPutFilesCallback(new OssManager.PutFilesCallback(){
                        @Override
                        public void putSuccess(List<MultimediaMode> multimediaModeList) {
                            // Joins the OSS paths of items with multimedia_type 1 into a comma
                            // list; for example, paths a and b give "a,b". It stays null when no
                            // item matches, and feedback is still sent.
                            String pictures = null;
                            if(multimediaModeList!=null && !multimediaModeList.isEmpty()){
                                for (MultimediaMode multimediaMode:multimediaModeList){
                                    if(multimediaMode.multimedia_type==1){
                                        pictures = (pictures==null?"":(pictures+","))+multimediaMode.multimedia_oss_path;
                                    }
                                }
                            }

                            // Only the input dialog closes here; the progress dialog stays until
                            // driverTaskFeedback's onFinish.
                            dialog.dismiss();

                            driverTaskFeedback(message,pictures);

                        }
                        @Override
                        public void putFailure(String errorMessage) {
                            // On failure the input dialog stays open, so the driver can confirm
                            // again.
                            dismissProgressDialog();
                            showToast("上传图片失败,请稍后再试！");
                        }
                    });
                    OssManager.getInstance().asyncPutFiles(list);
                }
            });
            dialog.show();
        });

        // A missing or empty classes id closes the screen before any request or pager setup.
        String classes_id = getIntent().getStringExtra(INTENT_KEY_CLASSES_ID);
        if(classes_id==null || "".equals(classes_id)){
            finishActivity();
            return;
        }

        String dt_id = getIntent().getStringExtra(INTENT_KEY_DT_ID);
        // httpGetOrderDetailList reads the same extras again itself.
        httpGetOrderDetailList();

        intercityCarFragment = new IntercityCarFragment();//网约车
        intercityCarFragment.setData(classes_id,dt_id);
        intercityCarFragment.setCallback(new IntercityCarFragment.IntercityCarCallback(){
            @Override
            public Context getActivityContext() {
                return CheckInMessageActivity.this;
            }
            @Override
            public int getIntentClassesType() {
                // Returns -1 when the extra is absent.
                return getIntent().getIntExtra(INTENT_KEY_CLASSES_TYPE,-1);
            }
            @Override
            public String getIntentClassesSort() {
                return getIntent().getStringExtra(INTENT_KEY_CLASSES_SORT);
            }
            @Override
            public void onStartLocation() {
                // The fragment starts and stops the navigation service; onDestroy also stops it
                // when the screen goes away.
                MmApplication.getInstance().getLocationManager().startNavigationService();
            }
            @Override
            public void onStopLocation() {
                MmApplication.getInstance().getLocationManager().stopNavigationService();
            }
            @Override
            public void onUploadClick(View.OnClickListener onClickListener) {
            }
        });

        // The second page is built from the dt id; the 1 matches the value passed in
        // driverTaskItemNum.
        smallExpressFragment = SmallExpressFragment.newInstance(getIntent().getStringExtra(INTENT_KEY_DT_ID),1);//小件

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(intercityCarFragment);
        fragments.add(smallExpressFragment);
        // The adapter hands out the two prebuilt fragment instances by index, so getCount is 2.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public int getCount() {
                return fragments.size();
            }
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        });
        // With two pages, a limit of 1 keeps both fragments alive while either one is shown.
        viewPager.setOffscreenPageLimit(1);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                moveSlider(position);
                setTextColor(position);
                // currentPos lets the tab click handlers skip re-selecting the page already shown.
                currentPos = position;
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The slider width is set here only if the tab strip is already visible; otherwise
        // handleMessage sets it later.
        initTabs();
    }

    @OnClick({R.id.ll_face_check})
    public void onFaceCheckClick(View view) {
        Intent intent = new Intent(CheckInMessageActivity.this, FaceVerificationActivity.class);
        // The face-check screen gets the dt id under the key "task_id".
        intent.putExtra("task_id",getIntent().getStringExtra(INTENT_KEY_DT_ID));
        startActivityWithAnim(intent,false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the first page on every return to this screen, then requests the item count
        // that may reveal the second tab.
        if(intercityCarFragment!=null)intercityCarFragment.refreshData();

        driverTaskItemNum();
    }

    @Override
    protected void onDestroy() {
        // Pending handler messages are dropped so handleMessage does not run after the views are
        // torn down.
        if(mHandler!=null) mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
        MmApplication.getInstance().getLocationManager().stopNavigationService();
    }

    private int currentPos = 0;

    private void initTabs() {
        //初始化，让Slider覆盖到第一个TextView上面
        initSliderWidth();
        //给两个TextView添加点击事件
        //实现点击到某一个TextView上的操作，返回对应Layout的布局

        tab_intercity_car.setOnClickListener(view -> {
            // setCurrentItem fires onPageSelected, which moves the slider, recolours the tabs and
            // updates currentPos.
            if (currentPos != 0) {
                viewPager.setCurrentItem(0);
            }
        });
        tab_small_express.setOnClickListener(view -> {
            if (currentPos != 1) {
                viewPager.setCurrentItem(1);
            }
        });
    }

    private void initSliderWidth() {
        // Measures only while the strip is visible and only until a width is known. post waits
        // until layout has run, so getWidth returns the real size.
        if(rl_tab_more_layout.getVisibility()==View.VISIBLE && singleTabWidth<=0){
            rl_tab_more_layout.post(() -> {
                View viewGroup = (View)slider.getParent();
                int containerWidth = viewGroup.getWidth();
                // A zero width means layout is not done yet; singleTabWidth stays 0, so a later
                // call can try again.
                if(containerWidth<=0){
                    return;
                }
                singleTabWidth = containerWidth/2;

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) slider.getLayoutParams();
        params.width = singleTabWidth;
        slider.setLayoutParams(params);
        // Resets the slider to the first tab and highlights that tab's text.
        slider.setTranslationX(0);
        setTextColor(0);
            });

        }
    }

    /**
     * Animates translationX from the slider's current offset to position * singleTabWidth over
     * 200ms; for example, a width of 360 and position 1 give 360.
     */
    private void moveSlider(int position) { //position 是viewPager的position
        if (slider != null && singleTabWidth>0) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(slider,
                    "translationX",
                    slider.getTranslationX(),
                    position * singleTabWidth);//每次滑动开始位置值和结束位置值
            animator.setDuration(200);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.start();
        }
    }

    private void setTextColor(int position) {
        // Position 0 highlights the first tab; any other position highlights the second.
        if (position == 0) {
            tab_intercity_car.setTextColor(Color.WHITE);//选中文字颜色
            tab_intercity_car.setTypeface(Typeface.DEFAULT_BOLD);//加粗
            tab_small_express.setTextColor(Color.parseColor("#595959"));
            tab_small_express.setTypeface(Typeface.DEFAULT);//不加粗
        } else {
            tab_small_express.setTextColor(Color.WHITE);//选中文字颜色
            tab_small_express.setTypeface(Typeface.DEFAULT_BOLD);//加粗
            tab_intercity_car.setTextColor(Color.parseColor("#595959"));
            tab_intercity_car.setTypeface(Typeface.DEFAULT);//不加粗
        }
    }

    /**
     * Fetches the OSS config, caches it in MmApplication and calls getOss, so the next upload
     * attempt can proceed.
     */
    final void getOssConfig(){
        new CommonServiceTask(ApplyJoinNoCarActivity.class.getSimpleName()).getOssConfig(new SimpleDefaultCallBack<BaseResponse<OssConfigResult>>(){
            @Override
            public void onSuccessBack(BaseResponse<OssConfigResult> response, int id) {
                if(isFinishing() || isDestroyed()){
                    return;
                }
                if(response!=null && response.getResult()!=null){
                    MmApplication.getInstance().mOssConfigResult = response.getResult();

                    OssManager.getInstance().getOss();
                }
            }
        });
    }


    /**
     * Sends the dt id, the driver id, the message and the comma-joined picture paths (or null).
     * onFinish closes the progress dialog that was opened before the upload.
     */
    final void driverTaskFeedback(String message,String picture){
        new TcuBusServiceTask(this).driver_task_feedback(getIntent().getStringExtra(INTENT_KEY_DT_ID),getUserManager().getDriverId(),message,picture,new ResponseCallback<BaseResponse<OrderInfoResult>>(){
            @Override
            public void onSuccess(BaseResponse<OrderInfoResult> response, int id) {
                if(isFinishing() || isDestroyed()){
                    return;
                }
                showToast("添加成功!");
            }

            @Override
            public void onStart(int id) {
            }

            @Override
            public void onError(ResponseException e, int id) {
                if(isFinishing() || isDestroyed()){
                    return;
                }
                showToast(e.getResult_msg());
            }

            @Override
            public void onFinish(int id) {
                if(isFinishing() || isDestroyed()){
                    return;
                }
                dismissProgressDialog();
            }
        });
    }

    /**
     * 请求班次订单列表
     */
    public void httpGetOrderDetailList(){
        String classes_id = getIntent().getStringExtra(INTENT_KEY_CLASSES_ID);
        if(classes_id==null || "".equals(classes_id)){
            //缺少参数
            finishActivity();
            return;
        }

        String dt_id = getIntent().getStringExtra(INTENT_KEY_DT_ID);

        ClassesParam classesParam =new  ClassesParam();
        classesParam.driver_id = MmApplication.getInstance().getUserManager().getDriverId();
        classesParam.classes_id = classes_id;
        classesParam.dt_id = dt_id;
        // The progress dialog spans the request. The only use of the result is the face-check
        // entry: it is shown when is_face_recn == 1 and hidden otherwise.
        new InterCityCarServiceTask(this).getOrderDetailList(classesParam, mCommonParamBean, new SimpleDefaultCallBack<BaseResponse<ClassesDetailResult>>(){
            @Override
            public void onStart(int id) {
                super.onStart(id);
                showProgressDialog();
            }
            @Override
            public void onSuccessBack(BaseResponse<ClassesDetailResult> response, int id) {
                if(isFinishing()|| isDestroyed()){
                    return;
                }
                ClassesDetailResult classesDetailResult =null;
                if(response!=null){
                    classesDetailResult = response.getResult();
                }

                if(classesDetailResult!=null && ll_face_check!=null){
                    ll_face_check.setVisibility(classesDetailResult.is_face_recn==1 ? View.VISIBLE : View.GONE);
                }

            }
            @Override
            public void onFinish(int id) {
                super.onFinish(id);
                dismissProgressDialog();
            }
        });

    }

    /**  小件
     * 订单 物品数量
     */
    private void driverTaskItemNum(){
        // The reply is forwarded through mHandler as message 100 instead of being applied here. A
        // null result is forwarded too, and handleMessage then hides the tab strip.
        new SmallExpressTask(this).driverTaskItemNum(getUserManager().getSn(),getIntent().getStringExtra(INTENT_KEY_DT_ID),1, new ResponseCallback<BaseResponse<SmallExpressResult>>() {
            @Override
            public void onStart(int id) {
            }
            @Override
            public void onSuccess(BaseResponse<SmallExpressResult> response, int id) {
                if(isFinishing() || isDestroyed()){
                    return;
                }
                SmallExpressResult smallExpressResult = null;
                if (response != null && response.getResult() != null) {
                    smallExpressResult = response.getResult();
                }

                if (mHandler != null) {
                    Message message = new Message();
                    message.what = 100;
                    message.obj = smallExpressResult;
                    mHandler.sendMessage(message);
                }
            }
            @Override
            public void onError(ResponseException e, int id) {
            }
            @Override
            public void onFinish(int id) {
            }
        });
    }


    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if(isFinishing() || isDestroyed()){
            return;
        }
        if (msg.what == 100) {
            SmallExpressResult smallExpressResult = (SmallExpressResult) msg.obj;
            if(smallExpressResult!=null && smallExpressResult.is_show_tab==1){
                if(txt_small_express_num!=null && smallExpressResult.num>0){
                    txt_small_express_num.setText(""+smallExpressResult.num);
                    txt_small_express_num.setVisibility(View.VISIBLE);
                }else{
                    txt_small_express_num.setVisibility(View.GONE);
                }
                if(rl_tab_more_layout!=null){
                    rl_tab_more_layout.setVisibility(View.VISIBLE);

                    // Posted after the visibility change so the container has been laid out before
                    // initSliderWidth measures it.
                    rl_tab_more_layout.post(() -> {
                        initSliderWidth();
                    });
                }

                if(viewPager!=null){
                    // Refreshes the fragment on the page currently shown, after the tab click for
                    // that page.
                    int position = viewPager.getCurrentItem();
                    if(position==0){
                        tab_intercity_car.performClick();

                        if(intercityCarFragment!=null){
                            intercityCarFragment.refreshData();
                        }
                    }else if(position==1){
                        tab_small_express.performClick();

                        if(smallExpressFragment!=null){
                            smallExpressFragment.refreshData();
                        }
                    }

                }

            }else{
                // With no result, or is_show_tab other than 1, the first page is selected and the
                // tab strip is hidden.
                if(tab_intercity_car!=null)tab_intercity_car.performClick();
                if(rl_tab_more_layout!=null)rl_tab_more_layout.setVisibility(View.GONE);
            }
        }
    }

}
