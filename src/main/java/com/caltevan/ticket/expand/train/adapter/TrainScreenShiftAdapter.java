/*
 * Binds train-list filter options, one TrainScreenShiftType per row, into item_train_list_scrren,
 * with a name label and a check icon. BaseQuickAdapter calls convert on every bind, and convert
 * styles the row from the item's checked flag.
 */
package com.caltevan.ticket.expand.train.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.train.TrainScreenShiftType;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TrainScreenShiftAdapter extends BaseQuickAdapter<TrainScreenShiftType, BaseViewHolder> {

    /**
     * Used only to resolve colour resources in convert.
     */
    private final Context context;

    public TrainScreenShiftAdapter(Context context, List<TrainScreenShiftType> data) {
        super(R.layout.item_train_list_scrren, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainScreenShiftType item) {
        helper.setText(R.id.train_list_screen_text,item.getName());
        // Both branches set the colour and the icon, so a recycled row never keeps the previous
        // item's checked look.
        if(item.isChecked()){
            helper.setTextColor(R.id.train_list_screen_text, ContextCompat.getColor(context,R.color.ticket_title));
            helper.setImageResource(R.id.train_list_screen_icon,R.mipmap.ticket_icon_checked);
        }else{
            helper.setTextColor(R.id.train_list_screen_text,ContextCompat.getColor(context,R.color.black));
            helper.setImageResource(R.id.train_list_screen_icon,R.mipmap.ticket_train_list_screen_un_checked);
        }


    }


}
