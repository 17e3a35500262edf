/*
 * Binds each insurance choice to a row with a checked or unchecked icon, a name line and a
 * description based on the cover amount. The notice view is exposed through the child click
 * listener and hidden on the "不购买" entry.
 */
package com.caltevan.ticket.expand.train.adapter;

import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.train.TrainInsuranceInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TrainInsuranceAdapter extends BaseQuickAdapter<TrainInsuranceInfo, BaseViewHolder> {

	public TrainInsuranceAdapter(List<TrainInsuranceInfo> data) {
		super(R.layout.item_train_insurance, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, TrainInsuranceInfo item) {

		// An entry without a number shows only its name; otherwise it shows desc, a space, then "
		// ¥" plus the price and "份", so desc "A" with price "3" gives "A  ¥3份". An int price of 20
		// reads "【优先出票】，保额20万元", while zero or less shows the queueing warning.
		helper.setImageResource(R.id.train_insurance_state, item.getChecked() == BooleanType.TRUE ? R.mipmap.ticket_button_checked_new : R.mipmap.ticket_button_uncheck_new)
				.setText(R.id.train_insurance_name, TextUtil.isEmptyString(item.getNo()) ? item.getName() : item.getDesc() + " " + (TextUtil.isEmptyString(item.getPrice()) ? "" : (" ¥" + item.getPrice() + "份")))
				.setText(R.id.train_insurance_desc, item.getIntInsurancePrice() > 0 ? "【优先出票】，保额" + item.getIntInsurancePrice() + "万元" : "【出票慢】，有时排队")
				.addOnClickListener(R.id.train_insurance_notice).setVisible(R.id.train_insurance_notice, !"不购买".equals(item.getName()));
	}
}
