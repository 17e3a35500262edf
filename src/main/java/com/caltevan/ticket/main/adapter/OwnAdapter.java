/*
 * Fills rows of a simple menu-style list from ItemBean values: a name, a description and an icon,
 * with a divider line above every row but the first.
 */
package com.caltevan.ticket.main.adapter;

import android.view.View;

import com.caltevan.client.data.bean.ItemBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zh.carbyticket.R;

import java.util.List;

public class OwnAdapter extends BaseQuickAdapter<ItemBean,BaseViewHolder>{

	public OwnAdapter(List<ItemBean> data) {
		super(R.layout.item_ticket_own,data);
	}

	@Override
	protected void convert(BaseViewHolder holder, ItemBean item) {
		// Only the first row has its divider hidden. Other rows show it.
		holder.getView(R.id.item_ticket_own_line).setVisibility(
				holder.getAdapterPosition()==0 ? View.GONE : View.VISIBLE);
		// getIcon is passed straight to setImageResource, so it must hold a drawable resource id
		// rather than a URL or a bitmap.
		holder.setText(R.id.item_ticket_own_text,item.getName())
				.setText(R.id.item_ticket_own_des,item.getDes())
				.setImageResource(R.id.item_ticket_own_icon,item.getIcon());
	}
}
