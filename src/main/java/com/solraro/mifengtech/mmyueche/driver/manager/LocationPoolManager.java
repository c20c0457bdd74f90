/*
 * Collects location fixes and sends them to the server in timed batches, in one of four upload
 * modes, each driven by its own Handler message code. A fix arrives through onLocationChanged or
 * setCurrentLocation and is stamped by DateUtils.getInternetTime(). It always becomes the last
 * location, and it is queued only while uploading is on. Each start method stores the mode's ids
 * and callback, reads the interval, seeds the queue with the last fix and schedules the first
 * tick; each tick drains the whole queue, converts it to request tracks, sends it and reschedules
 * itself until the upload flag is cleared. All modes share one queue, one upload flag and one
 * vehicle id, while billing keeps the order id and trip distance in shared preferences.
 */
package com.solraro.mifengtech.mmyueche.driver.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.common.core.utils.CmLog;
import com.common.core.utils.DateUtils;
import com.common.core.utils.DeviceInfo;
import com.common.core.utils.SharedPreferencesUtils;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.http.callback.ResponseCallback;
import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;
import com.solraro.mifengtech.mmyueche.driver.http.task.InterCityCarServiceTask;
import com.solraro.mifengtech.mmyueche.driver.http.task.MainFlowServiceTask;
import com.solraro.mifengtech.mmyueche.driver.map.model.Location;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.DriverPositionUpdateParam2;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.DriverUploadTrackParam;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.TrackParam;
import com.solraro.mifengtech.mmyueche.driver.model.response.DriverPositionUpdateResult;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * @ClassName: LocationPoolManager
 * @Description: 定位点集合管理类
 */
public class LocationPoolManager{

    /**
     * 上传位置的消息 what
     */
    public final static int WHAT_UPLOAD_POSITION = 1;
    /**
     * Each mode has its own message code, so starting or stopping a mode removes only that mode's
     * pending tick, though the shared upload flag stops every loop at its next tick.
     */
    public final static int WHAT_UPLOAD_POSITION_INTERCITY = 2;
    public final static int WHAT_UPLOAD_POSITION_SHUTTLEBUS = 3;
    public final static int WHAT_UPLOAD_POSITION_BC = 4;//北草上传轨迹
    /** 定位点集合 */
    private Deque<Location> mQueue = new ArrayDeque<>();
    private Context mContext;
    /** 是否正在上传位置点 */
    private boolean isUploadPosition = false;
    /** 最后的定位位置 */
    private Location mLastLocation;
    /** 轨迹上传的时间间隔毫秒数 */
    private long mUploadIntervalTime = 2000;
    /**
     * Set by startUploadPosition and cleared by removeOrderUploadPosition.
     */
    private ResponseCallback mResponseCallback;
    /**
     * Shared by the intercity, shuttle bus and BC modes; the most recent start call's callback
     * receives the server replies for all three.
     */
    private ResponseCallback mInterCityResponseCallback;
    private static final String NAME_LOCATIONPOOL = "name_locationpool";
    private static final String KEY_DISTANCE = "KEY_distance";
    private static final String KEY_ORDERID = "key_orderid";
    private boolean isStartBilling;
    /**
     * Trip distance, persisted under KEY_DISTANCE; startBilling restores it only when the saved
     * order id matches mOrderId.
     */
    private long mTotalDistance;
    private String mOrderId;
    private SharedPreferencesUtils mSharedPreferencesUtils;
    /**
     * Shared by all modes and set to null by the intercity and shuttle stop methods; the intercity
     * tick stops rescheduling while it is null.
     */
    private String mVehicle_Id;//车辆id
    private String mClasses_Id;//班次id

    /**
     * Construct on a thread that has a Looper: the mHandler field initializer runs during
     * construction, and the no-argument Handler binds to the current thread's looper, throwing if
     * there is none.
     */
    public LocationPoolManager(Context context){
        mContext = context;
        mSharedPreferencesUtils = SharedPreferencesUtils.get(context,NAME_LOCATIONPOOL);
    }

