/*
 * Binds each seat option with its name, a "¥"-prefixed price and a checked or unchecked icon, and
 * hides the divider line above the first row only.
 */
package com.caltevan.ticket.expand.grab.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.train.TrainShiftSeatInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GrabTicketChoiceSitAdapter extends BaseQuickAdapter<TrainShiftSeatInfo, BaseViewHolder> {

    public GrabTicketChoiceSitAdapter(@Nullable List<TrainShiftSeatInfo> list) {
        super(R.layout.item_grab_ticket_sit,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainShiftSeatInfo item) {
        // The position comes from indexOf, so it is that of the first element equal to the item;
        // index 0 hides the divider.
        int index = getData().indexOf(item);
        helper.getView(R.id.grab_train_ticket_sit_line).setVisibility(index==0?View.GONE:View.VISIBLE);
        helper.setText(R.id.grab_train_ticket_sit_name,item.getSeatName())
                .setText(R.id.grab_train_ticket_sit_price,"¥"+item.getPrice())
                .setImageResource(R.id.grab_train_ticket_sit_state,item.isCheck()? R.mipmap.ticket_icon_checked:R.mipmap.ticket_icon_check_normal);
    }
}
