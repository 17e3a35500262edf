/*
 * Shows the notice page for grabbing a train ticket and decides whether the user may go on to set
 * up a grab. The chosen day and train arrive as intent extras, and the presenter supplies the
 * minimum lead time before departure. On "next", the train's remaining time to departure is
 * compared with that lead time: too close shows a popup, otherwise the same day and train are
 * passed on to the grab setup page.
 */
package com.caltevan.ticket.expand.grab;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.caltevan.ticket.data.entity.train.TrainResult;
import com.caltevan.ticket.expand.grab.presenter.GrabNoticePresenterTicket;
import com.caltevan.ticket.http.model.GrabModel;
import com.caltevan.ticket.main.TicketBaseActivity;
import com.caltevan.ticket.util.RxViewUtils;
import com.caltevan.ticket.util.TicketDateUtil;
import com.zh.carbyticket.R;
import com.zh.carbyticket.databinding.ActivityGrabTicketBinding;

/**
 * 抢票界面
 */
public class GrabNoticeActivityTicket extends TicketBaseActivity<GrabNoticePresenterTicket, ActivityGrabTicketBinding> implements GrabNoticePresenterTicket.GrabTrainView {

    /**
     * Lead time from the presenter, read as hours; it stays 0 until initCreate fills it.
     */
    private int preDate = 0;

    private TrainResult.TrainInfo trainInfo;
    private String day = "";

    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_grab_ticket);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Stays "" only when there are no extras at all; a missing "day" key with other extras
            // present yields null.
            day = extras.getString("day");
            trainInfo = (TrainResult.TrainInfo) extras.getParcelable("train");
        }
        preDate = mPresenter.getPreDate();
        RxViewUtils.clicks(mDataBinding.grabTicketNext, this::onNextClick);
    }

    private void onNextClick(Void unused) {
        checkGrabAllowed();
    }

    /**
     * jump to grab ticket page
     */
    public void jumpToGrabTicket() {
        Intent intent = new Intent(this, GrabTrainTicket.class);
        intent.putExtra("checked", day);
        intent.putExtra("model", trainInfo);
        startActivity(intent);
    }

    /**
     * check whether grabbing is allowed for the departure time
     */
    private void checkGrabAllowed() {
        // Without a train from the intent, the click does nothing.
        if (trainInfo == null) {
            return;
        }
        // Hours become milliseconds here, so preDate 2 gives 7,200,000; a train this close or
        // closer gets the popup instead of the next page.
        if (TicketDateUtil.getSectionDate(trainInfo.getStartTime()) <= preDate * 60 * 60 * 1000) {
            showPopup("由于您选的车次距离发车时间太近，暂不支持抢票，建议您更换车次或者出发日期后再试");
        } else {
            jumpToGrabTicket();
        }
    }

    @Override
    protected GrabNoticePresenterTicket initPresenter() {
        return new GrabNoticePresenterTicket(this, this, new GrabModel());
    }
}
