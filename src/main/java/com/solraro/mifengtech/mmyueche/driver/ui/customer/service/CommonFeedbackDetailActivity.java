/*
 * Shows one feedback entry fetched by id: initLoad reads the id from the FB_ID intent extra and
 * requests the record, and the success callback fills the page through initPage. When the record
 * carries a reply (reply_type not 0), the reply block is shown and a second request,
 * readFeedbackInfo, is sent. Otherwise the reply block is hidden and no second request goes out.
 * Comma-separated image addresses become a three-column grid, and tapping a cell opens
 * ImageActivity with the grid's picture URIs.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.customer.service;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.common.utils.DisplayUtil;
import com.solraro.mifengtech.mmyueche.driver.http.callback.ResponseCallback;
import com.solraro.mifengtech.mmyueche.driver.http.callback.SimpleCallback;
import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;
import com.solraro.mifengtech.mmyueche.driver.http.task.UserCenterTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.ImageUnit;
import com.solraro.mifengtech.mmyueche.driver.model.response.FeedbackHistoryInfoResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.component.CircleImageView;
import com.solraro.mifengtech.mmyueche.driver.ui.component.ImageGridShowLayout;
import com.solraro.mifengtech.mmyueche.driver.ui.image.ImageActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈详情
 */
public class CommonFeedbackDetailActivity extends DefaultActivity {

    /**
     * Intent extra key for the feedback id; the list screen puts it and initLoad reads it.
     */
    public static final String FB_ID = "fb_id";
    @BindView(R.id.ll_service)
    LinearLayout ll_service;
    @BindView(R.id.tv_re_content)
    TextView tv_re_content;
    @BindView(R.id.civ_pic)
    CircleImageView civ_pic;
    @BindView(R.id.tv_re_time)
    TextView tv_re_time;
    @BindView(R.id.tv_fb_time)
    TextView tv_fb_time;
    @BindView(R.id.tv_fb_content)
    TextView tv_fb_content;
    @BindView(R.id.ig_imgs)
    ImageGridShowLayout ig_imgs;
    @BindView(R.id.tv_travel_time)
    TextView tv_travel_time;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_start_position)
    TextView tv_start_position;
    @BindView(R.id.tv_destination_position)
    TextView tv_destination_position;
    @BindView(R.id.iv_yuyue_image)
    ImageView iv_yuyue_image;
    @BindView(R.id.rl_orderinfo)
    RelativeLayout rl_orderinfo;
    /**
     * Image units for the grid, filled from the feedback_images string in initPage.
     */
    List<ImageUnit> list = new ArrayList<>();
    private String feedbackId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_feedback_detail;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Three cells per row; the margin Rect sets only its right side, to 5dp converted to
        // pixels with DisplayUtil.
        ig_imgs.setColumnNumber(3);
        ig_imgs.setMargin(new Rect(0, 0, DisplayUtil.dip2px(this, 5), 0));
        ig_imgs.setOnItemClickListener(new ImageGridShowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(ImageUnit unit, int position) {
                Intent show = new Intent(CommonFeedbackDetailActivity.this.getActivity(), ImageActivity.class);
                show.putExtra("pictures", ig_imgs.getPictureUris());
                // The tapped position is passed one-based, so the first cell sends index 1.
                show.putExtra("index", position + 1);
                startActivity(show);
            }
        });
    }

    @Override
    public void initLoad() {
        showNavTitleDefault("反馈详情");
        // The id is null if the extra is absent; it goes to the request and is kept for the read
        // call in initPage.
        feedbackId = getIntent().getStringExtra(FB_ID);
        httpHistoryFeedback(feedbackId);
    }

    private void initPage(FeedbackHistoryInfoResult feedbackHistoryInfoResult) {
        // reply_type 0 means no reply yet, so the service reply block is hidden; any other value
        // shows the reply time and text.
        if (feedbackHistoryInfoResult.reply_type == 0) {
            ll_service.setVisibility(View.GONE);
        } else {
            tv_re_time.setText(feedbackHistoryInfoResult.res_timestamp);
            tv_re_content.setText(feedbackHistoryInfoResult.reply_content);
            ll_service.setVisibility(View.VISIBLE);
            // Sent only after the reply views are filled, using the id stored by initLoad rather
            // than one taken from the response.
            readFeedbackInfo(feedbackId);
        }
        tv_fb_time.setText(feedbackHistoryInfoResult.feedback_time);
        tv_fb_content.setText(feedbackHistoryInfoResult.feedback_content);
        String images = feedbackHistoryInfoResult.feedback_images;

        if (!TextUtils.isEmpty(images)) {
            // split drops trailing empty strings, so "," yields an empty array and the grid is
            // hidden below, while "a,,b" yields three entries whose empty middle one is skipped,
            // giving two units.
            String[] img = images.split(",");
            if (img != null && img.length > 0) {
                for (int i = 0; i < img.length; i++) {
                    if (img[i] != null && !"".equals(img[i])) {
                        list.add(new ImageUnit(img[i], false));
                    }
                }
                //设置填充数据
                ig_imgs.setImages(list);
                // Returning here keeps the grid visible; every path that does not reach this line
                // falls through to hide the grid.
                return;
            }
        }
        ig_imgs.setVisibility(View.GONE);
    }

    /**
     * 历史反馈详情
     */
    public void httpHistoryFeedback(String feedbackId) {
        new UserCenterTask(CommonFeedbackDetailActivity.class.getSimpleName()).
                getHistoryFeedbackInfo(feedbackId, new ResponseCallback<BaseResponse<FeedbackHistoryInfoResult>>() {
                    @Override
                    public void onStart(int requestCode) {
                    }

                    @Override
                    public void onSuccess(BaseResponse<FeedbackHistoryInfoResult> result, int requestCode) {
                        // A null response or null result leaves the page as laid out, with no
                        // toast.
                        if (result != null && result.getResult() != null) {
                            initPage(result.getResult());
                        }
                    }

                    @Override
                    public void onError(ResponseException e, int requestCode) {
                        showToast(e.getResult_msg());
                    }

                    @Override
                    public void onFinish(int requestCode) {

                    }
                });
    }

    /**
     * 反馈信息已阅
     */
    public void readFeedbackInfo(String feedbackId) {
        new UserCenterTask(CommonFeedbackDetailActivity.class.getSimpleName())
                .readFeedbackInfo(feedbackId, new SimpleCallback<BaseResponse<String>>() {
                });
    }
}
