/*
 * Base fragment for ticket screens that routes the user to web pages, protocol and notice pages,
 * the login screen or push targets, and shows one-button popups. Subclasses supply the presenter
 * through initPresenter, which runs in onCreate, so mPresenter is null until then. The member card
 * page needs an area code, which is cached in mAdCode after a successful location fix. Web pages
 * open in TicketWebActivity, and the lifecycle hooks report pause and resume to the analytics
 * agent.
 */
package com.caltevan.ticket.main;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import com.amap.api.location.AMapLocation;
import com.caltevan.base.BaseApplication;
import com.caltevan.base.account.LoginActivity;
import com.caltevan.base.content.RichActivity;
import com.caltevan.base.data.enums.NoticeType;
import com.caltevan.base.mvp.IFragment;
import com.caltevan.base.widget.amap.OnLocationListener;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.AppUtil;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.enums.PushCustomType;
import com.caltevan.ticket.data.enums.TicketProtocolType;
import com.caltevan.ticket.main.presenter.TicketBasePresenter;
import com.caltevan.ticket.main.widget.TicketBaseView;
import com.google.gson.JsonSyntaxException;
import com.umeng.analytics.MobclickAgent;
import com.zh.carbyticket.R;

public abstract class TicketBaseFragment<P extends TicketBasePresenter,D extends ViewDataBinding>
        extends IFragment implements TicketBaseView {

    /**
     * Null or empty until a location fix succeeds; once set, later member jumps skip locating.
     */
    public String mAdCode;
    protected P mPresenter;
    protected D mDataBinding;

    /**
     * The page opens with no animation because overridePendingTransition(0, 0) runs right after
     * startActivity.
     */
    public void customStartWeb(String title, String url) {
        Intent intent = new Intent(mContext, TicketWebActivity.class);
        intent.putExtra("pageType", mPageType);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        startActivity(intent);
        mContext.overridePendingTransition(0, 0);
    }

    /**
     * Same as the two-argument version, plus a bizType extra for the web page.
     */
    public void customStartWeb(String title, String url, String bizType) {
        Intent intent = new Intent(mContext, TicketWebActivity.class);
        intent.putExtra("pageType", mPageType);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("bizType", bizType);
        startActivity(intent);
        mContext.overridePendingTransition(0, 0);
    }

    public void jumpToMember() {
        // A fresh location is requested only when location services are on and no code is cached;
        // otherwise the cached value is passed as it is.
        if(AppUtil.isLocServiceEnable(mContext) && TextUtil.isEmptyString(mAdCode)){
            doLocation(new OnLocationListener() {
                @Override
                public void location(AMapLocation aMapLocation) {
                    // Caching here means the next call goes straight to openCardPage.
                    mAdCode = aMapLocation.getAdCode();
                    openCardPage(aMapLocation.getAdCode());
                }

                @Override
                public void error(String error) {
                    // On failure the page opens with an empty code and mAdCode stays unset, so the
                    // next call tries to locate again.
                    openCardPage("");
                }
            });
        }else{
            openCardPage(mAdCode);
        }
    }

    private void openCardPage(String adcode){
        Intent intent = new Intent(mContext, TicketWebActivity.class);
        // The area code is appended unencoded as a query parameter.
        intent.putExtra("url", "https://page.ticket.example/gatewappay/#/card?adcode="+adcode);
        intent.putExtra("title","开卡享权益");
        customStartActivity(intent);
    }

    /**
     * Differs from jumpToNotice only in the NoticeType extra; both take the code and bizType from
     * the enum.
     */
    public void jumpToProtocol(TicketProtocolType type) {
        Intent intent = new Intent(mContext,RichActivity.class);
        intent.putExtra("protocolCode",type.getCode());
        intent.putExtra("bizType",type.getBizType());
        intent.putExtra("type", NoticeType.PROTOCOL.getType());
        customStartActivity(intent);
    }

    public void jumpToNotice(TicketProtocolType type) {
        Intent intent = new Intent(mContext,RichActivity.class);
        intent.putExtra("protocolCode",type.getCode());
        intent.putExtra("bizType",type.getBizType());
        intent.putExtra("type",NoticeType.NOTICE.getType());
        customStartActivity(intent);
    }

    public void jumpToActivity(PushCustomType type) {
       try {
           // The login check comes first: a logged-out user on a type that needs login goes to
           // LoginActivity, carrying the target page and the pushCustom flag.
           if (!BaseApplication.getInstance().isLogin() && type.getNeedLogin()) {//需要登录
               Intent intent = new Intent(mContext, LoginActivity.class);
               intent.putExtra("pageType",type.getJumpPage());
               intent.putExtra("pushCustom",true);
               customStartActivity(intent,type.getJumpPage());
           } else {
               // MY_MEMBER is routed through jumpToMember, because its page needs the area code
               // rather than the class from type.getCls().
               if (type == PushCustomType.MY_MEMBER){//会员通
                   jumpToMember();
               }else{
                   Intent intent = new Intent(mContext, type.getCls());
                   intent.putExtra("pageType",type.getJumpPage());
                   customStartActivity(intent);
               }
           }
       }catch (JsonSyntaxException e){
           e.printStackTrace();
       }
    }

    @Override
    public void showPopup(String title) {
        // The single button uses the localized "know" string; the two-argument overload takes the
        // caller's button text instead.
        new TextPopup(mContext)
                .setText(title, ContextCompat.getColor(mContext, R.color.black))
                .setType(TextPopup.TEXT_ONE_BUTTON)
                .setButton(getResources().getString(R.string.know))
                .showPopup();
    }

    @Override
    public void showPopup(String title, String btText) {
        new TextPopup(mContext)
                .setText(title,ContextCompat.getColor(mContext,R.color.black))
                .setType(TextPopup.TEXT_ONE_BUTTON)
                .setButton(btText)
                .showPopup();
    }

    @Override
    public void notifyWeb(String title, String url) {
        // Uses the two-argument customStartWeb, so no bizType extra is sent.
        customStartWeb(title,url);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created after super.onCreate, so subclasses must not use mPresenter
        // before this point.
        mPresenter = initPresenter();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onResume to keep the analytics session in step with the fragment's
        // visibility.
        MobclickAgent.onPause(mContext);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(mContext);
    }

    protected abstract P initPresenter();
}
