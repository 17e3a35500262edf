/*
 * Base for the ticket screens: it creates the presenter, lets each subclass build its binding in
 * initCreate, tracks live activities, and routes push and tab messages to pages. onCreate sets up
 * handlers and registers two non-exported receivers whose messages go to those handlers, then
 * calls initCreate before styling the status bar. onDestroy unregisters the receivers, stops the
 * repeating delay task, and disposes and detaches the presenter. The navigation helpers build
 * intents for web, protocol, login and member pages, several of them with the open animation
 * turned off. startDelay and stopDelay run a listener repeatedly at a fixed period until it is
 * stopped.
 */
package com.caltevan.ticket.main;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.Window;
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
import com.caltevan.lib.bean.TabBean;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.MyHandler;
import com.caltevan.lib.util.StatusBarUtils;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.MyApplication;
import com.caltevan.ticket.data.entity.main.MainHelper;
import com.caltevan.app.data.entity.PushMessage;
import com.caltevan.ticket.data.enums.PageType;
import com.caltevan.ticket.data.enums.PushCustomType;
import com.caltevan.ticket.data.enums.PushOpenType;
import com.caltevan.ticket.data.enums.TicketProtocolType;
import com.caltevan.ticket.http.CarPushReceiver;
import com.caltevan.ticket.http.PushReceiver;
import com.caltevan.ticket.main.presenter.BaseTicketPresenter;
import com.caltevan.ticket.main.widget.BaseTicketView;
import com.caltevan.ticket.util.AppUtil;
import com.caltevan.base.util.CacheActivity;
import com.caltevan.ticket.util.WechatUtil;
import com.google.gson.JsonSyntaxException;
import com.umeng.analytics.MobclickAgent;
import com.zh.carbyticket.R;

/**
 * Subclasses supply P and D: mPresenter comes from initPresenter in onCreate, and mDataBinding is
 * expected to be set in initCreate.
 */
