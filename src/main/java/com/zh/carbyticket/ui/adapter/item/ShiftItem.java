/*
 * Fills one item_shift row for a shift with seats left. ShiftAdapter shares one instance across
 * all such rows, so its view fields point at whichever row is being bound. Fixed shifts show one
 * departure time, others a rolling-departure text. The row shows price, adult and child tickets,
 * type, shift id, station names and icons, and a tap opens ShiftDetail with the shift and date.
 */
package com.zh.carbyticket.ui.adapter.item;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zh.carbyticket.R;
import com.zh.carbyticket.data.Count;
import com.zh.carbyticket.data.bean.Date;
import com.zh.carbyticket.data.bean.Shift;
import com.zh.carbyticket.data.enums.ShiftType;
import com.zh.carbyticket.ui.adapter.ViewHolder;
import com.zh.carbyticket.ui.ticket.ShiftDetail;

/**
 * 车次列表items
 *
 */
public class ShiftItem {
    private TextView startTimeView, endTimeView, startOnlyTimeView, endOnlyTimeView, startTimeTextView;
    private TextView rollTextView, startStationView, endStationView;
    private TextView lastTicketView, typeView, priceView, lastTicketChildView;
    private LinearLayout timeOneLayout, timeThreeLayout;
    private LinearLayout itemLayout;
    private ImageView startStationImage, endStationImage;
    /**
     * Layout text sizes in pixels, captured from the first bound row and reused to undo the 14sp
     * shrink on rows recycled from a long-name row.
     */
    private float startStationTextSize, endStationTextSize;
    private Context context;
    /**
     * Date given at construction and passed along with every shift to ShiftDetail.
     */
    private Date date;

    public ShiftItem(Context context, Date date) {
        this.context = context;
        this.date = date;
    }

    public void convert(ViewHolder helper, final Shift item) {

        startOnlyTimeView = (TextView) helper.getView(R.id.shift_time_start_only);
        timeOneLayout = (LinearLayout) helper.getView(R.id.layout_shift_time_one);
        endOnlyTimeView = (TextView) helper.getView(R.id.shift_time_end_only);

        startTimeView = (TextView) helper.getView(R.id.shift_time_start);
        startTimeTextView = (TextView) helper.getView(R.id.shift_time_start_text);
        endTimeView = (TextView) helper.getView(R.id.shift_time_end);
        timeThreeLayout = (LinearLayout) helper.getView(R.id.layout_shift_time_three);

        startStationView = (TextView) helper.getView(R.id.shift_start_station);
        endStationView = (TextView) helper.getView(R.id.shift_end_station);

        typeView = (TextView) helper.getView(R.id.shift_type);
        priceView = (TextView) helper.getView(R.id.shift_price);
        lastTicketView = (TextView) helper.getView(R.id.shift_last_ticket);

        startStationImage = (ImageView) helper.getView(R.id.shift_start_station_image);
        endStationImage = (ImageView) helper.getView(R.id.shift_end_station_image);

        rollTextView = (TextView) helper.getView(R.id.shift_time_roll_text);
        lastTicketChildView= (TextView) helper.getView(R.id.shift_last_ticket_child);
        itemLayout = (LinearLayout) helper.getView(R.id.layout_shift_item);

        // getSchTypeId is compared with ShiftType.FIXED's value. Both branches hide
        // timeThreeLayout and set endOnlyTimeView's visibility, so a recycled row is reset either
        // way.
        if (item.getSchTypeId().equals(ShiftType.FIXED.getValue())) {
            endOnlyTimeView.setVisibility(View.GONE);
            timeThreeLayout.setVisibility(View.GONE);
            timeOneLayout.setVisibility(View.VISIBLE);
            startOnlyTimeView.setText(item.getDrvTime());

        } else {
            endOnlyTimeView.setVisibility(View.VISIBLE);
            timeThreeLayout.setVisibility(View.GONE);
            timeOneLayout.setVisibility(View.GONE);
            // Example: end time 18:00 renders as three lines, 滚动发班, 18:00, 之前乘车.
            endOnlyTimeView.setText("滚动发班\n" + item.getEndTime() + "\n之前乘车");
        }

        priceView.setText(" ¥" + item.getFullPrice());
        // 票量
        if(item.getAmount()>0){

            // ShiftAdapter sends amount-0 shifts to the sell-out item; here the counts are written
            // only when the amount is above 0.
            lastTicketView.setText(String.valueOf(item.getAmount()));
            lastTicketChildView.setText(String.valueOf(item.getChildAmount()));
        }

        typeView.setText(ShiftType.getType(item.getSchTypeId()) + "\n" + item.getSchId());

        String startStation = item.getStopName();
        String endStation = item.getCarryStaName();
        
        // 对于站名超过7个汉字做一次缩小字体的处理
        if (startStationTextSize == 0)
        	startStationTextSize = startStationView.getTextSize();
        // Sizes are read only while still 0. getTextSize returns pixels, hence COMPLEX_UNIT_PX
        // when restoring them.
        if (endStationTextSize == 0)
        	endStationTextSize = endStationView.getTextSize();
        // startStationView shows the carry station (endStation) and endStationView the stop name.
        // Each drops to 14sp when its text is over 7 characters: an 8-character name gets 14sp, a
        // 7-character one the stored size.
        if(endStation.length() > 7)
        	startStationView.setTextSize(14);
        else
        	startStationView.setTextSize(TypedValue.COMPLEX_UNIT_PX, startStationTextSize);
        startStationView.setText(endStation);
        
        if(startStation.length() > 7)
        	endStationView.setTextSize(14);
        else
        	endStationView.setTextSize(TypedValue.COMPLEX_UNIT_PX, endStationTextSize);
        endStationView.setText(startStation);
        // setImageResource uses the shift's station type values as drawable ids.
        startStationImage.setImageResource(item.getStartStationType());
        endStationImage.setImageResource(item.getEndStationType());

        // A tap logs the analytics event, then starts ShiftDetail with request code 1 through an
        // Activity cast; shift and date travel serialized under "bundle".
        itemLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                MobclickAgent.onEvent(context, Count.Count_Shift_Item_Click);
                Bundle bundle = new Bundle();
                bundle.putSerializable("shift", item);
                bundle.putSerializable("date", date);
                Intent intent = new Intent(context, ShiftDetail.class);
                intent.putExtra("bundle", bundle);
                ((Activity)context).startActivityForResult(intent, 1);
            }
        });

    }
}
