/*
 * Shows each station filter option with its name. Checked options get title-colored text and a
 * checked icon; unchecked ones get black text and an unchecked icon.
 */
package com.caltevan.ticket.expand.train.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.train.TrainResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TrainListScreenAdapter extends BaseQuickAdapter<TrainResult.StationModel, BaseViewHolder> {

	/**
	 * Used only to resolve color resources.
	 */
	private final Context context;

	public TrainListScreenAdapter(Context context, List<TrainResult.StationModel> data) {
		super(R.layout.item_train_list_scrren, data);
		this.context = context;
	}

	@Override
	protected void convert(BaseViewHolder helper, TrainResult.StationModel item) {
		helper.setText(R.id.train_list_screen_text, item.getStationName());

		// Both branches set the color and the icon, so a recycled row never carries over either
		// from the previous item.
		if (item.isChecked()) {
			helper.setTextColor(R.id.train_list_screen_text, ContextCompat.getColor(context, R.color.ticket_title));
			helper.setImageResource(R.id.train_list_screen_icon, R.mipmap.ticket_icon_checked);
		} else {
			helper.setTextColor(R.id.train_list_screen_text, ContextCompat.getColor(context, R.color.black));
			helper.setImageResource(R.id.train_list_screen_icon, R.mipmap.ticket_train_list_screen_un_checked);
		}
	}
}
