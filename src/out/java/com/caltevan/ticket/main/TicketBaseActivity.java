/*
 * Base for ticket screens that bundles shared setup, push handling and navigation helpers.
 * onCreate creates the presenter before calling the subclass's initCreate and registers two in-app
 * broadcast receivers, whose handlers turn push payloads into page launches. It applies the
 * default white status bar after initCreate unless the subclass turned it off. Pages that need
 * login go through LoginActivity with a pushCustom flag, and onActivityResult later maps the
 * result code back to a PageType to finish the jump. onDestroy tears down the receivers and the
 * repeating delay timer.
 */
package com.caltevan.ticket.main;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.account.LoginActivity;
import com.caltevan.base.content.RichActivity;
import com.caltevan.base.data.enums.NoticeType;
import com.caltevan.base.mvp.IBaseActivity;
import com.caltevan.base.util.JasonParsons;
import com.caltevan.base.util.log.LogF;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.StatusBarUtils;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.MyApplication;
import com.caltevan.app.data.entity.PushMessage;
import com.caltevan.ticket.data.enums.PageType;
import com.caltevan.ticket.data.enums.PushCustomType;
import com.caltevan.ticket.data.enums.PushOpenType;
import com.caltevan.ticket.data.enums.TicketProtocolType;
import com.caltevan.ticket.http.CarPushReceiver;
import com.caltevan.ticket.http.PushReceiver;
import com.caltevan.ticket.main.presenter.TicketBasePresenter;
import com.caltevan.ticket.main.widget.TicketBaseView;
import com.caltevan.ticket.util.AppUtil;
import com.caltevan.base.util.CacheActivity;
import com.google.gson.JsonSyntaxException;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.zh.carbyticket.R;

public abstract class TicketBaseActivity<P extends TicketBasePresenter,D extends ViewDataBinding> extends IBaseActivity implements TicketBaseView{

    /**
     * Created by initPresenter in onCreate, before initCreate runs.
     */
    protected P mPresenter;
    /**
     * The base class never assigns this; each subclass sets it in initCreate.
     */
    protected D mDataBinding;
    /**
     * Read during onCreate, so a subclass must set it in its field initializer or constructor.
     * When true, the activity is kept out of CacheActivity.
     */
    protected boolean mIsMain = false;
    /**
     * Checked after initCreate, so calling setDefaultStatusBar(false) inside initCreate skips the
     * white status bar.
     */
    private boolean defaultStatusBar = true;
    private PushReceiver pushReceiver;
    private CarPushReceiver carPushReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getInstance().setActivity(this);
        PushAgent.getInstance(this).onAppStart();
        mPresenter = initPresenter();
        if(!mIsMain){
            //不是首页
            CacheActivity.addActivity(this);
        }

        // Sets the version and the activity on the shared application object only when they are
        // unset, so the first values stored are kept.
        if(BaseApplication.getInstance().getAppVersion() == null){
            BaseApplication.getInstance().setAppVersion(AppUtil.getVersionName());
        }
        if(BaseApplication.getInstance().getActivity() == null){
            BaseApplication.getInstance().setActivity(mContext);
        }
        // Every screen registers both receivers, and onDestroy unregisters them.
        registerPushReceiver();
        registerCarPushReceiver();
        initCreate();

