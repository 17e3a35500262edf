/*
 * Binds each pickup or drop-off point into one list row, showing its site name, address and
 * optional shift start time, plus a round check icon driven by the point's choice flag.
 */
package com.caltevan.client.car.intercity.adapter;

import androidx.annotation.NonNull;

import com.caltevan.base.util.BaseLibUtil;
import com.caltevan.car.client.R;
import com.caltevan.client.data.entity.ServiceAreaResult;
import com.caltevan.lib.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AddressPointAdapter extends BaseQuickAdapter<ServiceAreaResult.PointInfo, BaseViewHolder> {

    public AddressPointAdapter(List<ServiceAreaResult.PointInfo> list) {
        super(R.layout.item_car_lib_map_address, list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ServiceAreaResult.PointInfo item) {
        // A row counts as timed only when the shift start time is non-empty; the tip stays laid
        // out but invisible otherwise, while the time view is removed entirely.
        boolean isTime = !TextUtil.isEmptyString(item.getShiftStartTime());
        holder.setText(R.id.item_car_map_point_time, item.getShiftStartTime())
                .setVisible(R.id.item_car_map_point_tip, isTime)
                .setGone(R.id.item_car_map_point_time, isTime)
                .setGone(R.id.item_car_map_point_line, holder.getLayoutPosition() != 0)
                .setText(R.id.item_car_map_point_name, item.getSiteName())
                .setImageResource(R.id.item_car_map_point_check, item.isChoice() ? R.mipmap.car_icon_round_checked : R.mipmap.car_icon_round_uncheck)
                .setText(R.id.item_car_map_point_address, item.getAddress());
        // Bolding is reapplied on every bind, after the texts are set.
        BaseLibUtil.setCustomBold(holder, R.id.item_car_map_point_time);
        BaseLibUtil.setCustomBold(holder, R.id.item_car_map_point_name);
    }
}
