/*
 * A bus-ticket card that inflates a fixed layout and offers setters for cities, stations, date,
 * time and price. Each setter writes straight into a view found once in initView, so setters must
 * run after construction. The station setters also reveal their marker icons, and setEndCity
 * scales the destination text to the name's length. Click handlers for the protocol and
 * start-location areas are stored and bound to their views when set.
 */
package com.caltevan.lib.model;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.lib.R;

/**
 * 汽车票View
 */
public class TicketView extends LinearLayout {

    private OnClickListener protocolListener;
    private OnClickListener startLocationListener;
    private OnClickListener endLocationListener;

    private TextView startCityText;                         // 出发地的城市姓名
    private TextView endCityText;                           // 到达地的城市姓名
    private TextView endStationText;
    private TextView timeText;
    private TextView dateText;
    private TextView startStationText;
    private TextView priceText;
    private ImageView startIcon;
    private ImageView endIcon;
    private View endLine2;
    private View endLine3;

    public TicketView(Context context) {
        super(context);
        initView(context, null);
    }

    public TicketView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * Inflating with attachToRoot true makes the layout a child of this view, so the findViewById
     * calls below search it.
     */
    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.model_lib_ticket_view, this, true);
        ((LinearLayout)findViewById(R.id.ticket_protocol)).setOnClickListener(protocolListener);          // 汽车票使用协议描述
        priceText = findViewById(R.id.ticket_price);

        startCityText = findViewById(R.id.ticket_start_city);
        startStationText = findViewById(R.id.ticket_start_station);
        ((LinearLayout)findViewById(R.id.ticket_start_location)).setOnClickListener(startLocationListener);

        endCityText = findViewById(R.id.ticket_end_city);
        endStationText = findViewById(R.id.ticket_end_station);
        ((LinearLayout)findViewById(R.id.ticket_end_location)).setOnClickListener(endLocationListener);

        timeText = findViewById(R.id.ticket_time);
        dateText = findViewById(R.id.ticket_date);
        // Both marker icons are revealed later by setStartStation and setEndStation.
        startIcon = findViewById(R.id.ticket_start_icon);
        endIcon = findViewById(R.id.ticket_end_icon);
        endLine2 = findViewById(R.id.ticket_end_line_2);
        endLine3 = findViewById(R.id.ticket_end_line_3);
    }

    public void setDate(String date) {
        dateText.setText(date);
    }

    public void setEndCity(String city) {
        endCityText.setText(city);
        // Long names shrink to 18dip and hide the filler lines. A 7-character city hides only
        // endLine2; a 13-character one hides endLine2 and endLine3. Names shorter than 6 leave
        // size and lines as they are.
        if (city.length() >= 6) {
            endCityText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,18);
            endLine2.setVisibility(GONE);
            if (city.length() > 12) {
                endLine3.setVisibility(GONE);
            }
        }
    }

    public void setEndLocationListener(OnClickListener listener) {
    }

    public void setEndStation(String station) {
        endStationText.setText(station);
        // The end marker appears once a station is set.
        endIcon.setVisibility(VISIBLE);
    }

    public void setPrice(String price) {
        // The yuan sign is added here, so callers pass the bare amount; for example, "45" shows as
        // ￥45.
        priceText.setText("￥" + price);
    }

    public void setProtocolListener(OnClickListener listener) {
        protocolListener = listener;
        // 布局已加载时直接绑定到协议View
        View protocolView = findViewById(R.id.ticket_protocol);
        // Null only when the layout has not been inflated; the listener is stored either way.
        if (protocolView != null) {
            protocolView.setOnClickListener(listener);
        }
    }

    public void setStartCity(String city) {
        startCityText.setText(city);
    }

    public void setStartLocationListener(OnClickListener listener) {
        startLocationListener = listener;
        // 布局已加载时直接绑定到出发地View
        View startLocationView = findViewById(R.id.ticket_start_location);
        if (startLocationView != null) {
            startLocationView.setOnClickListener(listener);
        }
    }

    public void setStartStation(String station) {
        startStationText.setText(station);
        // Setting the start station also reveals the start marker icon.
        startIcon.setVisibility(VISIBLE);
    }

    public void setTime(String time) {
        timeText.setText(time);
    }

}