        if(defaultStatusBar){
            StatusBarUtils.initStatusBar(mContext, R.color.white);
        }
    }

    /**
     * 屏幕初始化
     */
    protected abstract void initCreate();

    /**
     * 设置是否使用默认状态栏
     * @param defaultStatusBar
     */
    public void setDefaultStatusBar(boolean defaultStatusBar) {
        this.defaultStatusBar = defaultStatusBar;
    }

    /**
     * 加载presenter
     * @return
     */
    protected abstract P initPresenter();
    @Override
    public void showPopup(String msg) {
        new TextPopup(mContext)
                .setText(msg, ContextCompat.getColor(mContext,R.color.black))
                .setType(TextPopup.TEXT_ONE_BUTTON)
                .setButton(getResources().getString(R.string.know))
                .showPopup();

    }

    @Override
    public void showPopup(String msg, String button) {
        new TextPopup(mContext)
                .setText(msg, ContextCompat.getColor(mContext,R.color.black))
                .setType(TextPopup.TEXT_ONE_BUTTON)
                .setButton(button)
                .showPopup();
    }

    /**
     * 推送监听注册
     */
    private void registerCarPushReceiver(){
        LogF.e("CarPushReceiver","注册");
        carPushReceiver = new CarPushReceiver(carPushHandler);
        // Not exported, so only broadcasts with this action sent from inside the app reach the
        // receiver.
        IntentFilter intentFilter = new IntentFilter("com.caltevan.ticket.http.CarPushReceiver");//指定要过滤的广播类型
        ContextCompat.registerReceiver(this,carPushReceiver,intentFilter,ContextCompat.RECEIVER_NOT_EXPORTED);
    }
    /**
     * Acts only on what == 0, with the push's custom type string in obj. It follows the same
     * branches as jumpToActivity, without the log line.
     */
    private Handler carPushHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 0){
                PushCustomType customType = PushCustomType.valuesOf((String) msg.obj);
                try {
                    if(!BaseApplication.getInstance().isLogin() && customType.getNeedLogin()){
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        intent.putExtra("pageType",customType.getJumpPage());
                        intent.putExtra("pushCustom",true);
                        customStartActivity(intent,customType.getJumpPage());
                    }else{
                        if(customType == PushCustomType.MY_MEMBER){
                            jumpToMember();
                        }else{
                            Intent intent = new Intent(mContext, customType.getCls());
                            intent.putExtra("pageType", customType.getJumpPage());
                            customStartActivity(intent);
                        }
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    private void registerPushReceiver(){
        LogF.e("PushReceiver","注册");
        pushReceiver = new PushReceiver(pushHandler);
        IntentFilter intentFilter = new IntentFilter("com.caltevan.ticket.http.PushReceiver");//指定要过滤的广播类型
        ContextCompat.registerReceiver(this,pushReceiver,intentFilter,ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * 推送消息处理
     */
    private Handler pushHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 0){
                // A payload that does not parse to a PushMessage is dropped.
                PushMessage pushMessage = JasonParsons.parseToObject((String)msg.obj, PushMessage.class);
                if(pushMessage == null){
                    return;
                }
                // A non-empty afterOpen decides on its own: only GO_CUSTOM opens a native page,
                // even when custom is also set. When afterOpen is empty, any non-empty custom
                // value opens a native page. Every other case opens the message url in the web
                // page with its title.
                boolean isCustom = false;
                if(!TextUtil.isEmptyString(pushMessage.getAfterOpen())){
                    //有新类型
                    if(PushOpenType.typeOf(pushMessage.getAfterOpen()) == PushOpenType.GO_CUSTOM){
                        isCustom = true;
                    }
                }else{
                    //类型为空判断是否为固定页
                    if(!TextUtil.isEmptyString(pushMessage.getCustom())){
                        isCustom = true;
                    }
                }
                if(isCustom){
                    jumpToActivity(PushCustomType.valuesOf(pushMessage.getCustom()));
                }else{
                    customStartWeb(pushMessage.getTitle(),pushMessage.getUrl());
                }
            }
        }
    };

    /**
     * 页面跳转
     * @param type
     */
    public void jumpToActivity(PushCustomType type){
        // A logged-out user asking for a page that needs login is sent to LoginActivity with the
        // target page and pushCustom=true; onActivityResult then opens that page from the returned
        // result code. Otherwise MY_MEMBER goes to the member web page, and any other type starts
        // its class with the pageType extra.
        try {
            if(!BaseApplication.getInstance().isLogin() && type.getNeedLogin()){
                Intent intent = new Intent(mContext, LoginActivity.class);
                intent.putExtra("pageType",type.getJumpPage());
                intent.putExtra("pushCustom",true);
                customStartActivity(intent,type.getJumpPage());
            }else{
                if(type == PushCustomType.MY_MEMBER){
                    jumpToMember();
                }else{
                    LogF.e("pushMsg:jumpToActivity", ""+type.getJumpPage());
                    Intent intent = new Intent(mContext, type.getCls());
                    intent.putExtra("pageType", type.getJumpPage());
                    customStartActivity(intent);
                }
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void notifyWeb(String title, String url) {
        customStartWeb(title,url);
    }

    /**
     * 启动方式
     * @param pageType
     */
    public void customStartActivity(PageType pageType) {
        // The no-animation flag together with overridePendingTransition(0, 0) removes the
        // transition. The extra carries the page's numeric type.
        Intent intent = new Intent(mContext, pageType.getToCls());
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("pageType", pageType.getType());
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    /**
     * 自定义使用Web
     * @param title
     * @param url
     */
    public void customStartWeb(String title, String url) {
        Intent intent = new Intent(mContext, TicketWebActivity.class);
        // Tags the web page with this screen's mPageType, not with the target page's type.
        intent.putExtra("pageType", mPageType);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    /**
     * 自定义使用Web
     * @param title
     * @param url
     */
    public void customStartWeb(String title, String url, String bizType) {
        // Same as the two-argument form, plus a bizType extra.
        Intent intent = new Intent(mContext, TicketWebActivity.class);
        intent.putExtra("pageType", mPageType);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("bizType",bizType);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    /**
     * Bound to the looper of the thread that creates the activity; delayRunnable runs on that
     * thread.
     */
    private Handler delayHandler = new Handler();
    /**
     * Milliseconds between ticks; 3000 until startDelay sets a new value.
     */
    private int delayMillis = 3000;
    private onDelayListener delayListener;

    public void setDelayListener(onDelayListener delay){
        this.delayListener = delay;
    }

    /**
     * Takes seconds: startDelay(listener, 5) ticks every 5000 ms. Removing pending callbacks first
     * keeps a single chain running even if this is called twice. The int product overflows for
     * values above 2147483.
     */
    public void startDelay(onDelayListener delay, int delayMill) {
        this.delayMillis = delayMill * 1000;
        setDelayListener(delay);
        delayHandler.removeCallbacks(delayRunnable);
        delayHandler.postDelayed(delayRunnable, delayMillis);
    }

    /**
     * Clearing the listener also ends a chain that is already running, because the runnable
     * reposts itself only while a listener is set.
     */
    public void stopDelay() {
        delayListener = null;
        delayHandler.removeCallbacks(delayRunnable);
    }

    /**
     * Calls the listener and then reschedules itself, so ticks repeat every delayMillis until
     * stopDelay runs or the listener becomes null. The first tick comes after one full delay.
     */
    Runnable delayRunnable = new Runnable() {
        @Override
        public void run() {
            if (delayListener != null) {
                delayListener.delay();
                delayHandler.postDelayed(this, delayMillis);
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without extras are ignored.
        if (data == null || data.getExtras() == null) {
            return;
        }
        if (data.hasExtra("pushCustom") && data.getBooleanExtra("pushCustom", false)) {
            // Only codes above 100 are treated as page types. For example, 101 is looked up with
            // PageType.typeOf; an unknown code does nothing, and OWN_MEMBER goes to the member web
            // page instead of customStartActivity.
            if (resultCode > 100) {
                PageType pageType = PageType.typeOf(resultCode);
                if (pageType != null) {
                    if(pageType == PageType.OWN_MEMBER){
                        jumpToMember();
                    }else{
                        customStartActivity(pageType);
                    }
                }
            }
        }
    }

    public interface onDelayListener {
        void delay();
    }

    /**
     * 跳转开卡页面
     */
    public void jumpToMember() {
        // Builds the card page address with the application's current adcode as a query parameter.
        String url = "https://h5.ticket.example/gatewappay/#/card?adcode="+BaseApplication.getInstance().getAdCode();
        Intent intent = new Intent(mContext, TicketWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", "开卡享权益");
        customStartActivity(intent);
    }


    /**
     * Passes this screen's mPageType along with the login launch.
     */
    public void jumpToLogin() {
        Intent intent = new Intent(mContext, LoginActivity.class);
        customStartActivity(intent,mPageType);
    }

    /**
     * 跳转服务协议
     */
    public void jumpToProtocol(TicketProtocolType protocolType) {
        // Opens the protocol text by code and bizType, using the protocol notice type.
        Intent intent = new Intent(mContext, RichActivity.class);
        intent.putExtra("protocolCode",protocolType.getCode());
        intent.putExtra("bizType",protocolType.getBizType());
        intent.putExtra("type", NoticeType.PROTOCOL.getType());
        customStartActivity(intent);
    }


    /**
     * 跳转协议
     */
    public void jumpToProtocol(String code,String bizType,String type) {
        Intent intent = new Intent(mContext, RichActivity.class);
        intent.putExtra("protocolCode",code);
        intent.putExtra("bizType",bizType);
        intent.putExtra("type", type);
        customStartActivity(intent);
    }

    /**
     * 跳转服务协议
     */
    public void jumpToProtocolTotal(TicketProtocolType protocolType) {
        Intent intent = new Intent(mContext, RichActivity.class);
        // Unlike jumpToProtocol, this sends one list-page address built from the code, bizType,
        // protocol type and the brand_advert meta-data value, instead of separate extras.
        String url = "https://h5.ticket.example/gatewappay/#/agreementList?code="+protocolType.getCode()+"&bizType="+protocolType.getBizType()+"&type="+ NoticeType.PROTOCOL.getType()+ "&brand="+ AppUtil.getMetaData("brand_advert");
        intent.putExtra("url",url);
        intent.putExtra("title","须知");
        customStartActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Undoes onCreate: removes the activity from the cache, stops the delay chain so it cannot
        // call a destroyed screen, and unregisters both receivers.
        super.onDestroy();
        CacheActivity.removeActivity(this);
        stopDelay();
        if(pushReceiver != null){
            unregisterReceiver(pushReceiver);
        }
        if(carPushReceiver != null){
            unregisterReceiver(carPushReceiver);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The analytics session pauses and resumes with the activity.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    public void immersiveStatusBar(){
        // From API 21 the layout extends under a transparent status bar; older versions use
        // translucent status flags instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
    }
}
