/*
 * Binds each ticket to a passenger row showing the name in custom bold, the ticket type, a masked
 * or substitute card number, change and refund badges, a QR button and an optional seat label.
 * Clicks on the QR and seat views are registered as child clicks, to be handled by whatever
 * listens on the adapter.
 */
package com.caltevan.client.car.intercity.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.caltevan.base.data.enums.PassengerType;
import com.caltevan.base.util.BaseLibUtil;
import com.caltevan.car.client.R;
import com.caltevan.client.data.entity.car.TicketInfo;
import com.caltevan.client.data.enums.CarTicketState;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OrderPassengerAdapter extends BaseQuickAdapter<TicketInfo,BaseViewHolder> {
    public OrderPassengerAdapter(List<TicketInfo> list) {
        super(R.layout.item_car_intercity_passenger, list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, TicketInfo item) {
        // A ticket counts as changed either by its CHANGED state or by having any non-empty change
        // time, so the change badge can show even when the state is different.
        boolean isChange=item.isState(CarTicketState.CHANGED)||!TextUtil.isEmptyString(item.getChangeTime());
        String cardNo=item.getPassengerCardNo()==null?"":item.getPassengerCardNo();
        // A null card number first becomes empty. When the child-uses-adult-card value is empty,
        // the passenger's own number is masked with getSecretCardNo; otherwise that value is shown
        // as it is.
        cardNo= TextUtil.isEmptyString(item.getChildUseAdultCard())?TextUtil.getSecretCardNo(cardNo):item.getChildUseAdultCard();
        PassengerType type=PassengerType.typeOf(item.getPassengerType());
        String changeTime="改签至 "+DateUtil.getDateTime(item.getDepartDate(),"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")+" "+item.getDepartTime();
        BaseLibUtil.setCustomBold(holder.getView(R.id.item_intercity_passenger_name));
        // setGone shows a view when its flag is true and removes it from the layout when the flag
        // is false, so each badge, the card line and the QR button appear only when their
        // condition holds. CARRY passengers are labelled with the adult text, while every other
        // type uses its own name.
        holder.setText(R.id.item_intercity_passenger_name, item.getPassengerName())
                .setText(R.id.item_intercity_passenger_type,(type==PassengerType.CARRY?"成人":type.getName())+"票")
                .setVisible(R.id.item_passenger_line,holder.getLayoutPosition()!=0)
                .setGone(R.id.item_passenger_change,isChange)
                .setText(R.id.item_passenger_change,changeTime)
                .setGone(R.id.item_passenger_refund,item.isState(CarTicketState.REFUNDED))
                .setText(R.id.item_passenger_refund,"已退")
                .setGone(R.id.item_intercity_passenger_carry,item.isPassengerType(PassengerType.CARRY))
                .setText(R.id.item_passenger_card_no,(item.getPassengerCardTypeEnum()==null?"":item.getPassengerCardTypeEnum().getAlias())+"   "+cardNo)
                .setGone(R.id.item_passenger_card_no, !TextUtil.isEmptyString(cardNo))
                .setGone(R.id.item_passenger_qr,item.isHasCode())
                .addOnClickListener(R.id.item_passenger_qr)
        ;
        // The seat label appears only when a custom seat number exists, but its click listener is
        // registered on every bind.
        boolean choiceSeat=!TextUtil.isEmptyString(item.getCustomSeatNo());
        holder.setGone(R.id.item_passenger_seat, choiceSeat)
                .addOnClickListener(R.id.item_passenger_seat);
        if(choiceSeat){
            // Refunded tickets get grey seat text and are never underlined. Other tickets are
            // blue, and they are underlined only when isChooseSeat is true.
            int color=Color.parseColor(item.isState(CarTicketState.REFUNDED)?"#9B9B9B":"#0080FF");
            String seat=item.getCustomSeatNo()+"号座";
            TextView be_select=holder.getView(R.id.item_passenger_seat);
            if(item.isState(CarTicketState.REFUNDED)||!item.isChooseSeat()){
                be_select.setText(seat);
            }else{
                SpannableString spannableString = new SpannableString(seat);

                UnderlineSpan underlineSpan = new UnderlineSpan();
                spannableString.setSpan(underlineSpan, 0, seat.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                be_select.setText(spannableString);
            }
            be_select.setTextColor(color);
        }
    }
}
