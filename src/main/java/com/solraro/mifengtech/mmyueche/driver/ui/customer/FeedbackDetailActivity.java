/*
 * Shows one past feedback entry. The entry id arrives as a String extra under EXTRA_FD_ID and is
 * sent, together with the current user's id, through CustomerServiceTask.feedback_info. A non-null
 * result fills the submitted text, time and images, and shows the reply block only when type is
 * not 0. Tapping an image opens ImageActivity with the grid's picture URIs and the tapped position
 * plus one.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.customer;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.common.utils.DisplayUtil;
import com.solraro.mifengtech.mmyueche.driver.http.task.CustomerServiceTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.ImageUnit;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.FeedbackInfoParam;
import com.solraro.mifengtech.mmyueche.driver.model.response.FeedbackInfoResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.component.CircleImageView;
import com.solraro.mifengtech.mmyueche.driver.ui.component.ImageGridShowLayout;
import com.solraro.mifengtech.mmyueche.driver.ui.image.ImageActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史意见反馈详情界面
 */

public class FeedbackDetailActivity extends DefaultActivity {

    /**
     * Callers must put the id as a String extra, because httpHistoryFeedback reads it with
     * getStringExtra.
     */
    public static String EXTRA_FD_ID = "fd_id";

    @BindView(R.id.ll_service)
    LinearLayout ll_service;
    @BindView(value = R.id.tv_re_content)
    TextView tv_re_content;
    @BindView(value = R.id.civ_pic)
    CircleImageView civ_pic;
    @BindView(value = R.id.tv_re_time)
    TextView tv_re_time;
    @BindView(value = R.id.tv_fb_time)
    TextView tv_fb_time;
    @BindView(value = R.id.tv_fb_content)
    TextView tv_fb_content;
    @BindView(value = R.id.ig_imgs)
    ImageGridShowLayout ig_imgs;

    List<ImageUnit> list = new ArrayList<ImageUnit>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedbackdetail;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        ig_imgs.setColumnNumber(3);
        // Only a right margin of 5 dp is set, converted to pixels for the current screen density.
        Rect rect = new Rect(0, 0, DisplayUtil.dip2px(this, 5), 0);
        ig_imgs.setMargin(rect);
        ig_imgs.setOnItemClickListener(new ImageGridShowLayout.OnItemClickListener() {

            @Override
            public void onItemClick(ImageUnit selectedImageUnit, int position) {
                Intent intent = new Intent(getActivity(), ImageActivity.class);
                intent.putExtra("pictures", ig_imgs.getPictureUris());
                // The position is sent one-based here as well: the first image sends 1.
                intent.putExtra("index", position + 1);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initLoad() {

        showNavTitleDefault("反馈详情");
        httpHistoryFeedback();
    }

    private void initPage(FeedbackInfoResult result) {

        // A type of 0 hides the whole reply layout. Any other value fills the reply time and text
        // and shows it.
        if (result.type == 0) {//未回复
            ll_service.setVisibility(View.GONE);
        } else {//回复
            tv_re_time.setText(result.re_time);
            tv_re_content.setText(result.re_content);
            ll_service.setVisibility(View.VISIBLE);
        }
        tv_fb_time.setText(result.fb_time);
        tv_fb_content.setText(result.fb_content);
        String images = result.fb_images;
        // fb_images is a comma-separated list. "a.jpg,b.jpg" gives two entries, while null or ""
        // gives none and leaves the grid empty.
        String[] str = images == null || images.isEmpty() ? new String[0] : images.split(",");
        if (str != null && str.length > 0) {
            for (int i = 0; i < str.length; i++) {
                // Each unit is created with the icon_default resource and then given its URL from
                // the split string.
                ImageUnit imageUnit = new ImageUnit(R.mipmap.icon_default);
                imageUnit.url = str[i];
                list.add(imageUnit);
            }
        }

        ig_imgs.setImages(list);
    }

    public void httpHistoryFeedback() {


        CustomerServiceTask task = new CustomerServiceTask(this);
        FeedbackInfoParam param = new FeedbackInfoParam();
        // The id is chosen by the same login-type rule as feedback submission: type 2 uses the
        // inter-city user's id, and any other type uses the driver id.
        if (getUserManager().getLoginType() == 2) {
            param.param_id = getUserManager().getInterCityUser().id;
        } else {
            param.param_id = getUserManager().getDriverId();
        }

        param.fb_id = getIntent().getStringExtra(EXTRA_FD_ID);
        task.feedback_info(param, 1, new ProgressResponseCallback<BaseResponse<FeedbackInfoResult>>() {
            @Override
            public void onSuccess(BaseResponse<FeedbackInfoResult> response, int transactionId) {
                // A null response or a null result leaves the page unfilled without showing a
                // message.
                if (response == null || response.getResult() == null) {
                    return;
                }
                initPage(response.getResult());
            }
        });
    }
}
