/*
 * Shows the signed-in driver's portrait, name and count in the side menu, and opens account
 * screens on tap. initLoad first fills the header from the driver info cached in the user manager,
 * then always requests fresh data. A successful response updates both the cache and the views,
 * while an empty response finishes every activity and opens the login screen. For login type 2 the
 * header comes from the intercity user instead, and the fetched info is neither shown nor cached.
 */
package com.solraro.mifengtech.mmyueche.driver.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.core.manager.AppManager;
import com.common.core.utils.ImageLoaderUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.http.callback.ResponseCallback;
import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;
import com.solraro.mifengtech.mmyueche.driver.http.task.DriverServiceTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.DriverInfoSelectParam;
import com.solraro.mifengtech.mmyueche.driver.model.response.DriverInfoSelectResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.DriverLoginResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultFragment;
import com.solraro.mifengtech.mmyueche.driver.ui.component.CircleImageView;
import com.solraro.mifengtech.mmyueche.driver.ui.login.LoginOrRegisterWebViewActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.messagecenter.MessageCenterActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.mycar.MyCarActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.mywallet.MyWalletActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.personalCenter.DriverInformationActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.setting.SetttingActivity;

/**
 * Title:侧滑菜单
 */
public class LeftMenuFragment extends DefaultFragment {


    /**
     * These three views are filled by handDriver_info_select from either the cached or the fetched
     * driver data.
     */
    @BindView(R.id.civ_driver_portrait)
    CircleImageView civ_driver_portrait;
    @BindView(R.id.tv_driver_name)
    TextView tv_driver_name;
    @BindView(R.id.tv_zan_count)
    TextView tv_zan_count;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_leftmenu;
    }


    @Override
    public void initLoad() {
        // Showing the cached copy first gives an immediate header while the request runs; with no
        // cache the views keep their layout defaults until the response.
        DriverInfoSelectResult result = MmApplication.getInstance().getUserManager().getDriverInfoSelectResult();
        if (result != null) {
            handDriver_info_select(result);
        }
        // Runs even after a cache hit, so the header is refreshed on every load.
        httpDriver_info_select();
    }

    /**
     * All the listed ids share this handler, and each matched case opens its screen with the base
     * class's transition.
     */
    @OnClick({R.id.ll_personal, R.id.ll_mywallet, R.id.ll_setting, R.id.ll_message, R.id.ll_my_car, R.id.ll_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_personal:
                toActivityWithAnim(DriverInformationActivity.class);
                break;
            case R.id.ll_mywallet:
                toActivityWithAnim(MyWalletActivity.class);
                break;
            case R.id.ll_setting:
                toActivityWithAnim(SetttingActivity.class);
                break;
            case R.id.ll_message:
                toActivityWithAnim(MessageCenterActivity.class);
                break;
            case R.id.ll_my_car:
                toActivityWithAnim(MyCarActivity.class);

                break;
            default:
                break;
        }
    }

    /**
     * 处理司机信息查询
     *
     * @param result
     */
    private void handDriver_info_select(DriverInfoSelectResult result) {
      // Login type 2 ignores the passed result: the header comes from getInterCityUser, the count
      // is fixed at "0", and nothing is cached. A null intercity user leaves the header unchanged.
      if (MmApplication.getInstance().getUserManager().getLoginType() == 2) {
        DriverLoginResult driverLoginResult = MmApplication.getInstance().getUserManager().getInterCityUser();

        if (driverLoginResult == null) {
          return;
        }
        ImageLoaderUtils.displayImage(driverLoginResult.head_img, civ_driver_portrait);
        tv_driver_name.setText(driverLoginResult.name);
        tv_zan_count.setText("0");
      } else {
        // Other login types store the result back into the user manager before display, so the
        // next initLoad can show it from cache.
        MmApplication.getInstance().getUserManager().setDriverInfoSelectResult(result);
        // An empty image or name leaves the previous value in place instead of blanking it, while
        // admir_num is always set.
        if (!TextUtils.isEmpty(result.head_image)) {
          ImageLoaderUtils.displayImage(result.head_image, civ_driver_portrait);
        }
        if (!TextUtils.isEmpty(result.name)) {
          tv_driver_name.setText(result.name);
        }
        tv_zan_count.setText(result.admir_num);
      }
    }


    /**
     * 司机信息查询
     */
    private void httpDriver_info_select() {
        DriverInfoSelectParam param = new DriverInfoSelectParam();
        // The request is keyed on the driver id held by the user manager.
        param.driver_id = MmApplication.getInstance().getUserManager().getDriverId();
        new DriverServiceTask(this).driver_info_select(param, -1, new ResponseCallback<BaseResponse<DriverInfoSelectResult>>() {

            @Override
            public void onStart(int tag) {

                // The progress dialog shows here and hides in onFinish, bracketing the request.
                showProgressDialog();
            }

            @Override
            public void onFinish(int tag) {

                dismissProgressDialog();
            }

            @Override
            public void onError(ResponseException responseException, int tag) {
                // An error only shows the server message, and the header keeps whatever the cache
                // put there.
                showToast(responseException.getResult_msg());
            }

            @Override
            public void onSuccess(BaseResponse<DriverInfoSelectResult> result, int tag) {
                // A missing body or result is handled like a logout: every activity is closed and
                // the login screen opens.
                if(result == null || result.getResult() == null) {
                  AppManager.getAppManager().finishAllActivity();
                  toActivity(LoginOrRegisterWebViewActivity.class);
                } else {
                  DriverInfoSelectResult resultData = result.getResult();
                  handDriver_info_select(resultData);
                }
            }
        });
    }
}
