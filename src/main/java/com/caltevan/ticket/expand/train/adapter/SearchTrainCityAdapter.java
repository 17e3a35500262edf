/*
 * Binds TrainCityInfo items into city search rows, showing the highlight markup when there is one
 * and the plain station name otherwise.
 */
package com.caltevan.ticket.expand.train.adapter;

import android.text.Html;

import androidx.annotation.Nullable;

import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.dao.bean.TrainCityInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zh.carbyticket.R;

import java.util.List;

public class SearchTrainCityAdapter extends BaseQuickAdapter<TrainCityInfo, BaseViewHolder>{
    public SearchTrainCityAdapter(@Nullable List<TrainCityInfo> data) {
        super(R.layout.item_search_start_city, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainCityInfo item) {
        // When TextUtil finds the highlight empty, the station name is shown; otherwise
        // Html.fromHtml parses the highlight so its styling appears in the row.
        helper.setText(R.id.search_start_city_name, TextUtil.isEmptyString(item.getHighLight()) ? item.getStationName() : Html.fromHtml(item.getHighLight()));
    }
}
