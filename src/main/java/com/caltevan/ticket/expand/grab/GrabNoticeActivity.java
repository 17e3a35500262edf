/*
 * Shows the ticket-grab notice for a train chosen earlier and, on submit, opens the grab screen
 * unless departure is too close. initCreate reads the travel day and train from the extras and
 * gets the presale limit from the presenter. The submit click compares the time left before
 * departure with that limit in milliseconds.
 */
package com.caltevan.ticket.expand.grab;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import app.ticket.binding.TextTitleLayoutBinding;

import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.train.TrainResult;
import com.caltevan.ticket.expand.grab.presenter.GrabNoticePresenter;
import com.caltevan.ticket.mvp.BaseTicketActivity;
import com.caltevan.ticket.mvp.model.GrabModel;
import com.caltevan.ticket.util.RxViewUtils;
import com.caltevan.ticket.util.TicketDateUtil;

/**
 * 抢票政策Activity
 */
public class GrabNoticeActivity extends BaseTicketActivity<GrabNoticePresenter, TextTitleLayoutBinding> implements GrabNoticePresenter.GrabTrainView {
    private int advanceHours = 0;                                                /*预售小时*/
    private TrainResult.TrainInfo trainInfo;
    private String travelDate = "";//出发日期
    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_grab_ticket);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            // Without extras, travelDate stays empty and trainInfo stays null, which makes the
            // submit click do nothing.
            travelDate = bundle.getString("day");
            trainInfo = bundle.getParcelable("train");
        }
        advanceHours = mPresenter.getPreSaleDay();

        RxViewUtils.clicks(mDataBinding.textView, this::onSubmitClicked);
    }

    @Override
    protected GrabNoticePresenter initPresenter() {
        return new GrabNoticePresenter(this, this, new GrabModel());
    }

    private void onSubmitClicked(Void aVoid) {
        checkDepartureTime();
    }

    /**
     * 检查发车时间
     */
    private void checkDepartureTime() {
        if (null == trainInfo) {
            return;
        }
        long sectionDate = TicketDateUtil.getSectionDate(trainInfo.getStartTime());
        // With advanceHours 2, the limit is 2 × 3,600,000 = 7,200,000 ms, and a gap of that or
        // less shows the popup. The product is int arithmetic, so values above about 596 hours
        // wrap around.
        if (sectionDate <= advanceHours * 60 * 60 * 1000) {
            showPopup("由于您选的车次距离发车时间太近，暂不支持抢票，建议您更换车次或者出发日期后再试");
        } else {
            goToGrabTrain();
        }
    }
    /*跳转抢车票界面*/
    public void goToGrabTrain(){
        // This activity does not finish, so it stays on the back stack under the grab screen.
        Intent intent = new Intent(this, GrabTrainTicketActivity.class);
        intent.putExtra("checked", travelDate);
        intent.putExtra("model", trainInfo);
        startActivity(intent);
    }
}
