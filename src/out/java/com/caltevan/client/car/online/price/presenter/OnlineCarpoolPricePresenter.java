/*
 * Builds the fare rows for a carpool price screen and loads its pricing rules. initPriceData turns
 * a price detail into OnlinePriceBean rows in mPriceList, and initCarpoolData fills the list with
 * a fixed-price row plus an optional coupon row instead. Both clear the list first, so whichever
 * runs last decides its content. initRuleData fetches the rules through OnlineModel, keeps them in
 * mRuleModel and asks the view to show them.
 */
package com.caltevan.client.car.online.price.presenter;

import android.content.Context;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.mvp.IBaseView;
import com.caltevan.client.data.bean.OnlinePriceBean;
import com.caltevan.client.data.entity.PrePrice;
import com.caltevan.client.data.entity.online.RuleResult;
import com.caltevan.client.http.model.OnlineModel;
import com.caltevan.client.mvp.BaseCarPresenter;
import com.caltevan.lib.util.TextUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OnlineCarpoolPricePresenter extends BaseCarPresenter<OnlineCarpoolPricePresenter.OnlinePriceView, OnlineModel> {

    public List<OnlinePriceBean> mPriceList = new ArrayList<>();

    /**
     * Stays null until a successful, non-empty rule reply arrives.
     */
    public List<RuleResult> mRuleModel;

    public OnlineCarpoolPricePresenter(Context context, OnlinePriceView view, OnlineModel model) {
        super(context, view, model);
    }


    /**
     * 把单位为m的距离转化为指定格式：公里
     */
    public static String changeDistance(double distance) {
        // Divides by 1000 to turn metres into kilometres, lets TextUtil format the number, then
        // appends the unit.
        String mile = "" + TextUtil.subDoubleText(distance / 1000);
        return TextUtil.subZeroAndDot(mile) + "公里";
    }

    /**
     * 获取计价规则
     */
    public void initRuleData(String cityNo, String bizNo, boolean isReserved) {
        Map<String, String> map = new HashMap<>(3);
        map.put("cityNo", cityNo);
        map.put("bizNo", bizNo);
        // The reserved flag is sent as "1" or "0".
        map.put("reserved", isReserved ? "1" : "0");
        mView.loading();
        mModel.getPriceRuleV2(map, new SingleCallBack<BaseResult<List<RuleResult>>>() {
            @Override
            public void onResult(BaseResult<List<RuleResult>> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    // An empty rule list leaves mRuleModel as it was and shows no dialog, and
                    // failures only go to netError.
                    if (!result.getBody().isEmpty()) {
                        mRuleModel = result.getBody();
                        mView.showRuleDialog();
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
     * 初始化拼车基本数据
     */
    public void initCarpoolData(PrePrice.PrePriceDetail detail, String price) {
        mPriceList.clear();
        OnlinePriceBean bean = new OnlinePriceBean();
        bean.setName("一口价");
        bean.setMark(price);
        mPriceList.add(bean);
        // The coupon row appears only for a positive coupon amount, shown in orange with a leading
        // minus sign.
        if (detail.getCarpoolCouponAmountDouble() > 0) {
            OnlinePriceBean coupon = new OnlinePriceBean();
            coupon.setName(detail.getCarpoolCouponDes());
            coupon.setColor("orange");
            coupon.setMark("- " + TextUtil.formatZero(detail.getCarpoolCouponAmountDouble()));
            mPriceList.add(coupon);
        }
    }

    /**
     * 初始化计价明细数据
     */
    public void initPriceData(PrePrice.PrePriceDetail detail) {
        double basicPrice = detail.getBasicAmountDouble();
        double mileAmount = detail.getMileageAmountDouble();
        double timeAmount = detail.getUseTimeAmountDouble();
        double invoice = detail.getInvoiceFeeDouble();
        double extra = detail.getExtraLongMileageAmountDouble();
        double fixUp = detail.getFixUpAmountDouble();
        double outsideUp = detail.getFromOutsideUpAmountDouble() + detail.getToOutsideUpAmountDouble();
        mPriceList.clear();

        // When the base fee is above mileage plus time, e.g. 12 against 5 + 3, one base-fee row is
        // shown with mileage and time as sub-lines. Otherwise, e.g. 8 against 5 + 4, mileage and
        // time get rows of their own and the base fee is not listed.
        if (basicPrice > mileAmount + timeAmount) {
            OnlinePriceBean bean = new OnlinePriceBean();
            bean.setName("基础费");
            bean.setMark(TextUtil.formatZero(basicPrice));
            bean.setExtra(true);
            if (mileAmount > 0) {
                bean.setMile("里程" + changeDistance(detail.getMileageDouble()) + "(" + TextUtil.formatZero(mileAmount) + "元)");
            }
            if (timeAmount > 0) {
                // The use time is divided by 60 to give the minutes shown.
                bean.setTime("时长" + (detail.getUseTimeLong() / 60) + "分钟(" + TextUtil.formatZero(timeAmount) + "元)");
            }
            mPriceList.add(bean);
        } else {
            if (mileAmount > 0) {
                OnlinePriceBean bean = new OnlinePriceBean();
                // The distance is added to the label only when the raw mileage text is not empty.
                bean.setName(TextUtil.isEmptyString(detail.getMileage()) ? "里程费" : "里程费(" + changeDistance(detail.getMileageDouble()) + ")");
                bean.setMark(TextUtil.formatZero(mileAmount));
                mPriceList.add(bean);
            }
            if (timeAmount > 0) {
                OnlinePriceBean bean = new OnlinePriceBean();
                bean.setName(TextUtil.isEmptyString(detail.getUseTime()) ? "时长费" : "时长费(" + (detail.getUseTimeLong() / 60) + "分钟)");
                bean.setMark(TextUtil.formatZero(timeAmount));
                mPriceList.add(bean);
            }
        }

        // Each charge from here on gets a row only when its amount is positive, so zero amounts
        // are left out.
        if (invoice > 0) {
            OnlinePriceBean bean = new OnlinePriceBean();
            bean.setName("税费");
            bean.setMark(TextUtil.formatZero(invoice));
            mPriceList.add(bean);
        }

        if (extra > 0) {
            OnlinePriceBean bean = new OnlinePriceBean();
            bean.setName(TextUtil.isEmptyString(detail.getExtraLongMileage()) ? "超长里程费" : "超长里程费(" + changeDistance(detail.getExtraLongMileageDouble()) + ")");
            bean.setMark(TextUtil.formatZero(extra));
            mPriceList.add(bean);
        }
        if (fixUp > 0) {
            OnlinePriceBean bean = new OnlinePriceBean();
            // The fix-up row takes its label from the detail's description, not from a fixed text.
            bean.setName(detail.getFixUpDes());
            bean.setMark(TextUtil.formatZero(fixUp));
            mPriceList.add(bean);
        }
        // The from-outside and to-outside surcharges are summed into one row.
        if (outsideUp > 0) {
            OnlinePriceBean bean = new OnlinePriceBean();
            bean.setName("运调服务费");
            bean.setMark(TextUtil.formatZero(outsideUp));
            mPriceList.add(bean);
        }
    }

    public interface OnlinePriceView extends IBaseView {
        void showRuleDialog();
    }
}
