/*
 * Binds each student-city entry to the same item_lib_city row layout used for schools, showing the
 * city name and hiding the divider line on the first row only; ChoiceStudentCityPresenter's cities
 * list holds this same element type.
 */
package com.caltevan.base.passenger.adapter;

import android.view.View;

import com.caltevan.base.R;
import com.caltevan.base.data.global.StudentCityResultG;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class StudentCityAdapter extends BaseQuickAdapter<StudentCityResultG.StudentCityInfo,BaseViewHolder>{
    public StudentCityAdapter(List<StudentCityResultG.StudentCityInfo> data) {
        super(R.layout.item_lib_city,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentCityResultG.StudentCityInfo item) {
        // Recycled rows need the divider set back to visible, not just hidden at position 0.
        if (helper.getAdapterPosition() == 0){
            helper.getView(R.id.item_city_line).setVisibility(View.GONE); //判断第一条的时候把线条隐藏掉
        } else {
            helper.getView(R.id.item_city_line).setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.item_city_name,item.getCityName());
    }

}
