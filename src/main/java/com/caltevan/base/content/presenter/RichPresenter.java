/*
 * Loads the content of a single protocol through ContentModel and passes the returned record to
 * RichView.notifyProtocol. loadProtocol shows loading, sends one request and stops loading when
 * the reply arrives. Transport errors are forwarded to netError.
 */
package com.caltevan.base.content.presenter;

import android.content.Context;

import com.caltevan.base.bean.ProtocolTemplateReq;
import com.caltevan.base.data.global.ProtocolResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.http.model.ContentModel;
import com.caltevan.base.mvp.BaseLibPresenter;
import com.caltevan.base.mvp.IBaseView;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>协议内容</p>
 */
public class RichPresenter extends BaseLibPresenter<RichPresenter.RichView, ContentModel> {

    public RichPresenter(Context context, RichView iView, ContentModel iModel) {
        super(context, iView, iModel);
    }

    /**
     * <li>加载协议内容</li>
     */
    public void loadProtocol(String code, String bizType, String type, boolean isTemplate, ProtocolTemplateReq params) {
        // The map holds Object values so that the ProtocolTemplateReq can be sent alongside the
        // string fields.
        Map<String, Object> param = new HashMap<>(6);
        param.put("code", code);
        param.put("bizType", bizType);
        param.put("type", type);
        param.put("channel", "");
        // The template flag is sent as the string "1" or "0", not as a boolean.
        param.put("isTemplate", isTemplate ? "1" : "0");
        param.put("params", params);
        mView.loading();
        mModel.getProtocol(param, new SingleCallBack<BaseResult<ProtocolResultG>>() {
            @Override
            public void onResult(BaseResult<ProtocolResultG> result) {
                mView.stopLoading();
                // A reply that is not successful only stops loading. The view gets no
                // notifyProtocol call, so the content it shows stays as it was.
                if (result.isSuccess()) {
                    mView.notifyProtocol(result.getBody());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * <li>内容视图</li>
     */
    public interface RichView extends IBaseView {
        /**
         * <li>内容数据变化</li>
         */
        void notifyProtocol(ProtocolResultG protocol);
    }
}
