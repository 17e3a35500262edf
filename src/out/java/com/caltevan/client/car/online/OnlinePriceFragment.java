/*
 * Renders one tab of the carpool fare screen; its mode comes from the "isCarpooled" argument read
 * in onCreateView. In carpool mode with an offline calculation way, only the no-carpool notice is
 * shown. Otherwise it shows either the carpool fixed price or the normal price with any discount,
 * plus a matching tip. A list is then bound to the presenter's mPriceList, after the presenter has
 * been given the fare through initCarpoolData or initPriceData. The fare-rule dialog is
 * normal-mode only: the first click asks the presenter for rule data, and later clicks reuse a
 * cached dialog.
 */
package com.caltevan.client.car.online;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.car.client.R;
import com.caltevan.car.client.databinding.FragmentCarOnlinePriceCarpoolBinding;
import com.caltevan.client.car.online.adapter.OnlinePriceAdapter;
import com.caltevan.client.car.online.presenter.OnlineCarpoolPricePresenter;
import com.caltevan.client.car.online.widget.OnlineRuleDialog;
import com.caltevan.client.data.entity.PrePrice;
import com.caltevan.client.data.enums.CarpoolCalcWayType;
import com.caltevan.client.http.model.OnlineModel;
import com.caltevan.client.mvp.CarBaseFragment;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.lib.util.TextUtil;

public class OnlinePriceFragment extends CarBaseFragment<OnlineCarpoolPricePresenter, FragmentCarOnlinePriceCarpoolBinding> implements OnlineCarpoolPricePresenter.OnlinePriceView {

    private PrePrice.PrePriceDetail prePriceDetail;
    private OnlineRuleDialog ruleDialog;
    private boolean reserved, carpooled;
    /**
     * Default to empty strings, so they stay non-null when no arguments are set.
     */
    private String cityNo = "", tradeTypeNo = "";

    /**
     * Shows the carpool real amount with trailing zeros trimmed, and hands the carpool amount,
     * trimmed the same way, to the presenter.
     */
    private void bindCarpoolPrice() {
        if (prePriceDetail != null) {
            mDataBinding.priceCarpoolAmount.setText(TextUtil.subZeroAndDot(prePriceDetail.getCarpoolRealAmount()));
            mDataBinding.priceCarpoolAmountTitle.setText("预估支付金额");
            mPresenter.initCarpoolData(prePriceDetail, TextUtil.subZeroAndDot(prePriceDetail.getCarpoolAmount()));
        }
    }

    /**
     * While mRuleModel is null, a click only asks the presenter to load rules and shows nothing
     * yet.
     */
    private void onRuleClick(Void v) {
        if (mPresenter.mRuleModel == null) {
            mPresenter.initRuleData(cityNo, tradeTypeNo, reserved, prePriceDetail.getVehicleLevelNo());
        } else {
            showRuleDialog();
        }
    }

    private void bindNormalPrice() {
        if (prePriceDetail != null) {
            mDataBinding.priceCarpoolAmount.setText(TextUtil.formatZero(prePriceDetail.getAmountDouble()));
            // A discount row appears only for a positive discount. With a discount of 5, the row
            // reads "- " plus the formatted 5 plus the yuan suffix, the real amount is filled in
            // and the title switches to the total label. With no discount, only the estimated
            // amount shows.
            if (prePriceDetail.getDisAmountDouble() > 0.0) {
                mDataBinding.priceCarpoolDisLayout.setVisibility(View.VISIBLE);
                mDataBinding.priceCarpoolDisPrice.setText("- " + TextUtil.formatZero(prePriceDetail.getDisAmountDouble()) + "元");
                mDataBinding.priceCarpoolDisName.setText(prePriceDetail.getDisDes());
                mDataBinding.priceCarpoolAmountReal.setText(TextUtil.formatZero(prePriceDetail.getRealAmountDouble()));
                mDataBinding.priceCarpoolAmountTitle.setText("合计");
            } else {
                mDataBinding.priceCarpoolAmountTitle.setText("预估支付金额");
            }
            mPresenter.initPriceData(prePriceDetail);
        }
        // The rule click is wired only in normal mode; carpool mode hides the rule view instead.
        RxViewUtils.clicks(mDataBinding.priceCarpoolRule, this::onRuleClick);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_car_online_price_carpool, container, false);
        if (getArguments() != null) {
            prePriceDetail = getArguments().getParcelable("prePrice");
            tradeTypeNo = getArguments().getString("tradeTypeNo");
            cityNo = getArguments().getString("cityNo");
            reserved = getArguments().getBoolean("isReserved");
            carpooled = getArguments().getBoolean("isCarpooled");
        }

        // The reserved banner shows only on the normal tab of a reserved trip.
        mDataBinding.priceCarpoolReserved.setVisibility(reserved && !carpooled ? View.VISIBLE : View.GONE);
        // Carpool mode with the OFFLINE calculation way hides the whole price layout and skips the
        // list setup.
        if (carpooled && prePriceDetail.getCarpoolCalcWay().equals(CarpoolCalcWayType.OFFLINE.getType())) {
            mDataBinding.priceCarpoolNo.setVisibility(View.VISIBLE);
            mDataBinding.priceCarpoolLayout.setVisibility(View.GONE);
        } else {
            if (carpooled) {
                mDataBinding.priceCarpoolRule.setVisibility(View.GONE);
                bindCarpoolPrice();
                mDataBinding.priceCarpoolTip.setText("拼车成功后，全程一口价，堵车不加价；如行程中乘客修改了目的地，则仍按实际里程时长费用计价；高速费、路桥费、停车费等费用仍按实际产生情况收取。");
            } else {
                bindNormalPrice();
                mDataBinding.priceCarpoolTip.setText("预估行程费用仅供参考；实际费用售交通情况、天气因素而不同；高速费、路桥费、停车费、其他费用按行驶里程中实际产生情况收取。");
            }
            // Runs after the bind step, so the presenter has already received the fare that its
            // mPriceList is filled from.
            initRecycler();
        }
        return mDataBinding.getRoot();
    }

    @Override
    public void showRuleDialog() {
        // Returns silently until rule data is present.
        if (mPresenter.mRuleModel == null) {
            return;
        }
        // Built once and reused, so later changes to mRuleModel are not picked up by an existing
        // dialog.
        if (ruleDialog == null) {
            ruleDialog = new OnlineRuleDialog(mContext).setData(mPresenter.mRuleModel).setReserved(reserved);
        }
        ruleDialog.show();
    }

    @Override
    protected OnlineCarpoolPricePresenter initPresenter() {
        return new OnlineCarpoolPricePresenter(mContext, this, new OnlineModel());
    }

    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mDataBinding.priceCarpoolRecycler.setLayoutManager(manager);
        OnlinePriceAdapter adapter = new OnlinePriceAdapter(mContext, mPresenter.mPriceList);
        mDataBinding.priceCarpoolRecycler.setAdapter(adapter);
    }

    @Override
    protected void initWifi() {
    }
}
