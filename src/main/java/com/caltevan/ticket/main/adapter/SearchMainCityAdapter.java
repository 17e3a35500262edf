/*
 * Binds city search results into rows, showing a highlighted or plain city name above the chain of
 * its parent region aliases.
 */
package com.caltevan.ticket.main.adapter;

import android.text.Html;

import com.caltevan.base.data.global.RegionResultG;
import com.caltevan.lib.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zh.carbyticket.R;

import java.util.List;

public class SearchMainCityAdapter extends BaseQuickAdapter<RegionResultG, BaseViewHolder> {
	
	public SearchMainCityAdapter(List<RegionResultG> mData) {
		super(R.layout.item_search_start_city, mData);
	}

	@Override
	protected void convert(BaseViewHolder helper, RegionResultG item) {
		// When the result carries highlight markup, it is parsed as HTML so the matched part of
		// the name is styled. An empty highlight falls back to the plain alias.
		helper.setText(R.id.search_start_city_name, TextUtil.isEmptyString(item.getHighLight())?item.getAlias():Html.fromHtml(item.getHighLight()));

		// The second text line shows the parent regions (for example, the province above a city)
		// so that cities with the same name can be told apart.
		helper.setText(R.id.search_start_city_alis, item.getAllParentAlias());
	}
}
