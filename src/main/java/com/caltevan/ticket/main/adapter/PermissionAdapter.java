/*
 * Lists permission names as one text row per string.
 */
package com.caltevan.ticket.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zh.carbyticket.R;

import java.util.List;

public class PermissionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PermissionAdapter(List<String> data) {
        super(R.layout.item_ticket_sys_permission, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        // Because setGone hides on true, the ticket_sys_line view shows only on the first row
        // (layout position 0) and is hidden on every later row.
        holder.setGone(R.id.ticket_sys_line, holder.getLayoutPosition() != 0)
                .setText(R.id.ticket_sys_name, item);
    }
}
