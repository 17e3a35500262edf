/*
 * Binds each TabBean into one row of a selectable list, showing its name, its mark as a
 * description, and an icon that reflects whether the item is chosen.
 */
package com.caltevan.ticket.main.adapter;

import com.caltevan.lib.bean.TabBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zh.carbyticket.R;

import java.util.List;

public class AccessAdapter extends BaseQuickAdapter<TabBean,BaseViewHolder>{
	public AccessAdapter(List<TabBean> data) {
		super(R.layout.item_ticket_access,data);
	}

	@Override
	protected void convert(BaseViewHolder helper, TabBean item) {
		// convert runs on every bind, so the checked or unchecked icon only changes after the data
		// changes and the adapter rebinds that row.
		helper.setText(R.id.item_access_name,item.getName())
				.setText(R.id.item_access_dec,item.getMark())
				.setImageResource(R.id.item_access_icon,item.isChoice()? R.mipmap.car_icon_round_checked:R.mipmap.ticket_icon_round_blue_uncheck);
	}
}
