/*
 * Binds each passenger to a row in the child-add list. It picks a text colour and a frame drawable
 * from the passenger's flags, then shows the name and a short identifier. The context from the
 * constructor resolves the colours; BaseQuickAdapter calls convert once per visible row.
 */
package com.caltevan.ticket.expand.bus.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.caltevan.base.data.global.PassengerResultG;
import com.caltevan.ticket.client.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BusChildAddAdapter extends BaseQuickAdapter<PassengerResultG, BaseViewHolder> {

    private final Context context;

    public BusChildAddAdapter(Context context, List<PassengerResultG> dataList){
        super(R.layout.item_bus_child_add,dataList);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PassengerResultG item){
        // The length is 0 when there is no default card, so the identifier check further down
        // falls back to the rider number.
        int cardNoLength = (item.getDefaultCardInfo() == null ? 0:item.getDefaultCardInfo().getCardNo().length());
        int textColor = ContextCompat.getColor(context,R.color.ticket_blue_text_6);
        int shapeFrame = R.drawable.ticket_shape_blue_frame_4;
        // The custom-extra check is tested first, so a passenger that is both custom-extra and
        // chosen gets the custom-extra styling.
        if(item.isCustomExtra()){
            textColor = ContextCompat.getColor(context,R.color.ticket_blue_text_3);
            shapeFrame = R.drawable.ticket_shape_blue_frame_4_1;
        }else{
            if(item.isChoice()){
                textColor = ContextCompat.getColor(context,R.color.blue_3);
                shapeFrame = R.drawable.shape_blue_frame_4;
            }
        }
        // The identifier is the last four characters of the card number when it is longer than
        // four; an 18-character number gives substring(14,18). Otherwise the rider number is
        // shown.
        helper.setText(R.id.item_bus_add_child_name,item.getUserName())
                .setTextColor(R.id.item_bus_add_child_name,textColor)
                .setTextColor(R.id.item_bus_add_child_num,textColor)
                .setBackgroundRes(R.id.item_bus_add_child_layout,shapeFrame)
                .setText(R.id.item_bus_add_child_num,(cardNoLength > 4 ? item.getDefaultCardInfo().getCardNo().
                        substring(cardNoLength-4,cardNoLength):item.getRiderNo()));
    }

}
