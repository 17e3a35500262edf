/*
 * Fills one item_shift_sell_out row, used by ShiftAdapter for shifts whose amount is 0. It mirrors
 * ShiftItem with _sell_out view ids: the same fixed versus rolling time display, price, type and
 * shift id, station names with the same shrink rule, and station icons. It writes no ticket counts
 * and sets no click listener.
 */
package com.zh.carbyticket.ui.adapter.item;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zh.carbyticket.R;
import com.zh.carbyticket.data.bean.Date;
import com.zh.carbyticket.data.bean.Shift;
import com.zh.carbyticket.data.enums.ShiftType;
import com.zh.carbyticket.ui.adapter.ViewHolder;

/**
 * 车次列表items
 *
 */
public class ShiftSellOutItem {
    private TextView startTimeView, endTimeView, startOnlyTimeView, endOnlyTimeView, startTimeTextView;
    private TextView rollTextView, startStationView, endStationView;
    private TextView lastTicketView, typeView, priceView;
    private LinearLayout timeOneLayout, timeThreeLayout;
    private LinearLayout itemLayout;
    private ImageView startStationImage, endStationImage;
    /**
     * Pixel sizes captured from the first bound row and kept per instance, so they belong to the
     * sell-out layout's TextViews.
     */
    private float startStationTextSize, endStationTextSize;
    private Context context;
    private Date date;

    public ShiftSellOutItem(Context context, Date date) {
        this.context = context;
        this.date = date;
    }

    public void convert(ViewHolder helper, final Shift item) {

        startOnlyTimeView = (TextView) helper.getView(R.id.shift_time_start_only_sell_out);
        timeOneLayout = (LinearLayout) helper.getView(R.id.layout_shift_time_one_sell_out);
        endOnlyTimeView = (TextView) helper.getView(R.id.shift_time_end_only_sell_out);

        startTimeView = (TextView) helper.getView(R.id.shift_time_start_sell_out);
        startTimeTextView = (TextView) helper.getView(R.id.shift_time_start_text_sell_out);
        endTimeView = (TextView) helper.getView(R.id.shift_time_end_sell_out);
        timeThreeLayout = (LinearLayout) helper.getView(R.id.layout_shift_time_three_sell_out);

        startStationView = (TextView) helper.getView(R.id.shift_start_station_sell_out);
        endStationView = (TextView) helper.getView(R.id.shift_end_station_sell_out);

        typeView = (TextView) helper.getView(R.id.shift_type_sell_out);
        priceView = (TextView) helper.getView(R.id.shift_price_sell_out);

        startStationImage = (ImageView) helper.getView(R.id.shift_start_station_image_sell_out);
        endStationImage = (ImageView) helper.getView(R.id.shift_end_station_image_sell_out);

        rollTextView = (TextView) helper.getView(R.id.shift_time_roll_text_sell_out);
        lastTicketView = (TextView) helper.getView(R.id.shift_last_ticket_no_sell_out);

        itemLayout = (LinearLayout) helper.getView(R.id.layout_shift_item_sell_out);

        // Both branches reset endOnlyTimeView and timeThreeLayout visibility, so a recycled row
        // never keeps the other branch's layout.
        if (item.getSchTypeId().equals(ShiftType.FIXED.getValue())) {
            endOnlyTimeView.setVisibility(View.GONE);
            timeThreeLayout.setVisibility(View.GONE);
            timeOneLayout.setVisibility(View.VISIBLE);
            startOnlyTimeView.setText(item.getDrvTime());

        } else {
            endOnlyTimeView.setVisibility(View.VISIBLE);
            timeThreeLayout.setVisibility(View.GONE);
            timeOneLayout.setVisibility(View.GONE);
            // Example: end time 20:30 renders as 滚动发班, 20:30, 之前乘车 on three lines.
            endOnlyTimeView.setText("滚动发班\n" + item.getEndTime() + "\n之前乘车");
        }

        // The leading space and ¥ sign match ShiftItem's price format.
        priceView.setText(" ¥" + item.getFullPrice());
        typeView.setText(ShiftType.getType(item.getSchTypeId()) + "\n" + item.getSchId());

        String startStation = item.getStopName();
        String endStation = item.getCarryStaName();
        
        // 对于站名超过7个汉字做一次缩小字体的处理
        if (startStationTextSize == 0)
        	startStationTextSize = startStationView.getTextSize();
        // Reading sizes only while still 0 keeps the layout default even after some row was shrunk
        // to 14sp.
        if (endStationTextSize == 0)
        	endStationTextSize = endStationView.getTextSize();
        // Names over 7 characters drop to 14sp. Shorter ones get the stored pixel size back, which
        // is needed because recycled views keep their last size.
        if(endStation.length() > 7)
        	startStationView.setTextSize(14);
        else
        	startStationView.setTextSize(TypedValue.COMPLEX_UNIT_PX, startStationTextSize);
        // The carry-station name goes in startStationView and the stop name in endStationView, as
        // in ShiftItem.
        startStationView.setText(endStation);
        
        if(startStation.length() > 7)
        	endStationView.setTextSize(14);
        else
        	endStationView.setTextSize(TypedValue.COMPLEX_UNIT_PX, endStationTextSize);
        endStationView.setText(startStation);
        // setImageResource uses the shift's station type values as drawable ids.
        startStationImage.setImageResource(item.getStartStationType());
        endStationImage.setImageResource(item.getEndStationType());

    }
}
