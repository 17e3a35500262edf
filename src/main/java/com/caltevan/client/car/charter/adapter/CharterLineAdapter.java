/*
 * Shows charter line products with their name, sales count, price and picture, and labels each row
 * "<city>出发" using the city given through setCityName.
 */
package com.caltevan.client.car.charter.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.caltevan.car.client.R;
import com.caltevan.client.data.entity.charter.CharterLineResult;
import com.caltevan.lib.util.PicassoUtil;
import com.caltevan.lib.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CharterLineAdapter extends BaseQuickAdapter<CharterLineResult, BaseViewHolder> {

    /**
     * One value is shared by every row. It is null until setCityName is called, and string
     * concatenation then renders it as the text "null".
     */
    private String cityName;
    private final Context context;

    public CharterLineAdapter(Context context, List<CharterLineResult> list) {
        super(R.layout.item_car_charter_line, list);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CharterLineResult item) {

        // The price passes through TextUtil.subZeroAndDot before the "¥" sign is put in front of
        // it.
        helper.setText(R.id.charter_line_name, item.getProductName())
                .setText(R.id.charter_line_sell, "销量" + item.getShowSoldNum())
                .setText(R.id.charter_line_price, "¥" + TextUtil.subZeroAndDot(item.getPrice()))
                .setText(R.id.charter_line_icon_name, cityName + "出发");

        ImageView carImage = helper.getView(R.id.charter_line_icon);
        PicassoUtil.picassoRectRound(context, item.getPic(), R.drawable.shape_grey_4, carImage);
    }

    /**
     * This only affects rows bound afterwards, so rows already on screen keep the old city until
     * the adapter is refreshed.
     */
    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
