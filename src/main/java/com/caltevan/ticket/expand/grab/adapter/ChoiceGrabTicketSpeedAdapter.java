/*
 * Binds each speed product to a row showing a checked or unchecked icon chosen by its isCheck
 * flag, its name, and its price as " ¥<price>/份". The row also shows a description built from the
 * product's label and name followed by fixed text.
 */
package com.caltevan.ticket.expand.grab.adapter;

import androidx.annotation.Nullable;

import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.train.TrainDetailResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ChoiceGrabTicketSpeedAdapter extends BaseQuickAdapter<TrainDetailResult.SpeedProductModel, BaseViewHolder> {

    public ChoiceGrabTicketSpeedAdapter(@Nullable List<TrainDetailResult.SpeedProductModel> list) {
        super(R.layout.item_grab_ticket_choice_speed,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainDetailResult.SpeedProductModel item) {
        // The label sits on its own line, then the name runs straight into the fixed text; label
        // "A" and name "B" give "A", a line break, then "B" and that text.
        StringBuilder sb = new StringBuilder();
        sb.append(item.getLabel())
                .append("\n")
                .append(item.getName())
                .append("刷余票，发现有票自动抢");
        int check;
        if (item.isCheck()){
            check = R.mipmap.ticket_icon_checked;
        }else {
            check = R.mipmap.ticket_icon_check_normal;
        }
        helper.setImageResource(R.id.grab_ticket_choice_speed_check,check)
                .setText(R.id.grab_ticket_choice_speed_name,item.getName())
                .setText(R.id.grab_ticket_choice_speed_price," ¥"+item.getPrice()+"/份")
                .setText(R.id.grab_ticket_choice_speed_desc,sb.toString());
    }
}
