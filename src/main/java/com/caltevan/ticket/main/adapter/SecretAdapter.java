/*
 * Lists protocol or agreement entries by name, makes each name tappable through the adapter's
 * child-click mechanism, and hides the divider under the last entry.
 */
package com.caltevan.ticket.main.adapter;

import android.view.View;

import com.caltevan.ticket.data.enums.TicketProtocolType;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zh.carbyticket.R;

import java.util.List;

public class SecretAdapter extends BaseQuickAdapter<TicketProtocolType,BaseViewHolder>{
	public SecretAdapter(List<TicketProtocolType> data) {
		super(R.layout.item_ticket_protocol,data);
	}

	@Override
	protected void convert(BaseViewHolder helper, TicketProtocolType item) {
		// addOnClickListener routes taps on the text to the adapter's item-child click listener.
		// The screen that owns the adapter then decides which agreement to open.
		helper.setText(com.caltevan.car.client.R.id.agreement_text,item.getName())
				.addOnClickListener(com.caltevan.car.client.R.id.agreement_text);
		// The row's position is taken from indexOf, which returns the first equal element. If two
		// entries are equal, a later duplicate is treated as the earlier one's position.
		if (getData().indexOf(item) == getData().size()-1)
		{
			helper.getView(com.caltevan.car.client.R.id.agreement_line).setVisibility(View.GONE);
		}else
		{
			// Both branches set visibility because row views are recycled. A view that was hidden
			// as the last row must be made visible again when it is reused for another row.
			helper.setVisible(com.caltevan.car.client.R.id.agreement_line, true);
		}
	}
}