    /**
     * 地图定位位置改变的回调
     * @param location
     */
    public void onLocationChanged(Location location){
        // Fixes with a nonzero error code are dropped, so they never reach the queue or replace
        // the last location.
        if (location == null || location.getErrorCode() != 0) {
            return;
        }
        setCurrentLocation(location);
    }


    /**
     * 获取最后一个定位位置
     * @return
     */
    public Location getLastLocation(){
        // Never returns null: before any fix it creates and keeps an empty Location, which the
        // next fix replaces.
        if (mLastLocation == null){
            mLastLocation = new Location();
        }
        return mLastLocation;
    }


    public long getDistance(){
        return mTotalDistance;
    }


    /**设置当前位置*/
    public void setCurrentLocation(Location location){
        if(location==null){
            return;
        }
        // The time on the incoming fix is overwritten, so each queued point's formatted
        // location_time comes from DateUtils.getInternetTime().
        location.setTime(DateUtils.getInternetTime());

        if(isUploadPosition) {
            // offer adds at the tail, so iterating the deque yields the oldest fix first and the
            // last point of a batch is the newest.
            mQueue.offer(location);
        }

        // The last location updates even when uploading is off, so a later start call can seed the
        // queue with it.
        mLastLocation = location;
    }


    /**
     * Keeps input order, so the last element matches the newest fix, which the senders flag as
     * is_newest.
     */
    private List<DriverPositionUpdateParam2.AddressTrack> getAddressTracks(List<Location> locations){
        List<DriverPositionUpdateParam2.AddressTrack> address_track_list = new ArrayList<>();
        for (Location location : locations) {
            DriverPositionUpdateParam2.AddressTrack address_track = getAddressTrack(location);
            address_track_list.add(address_track);
        }
        return address_track_list;
    }

    private List<TrackParam> getAddressTracksInterCity(List<Location> locations){
        List<TrackParam> address_track_list = new ArrayList<>();
        for (Location location : locations) {
            TrackParam address_track = getAddressTrackInterCity(location);
            address_track_list.add(address_track);
        }
        return address_track_list;
    }

    /**
     * Device ip and imei are read again for every point rather than once per batch.
     */
    private DriverPositionUpdateParam2.AddressTrack getAddressTrack(Location location){
        DriverPositionUpdateParam2.AddressTrack address_track = new DriverPositionUpdateParam2.AddressTrack();
        address_track.direction = location.getDirection();
        address_track.geo_position = location.getAddress();
        address_track.latitude = location.getLatitude();
        address_track.longitude = location.getLongitude();
        address_track.ip = DeviceInfo.getIp(mContext);
        address_track.speed = location.getSpeed();

        address_track.imei = DeviceInfo.getPhoneDeviceId(MmApplication.getInstance());
        address_track.location_time = DateUtils.formatDate(location.getTime());

        return address_track;
    }

    /**
     * Numbers become strings by concatenation with an empty string; a longitude of 0.0 becomes
     * "0.0", the text httpDriverUploadTrack checks before skipping a batch.
     */
    private TrackParam getAddressTrackInterCity(Location location){
        TrackParam address_track = new TrackParam();

        address_track.geo_position = location.getAddress();
        address_track.latitude = location.getLatitude() + "";
        address_track.longitude = location.getLongitude() + "";
        address_track.direction = location.getDirection() + "";
        address_track.elevation = location.getAltitude() + "";
        address_track.speed = location.getSpeed() + "";
        address_track.mac = DeviceInfo.getLocalMacAddressFromIp(mContext);


        address_track.ip = DeviceInfo.getIp(mContext);
        address_track.imei = DeviceInfo.getPhoneDeviceId(MmApplication.getInstance());
        address_track.location_time = DateUtils.formatDate(location.getTime());

        return address_track;
    }

