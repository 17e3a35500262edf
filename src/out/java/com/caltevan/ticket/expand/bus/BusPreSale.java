/*
 * Explains the pre-sale terms for one bus shift. loadExtras copies the "shift" and "date" extras
 * into the presenter and shiftDate, then calls mPresenter.getPreSale(). The presenter reports back
 * through notifyPreSaleData, which reads mPreSaleResult and mShiftModel to fill in the departure
 * title, the expected sale date, the price explanation and the departure-time range. The pre-sale
 * button, throttled to one click per second, opens BusShiftDetail with the same shift and date.
 */
package com.caltevan.ticket.expand.bus;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.entity.bus.BusShiftResult;
import com.caltevan.ticket.data.entity.bus.BusShiftInfo;
import com.caltevan.ticket.data.enums.ShiftType;
import com.caltevan.ticket.expand.bus.presenter.BusPreSalePresenterTicket;
import com.caltevan.ticket.http.model.BusModel;
import com.caltevan.ticket.main.TicketBaseActivity;
import com.caltevan.ticket.util.TicketTextUtil;
import com.jakewharton.rxbinding.view.RxView;
import com.zh.carbyticket.R;
import com.zh.carbyticket.databinding.ActivityPreSaleBinding;

import java.util.concurrent.TimeUnit;

/**
 * 预售描述
 * */
public class BusPreSale extends TicketBaseActivity<BusPreSalePresenterTicket,ActivityPreSaleBinding> implements BusPreSalePresenterTicket.BusPreView{

