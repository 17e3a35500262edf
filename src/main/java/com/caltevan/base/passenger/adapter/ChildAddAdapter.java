/*
 * Binds one passenger per row, picking a background and text colour from the item's state and
 * showing either the last four characters of its default card number or its rider number.
 */
package com.caltevan.base.passenger.adapter;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.caltevan.base.R;
import com.caltevan.base.data.global.PassengerResultG;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ChildAddAdapter extends BaseQuickAdapter<PassengerResultG, BaseViewHolder> {

    private final Context context;

    public ChildAddAdapter(Context context, List<PassengerResultG> list) {
        super(R.layout.item_lib_child_add, list);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PassengerResultG item) {
        // These defaults apply to rows that are neither custom extras nor chosen, and the custom
        // extra check wins over the chosen state.
        int textColor = Color.parseColor("#8694B3");
        int bgId = R.drawable.shape_blue_frame_4_2;
        int numberLength = null == item.getDefaultCardInfo() ? 0 : item.getDefaultCardInfo().getCardNo().length();

        if (item.isCustomExtra()) {
            bgId = R.drawable.shape_blue_frame_4_1;
            textColor = Color.parseColor("#BBC3D4");
        } else if (item.isChoice()) {
            bgId = R.drawable.shape_blue_frame_4;
            textColor = ContextCompat.getColor(context, R.color.blue_3);
        }

        // An 18-character number has a length above 4, so substring(14, 18) shows its last four
        // characters; with no default card the length is 0 and the rider number is shown, as for
        // numbers of four characters or fewer.
        helper.setText(R.id.item_base_add_child_name, item.getUserName())
                .setTextColor(R.id.item_base_add_child_name, textColor)
                .setTextColor(R.id.item_base_add_child_num, textColor)
                .setBackgroundRes(R.id.item_base_add_child_layout, bgId)
                .setText(R.id.item_base_add_child_num, numberLength > 4 ? item.getDefaultCardInfo().getCardNo().substring(numberLength - 4, numberLength) : item.getRiderNo());
    }

}
