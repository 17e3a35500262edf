/*
 * Fills each message-center row with the title, the content, and the source and date joined by
 * four spaces. Tapping the row's click area opens the message URL in a web screen through
 * IntentUtil.startWeb, titled with the message title. The view fields are overwritten on every
 * convert call, so they only ever hold the row being bound.
 */
package com.zh.carbyticket.ui.adapter.item;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zh.carbyticket.R;
import com.zh.carbyticket.data.bean.Message;
import com.zh.carbyticket.ui.adapter.ViewHolder;
import com.zh.carbyticket.util.IntentUtil;

import java.util.List;

public class MessageItem extends CommonListViewAdapter<Message> {

    private TextView titleView;
    private TextView contentView;
    private TextView timeView;
    private LinearLayout clickLayout;
    
    public MessageItem(Context context, List<Message> data, int resId) {
		super(context, data, resId);
	}
    
	@Override
	public void convert(ViewHolder holder, final Message message, int position) {
		
		titleView = (TextView) holder.getView(R.id.item_message_center_title);
		contentView = (TextView) holder.getView(R.id.item_message_center_content);
		timeView = (TextView) holder.getView(R.id.item_message_center_time);
		clickLayout = (LinearLayout) holder.getView(R.id.layout_click_message);
		
		titleView.setText(message.getMsgTitle());
		contentView.setText(message.getMsgContent());
		timeView.setText(message.getMsgSource() + "    " + message.getMsgDate());
		
		// message is final, so each listener keeps its own row's item even though the view fields
		// are reassigned for later rows.
		clickLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				IntentUtil.startWeb(context, message.getMsgTitle(), message.getUrl());
			}
		});
	}
}
