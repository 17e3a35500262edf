/*
 * Order summary header for a bus ticket. setOrderInfo turns a BusOrderDetailInfo into a
 * departure-time sentence, the date with its weekday, start and end city and station lines, a
 * seat-type tag and the extraView flag. Station rows that have a station number get an icon and a
 * click handler that passes that number to the OnStationClick listener, so setOnStationClick must
 * be called before such a row is tapped. The end-city text is set first, its line count is read in
 * a one-shot pre-draw listener, and the style change is posted to a handler whose messages arrive
 * in handleMessage.
 */
package com.caltevan.ticket.expand.bus.widget;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.MyHandler;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.bus.BusOrderDetailInfo;
import com.caltevan.ticket.data.enums.ScheduleType;
import com.caltevan.ticket.data.enums.ShiftType;

public class BusOrderInfoView extends RelativeLayout {

    /**
     * Bound to bus_info_time and filled with the departure-time sentence, not a city name.
     */
    private TextView endCityView;
    private TextView dateView;
    private TextView startCityView;
    private TextView startStationView;
    /**
     * Large end label holding the target city or stop name; setEndCityText restyles it after
     * layout.
     */
    private TextView endCityTextView;
    private TextView endStationView;
    private ImageView startStationNumImage;
    private ImageView endStationNumImage;
    private LinearLayout startStationLayout;
    private LinearLayout endStationLayout;
    private LinearLayout tagLayout;
    private TextView tagView;
    private TextView extraView;
    private OnStationClick stationClickListener;
    /**
     * Delivers the what=1 and what=2 messages from setEndCityText's pre-draw listener to
     * handleMessage.
     */
    private MyHandler handler;

    public BusOrderInfoView(Context context) {
        super(context);
        initViews(context);
    }

    public BusOrderInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public BusOrderInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initHandler(Context context) {
        handler = new MyHandler(context, this::handleMessage);
    }

    /**
     * Needs stationClickListener to be set. It is only wired up when the order has a start station
     * number and no boarding name.
     */
    private void onStartStationClick(BusOrderDetailInfo orderInfo, View view) {
        stationClickListener.onStation(orderInfo.getStartStationNo());
    }

