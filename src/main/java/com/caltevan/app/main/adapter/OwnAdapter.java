/*
 * Binds each ItemBean to a row of the item_ticket_own layout, filling in its name, description and
 * icon resource. The separator line is hidden only on the row at adapter position 0.
 */
package com.caltevan.app.main.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.caltevan.client.data.bean.ItemBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zh.carbyticket.R;

import java.util.List;

public class OwnAdapter extends BaseQuickAdapter<ItemBean, BaseViewHolder> {

    public OwnAdapter(List<ItemBean> data) {
        super(R.layout.item_ticket_own, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ItemBean item) {
        // Both branches set visibility because recycled holders keep their previous state. Without
        // the else, a reused first-row holder would stay hidden further down the list.
        if (helper.getAdapterPosition() == 0) {
            helper.getView(R.id.item_ticket_own_line).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.item_ticket_own_line).setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.item_ticket_own_text, item.getName())
                .setText(R.id.item_ticket_own_des, item.getDes())
                .setImageResource(R.id.item_ticket_own_icon, item.getIcon());
    }
}
