/*
 * Binds one passenger row of a bus order detail: name, ticket type, ID type, ID number or an
 * adult-card note, a seat-and-child summary, and the ticket's state text. Rows come from the
 * BusDetailInfo list passed to the constructor, and convert builds the seat text before the
 * chained setText calls use it.
 */
package com.caltevan.ticket.expand.bus.adapter;

import androidx.annotation.NonNull;

import com.caltevan.base.data.enums.PassengerType;
import com.caltevan.base.util.BaseLibUtil;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.bus.BusDetailInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BusDetailPassengerAdapter extends BaseQuickAdapter<BusDetailInfo, BaseViewHolder> {


    public BusDetailPassengerAdapter(List<BusDetailInfo> dataList) {
        super(R.layout.item_bus_detail_passenger, dataList);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BusDetailInfo item) {
        // The seat text is built here and not inline because it covers four cases. For example, a
        // CARRY ticket with seat 12 gives "座位号12 | 携童", and a CARRY ticket with no seat gives just
        // "携童".
        String carrInfo;
        if (item.getTicketType() == PassengerType.CARRY && !TextUtil.isEmptyString(item.getSeatNum())) {
            carrInfo = "座位号" + item.getSeatNum() + " | 携童";
        } else if (item.getTicketType() == PassengerType.CARRY) {
            carrInfo = "携童";
        } else if (TextUtil.isEmptyString(item.getSeatNum())) {
            carrInfo = "";
        } else {
            carrInfo = "座位号" + item.getSeatNum();
        }
        // A null ticket type is shown as "全票". When the passenger used an adult's card, a text
        // naming the passenger replaces the masked ID number.
        helper.setText(R.id.item_bus_passenger_name, item.getPassengerName())
                .setText(R.id.item_bus_passenger_type, item.getTicketType() == null ? "全票" : item.getTicketType().getAlias())
                .setText(R.id.item_bus_passenger_card_type, item.getIdTypeEnum().getAlias())
                .setText(R.id.item_bus_passenger_card_number, item.isUsedAdultCard() ? "使用" + item.getPassengerName() + "的证件" : TextUtil.getSecretCardNo(item.getIdCard()))
                .setText(R.id.item_bus_passenger_seat, carrInfo)
                .setText(R.id.item_bus_passenger_state, item.getStateDesc());
        // Only the name view is bolded, after the texts are set.
        BaseLibUtil.setCustomBold(helper, R.id.item_bus_passenger_name);
    }


}
