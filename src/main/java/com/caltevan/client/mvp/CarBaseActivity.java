/*
 * Provides the shared base for car-client screens: onCreate registers the activity in
 * CacheActivity, builds the presenter through initPresenter, runs the subclass's initCreate, then
 * applies the white status bar unless isDefaultStatus was cleared. Helper methods open PayActivity
 * or RichActivity with fixed extra keys for web, payment, protocol and notice pages. A heartbeat
 * path starts and binds HeartbeatService for an order and registers a HeartbeatReceiver that posts
 * Messages to messageHandler. The handler forwards state, trip and carpool updates to the
 * RefreshListener a subclass sets, and onDestroy tears the path down through stopHeartbeat.
 */
package com.caltevan.client.mvp;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.ViewDataBinding;

import com.caltevan.base.bean.ProtocolTemplateReq;
import com.caltevan.base.content.RichActivity;
import com.caltevan.base.data.enums.NoticeType;
import com.caltevan.base.mvp.IBaseActivity;
import com.caltevan.base.mvp.IBaseView;
import com.caltevan.base.util.log.LogF;
import com.caltevan.base.util.LogCode;
import com.caltevan.car.client.R;
import com.caltevan.client.data.enums.CarProtocolType;
import com.caltevan.client.data.Code;
import com.caltevan.client.data.enums.PageType;
import com.caltevan.client.http.heart.HeartbeatReceiver;
import com.caltevan.client.http.heart.HeartbeatService;
import com.caltevan.client.main.PayActivity;
import com.caltevan.base.util.CacheActivity;
import com.caltevan.lib.util.StatusBarUtils;
import com.caltevan.lib.util.ToastUtil;

public abstract class CarBaseActivity<P extends CarBasePresenter, D extends ViewDataBinding> extends IBaseActivity implements IBaseView {
    protected P mPresenter;
    protected D mDataBinding;
    protected String titleBack="##backToNative";//点击标题时执行，关闭webl
    protected String payBack="##payFinish";//支付成功跳转链接
    protected String payFail="##quickUrl";//支付失败跳转链接
    protected boolean isDefaultStatus=true;//是否使用默认statusBar
    private CarBaseActivity.RefreshListener refreshListener;
    private ServiceConnection serviceConnection;
    public HeartbeatService heartbeatService;
    private HeartbeatReceiver heartbeatReceiver;

    /**
     * Passed to HeartbeatReceiver in registerHeartbeatReceiver and drops every message while no
     * listener is set. msg.obj is a String for state updates and an Integer for trip and carpool
     * updates, where 1 means true and any other value false; for example obj 0 gives
     * refreshTrip(false). The int cast unboxes, so those two message types need a non-null
     * Integer.
     */
    private Handler messageHandler = new Handler() {
        public void handleMessage(Message msg) {
            if(refreshListener==null)return;
            switch (msg.what) {
                case Code.Receive.RECEIVE_TYPE_STATE://状态更新
                    refreshListener.refreshState((String)msg.obj);
                    break;
                case Code.Receive.RECEIVE_TYPE_SYNCHRO://行程开始，结束
                    refreshListener.refreshTrip(((int)msg.obj==1));
                    break;
                case Code.Receive.RECEIVE_TYPE_CARPOOL://拼车自动处理
                    LogF.e("refreshCarpool","拼车成功?"+(((int)msg.obj==1)));
                    refreshListener.refreshCarpool(((int)msg.obj==1));
                    break;
            }
        }
    };

    /**
     * Called from onCreate before initCreate, so subclasses can already use mPresenter inside
     * initCreate.
     */
    protected abstract P initPresenter();

