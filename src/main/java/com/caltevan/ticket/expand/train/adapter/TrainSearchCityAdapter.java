/*
 * Lists station search results, one TrainCityInfo per row in item_search_start_city, showing a
 * single name label per row.
 */
package com.caltevan.ticket.expand.train.adapter;

import android.text.Html;

import androidx.annotation.NonNull;

import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.dao.bean.TrainCityInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TrainSearchCityAdapter extends BaseQuickAdapter<TrainCityInfo, BaseViewHolder> {

    public TrainSearchCityAdapter( List<TrainCityInfo> data) {
        super(R.layout.item_search_start_city, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TrainCityInfo item) {
        // With an empty highlight the plain station name is shown. Otherwise the highlight string
        // is parsed as HTML, so its markup shows as styled text instead of literal tags.
        if(TextUtil.isEmptyString(item.getHighLight())){
            helper.setText(R.id.search_start_city_name,item.getStationName());
        }else{
            helper.setText(R.id.search_start_city_name,Html.fromHtml(item.getHighLight()));
        }
    }


}
