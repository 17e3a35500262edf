/*
 * Shows a bus shift's pre-sale notice with the departure time and route, the expected sale date, a
 * price note and an optional floating-time note, plus a button that opens the shift detail screen.
 * initCreate binds the layout, wires the throttled click, and reads the shift and date extras into
 * place. It then asks the presenter to load the pre-sale description. notifyPreSaleData renders
 * everything from the presenter's shiftInfo and preSaleResult, so both must be set by the time it
 * is called. The same shift and date extras are forwarded unchanged to the detail screen.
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
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.enums.ShiftType;
import com.caltevan.ticket.expand.bus.presenter.BusPreSalePresenter;
import com.caltevan.ticket.mvp.BaseTicketActivity;
import com.caltevan.ticket.mvp.model.BusModel;
import com.caltevan.ticket.util.TicketTextUtil;

import java.util.concurrent.TimeUnit;

import app.ticket.binding.GrabNoticeBinding;

/**
 * Title: BusPreSaleActivity
 * Description: 汽车预售界面
 */
public class BusPreSaleActivity extends BaseTicketActivity<BusPreSalePresenter, GrabNoticeBinding> implements BusPreSalePresenter.BusPreView {

    /**
     * Date extra from the launching intent, kept only to pass on to the detail screen; it stays
     * null when the intent carries no extras.
     */
    private String shiftDate;

    private void bindClickEvents() {
        // throttleFirst passes the first click in each one-second window and drops the rest, so a
        // quick double tap opens the detail screen only once.
        com.jakewharton.rxbinding.view.RxView.clicks(mDataBinding.titleText)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onBuyClick);
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        // Without extras, shiftInfo and shiftDate are left untouched, yet loadPreSaleDesc still
        // runs.
        if (bundle != null) {
            mPresenter.shiftInfo = bundle.getParcelable("shift");
            shiftDate = bundle.getString("date");
        }
        mPresenter.loadPreSaleDesc();
    }

    private void openShiftDetail() {
        Intent intent = new Intent(this, BusShiftDetailActivity.class);
        intent.putExtra("shift", mPresenter.shiftInfo);
        intent.putExtra("date", shiftDate);
        startActivity(intent);
    }

    private void onBuyClick(Void v) {
        openShiftDetail();
    }

    @Override
    protected BusPreSalePresenter initPresenter() {
        return new BusPreSalePresenter(this, this, new BusModel());
    }

    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_pre_sale);
        bindClickEvents();
        initData();
    }

    @Override
    public void notifyPreSaleData() {
        // Reformats the departure time from the full date-time pattern to a month-day-time label;
        // concatenating with an empty string turns a null result into the text null instead of
        // throwing.
        String startTime = "" + DateUtil.getDateTime(mPresenter.preSaleResult.getDrvTime(), "yyyy-MM-dd HH:mm", "MM月dd日 HH:mm");

        // Only ROLL shifts get the extra 前 suffix, so their label reads as departing before the
        // given time.
        startTime = startTime + (mPresenter.shiftInfo.getSchTypeIdEnum() == ShiftType.ROLL ? "前" : "");
        startTime = startTime + "出发";

        String route = mPresenter.shiftInfo.getStartStationName() + " — ";
        // Falls back to the stop name when the target station is empty, e.g. start A, empty target
        // and stop B give A — B.
        if (TextUtil.isEmptyString(mPresenter.shiftInfo.getTargetStationName())) {
            route += mPresenter.shiftInfo.getStopName();
        } else {
            route += mPresenter.shiftInfo.getTargetStationName();
        }
        mDataBinding.orderInfoView.setText(startTime, route);

        String preSaleTime = "" + DateUtil.getDateTime(mPresenter.preSaleResult.getPreSaleDate(), "yyyy-MM-dd", "MM月dd日");
        mDataBinding.noticeView.setNoticeText("车站预计" + preSaleTime + "售票，开售后优先抢票");

        // 票价提示
        String price = " ¥" + mPresenter.preSaleResult.getTicketPrice();
        SpannableStringBuilder spannableStringBuilder;
        // With a positive premium rate the note names three amounts: the base price, the rate as a
        // percentage, and the amount charged now, which is base price plus premium. For example,
        // rate 0.05 becomes 5.0 before subZeroAndDot formats it, and price 50 with premium 2.5
        // gives realPrice 52.5.
        if (mPresenter.preSaleResult.getPremiumRateDouble() > 0) {
            String rate = TextUtil.subZeroAndDot(Double.parseDouble(mPresenter.preSaleResult.getPremiumRate()) * 100) + "%";
            String realPrice = " ¥" + TextUtil.subZeroAndDot(mPresenter.preSaleResult.getTicketPriceDouble() + mPresenter.preSaleResult.getPremiumPriceDouble());
            final String tips = "预售票价收取的为该线路最高票价" + price + "，车站开售时可能涨价，预收取" + rate + "的溢价，先支付" + realPrice + "，" +
                    "若产生差价，出票后退还";
            if (price.equals(realPrice)) {
                // 两个价格文本相同，第二处按最后一次出现的位置单独着色
                SpannableString spannableString = new SpannableString(tips);
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.ticket_shift_price)),
                        tips.indexOf(price), tips.indexOf(price) + price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.ticket_shift_price)),
                        tips.indexOf(rate), tips.indexOf(rate) + rate.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // indexOf has already matched the first copy of the shared text for price, so
                // lastIndexOf is what reaches the second copy belonging to realPrice.
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.ticket_shift_price)),
                        tips.lastIndexOf(realPrice), tips.lastIndexOf(realPrice) + realPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mDataBinding.priceText.setText(spannableString);
            } else {
                // When the three texts differ, each can be located on its own, so the helper
                // colors all of them with the same price color.
                spannableStringBuilder = TicketTextUtil.getSpannableTextListColor(tips, new String[]{price, rate, realPrice},
                        ContextCompat.getColor(this, R.color.ticket_shift_price));
                mDataBinding.priceText.setText(spannableStringBuilder);
            }
        } else {
            // Without a premium, only the base price is highlighted in a shorter note.
            spannableStringBuilder = TicketTextUtil.getSpannableTextColor("预售票价收取为该线路最高价" + price + "，若产生差价，出票后退还",
                    price, ContextCompat.getColor(this, R.color.ticket_shift_price));
            mDataBinding.priceText.setText(spannableStringBuilder);
        }
        // 浮动时间提示
        String floatTime = mPresenter.preSaleResult.getFloatRangeInt() + "分钟";
        // A range of zero or less hides both the floating-time label and its text instead of
        // showing 0 minutes.
        if (mPresenter.preSaleResult.getFloatRangeInt() > 0) {
            SpannableStringBuilder spannableText = TicketTextUtil.getSpannableTextColor("车站具有临时排班的可能性，为保障出票率所购车次具有" + floatTime + "上下浮动区间",
                    floatTime, ContextCompat.getColor(this, R.color.ticket_shift_price));
            mDataBinding.dateText.setText(spannableText);
        } else {
            mDataBinding.actionText.setVisibility(View.GONE);
            mDataBinding.dateText.setVisibility(View.GONE);
        }
    }
}
