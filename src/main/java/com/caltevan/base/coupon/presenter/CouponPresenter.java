/*
 * Shows the user's active coupons and then their member card details. A coupon load runs in a
 * chain: loadCoupons, then checkMemberCardState, then loadMemberDetail. checkMemberCardState runs
 * after loadCoupons whether the coupon request succeeded, failed or errored. loadMemberDetail runs
 * only when the server reports the member state as TRUE. Each successful load replaces couponList,
 * and the view is told whether the list is empty. checkMemberCard separately calls notifyToMember
 * when the user holds member cards for the current area code.
 */
package com.caltevan.base.coupon.presenter;

import android.content.Context;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.base.data.enums.LoadingType;
import com.caltevan.base.data.global.CouponByUserNoResultG;
import com.caltevan.base.data.global.MemberCardResultG;
import com.caltevan.base.data.global.MemberStatusResultG;
import com.caltevan.base.data.global.UserInfoDetailResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.http.model.CouponModel;
import com.caltevan.base.mvp.BaseLibPresenter;
import com.caltevan.base.mvp.IBaseView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponPresenter extends BaseLibPresenter<CouponPresenter.CouponView, CouponModel> {

    /**
     * Replaced as a whole on each successful load, never appended to.
     */
    public List<CouponByUserNoResultG.CouponByUserInfo> couponList;

    /**
     * 优惠券交互界面
     */
    public interface CouponView extends IBaseView {

        void notifyToMember();

        void notifyCouponList(LoadingType loadingType);

        void notifyMemberDetail(UserInfoDetailResultG.MemberCarInfo memberInfo);
    }

    public CouponPresenter(Context content, CouponView view, CouponModel model){
        super(content, view, model);
        couponList = new ArrayList<>();
    }

    /**
     * 查询会员卡
     */
    public void checkMemberCard(){
        Map<String, String> paramMap = new HashMap<>(1);
        paramMap.put("region", BaseApplication.getInstance().getAdCode());
        mModel.getMemberCardList(paramMap, new SingleCallBack<BaseResult<List<MemberCardResultG>>>() {

            @Override
            public void onResult(BaseResult<List<MemberCardResultG>> baseResult) {
                // A non-empty card list triggers notifyToMember; a failed or empty reply does
                // nothing.
                if(baseResult.isSuccessWithOutMsg() && baseResult.getBody() != null
                        && !baseResult.getBody().isEmpty()) {
                    //已有会员卡
                    mView.notifyToMember();
                }

            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * 加载优惠券列表
     */
    public void loadCoupons(final int page) {
        //整合所需参数
        Map<String, String> paramMap = new HashMap<>(4);
        // Only the page number varies. The page size is fixed at 1000, the state at ACTIVITY, and
        // the trade type is sent empty.
        paramMap.put("pageNum", page + "");
        paramMap.put("pageSize", "1000");
        paramMap.put("state", "ACTIVITY");
        paramMap.put("tradeType", "");

        mView.loading();
        mModel.getCouponByUserNo(paramMap, new SingleCallBack<BaseResult<CouponByUserNoResultG>>() {

            @Override
            public void onResult(BaseResult<CouponByUserNoResultG> baseResult) {
                mView.stopLoading();
                if (baseResult.isSuccess()) {
                    //加载优惠券列表
                    couponList.clear();
                    // Clearing first means a later page replaces the earlier one instead of
                    // extending it.
                    couponList.addAll(baseResult.getBody().getList());

                    CouponPresenter.this.refreshListState();
                }

                // The member state check runs even when the coupon reply failed, so member details
                // can still appear.
                CouponPresenter.this.checkMemberCardState(BaseApplication.getInstance().getAdCode());
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);

                // The error path also continues the chain after reporting the error.
                CouponPresenter.this.checkMemberCardState(BaseApplication.getInstance().getAdCode());
            }
        });
    }

    /**
     * 刷新列表页面状态
     */
    private void refreshListState(){
        notifyListState();
    }

    private void notifyListState() {
        // An empty list maps to LOADING_NO_DATA, anything else to LOADING_COMPLETE.
        mView.notifyCouponList(couponList.isEmpty() ? LoadingType.LOADING_NO_DATA : LoadingType.LOADING_COMPLETE);
    }

    public void checkMemberCardState(String region){
        Map<String, String> paramMap = new HashMap<>(1);
        paramMap.put("region", region);

        mModel.getMemberCardState(paramMap, new SingleCallBack<BaseResult<MemberStatusResultG>>() {

            @Override
            public void onResult(BaseResult<MemberStatusResultG> baseResult) {
                // Only a TRUE key continues to the detail fetch; any other value ends the chain.
                if(baseResult.isSuccess() && baseResult.getBody().getKey() == BooleanType.TRUE){
                    //已有会员卡
                    CouponPresenter.this.loadMemberDetail();
                }

            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    public void loadMemberDetail(){
        Map<String, String> paramMap = new HashMap<>(2);
        // Sends the current user token, and the flag "1" to ask for member card info in the detail
        // reply.
        paramMap.put("userToken", BaseApplication.getInstance().getUserToken());
        paramMap.put("getMemberCardInfo", "1");
        mModel.getUserInfoDetail(paramMap, new SingleCallBack<BaseResult<UserInfoDetailResultG>>() {

            @Override
            public void onResult(BaseResult<UserInfoDetailResultG> baseResult) {
                if(baseResult.isSuccess()) {
                    // Only the member card part of the user detail is passed to the view.
                    mView.notifyMemberDetail(baseResult.getBody().getMemberCardInfo());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }
}
