/*
 * Binds each school in the list to an item_lib_city row, showing its school name and hiding the
 * divider line above the first row only.
 */
package com.caltevan.base.passenger.adapter;

import android.view.View;

import com.caltevan.base.R;
import com.caltevan.base.data.global.SchoolResultG;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SchoolAdapter extends BaseQuickAdapter<SchoolResultG,BaseViewHolder>{

    public SchoolAdapter(List<SchoolResultG> data) {
        super(R.layout.item_lib_city,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SchoolResultG item) {
        // Visibility is set in both branches because rows are recycled; a view first bound at
        // position 0 would otherwise keep its divider hidden when reused at a later position.
        if (helper.getAdapterPosition() == 0){
            helper.getView(R.id.item_city_line).setVisibility(View.GONE); //判断第一条的时候把线条隐藏掉
        } else {
            helper.getView(R.id.item_city_line).setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.item_city_name,item.getSchoolName());
    }
}
