/*
 * Polls the server for the state of one car order on a repeating handler timer and turns changes
 * in each reply into in-app broadcasts. Binding schedules the first poll one second later, and
 * each poll sends a query and posts the next one after delayMillis. onStartCommand supplies the
 * order number and interval and, on Android O and later, moves the service to the foreground. The
 * last seen service, redispatch, confirm, carpool, recommended-car and IM values are kept in
 * fields, so most broadcasts go out only when one of them changes. All broadcasts share one
 * action, are limited to this package and carry an int "type" naming their kind.
 */
package com.caltevan.client.http.heart;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;

import androidx.annotation.RequiresApi;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.util.JasonParsons;
import com.caltevan.base.util.log.LogF;
import com.caltevan.car.client.R;
import com.caltevan.client.car.helpold.widget.OldConfirmView;
import com.caltevan.client.car.online.presenter.OnlineHelper;
import com.caltevan.client.car.online.widget.OnlineRecommendPopup;
import com.caltevan.client.data.Code;
import com.caltevan.client.data.entity.car.OrderStateResult;
import com.caltevan.client.data.enums.CarServiceState;
import com.caltevan.client.data.enums.OnlineConfirmState;
import com.caltevan.client.data.enums.OnlineOrderType;
import com.caltevan.client.data.enums.RedispatchState;
import com.caltevan.client.widget.tmap.SynchroMap;
import com.caltevan.lib.bean.LocationBean;
import com.caltevan.lib.util.MyHandler;
import com.caltevan.lib.util.TextUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.databinding.CarOrderApi;

public class HeartbeatService extends Service {

    /**
     * Created lazily by scheduleNextPoll and used by onDestroy to drop the pending task; stays
     * null until the first poll is scheduled.
     */
    private MyHandler handler = null;
    private HeartbeatTask task = new HeartbeatTask();

    private final CarOrderApi orderRequest = new CarOrderApi();
    private CarServiceState carServiceState;
    private RedispatchState redispatchState;
    private OnlineConfirmState onlineConfirmState;
    /**
     * Interval between polls in milliseconds; replaced by the "delayed" extra, or reset to 8000
     * when a start intent has extras but no such key.
     */
    private int delayMillis = 8*1000;
    /**
     * orderNo is what every query sends; vehicleNo holds the last recommended car that was
     * broadcast, so the same car is not announced twice.
     */
    private String orderNo="",vehicleNo="";
    /**
     * Static, so shared by every instance: HeartbeatTask sets it before polling and
     * scheduleNextPoll clears it, and a task only polls while it is clear.
     */
    private static boolean tickFired;
    /**
     * Latches on the first reply where isTriggerOutsideRobed is true, so sendEmptyBroadcast fires
     * at most once per service instance.
     */
    private boolean triggerRobed = false;
    /**
     * Last IM flags broadcast; both start false, so a first reply with both flags false sends
     * nothing.
     */
    private boolean hasUnreadImMsg=false;
    private boolean imOpened=false;
    /**
     * Starts true so the first carpool failure is still broadcast once; later failures are
     * suppressed until a success is reported.
     */
    private boolean carpoolSucceed = true;//是否拼单成功记录判断

