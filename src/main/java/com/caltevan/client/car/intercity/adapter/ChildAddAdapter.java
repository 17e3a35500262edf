/*
 * Binds child riders into selectable chips showing the name and the last four characters of the
 * rider number, switching colour and frame between the normal and chosen look.
 */
package com.caltevan.client.car.intercity.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.caltevan.base.data.global.PassengerResultG;
import com.caltevan.car.client.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 儿童添加列表
 */
public class ChildAddAdapter extends BaseQuickAdapter<PassengerResultG, BaseViewHolder> {

    private final Context context;

    public ChildAddAdapter(Context context, List<PassengerResultG> list) {
        super(R.layout.item_car_child_add, list);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PassengerResultG item) {
        // The rider number must be non-null because its length is read directly.
        String cardNo = item.getRiderNo();
        int numSize = cardNo.length();
        int color = ContextCompat.getColor(context, R.color.blue_text_4);
        int background = R.drawable.car_shape_blue_frame_4;
        // Unchosen rows keep the blue_text_4 colour and the car_shape frame; chosen rows switch to
        // blue_3 and the shape_blue frame.
        if(item.isChoice()){
            color = ContextCompat.getColor(context, R.color.blue_3);
            background = R.drawable.shape_blue_frame_4;
        }
        helper.setText(R.id.item_car_add_child_name, item.getUserName())
                .setTextColor(R.id.item_car_add_child_name, color)
                .setTextColor(R.id.item_car_add_child_num, color)
                .setBackgroundRes(R.id.item_car_add_child_layout, background)
                .setText(R.id.item_car_add_child_num, numSize > 4 ? cardNo.substring(numSize - 4, numSize) : cardNo);
    }
}
