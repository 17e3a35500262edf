/*
 * Binds each boarding point to a card row whose shadow cards overlap their neighbours by 6dp
 * through negative margins. Rows show the name with the approximate boarding time, the address
 * when it is non-empty, and a check icon that follows getChoice.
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
import com.caltevan.ticket.data.entity.bus.PointStartBoard;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SpecialTrafficStartAdapter extends BaseQuickAdapter<PointStartBoard, BaseViewHolder> {

    private final List<PointStartBoard> points;
    private final Context context;

    public SpecialTrafficStartAdapter(Context context, @Nullable List<PointStartBoard> data) {
        super(R.layout.item_specail_traffic_point, data);
        this.points=data;
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder holder, PointStartBoard item) {
        LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        ShadowLayout shadowLayout=(ShadowLayout) holder.getView(R.id.item_special_traffic_bg);
        // Recycled holders keep visibility from their last bind, so both flags are set again here.
        // Unlike the alighting list, no row changes them afterwards.
        holder.setGone(R.id.item_special_traffic_cycle,false);
        holder.setGone(R.id.item_special_traffic_line,true);
        // The first-row check runs first, so a one-item list keeps its bottom margin of -6dp even
        // though it has no row below it.
        if (holder.getAdapterPosition()==0){
            params.topMargin=0;
            params.bottomMargin=-Dip.dip2px(6);
        }else if (points!=null&&holder.getAdapterPosition()==points.size()-1){
            params.topMargin=-Dip.dip2px(6);
            params.bottomMargin=0;
        }else {
            params.topMargin=-Dip.dip2px(6);
            params.bottomMargin=-Dip.dip2px(6);
        }
        shadowLayout.setLayoutParams(params);
        // The boarding time is reduced from yyyy-MM-dd HH:mm to HH:mm, for example 08:30, and
        // shown as (约08:30) after the name.
        String date=DateUtil.getDateTime(item.getBoardingTime(),"yyyy-MM-dd HH:mm","HH:mm");
        holder.setBackgroundColor(R.id.item_special_traffic_line, ContextCompat.getColor(context,R.color.blue_4))
                .setText(R.id.item_special_traffic_name,item.getBoardingName()+"(约"+date+")")
                .setGone(R.id.item_special_traffic_address,!TextUtil.isEmptyString(item.getAddress()))
                .setImageResource(R.id.item_special_traffic_check,item.getChoice()? R.mipmap.car_icon_round_checked:R.mipmap.icon_round_uncheck)
                .setText(R.id.item_special_traffic_address,item.getAddress());
    }
}
