/*
 * Lists day-charter products, each showing its name, its description and an "x<days>天" suffix,
 * with the same day count for every row. The chosen product gets blue text and a check mark, while
 * the others show a black name and a dim description.
 */
package com.caltevan.client.car.charter.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.caltevan.car.client.R;
import com.caltevan.client.data.entity.charter.CharterDayProductInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CharterProductAdapter extends BaseQuickAdapter<CharterDayProductInfo, BaseViewHolder> {

    private final Context context;
    /**
     * The day count is fixed when the adapter is built, so showing a different count needs a new
     * adapter.
     */
    private final String days;

    public CharterProductAdapter(Context context, String days, List<CharterDayProductInfo> list) {
        super(R.layout.item_car_charter_product, list);
        this.days = days;
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CharterDayProductInfo item) {

        // The background is shape_white_8 whatever the choice, so selection shows only through the
        // text colours and the check mark.
        helper.setText(R.id.charter_product_name, item.getProductName())
                .setText(R.id.charter_product_date, "x" + days + "天")
                .setTextColor(R.id.charter_product_name, item.isChoice() ? ContextCompat.getColor(context, R.color.blue_text_8) :
                        ContextCompat.getColor(context, R.color.black))
                .setText(R.id.charter_product_dec, item.getProductDes())
                .setTextColor(R.id.charter_product_dec, item.isChoice() ? ContextCompat.getColor(context, R.color.blue_text_8) :
                        ContextCompat.getColor(context, R.color.dim))
                .setBackgroundRes(R.id.charter_product_layout, R.drawable.shape_white_8)
                .setGone(R.id.charter_product_check, item.isChoice());
    }
}
