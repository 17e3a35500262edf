/*
 * Backs the chartered-order detail screen: loading the order, cancelling it, pricing and refunding
 * selected tickets, and per-vehicle driver comments. loadOrderDetail stores the response in order
 * and viewType, and most other methods read order, so it must succeed before they are called.
 * Comment requests identify each vehicle with a key built from the order, dispatch and driver
 * numbers, so each vehicle is rated separately. loadCommentStatus records each vehicle's
 * evaluation state and may open the comment popup for the first vehicle that still needs one,
 * while submitComment marks the matching vehicle as evaluated.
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
import com.caltevan.base.util.log.LogF;
import com.caltevan.client.data.entity.RefundPriceResult;
import com.caltevan.client.data.entity.car.TicketInfo;
import com.caltevan.client.data.entity.car.VehiclesInfo;
import com.caltevan.client.data.entity.hire.HireOrderDetailResult;
import com.caltevan.client.mvp.BaseCarPresenter;
import com.caltevan.lib.bean.PriceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.databinding.TicketRequestClient;

public class HireDetailPresenter extends BaseCarPresenter<HireDetailPresenter.DetailView, TicketRequestClient>{
    //申请退款成功后置为 true
    public boolean refunded = false;
    /**
     * Derived from the loaded order's state through getIntercityViewType and passed to the view
     * along with the order.
     */
    public int viewType;
    public HireOrderDetailResult order;

    public HireDetailPresenter(Context context, DetailView hireDetailView, TicketRequestClient model) {
        super(context, hireDetailView, model);
    }

    /**
     * Joins the order number, dispatch number and driver number with underscores, e.g. order A,
     * dispatch D1, driver R7 give "A_D1_R7"; it needs order to be loaded.
     */
    public String getOrderKey(VehiclesInfo vehiclesInfo){
        return order.getOrderNo()+"_"+vehiclesInfo.getDispatchNo()+"_"+vehiclesInfo.getDriverNo();
    }

    public void loadOrderDetail(String orderNo){
        Map<String, String> params = new HashMap<>(2);
        params.put("userToken", BaseApplication.getInstance().getUserToken());
        params.put("orderNo", orderNo);
        mView.loading();
        mModel.getHireDetail(params, new SingleCallBack<BaseResult<HireOrderDetailResult>>() {
            @Override
            public void onResult(BaseResult<HireOrderDetailResult> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    order = result.getBody();
                    viewType = order.getState().getIntercityViewType();
                    mView.notifyDetail(order,viewType);
                }
                // Called on success, on an unsuccessful result and in onError, so the refresh
                // indicator ends whatever the outcome.
                mView.resetRefresh();
            }

            @Override
            public void onError(Throwable throwable) {
                mView.netError(throwable);
                mView.resetRefresh();
            }
        });
    }

    /**
     * 申请退款
     * @param orderNo
     */
    public void applyRefund(String orderNo){
        Map<String, String> params = new HashMap<>(2);
        params.put("userToken", BaseApplication.getInstance().getUserToken());
        params.put("orderNo", orderNo);
        mView.loading();
        mModel.cancelHireOrder(params, new SingleCallBack<BaseResult<Object>>() {
            @Override
            public void onResult(BaseResult<Object> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                        // The flag is set before the reload so the screen redrawn by notifyDetail
                        // can already see it.
                        refunded = true;
                        loadOrderDetail(orderNo);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.netError(throwable);
            }
        });
    }

    /**
     * 获取评价模板
     * @param templateNo
     * @param vehiclesInfo
     */
    public void loadCommentTemplate(String templateNo, final VehiclesInfo vehiclesInfo){
        mView.loading();
        HashMap<String,String> param = new HashMap<String,String>(1);
        param.put("templateNo",templateNo);
        mModel.getCommentTemplate(param, new SingleCallBack<BaseResult<CommentTemplateG>>() {
            @Override
            public void onResult(BaseResult<CommentTemplateG> bean) {
                mView.stopLoading();
                if (bean.isSuccess()){
                    CommentTemplateG template = bean.getBody();
                    mView.showCommentPopup(template,vehiclesInfo);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * 查询用户评价信息
     * @param vehiclesInfo
     */
    public void loadCommentedInfo(final VehiclesInfo vehiclesInfo){
        mView.loading();
        HashMap<String,Object> param = new HashMap<>(2);
        param.put("orderNo",getOrderKey(vehiclesInfo));
        param.put("userNo", BaseApplication.getInstance().getUserToken());
        mModel.loadUserComments(param, new SingleCallBack<BaseResult<UserCommentResultG>>() {
            @Override
            public void onResult(BaseResult<UserCommentResultG> bean) {
                mView.stopLoading();
                // Unlike most calls here, a failed result shows the server's message through toast
                // instead of doing nothing.
                if (bean.isSuccessWithOutMsg()){
                    UserCommentResultG data = bean.getBody();
                    mView.showCommentedPopup(data);
                }else{
                    mView.toast(bean.getPubResponse().getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    public void submitComment(EvaluateReq evaluate, final VehiclesInfo vehiclesInfo){
        mView.loading();
        HashMap<String,Object> param = new HashMap<>(10);
        param.put("orderNo",getOrderKey(vehiclesInfo));
        param.put("rate_target_no",vehiclesInfo.getDriverNo());
        param.put("userNo",BaseApplication.getInstance().getUserToken());
        // Fixed template number, the same one loadCommentStatus uses to open the comment popup.
        param.put("templateNo","20210714103242686OA1o");
        param.put("phone",order.getContactPhone());
        param.put("sourceType","MANUAL");
        // Comments are always submitted with the anonymity flag set to "1" and an empty
        // rate-target phone.
        param.put("isAnonymity","1");
        param.put("bizType", BizType.CAR_HIRE.getType());
        param.put("commentDimensionList",evaluate.getCommentDimensionList());
        param.put("rateTargetPhone","");
        mModel.saveComment(param, new SingleCallBack<BaseResult<Object>>() {
            @Override
            public void onResult(BaseResult<Object> result) {
                mView.stopLoading();
                if (result.isSuccessWithOutMsg()) {
                    // Every vehicle whose key matches is marked evaluated, with showEvaluateData
                    // called once per match; commentSuccessResult follows once even when nothing
                    // matched.
                    for (int i = 0; i < order.getVehicles().size(); i++) {
                        if (getOrderKey(order.getVehicles().get(i)).equals(getOrderKey(vehiclesInfo))) {
                            order.getVehicles().get(i).setEvaluate(true);
                            mView.showEvaluateData();
                        }
                    }
                    mView.commentSuccessResult();
                } else {
                    mView.commentFailResult();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.netError(throwable);
            }
        });
    }

    /**
     * 获取订单评价状态
     * @param vehiclesInfo
     * @param position
     */
    public void loadCommentStatus(final VehiclesInfo vehiclesInfo,final int position){
        // A null vehicle returns before any loading indicator or request.
        if(vehiclesInfo == null) return;
        Map<String,Object> param = new HashMap<>(4);
        List<String> orderNos = new ArrayList<>();
        // The request carries a single key, so only the first entry of the response is read below.
        orderNos.add(getOrderKey(vehiclesInfo));
        param.put("orderNoList",orderNos);
        param.put("rateTargetNo",""+vehiclesInfo.getDriverNo());
        // 手机号传空
        param.put("rateTargetPhone","");
        param.put("userNo", BaseApplication.getInstance().getUserToken());

        mView.loading();
        mModel.listCommentContentBrief(param, new SingleCallBack<BaseResult<List<CommentBriefResultG>>>() {
            @Override
            public void onResult(BaseResult<List<CommentBriefResultG>> bean) {
                mView.stopLoading();
                boolean isEvaluated = false;
                if (bean.isSuccess()&& bean.getBody()!=null&&bean.getBody().size() > 0){
                    CommentBriefResultG detail = bean.getBody().get(0);
                    // Evaluated only when blnEvaluation equals BooleanType.TRUE's value; a failed
                    // call or an empty body leaves this false, which marks the vehicle as needing
                    // a popup.
                    isEvaluated = detail.getBlnEvaluation().equals(BooleanType.TRUE.getValue());
                }
                // An out-of-range position updates nothing, but the redraw and the popup scan
                // below still run.
                if (position < order.getVehicles().size()){
                    order.getVehicles().get(position).setEvaluate(isEvaluated);
                    // customPopup 0 means already evaluated and 1 means a popup is wanted.
                    order.getVehicles().get(position).setCustomPopup(isEvaluated?0:1);
                }
                mView.showEvaluateData();
                // Scans vehicles in order: the first with customPopup 1 gets the template popup
                // and the scan stops, a -1 stops it without a popup, and other values keep
                // scanning; for flags [0, 1, 1] only the second vehicle's popup opens.
                for (int i=0;i<order.getVehicles().size();i++){

                    if(order.getVehicles().get(i).getCustomPopup() == 1){
                        LogF.w("弹出的第几个",order.getVehicles().get(i).getVehicleNo());
                        loadCommentTemplate("20210714103242686OA1o",order.getVehicles().get(i));
                        break;
                    }else if(order.getVehicles().get(i).getCustomPopup() == -1){
                        break;
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    public void queryRefundPrice(List<TicketInfo> selectTickets){
        Map<String,Object> requestBody = new HashMap<>(3);
        //登录token
        requestBody.put("userToken", BaseApplication.getInstance().getUserToken());
        //订单编号
        requestBody.put("orderNo", order.getOrderNo());

        List<Map<String,String>> details = new ArrayList<>();
        for (int i=0;i<selectTickets.size();i++){
            Map<String,String >detail = new HashMap<>(2);
            String dispatchNo = selectTickets.get(i).getTicketNo();
            //退票的票号
            detail.put("ticketNo", dispatchNo);
            //子单号 默认和票号一样
            detail.put("dispatchNo",dispatchNo);
            details.add(detail);
        }
        requestBody.put("details",details);
        mView.loading();
        SingleCallBack<BaseResult<RefundPriceResult>> callBack = new SingleCallBack<BaseResult<RefundPriceResult>>() {
            @Override
            public void onResult(BaseResult<RefundPriceResult> bean) {
                mView.stopLoading();
                if (bean.isSuccess()) {
                    RefundPriceResult refundPriceResult =  bean.getBody();
                    // The number of selected tickets is used as the count shown on each price row.
                    showRefundPrice(refundPriceResult,selectTickets.size(),selectTickets);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        };
        mModel.getRefundHirePrice(requestBody, callBack);
    }

    private void showRefundPrice(RefundPriceResult result,int number,List<TicketInfo> selectTickets){
        List<PriceBean> priceBeans = new ArrayList<>();
        // Builds three rows: fare, discount and fee. The discount row shows the ticket count only
        // when getDisPriceDouble is above 0, so for 2 tickets and no discount its count is an
        // empty string.
        priceBeans.add(new PriceBean("票款",result.getTicketPrice(),""+number));

            priceBeans.add(new PriceBean("优惠",result.getDisPrice(),result.getDisPriceDouble()>0?""+number:""));

        priceBeans.add(new PriceBean("手续费",result.getRefundFee(),""+number));
        // The total comes straight from getRefundPrice and is not summed from the rows.
        mView.showRefundPricePopup(result.getRefundPrice(),priceBeans,selectTickets);
    }

    /**
     * Sends the same ticket-derived details as queryRefundPrice, so the priced tickets are the
     * ones refunded; on success it only calls refundSucceed and does not reload the order here.
     */
    public void refundTickets(List<TicketInfo> selectTickets){
        Map<String,Object> requestBody = new HashMap<>(3);
        //登录token
        requestBody.put("userToken", BaseApplication.getInstance().getUserToken());
        //订单编号
        requestBody.put("orderNo", order.getOrderNo());

        List<Map<String,String>> details = new ArrayList<>();
        for (int i=0;i<selectTickets.size();i++){
            Map<String,String> detail = new HashMap<>(2);
            String dispatchNo = selectTickets.get(i).getTicketNo();
            detail.put("ticketNo", dispatchNo);//退票的票号
            detail.put("dispatchNo",dispatchNo);//子单号 默认和票号一样

            details.add(detail);
        }
        requestBody.put("details",details);
        mView.loading();
        SingleCallBack<BaseResult<Object>> callBack = new SingleCallBack<BaseResult<Object>>() {
            @Override
            public void onResult(BaseResult<Object> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    mView.refundSucceed();
                }
            }
            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        };
        mModel.refundHireOrder(requestBody, callBack);
    }

    public interface DetailView extends IBaseView{
        void notifyDetail(HireOrderDetailResult result, int type);

        void refundSucceed();

        void resetRefresh();

        /**
         * 显示评价
         * @param bean
         * @param vehiclesInfo
         */
        void showCommentPopup(CommentTemplateG bean, VehiclesInfo vehiclesInfo);

        /**
         * 显示评价的内容
         * @param result
         */
        void showCommentedPopup(UserCommentResultG result);

        void commentSuccessResult();

        void commentFailResult();

        void showEvaluateData();

        void showRefundPricePopup(String refundPrice, List<PriceBean> prices, List<TicketInfo> selectTickets);
    }
}
