/*
 * Binds charter orders into list rows: route endpoints with shared width limits, departure date
 * and time, amount, and a state label coloured by state. The order state decides which action
 * buttons appear and whether the delete click is registered. Pay, location, evaluate and delete
 * clicks are forwarded through the base adapter's child-click mechanism.
 */
package com.caltevan.client.car.intercity.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.caltevan.car.client.R;
import com.caltevan.client.data.entity.hire.HireOrderResult;
import com.caltevan.client.data.enums.QuickOrderState;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 包车订单列表
 */
public class HireOrderAdapter extends BaseQuickAdapter<HireOrderResult.OrderInfo, BaseViewHolder> {

    private final Context context;
    private final Typeface iconTypeface;
    private final String orderTypeLabel;

    public HireOrderAdapter(Context context, String orderType, List<HireOrderResult.OrderInfo> list) {
        super(R.layout.item_car_intercity_order, list);
        this.context = context;
        // An empty order type is turned into "" so the label view never receives the raw empty
        // value.
        orderTypeLabel = TextUtil.isEmptyString(orderType) ? "" : orderType;
        iconTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/iconfont.ttf");
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HireOrderResult.OrderInfo item) {
        TextView textStart = helper.getView(R.id.item_intercity_start);
        TextView textEnd = helper.getView(R.id.item_intercity_end);
        // Each endpoint prefers the area name and falls back to the city name when the area is
        // empty.
        String start = TextUtil.isEmptyString(item.getFromAreaName()) ? item.getFromCityName() : item.getFromAreaName();
        String end = TextUtil.isEmptyString(item.getToAreaName()) ? item.getToCityName() : item.getToAreaName();
        // Both ends start at 98dp, which is seven characters at 14dp each; this reset also clears
        // widths left by a recycled row.
        textStart.setMaxWidth(Dip.dip2px(98));
        textEnd.setMaxWidth(Dip.dip2px(98));

        int maxLength = 7;
        // When the two names total more than 14 characters and only one is longer than 7, the
        // longer one takes the shorter one's spare width. For example, start 10 and end 5
        // characters gives endAdd -2, so the start width becomes (7+2)*14 = 126dp. If both are
        // longer, or either is exactly 7, the widths stay at 98dp.
        if (start.length() + end.length() > maxLength * 2) {
            int startAdd = start.length() - maxLength;
            int endAdd = end.length() - maxLength;
            if (startAdd > 0 && endAdd < 0) {
                int startSize = Dip.dip2px((maxLength - endAdd) * 14);
                textStart.setMaxWidth(startSize);
            } else if (startAdd < 0 && endAdd > 0) {
                int endSize = Dip.dip2px((maxLength - startAdd) * 14);
                textEnd.setMaxWidth(endSize);
            }
        }
        textStart.setText(start);
        textEnd.setText(end);
        // Turns a "yyyy-MM-dd HH:mm:ss" depart date into month and day, then appends the separate
        // depart time.
        String date = DateUtil.getDateTime(item.getDepartDate(), "yyyy-MM-dd HH:mm:ss", "MM月dd日");
        helper.setImageResource(R.id.item_intercity_order_icon, R.mipmap.car_charter_icon)
                .addOnClickListener(R.id.item_intercity_pay)
                .addOnClickListener(R.id.item_intercity_location)
                .addOnClickListener(R.id.item_intercity_evaluate)
                .setText(R.id.item_intercity_order_type, orderTypeLabel)
                .setText(R.id.item_intercity_order_state, item.getState().getName())
                .setText(R.id.item_intercity_amount, "¥" + new DecimalFormat("#.##").format(Double.valueOf(item.getRealAmount())))
                .setText(R.id.item_intercity_time, "发车时间: " + date + " " + item.getDepartTime())
                .setTextColor(R.id.item_intercity_order_state, ContextCompat.getColor(context, item.getState().getIntercityColor()));
        TextView textNext = helper.getView(R.id.item_intercity_order_next);
        textNext.setTypeface(iconTypeface);
        textNext.setText(R.string.icon_next);
        // Evaluate is shown only for completed orders.
        helper.setGone(R.id.item_intercity_evaluate, item.getState() == QuickOrderState.COMPLETE);
        // Placed orders show pay without delete; revoked or completed orders show delete without
        // pay, and only they register the delete click; every other state hides the whole button
        // bar.
        if (item.getState() == QuickOrderState.PLACED) {
            helper.setGone(R.id.item_intercity_delete, false)
                    .setGone(R.id.item_intercity_btn_layout, true)
                    .setGone(R.id.item_intercity_pay, true);
        } else if (item.getState() == QuickOrderState.REVOKED || item.getState() == QuickOrderState.COMPLETE) {
            helper.addOnClickListener(R.id.item_intercity_delete)
                    .setGone(R.id.item_intercity_delete, true)
                    .setGone(R.id.item_intercity_btn_layout, true)
                    .setGone(R.id.item_intercity_pay, false);
        } else {
            helper.setGone(R.id.item_intercity_delete, false)
                    .setGone(R.id.item_intercity_pay, false)
                    .setGone(R.id.item_intercity_btn_layout, false);
        }
    }
}
