/*
 * Shows one search result per row for choosing a bus departure city, in the form produced by
 * SearchHelper.searchCities. A result carrying a station shows "city-station", and a plain city
 * shows its name. HTML highlight markup is rendered through Html.fromHtml.
 */
package com.caltevan.ticket.expand.bus.adapter;

import android.text.Html;

import androidx.annotation.NonNull;

import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.dao.bean.BusCityInfo;
import com.caltevan.ticket.data.entity.bus.StationInfo;
import com.caltevan.ticket.data.enums.PlaceType;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * desc   : 汽车票乘车城市
 */
public class SearchStartCityAdapter extends BaseQuickAdapter<BusCityInfo,BaseViewHolder> {

    public SearchStartCityAdapter(List<BusCityInfo> data) {
        super(R.layout.item_search_start_city, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BusCityInfo item) {
        if(item.getStations() != null && item.getStations().size() > 0){
            // Only the first station is shown. SearchHelper builds station results with exactly
            // one station each.
            StationInfo info = item.getStations().get(0);
            if(TextUtil.isEmptyString(info.getHighLight())){
                helper.setText(R.id.search_start_city_name,item.getAlias() + "-" + info.getAlias());
            }else{
                // The station's highlight string holds HTML font markup, so it is parsed instead
                // of being set as plain text.
                helper.setText(R.id.search_start_city_name, Html.fromHtml(item.getAlias() + "-" + info.getHighLight()));
            }
        }else{
            if(TextUtil.isEmptyString(item.getHighLight())){
                helper.setText(R.id.search_start_city_name,item.getAlias());
            }else{
                helper.setText(R.id.search_start_city_name, Html.fromHtml(item.getHighLight()));
            }
            // The second line shows the parent region only for a CITY result with no stations and
            // a non-empty region. In that case the method returns early so the text is not cleared
            // below.
            if(item.getType() == PlaceType.CITY && !TextUtil.isEmptyString(item.getParentRegion())){
                helper.setText(R.id.search_start_city_alis,item.getParentRegion());
                return;
            }
        }
        // The second line is cleared in every other case because row views are recycled. Without
        // this, a reused row could keep an earlier city's region.
        helper.setText(R.id.search_start_city_alis,"");
    }
}
