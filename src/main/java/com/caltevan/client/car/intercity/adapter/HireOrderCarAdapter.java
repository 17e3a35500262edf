/*
 * Binds the vehicles of a charter order, one row per ticket, greying out refunded ones and marking
 * them with a refund tag.
 */
package com.caltevan.client.car.intercity.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.caltevan.car.client.R;
import com.caltevan.client.data.entity.car.TicketInfo;
import com.caltevan.client.data.enums.CarTicketState;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 包车订单车辆列表
 */
public class HireOrderCarAdapter extends BaseQuickAdapter<TicketInfo, BaseViewHolder> {

    private final Context context;

    public HireOrderCarAdapter(Context context, List<TicketInfo> list) {
        super(R.layout.item_car_hire_order_car, list);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TicketInfo item) {
        // A refunded ticket gets light grey name and count text and shows the refund tag; others
        // use grey and black.
        boolean isRefund = item.isState(CarTicketState.REFUNDED);
        int typeColor = ContextCompat.getColor(context, isRefund ? R.color.light_grey : R.color.grey);
        // The row title joins the vehicle type and level directly, then a space and the plate
        // number.
        String no = item.getVehicleType() + item.getVehicleLevel() + " " + item.getVehicleNo();//车牌、车辆信息
        helper.setText(R.id.item_order_hire_car_name, no)
                .setTextColor(R.id.item_order_hire_car_name, typeColor)
                .setGone(R.id.item_order_hire_car_refund, isRefund)
                .setTextColor(R.id.item_order_hire_car_count, ContextCompat.getColor(context, isRefund ? R.color.light_grey : R.color.black))
                .setGone(R.id.item_order_hire_car_line, helper.getLayoutPosition() != 0);
    }
}
