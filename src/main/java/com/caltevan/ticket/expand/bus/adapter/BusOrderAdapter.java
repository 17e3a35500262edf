/*
 * Binds one bus order card in the order list. Derived from the order's state, shift type and
 * schedule type, it sets the header title, the state label and its colour, the departure place,
 * the departure-time text, an optional ticket pickup line, and which action buttons are visible.
 * Clicks on those buttons are registered as child clicks and handled by whoever listens on the
 * adapter, not here. The Context given at construction is used only to resolve the state colour.
 */
package com.caltevan.ticket.expand.bus.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.caltevan.base.util.BaseLibUtil;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.bus.TicketOrderInfo;
import com.caltevan.ticket.data.enums.OrderState;
import com.caltevan.ticket.data.enums.ScheduleType;
import com.caltevan.ticket.data.enums.ShiftType;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import app.ticket.binding.TrainBusUtil;

public class BusOrderAdapter extends BaseQuickAdapter<TicketOrderInfo, BaseViewHolder> {

    /**
     * Needed to turn the state's colour resource into a colour value for the state text.
     */
    private final Context context;

    public BusOrderAdapter(Context context, List<TicketOrderInfo> data) {
        super(R.layout.item_ticket_bus_order, data);
        this.context = context;
    }

    /**
     * 是否可删除
     *
     * @param orderState 状态
     */
    private boolean isDeletable(OrderState orderState) {
        // Five states allow deletion: closed, completed, revoked, back, and pre-sale cancelled.
        // Every other state hides the delete button.
        return orderState == OrderState.CLOSED || orderState == OrderState.COMPLETED ||
                orderState == OrderState.REVOKE || orderState == OrderState.BACK || orderState == OrderState.CANCEL_PRE_SALE;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TicketOrderInfo item) {
        OrderState orderState = item.getStatus();
        // Stays empty unless a ticket code exists and the order sold or completed. The empty value
        // later hides the ticket view.
        String ticketLabel = "";
        if (!TextUtil.isEmptyString(item.getTicketCode())
                && (orderState == OrderState.SELL_SUCCEED || orderState == OrderState.COMPLETED)) {
            ticketLabel = item.getTicketTakeOutInfoStr();
        }

        // The prefix always shows. Shift types other than FIXED and ROLL keep only this prefix,
        // with no time.
        String callTime = "发车时间：";
        if (TextUtil.isEmptyString(ticketLabel)) {
            helper.getView(R.id.item_bus_order_ticket).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.item_bus_order_ticket).setVisibility(View.VISIBLE);
            helper.setText(R.id.item_bus_order_ticket, ticketLabel);
        }

        // Departure time arrives as "yyyy-MM-dd HH:mm" and is shown as "MM月dd日 HH:mm". ROLL shifts
        // also get "之前有效", since the time is a deadline there, not an exact departure.
        if (item.getSchTypeId() == ShiftType.FIXED) {
            callTime += DateUtil.getDateTime(item.getDrvTime(), "yyyy-MM-dd HH:mm", "MM月dd日 HH:mm");
        } else if (item.getSchTypeId() == ShiftType.ROLL) {
            callTime += DateUtil.getDateTime(item.getDrvTime(), "yyyy-MM-dd HH:mm", "MM月dd日 HH:mm") + "之前有效";
        }

        String headTitle;
        // This amounts to "not SHIFT_BST, or state is SELL_SUCCEED, COMPLETED or BACK". A
        // SHIFT_BST order still paying or waiting is titled "预售班", and only once sold, completed
        // or back does it get the shift type's title.
        if (item.getScheduleTypeEnum() != ScheduleType.SHIFT_BST || (item.getScheduleTypeEnum() == ScheduleType.SHIFT_BST
                && (orderState == OrderState.SELL_SUCCEED || orderState == OrderState.COMPLETED || orderState == OrderState.BACK))) {
            headTitle = item.getSchTypeId().getTitle();
        } else {
            headTitle = "预售班";
        }

        String label;
        // SHIFT_BST orders use the state's pre-sale wording, and all other schedule types use the
        // normal state name.
        if (item.getScheduleTypeEnum() != ScheduleType.SHIFT_BST) {
            label = orderState.getName();
        } else {
            label = orderState.getPreName();
        }

        String startPlaceName;
        // The boarding name replaces the start station only for SHIFT_CUSTOM orders that have a
        // non-empty boarding name.
        if (item.getScheduleTypeEnum() != ScheduleType.SHIFT_CUSTOM || TextUtil.isEmptyString(item.getBoardingName())) {
            startPlaceName = item.getStartStationName();
        } else {
            startPlaceName = item.getBoardingName();
        }
        // Under this library each setGone shows the view when its flag is true and hides it when
        // false. So pay appears only for UNPAY, pre-cancel only for a paid SHIFT_BST order, and
        // refund only when artificial refund is flagged. The count reads like "共2张票" for two
        // tickets.
        BaseViewHolder baseViewHolder = helper.setImageResource(R.id.item_bus_order_icon, item.getScheduleTypeEnum().getIcon())
                .setGone(R.id.item_bus_order_refund, item.isArtificialRefund())
                .setGone(R.id.item_bus_order_pre_cancel, item.getScheduleTypeEnum() == ScheduleType.SHIFT_BST && item.getStatus() == OrderState.ALREADY_PAY)
                .setGone(R.id.item_bus_order_pay, orderState == OrderState.UNPAY)
                .setGone(R.id.item_bus_order_again, orderState != OrderState.UNPAY)
                .setGone(R.id.item_bus_order_delete, isDeletable(orderState))
                .setText(R.id.item_bus_order_text, headTitle)
                .setText(R.id.item_bus_order_state, label)
                .setTextColor(R.id.item_bus_order_state, ContextCompat.getColor(context, orderState.getColor()))
                .setText(R.id.item_bus_order_start, startPlaceName)
                .setText(R.id.item_bus_order_end, item.getShowEndName())
                .setText(R.id.item_bus_order_price, " ¥" + item.getTotalPrice())
                .setText(R.id.item_bus_order_count, "共" + item.getTicketCount() + "张票")
                .setText(R.id.item_bus_order_time, callTime)
                .addOnClickListener(R.id.item_bus_order_pre_cancel)
                .addOnClickListener(R.id.item_bus_order_refund)
                .addOnClickListener(R.id.item_bus_order_pay)
                .addOnClickListener(R.id.item_bus_order_again)
                .addOnClickListener(R.id.item_bus_order_delete);
        // The evaluate button's visibility depends on TrainBusUtil.isExpiredOrder, given the
        // status, server time and departure time. Its click is registered like the other buttons.
        BaseViewHolder baseViewHolder2 = baseViewHolder.setGone(R.id.item_bus_order_evaluate, TrainBusUtil.isExpiredOrder(item.getStatus(), item.getServerTime(), item.getDrvTime())).addOnClickListener(R.id.item_bus_order_evaluate);
        baseViewHolder2.setGone(R.id.item_bus_order_again, item.getScheduleTypeEnum() == ScheduleType.SHIFT_CUSTOM);
        // Bolding runs after the texts are set, on the start and end place views only.
        BaseLibUtil.setCustomBold(helper, R.id.item_bus_order_start);
        BaseLibUtil.setCustomBold(helper, R.id.item_bus_order_end);
    }
}
