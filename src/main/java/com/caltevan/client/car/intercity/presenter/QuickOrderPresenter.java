/*
 * Drives the intercity quick-order list screen. It fetches orders page by page into the shared
 * orderList and deletes an order. It also runs the rating flow. That flow starts at
 * checkCommentStatus, which asks whether the order was already rated and then loads either the
 * existing comment for display or the template for a new rating. submitComment sends the finished
 * rating. Every rating call names the order by the composite key from buildOrderNo, so check, load
 * and submit all refer to the same order. Callbacks stop the loading state before reporting to the
 * view.
 */
package com.caltevan.client.car.intercity.presenter;

import android.content.Context;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.bean.EvaluateReq;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.base.data.global.CommentBriefResultG;
import com.caltevan.base.data.global.CommentTemplateG;
import com.caltevan.base.data.global.UserCommentResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.mvp.IBaseView;
import com.caltevan.client.data.entity.car.QuickOrderResult;
import com.caltevan.client.data.enums.LoadingType;
import com.caltevan.client.mvp.BaseCarPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.databinding.TicketRequestClient;

public class QuickOrderPresenter extends BaseCarPresenter<QuickOrderPresenter.BizOrderView, TicketRequestClient> {

    /**
     * Holds orders across pages: cleared when a page-1 response arrives, appended to on later
     * pages, and read directly by the view.
     */
    public List<QuickOrderResult.OrderInfo> orderList=new ArrayList<>();
    /**
     * Sent as bizTag on every list request alongside the inherited mBizTypeCode; empty by default.
     */
    public String bizTag="";

    public QuickOrderPresenter(Context context, BizOrderView mView, TicketRequestClient mModel) {
        super(context, mView, mModel);
    }

    /**
     * Joins order number, dispatch bill number and driver number with underscores: "A1", "B2" and
     * "D3" give "A1_B2_D3".
     */
    public String buildOrderNo(QuickOrderResult.OrderInfo itemInfo) {
        return itemInfo.getOrderNo()+"_"+ itemInfo.getShiftDispatchBillNo()+"_"+ itemInfo.getDriverNo();
    }

    /**
     * 获取订单列表数据
     */
    public  void loadOrderList(final int pageNum, boolean loading){
        // The page size is fixed at 10. When loading is false no indicator is shown, but
        // stopLoading is still called on the result.
        Map<String,String> map=new HashMap<>(2);
        map.put("pageNum",pageNum+"");
        map.put("pageSize","10");
        map.put("bizTypeCode",mBizTypeCode);
        map.put("bizTag",bizTag);

        if(loading) {
            mView.loading();
        }
        mModel.listQuickOrders(map, new SingleCallBack<BaseResult<QuickOrderResult>>() {
            @Override
            public void onResult(BaseResult<QuickOrderResult> baseResult) {
                mView.stopLoading();
                if(baseResult.isSuccess()){
                    List<QuickOrderResult.OrderInfo> list=baseResult.getBody().getList();

                    // On page 1 old items are dropped before the empty check, so an empty first
                    // page leaves orderList empty and reports NO_DATA.
                    if(pageNum==1) {
                        orderList.clear();
                        if(list.size()==0){
                            mView.notifyOrderList(LoadingType.LOADING_NO_DATA);
                            return;
                        }
                    } else {
                        // On later pages the total page count is compared first: with pages "3", a
                        // request for page 4 reports END without appending, while page 3 appends
                        // and reports COMPLETE.
                        int pages=Integer.parseInt(baseResult.getBody().getPages());
                        if(pageNum>pages) {
                            mView.notifyOrderList(LoadingType.LOADING_END);
                            return;
                        }
                    }

                    orderList.addAll(list);
                    mView.notifyOrderList(LoadingType.LOADING_COMPLETE);
                }else{
                    // A failed result reports FAIL and leaves orderList unchanged.
                    mView.notifyOrderList(LoadingType.LOADING_FAIL);
                }
            }

            @Override
            public void onError(Throwable ex) {
                mView.netError(ex);
                // The error path also reports FAIL, so the list leaves its loading state as well
                // as showing the network error.
                mView.notifyOrderList(LoadingType.LOADING_FAIL);
            }
        });
    }

    /**
     * Sends a rating for the order's driver. Only the dimension list is taken from request; the
     * rest comes from itemInfo or is fixed. Success is judged by isSuccessWithOutMsg, and any
     * other result calls commentFailResult.
     */
    public  void submitComment(EvaluateReq request, QuickOrderResult.OrderInfo itemInfo){
        mView.loading();
        HashMap<String,Object> tempParams=new HashMap<>(10);
        tempParams.put("orderNo",buildOrderNo(itemInfo));
        tempParams.put("rate_target_no",itemInfo.getDriverNo());
        tempParams.put("userNo", BaseApplication.getInstance().getUserToken());
        // The same literal that checkCommentStatus passes to loadCommentTemplate, so a rating is
        // submitted against the template it was shown with.
        tempParams.put("templateNo","20210714102800870YAsL");
        tempParams.put("phone",itemInfo.getPhone());
        tempParams.put("sourceType","MANUAL");
        //是否匿名 0否 1是
        tempParams.put("isAnonymity","1");
        // Always the intercity car type, whatever mBizTypeCode the list uses.
        tempParams.put("bizType", BizType.CAR_INTERCITY.getType());
        tempParams.put("commentDimensionList",request.getCommentDimensionList());
        //被评价人电话
        tempParams.put("rateTargetPhone","");

        mModel.saveComment(tempParams, new SingleCallBack<BaseResult<Object>>() {
            @Override
            public void onResult(BaseResult<Object> baseResult) {
                mView.stopLoading();
                if(baseResult.isSuccessWithOutMsg()){
                    mView.commentSuccessResult();
                }else{
                    mView.commentFailResult();
                }
            }

            @Override
            public void onError(Throwable ex) {
                mView.netError(ex);
            }
        });
    }

