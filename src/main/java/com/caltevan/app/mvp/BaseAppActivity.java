/*
 * Base activity for app screens, typed by its presenter and data-binding class. It routes two
 * kinds of push broadcast to page jumps. onCreate creates both MyHandlers first, because the
 * receivers registered later are built around them. It then builds the presenter, fills app-wide
 * version and activity if unset, and runs the subclass's initCreate before applying the default
 * status bar. Push data flows receiver → handler → callback → jumpToActivity, jumpToMini or
 * customStartWeb. Pages that need login go through the account API's toLogin and resume in a
 * callback. onDestroy unregisters both receivers and releases the presenter.
 */
package com.caltevan.app.mvp;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import com.caltevan.app.data.PageType;
import com.caltevan.app.data.entity.CustomPushBean;
import com.caltevan.app.data.entity.PushCustomType;
import com.caltevan.app.data.entity.PushMessage;
import com.caltevan.app.data.entity.PushOpenType;
import com.caltevan.app.http.CustomPushReceiver;
import com.caltevan.ticket.http.PushReceiver;
import com.caltevan.app.util.AppUtil;
import com.caltevan.app.util.WechatUtil;
import com.caltevan.app.util.third.UmUtil;
import com.caltevan.base.BaseApplication;
import com.caltevan.base.content.RichActivity;
import com.caltevan.base.data.enums.BizJumpType;
import com.caltevan.base.data.enums.NoticeType;
import com.caltevan.base.mvp.IBaseActivity;
import com.caltevan.base.sdk.BstApiImpl;
import com.caltevan.base.util.CacheActivity;
import com.caltevan.base.util.JasonParsons;
import com.caltevan.base.util.log.LogF;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.MyHandler;
import com.caltevan.lib.util.StatusBarUtils;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.entity.main.MainHelper;
import com.caltevan.ticket.data.enums.TicketPageType;
import com.caltevan.ticket.data.enums.TicketProtocolType;
import com.caltevan.ticket.main.WebActivity;
import com.caltevan.ticket.main.widget.BaseTicketView;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.google.gson.JsonSyntaxException;
import com.zh.carbyticket.R;