    /**
     * Each sender builds the same intent shape: an int "type" from Code.Receive plus its payload,
     * the shared HeartbeatReceiver action, and setPackage so only components of this app receive
     * it.
     */
    private void sendConfirmStateBroadcast(String confirmState){
        Intent intent=new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("type", Code.Receive.RECEIVE_OLD_CONFIRM);
        bundle.putString("ConfirmState", confirmState);
        intent.putExtras(bundle);
        intent.setAction("com.caltevan.client.http.heart.HeartbeatReceiver");
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    private void sendCarpoolBroadcast(boolean succeed){
        Intent intent=new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("type", Code.Receive.RECEIVE_TYPE_CARPOOL);
        // Sent as 1 or 0 rather than a boolean, so the receiver must read it as an int.
        bundle.putInt("isCarpool", succeed?1:0);
        intent.putExtras(bundle);
        intent.setAction("com.caltevan.client.http.heart.HeartbeatReceiver");
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    /**
     * Carries only the type and no payload.
     */
    private void sendEmptyBroadcast(){
        Intent intent=new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("type", Code.Receive.RECEIVE_OUT_SIDE);
        intent.putExtras(bundle);
        intent.setAction("com.caltevan.client.http.heart.HeartbeatReceiver");
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    private void sendOrderStateBroadcast(String orderState){
        Intent intent=new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("type", Code.Receive.RECEIVE_TYPE_STATE);
        bundle.putString("OrderState", orderState);
        intent.putExtras(bundle);
        intent.setAction("com.caltevan.client.http.heart.HeartbeatReceiver");
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    private void sendSynchroBroadcast(boolean start){
        Intent intent=new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("type", Code.Receive.RECEIVE_TYPE_SYNCHRO);
        bundle.putInt("isSynchro", start?1:0);
        intent.putExtras(bundle);
        intent.setAction("com.caltevan.client.http.heart.HeartbeatReceiver");
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    /**
     * Lets a client bound in the same process reach the service object directly.
     */
    public class LocalBinder extends Binder {
        public HeartbeatService getService() {
            return HeartbeatService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding starts the polling loop: the first poll runs one second after onBind, and each
        // later one is posted by the poll before it.
        scheduleNextPoll(1000);
        return new LocalBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        // Removes the pending HeartbeatTask so the loop ends with the service; handler is null if
        // no poll was ever scheduled.
        if (handler != null) {
            handler.removeCallbacks(task);
        }
    }

    private void pollOrderState() {
        // With no order number there is nothing to query; stopSelf is requested, yet the next poll
        // is still posted.
        if(TextUtil.isEmptyString(orderNo)){
            stopSelf();
            scheduleNextPoll(delayMillis);
            return;
        }
        queryOrderState();
        // Posted right after the request is sent rather than from its callback, so a slow or
        // failed request does not stop the loop.
        scheduleNextPoll(delayMillis);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // A null intent, as delivered after a sticky restart, skips this block and leaves the
        // fields unchanged.
        if(intent!=null&&intent.getExtras()!=null){
            boolean stop = intent.getBooleanExtra("stop", false);
            // stopSelf only asks the system to stop the service; the rest of the intent is still
            // read below.
            if(stop){
                stopSelf();
            }
            String oldOrderNo= intent.getStringExtra("orderNo");
            // An empty orderNo extra keeps the current order, so an intent that only changes the
            // interval goes on polling the same order.
            if(!TextUtil.isEmptyString(oldOrderNo)){
                orderNo=oldOrderNo;
            }
            // Every intent with extras sets the interval, falling back to 8000 ms when "delayed"
            // is absent.
            delayMillis=intent.getIntExtra("delayed",8*1000);
            LogF.w("heart", "心跳有订单号：" + orderNo);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundNotification();
        }
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    /**
     * Clears tickFired before posting so the task posted here is allowed to poll; handler and task
     * are created only if still null.
     */
    public void scheduleNextPoll(long delay) {
        if (handler == null) {
            handler = new MyHandler(this);
        }
        tickFired = false;
        if (task == null) {
            task = new HeartbeatTask();
        }
        handler.postDelayed(task, delay);
    }

    public class HeartbeatTask implements Runnable {
        @Override
        public void run() {
            if (!HeartbeatService.isTickFired()) {
                HeartbeatService.setTickFired(true);
                pollOrderState();
            }
        }
    }

    static boolean isTickFired() {
        return tickFired;
    }

    static void setTickFired(boolean tickFired) {
        HeartbeatService.tickFired = tickFired;
    }

    /**
     * 查询订单状态
     */
    private void queryOrderState(){
        // Location fields are added only when a cached location exists; otherwise the request
        // carries just orderNo.
        LocationBean bean=BaseApplication.getInstance().getLocationCache();
        Map<String,String> stringMap = new HashMap<>(5);
        stringMap.put("orderNo", orderNo);
        if(bean!=null){
            stringMap.put("lng", bean.getLng());
            stringMap.put("lat", bean.getLat());
            stringMap.put("locationTime", bean.getTime());
            stringMap.put("locationAccuracy", bean.getAccuracy());
        }
        orderRequest.getOrderState(stringMap,new SingleCallBack<BaseResult<OrderStateResult>>() {

            @Override
            public void onResult(BaseResult<OrderStateResult> result) {
                // Unsuccessful results change nothing, so the next successful reply is compared
                // against the last one that succeeded.
                if (result.isSuccess()) {
                    OrderStateResult stateResult = result.getBody();
                    if(!TextUtil.isEmptyString(stateResult.getTotalAmount()))
                        SynchroMap.priceText= TextUtil.subDoubleText(stateResult.getTotalAmountDouble())+"元";
                    CarServiceState currentStatus = stateResult.getServiceState();
                    RedispatchState serviceState = stateResult.getRedispatchState();
                    boolean serviceChange = false;
                    // The first successful reply always counts as a change because the stored
                    // state is null; a null state in a later reply is not a service change by
                    // itself.
                    if (carServiceState == null || (currentStatus != null && carServiceState != currentStatus)) {
                        serviceChange = true;
                    }
                    boolean redispatchChange = false;
                    // Any difference counts, including a change to or from null.
                    if (redispatchState != serviceState) {
                        redispatchChange = true;
                    }
                    // Both stored values are updated together, even when the reply's service state
                    // is null, and the whole result is sent as JSON.
                    if (serviceChange || redispatchChange) {
                        carServiceState = currentStatus;
                        redispatchState = serviceState;
                        String data = JasonParsons.parseToString(stateResult);
                        sendOrderStateBroadcast(data);
                    }
                    // The relay broadcast is not change-checked; it goes out on every poll while
                    // the order is relayed.
                    if(stateResult.getRelayed().equals( BooleanType.TRUE.getValue())){
                        sendSynchroBroadcast(stateResult.getRelayStarted().equals( BooleanType.TRUE.getValue()));
                    }
                    if(stateResult.getCarpooled().equals( BooleanType.TRUE.getValue())){
                        boolean isCarpool = stateResult.getCarpoolSucceed().equals( BooleanType.TRUE.getValue());
                        // Example: replies of true, false, false send 1, then 0, then nothing,
                        // because carpoolSucceed is false after the second; a later true sends 1
                        // again.
                        if(isCarpool||carpoolSucceed)
                            sendCarpoolBroadcast(isCarpool);
                        carpoolSucceed = isCarpool;
                    }
                    // Only for HELP_OLD orders in a pick state; the countdown is refreshed on
                    // every such poll while the destination awaits confirmation, but the confirm
                    // state is broadcast only when it changes.
                    if(stateResult.getOrderType()== OnlineOrderType.HELP_OLD&& OnlineHelper.isPickState(stateResult.getServiceState())){
                        if(stateResult.getToAddressConfirmState()== OnlineConfirmState.WAIT_CONFIRM)
                            OldConfirmView.seconds = stateResult.getToAddressTimeInt();
                        OnlineConfirmState toAddressConfirmState = stateResult.getToAddressConfirmState();
                        boolean confirmChange = false;
                        if(onlineConfirmState==null||onlineConfirmState!=toAddressConfirmState){
                            confirmChange = true;
                        }
                        if(confirmChange){
                            onlineConfirmState = toAddressConfirmState;
                            sendConfirmStateBroadcast(toAddressConfirmState.getType());
                        }
                    }
                    // Recommended cars apply only while unassigned; just the first entry is used,
                    // and it is broadcast only when its vehicle number differs from the last one
                    // sent, which also resets the popup countdown.
                    if(currentStatus== CarServiceState.UNASSIGN){

                        List<OrderStateResult.RecommendCar> recommendCars = stateResult.getRecommendCars();
                        if(recommendCars!=null&&recommendCars.size()!=0){
                            OrderStateResult.RecommendCar recommendCar =  recommendCars.get(0);
                            if(!recommendCar.getVehicleNo().equals(vehicleNo)){
                                OnlineRecommendPopup.seconds = recommendCar.getRemainingTimeInt();
                                vehicleNo = recommendCar.getVehicleNo();
                                sendRecommendCarBroadcast(recommendCars.get(0));
                            }
                        }

                    }
                    // Fires once per instance, however many later replies report the same flag.
                    if(!triggerRobed&&stateResult.isTriggerOutsideRobed()){
                        triggerRobed=true;
                        sendEmptyBroadcast();
                    }
                    // Sent when either IM flag changes, carrying both current values.
                    if(stateResult.isOpenImed()!=imOpened||stateResult.isHasUnreadImMsged()!=hasUnreadImMsg){
                        imOpened = stateResult.isOpenImed();
                        hasUnreadImMsg=stateResult.isHasUnreadImMsged();
                        sendImStatusBroadcast(hasUnreadImMsg,imOpened);
                    }
                    OrderStateResult.NoticeInfo noticeInfo = stateResult.getNoticeInfo();
                    // Unlike most broadcasts here, the notice is sent on every poll whose reply
                    // includes one.
                    if(noticeInfo!=null){
                        sendNoticeBroadcast(noticeInfo);
                    }
                }
            }

            // Errors are dropped; pollOrderState has already posted the next poll.
            @Override
            public void onError(Throwable ex) {
            }
        });
    }

    /**
     * The car goes into the bundle as a JSON string under "RecommendCar".
     */
    public void sendRecommendCarBroadcast(OrderStateResult.RecommendCar data){
        Intent intent=new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("type", Code.Receive.RECEIVE_RECOMMEND_CAR);
        bundle.putString("RecommendCar", JasonParsons.parseToString(data));
        intent.putExtras(bundle);
        intent.setAction("com.caltevan.client.http.heart.HeartbeatReceiver");
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    /**
     * NoticeInfo is put into the bundle as a Serializable.
     */
    public void sendNoticeBroadcast(OrderStateResult.NoticeInfo data){
        Intent intent=new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("type", Code.Receive.RECEIVE_NOTICE_INFO);
        bundle.putSerializable("data", data);
        intent.putExtras(bundle);
        intent.setAction("com.caltevan.client.http.heart.HeartbeatReceiver");
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    public void sendImStatusBroadcast(boolean newMsg,boolean openIm){
        Intent intent=new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("type", Code.Receive.RECEIVE_IM);
        bundle.putInt("newMsg",newMsg?1:0);
        bundle.putInt("openIm",openIm?1:0);
        intent.putExtras(bundle);
        intent.setAction("com.caltevan.client.http.heart.HeartbeatReceiver");
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }


    /**
     * Creates the channel and then starts the foreground with notification id 1; a later start
     * command repeats this with the same id and channel.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private void startForegroundNotification(){
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        String channelId="access_online_channel";
        String channelName="channel_1";
        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        createNotificationChannel(manager,channelId,channelName,importance);
        Notification notification = new Notification.Builder(this)
                .setChannelId(channelId)
                .setSmallIcon(R.mipmap.logo)
                .setContentTitle("网约车服务运行中")
                .build();
        startForeground(1,notification);
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private void createNotificationChannel(NotificationManager manager, String channelId, String channelName, int importance) {
        // Registering a channel id that already exists does not add a second channel.
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        manager.createNotificationChannel(channel);
    }
}