    /**
     * what=1 means the text fit on one line, so it stays single-line at 20dip. what=2 allows up to
     * three lines at 15dip. Both cut off the end with an ellipsis, and other codes are ignored.
     */
    private boolean handleMessage(Message message) {
        switch (message.what) {
            case 1:
                endCityTextView.setMaxLines(1);
                endCityTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f);
                endCityTextView.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
                return false;
            case 2:
                endCityTextView.setMaxLines(3);
                endCityTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f);
                endCityTextView.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
                return false;
            default:
                return false;
        }
    }

    private void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot true puts the inflated children directly under this RelativeLayout, so the
        // findViewById calls below resolve against this view.
        inflater.inflate(R.layout.widget_bus_detail_info, this, true);

        // The handler is created before any setter can run, since setEndCityText posts to it.
        initHandler(context);

        endCityView = findViewById(R.id.bus_info_time);
        dateView = findViewById(R.id.bus_info_date);
        startCityView = findViewById(R.id.bus_info_start_city);
        startStationView = findViewById(R.id.bus_info_start_station);
        endCityTextView = findViewById(R.id.bus_info_end_city);
        endStationView = findViewById(R.id.bus_info_end_station);
        startStationNumImage = findViewById(R.id.bus_info_start_station_num);
        endStationNumImage = findViewById(R.id.bus_info_end_station_num);
        endStationLayout = findViewById(R.id.bus_info_end_station_layout);
        startStationLayout = findViewById(R.id.bus_info_start_station_layout);
        tagLayout = findViewById(R.id.item_bus_info_tag_layout);
        tagView = findViewById(R.id.item_bus_info_tag);
        extraView = findViewById(R.id.item_bus_info_extra);
    }

    private void onEndStationClick(BusOrderDetailInfo orderInfo, View view) {
        stationClickListener.onStation(orderInfo.getTargetStationNo());
    }

    /**
     * The line count is only known after layout, so it is checked in the next pre-draw. The
     * listener removes itself, so it runs once per call. Returning false skips that frame. The
     * style change is posted through the handler, so it takes effect afterwards. Max lines are
     * reset before measuring; the count is measured with whatever size the previous call left.
     */
    public void setEndCityText(String address) {
        endCityTextView.setMaxLines(3);
        endCityTextView.setText(address);
        endCityTextView.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        endCityTextView.getViewTreeObserver().removeOnPreDrawListener(this);
                        if (endCityTextView.getLineCount() < 2) {
                            handler.sendEmptyMessage(1);  // 改为单行
                        } else {
                            handler.sendEmptyMessage(2);  // 改为多行
                        }
                        return false;
                    }
                });
    }

    public void setOnStationClick(final OnStationClick listener) {
        stationClickListener = listener;
    }

    public void setOrderInfo(final BusOrderDetailInfo orderInfo) {
        // drvTime is parsed as yyyy-MM-dd HH:mm and reduced to its clock time; for example, a
        // drive time ending 08:30 gives 08:30.
        String char8Time = DateUtil.getDateTime(orderInfo.getDrvTime(), "yyyy-MM-dd HH:mm", "HH:mm");
        // Wording depends on the schedule. A custom shift gives an approximate arrival at the
        // boarding point, and this check runs first, so it wins over FIXED. FIXED gives the exact
        // departure. Any other shift rolls: with no startDrvTime it reads as a departure before
        // 08:30, and with startDrvTime 07:00 it becomes 07:00至08:30滚动发车.
        String drvTime;
        if (orderInfo.getScheduleTypeEnum() == ScheduleType.SHIFT_CUSTOM) {
            drvTime = "约" + char8Time + "到上车点";
        } else if (orderInfo.getSchTypeId() == ShiftType.FIXED) {
            drvTime = char8Time + "发车";
        } else if (TextUtil.isEmptyString(orderInfo.getStartDrvTime())) {
            drvTime = char8Time + "前发车";
        } else {
            drvTime = orderInfo.getStartDrvTime() + "至" + char8Time + "滚动发车";
        }

        endCityView.setText(drvTime);  // 具体发车时间

        // Appending ":00" adds a seconds field to the minute-precision drvTime before getDateWeek
        // reads it.
        String dateWeek = DateUtil.
                getDateWeek(orderInfo.getDrvTime() + ":" + "00");
        String char5Time = DateUtil.getDateTime(orderInfo.getDrvTime(), "yyyy-MM-dd HH:mm", "MM月dd日");

        String drvDate = char5Time + " " + dateWeek;

        dateView.setText(drvDate); // 发车日期

        // 出发城市
        startCityView.setText(orderInfo.getStartCityName());

        // 出发站点
        if (!TextUtil.isEmptyString(orderInfo.getBoardingName())) {
            startStationView.setText(orderInfo.getBoardingName());
        } else {
            // 出发站点
            startStationView.setText(orderInfo.getStartStationName());

            if (!TextUtil.isEmptyString(orderInfo.getStartStationNo())) {
                // 出发站点号
                startStationNumImage.setVisibility(View.VISIBLE);
                // 出发站点点击
                startStationLayout.setOnClickListener(view -> onStartStationClick(orderInfo, view));
            }
        }

        // Three end-label cases. With a target station, the city goes above and the station below.
        // With neither a station nor a city, the stop name stands alone and the station line is
        // hidden. With a city but no station, the city goes above and the stop name below.
        if (!TextUtil.isEmptyString(orderInfo.getTargetStationName())) {
            // 目的站
            setEndCityText(orderInfo.getTargetCityName());  // 目的城市
            endStationView.setText(orderInfo.getTargetStationName());   // 目的站点
            endStationView.setVisibility(View.VISIBLE);
        } else if (TextUtil.isEmptyString(orderInfo.getTargetCityName())) {
            // 停靠站
            setEndCityText(orderInfo.getStopName()); // 停靠站点名
            endStationView.setVisibility(View.GONE);
        } else {
            // 目的城市
            setEndCityText(orderInfo.getTargetCityName());  // 目的城市
            endStationView.setText(orderInfo.getStopName());   // 目的站点
            endStationView.setVisibility(View.VISIBLE);
        }

        // Station icons are only set VISIBLE here and handlers are only added, so on a reused view
        // they stay as an earlier call left them.
        if (!TextUtil.isEmptyString(orderInfo.getTargetStationNo())) {
            // 显示站点号
            endStationNumImage.setVisibility(View.VISIBLE);
            // 设置目的点击站点
            endStationLayout.setOnClickListener(view -> onEndStationClick(orderInfo, view));
        }

        if (!TextUtil.isEmptyString(orderInfo.getSeatTypeName())) {
            tagLayout.setVisibility(View.VISIBLE);
            tagView.setText(orderInfo.getSeatTypeName());
        } else {
            tagLayout.setVisibility(View.GONE);
        }

        // The extra flag is decided again on every call, unlike the station icons above.
        extraView.setVisibility(orderInfo.getIsExtra() ? View.VISIBLE : View.GONE);
    }

    public interface OnStationClick {
        void onStation(String number);
    }
}
