/*
 * Shows a pushed ride order to the driver so it can be accepted. setMsg prepares the audio player
 * and requests the order's details using the user's sn and the push's call_order_sn. The response
 * callback then fills the views and calls show, so the dialog appears only after a receivable
 * order has loaded, and it is dismissed if the data is missing or the order cannot be received.
 * Phone-call orders get a tappable block that plays an online recording, and other orders get a
 * plain block. Accepting dismisses the dialog and then notifies the registered action; rejecting
 * or closing only dismisses it.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.dialog;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.core.utils.CmLog;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.common.utils.AudioPlayer;
import com.solraro.mifengtech.mmyueche.driver.http.callback.ResponseCallback;
import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;
import com.solraro.mifengtech.mmyueche.driver.http.task.KcActivityTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.PushModel;
import com.solraro.mifengtech.mmyueche.driver.model.response.KcOrderInfoResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultDialog;

public class KcGrabOrderDialog extends DefaultDialog{

    /**
     * Optional; without it, accepting still dismisses the dialog.
     */
    private CancelAccountDialogAction action;
    @BindView(R.id.tv_oder_tips)
    TextView tv_oder_tips;
    @BindView(R.id.iv_order_type)
    ImageView iv_order_type;
    @BindView(R.id.tv_get_on_address)
    TextView tv_get_on_address;
    @BindView(R.id.tv_get_down_address)
    TextView tv_get_down_address;
    @BindView(R.id.tv_plan_mileage)
    TextView tv_plan_mileage;
    @BindView(R.id.tv_distance)
    TextView tv_distance;
    /**
     * Although named like buttons, btn_accept and btn_reject are the LinearLayouts with ids
     * ll_accept and ll_reject, which are the same ids that onClick matches.
     */
    @BindView(R.id.ll_accept)
    LinearLayout btn_accept;
    @BindView(R.id.ll_reject)
    LinearLayout btn_reject;
    @BindView(R.id.ll_cost_info)
    LinearLayout ll_cost_info;


    /**
     * Each successful response makes exactly one of these two blocks visible, chosen by call_type.
     */
    @BindView(R.id.ll_phone_call_order)
    LinearLayout ll_phone_call_order;
    @BindView(R.id.ll_other_call_order)
    LinearLayout ll_other_call_order;
    /**
     * Set in setMsg from AudioPlayer.getInstance(); it stays null if the order is fetched without
     * setMsg, and every use checks for that.
     */
    private AudioPlayer mAudioPlayer;


    public interface CancelAccountDialogAction {
        public abstract void btnConfirm();
    }

    public void setAction(CancelAccountDialogAction action) {
        this.action = action;
    }

    public KcGrabOrderDialog(Context context) {
        super(context);


    }


    /**
     * Reject and close share one branch: both just dismiss the dialog and never reach the action.
     */
    @OnClick({R.id.ll_accept, R.id.ll_reject, R.id.iv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_accept:
                dismiss();
                if (action != null) {
                    action.btnConfirm();
                }
                break;
            case R.id.ll_reject:
            case R.id.iv_close:
                dismiss();
                break;
        }
    }


    public void setMsg(PushModel pushModel)
    {
        // A null push returns before any player setup or request, so the dialog is never shown.
        if (pushModel == null) return;
        mAudioPlayer = AudioPlayer.getInstance();
        // Only onError does anything, logging the player's message; the other playback events are
        // ignored.
        mAudioPlayer.setOnAudioPlayListener(new AudioPlayer.OnAudioPlayListener() {
            @Override
            public void onPrepared() {

            }

            @Override
            public void onPlaying() {

            }

            @Override
            public void onPaused() {

            }

            @Override
            public void onReplaying() {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(String error) {
                CmLog.e("日志","播放器错误"+ error);
            }
        });

        // show is not called here; it happens in the request's success callback, once the order is
        // known to be receivable.
        driver_get_call_order_info(MmApplication.getInstance().getUserManager().getSn(),pushModel.call_order_sn);
    }

    @Override
    protected void initView() {
        super.initView();


    }


    @Override
    protected void onUpdateWindowLayoutParams(WindowManager.LayoutParams layoutParams) {
        super.onUpdateWindowLayoutParams(layoutParams);

    }


    /**
     * 获取订单信息
     *
     */
    public void driver_get_call_order_info(String sn,String callOrderSn) {

        new KcActivityTask(KcGrabOrderDialog.this).driver_get_call_order_info(sn,callOrderSn, new ResponseCallback<BaseResponse<KcOrderInfoResult>>() {
            @Override
            public void onStart(int flag) {

            }

            @Override
            public void onSuccess(BaseResponse<KcOrderInfoResult> response, int flag) {
                final KcOrderInfoResult retData = response.getResult();
                // call_type 3 selects the phone-call layout; a null retData also falls to the else
                // branch and is then dismissed below.
                if (retData != null && retData.call_type == 3) {

                    //电话呼单
                    if (mAudioPlayer!=null){
                        // Stopping first ends any recording the player is still playing before the
                        // new url is loaded.
                        mAudioPlayer.stop();
                        mAudioPlayer.initOnlineAudio(getContext(), retData.url);
                    }

                    ll_phone_call_order.setVisibility(View.VISIBLE);

                    // Each tap toggles the loaded recording between playing and paused.
                    ll_phone_call_order.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                                if (mAudioPlayer!=null){
                                    mAudioPlayer.togglePlayPause(getContext());
                                }

                        }
                    });

                    ll_other_call_order.setVisibility(View.GONE);

                } else {
                    //不是电话呼单

                    ll_phone_call_order.setVisibility(View.GONE);
                    ll_other_call_order.setVisibility(View.VISIBLE);


                }

                if (retData!=null) {
                    // Only a can_receive of 1 fills and shows the dialog; any other value
                    // dismisses it.
                    if (retData.can_receive==1)
                    {

                        // is_prepaid takes priority. With is_prepaid 1 and charging_mode 1 the
                        // icon_order_yzf badge is shown, with is_prepaid 0 and charging_mode 1 the
                        // icon_order_ykj badge is shown, and otherwise no badge appears.
                        if (retData.is_prepaid==1)
                        {
                            iv_order_type.setImageResource(R.mipmap.icon_order_yzf);
                            iv_order_type.setVisibility(View.VISIBLE);


                        }else{
                            if (retData.charging_mode==1)
                            {
                                iv_order_type.setImageResource(R.mipmap.icon_order_ykj);
                                iv_order_type.setVisibility(View.VISIBLE);


                            }else{
                                iv_order_type.setVisibility(View.GONE);
                            }
                        }
                        if (retData.localtion_info!=null) {
                            tv_get_on_address.setText(retData.localtion_info.get_on_address);
                            // A null or empty drop-off address is replaced by a fixed placeholder
                            // text.
                            if (retData.localtion_info.get_down_address == null || "".equals(retData.localtion_info.get_down_address))
                            {
                                tv_get_down_address.setText("未确定终点");
                            }else{
                                tv_get_down_address.setText(retData.localtion_info.get_down_address);
                            }
                            // plan_mileage is inserted unformatted between a fixed prefix and a
                            // unit suffix.
                            tv_plan_mileage.setText("预估里程" + retData.localtion_info.plan_mileage + "公里");
                        }


                        if (retData.cost_info!=null)
                        {
                            // Old rows are removed first, so a repeated response does not stack
                            // cost rows on top of earlier ones.
                            ll_cost_info.removeAllViews();
                            // Each non-null amount adds one inflated row, with the amount in pink
                            // HTML font followed by the currency unit; if both amounts are null,
                            // the container is still shown, but empty.
                            if (retData.cost_info.gratuity !=null)
                            {
                                LinearLayout linearLayout = (LinearLayout)LayoutInflater.from(MmApplication.getInstance()).inflate(R.layout.include_cost_info_item,null);
                                TextView tv_money = (TextView)linearLayout.findViewById(R.id.tv_money);
                                tv_money.setText(Html.fromHtml("小费<font color='#FF56B3'>"+retData.cost_info.gratuity +"元"+"</font>"));
                                ll_cost_info.addView(linearLayout);
                            }
                            if (retData.cost_info.other_amount !=null)
                            {
                                LinearLayout linearLayout = (LinearLayout)LayoutInflater.from(MmApplication.getInstance()).inflate(R.layout.include_cost_info_item,null);
                                TextView tv_money = (TextView)linearLayout.findViewById(R.id.tv_money);
                                // In this row the label comes from other_amount_name instead of a
                                // fixed text.
                                tv_money.setText(Html.fromHtml(retData.cost_info.other_amount_name+"<font color='#FF56B3'>"+retData.cost_info.other_amount +"元"+"</font>"));
                                ll_cost_info.addView(linearLayout);
                            }
                            ll_cost_info.setVisibility(View.VISIBLE);
                        }else{
                            ll_cost_info.removeAllViews();
                            ll_cost_info.setVisibility(View.GONE);
                        }

                        // An instant_order_receive_type of 1 leaves accept as the only choice; any
                        // other value shows both accept and reject.
                        if (retData.instant_order_receive_type==1)
                        {
                            btn_accept.setVisibility(View.VISIBLE);
                            btn_reject.setVisibility(View.GONE);
                        }else{
                            btn_accept.setVisibility(View.VISIBLE);
                            btn_reject.setVisibility(View.VISIBLE);
                        }
                        // The dialog becomes visible only here, after every view has been filled.
                        show();
                    }else{
                        //订单不可接
                        dismiss();

                    }
                }else{
                    //无订单数据
                    dismiss();
                }

            }

            // onError does nothing, so a failed request neither shows nor dismisses the dialog.
            @Override
            public void onError(ResponseException e, int flag) {

            }

            @Override
            public void onFinish(int flag) {

            }
        });

    }



    @Override
    protected int getLayoutId() {
        return R.layout.dialog_kc_grab_order;
    }

}
