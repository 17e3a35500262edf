/*
 * Shows each train booking entry as a row with its title and a progress view that is visible only
 * while the entry is in progress. Once the row for the last entry is bound, the adapter calls the
 * draw listener passed to its constructor.
 */
package com.caltevan.ticket.expand.train.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.train.TrainBookingBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TrainBookingAdapter extends BaseQuickAdapter<TrainBookingBean, BaseViewHolder> {

	/**
	 * Called from convert every time the last row is bound, so scrolling back to that row calls
	 * onDraw again.
	 */
	private OnDrawListener drawListener;

	private List<TrainBookingBean> bookings;

	public interface OnDrawListener {
		void onDraw();
	}

	public TrainBookingAdapter(List<TrainBookingBean> data, OnDrawListener drawListener) {
		super(R.layout.item_booking, data);
		this.drawListener = drawListener;
		bookings = data;
	}

	@Override
	protected void convert(@NonNull BaseViewHolder helper, TrainBookingBean item) {
		// Tags are built from the item's index, so the third entry gets "2progress" and "2hook".
		// indexOf returns the first equal element, so equal entries share a tag.
		helper.setText(R.id.item_booking_title, item.getTitle())
				.setTag(R.id.item_booking_progress, getData().indexOf(item) + "progress")
				.setTag(R.id.item_booking_hook, getData().indexOf(item) + "hook");

		helper.getView(R.id.item_booking_progress).setVisibility(item.isProgress() ? View.VISIBLE : View.GONE);
		// 绑定到最后一项时通知绘制
		if (getData().indexOf(item) == bookings.size() - 1) {
			// bookings is the list given to the constructor. With an empty list no row is bound
			// and onDraw is never called.
			drawListener.onDraw();
		}
	}
}
