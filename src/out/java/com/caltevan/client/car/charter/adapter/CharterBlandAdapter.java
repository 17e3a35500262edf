/*
 * Binds each capacity entry of a charter product to a list row. It loads the picture with a
 * transparent placeholder and shows the brand flag and the display price. The row gets a blue
 * frame when the entry's choice flag is set and a grey one otherwise. The flag lives on the data
 * items, so the list must be notified after the flags change.
 */
package com.caltevan.client.car.charter.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.caltevan.car.client.R;
import com.caltevan.client.data.entity.charter.CharterDayProductResult;
import com.caltevan.lib.util.PicassoUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CharterBlandAdapter extends BaseQuickAdapter<CharterDayProductResult.CapacitiesInfo, BaseViewHolder> {

    private final Context context;

    public CharterBlandAdapter(Context context, List<CharterDayProductResult.CapacitiesInfo> capacities) {
        super(R.layout.item_car_charter_bland, capacities);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CharterDayProductResult.CapacitiesInfo item) {
        ImageView imageView = helper.getView(R.id.charter_bland_icon);
        PicassoUtil.picasso(context, item.getPic(), R.drawable.trans_icon, imageView);
        helper.setText(R.id.charter_bland_name, item.getBrandFlag())
                .setText(R.id.charter_bland_price, item.getShowPrice())
                .setBackgroundRes(R.id.charter_bland_layout, item.isChoice() ? R.drawable.car_shape_blue_frame_6 : R.drawable.car_shape_grey_frame_6);
    }

}