    /**
     * 开始上传位置，必须调用此功能，定位位置才说自动存放入集合
     * @param responseCallback
     */
    public void startUploadPosition(String orderId, String vehicle_id,ResponseCallback<BaseResponse<DriverPositionUpdateResult>> responseCallback){
        // Each start reloads the interval from SystemConfigManager, replacing the 2000 ms default
        // or the value an earlier start set.
        mUploadIntervalTime = SystemConfigManager.getInstance().getUploadTrackTime();

        // push inserts at the head, so the last known fix becomes the oldest point of the first
        // batch; a fix with latitude exactly 0 is not seeded.
        if (null != mLastLocation && mLastLocation.getLatitude() != 0) {
            mQueue.push(mLastLocation);
        }

        isUploadPosition = true;
        mOrderId = orderId;
        mVehicle_Id = vehicle_id;
        mResponseCallback = responseCallback;
        // Removing first leaves at most one pending tick for this mode, so a repeated start
        // restarts the timer instead of doubling the upload rate.
        mHandler.removeMessages(WHAT_UPLOAD_POSITION);
        mHandler.sendEmptyMessageDelayed(WHAT_UPLOAD_POSITION,mUploadIntervalTime);
    }

    /**
     * 城际开始上传位置，必须调用此功能，定位位置才说自动存放入集合
     * @param
     */
    public void startUploadPositionInterCity(String classes_id,String vehicle_id, ResponseCallback<BaseResponse<DriverPositionUpdateResult>> responseCallback){
        // Same flow as startUploadPosition, but it ticks with the intercity code and keeps the
        // class id for httpDriverUploadTrack.
        mUploadIntervalTime = SystemConfigManager.getInstance().getUploadTrackTime();

        if (null != mLastLocation && mLastLocation.getLatitude() != 0) {
            mQueue.push(mLastLocation);
        }

        isUploadPosition = true;
        mClasses_Id = classes_id;
        mVehicle_Id = vehicle_id;
        mInterCityResponseCallback = responseCallback;
        mHandler.removeMessages(WHAT_UPLOAD_POSITION_INTERCITY);
        mHandler.sendEmptyMessageDelayed(WHAT_UPLOAD_POSITION_INTERCITY,mUploadIntervalTime);
    }

    /**
     * 班车开始上传位置，必须调用此功能，定位位置才说自动存放入集合
     * @param
     */
    public void startUploadPositionShuttleBus(String classes_id,String vehicle_id, ResponseCallback<BaseResponse<DriverPositionUpdateResult>> responseCallback){
        // Writes the same class id, vehicle id and callback fields as the intercity start, so
        // starting one mode after the other overwrites those values for both.
        mUploadIntervalTime = SystemConfigManager.getInstance().getUploadTrackTime();

        if (null != mLastLocation && mLastLocation.getLatitude() != 0) {
            mQueue.push(mLastLocation);
        }

        isUploadPosition = true;
        mClasses_Id = classes_id;
        mVehicle_Id = vehicle_id;
        mInterCityResponseCallback = responseCallback;
        mHandler.removeMessages(WHAT_UPLOAD_POSITION_SHUTTLEBUS);
        mHandler.sendEmptyMessageDelayed(WHAT_UPLOAD_POSITION_SHUTTLEBUS,mUploadIntervalTime);
    }

    /**北草上传轨迹*/
    public void startUploadPositionBc( String vehicle_id ,ResponseCallback<BaseResponse<DriverPositionUpdateResult>> responseCallback) {
        // BC mode stores no class id; its requests carry only the driver id and vehicle id.
        mUploadIntervalTime = SystemConfigManager.getInstance().getUploadTrackTime();
        if (null != mLastLocation && mLastLocation.getLatitude() != 0) {
            mQueue.push(mLastLocation);
        }

        isUploadPosition = true;
        mVehicle_Id = vehicle_id;
        mInterCityResponseCallback = responseCallback;
        mHandler.removeMessages(WHAT_UPLOAD_POSITION_BC);
        mHandler.sendEmptyMessageDelayed(WHAT_UPLOAD_POSITION_BC,mUploadIntervalTime);
    }

    public boolean isUploadPosition(){
        return isUploadPosition;
    }

