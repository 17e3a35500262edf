/*
 * Loads the user's car-hire orders page by page into the shared orderList and runs the review flow
 * for a single order. Each request follows the same path: show the view's loading state, call the
 * TicketRequestClient model, then report back through a BizOrderView callback from the
 * SingleCallBack. Review calls key the order with buildOrderKey, so status checks, submissions and
 * lookups all send the server the same composite order number. The usual order is
 * checkCommentStatus, which opens either loadUserComment for an order already reviewed or
 * loadCommentTemplate for a new one; submitComment then sends the user's ratings.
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
import com.caltevan.client.data.entity.hire.HireOrderResult;
import com.caltevan.client.data.enums.LoadingType;
import com.caltevan.client.mvp.BaseCarPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.databinding.TicketRequestClient;

public class HireOrderPresenter extends BaseCarPresenter<HireOrderPresenter.BizOrderView, TicketRequestClient> {
    /**
     * Orders collected across pages. It is cleared only when page 1 returns successfully, so
     * loading later pages appends to it; the view reads it after notifyOrderList.
     */
    public List<HireOrderResult.OrderInfo> orderList;

    public HireOrderPresenter(Context context, BizOrderView v, TicketRequestClient m) {
        super(context, v, m);

        orderList = new ArrayList<>();
    }

    /**
     * Joins order, dispatch and driver numbers with underscores. For example, "A1", "D2" and "R3"
     * give "A1_D2_R3". All review requests use this key as the order number instead of the plain
     * order number.
     */
    public String buildOrderKey(HireOrderResult.OrderInfo orderInfo) {
        StringBuilder sb = new StringBuilder();
        sb.append(orderInfo.getOrderNo());
        sb.append("_");
        sb.append(orderInfo.getDispatchNo());
        sb.append("_");
        sb.append(orderInfo.getDriverNo());

        return sb.toString();
    }

    /**
     * 加载订单列表
     */
    public void loadOrderList(int pageNum, final String state, boolean isLoading) {
        // The state argument is sent as bizNo, and the page size is fixed at 10 rows.
        Map<String, String> params = new HashMap<>(4);
        params.put("userToken", BaseApplication.getInstance().getUserToken());
        params.put("bizNo", state);
        params.put("pageNum", "" + pageNum);
        params.put("pageSize", "10");

        // The loading indicator is shown only when isLoading is set, but stopLoading is called on
        // every result either way.
        if (isLoading) {
            mView.loading();
        }

        mModel.getHireOrders(params, new SingleCallBack<BaseResult<HireOrderResult>>() {
            @Override
            public void onResult(BaseResult<HireOrderResult> result) {
                mView.stopLoading();

                LoadingType type;
                if (result.isSuccess()) {
                    List<HireOrderResult.OrderInfo> list = result.getBody().getList();
                    // On page 1 the old list is dropped first, so a refresh replaces it; an empty
                    // first page reports LOADING_NO_DATA and adds nothing.
                    if (pageNum == 1) {
                        orderList.clear();
                        if (list == null || list.size() == 0) {
                            mView.notifyOrderList(LoadingType.LOADING_NO_DATA);
                            return;
                        }
                    } else {
                        // For later pages the total page count arrives as a string. If pages is
                        // "3" and pageNum is 4, the view gets LOADING_END and the list is left
                        // unchanged.
                        int total = Integer.parseInt(result.getBody().getPages());
                        if (pageNum > total) {
                            mView.notifyOrderList(LoadingType.LOADING_END);
                            return;
                        }
                    }

                    type = LoadingType.LOADING_COMPLETE;
                    orderList.addAll(list);
                } else {
                    type = LoadingType.LOADING_FAIL;
                }
                mView.notifyOrderList(type);
            }

            @Override
            public void onError(Throwable e) {
                // A network error also reports LOADING_FAIL, so the list view leaves its loading
                // state just as it does for a server-side failure.
                mView.netError(e);
                mView.notifyOrderList(LoadingType.LOADING_FAIL);
            }
        });
    }

    /**
     * 提交评论
     */
    public void submitComment(EvaluateReq req, HireOrderResult.OrderInfo orderInfo) {
        mView.loading();

        HashMap<String, Object> params = new HashMap<>(10);
        // The order number sent is the composite key, and the driver is the rated target. The user
        // token goes in userNo, the review is flagged anonymous with "1", and the template number
        // matches the one checkCommentStatus requests.
        params.put("orderNo", buildOrderKey(orderInfo));
        params.put("rate_target_no", orderInfo.getDriverNo());
        params.put("userNo", BaseApplication.getInstance().getUserToken());
        params.put("templateNo", "20210714103242686OA1o");
        params.put("phone", orderInfo.getPhone());
        params.put("sourceType", "MANUAL");
        params.put("isAnonymity", "1");
        params.put("bizType", BizType.CAR_HIRE.getType());
        params.put("commentDimensionList", req.getCommentDimensionList());
        params.put("rateTargetPhone", "");

        mModel.saveComment(params, new SingleCallBack<BaseResult<Object>>() {
            @Override
            public void onResult(BaseResult<Object> result) {
                mView.stopLoading();

                // The outcome is decided by isSuccessWithOutMsg rather than isSuccess and is split
                // into separate success and failure callbacks.
                if (result.isSuccessWithOutMsg()) {
                    mView.commentSuccessResult();
                } else {
                    mView.commentFailResult();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * 删除订单
     */
    public void deleteOrder(String orderNo) {
        // The view is told only about a successful delete; a failed result just clears the loading
        // state.
        Map<String, String> params = new HashMap<>(2);
        params.put("orderNo", orderNo);
        params.put("userToken", BaseApplication.getInstance().getUserToken());

        mView.loading();

        mModel.deleteHireOrder(params, new SingleCallBack<BaseResult<Object>>() {
            @Override
            public void onResult(BaseResult<Object> result) {
                mView.stopLoading();

                if (result.isSuccess()) {
                    mView.deleteOrderSucceed();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.stopLoading();
                mView.netError(e);
            }
        });
    }

    /**
     * 订单评论状态校验
     */
    public void checkCommentStatus(HireOrderResult.OrderInfo orderInfo) {
        Map<String, Object> params = new HashMap<>(4);
        List<String> orderNoList = new ArrayList<>();
        // The server accepts a list of orders, but only this one order's composite key is sent.
        orderNoList.add(buildOrderKey(orderInfo));
        params.put("orderNoList", orderNoList);
        params.put("rateTargetNo", orderInfo.getDriverNo());
        params.put("rateTargetPhone", "");
        params.put("userNo", BaseApplication.getInstance().getUserToken());

        mView.loading();

        mModel.listCommentContentBrief(params, new SingleCallBack<BaseResult<List<CommentBriefResultG>>>() {
            @Override
            public void onResult(BaseResult<List<CommentBriefResultG>> result) {
                mView.stopLoading();

                boolean isEvaluation = false;
                // Only the first entry of the reply is checked. A failed or empty reply leaves
                // isEvaluation false, so the review template is shown.
                if (result.isSuccess() && result.getBody() != null && result.getBody().size() > 0) {
                    CommentBriefResultG commentBriefResultG = result.getBody().get(0);
                    // The order counts as reviewed only when blnEvaluation equals
                    // BooleanType.TRUE's value.
                    isEvaluation = BooleanType.TRUE.getValue().equals(commentBriefResultG.getBlnEvaluation());
                }

                if (isEvaluation) {
                    loadUserComment(orderInfo);
                } else {
                    // Uses the same fixed template number that submitComment sends.
                    loadCommentTemplate("20210714103242686OA1o");
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * 加载评论模板
     */
    public void loadCommentTemplate(String templeteNo) {
        mView.loading();

        HashMap<String, String> params = new HashMap<>(1);
        params.put("templateNo", templeteNo);
        mModel.getCommentTemplate(params, new SingleCallBack<BaseResult<CommentTemplateG>>() {
            @Override
            public void onResult(BaseResult<CommentTemplateG> result) {
                mView.stopLoading();

                // The popup opens only on success; a failed result only clears the loading state.
                if (result.isSuccess()) {
                    mView.showCommentPopup(result.getBody());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });

    }

    /**
     * 加载用户评论 评论内容
     */
    public void loadUserComment(HireOrderResult.OrderInfo orderInfo) {
        mView.loading();

        HashMap<String, Object> params = new HashMap<>(2);
        params.put("orderNo", buildOrderKey(orderInfo));
        params.put("userNo", BaseApplication.getInstance().getUserToken());
        mModel.loadUserComments(params, new SingleCallBack<BaseResult<UserCommentResultG>>() {
            @Override
            public void onResult(BaseResult<UserCommentResultG> result) {
                mView.stopLoading();

                // If the lookup fails, the server's message from pubResponse is shown as a toast
                // instead of the reviewed-order popup.
                if (result.isSuccessWithOutMsg()) {
                    mView.showCommentedPopup(result.getBody());
                } else {
                    mView.toast(result.getPubResponse().getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * Callbacks the presenter uses to hand list states, delete and review results, and review
     * popup data back to the screen.
     */
    public interface BizOrderView extends IBaseView {

        void deleteOrderSucceed();

        void notifyOrderList(LoadingType type);

        void commentSuccessResult();

        void commentFailResult();

        /**
         * 显示未评价时弹出评价框
         */
        void showCommentPopup(CommentTemplateG data);

        /**
         * 展示已评价时订单评价内容
         */
        void showCommentedPopup(UserCommentResultG result);
    }
}