    /**
     * Uses the plain order number, not the composite key used by the rating calls.
     */
    public  void deleteOrder(String orderNo){
        Map<String,String> map=new HashMap<>(2);
        map.put("orderNo",orderNo);
        map.put("userToken", BaseApplication.getInstance().getUserToken());

        mView.loading();
        mModel.deleteQuickOrder(map, new SingleCallBack<BaseResult<Object>>() {
            @Override
            public void onResult(BaseResult<Object> baseResult) {
                mView.stopLoading();
                // A failed result only clears loading. deleteOrderSucceed is called only on
                // success.
                if(baseResult.isSuccess()){
                    mView.deleteOrderSucceed();
                }
            }

            @Override
            public void onError(Throwable ex) {
                // Loading is cleared here as well, so a network failure does not leave the
                // indicator showing.
                mView.stopLoading();
                mView.netError(ex);
            }
        });
    }

    /**
     * Asks the server about one order only, using its composite key.
     */
    public  void checkCommentStatus(QuickOrderResult.OrderInfo itemInfo){
        Map<String,Object> map=new HashMap<>(4);
        List<String> orderNoList=new ArrayList<>();
        orderNoList.add(buildOrderNo(itemInfo));
        map.put("orderNoList",orderNoList);
        map.put("rateTargetNo",itemInfo.getDriverNo());
        map.put("rateTargetPhone","");
        map.put("userNo", BaseApplication.getInstance().getUserToken());

        mView.loading();
        mModel.listCommentContentBrief(map, new SingleCallBack<BaseResult<List<CommentBriefResultG>>>() {
            @Override
            public void onResult(BaseResult<List<CommentBriefResultG>> baseResult) {
                mView.stopLoading();
                boolean isEvaluated=false;
                // Only the first entry is read. A failed result, a null body or an empty list all
                // count as not rated, so a new-rating template is loaded in those cases.
                if(baseResult.isSuccess() && baseResult.getBody()!=null &&baseResult.getBody().size()>0){
                    // Rated only when the flag equals BooleanType.TRUE's value; any other value,
                    // including null, leads to the template.
                    isEvaluated=BooleanType.TRUE.getValue().equals(baseResult.getBody().get(0).getBlnEvaluation());
                }
                if(isEvaluated) {
                    loadCommentedInfo(itemInfo);
                }else{
                    // Loading was stopped above and is shown again by the next request, so the
                    // indicator stays up through the two-step chain.
                    loadCommentTemplate("20210714102800870YAsL");
                }
            }

            @Override
            public void onError(Throwable ex) {
                mView.netError(ex);
            }
        });
    }

    public  void loadCommentTemplate(String templateNo){
        mView.loading();
        HashMap<String,String> params=new HashMap<>(1);
        params.put("templateNo",templateNo);
        mModel.getCommentTemplate(params, new SingleCallBack<BaseResult<CommentTemplateG>>() {
            @Override
            public void onResult(BaseResult<CommentTemplateG> commentTemplateResult) {
                mView.stopLoading();
                // A failed result only stops loading; no popup is shown.
                if(commentTemplateResult.isSuccess()){
                    mView.showCommentPopup(commentTemplateResult.getBody());
                }
            }

            @Override
            public void onError(Throwable ex) {
                mView.netError(ex);
            }
        });
    }

    /**
     * Fetches the user's existing rating for the order's composite key so it can be shown
     * read-only.
     */
    public  void loadCommentedInfo(QuickOrderResult.OrderInfo itemInfo){
        mView.loading();
        HashMap<String, Object> paramsMap = new HashMap<>(2);
        paramsMap.put("orderNo",buildOrderNo(itemInfo));
        paramsMap.put("userNo", BaseApplication.getInstance().getUserToken());

        mModel.loadUserComments(paramsMap, new SingleCallBack<BaseResult<UserCommentResultG>>() {
            @Override
            public void onResult(BaseResult<UserCommentResultG> userCommentResult) {
                mView.stopLoading();
                if(userCommentResult.isSuccessWithOutMsg()) {
                    mView.showCommentedPopup(userCommentResult.getBody());
                } else {
                    // On failure the server's message is shown as a toast instead of a popup.
                    mView.toast(userCommentResult.getPubResponse().getMsg());
                }
            }

            @Override
            public void onError(Throwable ex) {
                mView.netError(ex);
            }
        });
    }

    /**
     * notifyOrderList receives one of NO_DATA, END, COMPLETE or FAIL from loadOrderList, and the
     * view reads the items from orderList.
     */
    public interface BizOrderView extends IBaseView {
        /**
         * 刷新列表
         * @param state 列表状态
         */
        void notifyOrderList(LoadingType state);
        /**
         * 点评成功
         */
        void commentSuccessResult();
        /**
         * 点评失败
         */
        void commentFailResult();
        /**
         * 订单删除
         */
        void deleteOrderSucceed();

        /**
         * Receives the template for a new rating; showCommentedPopup receives an existing rating
         * instead.
         */
        void showCommentPopup(CommentTemplateG commentTemplate);
        void showCommentedPopup(UserCommentResultG commentInfo);
    }
}
