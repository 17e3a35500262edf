/*
 * Builds the rows of a fare breakdown and fetches the pricing rules behind it. initCarpoolData and
 * initPriceData each clear the shared mPriceList and refill it from a price detail. initPriceData
 * adds one row per fee that is positive, and initCarpoolData adds a coupon row only when there is
 * a positive coupon. initRuleData requests the rules through the model, stores a successful body
 * in mRuleModel and only then calls showRuleDialog, so the dialog can read mRuleModel once that
 * call arrives.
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

public class OnlineCarpoolPricePresenter extends CarBasePresenter<OnlineCarpoolPricePresenter.OnlinePriceView, OnlineModel> {
    /**
     * Rows for the breakdown: name is the label, mark is the amount text, and tabNo "orange" marks
     * the coupon row.
     */
    public List<TabBean> mPriceList = new ArrayList<>();
    /**
     * Null until a rule request succeeds; a failed request leaves the last value in place.
     */
    public RuleResult mRuleModel;

    public interface OnlinePriceView extends IBaseView {
        void showRuleDialog();
    }

    public OnlineCarpoolPricePresenter(Context context, OnlinePriceView view, OnlineModel model) {
        super(context, view, model);
    }

    /**
     * 初始化价格列表
     */
    public void initCarpoolData(PrePrice.PrePriceDetail detail,String showPrice) {
        // Clearing first makes repeated calls replace the rows instead of appending to them.
        mPriceList.clear();
        TabBean basic = new TabBean();
        basic.setName("一口价");
        basic.setMark(showPrice);
        mPriceList.add(basic);

        // The coupon row appears only for a positive amount and is shown as a deduction with a
        // leading "- ".
        if(detail.getCarpoolCouponAmountDouble()> 0) {
            basic = new TabBean();
            basic.setName(detail.getCarpoolCouponDes());
            basic.setTabNo("orange");
            basic.setMark("- " + TextUtil.formatZero(detail.getCarpoolCouponAmountDouble()));
            mPriceList.add(basic);
        }
    }

    /**
     * 初始化价格列表
     */
    public void initPriceData(PrePrice.PrePriceDetail detail) {
        double basicFee = detail.getBasicAmountDouble();
        double kiloFee = detail.getMileageAmountDouble();
        double timeFee = detail.getUseTimeAmountDouble();
        double tafFee = detail.getInvoiceFeeDouble();
        double longDisFee = detail.getExtraLongMileageAmountDouble();
        double fixUpFee = detail.getFixUpAmountDouble();
        // The base fee row is always added, even at zero, while every later fee needs a positive
        // amount to get a row.
        mPriceList.clear();
        TabBean basic = new TabBean();
        basic.setName("基础费");
        basic.setMark(TextUtil.formatZero(basicFee));
        mPriceList.add(basic);
        if (kiloFee > 0) {
            TabBean kilo = new TabBean();
            // The distance is put in the label only when the raw mileage string is non-empty;
            // otherwise the plain label is used.
            kilo.setName(!TextUtil.isEmptyString(detail.getMileage()) ?
                    ("里程费(" + changeDistance(detail.getMileageDouble()) + ")") : "里程费");
            kilo.setMark(TextUtil.formatZero(kiloFee));
            mPriceList.add(kilo);
        }
        if (timeFee > 0) {
            TabBean time = new TabBean();
            // Divides the use time by 60 to label it in minutes.
            time.setName(!TextUtil.isEmptyString(detail.getUseTime()) ?
                    ("时长费(" + (detail.getUseTimeLong() / 60) + "分钟)") : "时长费");
            time.setMark(TextUtil.formatZero(timeFee));
            mPriceList.add(time);
        }
        if (tafFee > 0) {
            TabBean tafPrice = new TabBean();
            tafPrice.setName("税费");
            tafPrice.setMark(TextUtil.formatZero(tafFee));
            mPriceList.add(tafPrice);
        }
        if (longDisFee > 0) {
            TabBean item = new TabBean();
            item.setName(!TextUtil.isEmptyString(detail.getExtraLongMileage()) ?
                    ("超长里程费(" + changeDistance(detail.getExtraLongMileageDouble()) + ")") : "超长里程费");
            item.setMark(TextUtil.formatZero(longDisFee));
            mPriceList.add(item);
        }
        if (fixUpFee > 0) {
            TabBean fixup = new TabBean();
            fixup.setName(detail.getFixUpDes());
            fixup.setMark(TextUtil.formatZero(fixUpFee));
            mPriceList.add(fixup);
        }
    }

    /**
     * 米转公里数
     *
     * @param distance
     * @return
     */
    public static String changeDistance(double distance) {
        // Converts metres to kilometres before the TextUtil formatting, so 2500 gives 2.5 and then
        // the "公里" suffix.
        return TextUtil.subZeroAndDot("" + TextUtil.subDoubleText(distance / 1000) + "") + "公里";
    }


    /**
     * 获取计价规则
     */
    public void initRuleData(String cityNo, String bizNo, boolean isOrder, String vehicleLevelNo) {
        Map<String, String> map = new HashMap<>();
        map.put("cityNo", cityNo);
        map.put("bizNo", bizNo);
        // Sent as "1" for a reserved order and "0" otherwise.
        map.put("reserved", isOrder ? "1" : "0");
        map.put("vehicleLevelNo", vehicleLevelNo);
        // Loading starts here and stops in onResult whether or not the result succeeds.
        mView.loading();
        mModel.getPriceRule(map, new SingleCallBack<BaseResult<RuleResult>>() {
            @Override
            public void onResult(BaseResult<RuleResult> result) {
                mView.stopLoading();
                // On a failed result nothing else happens: no dialog and no change to mRuleModel.
                if (result.isSuccess()) {
                    mRuleModel = result.getBody();
                    mView.showRuleDialog();
                }
            }

            @Override
            public void onError(Throwable ex) {
                // Only netError is called on this path; stopLoading is not called here.
                mView.netError(ex);
            }
        });
    }
}
