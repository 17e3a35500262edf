/*
 * Edits a train-account passenger's phone number and ID number. initCreate copies the passenger
 * and account number from the extras into the presenter and binds the submit button. submitInfo
 * validates the phone (from ruleEdit) and the ID number (from nameEdit) before calling
 * presenter.updatePassenger. The presenter answers through notifyUpdate: PHONE_NOT_CHECK opens
 * TrainCheckActivity, and any other status returns mPageType and finishes. A
 * TRAIN_PASSENGER_CHOICE result from verification also returns and finishes.
 */
package com.caltevan.ticket.expand.train;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.ticket.binding.ClearEditBinding;

import com.caltevan.base.data.enums.CheckType;
import com.caltevan.base.data.global.PassengerResultG;
import com.caltevan.base.util.fliter.IdCardNoFilter;
import com.caltevan.lib.util.SoftInput;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.enums.TicketPageType;
import com.caltevan.ticket.expand.train.presenter.TrainEditOtherPresenter;
import com.caltevan.ticket.mvp.BaseTicketActivity;
import com.caltevan.ticket.mvp.model.TrainModel;
import com.caltevan.ticket.util.RxViewUtils;

import java.util.Objects;

/**
 * <p>描述：乘车人(修改)</p>
 */
public class TrainEditActivity extends BaseTicketActivity<TrainEditOtherPresenter, ClearEditBinding> implements TrainEditOtherPresenter.TrainView {

    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_train_other_edit);
        Bundle data = getIntent().getExtras();

        if (data != null) {
            // Without extras, the presenter's passenger and accountNo are never set here.
            mPresenter.passenger = (PassengerResultG) data.getSerializable("passenger");
            mPresenter.accountNo = data.getString("accountNo");
        }

        RxViewUtils.clicks(mDataBinding.hintText, this::onSubmitClick);

        // nameEdit holds the ID number, so its input goes through IdCardNoFilter.
        mDataBinding.nameEdit.setFilters(new InputFilter[]{new IdCardNoFilter()});
    }

    @Override
    protected TrainEditOtherPresenter initPresenter() {
        return new TrainEditOtherPresenter(mContext, this, new TrainModel());
    }


    @Override
    public void notifyUpdate(CheckType isCheck) {
        hideKeyboard();
        // Only PHONE_NOT_CHECK leads to verification. Every other status counts as a finished
        // edit.
        if (isCheck == CheckType.PHONE_NOT_CHECK) {
            startCheck();
        } else {
            setResult(mPageType);
            finish();
        }
    }

    /**
     * 开启核验流程
     */
    private void startCheck() {
        Intent intent = new Intent(mContext, TrainCheckActivity.class);
        // Reads presenter.updateResult, which must already hold the update response when
        // notifyUpdate runs.
        intent.putExtra("captcha", mPresenter.updateResult.getCaptcha());
        intent.putExtra("phone", mPresenter.updateResult.getPhone());
        intent.putExtra("userName", mPresenter.updateResult.getPassengerName());
        intent.putExtra("accountNo", mPresenter.accountNo);
        intent.putExtra("passengerNo", mPresenter.updateResult.getPassengerId());
        TicketPageType type = TicketPageType.TRAIN_PASSENGER_CHOICE;
        intent.putExtra("pageType", type.getType());
        // The request code is the same TRAIN_PASSENGER_CHOICE value sent as pageType.
        customStartActivity(intent, type.getType());
    }

    /**
     * 编辑完成点击
     */
    private void onSubmitClick(Void unused) {
        submitInfo();
    }

    /**
     * 检查并更新信息
     */
    private void submitInfo() {

        // requireNonNull throws if the field returns null text instead of rejecting it quietly.
        String phone = Objects.requireNonNull(mDataBinding.ruleEdit.getText()).toString();
        if (!TextUtil.isMobileNum(phone)) {
            toast("请输入正确的乘车人手机号");
            return;
        }

        String name = Objects.requireNonNull(mDataBinding.nameEdit.getText()).toString();
        // An invalid ID number is caught only after the phone passes, so one toast shows at a
        // time.
        if (!TextUtil.isCardNumber(name)) {
            toast("请输入正确的身份证号码");
            return;
        }

        mPresenter.updatePassenger(phone, name);
    }

    public void hideKeyboard() {
        SoftInput.hideSoftInput(mContext, mDataBinding.ruleEdit);
        SoftInput.hideSoftInput(mContext, mDataBinding.nameEdit);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked; the request code and data are ignored.
        if (resultCode == TicketPageType.TRAIN_PASSENGER_CHOICE.getType()) {  // 核验完成
            hideKeyboard();
            setResult(mPageType);
            finish();
        }
    }


}
