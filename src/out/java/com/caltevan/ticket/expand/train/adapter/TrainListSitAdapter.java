/*
 * Binds ShiftSeatInfo items into seat labels that show the seat name and the ticket count followed
 * by 张. The text is black when getIntSeat is positive and grey otherwise. The item's position in
 * the data list sets the alignment: first left, second centred, third and fourth right, with only
 * the third padded on the right.
 */
package com.caltevan.ticket.expand.train.adapter;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.caltevan.lib.util.Dip;
import com.caltevan.ticket.MyApplication;
import com.caltevan.ticket.data.entity.train.ShiftSeatInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zh.carbyticket.R;

import java.util.List;

/**
 * Describe: 车次座位余票Adapter
 */
public class TrainListSitAdapter extends BaseQuickAdapter<ShiftSeatInfo, BaseViewHolder> {

    private Context context;

    public TrainListSitAdapter(Context context, @Nullable List<ShiftSeatInfo> data) {
        super(R.layout.item_train_histor_line, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShiftSeatInfo item) {
        TextView textView = helper.getView(R.id.train_history_name);
        textView.setText(item.getSeatName() + " " + item.getSeats() + "张");
        // Both branches of the first conditional pass the same activity, so only the colour
        // depends on the seat count; e.g. getIntSeat 0 gives grey.
        textView.setTextColor(ContextCompat.getColor(item.getIntSeat() > 0 ? MyApplication.getInstance().getActivity() : MyApplication.getInstance().getActivity(), item.getIntSeat() > 0 ? R.color.black : R.color.grey));
        // indexOf gives the first equal item's index; at position 4 or higher the view keeps
        // whatever gravity and padding it already had.
        int position = getData().indexOf(item);
        if(position ==0 ){
            textView.setGravity(Gravity.LEFT);
            textView.setPadding(0,0,0,0);
        }else if(position == 1){
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            textView.setPadding(0,0,0,0);
        }else if(position == 2){
            textView.setGravity(Gravity.RIGHT);
            textView.setPadding(0,0,Dip.dip2px(7),0);
        }else if(position == 3){
            textView.setGravity(Gravity.RIGHT);
            textView.setPadding(0,0,0,0);
        }
    }
}
