/*
 * Lists past routes as "start-end" station names. The row at the last position is labelled as the
 * clear-history action instead of a route.
 */
package com.caltevan.ticket.expand.train.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.dao.bean.TrainCityLineBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TrainHistoryAdapter extends BaseQuickAdapter<TrainCityLineBean, BaseViewHolder> {


	/**
	 * Holds the list passed to the constructor, so the last-row check follows that list's current
	 * size.
	 */
	private List<TrainCityLineBean> historyList;

	public TrainHistoryAdapter(List<TrainCityLineBean> data) {
		super(R.layout.item_train_histor_line, data);
		historyList = data;
	}

	@SuppressLint("SetTextI18n")
	@Override
	protected void convert(@NonNull BaseViewHolder helper, TrainCityLineBean item) {
		// 最后一项用作清除记录按钮
		if (historyList != null && historyList.size() > 0 && helper.getAdapterPosition() == historyList.size() - 1) {
			helper.setText(R.id.train_history_name, "清除记录");
		} else {
			helper.setText(R.id.train_history_name, item.getStartCity().getStationName() + "-" + item.getEndCity().getStationName());
		}
	}
}