    /**
     * 开始计费，记录订单和里程
     */
    public void startBilling(){
        isStartBilling = true;
        // Example: with a saved id "A", an mOrderId of "A" restores the saved distance, while "B"
        // resets it to 0 and saves "B"; an empty mOrderId resets it to 0 and leaves the saved id
        // untouched.
        String orderid = mSharedPreferencesUtils.getString(KEY_ORDERID,"");
        if (!TextUtils.isEmpty(mOrderId)){
            if (mOrderId.equals(orderid)) {
                //司机意外退出后恢复当前的订单里程
                mTotalDistance = mSharedPreferencesUtils.getLong(KEY_DISTANCE,0);
            }else {
                mTotalDistance = 0;
            }
            mSharedPreferencesUtils.putString(KEY_ORDERID,mOrderId);
        }else {
            mTotalDistance = 0;
        }
    }

    /**
     * 停止计费，清除保存的里程。
     */
    public void stopBilling(){
        isStartBilling = true;
        // Deletes only the saved distance; the saved order id stays, so a later startBilling for
        // the same order reads the default 0.
        mSharedPreferencesUtils.remove(KEY_DISTANCE);
        mTotalDistance = 0;
    }

    /**
     * 停止上传位置,清空当前box，同时移除当前的订单信息
     */
    public void stopUploadPosition(){
        // Cancels only the WHAT_UPLOAD_POSITION loop directly; the other modes' loops end at their
        // next tick because the shared flag is now false.
        isUploadPosition = false;
        mHandler.removeMessages(WHAT_UPLOAD_POSITION);//移除上传位置
        mQueue.clear();
        // Also clears the order id, callback and distance, and removes both saved preference keys.
        removeOrderUploadPosition();
    }

    /**
     * 停止城际上传位置,清空当前box，同时清除班次和车辆id
     */
    public void stopUploadPositionInterCity(){
        isUploadPosition = false;
        mHandler.removeMessages(WHAT_UPLOAD_POSITION_INTERCITY);//移除上传位置
        mQueue.clear();
        mClasses_Id = null;
        mVehicle_Id = null;
    }


    public void stopUploadPositionShuttleBus(){
        isUploadPosition = false;
        mHandler.removeMessages(WHAT_UPLOAD_POSITION_SHUTTLEBUS);//移除上传位置
        mQueue.clear();
        mClasses_Id = null;
        mVehicle_Id = null;
    }



    /** 移除当前订单的上传位置操作 */
    public void removeOrderUploadPosition(){
        // Leaves the upload flag and queue alone, so uploading can go on without an order id.
        mOrderId = null;
        mResponseCallback = null;
        mTotalDistance = 0;
        isStartBilling = false;
        mSharedPreferencesUtils.remove(KEY_DISTANCE);
        mSharedPreferencesUtils.remove(KEY_ORDERID);
    }

    /**
     * Each tick runs on the handler's thread. It copies the shared queue into a list, sends that
     * list through the mode's request method, then schedules the next tick after
     * mUploadIntervalTime; nothing is rescheduled once isUploadPosition is false.
     */
    private Handler mHandler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case WHAT_UPLOAD_POSITION:{
                    if(isUploadPosition){
                        // An empty queue sends nothing but still reschedules, so the loop keeps
                        // running while no fixes arrive.
                        if(mQueue.size()>0) {
                            List<Location> locations = new ArrayList<>();
                            locations.addAll(mQueue);
                            // The batch leaves the queue before sending, so points that a request
                            // method's guards refuse are not sent later.
                            mQueue.removeAll(locations);
                            httpDriver_position_update(getAddressTracks(locations),mVehicle_Id);
                        }
                        mHandler.removeMessages(WHAT_UPLOAD_POSITION);
                        mHandler.sendEmptyMessageDelayed(WHAT_UPLOAD_POSITION,mUploadIntervalTime);
                    }
                }
                break;

