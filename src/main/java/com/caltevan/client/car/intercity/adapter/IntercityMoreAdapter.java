/*
 * Binds each popular intercity line to a row of item_car_intercity_more, showing its price, its
 * departure date as month and day followed by the weekday, and its start and end city names. The
 * layout is fixed in the constructor, and BaseQuickAdapter calls convert once for each row it
 * binds.
 */
package com.caltevan.client.car.intercity.adapter;

import androidx.annotation.NonNull;

import com.caltevan.car.client.R;
import com.caltevan.client.data.entity.car.PopularResult;
import com.caltevan.lib.util.DateUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class IntercityMoreAdapter extends BaseQuickAdapter<PopularResult.LineInfo,BaseViewHolder> {
    public IntercityMoreAdapter(List<PopularResult.LineInfo> data) {
        super(R.layout.item_car_intercity_more,data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PopularResult.LineInfo item) {
        String date= DateUtil.getDateTime(item.getDate(),"yyyy-MM-dd",
                "MM月dd日");
        // The bare date gets a midnight time part appended so that getDateWeek receives a full
        // date-time string rather than a date alone.
        String week=DateUtil.getDateWeek(item.getDate() + " 00:00:00");
        holder.setText(R.id.item_intercity_more_price,item.getPrice())
                .setText(R.id.item_intercity_more_time,date+" "+week)
                .setText(R.id.item_intercity_more_start,item.getStartCity().getCityName())
                .setText(R.id.item_intercity_more_end,item.getEndCity().getCityName())
        ;
    }
}
