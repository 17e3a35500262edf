/*
 * Binds each seat option of a train to a tile with its seat name, a price prefixed with ¥ and the
 * remaining ticket count. The tile is styled by the item's checked flag: a blue frame with a check
 * mark when checked, and a dotted outline without the mark otherwise.
 */
package com.caltevan.ticket.expand.train.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.train.TrainDetailResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TrainDetailSitAdapter extends BaseQuickAdapter<TrainDetailResult.SeatModel, BaseViewHolder> {

	public TrainDetailSitAdapter(@Nullable List<TrainDetailResult.SeatModel> data) {
		super(R.layout.item_train_detail_sit, data);
	}

	@Override
	protected void convert(@NonNull BaseViewHolder helper, TrainDetailResult.SeatModel item) {
		// When seatName is empty, the seat class's name is shown instead. A price of 200 reads
		// "¥200", and 5 seats read "5张".
		helper.setText(R.id.train_detail_sit_name, TextUtil.isEmptyString(item.getSeatName()) ? item.getSeatClass().getName() : item.getSeatName())
				.setText(R.id.train_detail_sit_price, "¥" + item.getPrice())
				.setText(R.id.train_detail_sit_ticket, item.getSeats() + "张");

		// Both branches set the background and the check mark, so a recycled tile never keeps the
		// previous item's style.
		if (item.isChecked()) {
			helper.setBackgroundRes(R.id.layout_train_detail_sit, R.drawable.ticket_shape_frame_blue);
			helper.getView(R.id.train_detail_sit_check_state).setVisibility(View.VISIBLE);
		} else {
			helper.getView(R.id.train_detail_sit_check_state).setVisibility(View.GONE);
			helper.setBackgroundRes(R.id.layout_train_detail_sit, R.drawable.ticket_shape_dot_line);
		}
	}
}
