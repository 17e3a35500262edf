/*
 * Binds each alighting point to a card row whose shadow cards overlap their neighbours by 6dp
 * through negative margins. The last row uses a different style, and each row shows its name, its
 * approximate time, an optional address and a check icon taken from getChoice.
 */
package com.caltevan.ticket.expand.special.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.caltevan.lib.layout.ShadowLayout;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.bus.PointEndBoard;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SpecialTrafficEndAdapter extends BaseQuickAdapter<PointEndBoard, BaseViewHolder> {

    private final List<PointEndBoard> points;
    private final Context context;

    public SpecialTrafficEndAdapter(Context context,@Nullable List<PointEndBoard> data) {
        super(R.layout.item_specail_traffic_point, data);
        this.points=data;
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder holder, PointEndBoard item) {
        LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        ShadowLayout shadowLayout=(ShadowLayout) holder.getView(R.id.item_special_traffic_bg);
        // Holders are recycled, so the two visibility flags are reset to the default pair on every
        // bind before the last-row branch swaps them.
        holder.setGone(R.id.item_special_traffic_cycle,false);
        holder.setGone(R.id.item_special_traffic_line,true);
        // The last-row check runs before the first-row check, so a one-item list gets the last-row
        // style with no top margin.
        if (points!=null&&holder.getAdapterPosition()==points.size()-1){
            // If the list has only one row it is both first and last, so it gets no top overlap.
            // Any other last row overlaps the row above by 6dp and has nothing below it.
            params.topMargin=holder.getAdapterPosition()==0?0:-Dip.dip2px(6);
            params.bottomMargin=0;
            holder.setGone(R.id.item_special_traffic_cycle,true);
            holder.setGone(R.id.item_special_traffic_line,false);
        }else {
            if (holder.getAdapterPosition()==0)
                params.topMargin=0;
            else
                params.topMargin=-Dip.dip2px(6);
            // Every row except the last one extends 6dp under the next row, and the next row's top
            // margin of -6dp matches this.
            params.bottomMargin=-Dip.dip2px(6);
        }
        shadowLayout.setLayoutParams(params);
        // The alighting time is reduced from yyyy-MM-dd HH:mm to HH:mm, so a row reads as the name
        // followed by (约08:30).
        String date=DateUtil.getDateTime(item.getAlightingTime(),"yyyy-MM-dd HH:mm","HH:mm");
        holder.setBackgroundColor(R.id.item_special_traffic_line, ContextCompat.getColor(context, R.color.orange_4))
                .setText(R.id.item_special_traffic_name,item.getAlightingName()+"(约"+date+")")
                .setGone(R.id.item_special_traffic_address, !TextUtil.isEmptyString(item.getAddress()))
                .setImageResource(R.id.item_special_traffic_check,item.getChoice()?R.mipmap.car_icon_round_checked:R.mipmap.icon_round_uncheck)
                .setText(R.id.item_special_traffic_address,item.getAddress());
    }
}
