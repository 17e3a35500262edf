/*
 * Runs the order-status heartbeat for an online car activity. startHeartbeatService registers a
 * StateBroadcastReceiver that feeds a MyHandler, then starts and binds HeartbeatService with the
 * order number, business type and delay. handleMessage decodes each message code into a call on
 * the internal refreshListener. refreshListener parses order states and either shows the cancel
 * detail, forwards to the optional old-style and online listeners, or opens the order detail and
 * closes the activity. A finished state stops the service itself; stopService and stopAll release
 * the receiver, binding and service, and fields are nulled so repeated calls skip what is already
 * released.
 */
package com.caltevan.client.car.online.module.heart;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.Message;

import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.util.JasonParsons;
import com.caltevan.base.util.log.LogF;
import com.caltevan.client.car.online.OnlineOrderDetail;
import com.caltevan.client.car.online.presenter.OnlineHelper;
import com.caltevan.client.data.Code;
import com.caltevan.client.data.entity.car.OrderStateResult;
import com.caltevan.client.data.enums.CarServiceState;
import com.caltevan.client.data.enums.OnlineConfirmState;
import com.caltevan.client.data.enums.OnlineOrderState;
import com.caltevan.client.data.enums.RedispatchState;
import com.caltevan.client.http.heart.HeartbeatService;
import com.caltevan.client.mvp.BaseOnlineActivity;
import com.caltevan.lib.util.MyHandler;
import com.caltevan.lib.util.TextUtil;

import app.databinding.StateBroadcastReceiver;

public class HeartModule {
    private ServiceConnection connection;
    private MyHandler handler;
    private StateBroadcastReceiver receiver;
    private OldRunningListener oldListener;
    private OnlineRunningListener onlineListener;
    /**
     * This is set only once the binding connects, so it is null before that; the empty
     * onServiceDisconnected leaves the old value in place.
     */
    public HeartbeatService service;
    private final BaseOnlineActivity<?,?> activity ;

    /**
     * This is the single target of handleMessage; the work for each message code lives here.
     */
    private final RefreshListener refreshListener = new RefreshListener() {
        @Override
        public void refreshState(String result) {
            // A null payload is ignored, so no parse is attempted.
            if (result == null){
                return;
            }
            OrderStateResult orderDetail = JasonParsons.parseToObject(result,OrderStateResult.class);

            CarServiceState carState = orderDetail.getServiceState();
            RedispatchState redispatch = orderDetail.getRedispatchState();
            OnlineOrderState orderState = orderDetail.getState();
            LogF.w("ONLINE_LOG_BUSINESS","HeartModule refreshState 订单状态："+orderState+",服务状态："+carState);
            boolean isRedispatch = orderDetail.getRedispatchState() == RedispatchState.REDISPATCHING;
            boolean isFinish = OnlineHelper.isFinishState(carState,orderState);

            // Polling stops before dispatch, so a finished order ends the heartbeat whichever
            // branch below runs.
            if (isFinish){
                stopService();
            }
            // Branches are checked in order: cancel, then redispatch or navigation, then finish. A
            // state that counts as both cancel and finish therefore shows the cancel detail and
            // does not open the order detail.
            if (OnlineHelper.isCancelState(carState,orderState)){
                activity.showCancelDetail(orderDetail,orderDetail.isHaveCoupon());
            } else if (isRedispatch || OnlineHelper.isNaviState(carState)){
                if (carState == CarServiceState.PRE_DRIVER){
                    // openMusic runs on every state refresh that reports PRE_DRIVER, not just the
                    // first one.
                    activity.openMusic();
                }
                if (oldListener != null) {
                    oldListener.onOrderState(carState,redispatch);
                }
                if (onlineListener != null) {
                    // An empty amount string gives an empty price; otherwise the double value goes
                    // through TextUtil.subDoubleText.
                    String totalAmount = !TextUtil.isEmptyString(orderDetail.getTotalAmount())?TextUtil.subDoubleText(orderDetail.getTotalAmountDouble()):"";
                    onlineListener.onOrderState(orderDetail,totalAmount);
                }
            }else if(isFinish){
                // A finished order that is not a cancel opens its detail screen and closes this
                // activity.
                OnlineOrderDetail.startFromContext(activity,orderDetail.getOrderNo());
                activity.finish();
            }

        }

        @Override
        public void refreshTrip(boolean isShowIcon) {
            if(onlineListener != null){
                onlineListener.refreshTrip(isShowIcon);
            }
        }

        @Override
        public void refreshCarpool(boolean isShowIcon) {
            if(onlineListener != null){
                onlineListener.refreshCarpool(isShowIcon);
            }
        }

        @Override
        public void refreshConfirm(String result) {
            if (oldListener != null) {
                // The raw result string is mapped through OnlineConfirmState.typeOf before it
                // reaches the listener.
                oldListener.onConfirmState(OnlineConfirmState.typeOf(result));
            }
        }

        @Override
        public void refreshRecommend(String jsonArray) {
            if (onlineListener != null) {
                onlineListener.refreshRecommend(jsonArray);
            }
        }

        @Override
        public void refreshOutSide() {
            if (onlineListener != null) {
                onlineListener.refreshOutSide();
            }
        }

        @Override
        public void notifyNoticeInfo(OrderStateResult.NoticeInfo notice) {
            if(onlineListener != null){
                onlineListener.notifyNoticeInfo(notice);
            }
        }

        @Override
        public void notifyIM(int unReadCount, boolean notify) {
            if(onlineListener != null){
                onlineListener.notifyIM(unReadCount,notify);
            }
        }
    };

