/*
 * Loads the coupon list and the member-card details for a CouponView. getCouponList asks for one
 * page of up to 1000 coupons in the ACTIVITY state. It then refills mCouponList in place and
 * reports LOADING_NO_DATA or LOADING_COMPLETE. getMemberCardStatus calls getUserInfoDetail only
 * when the server's key is TRUE, and that call pushes the card info to the view. A result that is
 * not a success is dropped without a view callback, while transport errors go to netError.
 */
package com.caltevan.ticket.expand.coupon.presenter;

import android.content.Context;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.base.data.enums.LoadingType;
import com.caltevan.base.data.global.CouponByUserNoResultG;
import com.caltevan.base.data.global.MemberStatusResultG;
import com.caltevan.base.data.global.UserInfoDetailResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.ticket.main.widget.BaseTicketView;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.model.CouponModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponPresenterTicket extends BaseTicketPresenter<CouponPresenterTicket.CouponView, CouponModel> {

    /**
     * The activity's adapter holds this same object, so the list must be changed in place and
     * never reassigned.
     */
    public List<CouponByUserNoResultG.CouponByUserInfo> mCouponList = new ArrayList<>();

    public CouponPresenterTicket(Context mContext, CouponView mView, CouponModel mModel) {
        super(mContext, mView, mModel);
    }

    private void notifyCouponListState() {
        // An empty list maps to LOADING_NO_DATA and any other size to LOADING_COMPLETE.
        if (mCouponList.size() == 0){
            mView.notifyCouponList(LoadingType.LOADING_NO_DATA);
        } else {
            mView.notifyCouponList(LoadingType.LOADING_COMPLETE);
        }
    }

    /**
     * 获取优惠券列表
     *
     * @param page
     */
    public void getCouponList(final int page) {
        Map<String, String> params = new HashMap<>(4);
        params.put("pageNum", page + "");
        // A page size of 1000 is meant to bring every coupon back in a single request.
        params.put("pageSize", "1000");
        params.put("state", "ACTIVITY");
        params.put("tradeType", "");
        // stopLoading is called in onResult. onError calls netError instead.
        mView.loading();
        mModel.getCouponByUserNo(params, new SingleCallBack<BaseResult<CouponByUserNoResultG>>() {
            @Override
            public void onResult(BaseResult<CouponByUserNoResultG> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    // Clearing and then adding keeps the list object the adapter holds, while
                    // dropping items from any earlier load.
                    mCouponList.clear();
                    mCouponList.addAll(result.getBody().getList());
                    notifyCouponListState();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * 获取会员卡状态
     *
     * @param region
     */
    public void getMemberCardStatus(String region) {
        Map<String, String> params = new HashMap<>(1);
        params.put("region", region);
        mModel.getMemberCardState(params, new SingleCallBack<BaseResult<MemberStatusResultG>>() {
            @Override
            public void onResult(BaseResult<MemberStatusResultG> result) {
                if (result.isSuccess()) {
                    // Any key other than TRUE ends the chain, and the view is never told.
                    if (result.getBody().getKey() == BooleanType.TRUE) {
                        getUserInfoDetail();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * 获取用户中心信息
     */
    public void getUserInfoDetail() {
        Map<String, String> params = new HashMap<>(2);
        params.put("userToken", BaseApplication.getInstance().getUserToken());
        // The "1" flag asks the server to include member-card info in the reply, which onResult
        // then passes on.
        params.put("getMemberCardInfo", "1");
        mModel.getUserInfoDetail(params, new SingleCallBack<BaseResult<UserInfoDetailResultG>>() {
            @Override
            public void onResult(BaseResult<UserInfoDetailResultG> result) {
                if (result.isSuccess()) {
                    mView.notifyMemberDetail(result.getBody().getMemberCardInfo());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }


    public interface CouponView extends BaseTicketView {

        /**
         * 刷新优惠券列表
         *
         * @param loadingType
         */
        void notifyCouponList(LoadingType loadingType);

        /**
         * Receives the member-card part of the user detail, once getUserInfoDetail succeeds.
         */
        void notifyMemberDetail(UserInfoDetailResultG.MemberCarInfo memberCarInfo);

    }
}
