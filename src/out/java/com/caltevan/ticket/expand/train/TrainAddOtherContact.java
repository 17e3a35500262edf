/*
 * Collects another passenger's name, the trainOtherNo value and a phone number. On save it passes
 * them with the account number from the launching intent to TrainOtherPresenterTicket. When
 * notifyAddSucceed is called, it hides the keyboard from both text inputs, returns the added
 * passenger to the caller and closes the screen.
 */
package com.caltevan.ticket.expand.train;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.caltevan.base.util.log.LogF;
import com.caltevan.lib.util.SoftInput;
import com.caltevan.ticket.data.entity.train.AddPassengerResult;
import com.caltevan.ticket.data.enums.TicketProtocolType;
import com.caltevan.ticket.expand.train.presenter.TrainOtherPresenterTicket;
import com.caltevan.ticket.http.model.TrainModel;
import com.caltevan.ticket.main.TicketBaseActivity;
import com.caltevan.ticket.util.RxViewUtils;
import com.zh.carbyticket.R;
import com.zh.carbyticket.databinding.ActivityTrainOtherContactBinding;

public class TrainAddOtherContact extends TicketBaseActivity<TrainOtherPresenterTicket, ActivityTrainOtherContactBinding>
        implements TrainOtherPresenterTicket.TrainView {

    /**
     * Read from the "accountNo" extra; stays null when the intent carries no extras.
     */
    private String accountNo;

    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_train_other_contact);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            accountNo = bundle.getString("accountNo");
        }
        RxViewUtils.clicks(mDataBinding.trainOtherSave, this::onSaveClicked);
        RxViewUtils.clicks(mDataBinding.trainOtherNameRule, this::onNameRuleClicked);
    }

    @Override
    protected TrainOtherPresenterTicket initPresenter() {
        return new TrainOtherPresenterTicket(this, this, new TrainModel());
    }

    private void onSaveClicked(Void unused) {
        saveOtherPassenger();
    }

    private void saveOtherPassenger() {
        String name = mDataBinding.trainOtherNameEdit.getText().toString();
        String no = mDataBinding.trainOtherNo.getEditString();
        String phone = mDataBinding.trainOtherPhone.getEditString();
        // The argument order is name, trainOtherNo value, account number, then phone.
        mPresenter.addOtherPassenger(name, no, accountNo, phone);
    }

    /** 名称规则 */
    private void onNameRuleClicked(Void unused) {
        jumpToProtocol(TicketProtocolType.TRAIN_NAME_DOC);
    }

    @Override
    public void notifyAddSucceed(AddPassengerResult data) {
        LogF.e("AddPassengerResult", "添加成功" + mPageType);
        SoftInput.hideSoftInput(mContext, mDataBinding.trainOtherNameEdit);
        // Both inputs are passed to hideSoftInput because either may hold focus when the save
        // succeeds.
        SoftInput.hideSoftInput(mContext, mDataBinding.trainOtherNo.getEditText());
        Intent intent = new Intent(mContext, TrainContact.class);
        intent.putExtra("passengerOther", data);
        // mPageType doubles as the result code, and the passenger travels under "passengerOther".
        setResult(mPageType, intent);
        finish();
    }
}
