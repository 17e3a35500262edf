/*
 * Binds a list of CarCityResult items into city rows built from the item_car_lib_city layout,
 * toggling a divider line and a letter header per row.
 */
package com.caltevan.client.car.intercity.adapter;

import android.view.View;

import com.caltevan.car.client.R;
import com.caltevan.client.data.entity.car.CarCityResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class IntercityCityAdapter extends BaseQuickAdapter<CarCityResult, BaseViewHolder> {

    public IntercityCityAdapter(List<CarCityResult> data) {
        super(R.layout.item_car_lib_city, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarCityResult item) {
        // The divider shows on every row except the first one and letter rows.
        if(helper.getAdapterPosition() != 0 && !item.isLetter()){
            helper.getView(R.id.item_city_line).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.item_city_line).setVisibility(View.GONE);
        }
        // The letter is the first character of the uppercased short name, so "beijing" shows "B";
        // setGone shows it only when isLetter is true. The short name must not be empty.
        helper.setText(R.id.item_city_name,item.getCityName())
                .setText(R.id.item_city_letter,""+item.getShortName().toUpperCase().charAt(0))
                .setGone(R.id.item_city_letter,item.isLetter());
    }
}
