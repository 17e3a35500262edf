/*
 * Screen where the user builds a ticket-grab request from stations, travel dates, trains and
 * seats, then hands it to GrabTrainSubmitActivity. The selections live in the presenter:
 * currentTrain holds the stations, and the lists checkedDates, checkedTrains and checkedSeats hold
 * the picks, while this activity mirrors them into the bound views. Picks run in order: date, then
 * train, then seat. A change upstream clears what lies downstream, and a station change clears
 * everything. updateGrabButtonVisibility shows the ready marker only when all three lists are
 * non-empty.
 */
package com.caltevan.ticket.expand.grab;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.caltevan.base.util.JasonParsons;
import com.caltevan.base.util.log.LogF;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.dao.bean.TrainCityInfo;
import com.caltevan.ticket.data.entity.train.TrainDateInfo;
import com.caltevan.ticket.data.entity.train.TrainResult;
import com.caltevan.ticket.data.entity.train.TrainShiftSeatInfo;
import com.caltevan.ticket.data.enums.TicketPageType;
import com.caltevan.ticket.data.enums.TicketProtocolType;
import com.caltevan.ticket.expand.grab.presenter.GrabTrainPresenter;
import com.caltevan.ticket.expand.grab.widget.ChoiceGrabTicketDatePopup;
import com.caltevan.ticket.expand.grab.widget.ChoiceGrabTicketShiftPopup;
import com.caltevan.ticket.expand.grab.widget.ChoiceGrabTicketSitPopup;
import com.caltevan.ticket.expand.train.TrainChoiceCityActivity;
import com.caltevan.ticket.mvp.BaseTicketActivity;
import com.caltevan.ticket.mvp.model.GrabModel;
import com.caltevan.ticket.util.RxViewUtils;

import java.util.List;

import app.ticket.binding.GrabChoiceBinding;

/**
 * 功能描述：抢票页面
 */
