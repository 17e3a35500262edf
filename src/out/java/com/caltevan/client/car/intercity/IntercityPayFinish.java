/*
 * Shows the result of an intercity order payment. It reads orderNo and bizNo from the launch
 * intent and asks the presenter for the order detail, using the quick variant for CAR_INTERCITY
 * and the regular one otherwise. notifyDetail renders the state from mButtonType: 2 is success, 3
 * is failure, and any other value means tickets are still being issued, in which case it schedules
 * detailPoller to fetch again after 3 s. Polling continues as long as responses stay pending.
 * Leaving through the back key, the title back action or the detail button removes the pending
 * poll first.
 */
package com.caltevan.client.car.intercity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.util.BaseLibUtil;
import com.caltevan.car.client.R;
import com.caltevan.car.client.databinding.ActivityCarIntercityPayFinishBinding;
import com.caltevan.client.car.intercity.presenter.IntercityPayFinishPresenter;
import com.caltevan.client.data.enums.PageType;
import com.caltevan.client.http.model.IntercityModel;
import com.caltevan.client.mvp.CarBaseActivity;
import com.caltevan.base.util.CacheActivity;
import com.caltevan.lib.util.TextUtil;

public class IntercityPayFinish
        extends CarBaseActivity<IntercityPayFinishPresenter,ActivityCarIntercityPayFinishBinding>
        implements IntercityPayFinishPresenter.PayFinish {
    /**
     * The empty defaults apply only when the launch intent has no extras.
     */
    private String	        orderNo = "";
    private String	        bizType = "";

    Handler refreshHandler = new Handler();
    /**
     * Uses the same quick-versus-regular choice as initCreate; each run triggers one fetch, and
     * notifyDetail decides whether to schedule the next.
     */
    Runnable detailPoller = new Runnable() {
        @Override
        public void run() {

            if (bizType.equals(BizType.CAR_INTERCITY.getType())) {
                ((IntercityPayFinishPresenter)mPresenter).getQuickIntercityDetail(orderNo, bizType);
            }else{
                ((IntercityPayFinishPresenter)mPresenter).getIntercityDetail(orderNo, bizType);
            }
        }
    };

    /**
     * Cancels the pending poll, then opens the main activity with the quick or hire order-list
     * page type, chosen by business type.
     */
    private void goOrderList(){
        refreshHandler.removeCallbacks(detailPoller);
        //跳转到订单列表
        Intent intent = new Intent(this, BaseApplication.getInstance().getMainActivity());
        PageType pageType = bizType.equals(BizType.CAR_INTERCITY.getType()) ? PageType.INTERCITY_QUICK_ORDER_LIST
                : PageType.INTERCITY_HIRE_ORDER_LIST;
        intent.putExtra("pageType", pageType.getType());
        customStartActivity(intent);
        CacheActivity.finishActivity();
    }

    /**
     * A click does nothing until the detail response has set the service phone.
     */
    private void onServicePhoneClick(View view){
        if(mPresenter.mPhone != null){
            doCall(mPresenter.mPhone);
        }
    }

    /**
     * CAR_INTERCITY orders open QuickOrderDetail; every other business type opens HireOrderDetail.
     */
    private void goOrderDetail(){

        refreshHandler.removeCallbacks(detailPoller);

        //跳转到订单详情
        Intent intent = bizType.equals(BizType.CAR_INTERCITY.getType()) ? new Intent(this, QuickOrderDetail.class) :
                new Intent(this, HireOrderDetail.class);
        intent.putExtra("orderNo", orderNo);
        customStartActivity(intent);
        CacheActivity.finishActivity();
    }

    private void onDetailClick(View view){
        goOrderDetail();
    }

    /**
     * 实现基类
     */
    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_intercity_pay_finish);
        if (getIntent().getExtras() != null)
        {
            orderNo = getIntent().getExtras().getString("orderNo");
            bizType = getIntent().getExtras().getString("bizNo");

            if(!TextUtil.isEmptyString(bizType)){
                //快约 专车
                if (bizType.equals(BizType.CAR_INTERCITY.getType())) {
                    mPresenter.getQuickIntercityDetail(orderNo, bizType);
                }else{
                    mPresenter.getIntercityDetail(orderNo, bizType);
                }
            }

            mPresenter.recordUploadToBST(orderNo, bizType);
        }

        mDataBinding.intercityPayTitle.setOnBackListener(this::goOrderList);
        mDataBinding.intercityToDetail.setOnClickListener(this::onDetailClick);
        mDataBinding.intercityPayServicePhone.setOnClickListener(this::onServicePhoneClick);
        mDataBinding.intercityPayTip.setText("温馨提示：\n" +
                "您可以使用联系人手机号登录“" + BaseLibUtil.getMetaData("app_name") + "”小程序查看出行信息及退票等操作。" +
                "祝您旅途愉快！");
    }

    @Override
    protected IntercityPayFinishPresenter initPresenter() {
        return new IntercityPayFinishPresenter(mContext,this,new IntercityModel());
    }

    @Override
    public void notifyDetail() {
        mDataBinding.intercityPayServicePhone.setText(mPresenter.mPhone);

        // Only the pending branch reposts detailPoller, so polling stops once the status becomes 2
        // or 3.
        if(mPresenter.mButtonType == 2){
            mDataBinding.intercityPayIcon.setImageResource(R.mipmap.car_icon_pay_success);
            mDataBinding.intercityPayText.setText(R.string.ticket_success);
            mDataBinding.intercityPayDes.setText("订票成功后，请留意接听司机电话。");
            mDataBinding.intercityPayTip.setVisibility(View.GONE);
            mDataBinding.intercityToDetail.setVisibility(View.VISIBLE);

        }else if(mPresenter.mButtonType == 3){
            mDataBinding.intercityPayIcon.setImageResource(R.mipmap.car_icon_pay_fail);
            mDataBinding.intercityPayText.setText(R.string.ticket_fail);
            mDataBinding.intercityPayDes.setText(getString(R.string.amount_return_seven_day_2));
            mDataBinding.intercityToDetail.setVisibility(View.GONE);

        }else{//轮询
            mDataBinding.intercityPayIcon.setImageResource(R.mipmap.car_icon_paying);
            mDataBinding.intercityPayText.setText(R.string.ticket_booking);
            mDataBinding.intercityPayDes.setText(R.string.system_is_issuing_tickets);
            mDataBinding.intercityToDetail.setVisibility(View.GONE);

            refreshHandler.postDelayed(detailPoller, 3000);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every pending callback, so detailPoller cannot fire and fetch again after the
        // activity is destroyed.
        if (refreshHandler != null && refreshHandler.getLooper() == Looper.getMainLooper()) {
            refreshHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Every back-key release goes to the order list. The method returns false for all keys and
     * does not call the superclass.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goOrderList();
        }
        return false;
    }
}
