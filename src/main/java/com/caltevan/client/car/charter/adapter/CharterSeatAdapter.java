/*
 * Renders the bus seat options shown in the four-column grid that CharterCapacitiesAdapter builds,
 * one "N人" cell per BusSeatInfo. The chosen option shows white text on blue and the others black
 * on grey, and clicks are handled by the grid's touch listener rather than here.
 */
package com.caltevan.client.car.charter.adapter;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.caltevan.car.client.R;
import com.caltevan.client.data.entity.charter.CharterDayProductInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CharterSeatAdapter extends BaseQuickAdapter<CharterDayProductInfo.BusSeatInfo, BaseViewHolder> {

    private final Context context;

    public CharterSeatAdapter(Context context, @Nullable List<CharterDayProductInfo.BusSeatInfo> list) {
        super(R.layout.item_car_widget_seat, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CharterDayProductInfo.BusSeatInfo item) {
        // The label is the passenger number plus "人", so 30 shows "30人", and colour and background
        // follow isChoice.
        helper.setText(R.id.item_seat_name, item.getPassengerNum() + "人")
                .setTextColor(R.id.item_seat_name, item.isChoice() ? ContextCompat.getColor(context, R.color.white) :
                        ContextCompat.getColor(context, R.color.black))
                .setBackgroundRes(R.id.item_seat_layout, item.isChoice() ?
                        R.drawable.car_shape_blue_2_8 : R.drawable.car_shape_grey_2_1);

    }
}
