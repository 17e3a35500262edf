/*
 * Loads the global coupon rules for display. loadRules sends an empty parameter map, replaces
 * ruleList with the reply on success and calls notifyRule. A failed reply only stops the loading
 * indicator, and an error is passed to netError, so the list keeps its earlier rules in both
 * cases.
 */
package com.caltevan.base.coupon.presenter;

import android.content.Context;

import com.caltevan.base.data.global.CouponRuleResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.http.model.CouponModel;
import com.caltevan.base.mvp.BaseLibPresenter;
import com.caltevan.base.mvp.IBaseView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CouponRulePresenter extends BaseLibPresenter<CouponRulePresenter.CouponView, CouponModel> {

    /**
     * Holds the last successful rule reply in server order; it is empty until the first success.
     */
    public List<CouponRuleResultG> ruleList;

    public interface CouponView extends IBaseView {

        void notifyRule();
    }

    public CouponRulePresenter(Context context, CouponView baseView, CouponModel baseModel) {
        super(context, baseView, baseModel);
        this.ruleList = new ArrayList<>();
    }

    /**
     * 加载优惠券规则列表
     */
    public void loadRules() {
        // The request carries no parameters; the map is empty.
        HashMap<String, String> paramMap = new HashMap<>(1);
        mView.loading();
        mModel.getAllGlobalRule(paramMap, new SingleCallBack<BaseResult<List<CouponRuleResultG>>>() {

            @Override
            public void onResult(BaseResult<List<CouponRuleResultG>> baseResult) {
                mView.stopLoading();
                if(baseResult.isSuccess()) {
                    // Cleared first so that repeated loads do not duplicate rules.
                    ruleList.clear();
                    ruleList.addAll(baseResult.getBody());

                    mView.notifyRule();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }


}
