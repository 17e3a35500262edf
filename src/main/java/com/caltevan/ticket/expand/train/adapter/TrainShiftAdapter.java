/*
 * Binds train search results, one TrainResult.TrainInfo per row, into item_ticket_train_shift. It
 * fills in the stations, times, train number, run time and lowest price. Then the total seat count
 * picks the state: with seats, a strip of up to four seat labels is built in code; with none, the
 * grab view shows instead.
 */
package com.caltevan.ticket.expand.train.adapter;

import android.annotation.SuppressLint;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.Dip;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.train.TrainResult;
import com.caltevan.ticket.data.entity.train.TrainShiftSeatInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TrainShiftAdapter extends BaseQuickAdapter<TrainResult.TrainInfo, BaseViewHolder> {

    public TrainShiftAdapter(List<TrainResult.TrainInfo> data) {
        super(R.layout.item_ticket_train_shift, data);
    }

    @SuppressLint({"SetTextI18n", "RtlHardcoded"})
    @Override
    protected void convert(BaseViewHolder helper, TrainResult.TrainInfo item) {
        // Station names longer than five characters are cut to five plus "...", so a six-character
        // name shows its first five. Times are passed with their full timestamp pattern and HH:mm
        // as the target.
        helper.setText(R.id.train_shift_start,item.getFromStation().length()>5?item.getFromStation().substring(0,5)+"...":item.getFromStation())
                .setText(R.id.train_shift_start_time,DateUtil.getDateTime(item.getStartTime(),"yyyy-MM-dd HH:mm:ss","HH:mm"))
                .setText(R.id.train_shift_number,item.getTrainNo())
                .setText(R.id.train_shift_time,DateUtil.getTime(item.getRunTimeSpan()))
                .setText(R.id.train_shift_end,item.getToStation().length()>5?item.getToStation().substring(0,5)+"...":item.getToStation())
                .setText(R.id.train_shift_end_time,DateUtil.getDateTime(item.getEndTime(),"yyyy-MM-dd HH:mm:ss","HH:mm"))
                .setText(R.id.train_shift_price, item.getMinPrice())
                .setGone(R.id.train_shift_grab,item.getIntTotalSeats()==0);

        // setGone shows a view when its flag is true, so the seat strip and the grab view are
        // always in opposite states.
        helper.setGone(R.id.train_shift_seat_layout,item.getIntTotalSeats()>0);

        if(item.getIntTotalSeats()>0){
            LinearLayout layout = (LinearLayout) helper.getView(R.id.train_shift_seat_layout);
            // Rows are recycled, so labels added for an earlier item must be cleared before this
            // item's labels are added.
            layout.removeAllViews();
            // Caps the strip at four labels; a train with six seat types shows only the first
            // four.
            int size = Math.min(item.getSeatList().size(),4);
            for (int i = 0; i < size; i++) {
                TrainShiftSeatInfo info = item.getSeatList().get(i);
                TextView textView = new TextView(mContext);
                textView.setLayoutParams(new LinearLayout.LayoutParams(Dip.dip2px(80), LinearLayout.LayoutParams.WRAP_CONTENT));
                textView.setGravity(Gravity.LEFT);
                textView.setPadding(Dip.dip2px(6),0,Dip.dip2px(6),0);
                // A seat type with none left is greyed. For example, a type named X with 3 left
                // reads "X3张" in black.
                textView.setTextColor(ContextCompat.getColor(mContext,info.getIntSeat()>0? R.color.black:R.color.light_grey));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,12);
                textView.setText(info.getSeatName()+info.getIntSeat()+"张");
                layout.addView(textView);
            }
        }


    }

}
