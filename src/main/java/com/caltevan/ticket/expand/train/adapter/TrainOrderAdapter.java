/*
 * Binds each train order to a list card. A type tag and a time line are chosen by order type and
 * buying model, followed by state, stations, price and train number. Pay and cancel buttons are
 * shown according to the order state, and their clicks go to the adapter's child click listener.
 */
package com.caltevan.ticket.expand.train.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.train.TrainOrderListResult;
import com.caltevan.ticket.data.enums.TrainBuyModel;
import com.caltevan.ticket.data.enums.TrainOrderState;
import com.caltevan.ticket.data.enums.TrainOrderType;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TrainOrderAdapter extends BaseQuickAdapter<TrainOrderListResult.OrderInfo, BaseViewHolder> {

	private final Context context;

	public TrainOrderAdapter(Context context, List<TrainOrderListResult.OrderInfo> data) {
		super(R.layout.item_train_order_list, data);
		this.context = context;
	}

	@Override
	protected void convert(@NonNull BaseViewHolder helper, TrainOrderListResult.OrderInfo item) {
		// The checks run in order. A panic-ticket order shows "抢票单" and its grab close time even
		// when its model is REPLACE. Otherwise a REPLACE model shows the model's value with
		// departure and arrival times, and any other order hides the tag and clears its text so
		// recycled rows don't keep it.
		if (item.getOrderType() == TrainOrderType.PANIC_TICKET) {
			helper.setText(R.id.order_type, "抢票单");
			helper.getView(R.id.order_type).setVisibility(View.VISIBLE);
			helper.setText(R.id.order_time, "抢至" + item.getGrabCloseTime());
		} else if (item.getTicketModel() == TrainBuyModel.REPLACE) {
			helper.setText(R.id.order_type, item.getTicketModel().getValue());
			helper.getView(R.id.order_type).setVisibility(View.VISIBLE);
			helper.setText(R.id.order_time, item.getDrvTime() + " 至 " + item.getArriveTime());
		} else {
			helper.getView(R.id.order_type).setVisibility(View.GONE);
			helper.setText(R.id.order_type, "");
			helper.setText(R.id.order_time, item.getDrvTime() + " 至 " + item.getArriveTime());
		}


		// Cancel is visible for BOOK_SUCCEED, BOOKING and GRAB_UNPAY. When false, setVisible makes
		// it INVISIBLE, so it still takes up space in the button bar.
		helper.setText(R.id.order_state, item.getState().getName())
				.setTextColor(R.id.order_state, ContextCompat.getColor(context, item.getState().getColor()))
				.setText(R.id.order_start, item.getFromStation())
				.setText(R.id.order_price, " ¥" + item.getTradePrice())
				.setText(R.id.order_end, item.getToStation())
				.setText(R.id.order_train_no, "(" + item.getTrainNo() + ")")
				.setVisible(R.id.order_list_cancel, item.getState() == TrainOrderState.BOOK_SUCCEED || item.getState() == TrainOrderState.BOOKING || item.getState() == TrainOrderState.GRAB_UNPAY)
				.addOnClickListener(R.id.order_list_pay)
				.addOnClickListener(R.id.order_list_cancel);
		// Pay shows only for BOOK_SUCCEED and GRAB_UNPAY, so a BOOKING order offers cancel without
		// pay. The whole button bar is gone for any state outside those three.
		helper.getView(R.id.order_list_pay).setVisibility(item.getState() == TrainOrderState.BOOK_SUCCEED || item.getState() == TrainOrderState.GRAB_UNPAY ? View.VISIBLE : View.GONE);
		helper.getView(R.id.order_button_layout).setVisibility(item.getState() == TrainOrderState.BOOK_SUCCEED || item.getState() == TrainOrderState.BOOKING || item.getState() == TrainOrderState.GRAB_UNPAY ? View.VISIBLE : View.GONE);
	}
}