    /**
     * Taken from the "date" extra and passed unchanged to BusShiftDetail; it stays null when the
     * intent has no extras.
     */
    private String shiftDate;

    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this,R.layout.activity_pre_sale);
        // Binding must be set before bindClicks reads its views, and getPreSale is started last
        // from loadExtras.
        bindClicks();
        loadExtras();
    }

    @Override
    protected BusPreSalePresenterTicket initPresenter() {
        return new BusPreSalePresenterTicket(this,this,new BusModel());
    }

    @Override
    public void notifyPreSaleData() {
        // Reformats the departure time from the "yyyy-MM-dd HH:mm" pattern into the month/day/time
        // pattern shown on screen.
        String date = ""+ DateUtil.getDateTime(mPresenter.mPreSaleResult.getDrvTime(),"yyyy-MM-dd HH:mm","MM月dd日 HH:mm");

        // For a ROLL shift "前" is appended, so the time reads as depart-before instead of an exact
        // departure time.
        date+=mPresenter.mShiftModel.getSchTypeId() == ShiftType.ROLL ? "前" : "";
        date = date + "出发";
        // When the target station name is empty, the stop name is used as the destination.
        String dep = mPresenter.mShiftModel.getStartStationName()+" — "+(TextUtil.isEmptyString(mPresenter.mShiftModel.getTargetStationName())?
                mPresenter.mShiftModel.getStopName():
                mPresenter.mShiftModel.getTargetStationName());
        mDataBinding.preSaleTitleDetailInfo.setText(date,dep);//预售的文字

        String date1 = ""+ DateUtil.getDateTime(mPresenter.mPreSaleResult.getPreSaleDate(),"yyyy-MM-dd","MM月dd日");
        mDataBinding.preSaleNotice.setNoticeText("车站预计"+date1+"售票，开售后优先抢票");
        String ticketAmount = " ¥"+mPresenter.mPreSaleResult.getTicketPrice();
        SpannableStringBuilder price = null;
        if(mPresenter.mPreSaleResult.getPremiumRateDouble() > 0.0){
            // The premium rate string is parsed and scaled by 100, so a rate of 0.1 becomes 10
            // before the percent sign is added.
            String rateValue = TextUtil.subZeroAndDot(Double.parseDouble(mPresenter.mPreSaleResult.getPremiumRate())*100.0)+"%";
            // The amount paid up front is ticket price plus premium, e.g. 50 + 5 gives 55.
            String premiumPrice = " ¥"+TextUtil.subZeroAndDot(mPresenter.mPreSaleResult.getTicketPriceDouble()+mPresenter.mPreSaleResult.getPremiumPriceDouble());
            String contentStr = "预售票价收取的为该线路最高票价"+ticketAmount+"，车站开售时可能涨价，预收取"+rateValue+"的溢价，先支付"+premiumPrice+"，若产生差价，出票后退还";
            // When both amount strings are equal, the same text appears twice in contentStr, so
            // the first occurrence is found with indexOf and the second with lastIndexOf, which
            // colours each copy separately.
            if(ticketAmount.equals(premiumPrice)){
                SpannableString spannableString = new SpannableString(contentStr);
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this,R.color.ticket_shift_price)),
                        contentStr.indexOf(ticketAmount),
                        contentStr.indexOf(ticketAmount)+ticketAmount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this,R.color.ticket_shift_price)),
                        contentStr.indexOf(rateValue),
                        contentStr.indexOf(rateValue)+rateValue.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this,R.color.ticket_shift_price)),
                        contentStr.lastIndexOf(premiumPrice),
                        contentStr.lastIndexOf(premiumPrice)+premiumPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mDataBinding.preSalePriceExplain.setText(spannableString);
            }else {
                // With distinct strings, each of the three values is coloured through the list
                // helper.
                price= TicketTextUtil.getSpannableTextListColor(
                        contentStr,
                        new String[]{ticketAmount,rateValue,premiumPrice},
                        ContextCompat.getColor(this,R.color.ticket_shift_price));
                mDataBinding.preSalePriceExplain.setText(price);
            }
        }else {
            // Without a premium, the shorter sentence highlights only the ticket price.
            price= TicketTextUtil.getSpannableTextColor(
                    "预售票价收取为该线路最高价"+ticketAmount+"，若产生差价，出票后退还",
                    ticketAmount,
                    ContextCompat.getColor(this,R.color.ticket_shift_price));
            mDataBinding.preSalePriceExplain.setText(price);
        }

        //发车时间的上下浮动区间
        String timeRanges = mPresenter.mPreSaleResult.getFloatRangeInt() + "分钟";
        // A range above zero shows the minutes highlighted; zero or less hides both the heading
        // and the explanation.
        if(mPresenter.mPreSaleResult.getFloatRangeInt() > 0) {
            SpannableStringBuilder timeRange = TicketTextUtil.getSpannableTextColor(
                    "车站具有临时排班的可能性，为保障出票率所购车次具有" + timeRanges + "上下浮动区间",
                    timeRanges,
                    ContextCompat.getColor(this, R.color.ticket_shift_price));
            mDataBinding.preSaleTimeExplain.setText(timeRange);
        } else {
            mDataBinding.preShiftTimeDec.setVisibility(View.GONE);
            mDataBinding.preSaleTimeExplain.setVisibility(View.GONE);
        }
    }

    private void bindClicks(){
        // throttleFirst ignores further clicks for one second after the first, so a double tap
        // does not open BusShiftDetail twice.
        RxView.clicks(mDataBinding.preSaleClick)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onPreSaleClick);
    }

    private void onPreSaleClick(Void avoid){
        openShiftDetail();
    }

    private void openShiftDetail(){
        Intent intent = new Intent(this, BusShiftDetail.class);
        // Sent as the same Serializable extra key that loadExtras reads here.
        intent.putExtra("shift", mPresenter.mShiftModel);
        intent.putExtra("date", shiftDate);
        startActivity(intent);
    }

    private void loadExtras(){
        Bundle bundle = getIntent().getExtras();
        // Without extras, the presenter's shift model is left as it was and shiftDate stays null,
        // yet getPreSale still runs.
        if(bundle != null){
            mPresenter.mShiftModel = (BusShiftInfo) bundle.getSerializable("shift");
            shiftDate = bundle.getString("date");
        }

        mPresenter.getPreSale();
    }
}
