/*
 * Binds one day cell of a month grid and marks which cells can be tapped. A checked cell with a
 * positive date gets the highlighted background and white text; other cells get a white
 * background, black number and red lower text. A clickable cell stores the day list under
 * tag_first and the day under tag_second and registers a child click on the cell layout, which the
 * listener in ChoiceGrabTicketDateAdapter reads. A cell that is not clickable gets grey number
 * text instead.
 */
package com.caltevan.ticket.expand.grab.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.train.TrainDateInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

/**
 * 选择日期
 */
public class GrabTicketDateAdapter extends BaseQuickAdapter<TrainDateInfo, BaseViewHolder> {

    private final ArrayList<TrainDateInfo> dates;

    public GrabTicketDateAdapter(@Nullable ArrayList<TrainDateInfo> dateList) {
        super(R.layout.item_date, dateList);
        this.dates = dateList;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TrainDateInfo item) {
        // A date of zero or less marks an empty cell, which is never highlighted and shows a blank
        // number.
        if (item.isChecked() && item.getDate() > 0){
            helper.setBackgroundRes(R.id.layout_item_date, R.drawable.ticket_shape_date_background)
                    .setTextColor(R.id.date_number,ContextCompat.getColor(mContext,R.color.white))
            .setTextColor(R.id.date_rest,ContextCompat.getColor(mContext,R.color.white));
        }else {
            helper.setBackgroundColor(R.id.layout_item_date, ContextCompat.getColor(mContext,R.color.white))
                    .setTextColor(R.id.date_number,ContextCompat.getColor(mContext,R.color.black))
                    .setTextColor(R.id.date_rest,ContextCompat.getColor(mContext,R.color.ticket_date_rest_red));

        }

        // Today shows the fixed today label in place of its number. Below the number, holidays
        // show getDateFull and other days show getRestDay.
        helper.setText(R.id.date_number,item.getDate()>0?(item.isToday()?"今天":String.valueOf(item.getDate())):"")
                .setText(R.id.date_rest,item.isHoliday()?item.getDateFull():item.getRestDay());
        if(item.isClick()){
            helper.getView(R.id.layout_item_date).setTag(R.id.tag_first, dates);
            helper.getView(R.id.layout_item_date).setTag(R.id.tag_second, item);
            helper.addOnClickListener(R.id.layout_item_date);
        } else {
            helper.setTextColor(R.id.date_number,ContextCompat.getColor(mContext,R.color.grey));
        }
    }
}
