/*
 * Fills notice rows in the same layout as the message list. The content is rendered from HTML, and
 * the time line joins author and publish time with four spaces. Tapping the row opens the notice's
 * htmlUrl, titled by the notice.
 */
package com.zh.carbyticket.ui.adapter.item;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zh.carbyticket.R;
import com.zh.carbyticket.data.bean.Notice;
import com.zh.carbyticket.ui.adapter.ViewHolder;
import com.zh.carbyticket.util.IntentUtil;

import java.util.List;

public class NoticeItem extends CommonListViewAdapter<Notice> {

	private TextView titleView;
	private TextView contentView;
	private TextView timeView;
	private LinearLayout clickLayout;
	
	public NoticeItem(Context context, List<Notice> data, int resId) {
		super(context, data, resId);
	}
	
	@Override
	public void convert(ViewHolder holder, final Notice notice, int position) {
		
		titleView = (TextView) holder.getView(R.id.item_message_center_title);
		contentView = (TextView) holder.getView(R.id.item_message_center_content);
		timeView = (TextView) holder.getView(R.id.item_message_center_time);
		clickLayout = (LinearLayout) holder.getView(R.id.layout_click_message);
		
		titleView.setText(notice.getTitle());
		// Html.fromHtml turns tags in the notice content into styled text instead of showing the
		// markup.
		contentView.setText(Html.fromHtml(notice.getContent()));
		timeView.setText(notice.getAuthor() + "    " + notice.getPublicAt());
		
		clickLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Captures the final notice, so each row's listener opens that row's own page.
				IntentUtil.startWeb(context, notice.getTitle(), notice.getHtmlUrl());
			}
		});

	}

}