    protected abstract void initCreate();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CacheActivity.addActivity(this);
        mPresenter = initPresenter();
        initCreate();
        // Checked after initCreate, so a subclass that calls setDefaultStatusBar(false) inside
        // initCreate skips the default white status bar.
        if(isDefaultStatus){
            StatusBarUtils.initStatusBar(mContext,R.color.white);
        }
    }

    /**
     * 页面跳转
     * @param title
     * @param url
     */
    public void customStartWeb(String title, String url) {
        // Uses startActivity rather than startActivityForResult, so no result comes back, and the
        // payment-related extras are sent as empty strings.
        Intent intent=new Intent(mContext, PayActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("url",url);
        intent.putExtra("payBackUrl","");
        intent.putExtra("orderNo","");
        intent.putExtra("orderType","");
        startActivity(intent);
        // Passing 0 for both arguments removes the enter and exit transition animations.
        overridePendingTransition(0,0);
    }

    /**
     * 跳转第三方支付
     * @param title
     * @param url
     * @param orderNo
     * @param status
     */
    public void customStartWeb(String title, String url, String orderNo, String status) {
        Intent intent=new Intent(mContext, PayActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("url",url);
        intent.putExtra("orderNo",orderNo);
        intent.putExtra("orderType",status);
        // The request code is PageType.PAGE_PAY's value, so a subclass's onActivityResult can pick
        // out the payment result by that code.
        startActivityForResult(intent, PageType.PAGE_PAY.getType());
        overridePendingTransition(0,0);
    }

    /**
     * 跳转第三方支付
     * @param title
     * @param url
     * @param orderNo
     * @param status
     * @param totalPoint
     */
    public void customStartWeb(String title, String url, String orderNo, String status,int totalPoint) {
        Intent intent=new Intent(mContext, PayActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("url",url);
        intent.putExtra("orderNo",orderNo);
        intent.putExtra("orderType",status);
        // totalPoint travels under the key pageType, so the receiving page must read it under that
        // name.
        intent.putExtra("pageType",totalPoint);
        startActivityForResult(intent, PageType.PAGE_PAY.getType());
        overridePendingTransition(0,0);
    }

    /**
     * 跳转第三方支付
     * @param title
     * @param url
     * @param orderNo
     * @param status
     * @param totalPoint
     */
    public void customStartWeb(String title, String url, String orderNo, String status,int totalPoint,boolean tip) {
        Intent intent=new Intent(mContext, PayActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("url",url);
        intent.putExtra("orderNo",orderNo);
        intent.putExtra("orderType",status);
        intent.putExtra("pageType",totalPoint);
        // Identical to the five-argument overload except for the extra boolean sent as isTip.
        intent.putExtra("isTip",tip);
        startActivityForResult(intent, PageType.PAGE_PAY.getType());
        overridePendingTransition(0,0);
    }

    /**
     * 声音提醒
     */
    public void openMusic(){
        new RingtoneManager(this);
        Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);//铃声路径
        // Plays the system default notification sound once; the Ringtone is not kept, so this code
        // cannot stop it later.
        Ringtone r = RingtoneManager.getRingtone(this, notification);
        r.play();
    }

    /**
     * 跳转协议信息
     * @param code
     * @param bizType
     */
    public void jumpToProtocol(String code, String bizType){
        // All protocol and notice helpers send the same protocolCode and bizType keys to
        // RichActivity; only the type value, PROTOCOL or NOTICE, tells the two kinds apart.
        Intent intent=new Intent(mContext, RichActivity.class);
        intent.putExtra("protocolCode",code);
        intent.putExtra("bizType",bizType);
        intent.putExtra("type", NoticeType.PROTOCOL.getType());
        customStartActivity(intent);
    }

    /**
     * 跳转协议信息
     * @param code
     * @param bizType
     */
    public void jumpToProtocol(String code, String bizType, ProtocolTemplateReq params){
        Intent intent=new Intent(mContext, RichActivity.class);
        intent.putExtra("protocolCode",code);
        intent.putExtra("bizType",bizType);
        // This putExtra overload resolves only because ProtocolTemplateReq is Parcelable or
        // Serializable; it is carried under the key params.
        intent.putExtra("params",params);
        intent.putExtra("type", NoticeType.PROTOCOL.getType());
        customStartActivity(intent);
    }

    /**
     * 跳转用户协议信息
     * @param type
     */
    public void jumpToProtocol(CarProtocolType type){
        Intent intent=new Intent(mContext, RichActivity.class);
        // Code and bizType both come from the one enum constant, so a caller cannot pair a code
        // with the wrong business type.
        intent.putExtra("protocolCode",type.getCode());
        intent.putExtra("bizType",type.getBizType());
        intent.putExtra("type",NoticeType.PROTOCOL.getType());
        customStartActivity(intent);
    }
    /**
     * 跳转公告信息
     * @param code
     * @param bizType
     */
    public void jumpToNotice(String code, String bizType){
        Intent intent=new Intent(mContext, RichActivity.class);
        intent.putExtra("protocolCode",code);
        intent.putExtra("bizType",bizType);
        intent.putExtra("type", NoticeType.NOTICE.getType());
        customStartActivity(intent);
    }

    /**
     * 沉浸式状态栏
     */
    public void immersiveStatusBar(){
        // On API 21 and later, content is laid out under a transparent status bar with stable
        // insets; older versions fall back to window flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
    }

    /**
     * 设置是否使用默认 statusBar
     * @param b
     */
    public void setDefaultStatusBar(boolean b){
        // Only has an effect if called before onCreate reaches its status-bar check, for example
        // inside initCreate.
        isDefaultStatus=b;
    }

    @Override
    public void netError(Throwable throwable) {
        // Errors whose text contains "not attached to a context" get no toast, but stopLoading
        // still runs for every error.
        if(!throwable.toString().contains("not attached to a context")) {
            ToastUtil.showShortToast(mContext, LogCode.errorCode(throwable));
        }
        stopLoading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, even if startHeartbeat was never called: the receiver and binding
        // steps are skipped by their null checks, but the stop intent is still sent to
        // HeartbeatService.
        stopHeartbeat();
    }

    /**
     * 开启心跳
     * @param orderNo
     */
    public void startHeartbeat(String orderNo, String status){
        LogF.e("heart","开启心跳："+orderNo);
        // Receiver and connection creation are both guarded, so calling this again for another
        // order reuses them while heartbeatIntent is replaced.
        registerHeartbeatReceiver();//注册广播
        createServiceConnection();//创建连接
        heartbeatIntent = new Intent(this, HeartbeatService.class);
        heartbeatIntent.setAction("com.caltevan.client.http.heart.HeartbeatService");
        heartbeatIntent.putExtra("orderNo",orderNo);
        heartbeatIntent.putExtra("bizType",status);
        // startService hands the orderNo and bizType extras to the service. bindService connects
        // afterwards, and heartbeatService is set only later in onServiceConnected, so it is not
        // yet available when this method returns.
        startService(heartbeatIntent);
        bindService(heartbeatIntent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * 关闭心跳
     */
    public void stopHeartbeat(){
        unregisterReceive();
        unbindService();
        Intent intent= new Intent(this, HeartbeatService.class);
        intent.setAction("com.caltevan.client.http.heart.HeartbeatService");
        // Shutdown is requested by a start command carrying stop=true rather than by stopService.
        intent.putExtra("stop",true);
        startService(intent);
    }

    /**
     * Holds the intent from the last startHeartbeat; stopHeartbeat builds its own intent instead
     * of reusing this one.
     */
    private Intent heartbeatIntent;
    private void registerHeartbeatReceiver() {
        // Returning early keeps repeated starts from registering a second receiver.
        if(heartbeatReceiver!=null)return;
        heartbeatReceiver=new HeartbeatReceiver(messageHandler);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.caltevan.client.http.heart.HeartbeatReceiver");
        registerReceiver(heartbeatReceiver, filter);
    }

    /**
     * Clearing the field keeps a second call, such as onDestroy after an explicit stopHeartbeat,
     * from unregistering twice, which Android rejects with IllegalArgumentException.
     */
    protected void unregisterReceive(){
        if(heartbeatReceiver!=null){
            unregisterReceiver(heartbeatReceiver);
            heartbeatReceiver=null;
        }
    }

    /**
     * Overloads Context.unbindService(ServiceConnection); clearing the field stops a double unbind
     * and makes the next startHeartbeat build a fresh connection.
     */
    protected void unbindService(){
        if(serviceConnection!=null){
            unbindService(serviceConnection);
            serviceConnection=null;
        }
    }

    private void createServiceConnection(){
        if (serviceConnection == null) {
            serviceConnection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName className, IBinder service) {
                    // The cast requires the service's binder to be a HeartbeatService.LocalBinder,
                    // which means an in-process binding.
                    heartbeatService = ((HeartbeatService.LocalBinder) service).getService();
                }

                @Override
                public void onServiceDisconnected(ComponentName arg0) {
                    LogF.e("BaseActivity","onServiceDisconnected");
                }
            };
        }
    }

    /**
     * Replaces any earlier listener; passing null makes messageHandler discard all heartbeat
     * messages.
     */
    protected void setRefreshListener(RefreshListener listener) {
        this.refreshListener = listener;
    }

    /**
     * Callbacks run on the thread that created messageHandler, which is the thread constructing
     * the activity.
     */
    public interface RefreshListener {
        void refreshState(String status);
        void refreshTrip(boolean result);
        void refreshCarpool(boolean result);
    }

}
