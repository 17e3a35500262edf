/*
 * Fetches a rating summary and pages of comments for a rated person identified by phone number.
 * Comments build up in comments across pages, and page 1 resets them. Each page result is reported
 * to the view as a LoadingType state, which the view uses to show data, an empty state, the end or
 * a failure.
 */
package com.caltevan.client.car.online.presenter;

import android.content.Context;

import com.caltevan.base.data.global.CommentSoreInfoResultG;
import com.caltevan.base.data.global.DriverCommentResult;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.mvp.IBaseView;
import com.caltevan.client.data.enums.LoadingType;
import com.caltevan.client.mvp.BaseCarPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.CarOrderApi;

public class OnlineDriverPresenter extends BaseCarPresenter<OnlineDriverPresenter.OnlineView,CarOrderApi> {

    public List<CommentSoreInfoResultG.CommentInfo> comments = new ArrayList<>();

    public OnlineDriverPresenter(Context context, OnlineView view, CarOrderApi model) {
        super(context, view, model);
    }

    public void loadStarValue(String phone){
        HashMap<String,String> params = new HashMap<>(2);
        params.put("rateTargetPhone",phone);
        // Requests a fixed number of 8 labels in the overview. The key spelling is kept exactly as
        // the server receives it.
        params.put("labelNUm","8");

        mView.loading();
        mModel.getTargetCommentOverview(params, new SingleCallBack<BaseResult<DriverCommentResult>>() {
            @Override
            public void onResult(BaseResult<DriverCommentResult> result) {
                mView.stopLoading();
                if (result.isSuccess()){
                    // The body is handed on as returned, without a null check.
                    mView.setStarValue(result.getBody());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * Pages are counted from 1. Page 1 replaces the list, and later pages append to it.
     */
    public void loadComments(String phone, final int page){

        HashMap<String,String> params = new HashMap<>(3);
        params.put("rateTargetPhone",phone);
        params.put("pageNum",page+"");
        // The page size is fixed at 10 comments.
        params.put("pageSize","10");

        mView.loading();
        mModel.pageContentSoreInfo(params, new SingleCallBack<BaseResult<CommentSoreInfoResultG>>() {
            @Override
            public void onResult(BaseResult<CommentSoreInfoResultG> result) {
                mView.stopLoading();
                if (result.isSuccess()){
                    List<CommentSoreInfoResultG.CommentInfo> list = result.getBody().getList();
                    // Example: page 1 with an empty list empties comments and reports NO_DATA.
                    // Page 3 when pages is "2" reports END and appends nothing. Page 2 when pages
                    // is "2" appends and reports COMPLETE.
                    if (page == 1){
                        comments.clear();
                        if (list.size() == 0){
                            mView.notifyCommentList(LoadingType.LOADING_NO_DATA);
                            return;
                        }
                    } else {
                        // The server sends the page count as a string, so it is parsed and must be
                        // numeric. The bound is checked only for pages after the first.
                        int total_page = Integer.parseInt(result.getBody().getPages());
                        if (page > total_page){
                            mView.notifyCommentList(LoadingType.LOADING_END);
                            return;
                        }
                    }
                    comments.addAll(list);
                    mView.notifyCommentList(LoadingType.LOADING_COMPLETE);
                }else {
                    mView.notifyCommentList(LoadingType.LOADING_FAIL);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A network error reaches the view only through netError, with no LoadingType
                // notification.
                mView.netError(e);
            }
        });
    }

    public interface OnlineView extends IBaseView {


        void setStarValue(DriverCommentResult result);

        void notifyCommentList(LoadingType type);
    }
}
