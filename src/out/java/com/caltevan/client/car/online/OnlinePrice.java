/*
 * Shows the price breakdown of an online car order from a PrePriceDetail passed in the intent
 * extras. The reserved flag picks which header is visible, and the amount rows are filled
 * directly. The presenter turns the detail into mPriceList, which the recycler shows. The rule
 * button asks the presenter for rule data on the first tap, and shows a cached dialog once
 * mRuleModel is set.
 */
package com.caltevan.client.car.online;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.car.client.R;
import com.caltevan.car.client.databinding.ActivityCarOnlinePriceBinding;
import com.caltevan.client.car.online.adapter.OnlinePriceAdapter;
import com.caltevan.client.car.online.presenter.OnlinePricePresenter;
import com.caltevan.client.car.online.widget.OnlineRuleDialog;
import com.caltevan.client.data.entity.PrePrice;
import com.caltevan.client.http.model.OnlineModel;
import com.caltevan.client.mvp.CarBaseActivity;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.lib.util.TextUtil;

import rx.functions.Action1;

public class OnlinePrice extends CarBaseActivity<OnlinePricePresenter, ActivityCarOnlinePriceBinding> implements OnlinePricePresenter.OnlinePriceView{

    private PrePrice.PrePriceDetail prePriceDetail;
    private OnlinePriceAdapter priceAdapter;
    /**
     * These stay empty only when no extras arrive. An extras bundle without these keys sets them
     * to null.
     */
    private String cityNo="", tradeTypeNo ="";
    private boolean isReserved;
    private OnlineRuleDialog ruleDialog;

    @Override
    protected void initCreate() {
        // The binding must be set before any view below is touched.
        mDataBinding = DataBindingUtil.setContentView(this,R.layout.activity_car_online_price);

        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            prePriceDetail = bundle.getParcelable("prePrice");
            tradeTypeNo =  bundle.getString("tradeTypeNo");
            cityNo =  bundle.getString("cityNo");
            // Without a bundle the page is non-reserved and prePriceDetail stays null.
            isReserved = bundle.getBoolean("isReserved",false);
        }
        // Only one of the two headers is set visible here.
        if(isReserved){
            mDataBinding.onlinePriceReservedLayout.setVisibility(View.VISIBLE);
        }else{
            mDataBinding.onlinePriceNormal.setVisibility(View.VISIBLE);
        }
        if(prePriceDetail != null){
            // The full amount always shows. The amount after the discount appears only in the
            // branch below.
            mDataBinding.onlinePriceAmount1.setText(TextUtil.formatZero(prePriceDetail.getAmountDouble()));
            // The discount row and the second amount are filled only when the discount is above 0.
            if(prePriceDetail.getDisAmountDouble()  > 0){
                mDataBinding.onlinePriceDisLayout.setVisibility(View.VISIBLE);
                mDataBinding.onlinePriceDisPrice.setText("- " + TextUtil.formatZero(prePriceDetail.getDisAmountDouble()) + "元");
                mDataBinding.onlinePriceDisName.setText(prePriceDetail.getDisDes());
                mDataBinding.onlinePriceAmount2.setText(TextUtil.formatZero(prePriceDetail.getRealAmountDouble()));
            }
            // This runs before initRecycler, so the adapter is built over an already filled list.
            mPresenter.initPriceData(prePriceDetail);
        }
        initRecycler();

        RxViewUtils.clicks(mDataBinding.onlinePriceRule, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The first tap only requests rule data. The dialog is shown once mRuleModel is
                // set.
                if(mPresenter.mRuleModel == null){
                    // Without a price detail there is no vehicle level to send, so the tap does
                    // nothing.
                    if(prePriceDetail == null) return;
                    mPresenter.initRuleData(cityNo, tradeTypeNo, isReserved, prePriceDetail.getVehicleLevelNo());
                }else{
                    showRuleDialog();
                }
            }
        });
    }

    @Override
    protected OnlinePricePresenter initPresenter() {
        return new OnlinePricePresenter(this,this,new OnlineModel());
    }

    private void initRecycler(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mDataBinding.onlinePriceRecycler.setLayoutManager(layoutManager);
        // The adapter shows mPresenter.mPriceList, the list the presenter holds.
        priceAdapter = new OnlinePriceAdapter(mContext,mPresenter.mPriceList);
        mDataBinding.onlinePriceRecycler.setAdapter(priceAdapter);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back finishes the activity on key release. False is returned for every key, back
        // included.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }

    /**
     * Part of OnlinePriceView, and also called from the rule button's handler.
     */
    @Override
    public void showRuleDialog(){
        // Does nothing until rule data has arrived.
        if(mPresenter.mRuleModel == null) return;
        // Built once with the first mRuleModel and isReserved, then reused on later taps.
        if(ruleDialog == null){
            ruleDialog = new OnlineRuleDialog(mContext)
                            .setData(mPresenter.mRuleModel)
                            .setReserved(isReserved);
        }
        ruleDialog.show();
    }
}
