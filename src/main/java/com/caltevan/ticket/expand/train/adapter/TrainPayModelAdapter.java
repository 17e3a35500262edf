/*
 * Binds each payment method to a PayModelView. The view shows an optional image loaded from the
 * method's URL, the channel's icon and name, and a checked or unchecked mark, with a divider under
 * every row except the last.
 */
package com.caltevan.ticket.expand.train.adapter;

import android.content.Context;
import android.view.View;

import com.caltevan.lib.util.PicassoUtil;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.pay.TrainPayMethod;
import com.caltevan.ticket.expand.pay.widget.PayModelView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 描述 选择支付方式列表适配器
 */
public class TrainPayModelAdapter extends BaseQuickAdapter<TrainPayMethod.PayMethod, BaseViewHolder> {
	private final Context context;

	public TrainPayModelAdapter(Context context, List<TrainPayMethod.PayMethod> data) {
		super(R.layout.item_choice_model, data);
		this.context = context;
	}

	@Override
	protected void convert(BaseViewHolder helper, TrainPayMethod.PayMethod item) {

		PayModelView view = helper.getView(R.id.choice_pay_model);

		// An empty URL hides the image view. Otherwise the image is loaded by URL, with
		// ticket_icon_default passed as the fallback resource.
		if (TextUtil.isEmptyString(item.getImgUrl())) {
			view.setActiveViewVisible(View.GONE);
		} else {
			view.setActiveViewVisible(View.VISIBLE);
			PicassoUtil.picasso(context, item.getImgUrl(), R.mipmap.ticket_icon_default, view.getActiveView());
		}
		String name = "";
		// Without a channel code, the icon id is reset to 0 and the name stays empty, so a
		// recycled view never shows the previous method's icon or name.
		if (item.getChannelCode()!=null) {
			view.setIconResourceId(item.getChannelCode().getResourceId());
			name = item.getChannelCode().getValue();
		} else {
			view.setIconResourceId(0);
		}
		view.setNameText(name);
		view.setCheckedResourceId(item.isChecked() ? R.mipmap.ticket_checked : R.mipmap.ticket_uncheck);


		// For three methods, rows 0 and 1 show the divider and row 2 hides it. setVisible hides by
		// making the divider INVISIBLE, so the row keeps its height.
		helper.setVisible(R.id.choice_pay_model_line, getData().indexOf(item) != getData().size() - 1);
	}
}
