/*
 * Shows the middle section of a train order detail screen: a change-payment view, the coupon
 * deduction and a notice whose taps go to one OnOtherListener. setDetailData copies the order's
 * tickets and updates these views from the order. The only action the section reports is the
 * notice tap, which calls onProtocol.
 */
package com.caltevan.ticket.expand.train.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.train.TrainOrderDetail;
import com.caltevan.ticket.data.enums.TrainChangeType;
import com.caltevan.ticket.util.RxViewUtils;

import java.util.ArrayList;
import java.util.List;

public class TrainOrderOther extends LinearLayout {
    private TextView changePayBtn,couponPriceView,noticeView;

    private RelativeLayout couponLayout;

    public OnOtherListener otherListener;
    /**
     * Copied on each setDetailData so that getIsChangedHigh can scan it.
     */
    private final List<TrainOrderDetail.TrainTicket> trainTickets = new ArrayList<>();

    public TrainOrderOther(Context context) {
        super(context);
        initView(context);
    }

    public TrainOrderOther(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context){
        LayoutInflater.from(context).inflate(R.layout.widget_train_order_other,this,true);
        changePayBtn = findViewById(R.id.train_order_change_pay);
        couponLayout = findViewById(R.id.train_order_coupon_layout);
        couponPriceView = findViewById(R.id.train_order_coupon_price);
        noticeView = findViewById(R.id.train_order_notice);
        RxViewUtils.clicks(noticeView,this::onProtocolClick);
    }

    private void onProtocolClick(Void aVoid){
        if(otherListener != null)
            otherListener.onProtocol();
    }

    /**
     * Returns true once any ticket is LOW_TO_HIGH; an empty list gives false.
     */
    private boolean getIsChangedHigh() {
        for (int i = 0; i < trainTickets.size(); i++) {
            if (trainTickets.get(i).getChangedType() == TrainChangeType.LOW_TO_HIGH)
                return true;
        }
        return false;
    }

    @SuppressLint("SetTextI18n")
    public void setDetailData(TrainOrderDetail orderInfo,boolean change){
        trainTickets.clear();
        trainTickets.addAll(orderInfo.getTrainTickets());
        // The change-pay view is shown only in change mode when at least one ticket moves to a
        // higher fare.
        if (change){
            if (getIsChangedHigh())
                changePayBtn.setVisibility(VISIBLE);
        }
        // Visibility depends on the discount price, compared exactly with 0, while the text shows
        // the coupon price.
        if (orderInfo.getDiscountPriceDouble() == 0)
            couponLayout.setVisibility(GONE);
        else {
            couponPriceView.setText("- ¥"+orderInfo.getCouponPrice());
            couponLayout.setVisibility(VISIBLE);
        }

        // The notice is made visible each time data arrives, and its taps then reach onProtocol.
        noticeView.setVisibility(VISIBLE);

    }

    public void setOnOtherListener(OnOtherListener listener){
        otherListener = listener;
    }

    public interface OnOtherListener{
        void onProtocol();
    }
}