                case WHAT_UPLOAD_POSITION_INTERCITY:{
                    // A null vehicle id ends this loop: no further tick is scheduled until
                    // startUploadPositionInterCity runs again.
                    if(isUploadPosition && mVehicle_Id != null){
                        if(mQueue.size()>0) {
                            List<Location> locations = new ArrayList<>();
                            locations.addAll(mQueue);
                            mQueue.removeAll(locations);
                            httpDriverUploadTrack(mClasses_Id,mVehicle_Id,getAddressTracksInterCity(locations));
                        }
                        mHandler.removeMessages(WHAT_UPLOAD_POSITION_INTERCITY);
                        mHandler.sendEmptyMessageDelayed(WHAT_UPLOAD_POSITION_INTERCITY,mUploadIntervalTime);
                    }
                }
                break;

                case WHAT_UPLOAD_POSITION_SHUTTLEBUS:{
                    if(isUploadPosition){
                        if(mQueue.size()>0) {
                            List<Location> locations = new ArrayList<>();
                            locations.addAll(mQueue);
                            mQueue.removeAll(locations);
                            httpShuttleBusDriverUploadTrack(mClasses_Id,mVehicle_Id,getAddressTracksInterCity(locations));
                        }
                        mHandler.removeMessages(WHAT_UPLOAD_POSITION_SHUTTLEBUS);
                        mHandler.sendEmptyMessageDelayed(WHAT_UPLOAD_POSITION_SHUTTLEBUS,mUploadIntervalTime);
                    }
                }
                break;

