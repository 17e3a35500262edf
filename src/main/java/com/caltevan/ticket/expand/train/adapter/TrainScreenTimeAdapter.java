/*
 * Binds time-range filter options, one TrainScreenTimeInfo per row, into the same row layout the
 * shift filter uses, showing each item's time text. Checked rows get the title colour and the
 * checked icon; the rest get black text and the unchecked icon.
 */
package com.caltevan.ticket.expand.train.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.train.TrainScreenTimeInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TrainScreenTimeAdapter extends BaseQuickAdapter<TrainScreenTimeInfo, BaseViewHolder> {

    /**
     * Needed only to look up colours while binding.
     */
    private final Context context;

    public TrainScreenTimeAdapter(Context context, List<TrainScreenTimeInfo> data) {
        super(R.layout.item_train_list_scrren, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainScreenTimeInfo item) {
        helper.setText(R.id.train_list_screen_text,item.getTime());
        // Colour and icon are both reset on every bind, because row views are reused for other
        // items.
        if(item.isChecked()){
            helper.setTextColor(R.id.train_list_screen_text, ContextCompat.getColor(context,R.color.ticket_title));
            helper.setImageResource(R.id.train_list_screen_icon,R.mipmap.ticket_icon_checked);
        }else{
            helper.setTextColor(R.id.train_list_screen_text,ContextCompat.getColor(context,R.color.black));
            helper.setImageResource(R.id.train_list_screen_icon,R.mipmap.ticket_train_list_screen_un_checked);
        }


    }


}
