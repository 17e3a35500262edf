/*
 * Fetches protocol lists page by page through ContentModel and keeps the accumulated rows in
 * protocols. loadProtocolList shows loading and sends the query. When a reply arrives it updates
 * protocols and reports a LoadingType through ProtocolView.notifyList. Transport errors go to
 * netError instead.
 */
package com.caltevan.base.content.presenter;

import android.content.Context;

import com.caltevan.base.data.enums.LoadingType;
import com.caltevan.base.data.global.ProtocolListResultG;
import com.caltevan.base.data.global.ProtocolResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.http.model.ContentModel;
import com.caltevan.base.mvp.BaseLibPresenter;
import com.caltevan.base.mvp.IBaseView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <li>协议列表</li>
 */
public class ProtocolListPresenter extends BaseLibPresenter<ProtocolListPresenter.ProtocolView, ContentModel> {

    /**
     * Shared, mutable result list: page 1 replaces its contents and later pages append to it, so
     * pages must be requested in order starting at 1.
     */
    public List<ProtocolResultG> protocols = new ArrayList<>();

    public ProtocolListPresenter(Context context, ProtocolView iView, ContentModel iModel) {
        super(context, iView, iModel);
    }

    /**
     * <li>加载协议列表</li>
     */
    public void loadProtocolList(String brand, String bizType, String type, int pageNum) {
        Map<String, String> params = new HashMap<>(5);
        params.put("bizType", bizType);
        params.put("brand", brand);
        params.put("type", type);
        params.put("pageNum", "" + pageNum);
        // Every request asks for a fixed page size of 10 rows.
        params.put("pageSize", "10");
        mView.loading();
        mModel.getProtocolList(params, new SingleCallBack<BaseResult<ProtocolListResultG>>() {
            @Override
            public void onResult(BaseResult<ProtocolListResultG> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    List<ProtocolResultG> list = result.getBody().getList();
                    // Page 1 clears earlier rows first. An empty first page reports
                    // LOADING_NO_DATA and leaves protocols empty.
                    if (pageNum == 1) {
                        protocols.clear();
                        if (list.size() == 0) {
                            mView.notifyList(LoadingType.LOADING_NO_DATA);
                            return;
                        }
                    } else {
                        // For later pages, the server's pages string is parsed as the total page
                        // count. For example, pages "3" with pageNum 4 reports LOADING_END and
                        // appends nothing, while pageNum 3 appends its rows.
                        int totalPage = Integer.parseInt(result.getBody().getPages());
                        if (pageNum > totalPage) {
                            mView.notifyList(LoadingType.LOADING_END);
                            return;
                        }
                    }
                    protocols.addAll(list);
                    mView.notifyList(LoadingType.LOADING_COMPLETE);
                } else {
                    // An unsuccessful reply leaves protocols unchanged and only reports the
                    // failure state.
                    mView.notifyList(LoadingType.LOADING_FAIL);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * <li>协议列表接口</li>
     */
    public interface ProtocolView extends IBaseView {
        /**
         * <li>列表数据变化通知</li>
         */
        void notifyList(LoadingType loadingType);
    }
}
