/*
 * Lists tickets as refund choices, each row showing the passenger name and a check icon that
 * reflects whether the ticket can be refunded and whether it is selected.
 */
package com.caltevan.client.car.intercity.adapter;

import androidx.annotation.NonNull;

import com.caltevan.car.client.R;
import com.caltevan.client.data.entity.car.TicketInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class QuickRefundCheckAdapter extends BaseQuickAdapter<TicketInfo, BaseViewHolder> {

    public QuickRefundCheckAdapter(List<TicketInfo> list) {
        super(R.layout.item_car_intercity_refund_check, list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, TicketInfo item) {

        // A ticket that can't be refunded always shows the disabled icon, whatever its check flag;
        // a refundable ticket shows checked or unchecked according to isCheck.
        holder.setImageResource(R.id.item_intercity_refund_check,!item.isCanRefund()?
                        R.mipmap.icon_check_unable
                :(item.isCheck()?R.mipmap.icon_checked:
                    R.mipmap.icon_check_able))
        ;
        holder.setText(R.id.item_intercity_refund_name,item.getPassengerName());
    }
}
