/*
 * Displays one system message passed in through the Intent and reports it to the server as read.
 * initLoad reads the extra under the same key the message list writes. If the extra is absent, the
 * screen finishes; otherwise it fills the three text views and sends the read request.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.messagecenter;

import android.widget.TextView;

import butterknife.BindView;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.http.task.CommonServiceTask;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.SystemMessageReadParam;
import com.solraro.mifengtech.mmyueche.driver.model.response.CommonSystemMessageResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;

public class MessageDetailActivity extends DefaultActivity {

    @BindView(R.id.tv_msg_title)
    TextView tv_msg_title;
    @BindView(R.id.tv_msg_date)
    TextView tv_msg_date;
    @BindView(R.id.tv_msg_content)
    TextView tv_msg_content;
    CommonSystemMessageResult mCommonSystemMessageResult;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_detail;
    }

    @Override
    public void initLoad() {
        showNavTitle("消息");
        mCommonSystemMessageResult = (CommonSystemMessageResult) getIntent().getSerializableExtra("mCommonSystemMessageResult");
        if (mCommonSystemMessageResult == null) {
            // Returns before any view is touched or any read request is sent.
            finishActivity();
            return;
        }
        tv_msg_title.setText(mCommonSystemMessageResult.title);
        tv_msg_date.setText(mCommonSystemMessageResult.send_time);
        tv_msg_content.setText(mCommonSystemMessageResult.content);

        // Sent each time initLoad runs with a message, after the text is shown.
        httpSystem_message_read(mCommonSystemMessageResult);
    }

    /**
     * 已读之后请求
     */
    private void httpSystem_message_read(CommonSystemMessageResult item) {
        SystemMessageReadParam param = new SystemMessageReadParam();
        // Login type 1 uses getSn; every other type uses the intercity user's sn. The null
        // callback means the result is neither shown nor checked.
        if (getUserManager().getLoginType() == 1) {
            param.user_sn = MmApplication.getInstance().getUserManager().getSn();
        } else {
            param.user_sn = MmApplication.getInstance().getUserManager().getInterCityUser().sn;
        }
        param.message_id = item.message_id;
        new CommonServiceTask(this).system_message_read(getUserManager().getLoginType(), param, -1, null);
    }

}
