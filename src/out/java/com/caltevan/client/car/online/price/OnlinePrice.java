/*
 * Screen that shows the fare breakdown of a real-time or reserved trip. It reads the price detail,
 * city and trade type from the launching intent's extras, fills the headline amounts itself and
 * hands the detail to OnlinePricePresenter, whose mPriceList feeds the recycler. Tapping the rule
 * link opens the pricing-rule dialog, or asks the presenter to load the rules first when none are
 * held yet.
 */
package com.caltevan.client.car.online.price;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.car.client.R;
import com.caltevan.car.client.databinding.ActivityCarOnlinePriceBinding;
import com.caltevan.client.car.online.adapter.OnlinePriceAdapter;
import com.caltevan.client.car.online.price.presenter.OnlinePricePresenter;
import com.caltevan.client.data.entity.PrePrice;
import com.caltevan.client.http.model.OnlineModel;
import com.caltevan.client.mvp.BaseCarActivity;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.lib.util.TextUtil;

/**
 * desc   : 访问实时预订价格
 */

public class OnlinePrice extends BaseCarActivity<OnlinePricePresenter, ActivityCarOnlinePriceBinding>
        implements OnlinePricePresenter.OnlinePriceView {

    /**
     * Chooses the reserved header over the real-time one, and is passed on when rules are
     * requested and when the dialog is built.
     */
    private boolean reserved;

    private PrePrice.PrePriceDetail priceDetail;

    /**
     * These start as empty strings so that a missing bundle still leaves non-null values, though a
     * bundle without these keys sets them to null.
     */
    private String cityNo = "", tradeTypeNo = "";


    private OnlineRuleDialogV2 ruleDialog;

    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mDataBinding.onlinePriceRecycler.setLayoutManager(layoutManager);
        OnlinePriceAdapter priceAdapter = new OnlinePriceAdapter(mContext, mPresenter.mPriceList);
        mDataBinding.onlinePriceRecycler.setAdapter(priceAdapter);
    }

    /**
     * With no rule list held yet, the presenter is asked to fetch it; otherwise the dialog opens
     * straight away.
     */
    private void onRuleClick(Void mVoid) {
        if (null == mPresenter.mRuleList)
            mPresenter.initRuleData(cityNo, tradeTypeNo, reserved);
        else
            showRuleDialog();
    }

    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_online_price);
        Bundle bundle = getIntent().getExtras();
        // Without extras, priceDetail stays null: the titles get an empty business name and no
        // amounts or price rows are filled.
        if (null != bundle) {
            priceDetail = bundle.getParcelable("prePrice");
            tradeTypeNo = bundle.getString("tradeTypeNo");
            cityNo = bundle.getString("cityNo");
            reserved = bundle.getBoolean("isReserved", false);
        }

        if (reserved) {
            mDataBinding.onlinePriceReservedLayout.setVisibility(View.VISIBLE);
            mDataBinding.onlinePriceReservedTitle.setText((null != priceDetail ? priceDetail.getBizName() : "") + "预约计价说明");
        } else {
            mDataBinding.onlinePriceNormal.setVisibility(View.VISIBLE);
            mDataBinding.onlinePriceNormal.setText((null != priceDetail ? priceDetail.getBizName() : "") + "实时订单");
        }

        if (null != priceDetail) {
            // 基础数据
            mDataBinding.onlinePriceAmount1.setText(TextUtil.formatZero(priceDetail.getAmountDouble()));
            // A positive discount relabels the first amount as the total, shows the discount line
            // and puts the amount after discount in the second field.
            if (priceDetail.getDisAmountDouble() > 0) {
                mDataBinding.onlinePriceTitle1.setText("合计");
                mDataBinding.onlinePriceDisLayout.setVisibility(View.VISIBLE);
                mDataBinding.onlinePriceDisPrice.setText("- " + TextUtil.formatZero(priceDetail.getDisAmountDouble()) + "元");
                mDataBinding.onlinePriceDisName.setText(priceDetail.getDisDes());
                mDataBinding.onlinePriceAmount2.setText(TextUtil.formatZero(priceDetail.getRealAmountDouble()));
            }
            // This runs before initRecycler, so the adapter is built after the presenter has been
            // given the detail.
            mPresenter.initPriceData(priceDetail);
        }

        // 设置列表
        initRecycler();

        RxViewUtils.clicks(mDataBinding.onlinePriceRule, this::onRuleClick);
    }

    @Override
    protected OnlinePricePresenter initPresenter() {
        return new OnlinePricePresenter(this, this, new OnlineModel());
    }


    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Releasing the back key closes the screen, and returning false leaves the event not
        // marked as handled.
        if (keyCode == KeyEvent.KEYCODE_BACK)
            finish();
        return false;
    }

    @Override
    public void showRuleDialog() {
        // Does nothing until the rules are loaded.
        if (null == mPresenter.mRuleList)
            return;
        // The dialog is built once from the first rule list and reused on later taps, where it is
        // only restyled and shown again.
        if (null == ruleDialog)
            ruleDialog = new OnlineRuleDialogV2().setData(mPresenter.mRuleList, reserved);
        ruleDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog);
        ruleDialog.show(getSupportFragmentManager(), "dialog");
    }
}
