/*
 * Lists recent bus search routes as "start-end" chips, using the train history layout. The adapter
 * keeps its own reference to the same list it gives BaseQuickAdapter, so convert can tell which
 * row is the last one. That last row is drawn as a "删除历史" (delete history) entry instead of a
 * route.
 */
package com.caltevan.ticket.expand.bus.adapter;

import androidx.annotation.NonNull;

import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.dao.bean.BusCityLineBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BusHistoryAdapter extends BaseQuickAdapter<BusCityLineBean, BaseViewHolder> {

    /**
     * The same list object as the adapter data, so its size matches the row count.
     */
    private final List<BusCityLineBean> mHistoryLines;

    public BusHistoryAdapter(List<BusCityLineBean> historyLines) {
        super(R.layout.item_train_histor_line, historyLines);
        mHistoryLines = historyLines;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BusCityLineBean item) {
        // The last position shows the clear-history label and not that item's cities. With three
        // entries, positions 0 and 1 show routes and position 2 shows "删除历史".
        if (mHistoryLines != null && mHistoryLines.size() > 0 && helper.getAdapterPosition() == mHistoryLines.size() - 1) {
            helper.setText(R.id.train_history_name, "删除历史");
        } else {
            helper.setText(R.id.train_history_name, item.getStartCity().getCustomAlias() + "-"
                    + item.getEndCity().getCustomAlias());
        }
    }

}
