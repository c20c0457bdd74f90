/*
 * Plays bundled audio prompts by file name through one MediaPlayUtils instance and passes playback
 * completion on to a single optional PlayListener. Callers pass one of the file name constants to
 * play, or a mode code to playPattern. The constructor registers this object as the player's
 * listener; completion events reach the caller, while prepare and error events are ignored.
 */
package com.solraro.mifengtech.mmyueche.driver.manager;

import android.content.Context;

import com.common.core.utils.MediaPlayUtils;

/**
 * 类描述：播报管理类
 */
public class MediaPlayManager implements MediaPlayUtils.OnMediaPlayListener {

    private PlayListener mPlayListener;
    private MediaPlayUtils mMediaPlayUtils;
    private Context mContext;
    /**
     * NEW_ORDER and PUSH_NEW_ORDER name the same file, so both events play the same clip.
     */
    public final static String NEW_ORDER = "new_order.mp3";//新派订单
    public final static String PUSH_NEW_ORDER = "new_order.mp3";//推送新派订单
    public final static String PUSH_CANCLE_ORDER = "cancle_order.mp3";//推送取消订单

    public final static String TIMELY = "timely.mp3";
    public final static String ARRANGE = "arrange.mp3";
    public final static String ALL_ORDER = "all_order.mp3";
    public final static String SET_MODE = "set_mode.mp3";

    //播报类型
    public final static String TRAVEL_START = "travel_start.mp3";//已开始行程
    public final static String TRAVEL_END = "travel_end.mp3";//已完成行程
    public final static String START_RECEIVE_ORDER = "start_receive_order.mp3";//已开启接单

    public final static String CHECK_IN_SUCCESS = "check_in_success.mp3";//签到成功
    public final static String CHECK_IN_ERROR = "check_in_error.mp3";//签到失败

    /**互撤播报文件名*/
    public final static String KC_NEW_ORDER = "kc_new_order.mp3";//互撤新订单
    public final static String KC_START_ORDER = "kc_start_order.mp3";//互撤已接单
    public final static String KC_CALLSN_CANCEL = "kc_callsn_cancel.mp3";//互撤乘客取消
    public final static String KC_ORDER_CANCEL = "kc_order_cancel.mp3";//互撤其他取消
    public final static String KC_START_JOURNEY = "kc_start_journey.mp3";//互撤开始行程
    public final static String KC_END_JOURNEY = "kc_end_journey.mp3";//互撤完成行程
    public final static String KC_ORDER_FLY = "kc_order_fly.mp3";//互撤订单取消或完成后飞度连接失败


    public MediaPlayManager(Context context) {
        this.mContext = context;
        this.mMediaPlayUtils = new MediaPlayUtils(mContext);
        this.mMediaPlayUtils.setOnMediaPlayListener(this);
    }

    /**
     * Any exception the player throws is printed and swallowed, so a playback failure never
     * reaches the caller.
     */
    public void play(String filename) {
        try {
            mMediaPlayUtils.play(filename);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**读入本地的播报文件*/
    public void playPattern(int payType){
        // 1 plays TIMELY, 2 plays ARRANGE and 3 plays ALL_ORDER; any other code plays nothing.
        switch (payType){

            case 1:
                play(TIMELY);
                break;
            case 2:
                play(ARRANGE);
                break;
            case 3:
                play(ALL_ORDER);
                break;
        }
    }

    @Override
    public void onPrepared(String filename) {

    }

    @Override
    public void onCompletion(String filename) {

        // Completion is dropped when no listener is set.
        if (mPlayListener != null) {
            mPlayListener.onCompletion(filename);
        }
    }

    @Override
    public void onError(String filename) {

    }

    /**
     * Holds one listener only: a new call replaces the previous one, and null detaches it.
     */
    public void setmPlayListener(PlayListener playListener) {
        this.mPlayListener = playListener;
    }

    public interface PlayListener {

        public void onCompletion(String audioFilename);

    }

}
