/*
 * Binds charter order cards. Each card gets a departure line, depart and arrival dates as
 * month-day, the amount, the day count, the capacity text and a state label coloured by
 * CharterOrderState. It then picks which action button to show: completed, refunded and revoked
 * orders offer delete, placed orders offer pay, and every other state hides the button row.
 * Buttons are registered as child clicks, so the host's child-click listener tells delete from pay
 * by view id.
 */
package com.caltevan.client.car.charter.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.caltevan.car.client.R;
import com.caltevan.client.data.entity.charter.CharterOrderResult;
import com.caltevan.client.data.enums.CharterOrderState;
import com.caltevan.client.data.enums.CharterType;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CharterOrderAdapter extends BaseQuickAdapter<CharterOrderResult.OrderInfo, BaseViewHolder> {

    private final Context context;

    public CharterOrderAdapter(Context context, List<CharterOrderResult.OrderInfo> list) {
        super(R.layout.item_car_charter_order, list);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CharterOrderResult.OrderInfo item) {
        String start;
        // LINE products append the product name after "出发", while other products show only the
        // city followed by "出发".
        if (item.getProductType() == CharterType.LINE) {
            start = item.getFromCityName() + "出发" + item.getProductName();
        } else {
            start = item.getFromCityName() + "出发";
        }

        CharterOrderState orderState = CharterOrderState.typeOf(item.getState());
        // Both dates must arrive in "yyyy-MM-dd HH:mm:ss" form and are shown as "MM-dd".
        String departDate = DateUtil.getDateTime(item.getDepartDate(), "yyyy-MM-dd HH:mm:ss", "MM-dd");
        String arrivalDate = DateUtil.getDateTime(item.getArrivalDate(), "yyyy-MM-dd HH:mm:ss", "MM-dd");
        // The time line reads departure "至" arrival, then the day count with "天", then the
        // capacity description, separated by fixed runs of spaces.
        helper.setImageResource(R.id.item_charter_order_icon, R.mipmap.car_online_car_blue)
                .setText(R.id.item_charter_order_type, item.getProductType().getOrderName())
                .setText(R.id.item_charter_order_state, item.getStateDes())
                .setText(R.id.item_charter_start, start)
                .setText(R.id.item_charter_amount, "¥" + TextUtil.subZeroAndDot(item.getRealAmount()))
                .setText(R.id.item_charter_time, departDate + " 至 " + arrivalDate + "  " + TextUtil.subZeroAndDot(item.getUseDays()) + "天" + "      " + item.getCapacityDesp())
                .setTextColor(R.id.item_charter_order_state, ContextCompat.getColor(context, orderState.getColor()));

        // These three states are the only ones in which the delete button is exposed.
        if (orderState == CharterOrderState.COMPLETE || orderState == CharterOrderState.REFUNDED || orderState == CharterOrderState.REVOKED) {
            // Both buttons get their visibility set in both directions because holders are
            // recycled between orders in different states.
            helper.addOnClickListener(R.id.item_charter_delete)
                    .setGone(R.id.item_charter_delete, true)
                    .setGone(R.id.item_charter_pay, false)
                    .setGone(R.id.item_charter_btn_layout, true);
        } else if (orderState == CharterOrderState.PLACED) {
            helper.addOnClickListener(R.id.item_charter_pay)
                    .setGone(R.id.item_charter_delete, false)
                    .setGone(R.id.item_charter_pay, true)
                    .setGone(R.id.item_charter_btn_layout, true);
        } else {
            // Only the container is hidden here, so the delete and pay buttons keep whatever
            // visibility they last had, but neither can be seen.
            helper.setGone(R.id.item_charter_btn_layout, false);
        }


    }
}
