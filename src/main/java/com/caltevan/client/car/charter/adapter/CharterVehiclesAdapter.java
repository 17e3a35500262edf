/*
 * Lists vehicle types with a starting price. The chosen row gets a white background and a blue
 * indicator line, while unchosen rows stay transparent, and bus rows show only the model name
 * where others add the seat count.
 */
package com.caltevan.client.car.charter.adapter;

import androidx.annotation.NonNull;

import com.caltevan.car.client.R;
import com.caltevan.client.data.entity.charter.CharterDayProductInfo;
import com.caltevan.client.data.enums.CharterCarType;
import com.caltevan.lib.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CharterVehiclesAdapter extends BaseQuickAdapter<CharterDayProductInfo.ProductInfo, BaseViewHolder> {

    public CharterVehiclesAdapter(List<CharterDayProductInfo.ProductInfo> list) {
        super(R.layout.item_car_charter_vehicles, list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CharterDayProductInfo.ProductInfo item) {

        String price = item.getBottomTotalPrice();
        // Compares getType with the BUS type string, so a null getType would throw a
        // NullPointerException here.
        boolean isBus = item.getType().equals(CharterCarType.BUS.getType());
        // The price text is "¥", then the price passed through subZeroAndDot, then " 起". A non-bus
        // row shows "model·N座".
        helper.setBackgroundRes(R.id.charter_vehicles_layout, item.isChoice() ? R.color.white : R.color.trans_0)
                .setBackgroundRes(R.id.charter_vehicles_line, item.isChoice() ? R.color.blue_text_8 : R.color.trans_0)
                .setText(R.id.charter_vehicles_price, "¥" + TextUtil.subZeroAndDot(price) + " 起")
                .setText(R.id.charter_vehicles_name, isBus ? item.getModelName() :
                        item.getModelName() + "·" + item.getSeatNum() + "座");

    }
}
