/*
 * Renders a station list in which rows flagged as letter headers show an upper-case index letter,
 * while ordinary rows show the station name under a divider line.
 */
package com.caltevan.ticket.expand.train.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.dao.bean.TrainCityInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TrainCityAdapter extends BaseQuickAdapter<TrainCityInfo, BaseViewHolder> {

	public TrainCityAdapter(List<TrainCityInfo> data) {
		super(R.layout.item_lib_city, data);
	}

	@Override
	protected void convert(@NonNull BaseViewHolder helper, TrainCityInfo item) {
		// The divider is hidden on the first row and on every letter-header row, and shown on all
		// other rows.
		if (helper.getAdapterPosition() == 0 || item.getIsLetter() == 1) {
			helper.getView(R.id.item_city_line).setVisibility(View.GONE);
		} else {
			helper.getView(R.id.item_city_line).setVisibility(View.VISIBLE);
		}

		// The letter is the first character of shortName in upper case, so "bj" gives "B"; "#" is
		// kept as is. shortName must be non-null and non-empty. In setGone a true flag means
		// visible, so the letter shows only on header rows.
		helper.setText(R.id.item_city_name, item.getStationName())
				.setText(R.id.item_city_letter, !item.getShortName().equals("#") ? item.getShortName().toUpperCase().charAt(0) + "" : "#")
				.setGone(R.id.item_city_letter, item.getIsLetter() == 1);
	}
}
