/*
 * Form screen for adding an adult passenger to the account from the "accountNo" extra. initCreate
 * wires the submit and protocol taps and puts input filters on the ID and name fields. submit
 * passes the name, the ID-field value, accountNo and the phone number to
 * TrainOtherPresenter.addAdultPassenger. When the presenter calls notifyAddSucceed, the screen
 * hides the keyboard, returns the result under "passengerOther" with mPageType as the result code,
 * and finishes.
 */
package com.caltevan.ticket.expand.train;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;

import androidx.databinding.DataBindingUtil;

import com.caltevan.base.util.fliter.IdCardNoFilter;
import com.caltevan.base.util.fliter.PassengerNameFilter;
import com.caltevan.base.util.log.LogF;
import com.caltevan.lib.util.SoftInput;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.train.TrainAddPassengerResult;
import com.caltevan.ticket.data.enums.TicketProtocolType;
import com.caltevan.ticket.expand.train.presenter.TrainOtherPresenter;
import com.caltevan.ticket.mvp.BaseTicketActivity;
import com.caltevan.ticket.mvp.model.TrainModel;
import com.caltevan.ticket.util.RxViewUtils;

import app.ticket.binding.TrainFormBinding;

public class TrainAddContactActivity extends BaseTicketActivity<TrainOtherPresenter,TrainFormBinding>
implements TrainOtherPresenter.TrainView{

    /**
     * Taken from the intent extras; null when none were passed.
     */
    private String accountNo;

    @Override
    protected TrainOtherPresenter initPresenter() {
        return new TrainOtherPresenter(this,this,new TrainModel());
    }

    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_train_other_contact);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            accountNo = bundle.getString("accountNo");
        }

        RxViewUtils.clicks(mDataBinding.textView,v->onSubmitClick(v));
        RxViewUtils.clicks(mDataBinding.image,v->onProtocolClick(v));

        // textEdit is a compound view, so its filter goes on the inner EditText, while the name
        // field takes its filter directly.
        mDataBinding.textEdit.getEditText().setFilters(new InputFilter[]{new IdCardNoFilter()});
        mDataBinding.clearEditText.setFilters(new InputFilter[]{new PassengerNameFilter()});

    }

    private void onSubmitClick(Void v) {
        submit();
    }

    private void onProtocolClick(Void v) {
        jumpToProtocol(TicketProtocolType.TRAIN_NAME_DOC);
    }

    private void submit() {
        String name = mDataBinding.clearEditText.getText().toString();
        // opinion is read from the field that carries IdCardNoFilter, and phone from
        // secondTextEdit; the argument order below must match addAdultPassenger's parameters.
        String opinion = mDataBinding.textEdit.getEditString();
        String phone = mDataBinding.secondTextEdit.getEditString();

        mPresenter.addAdultPassenger(name, opinion, accountNo, phone);
    }
    @Override
    public void notifyAddSucceed(TrainAddPassengerResult addPassengerResult) {
        LogF.e("AddPassengerResult", "添加成功" + mPageType);
        // Hides the keyboard for either edit field, whichever one holds focus.
        SoftInput.hideSoftInput(mContext, mDataBinding.clearEditText);
        SoftInput.hideSoftInput(mContext, mDataBinding.textEdit.getEditText());
        // setResult only uses this intent to carry the passenger back, so its target class is not
        // started.
        Intent intent = new Intent(mContext, TrainContactActivity.class);
        intent.putExtra("passengerOther", addPassengerResult);
        setResult(mPageType, intent);
        finish();
    }
}
