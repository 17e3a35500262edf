/*
 * Builds the fare breakdown rows for an online car price and loads the pricing rules for a rule
 * dialog. initPriceData rebuilds the shared mPriceList from a PrePriceDetail, and changeDistance
 * formats distances for its labels. initRuleData sends the request parameters through OnlineModel,
 * stores the reply in mRuleModel and only then calls showRuleDialog, so the view should read
 * mRuleModel from that callback.
 */
package com.caltevan.client.car.online.presenter;

import android.content.Context;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.mvp.IBaseView;
import com.caltevan.client.data.entity.PrePrice;
import com.caltevan.client.data.entity.online.RuleResult;
import com.caltevan.client.http.model.OnlineModel;
import com.caltevan.client.mvp.CarBasePresenter;
import com.caltevan.lib.bean.TabBean;
import com.caltevan.lib.util.TextUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OnlinePricePresenter extends CarBasePresenter<OnlinePricePresenter.OnlinePriceView, OnlineModel> {
    public interface OnlinePriceView extends IBaseView {
        void showRuleDialog();
    }

    /**
     * Rows read by the view after initPriceData; each TabBean pairs a label with a formatted
     * amount.
     */
    public List<TabBean> mPriceList = new ArrayList<>();
    /**
     * Stays null until the first successful rule request, and keeps its old value when a later
     * request fails.
     */
    public RuleResult mRuleModel;

    public OnlinePricePresenter(Context context, OnlinePriceView view, OnlineModel model) {
        super(context, view, model);
    }

    public void initPriceData(PrePrice.PrePriceDetail detail) {
        double basicAmount = detail.getBasicAmountDouble();
        double mileageAmount = detail.getMileageAmountDouble();
        double useTimeAmount = detail.getUseTimeAmountDouble();
        double invoiceFee = detail.getInvoiceFeeDouble();
        double extraLongMileageAmount = detail.getExtraLongMileageAmountDouble();
        double fixUpAmount = detail.getFixUpAmountDouble();
        // Clearing first keeps repeated calls from stacking duplicate rows.
        mPriceList.clear();
        TabBean baseTab = new TabBean();
        baseTab.setName("基础费");
        baseTab.setMark(TextUtil.formatZero(basicAmount));
        // The base row is added even when its amount is zero; every other row needs an amount
        // above zero.
        mPriceList.add(baseTab);

        if (mileageAmount > 0) {
            TabBean mileageTab = new TabBean();
            // The distance appears in the label only when the raw mileage string is non-empty.
            mileageTab.setName(!TextUtil.isEmptyString(detail.getMileage()) ? "里程费(" + changeDistance(detail.getMileageDouble()) + ")" : "里程费");
            mileageTab.setMark(TextUtil.formatZero(mileageAmount));
            mPriceList.add(mileageTab);
        }

        if (useTimeAmount > 0) {
            TabBean timeTab = new TabBean();
            // The raw use time is divided by 60 for the minutes label, so 3600 shows as 60.
            timeTab.setName(!TextUtil.isEmptyString(detail.getUseTime()) ? "时长费(" + (detail.getUseTimeLong() / 60) + "分钟)" : "时长费");
            timeTab.setMark(TextUtil.formatZero(useTimeAmount));
            mPriceList.add(timeTab);
        }

        if (invoiceFee > 0) {
            TabBean invoiceTab = new TabBean();
            invoiceTab.setName("税费");
            invoiceTab.setMark(TextUtil.formatZero(invoiceFee));
            mPriceList.add(invoiceTab);
        }

        if (extraLongMileageAmount > 0) {
            TabBean extraTab = new TabBean();
            extraTab.setName(!TextUtil.isEmptyString(detail.getExtraLongMileage()) ? "超长里程费(" + changeDistance(detail.getExtraLongMileageDouble()) + ")" : "超长里程费");
            extraTab.setMark(TextUtil.formatZero(extraLongMileageAmount));
            mPriceList.add(extraTab);
        }

        if (fixUpAmount > 0) {
            TabBean fixTab = new TabBean();
            // This label comes straight from the detail's description, with no fallback text.
            fixTab.setName(detail.getFixUpDes());
            fixTab.setMark(TextUtil.formatZero(fixUpAmount));
            mPriceList.add(fixTab);
        }
    }

    /**
     * 转换距离
     */
    public static String changeDistance(double mileage) {
        // Dividing by 1000 turns 2500 into 2.5 before TextUtil trims the text and the kilometre
        // suffix is added.
        double distance = mileage / 1000;
        String distanceKm = "" + TextUtil.subDoubleText(distance);
        distanceKm = TextUtil.subZeroAndDot(distanceKm);
        return distanceKm + "公里";
    }

    /**
     * 试算规则
     */
    public void initRuleData(String cityNo, String businessNo, boolean isRegister, String vehicleLevelNo) {
        Map<String, String> map = new HashMap<>();
        map.put("cityNo", cityNo);
        map.put("bizNo", businessNo);
        // The boolean is sent as the string "1" or "0".
        map.put("reserved", isRegister ? "1" : "0");
        map.put("vehicleLevelNo", vehicleLevelNo);
        mView.loading();
        mModel.getPriceRule(map, new SingleCallBack<BaseResult<RuleResult>>() {

            @Override
            public void onResult(BaseResult<RuleResult> result) {
                // Loading stops before the success check, so a failed result also ends it but
                // leaves mRuleModel unchanged and shows no dialog.
                mView.stopLoading();
                if (result.isSuccess()) {
                    mRuleModel = result.getBody();
                    mView.showRuleDialog();
                }
            }

            @Override
            public void onError(Throwable ex) {
                // A transport failure goes to the view's netError instead of the result path.
                mView.netError(ex);
            }
        });
    }
}