                case WHAT_UPLOAD_POSITION_BC:{
                    if(isUploadPosition){
                        if(mQueue.size()>0) {
                            List<Location> locations = new ArrayList<>();
                            locations.addAll(mQueue);
                            mQueue.removeAll(locations);
                                httpBcDriverUploadTrack(mVehicle_Id,getAddressTracksInterCity(locations));
                        }
                        mHandler.removeMessages(WHAT_UPLOAD_POSITION_BC);
                        mHandler.sendEmptyMessageDelayed(WHAT_UPLOAD_POSITION_BC,mUploadIntervalTime);
                    }
                }
                break;
            }
        }
    };

    private void httpDriver_position_update(List<DriverPositionUpdateParam2.AddressTrack> track_list,String vehicle_id){
        // Returns without a request when there is no user manager or driver id; an empty driver id
        // is rejected below as well.
        if (MmApplication.getInstance().getUserManager() == null || MmApplication.getInstance().getUserManager().getDriverId()==null){
            return;
        }

        MainFlowServiceTask serviceTask = new MainFlowServiceTask(this);
        DriverPositionUpdateParam2 request = new DriverPositionUpdateParam2();
        request.driver_id = MmApplication.getInstance().getUserManager().getDriverId();
        request.order_id = mOrderId;
        request.business_type = 5;//业务类型
        request.vehicle_id = vehicle_id;
        if (request.driver_id == null || "".equals(request.driver_id))return;
        mQueue.clear();

        if (track_list.size() > 0) {
            // Only the final, newest point is flagged, here with the string "1"; the TrackParam
            // senders use the integer 1.
            track_list.get(track_list.size()-1).is_newest = "1";
        }
        request.track_list = track_list;

        serviceTask.driver_position_update(request, new ResponseCallback<BaseResponse<DriverPositionUpdateResult>>() {
            @Override
            public void onError(ResponseException e, int taskId) {

            }

            @Override
            public void onFinish(int taskId) {

            }

            @Override
            public void onStart(int taskId) {

            }

            @Override
            public void onSuccess(BaseResponse<DriverPositionUpdateResult> response, int taskId) {

            }
        });

    }

    private void httpDriverUploadTrack(String classes_id,String vehicle_id,List<TrackParam> track_list){
        //如果经度为空就不上传，如果经度为O就不上传
        if (track_list == null || track_list.size() == 0)return;
        // Only the first point is checked: if its longitude text is null or "0.0", the whole batch
        // is skipped.
        if (track_list.get(0).longitude == null || "0.0".equals(track_list.get(0).longitude) || vehicle_id == null) return;
        UserManager userManager = MmApplication.getInstance().getUserManager();
        if (userManager == null) return;
        // Requires an intercity user with an id even for login types 1 and 3, which take the
        // driver id from elsewhere.
        if (MmApplication.getInstance().getUserManager().getInterCityUser() == null || MmApplication.getInstance().getUserManager().getInterCityUser().id == null){
            return;
        }

        InterCityCarServiceTask serviceTask = new InterCityCarServiceTask(mContext);

        DriverUploadTrackParam request = new DriverUploadTrackParam();
        // The login type picks where the driver id comes from: 1 the main driver id, 2 the
        // intercity user, 3 the bus user; any other value leaves driver_id unset.
        if (userManager.getLoginType() == 1) {
            request.driver_id = MmApplication.getInstance().getUserManager().getDriverId();
        }else if (userManager.getLoginType() == 2){
            if (vehicle_id == null) return;
            request.driver_id = MmApplication.getInstance().getUserManager().getInterCityUser().id;
        }
        else if (userManager.getLoginType() == 3){
            request.driver_id = MmApplication.getInstance().getUserManager().getBusUser().id;
        }
        // Null class and vehicle ids are sent as "0".
        if (classes_id != null) {
            request.classes_id = classes_id;
        }else {
            request.classes_id = "0";
        }
        if (vehicle_id != null) {
            request.vehicle_id = vehicle_id;
        }else {
            request.vehicle_id = "0";
        }

        mQueue.clear();

        if (track_list.size() > 0) {
            track_list.get(track_list.size()-1).is_newest = 1;
        }
        //服务类型
        request.business_type = 1;//服务类型
        request.track_list = track_list;

        // Server replies go to the callback stored by the most recent intercity, shuttle bus or BC
        // start.
        serviceTask.driverUploadTrack(request, mInterCityResponseCallback);

    }

    private void httpShuttleBusDriverUploadTrack(String classes_id,String vehicle_id,List<TrackParam> track_list){

        // Needs a bus user with an id and a non-null vehicle id, or the batch is not sent.
        if (MmApplication.getInstance().getUserManager().getBusUser() == null || MmApplication.getInstance().getUserManager().getBusUser().id == null || vehicle_id == null){
            return;
        }

        InterCityCarServiceTask serviceTask = new InterCityCarServiceTask(mContext);

        DriverUploadTrackParam request = new DriverUploadTrackParam();
        request.driver_id = MmApplication.getInstance().getUserManager().getBusUser().id;
        // The class id is sent as given, even null, whereas the intercity path substitutes "0".
        request.classes_id = classes_id;
        //服务类型
        request.business_type = 6;//服务类型
        if (vehicle_id != null) {
            request.vehicle_id = vehicle_id;
        }else {
            request.vehicle_id = "0";
        }

        mQueue.clear();
        if (track_list.size() > 0) {
            track_list.get( track_list.size()-1).is_newest = 1;
        }
        request.track_list = track_list;

        serviceTask.driverUploadTrack(request, mInterCityResponseCallback);
    }

    /*北草轨迹上传*/
    private void httpBcDriverUploadTrack(String vehicle_id,List<TrackParam> track_list){
        // A missing driver id or vehicle id is logged and the batch is not sent.
        if (MmApplication.getInstance().getUserManager().getDriverId() == null || vehicle_id == null){
            CmLog.e("日志","司机ID或车辆ID为空");
            return;
        }
        InterCityCarServiceTask serviceTask = new InterCityCarServiceTask(mContext);
        DriverUploadTrackParam request = new DriverUploadTrackParam();
        request.driver_id = MmApplication.getInstance().getUserManager().getDriverId();
        request.business_type =13;//服务类型
        request.vehicle_id = vehicle_id;
        mQueue.clear();
        if (track_list.size() > 0) {
            track_list.get( track_list.size()-1).is_newest = 1;
        }
        request.track_list = track_list;
        serviceTask.driverUploadTrack(request, mInterCityResponseCallback);

    }
}
