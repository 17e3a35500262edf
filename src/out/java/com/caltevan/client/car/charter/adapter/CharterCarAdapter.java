/*
 * Renders charter products in two row styles chosen by item type: 0 gives a car row, and any other
 * type gives a bus row with a seat field. For each item it first works out the picture and the
 * price, letting the chosen capacity override the product defaults. It then fills the row and
 * gives it a framed background when the product is chosen.
 */
package com.caltevan.client.car.charter.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.caltevan.car.client.R;
import com.caltevan.client.data.entity.charter.CharterDayProductResult;
import com.caltevan.lib.util.PicassoUtil;
import com.caltevan.lib.util.TextUtil;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Describe: 包车产品适配器
 */
public class CharterCarAdapter extends BaseMultiItemQuickAdapter<CharterDayProductResult.ProductInfo, BaseViewHolder> {

    private final Context context;

    public CharterCarAdapter(Context context, List<CharterDayProductResult.ProductInfo> data) {
        super(data);
        this.context = context;
        // Type 0 maps to the car layout and 1 to the bus layout, and convert branches on the same
        // value.
        addItemType(0, R.layout.item_car_charter_day_car);
        addItemType(1, R.layout.item_car_charter_day_bus);

    }

    @Override
    protected void convert(BaseViewHolder helper, CharterDayProductResult.ProductInfo item) {
        // Defaults are the first capacity's picture (an empty string when there are none) and the
        // product's minimum price.
        String icon = "";
        if (item.getCapacities().size() > 0) {
            icon = item.getCapacities().get(0).getPic();
        }
        String price = item.getMiniPrice();
        CharterDayProductResult.CapacitiesInfo capacitiesInfo = item.getChoiceCapacities();
        CharterDayProductResult.SeatInfo seatInfo = null;
        // A chosen capacity always replaces the picture, but it replaces the price only when its
        // display price is non-empty. For example, a minimum price of 300 with a chosen capacity
        // whose display price is empty still shows 300.
        if (capacitiesInfo != null) {
            icon = capacitiesInfo.getPic();
            if (!TextUtil.isEmptyString(capacitiesInfo.getShowPrice())) {
                price = capacitiesInfo.getShowPrice();
            }
        }
        if (item.getItemType() == 0) {
            PicassoUtil.picasso(mContext, icon, R.drawable.trans_icon,
                    ((ImageView) helper.getView(R.id.item_charter_car_icon)));
            helper.setBackgroundRes(R.id.item_charter_car_bg, item.isChoice() ? R.drawable.car_shape_white_frame_8 : R.drawable.shape_white_8)
                    .setText(R.id.item_charter_car_price, "￥" + TextUtil.subZeroAndDot(price))
                    .setText(R.id.item_charter_car_type, item.getLevel() + item.getSeat());
        } else {
            // Only bus rows look up the chosen seat. With no chosen capacity or seat, the seat
            // field shows a prompt instead of a seat count.
            if (capacitiesInfo != null) {
                seatInfo = capacitiesInfo.getChoiceSeat();
            }
            PicassoUtil.picasso(mContext, icon, R.drawable.trans_icon,
                    ((ImageView) helper.getView(R.id.charter_day_choice_bus_icon)));
            // The seat field's text colour and background also follow the product's choice flag:
            // white text on one blue shape when chosen, blue text on the pressed blue shape
            // otherwise.
            helper.setBackgroundRes(R.id.charter_day_choice_bus_layout, item.isChoice() ? R.drawable.car_shape_white_frame_8 : R.drawable.shape_white_8)
                    .setText(R.id.charter_day_choice_bus_type, item.getLevel() + "・多座可选")
                    .setText(R.id.charter_day_choice_bus_price, "￥" + TextUtil.subZeroAndDot(price))
                    .setText(R.id.charter_day_choice_bus_seat, seatInfo != null ? seatInfo.getSeat() + "座" : "选择座位数")
                    .setTextColor(R.id.charter_day_choice_bus_seat,
                            ContextCompat.getColor(item.isChoice() ? context : context, item.isChoice() ? R.color.white : R.color.blue_3))
                    .setBackgroundRes(R.id.charter_day_choice_bus_seat, item.isChoice() ? R.drawable.shape_blue_4 : R.drawable.shape_blue_press_4);
        }
    }

}