public abstract class BaseAppActivity<P extends BaseTicketPresenter<?, ?>,D extends ViewDataBinding> extends IBaseActivity
        implements BaseTicketView {

    protected D mDataBinding;
    protected P mPresenter;
    /**
     * Read once in onCreate, so a subclass must set it in a field initializer or constructor.
     * Setting it in initCreate is too late to keep the activity out of CacheActivity.
     */
    protected boolean mIsMain = false;
    /**
     * Checked after initCreate, so calling setDefaultStatusBar(false) inside initCreate still
     * skips the white status bar.
     */
    private boolean defaultStatusBar = true;
    /**
     * 推送
     */
    private PushReceiver pushReceiver;
    private MyHandler pushHandler;
    /**
     * 自定义推送跳转
     */
    private CustomPushReceiver customPushReceiver;
    private MyHandler customPushHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initHandlers();
        mPresenter = initPresenter();
        if (!mIsMain) {
            CacheActivity.addActivity(this);
        }
        // Version and current activity are written only when still null, so the first activity
        // created stays the one recorded app-wide.
        if (BaseApplication.getInstance().getAppVersion() == null) {
            BaseApplication.getInstance().setAppVersion(AppUtil.getVersionName());
        }
        if (BaseApplication.getInstance().getActivity() == null) {
            BaseApplication.getInstance().setActivity(this);
        }
        registerPushReceiver();
        registerCustomPushReceiver();
        initCreate();
        if (defaultStatusBar){
            StatusBarUtils.initStatusBar(mContext, R.color.white);
        }
    }

    protected abstract P initPresenter();

    protected abstract void initCreate();

    @Override
    public void onDestroy() {
        super.onDestroy();
        CacheActivity.removeActivity(this);
        // Null checks let onDestroy run even if registration never happened.
        if (pushReceiver != null){
            unregisterReceiver(pushReceiver);
        }
        if (customPushReceiver != null){
            unregisterReceiver(customPushReceiver);
        }
        // initPresenter must return a non-null presenter, or this call throws during teardown.
        mPresenter.dispose();
        mPresenter.detach();
    }
    @Override
    public void onPause() {
        super.onPause();
        UmUtil.getInstance().onPause(this);
    }
    @Override
    public void onResume() {
        super.onResume();
        UmUtil.getInstance().onResume(this);
    }
    @Override
    public void showPopup(String tip) {
        new TextPopup(mContext)
                .setText(tip, ContextCompat.getColor(mContext, R.color.black))
                .setType(TextPopup.TEXT_ONE_BUTTON)
                .setButton(getResources().getString(com.caltevan.car.client.R.string.know))
                .showPopup();
    }
    @Override
    public void showPopup(String tip, String ok) {
        new TextPopup(mContext)
                .setText(tip, ContextCompat.getColor(mContext, R.color.black))
                .setType(TextPopup.TEXT_ONE_BUTTON)
                .setButton(ok)
                .showPopup();
    }
    /**
     * //对原本的跳转页面进行跳转第二种模式
     * @param pageType 二级页面类型
     */
    public void customStartActivity(PageType pageType) {
        // FLAG_ACTIVITY_NO_ANIMATION together with overridePendingTransition(0, 0) suppresses the
        // transition. The page type's int code travels as the "pageType" extra.
        Intent intent = new Intent(mContext, pageType.getToCls());
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("pageType", pageType.getType());
        startActivity(intent);
        overridePendingTransition(0, 0);

    }
    /**
     * 二级页面跳转
     * @param pageType 二级页面
     */
    public void customStartActivity(TicketPageType pageType){
        Intent intent = new Intent(mContext, pageType.getToCls());
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("pageType", pageType.getType());
        startActivity(intent);
        overridePendingTransition(0, 0);
    }
    /**
     * 进入web页面
     * @param title 标题
     * @param url 链接
     */
    public void customStartWeb(String title,String url){
        Intent mIntent = new Intent(mContext, WebActivity.class);
        // Passes this activity's own mPageType, so the web page receives the caller's page code,
        // not one tied to the URL.
        mIntent.putExtra("pageType", mPageType);
        mIntent.putExtra("title", title);
        mIntent.putExtra("url", url);
        startActivity(mIntent);
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results flagged with KEY_PUSH_CUSTOM and a code above 100 are read as a PageType.
        // OWN_MEMBER opens the member web page, and unknown codes are ignored.
        if (data != null && data.getExtras() != null && data.hasExtra(MainHelper.KEY_PUSH_CUSTOM)
                && data.getBooleanExtra(MainHelper.KEY_PUSH_CUSTOM, false)
                && resultCode > 100) {
            PageType pageType = PageType.typeOf(resultCode);
            if (pageType != null) {
                if (pageType == PageType.OWN_MEMBER) {
                    jumpToMember();
                } else {
                    customStartActivity(pageType);
                }
            }
        }
    }
    /**
     * Handles what 0 only, where obj is a JSON string parsed into PushMessage. A non-empty
     * afterOpen that maps to GO_CUSTOM jumps by the custom field. Any other non-empty afterOpen
     * falls through to the web page. An empty afterOpen jumps by custom if that is set, otherwise
     * it opens the web page with the push title and URL. It always returns false.
     */
    private MyHandler.Callback pushCallback = msg -> {
        switch (msg.what) {
            case 0: {
                LogF.e("pushMsg:pushHandler", "进入Handler");
                PushMessage pushMessage = JasonParsons.parseToObject((String) msg.obj, PushMessage.class);
                if (pushMessage == null) {
                    LogF.e("pushMsg:pushHandler", "PushMessage:null");
                    return false;
                }
                //推送打开页面
                if (!TextUtil.isEmptyString(pushMessage.getAfterOpen())) {
                    PushOpenType type = PushOpenType.typeOf(pushMessage.getAfterOpen());
                    LogF.e("pushMsg:pushHandler", "打开getAfterOpen页面" + pushMessage.getTitle());
                    if (type == PushOpenType.GO_CUSTOM) {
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
                //推送默认打开H5
                customStartWeb(pushMessage.getTitle(), pushMessage.getUrl());
            }
            break;
        }
        return false;
    };

    /**
     * 注册广播
     */
    private void registerPushReceiver() {
        LogF.e("PushReceiver", "注册");
        pushReceiver = new PushReceiver(pushHandler);
        // This action string must match the action on the push broadcasts, or the receiver never
        // fires.
        IntentFilter intentFilter = new IntentFilter("PushReceiver");
        customRegisterReceiver(pushReceiver, intentFilter);
    }

    public void notifyWeb(String title, String url) {
        customStartWeb(title, url);
    }

    /**
     * 活动消息广播处理
     */
    private MyHandler.Callback customCallback = msg -> {
        // obj must be a CustomPushBean. A MINI_PROGRAM type uses the bean's page as the mini
        // program path. Anything else maps the page to a PushCustomType and passes the bean's
        // param along.
        if (msg.what == 0) {
            //接收到Push页面
            CustomPushBean pushBean = (CustomPushBean) msg.obj;
            if (BizJumpType.valuesOf(pushBean.getType()) == BizJumpType.MINI_PROGRAM) {
                jumpToMini(pushBean.getPage(), pushBean.getParam());
            } else {
                jumpToActivity(PushCustomType.valuesOf(pushBean.getPage()), pushBean.getParam());
            }
        }
        return false;
    };

    /**
     * 创建消息处理器
     */
    private void initHandlers() {
        customPushHandler = new MyHandler(mContext, customCallback);
        pushHandler = new MyHandler(mContext, pushCallback);
    }

    /**
     * 注册广播
     */
    private void registerCustomPushReceiver() {
        LogF.e("initCustomPushReceiver", "注册");
        customPushReceiver = new CustomPushReceiver(customPushHandler);
        IntentFilter intentFilter = new IntentFilter("com.caltevan.app.http.CustomPushReceiver");
        customRegisterReceiver(customPushReceiver, intentFilter);
    }

    /**
     * 页面跳转
     *
     * @param pageType 跳转类型
     * @param param    特殊参数用于自用
     */
    public void jumpToActivity(PushCustomType pageType, String param) {
        // With a non-empty param, only TICKET_ORDER_DETAIL and TICKET_ELECTRONIC open, carrying
        // param as "orderNo"; other types do nothing. Without a param, a logged-out user on a
        // login-required page goes to login first and continues in jumpAfterLogin. MY_MEMBER opens
        // the member page, and any other type starts its class with its jump page code.
        if (!TextUtil.isEmptyString(param)) {
            //有参数时带订单号跳转订单相关页面
            if (pageType == PushCustomType.TICKET_ORDER_DETAIL || pageType == PushCustomType.TICKET_ELECTRONIC) {
                Intent mIntent = new Intent(mContext, pageType.getCls());
                mIntent.putExtra("orderNo", param);
                customStartSingleActivity(mIntent);
            }
        } else {
            try {
                if (!BaseApplication.getInstance().isLogin() && pageType.getNeedLogin()) {
                    BstApiImpl.getInstance().getAccountApi().toLogin(intent -> jumpAfterLogin(pageType, intent));
                } else {
                    if (pageType == PushCustomType.MY_MEMBER) {
                        jumpToMember();
                    } else {
                        LogF.e("pushMsg:jumpToActivity",pageType.getJumpPage()+"");
                        Intent intent = new Intent(mContext, pageType.getCls());
                        intent.putExtra("pageType", pageType.getJumpPage());
                        customStartSingleActivity(intent);
                    }
                }

            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
    }

    private void jumpAfterLogin(PushCustomType pageType, Intent intent) {
        // The login API hands back the intent to start, and the jump page code is added here
        // before it is launched.
        intent.putExtra("pageType", pageType.getJumpPage());
        customStartSingleActivity(intent, pageType.getJumpPage());
    }

    public void jumpToLogin() {
        // After login, the page started is tagged with this activity's mPageType.
        BstApiImpl.getInstance().getAccountApi().toLogin(this::startPageAfterLogin);
    }
    private void startPageAfterLogin(Intent intent) {
        intent.putExtra("pageType", mPageType);
        customStartActivity(intent, mPageType);
    }
    public void jumpToProtocol(TicketProtocolType ticketProtol) {
        // A protocol opens in RichActivity, identified by its code and biz type, with
        // NoticeType.PROTOCOL marking it as a protocol notice.
        Intent protocolIntent = new Intent(mContext, RichActivity.class);
        protocolIntent.putExtra("protocolCode", ticketProtol.getCode());
        protocolIntent.putExtra("bizType", ticketProtol.getBizType());
        protocolIntent.putExtra("type", NoticeType.PROTOCOL.getType());
        customStartActivity(protocolIntent);
    }

    /**
     * 跳转小程序(微信)
     *
     * @param path  小程序内链接
     * @param param 传递参数
     */
    public void jumpToMini(String path, String param) {
        // path is trimmed before being handed to WechatUtil, so it must be non-null.
        WechatUtil.appToMini(mContext, path.trim(), param);
    }
    /**
     * 进入会员页面
     */
    public void jumpToMember() {
        //商务会员
        String url = "https://member.example/gatewappay/" +
                "#/card?adcode=" + BaseApplication.getInstance().getAdCode();
        // The member URL carries the current adCode from BaseApplication, so the card page matches
        // the user's region.
        Intent memberIntent = new Intent(mContext, WebActivity.class);
        memberIntent.putExtra("url", url);
        memberIntent.putExtra("title", "开卡享权益");
        customStartActivity(memberIntent);
    }
    /**
     * 是否使用默认状态栏
     */
    public void setDefaultStatusBar(boolean defaultStatusBar){
        // Has effect only if called before onCreate reaches its status bar step, for example from
        // initCreate.
        this.defaultStatusBar = defaultStatusBar;
    }
    /**
     * 沉浸式状态栏
     */
    public void immersiveStatusBar(){
        // Lays content out under the status bar and makes the bar transparent, so the layout must
        // leave room for it.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }
}
