/*
 * Binds each intercity order to a summary row showing start and end place, state text and colour,
 * amount, ride time, ticket count and the action buttons chosen by state. Area names take priority
 * over city names, and the two place labels share width so a long name can use space that a short
 * one leaves free. The icon font is loaded once in the constructor and reused on every bind. Pay
 * and evaluate clicks, and delete clicks for revoked or completed orders, go to the adapter's
 * child-click listener.
 */
package com.caltevan.client.car.intercity.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.caltevan.car.client.R;
import com.caltevan.client.data.entity.car.QuickOrderResult;
import com.caltevan.client.data.enums.CarOrderType;
import com.caltevan.client.data.enums.QuickOrderState;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;
import java.util.List;

public class QuickOrderAdapter extends BaseQuickAdapter<QuickOrderResult.OrderInfo, BaseViewHolder> {

    private final Typeface iconTypeface;
    private final Context context;
    private final String orderTypeText;

    public QuickOrderAdapter(Context context, String orderType, List<QuickOrderResult.OrderInfo> list) {
        super(R.layout.item_car_intercity_order, list);
        this.context = context;
        // A null or empty order type becomes an empty string, so every row shows the same safe
        // label text.
        orderTypeText= TextUtil.isEmptyString(orderType)?"":orderType;
        iconTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/iconfont.ttf");
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, QuickOrderResult.OrderInfo item) {
        TextView start = holder.getView(R.id.item_intercity_start);
        TextView end = holder.getView(R.id.item_intercity_end);
        String startText = TextUtil.isEmptyString(item.getFromAreaName()) ?
                item.getFromCityName() : item.getFromAreaName();
        String endText = TextUtil.isEmptyString(item.getToAreaName()) ?
                item.getToCityName() : item.getToAreaName();
        //防止起始地过长，目的地显示不全的情况
        int len = 7;
        // Both widths are reset to 98dp, seven 14dp characters, on every bind, because rows are
        // recycled and an earlier row may have widened one of them.
        start.setMaxWidth(Dip.dip2px(98));
        end.setMaxWidth(Dip.dip2px(98));
        // For example, a 10-character start with a 4-character end totals 14, giving startL 3 and
        // endL -3, so the start's maximum becomes 98+42 = 140dp while the end stays at 98dp. If
        // either side is exactly 7 characters, neither branch runs.
        if (startText.length() + endText.length() >= len * 2) {
            int startL = startText.length() - len;
            int endL = endText.length() - len;
            if (startL > 0 && endL < 0) {
                start.setMaxWidth(Dip.dip2px(98 - endL * 14));
            } else if (startL < 0 && endL > 0) {
                end.setMaxWidth(Dip.dip2px(98 - startL * 14));
            }
        }
        start.setText(startText);
        end.setText(endText);
        // A ticket with an endorsement overrides the order state, showing fixed text in black;
        // otherwise the row shows the state's name in its intercity colour.
        String state = item.isOneEndorse() ? "有改签车票" : item.getState().getName();
        int color = ContextCompat.getColor(context, item.isOneEndorse() ? R.color.black : item.getState().getIntercityColor());
        // The candidate prefix wins over the multi-trip prefix, which wins over the plain
        // ride-time prefix.
        String time = item.isCandidate() ? "候补班次: " : item.isMultiTrip() ? "最近乘车时间：" : "乘车时间: ";
        // The "#.##" format keeps at most two decimals and drops trailing zeros, so 12.50 shows as
        // ¥12.5 and 12.00 as ¥12.
        holder.setImageResource(R.id.item_intercity_order_icon,CarOrderType.CAR_INTERCITY.getCarIcon())
                .addOnClickListener(R.id.item_intercity_pay)
                .addOnClickListener(R.id.item_intercity_evaluate)
                .setText(R.id.item_intercity_order_type, orderTypeText)
                .setText(R.id.item_intercity_order_state, state)
                .setText(R.id.item_intercity_amount, "¥" + new DecimalFormat("#.##").format(Double.valueOf(item.getRealAmount())))
                .setText(R.id.item_intercity_time, time + item.getCustomTime())
                .setText(R.id.item_intercity_count, "共" + item.getPassengerNum() + "张")
                .setTextColor(R.id.item_intercity_order_state, color);
        TextView next = holder.getView(R.id.item_intercity_order_next);
        next.setTypeface(iconTypeface);
        next.setText(R.string.icon_next);
        // The evaluate button shows only for COMPLETE orders, which also fall into the delete
        // branch below.
        holder.setGone(R.id.item_intercity_evaluate, item.getState() == QuickOrderState.COMPLETE);
        // PLACED orders show the button area with pay and hide delete.
        if (item.getState() == QuickOrderState.PLACED) {
            holder.setGone(R.id.item_intercity_delete, false)
                    .setGone(R.id.item_intercity_btn_layout, true)
                    .setGone(R.id.item_intercity_pay, true);
        } else if (item.getState() == QuickOrderState.REVOKED || item.getState() == QuickOrderState.COMPLETE) {
            // Revoked and completed orders show delete and the button area but hide pay.
            holder.addOnClickListener(R.id.item_intercity_delete)
                    .setGone(R.id.item_intercity_delete, true)
                    .setGone(R.id.item_intercity_btn_layout, true)
                    .setGone(R.id.item_intercity_pay, false);
        } else {
            // Every other state hides the whole button area, along with delete and pay.
            holder.setGone(R.id.item_intercity_delete, false)
                    .setGone(R.id.item_intercity_pay,false)
                    .setGone(R.id.item_intercity_btn_layout, false);
        }
    }
}
