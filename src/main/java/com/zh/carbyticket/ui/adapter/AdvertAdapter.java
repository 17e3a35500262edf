/*
 * Binds each Notice to a message-center row, showing its title, its content and its author and
 * publish time on one line. The row's views are kept in a ViewHolder stored as the view's tag, so
 * the id lookups run only when a row is first inflated and recycled rows are just rebound.
 */
package com.zh.carbyticket.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zh.carbyticket.R;
import com.zh.carbyticket.data.bean.Notice;

import java.util.List;

public class AdvertAdapter extends BaseAdapter<Notice> {

    public AdvertAdapter(Context context, List<Notice> list) {
        super(context, list);
    }

    @Override
    public View getViews(final int position, View itemView, ViewGroup parent) {
        ViewHolder holder;
        if (itemView == null) {
            holder = new ViewHolder();
            itemView = LayoutInflater.from(context).inflate(R.layout.item_message_center, null);
            holder.titleText = (TextView) itemView.findViewById(R.id.item_message_center_title);
            holder.contentText = (TextView) itemView.findViewById(R.id.item_message_center_content);
            holder.timeText = (TextView) itemView.findViewById(R.id.item_message_center_time);
            itemView.setTag(holder);
        } else {
            holder = (ViewHolder) itemView.getTag();
        }
        Notice notice = list.get(position);
        holder.titleText.setText(notice.getTitle());
        // The content goes through Html.fromHtml, so markup in it is shown as styled text.
        holder.contentText.setText(Html.fromHtml(notice.getContent()));
        // Author and time are joined with four spaces, e.g. author "A" and time "T" give "A    T".
        holder.timeText.setText(notice.getAuthor() + "    " + notice.getPublicAt());
        return itemView;
    }

    private class ViewHolder {
        private TextView titleText, contentText, timeText;
    }
}