    public HeartModule(BaseOnlineActivity<?,?> activity){
        this.activity = activity;
        initHandler();
    }
    private void createServiceConnection(){
        // The connection is built once and reused until unbindService clears it.
        if (connection == null){
            connection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    // This cast assumes the binder is HeartbeatService's LocalBinder, which holds
                    // only for a service bound in the same process.
                    HeartbeatService.LocalBinder binder = (HeartbeatService.LocalBinder) service;
                    HeartModule.this.service = binder.getService();
                }
                @Override
                public void onServiceDisconnected(ComponentName name) { }
            };
        }
    }

    public void setOldRunningListener(OldRunningListener oldListener){
        this.oldListener = oldListener;
    }
    public void setOnlineRunningListener(OnlineRunningListener onlineListener){
        this.onlineListener = onlineListener;
    }

    /**
     * The payload depends on the code: STATE, OLD_CONFIRM and RECOMMEND_CAR carry strings; SYNCHRO
     * and CARPOOL carry an int where 1 means show; NOTICE_INFO is type-checked before the cast; IM
     * uses arg1 as the unread count and arg2 equal to 1 as the notify flag. Every path returns
     * false.
     */
    private boolean handleMessage(Message msg) {
        switch (msg.what){
            case Code.Receive.RECEIVE_TYPE_STATE :refreshListener.refreshState((String)msg.obj);break;
            case Code.Receive.RECEIVE_TYPE_SYNCHRO :refreshListener.refreshTrip((int)msg.obj==1);break;
            case Code.Receive.RECEIVE_TYPE_CARPOOL :refreshListener.refreshCarpool((int)msg.obj==1);break;
            case Code.Receive.RECEIVE_OLD_CONFIRM :refreshListener.refreshConfirm((String)msg.obj);break;
            case Code.Receive.RECEIVE_RECOMMEND_CAR :refreshListener.refreshRecommend((String)msg.obj);break;
            case Code.Receive.RECEIVE_OUT_SIDE :refreshListener.refreshOutSide();break;
            case Code.Receive.RECEIVE_NOTICE_INFO :{
                if (msg.obj instanceof OrderStateResult.NoticeInfo){
                    refreshListener.notifyNoticeInfo((OrderStateResult.NoticeInfo)msg.obj);
                }
                break;
            }
            case Code.Receive.RECEIVE_IM :{
                refreshListener.notifyIM(msg.arg1,msg.arg2==1);
                break;
            }
            default:break;
        }
        return false;
    }
    private void initHandler(){
        // Messages posted to this handler reach handleMessage.
        handler = new MyHandler(activity, this::handleMessage);
    }
    private void registerReceiver() {
        // The receiver forwards to the handler, so broadcasts are processed through handleMessage.
        receiver = new StateBroadcastReceiver(handler);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.caltevan.client.http.heart.HeartbeatReceiver");
        activity.customRegisterReceiver(receiver, intentFilter);
    }

    public void startHeartbeat(String orderNo, CarServiceState serviceState){
        String code = BizType.CAR_HAILING.getType();
        // The delay is 3*1000 in a driving state and 1000 otherwise, passed to the service as the
        // "delayed" extra.
        int delayed = OnlineHelper.isDrivingState(serviceState)? 3*1000: 1000;
        startHeartbeatService(orderNo,code,delayed);
    }

    public void startHeartbeatService(String orderNo,String type,int delayed){
        // The receiver and connection are ready before the service starts, so early broadcasts and
        // the bind result are not lost.
        registerReceiver();
        createServiceConnection();

        Intent intent = new Intent(activity, HeartbeatService.class);
        intent.setAction("com.caltevan.client.http.heart.HeartbeatService");
        intent.putExtra("orderNo",orderNo);
        intent.putExtra("bizType",type);
        intent.putExtra("delayed",delayed);
        // From Android O, a background app cannot use startService, so startForegroundService is
        // used instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            activity.startForegroundService(intent);
        } else {
            activity.startService(intent);
        }
        // The binding fills the service field asynchronously through onServiceConnected.
        activity.bindService(intent,connection, Service.BIND_AUTO_CREATE);
    }

    public void stopAll() {
        // stopService already unbinds and clears connection, so the second unbindService finds it
        // null and does nothing.
        stopService();
        unbindService();
    }

    public interface RefreshListener {
        void refreshState(String result);
        void refreshTrip(boolean isShowIcon);
        void refreshCarpool(boolean isShowIcon);
        void refreshConfirm(String result);
        void refreshRecommend(String jsonArray);
        void refreshOutSide();
        void notifyNoticeInfo(OrderStateResult.NoticeInfo notice);
        void notifyIM(int unReadCount, boolean notify);
    }

    /**
     * Only state and confirm updates go to this listener; every other refresh goes to
     * OnlineRunningListener.
     */
    public interface OldRunningListener {
        void onOrderState(CarServiceState carState, RedispatchState redispatch);
        void onConfirmState(OnlineConfirmState confirmState);
    }

    public interface OnlineRunningListener {
        void onOrderState(OrderStateResult result,String finalPrice);
        void refreshTrip(boolean isShowIcon);
        void refreshCarpool(boolean isShowIcon);
        void refreshRecommend(String jsonArray);
        void refreshOutSide();
        void notifyNoticeInfo(OrderStateResult.NoticeInfo notice);
        void notifyIM(int unReadCount, boolean notify);
    }

    public void stopService() {
        if(activity == null){
            return ;
        }
        unregisterReceiver();
        unbindService();
        Intent intent = new Intent(activity, HeartbeatService.class);
        intent.setAction("com.caltevan.client.http.heart.HeartbeatService");
        // The "stop" extra is added to the stop Intent alongside the stopService call.
        intent.putExtra("stop",true);
        activity.stopService(intent);
    }

    public void unbindService(){
        if (connection != null){
            activity.unbindService(connection);
            // Clearing the field makes a repeat unbind a no-op and makes the next start build a
            // fresh connection.
            connection = null;
        }
    }

    protected void unregisterReceiver() {
        if (receiver != null) {
            activity.unregisterReceiver(receiver);
            // Clearing the field keeps a second unregister from reaching the activity with a
            // receiver it no longer holds.
            receiver = null;
        }
    }
}