public abstract class BaseTicketActivity<P extends BaseTicketPresenter<?, ?>, D extends ViewDataBinding>
        extends IBaseActivity implements BaseTicketView {
    protected P mPresenter;
    protected D mDataBinding;
    private CarPushReceiver carPushReceiver;
    /**
     * onCreate reads this, so a subclass must set it before super.onCreate runs; when it is true
     * the activity is not added to CacheActivity.
     */
    protected boolean mIsMain = false;
    /**
     * Read at the end of onCreate, so setDefaultStatusBar(false) must be called before then, for
     * example inside initCreate, to keep the white default from being applied.
     */
    private boolean defaultStatusBar = true;
    private PushReceiver pushReceiver;
    private MyHandler pushHandler;
    private MyHandler carPushHandler;
    private MyHandler delayHandler;
    private OnDelayListener delayListener;
    /**
     * Period of the repeating delay task in milliseconds; startDelay replaces it.
     */
    private int delayMillis = 3000;

    /**
     * Must run before the receivers are registered, because each receiver is built with one of
     * these handlers.
     */
    private void initHandlers() {
        delayHandler = new MyHandler(mContext);
        carPushHandler = new MyHandler(mContext, this::handleTabMessage);
        pushHandler = new MyHandler(mContext, this::handlePushMessage);
    }

    /**
     * Handles what==0 messages that carry a JSON push payload. When afterOpen is set, only the
     * GO_CUSTOM open type jumps to a page chosen by the custom value. Every other open type, and a
     * message with neither afterOpen nor custom, falls through to open the payload's url in the
     * web page. The method always returns false.
     */
    private boolean handlePushMessage(Message msg) {
        if (msg.what == 0) {
            LogF.e("pushMsg:pushHandler", "进入Handler");
            PushMessage pushMessage = JasonParsons.parseToObject((String) msg.obj, PushMessage.class);

            if (pushMessage == null) {
                LogF.e("pushMsg:pushHandler", "PushMessage:null");
                // A payload that fails to parse is dropped without navigation.
                return false;
            }

            if (!TextUtil.isEmptyString(pushMessage.getAfterOpen())) {

                PushOpenType openType = PushOpenType.typeOf(pushMessage.getAfterOpen());


                LogF.e("pushMsg:pushHandler", "打开getAfterOpen页面" + pushMessage.getTitle());

                if (openType == PushOpenType.GO_CUSTOM) {
                    jumpToActivity(PushCustomType.valuesOf(pushMessage.getCustom()), "");
                    return false;
                }

            } else {

                LogF.e("pushMsg:pushHandler", "打开getCustom页面" + pushMessage.getTitle());

                if (!TextUtil.isEmptyString(pushMessage.getCustom())) {
                    jumpToActivity(PushCustomType.valuesOf(pushMessage.getCustom()), "");
                    return false;
                }
            }

            customStartWeb(pushMessage.getTitle(), pushMessage.getUrl());
        }

        return false;
    }

    private void registerCarPushReceiver() {
        LogF.e("CarPushReceiver", "注册");
        carPushReceiver = new CarPushReceiver(carPushHandler);
        IntentFilter intentFilter = new IntentFilter("com.caltevan.ticket.http.CarPushReceiver");
        // The receiver is registered as not exported, so only broadcasts from this app reach it;
        // registerPushReceiver does the same.
        ContextCompat.registerReceiver(this, carPushReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Tab messages carry a TabBean: its name picks the page, and a non-empty mark makes
     * jumpToActivity hand off to WechatUtil.appToMini instead.
     */
    private boolean handleTabMessage(Message msg) {
        if (msg.what == 0) {
            TabBean tab = (TabBean) msg.obj;
            jumpToActivity(PushCustomType.valuesOf(tab.getName()), tab.getMark());
        }
        return false;
    }

    private void registerPushReceiver() {
        LogF.e("PushReceiver", "注册");
        pushReceiver = new PushReceiver(pushHandler);
        IntentFilter intentFilter = new IntentFilter("com.caltevan.ticket.http.PushReceiver");
        ContextCompat.registerReceiver(this, pushReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Opens the page's class with its type in the "pageType" extra; the no-animation flag together
     * with the zero transitions suppresses the open animation.
     */
    public void customStartActivity(PageType pageType) {
        Intent intent = new Intent(mContext, pageType.getToCls());
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("pageType", pageType.getType());
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    /**
     * Each web helper passes this activity's mPageType along with the title and url.
     */
    public void customStartWeb(String title, String url) {
        Intent intent = new Intent(mContext, WebActivity.class);
        intent.putExtra("pageType", mPageType);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    public void customStartWeb(String title, String url, String bizType) {
        Intent intent = new Intent(mContext, WebActivity.class);
        intent.putExtra("pageType", mPageType);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("bizType", bizType);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    public void customStartWebWithBack(String title, String url, String backUrl) {
        Intent intent = new Intent(mContext, WebActivity.class);
        intent.putExtra("pageType", mPageType);
        intent.putExtra("title", title);
        intent.putExtra("backUrl", backUrl);
        intent.putExtra("url", url);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    /**
     * From API 21 the layout extends under a transparent status bar; older versions fall back to
     * the translucent-status window flags.
     */
    public void immersiveStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
    }

    protected abstract void initCreate();

    protected abstract P initPresenter();

    /**
     * A non-empty mark takes priority over everything else. Next, a signed-out user who wants a
     * page that needs login goes to login, with the target page and pushCustom=true. MY_MEMBER
     * goes to the member web page. Any other type opens its own class with its jump page.
     */
    public void jumpToActivity(PushCustomType customType, final String mark) {
        if (!TextUtil.isEmptyString(mark)) {
            WechatUtil.appToMini(mContext, mark);
            return;
        }

        try {
            if (!BaseApplication.getInstance().isLogin() && customType.getNeedLogin()) {
                Intent intent = new Intent(mContext, LoginActivity.class);
                intent.putExtra("pageType", customType.getJumpPage());
                intent.putExtra("pushCustom", true);
                customStartActivity(intent, customType.getJumpPage());
                return;
            }

            if (customType == PushCustomType.MY_MEMBER) {
                jumpToMember();
                return;
            }

            LogF.e("pushMsg:jumpToActivity", "" + customType.getJumpPage());

            Intent intent = new Intent(mContext, customType.getCls());
            intent.putExtra("pageType", customType.getJumpPage());
            customStartActivity(intent);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    public void jumpToLogin() {
        customStartActivity(new Intent(mContext, LoginActivity.class), mPageType);
    }

    public void jumpToMember() {
        // The application's adcode is appended as the query value of the member card page.
        String buyUrl = "https://page.ticket-app.example/gatewappay/#/card?adcode=" + BaseApplication.getInstance().getAdCode();
        Intent memberIntent = new Intent(mContext, WebActivity.class);
        memberIntent.putExtra("url", buyUrl);
        memberIntent.putExtra("title", "开卡享权益");
        customStartActivity(memberIntent);
    }

    public void jumpToNormal(String title, String msg) {
        Intent intent = new Intent(mContext, NormalMsgActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("msg", msg);
        customStartActivity(intent);
    }

    public void jumpToProtocol(TicketProtocolType type) {
        Intent intent = new Intent(mContext, RichActivity.class);
        intent.putExtra("protocolCode", type.getCode());
        intent.putExtra("bizType", type.getBizType());
        intent.putExtra("type", NoticeType.PROTOCOL.getType());
        customStartActivity(intent);
    }

    public void jumpToProtocol(String protocolCode, String bizType, String type) {
        Intent intent = new Intent(mContext, RichActivity.class);
        intent.putExtra("protocolCode", protocolCode);
        intent.putExtra("bizType", bizType);
        intent.putExtra("type", type);
        customStartActivity(intent);
    }

    public void jumpToProtocolTotal(TicketProtocolType type) {
        Intent intent = new Intent(mContext, RichActivity.class);
        // The protocol code, biz type, notice type and brand meta-data become query parameters of
        // the agreement list URL.
        intent.putExtra("url", "https://page.ticket-app.example/gatewappay/#/agreementList?" +
                "code=" + type.getCode() +
                "&bizType=" + type.getBizType() +
                "&type=" + NoticeType.PROTOCOL.getType() +
                "&brand=" + AppUtil.getMetaData("brand_advert"));
        intent.putExtra("title", "须知");
        customStartActivity(intent);
    }

    @Override
    public void notifyWeb(String title, String url) {
        customStartWeb(title, url);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results that carry the push-custom flag set to true and a resultCode above 100 are
        // treated as page types. A code that PageType.typeOf maps to OWN_MEMBER opens the member
        // page, and a code it cannot map does nothing.
        if (data != null && data.getExtras() != null && data.hasExtra(MainHelper.KEY_PUSH_CUSTOM)) {
            boolean isCustom = data.getBooleanExtra(MainHelper.KEY_PUSH_CUSTOM, false);
            if (isCustom && resultCode > 100) {
                PageType type = PageType.typeOf(resultCode);
                if (type != null) {
                    if (type == PageType.OWN_MEMBER) {
                        jumpToMember();
                    } else {
                        customStartActivity(type);
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters here. Handlers come before the receivers, the presenter before initCreate
        // (which subclasses may use it in), and initCreate before the status bar so that a
        // subclass can turn off the default.
        initHandlers();
        // MyApplication's current activity is replaced on every create, whereas BaseApplication's
        // activity and version below are filled only while they are still unset.
        MyApplication.getInstance().setActivity(this);
        mPresenter = initPresenter();

        if (!mIsMain) CacheActivity.addActivity(this);

        if (BaseApplication.getInstance().getAppVersion() == null) {
            BaseApplication.getInstance().setAppVersion(AppUtil.getVersionName());
        }

        if (BaseApplication.getInstance().getActivity() == null) {
            BaseApplication.getInstance().setActivity(this);
        }

        registerPushReceiver();
        registerCarPushReceiver();
        initCreate();

        if (defaultStatusBar) StatusBarUtils.initStatusBar(mContext, R.color.white);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CacheActivity.removeActivity(this);
        stopDelay();

        if (pushReceiver != null) {
            unregisterReceiver(pushReceiver);
        }

        if (carPushReceiver != null) {
            unregisterReceiver(carPushReceiver);
        }

        // The presenter's subscriptions are disposed before it is detached from this view.
        mPresenter.dispose();
        mPresenter.detach();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume are reported in pairs to the analytics agent.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    public void setDefaultStatusBar(boolean isDefault) {
        defaultStatusBar = isDefault;
    }

    public void setDelayListener(OnDelayListener delayListener) {
        this.delayListener = delayListener;
    }

    /**
     * Shows a one-button popup with the message in black, labelled with a shared "know" string
     * resource.
     */
    @Override
    public void showPopup(String error) {
        new TextPopup(mContext).setText(error, ContextCompat.getColor(mContext, R.color.black))
                .setType(TextPopup.TEXT_ONE_BUTTON)
                .setButton(getResources().getString(com.caltevan.car.client.R.string.know)).showPopup();
    }

    @Override
    public void showPopup(String error, String buttonDesc) {
        new TextPopup(mContext).setText(error, ContextCompat.getColor(mContext, R.color.black))
                .setType(TextPopup.TEXT_ONE_BUTTON)
                .setButton(buttonDesc).showPopup();
    }

    /**
     * Calls the listener and then reposts itself after delayMillis for as long as a listener is
     * set; stopDelay clears the listener and removes pending posts, which ends the loop.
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

    /**
     * second is in seconds, so 5 gives a 5000 ms period, and the first call comes after one full
     * period. Each call posts another run, so calling it while a loop is active adds a second
     * loop; stopDelay removes both.
     */
    public void startDelay(OnDelayListener listener, int second) {
        delayMillis = second * 1000;
        setDelayListener(listener);
        delayHandler.postDelayed(delayRunnable, delayMillis);
    }

    public void stopDelay() {
        delayListener = null;
        delayHandler.removeCallbacks(delayRunnable);
    }

    public interface OnDelayListener {
        void delay();
    }
}
