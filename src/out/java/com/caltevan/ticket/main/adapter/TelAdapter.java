/*
 * Shows the phone contacts from the home configuration, one row each with a label and a number,
 * and a divider under every row but the last.
 */
package com.caltevan.ticket.main.adapter;

import com.caltevan.base.data.dao.HomeConfigResultG;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zh.carbyticket.R;

import java.util.List;

public class TelAdapter extends BaseQuickAdapter<HomeConfigResultG.SubTels, BaseViewHolder> {
	
	public TelAdapter(List<HomeConfigResultG.SubTels> data) {
		super(R.layout.item_ticket_tel, data);
	}
	
	@Override
	protected void convert(BaseViewHolder helper, HomeConfigResultG.SubTels item) {
		helper.setText(R.id.item_ticket_tel_name, item.getShowText());
		helper.setText(R.id.item_ticket_tel, item.getTelNo());
		// In this adapter library, setGone(id, flag) makes the view visible when the flag is true
		// and gone when it is false. Here the flag is false only for the last row, so only that
		// row loses its divider.
		helper.setGone(R.id.item_ticket_tel_line, getData().indexOf(item) != getData().size() - 1);
	}
}
