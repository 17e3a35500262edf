/*
 * Shows a list of ItemBean entries, each row getting the item's name as text and its icon as an
 * image resource.
 */
package com.caltevan.client.car.netcity.adapter;

import androidx.annotation.NonNull;

import com.caltevan.car.client.R;
import com.caltevan.client.data.bean.ItemBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NetCityMustAdapter extends BaseQuickAdapter<ItemBean, BaseViewHolder> {
	
	public NetCityMustAdapter(List<ItemBean> data) {
		super(R.layout.item_car_net_city_must, data);
	}
	
	@Override
	protected void convert(@NonNull BaseViewHolder helper, ItemBean item) {
		// getIcon is passed to setImageResource, so it must hold a drawable or mipmap resource id.
		helper.setText(R.id.item_net_city_text, item.getName())
				.setImageResource(R.id.item_net_city_icon, item.getIcon());
	}
}
