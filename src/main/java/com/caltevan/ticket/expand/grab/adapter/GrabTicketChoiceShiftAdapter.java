/*
 * Binds one train option per row with its stations, start and end times, train number, run time
 * and lowest price. Station names are shortened when long, and times are reformatted from
 * "yyyy-MM-dd HH:mm:ss" to "HH:mm". A state icon is chosen by comparing the item's check type with
 * GrabCheckType values.
 */
package com.caltevan.ticket.expand.grab.adapter;

import androidx.annotation.Nullable;

import com.caltevan.lib.util.DateUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.train.TrainResult;
import com.caltevan.ticket.data.enums.GrabCheckType;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GrabTicketChoiceShiftAdapter extends BaseQuickAdapter<TrainResult.TrainInfo, BaseViewHolder> {

    public GrabTicketChoiceShiftAdapter(@Nullable List<TrainResult.TrainInfo> list) {
        super(R.layout.item_grab_train_list,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainResult.TrainInfo item) {
        int state = R.mipmap.ticket_icon_check_normal;
        int grab_train_list_state = R.id.grab_train_list_state;
        helper.setVisible(grab_train_list_state,true);
        // A station name of seven characters shows its first five followed by "..."; a name of
        // five or fewer is shown whole.
        helper.setText(R.id.grab_train_list_start_city,item.getFromStation().length() > 5 ? item.getFromStation().substring(0, 5) + "..." : item.getFromStation())
                .setText(R.id.grab_train_list_start_time, DateUtil.getDateTime(item.getStartTime(),"yyyy-MM-dd HH:mm:ss","HH:mm"))
                .setText(R.id.grab_train_list_shift, item.getTrainNo())
                .setText(R.id.grab_train_list_section_time, DateUtil.getTime(item.getRunTimeSpan()))
                .setText(R.id.grab_train_list_end_city,item.getToStation().length() > 5 ? item.getToStation().substring(0, 5) + "..." : item.getToStation())
                .setText(R.id.grab_train_list_end_time,DateUtil.getDateTime(item.getEndTime(),"yyyy-MM-dd HH:mm:ss","HH:mm"))
                .setText(R.id.grab_train_list_price,item.getMinPrice());
        // The not-checked, checked and good-check values each map to an icon. Any other check type
        // returns before an image is set, so the visible state view keeps whatever image it
        // already had, possibly one from a recycled row.
        if (item.getCheckType() == GrabCheckType.NOT_CHECK.getValue()){
            state = R.mipmap.ticket_icon_check_normal;
        }else if (item.getCheckType() == GrabCheckType.CHECKED.getValue()){
            state = R.mipmap.ticket_icon_checked;
        }else if (item.getCheckType() == GrabCheckType.GOOD_CHECK.getValue()){
            state = R.mipmap.ticket_grab_train_you;
        }else {
            return;
        }
        helper.setImageResource(grab_train_list_state,state);
    }
}
