/*
 * Binds each Message in the list to a message-center row with title, content and a combined
 * source-and-date line, reusing row views through a cached ViewHolder.
 */
package com.zh.carbyticket.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zh.carbyticket.R;
import com.zh.carbyticket.data.bean.Message;

import java.util.List;

/**
 * 消息中心
 */
public class MessageCenterAdapter extends BaseAdapter<Message> {

    public MessageCenterAdapter(Context context, List<Message> list) {
        super(context, list);
    }

    @Override
    public View getViews(int position, View convertView, ViewGroup parent) {
        // A row view is inflated only when none is offered for reuse; recycled views carry their
        // holder in the tag.
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_message_center, null);
            holder.title = (TextView)convertView.findViewById(R.id.item_message_center_title);
            holder.content = (TextView)convertView.findViewById(R.id.item_message_center_content);
            holder.time = (TextView)convertView.findViewById(R.id.item_message_center_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final Message message = list.get(position);

        holder.title.setText(message.getMsgTitle());
        holder.content.setText(message.getMsgContent());
        // Source and date share one view, joined by four spaces; for example source A and date B
        // give "A    B".
        holder.time.setText(message.getMsgSource() + "    " + message.getMsgDate());
        return convertView;
    }

    private class ViewHolder {
        private TextView title;    // 标题
        private TextView content;  // 内容
        private TextView time;     // 消息来源和日期
    }
}
