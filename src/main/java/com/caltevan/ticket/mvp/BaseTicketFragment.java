/*
 * Base fragment for ticket screens that pairs a presenter of type P with a data binding of type D
 * and carries the shared BaseTicketView callbacks. The presenter is created once in onCreate
 * through the subclass hook initPresenter, so anything using it, such as initButtonColor, needs
 * onCreate to have run first. The navigation helpers pack extras into intents for a web page or a
 * protocol page and pass them to customStartSingleActivity. The popup methods show a one-button
 * text dialog only while the host context is still alive.
 */
package com.caltevan.ticket.mvp;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.content.RichActivity;
import com.caltevan.base.data.enums.ColorType;
import com.caltevan.base.data.enums.NoticeType;
import com.caltevan.base.mvp.IFragment;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.widget.SearchButton;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.enums.TicketProtocolType;
import com.caltevan.ticket.main.WebActivity;
import com.caltevan.ticket.main.widget.BaseTicketView;

public abstract class BaseTicketFragment<P extends BaseTicketPresenter<?, ?>,D extends ViewDataBinding> extends IFragment implements
        BaseTicketView {
    public P mPresenter;
    public D mDataBinding;
    public String mAdCode;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, and mPresenter stays null until here, so nothing that touches
        // the presenter may run earlier.
        mPresenter = initPresenter();
    }

    protected abstract P initPresenter();

    public void customStartWeb(String title, String url, String appId){
        Intent intent = new Intent(mContext, WebActivity.class);
        // The fragment's own page type travels with the title, the url and the appId, which is
        // sent under the bizType key.
        intent.putExtra("pageType",mPageType);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("bizType", appId);
        customStartSingleActivity(intent);
    }
    public void customStartSingleWeb(String title, String url, String appId){
        Intent intent = new Intent(mContext, WebActivity.class);
        intent.putExtra("pageType",mPageType);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("bizType", appId);
        customStartSingleActivity(intent);
    }
    public void jumpToProtocol(String code,String appId){
        Intent intent = new Intent(mContext,RichActivity.class);
        intent.putExtra("protocolCode",code);
        intent.putExtra("bizType",appId);
        // The type extra marks the rich page as a protocol notice; the overload below reads the
        // code and bizType from a TicketProtocolType instead.
        intent.putExtra("type", NoticeType.PROTOCOL.getType());
        customStartSingleActivity(intent);
    }
    public void jumpToProtocol(TicketProtocolType type){
        Intent intent = new Intent(mContext,RichActivity.class);
        intent.putExtra("protocolCode",type.getCode());
        intent.putExtra("bizType",type.getBizType());
        intent.putExtra("type", NoticeType.PROTOCOL.getType());
        customStartSingleActivity(intent);
    }

    @Override
    public void showPopup(String msg) {
        // Skips the dialog when there is no context or it is finishing, so no popup is opened over
        // a closing screen.
        if(mContext != null && !mContext.isFinishing()){
            new TextPopup(mContext)
                    .setText(msg, ContextCompat.getColor(mContext, R.color.black))
                    .setType(TextPopup.TEXT_ONE_BUTTON)
                    .setButton(getResources().getString(R.string.know))
                    .showPopup();
        }
    }

    @Override
    public void showPopup(String msg, String btnText) {
        if(mContext != null && !mContext.isFinishing() ){
            new TextPopup(mContext)
                    .setText(msg, ContextCompat.getColor(mContext, R.color.black))
                    .setType(TextPopup.TEXT_ONE_BUTTON)
                    .setButton(btnText)
                    .showPopup();
        }
    }

    @Override
    public void notifyWeb(String url, String schemeUrl, String appId) {
        // url fills the title argument and schemeUrl becomes the address loaded by the web page.
        customStartSingleWeb(url,schemeUrl,appId);
    }


    public void initButtonColor(SearchButton button){
        // The button colour is set in the callback from the cached home config, as a left-to-right
        // gradient of the BUTTON colour type.
        mPresenter.getHomeConfigCache(data -> {
            button.buttonBackground(data.getGradientColor(ColorType.BUTTON, GradientDrawable.Orientation.LEFT_RIGHT));
        });

    }

}
