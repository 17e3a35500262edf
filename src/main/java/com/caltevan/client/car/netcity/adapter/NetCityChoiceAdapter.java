/*
 * Binds each quick-shift option to one row of a choice list, with pickup time, departure time,
 * formatted price, total trip minutes, seat text, and a checked or unchecked icon taken from the
 * option's choice flag.
 */
package com.caltevan.client.car.netcity.adapter;

import androidx.annotation.NonNull;

import com.caltevan.car.client.R;
import com.caltevan.client.data.entity.netcity.NetCityQuickShiftResult;
import com.caltevan.lib.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NetCityChoiceAdapter extends BaseQuickAdapter<NetCityQuickShiftResult.NetCityShiftInfo, BaseViewHolder> {
	public NetCityChoiceAdapter(List<NetCityQuickShiftResult.NetCityShiftInfo> data) {
		super(R.layout.item_car_net_city_choice, data);
	}
	
	@Override
	protected void convert(@NonNull BaseViewHolder helper, NetCityQuickShiftResult.NetCityShiftInfo item) {
		// The pickup and trip-time texts are joined to fixed strings, so a null getter value shows
		// as "null" in the row. The icon follows isChoice only, so a new selection appears only
		// when the row is bound again.
		helper.setText(R.id.item_net_city_take_time, item.getTakeTime() + "接人")
				.setText(R.id.item_net_city_departure_time, item.getDepartureTime())
				.setText(R.id.item_net_city_price, TextUtil.subDoubleText(item.getShowPriceDouble()))
				.setText(R.id.item_net_city_dec_time, "全程" + item.getTripTime() + "分钟")
				.setText(R.id.item_net_city_dec_seat, item.getSeat())
				.setImageResource(R.id.item_net_city_choice, item.isChoice() ? R.mipmap.icon_checked : R.mipmap.icon_check);
	}
}
