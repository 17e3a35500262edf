/*
 * Binds city list rows, where rows flagged isLetter show a one-character index letter and every
 * row shows the city name.
 */
package com.caltevan.client.car.charter.adapter;

import android.text.TextUtils;
import android.view.View;

import com.caltevan.car.client.R;
import com.caltevan.client.data.entity.charter.CharterCityResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CharterCityAdapter extends BaseQuickAdapter<CharterCityResult, BaseViewHolder> {

    public CharterCityAdapter(List<CharterCityResult> list) {
        super(R.layout.item_car_charter_city, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CharterCityResult item) {

        // The divider line is hidden on the first row and on letter rows, and shown on every other
        // row.
        if (helper.getAdapterPosition()==0||item.isLetter())
            helper.getView(R.id.item_city_line).setVisibility(View.GONE);
        else
            helper.getView(R.id.item_city_line).setVisibility(View.VISIBLE);

        helper.setText(R.id.item_city_name, item.getCityName())
                .setText(R.id.item_city_letter, TextUtils.isEmpty(item.getShortName()) ? "#" : item.getShortName().toUpperCase().charAt(0) + "")
                .setGone(R.id.item_city_letter, item.isLetter());
    }
}
