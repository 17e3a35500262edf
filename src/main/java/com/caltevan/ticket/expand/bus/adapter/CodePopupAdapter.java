/*
 * Binds one entry in the ticket code popup, showing a name, a code from the bean's mark field, and
 * a card view that appears only for flagged entries.
 */
package com.caltevan.ticket.expand.bus.adapter;

import androidx.annotation.Nullable;

import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.lib.bean.TabBean;
import com.caltevan.ticket.client.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CodePopupAdapter extends BaseQuickAdapter<TabBean, BaseViewHolder> {

    public CodePopupAdapter(@Nullable List<TabBean> data) {
        super(R.layout.item_ticket_code_more, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TabBean item) {
        // The card view is shown only when tabNo equals BooleanType.TRUE's value, and any other
        // tabNo hides it.
        helper.setText(R.id.item_ticket_code_name, item.getName())
                .setGone(R.id.item_ticket_code_card, BooleanType.TRUE.getValue().equals(item.getTabNo()))
                .setText(R.id.item_ticket_code, item.getMark());
    }
}