public class GrabTrainTicketActivity extends BaseTicketActivity<GrabTrainPresenter,GrabChoiceBinding>
        implements GrabTrainPresenter.GrabTrainView {

    private ChoiceGrabTicketDatePopup datePopup;            //日期弹窗
    /**
     * Built once in showShiftPopup and then reused, so its station numbers and checked state
     * outlive each showing. Station changes must therefore be pushed into it, as onActivityResult
     * and refreshStations do.
     */
    private ChoiceGrabTicketShiftPopup shiftPopup;          //车次弹窗
    private TextPopup noticePopup;                          //提示弹窗
    /**
     * Unlike shiftPopup, the date and seat popups are rebuilt on every open, so they keep no state
     * between showings.
     */
    private ChoiceGrabTicketSitPopup sitPopup;              //座位弹窗

    @Override
    protected GrabTrainPresenter initPresenter() {
        return new GrabTrainPresenter(this,this,new GrabModel());
    }

    public void initFromIntent() {
        // The "model" extra must be present: the lines below dereference currentTrain with no null
        // check.
        mPresenter.currentTrain = getIntent()
                .getParcelableExtra("model");                                           //查询条件
        String checked = getIntent()
                .getStringExtra("checked");                                             //选中的车次

        // The selectedDate read below has getFullText() called on it, so the presenter must hold a
        // non-null date by then.
        mPresenter.selectPriorityTrain(checked);
        mDataBinding.grabSit.getNoticeView().setVisibility(View.GONE);

        mDataBinding.grabFromStation.setText(mPresenter.currentTrain.getFromStation());               //出发城市
        mDataBinding.grabToStation.setText(mPresenter.currentTrain.getToStation());                   //目的城市
        mDataBinding.grabShift.setContentText(mPresenter.currentTrain.getTrainNo().trim());           //车次信息
        // The notice is shown because the page starts with the single train passed in. This
        // matches the exactly-one rule in onShiftsChosen.
        mDataBinding.grabShift.getNoticeView().setVisibility(View.VISIBLE);

        mDataBinding.grabDate.setContentText(mPresenter.selectedDate.getFullText().trim());          //出发日期

        mPresenter.loadTicketDates();
    }

    @Override
    protected void initCreate() {
        // Binding must happen first, because bindClicks and initFromIntent both go through
        // mDataBinding.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_grab_train_ticket);
        bindClicks();
        initFromIntent();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The branch uses resultCode, not requestCode: the city picker reports which end was
        // chosen through a result code equal to the page type.
        if (resultCode == TicketPageType.MAIN_TRAIN_START.getType()) {
            TrainCityInfo city = data.getParcelableExtra("data");
            // A missing city leaves the stations and all current selections untouched.
            if (city == null) return;
            mPresenter.currentTrain.setFromStation(city.getStationName());
            mPresenter.currentTrain.setFromStationNo(city.getStationNo());
            mDataBinding.grabFromStation.setText(mPresenter.currentTrain.getFromStation());
            if (null != shiftPopup){
                // Keeps the reused shift popup querying trains from the new departure station.
                shiftPopup.setFromStationNo(city.getStationNo());
            }
        } else if (resultCode == TicketPageType.MAIN_TRAIN_END.getType()) {
            TrainCityInfo city = data.getParcelableExtra("data");
            if (city == null) return;
            mPresenter.currentTrain.setToStation(city.getStationName());
            mPresenter.currentTrain.setToStationNo(city.getStationNo());
            mDataBinding.grabToStation.setText(mPresenter.currentTrain.getToStation());
            if (null != shiftPopup){
                shiftPopup.setToStationNo(city.getStationNo());
            }
        } else {
            // Any other result returns early, so selections are cleared only after an actual
            // station change.
            return;
        }
        // New stations make the chosen dates, trains and seats meaningless, so all are reset.
        resetSelections();
    }

    /**
     * Back either closes popups or finishes the page. Other keys reach default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed, and dismissPopupsOrFinish decides between closing popups and
        // leaving the page.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismissPopupsOrFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showNoticeDialog() {
        // Prompts the user to add backup trains. The left button ("not needed") submits as is, and
        // the right one ("go choose") opens the train popup.
        noticePopup = new TextPopup(this)
                .setText("建议您选择备选车次，可提升抢票成功率，保障您的出行哦~",
                        ContextCompat.getColor(this,R.color.black))
                .setType(TextPopup.TEXT_TWO_BUTTON)
                .setOnLeftListener(this::startToGrabSubmit)
                .setOnRightListener(() -> showShiftPopup())
                .setButton("暂不需要","去选择")
                .showPopup();
    }

    @Override
    public void startToGrabSubmit() {
        // Everything travels in one Bundle under the "bundle" key. putParcelableArrayList needs
        // the presenter lists to be ArrayLists of Parcelable.
        Intent grab = new Intent(GrabTrainTicketActivity.this,GrabTrainSubmitActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("dates",mPresenter.checkedDates);                  //选中的日期
        bundle.putParcelableArrayList("shifts",mPresenter.checkedTrains);                //选中的车次
        bundle.putParcelableArrayList("sits",mPresenter.checkedSeats);                    //选中的坐席
        bundle.putParcelable("checkedModel",mPresenter.currentTrain);                      //选中的车次信息
        bundle.putParcelable("currentDate",mPresenter.selectedDate);                      //当前日期
        grab.putExtra("bundle", bundle);
        startActivity(grab);
    }

    private void bindClicks() {
        // Each handler takes a Void argument to fit the RxViewUtils click callback.
        RxViewUtils.clicks(mDataBinding.grabSit,this::onSitClick);
        RxViewUtils.clicks(mDataBinding.grabShift,this::onShiftClick);
        RxViewUtils.clicks(mDataBinding.grabDate,this::onDatesChosen);
        RxViewUtils.clicks(mDataBinding.grabSubmit,this::onGrabClick);
        RxViewUtils.clicks(mDataBinding.grabSwap,this::onRefreshClick);
        RxViewUtils.clicks(mDataBinding.grabFromStation,this::onFromStationClick);
        RxViewUtils.clicks(mDataBinding.grabToStation,this::onToStationClick);
        RxViewUtils.clicks(mDataBinding.grabTitle.getBackView(),this::onBackClick);
        mDataBinding.grabTitle.setOnMenuListener(this::openGrabProtocol);
    }

    /**
     * Dismisses every popup that is showing, not just the top one. For example, with the date and
     * train popups both open, both close and the page stays. finish() runs only if nothing was
     * showing.
     */
    private void dismissPopupsOrFinish() {
        boolean handled = false;
        if (null != noticePopup && noticePopup.isShowing()){
            noticePopup.dismiss();
            handled = true;
        }
        if (null != datePopup && datePopup.isShowing()){
            datePopup.dismiss();
            handled = true;
        }
        if (null != shiftPopup && shiftPopup.isShowing()){
            shiftPopup.dismiss();
            handled = true;
        }
        if (null != sitPopup && sitPopup.isShowing()) {
            sitPopup.dismiss();
            handled = true;
        }
        if (!handled) {
            finish();
        }
    }

    private void onBackClick(Void unused) {
        dismissPopupsOrFinish();
    }

    private void onFromStationClick(Void unused) {
        chooseFromStation();
    }

    private void onToStationClick(Void unused) {
        chooseToStation();
    }

    private void onRefreshClick(Void unused) {
        refreshStations();
    }

    private void onGrabClick(Void unused) {
        submitGrab();
    }

    private void onShiftClick(Void unused) {
        showShiftPopup();
    }

    /**
     * 提交抢票信息，所有数据完整校验
     */
    private void submitGrab() {
        // Same completeness rule as updateGrabButtonVisibility: at least one date, one train and
        // one seat.
        if (mPresenter.checkedDates.size() > 0 &&
                mPresenter.checkedTrains.size() > 0 &&
                mPresenter.checkedSeats.size() > 0){
            // With exactly one train, the presenter checks that train first, using the first train
            // and only the first chosen date. With more than one train, the flow goes straight to
            // submission.
            if (mPresenter.checkedTrains.size() == 1){
                mPresenter.checkTrainDetail(mPresenter.checkedTrains.get(0), mPresenter.checkedDates.get(0).getDateString());
            } else {
                startToGrabSubmit();
            }
        } else {
            showIncompleteInfoTip();
        }
    }

    private void showIncompleteInfoTip() {
        new TextPopup(this).setText("请完善抢票信息",
                ContextCompat.getColor(this, R.color.black))
                .setType(TextPopup.TEXT_ONE_BUTTON)
                .setButton(getResources().getString(R.string.know))
                .showPopup();
    }

    private void refreshStations() {
        // After the presenter swaps the stations, the popup and the labels are refreshed from
        // currentTrain, so they follow the new order.
        mPresenter.swapStations();

        if (shiftPopup!= null){
            shiftPopup.setToStationNo(mPresenter.currentTrain.getToStationNo());
            shiftPopup.setFromStationNo(mPresenter.currentTrain.getFromStationNo());
        }
        mDataBinding.grabFromStation.setText(mPresenter.currentTrain.getFromStation());
        mDataBinding.grabToStation.setText(mPresenter.currentTrain.getToStation());

        resetSelections();
    }

    /**
     * Hint text replaces the shown content, and every notice is hidden.
     */
    private void resetSelections() {
        mDataBinding.grabShift.setContentHintText("请选择车次");
        mDataBinding.grabShift.getNoticeView().setVisibility(View.GONE);

        mDataBinding.grabDate.setContentHintText("请选择日期");
        mDataBinding.grabDate.getNoticeView().setVisibility(View.GONE);

        mDataBinding.grabSit.setContentHintText("请选择座席");
        mDataBinding.grabSit.getNoticeView().setVisibility(View.GONE);

        if (shiftPopup!= null){
            // The persistent shift popup keeps its own checked list, so it is cleared here as well
            // as in the presenter.
            shiftPopup.clearShiftChecked();
        }
        mPresenter.clearSelection();

        updateGrabButtonVisibility();
    }

    private void chooseFromStation() {
        // The page type is sent both as an extra and as the request code.
        Intent city = new Intent(GrabTrainTicketActivity.this, TrainChoiceCityActivity.class);
        city.putExtra("pageType", TicketPageType.MAIN_TRAIN_START.getType());
        startActivityForResult(city, TicketPageType.MAIN_TRAIN_START.getType());
    }

    private void chooseToStation() {
        TrainCityInfo fromCity = new TrainCityInfo();
        fromCity.setStationNo(mPresenter.currentTrain.getFromStationNo());
        fromCity.setStationName(mPresenter.currentTrain.getFromStation());
        Intent city = new Intent(GrabTrainTicketActivity.this, TrainChoiceCityActivity.class);
        city.putExtra("pageType", TicketPageType.MAIN_TRAIN_END.getType());
        // The departure name goes along as "cityName" for the destination picker.
        city.putExtra("cityName", mPresenter.currentTrain.getFromStation());
        startActivityForResult(city, TicketPageType.MAIN_TRAIN_END.getType());
    }

    private void openGrabProtocol() {
        jumpToProtocol(TicketProtocolType.TRAIN_GRAB_DOC);
    }

    private void showShiftPopup() {
        // Stations are compared by station number. Equal numbers stop the flow with a toast saying
        // that departure and destination cannot be the same.
        if (mPresenter.currentTrain.getFromStationNo().equals(mPresenter.currentTrain.getToStationNo())){
            toast("出发城市和目的城市不能相同");
            return;
        }
        // Trains depend on dates, so at least one date is required before the popup opens.
        if (mPresenter.checkedDates.size() <= 0){
            toast("请选择出发日期");
            return;
        }

        // A fresh view is inflated on each call. It feeds the constructor only the first time, but
        // it always serves as the anchor for showAtLocation.
        View view = getLayoutInflater().inflate(R.layout.popup_choice_grab_ticket_shift, null);
        if (shiftPopup == null) {
            shiftPopup = new ChoiceGrabTicketShiftPopup(view,this, mPresenter.currentTrain.getFromStationNo(), mPresenter.currentTrain.getToStationNo());
            shiftPopup.setOnChoiceGrabTicketShiftListener((primaryShifts, backupShifts) -> onShiftsChosen(primaryShifts,backupShifts));
        }
        // Checked trains, the limit grabTrainNum and the joined date strings are re-sent on every
        // open, so the reused popup reflects the latest presenter state.
        shiftPopup.setCheckedList(mPresenter.checkedTrains);
        shiftPopup.setShiftLimit(mPresenter.grabTrainNum);
        shiftPopup.initShiftData(mPresenter.joinDateStrings());
        // Toggles: calling this again while the popup is showing closes it.
        if (shiftPopup.isShowing()) {
            shiftPopup.dismiss();
        } else {
            shiftPopup.showAtLocation(view, Gravity.TOP, 0, 0);
        }
    }

    private void onShiftsChosen(List<TrainResult.TrainInfo> primaryShifts, List<TrainResult.TrainInfo> backupShifts) {
        LogF.e("grabTest","1:" + JasonParsons.parseToString(primaryShifts));
        LogF.e("grabTest","2:" + JasonParsons.parseToString(backupShifts));
        // The summary of both lists is compared against the shown text. An unchanged pick returns
        // early and keeps the chosen seats.
        String shiftSummary = mPresenter.joinTrainNos(primaryShifts, backupShifts);
        if (shiftSummary.equals(mDataBinding.grabShift.getContentText().trim())) {
            return;
        }
        // Seats belong to specific trains, so any real train change discards them.
        mDataBinding.grabSit.setContentHintText("请选择座席");
        mDataBinding.grabSit.getNoticeView().setVisibility(View.GONE);
        mPresenter.checkedSeats.clear();

        mPresenter.checkedTrains.clear();
        // When backups exist, only the backup list is stored, otherwise the primary list is. For
        // example, primary [A] with backups [B, C] stores [B, C], and primary [A] with no backups
        // stores [A].
        mPresenter.checkedTrains.addAll(backupShifts.size() > 0 ? backupShifts : primaryShifts);

        if (backupShifts.size() > 0) {
            // With backups present, the summary is passed through highlightPriorityText rather
            // than shown as plain text.
            mDataBinding.grabShift.setContentText(mPresenter.highlightPriorityText(shiftSummary.trim()));
        } else {
            mDataBinding.grabShift.setContentText(shiftSummary);
        }
        // The notice appears only when exactly one train is selected, matching the single-train
        // path in submitGrab.
        if (mPresenter.checkedTrains.size() == 1) {
            mDataBinding.grabShift.getNoticeView().setVisibility(View.VISIBLE);
        } else {
            mDataBinding.grabShift.getNoticeView().setVisibility(View.GONE);
        }
        updateGrabButtonVisibility();
    }

    private void onDatesChosen(Void unused) {
        showDatePopup();
    }

    private void onSitsChosen(List<TrainShiftSeatInfo> selectedSits) {
        // An empty or null pick is ignored, and the previous seat selection stays.
        if (selectedSits == null || selectedSits.size() <= 0) {
            return;
        }
        String sitSummary = mPresenter.joinSeatNames(selectedSits);
        // Unlike the date and train handlers, this comparison does not trim the shown text.
        if (sitSummary.equals(mDataBinding.grabSit.getContentText())) {
            return;
        }
        mDataBinding.grabSit.setContentText(sitSummary);
        mPresenter.checkedSeats.clear();
        mPresenter.checkedSeats.addAll(selectedSits);
        // Same exactly-one rule as for trains and dates.
        if (mPresenter.checkedSeats.size() == 1) {
            mDataBinding.grabSit.getNoticeView().setVisibility(View.VISIBLE);
        } else {
            mDataBinding.grabSit.getNoticeView().setVisibility(View.GONE);
        }
        updateGrabButtonVisibility();
    }

    private void onSitClick(Void unused) {
        showSitPopup();
    }

    private void showDatePopup() {
        // Same station check as for trains. Dates need no prior selection.
        if (mPresenter.currentTrain.getFromStationNo().equals(mPresenter.currentTrain.getToStationNo())){
            toast("出发城市和目的城市不能相同");
            return;
        }
        View view = getLayoutInflater().inflate(R.layout.popup_choice_grab_ticket_date, null);
        datePopup = new ChoiceGrabTicketDatePopup(view,this);
        datePopup.setOnGrabTicketChoiceDateListener(dateInfoArray -> onDatesChosen(dateInfoArray));
        // The popup is seeded with the presenter's checked months and its grabInterval.
        datePopup.setNewDate(mPresenter.getCheckedMonths(), mPresenter.grabInterval);
        if (datePopup.isShowing()) {
            datePopup.dismiss();
        } else {
            datePopup.showAtLocation(view, Gravity.TOP, 0, 0);
        }
    }

    private void onDatesChosen(List<TrainDateInfo> dates) {
        String dateSummary = mPresenter.joinDateTexts(dates);
        // Identical dates return early and keep the chosen trains and seats.
        if (dateSummary.equals(mDataBinding.grabDate.getContentText().trim())) {
            return;
        }
        if (dates.size() == 1) {
            mDataBinding.grabDate.getNoticeView().setVisibility(View.VISIBLE);
        } else {
            mDataBinding.grabDate.getNoticeView().setVisibility(View.GONE);
        }
        mDataBinding.grabDate.setContentText(dateSummary);
        mPresenter.checkedDates.clear();
        mPresenter.checkedDates.addAll(dates);

        // New dates invalidate both trains and seats. The shift popup's own checked list is synced
        // from checkedTrains on its next open.
        mDataBinding.grabShift.setContentHintText("请选择车次");
        mDataBinding.grabShift.getNoticeView().setVisibility(View.GONE);
        mPresenter.checkedTrains.clear();

        mDataBinding.grabSit.setContentHintText("请选择座席");
        mDataBinding.grabSit.getNoticeView().setVisibility(View.GONE);
        mPresenter.checkedSeats.clear();

        updateGrabButtonVisibility();
    }

    private void showSitPopup() {
        // Seats need distinct stations, at least one date and at least one train, checked in that
        // order. Only the first missing item is reported.
        if (mPresenter.currentTrain.getFromStationNo().equals(mPresenter.currentTrain.getToStationNo())){
            toast("出发城市和目的城市不能相同");
            return;
        }
        if (mPresenter.checkedDates.size() <= 0){
            toast("请选择出发日期");
            return;
        } else if (mPresenter.checkedTrains.size() <= 0){
            toast("请选择车次");
            return;
        }

        // Seat groups come from the presenter, built from the currently chosen trains.
        List seats = mPresenter.getGroupedSeats();

        View view = getLayoutInflater().inflate(R.layout.popup_choice_grab_ticket_sit, null);
        sitPopup = new ChoiceGrabTicketSitPopup(view,this,seats);
        sitPopup.setOnGrabTicketChoiceSitListener(seat -> onSitsChosen(seat));
        if (sitPopup.isShowing()) {
            sitPopup.dismiss();
        }
        // The popup is shown on every call, right after any dismiss.
        sitPopup.showAtLocation(view, Gravity.TOP, 0, 0);
    }

    private void updateGrabButtonVisibility() {
        // The ready marker is visible only when all three lists hold at least one item.
        boolean operable = mPresenter.checkedDates.size() > 0
                && mPresenter.checkedTrains.size() > 0
                && mPresenter.checkedSeats.size() > 0;
        mDataBinding.grabReady.setVisibility(operable ? View.VISIBLE : View.GONE);
    }
}
