/*
 * Renders city search results: each row shows the region's highlighted name and its parent
 * aliases. The highlight markup is written onto the same region objects by
 * MainCityPresenter.searchCities.
 */
package com.caltevan.app.main.adapter;

import android.text.Html;

import androidx.annotation.NonNull;

import com.caltevan.app.R;
import com.caltevan.base.data.global.RegionResultG;
import com.caltevan.lib.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Describe：搜索城市列表
 */

public class SearchMainCityAdapter extends BaseQuickAdapter<RegionResultG, BaseViewHolder> {

    public SearchMainCityAdapter(List<RegionResultG> searchCities) {
        super(R.layout.adapter_search_city_item, searchCities);
    }

    /**
     * The single-argument Html.fromHtml is deprecated on newer API levels, hence the suppression.
     */
    @SuppressWarnings("deprecation")
    @Override
    protected void convert(@NonNull BaseViewHolder helper, RegionResultG item) {

        // The highlight holds font-colour HTML such as <font color="#0d87e4">Bei</font>jing, so it
        // is parsed into styled text. When it is empty, the plain alias is shown.
        helper.setText(R.id.tv_search_location_city, TextUtil.isEmptyString(item.getHighLight()) ? item.getAlias() : Html.fromHtml(item.getHighLight()));
        helper.setText(R.id.tv_search_location_label, item.getAllParentAlias());
    }

}
