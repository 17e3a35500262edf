/*
 * Lists the chosen passengers with name, ticket type and a card line, plus a delete button that
 * setChange can hide.
 */
package com.caltevan.ticket.expand.train.adapter;

import com.caltevan.base.data.global.PassengerResultG;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TrainPassengerAdapter extends BaseQuickAdapter<PassengerResultG, BaseViewHolder> {

	/**
	 * Read on every bind. Changing it through setChange does not redraw rows that are already
	 * bound.
	 */
	boolean change = false;

	public TrainPassengerAdapter(List<PassengerResultG> data) {
		super(R.layout.item_train_passenger, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, PassengerResultG item) {

		// A child passenger shows the first card number from its card info as is, so it needs at
		// least one card. Any other passenger shows the default card's type alias and a number
		// masked by getSecretCardNo.
		helper.setText(R.id.train_detail_passenger_name, item.getUserName())
				.setText(R.id.train_detail_passenger_type, item.getTicketName())
				.setText(R.id.train_detail_passenger_card, item.isChildType() ? (item.getCardInfo().get(0).getCardNo()) : (item.getDefaultCardInfo().getCardTypeEnum().getAlias() + "：" + TextUtil.getSecretCardNo(item.getDefaultCardInfo().getCardNo())))
				.addOnClickListener(R.id.train_detail_passenger_delete)
				.setVisible(R.id.train_detail_passenger_delete, !change);
	}

	public void setChange(boolean change) {
		this.change = change;
	}
}
