/*
 * Shows the ticket part of a bus order detail screen: each constructor inflates one layout into
 * this LinearLayout and caches its text views, and setTicketInfo then fills them from a
 * BusOrderDetailInfo. setTicketInfo can run again for another order, and a view that a branch
 * leaves untouched keeps its earlier text.
 */
package com.caltevan.ticket.expand.bus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.entity.bus.BusOrderDetailInfo;
import com.caltevan.ticket.data.enums.OrderState;
import com.caltevan.ticket.data.enums.ScheduleType;
import com.caltevan.ticket.data.enums.ShiftType;
import com.zh.carbyticket.R;

public class OrderDetailTicketInfoView extends LinearLayout {
    private TextView startCityView;
    private TextView startStationView;
    private TextView timeView;
    private TextView endCityView;
    private TextView endStationView;
    private TextView nameView;
    private TextView typeView;
    private TextView shiftView;

    public OrderDetailTicketInfoView(Context context) {
        super(context);
        initView(context);
    }

    public OrderDetailTicketInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OrderDetailTicketInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context) {
        // Passing true attaches the layout's children directly to this view, so the findViewById
        // calls below find them; an id missing from the layout leaves its field null.
        LayoutInflater.from(context).inflate(R.layout.widget_order_detail_ticket_info, this, true);
        this.timeView = (TextView) this.findViewById(R.id.order_detail_ticket_info_time);
        this.endStationView = (TextView) this.findViewById(R.id.order_detail_ticket_info_end_station);
        this.endCityView = (TextView) this.findViewById(R.id.order_detail_ticket_info_end_city);
        this.startStationView = (TextView) this.findViewById(R.id.order_detail_ticket_info_start_station);
        this.startCityView = (TextView) this.findViewById(R.id.order_detail_ticket_info_start_city);
        this.nameView = (TextView) this.findViewById(R.id.order_detail_ticket_info_name);
        this.typeView = (TextView) this.findViewById(R.id.order_detail_ticket_info_type);
        this.shiftView = (TextView) this.findViewById(R.id.order_detail_ticket_info_shift);
    }

    /**
     * 设置票信息
     */
    public void setTicketInfo(BusOrderDetailInfo orderDetailInfo) {
        //出发时间
        String strtime = "";
        // Departure text is built only for FIXED and ROLL schedules; any other type shows empty
        // text. drvTime is read as yyyy-MM-dd HH:mm and its date part is rewritten in Chinese
        // year-month-day form.
        if (orderDetailInfo.getSchTypeId() == ShiftType.FIXED) {
            String strTime = DateUtil.getDateTime(orderDetailInfo.getDrvTime(), "yyyy-MM-dd HH:mm", "yyyy年MM月dd日 ");
            // Appending ":00" gives getDateWeek a seconds field.
            strTime += DateUtil.getDateWeek(orderDetailInfo.getDrvTime() + ":00");
            // The clock time follows the week text after four spaces.
            strtime = strTime + DateUtil.getDateTime(orderDetailInfo.getDrvTime(), "yyyy-MM-dd HH:mm", "    HH:mm");
        } else if (orderDetailInfo.getSchTypeId() == ShiftType.ROLL) {
            String strTime = DateUtil.getDateTime(orderDetailInfo.getDrvTime(), "yyyy-MM-dd HH:mm", "yyyy年MM月dd日 ");
            strTime += DateUtil.getDateWeek(orderDetailInfo.getDrvTime() + ":00");
            // Rolling schedules add a suffix marking the time as the limit the ticket is valid
            // before, not a fixed departure.
            strtime = strTime + DateUtil.getDateTime(orderDetailInfo.getDrvTime(), "yyyy-MM-dd HH:mm", "    HH:mm 前有效");
        }
        timeView.setText(strtime);

        /**车票类型名称**/
        String typeName;
        // Traced through, the pre-sale label is used only when the schedule type is SHIFT_BST and
        // the order state is none of SELL_SUCCEED, COMPLETED or BACK; every other order shows its
        // schedule type's title.
        if (orderDetailInfo.getScheduleTypeEnum() == ScheduleType.SHIFT_BST && (
                orderDetailInfo.getScheduleTypeEnum() != ScheduleType.SHIFT_BST ||
                        (orderDetailInfo.getOrderState() != OrderState.SELL_SUCCEED &&
                                orderDetailInfo.getOrderState() != OrderState.COMPLETED &&
                                orderDetailInfo.getOrderState() != OrderState.BACK))) {
            typeName = "预售班";
        } else {
            typeName = orderDetailInfo.getSchTypeId().getTitle();
        }
        typeView.setText(typeName);
        nameView.setText(orderDetailInfo.getBusTypeName());

        // 出发城市
        if (TextUtil.isEmptyString(orderDetailInfo.getStartCityNo())) {
            startCityView.setText(orderDetailInfo.getStartCityName());
        } else {
            startCityView.setText(orderDetailInfo.getStartCityName());
            startStationView.setText(orderDetailInfo.getStartStationName());
        }

        // 目的城市
        if (!TextUtil.isEmptyString(orderDetailInfo.getTargetStationName())) {
            endCityView.setText(orderDetailInfo.getTargetCityName());
            endStationView.setText(orderDetailInfo.getTargetStationName());
            endStationView.setVisibility(View.VISIBLE);
        } else if (TextUtil.isEmptyString(orderDetailInfo.getTargetCityName())) {
            endCityView.setText(orderDetailInfo.getStopName());
            endStationView.setVisibility(View.GONE);
        } else {
            endCityView.setText(orderDetailInfo.getTargetCityName());
            endStationView.setText(orderDetailInfo.getStopName());
            endStationView.setVisibility(View.VISIBLE);
        }

        // 班次
        if (orderDetailInfo.getOrderState() == OrderState.SELL_SUCCEED) {
            shiftView.setVisibility(View.VISIBLE);
            shiftView.setText("班次：" + orderDetailInfo.getSchId());
        } else {
            shiftView.setVisibility(View.GONE);
        }
    }
}
