/*
 * Binds one tab-style banner row on the bus refund screen, showing a TabBean's name and putting
 * its tab number into the tip text view.
 */
package com.caltevan.ticket.expand.bus.adapter;

import androidx.annotation.NonNull;

import com.caltevan.lib.bean.TabBean;
import com.caltevan.ticket.client.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BusRefundBannerAdapter extends BaseQuickAdapter<TabBean, BaseViewHolder> {

    public BusRefundBannerAdapter(List<TabBean> data) {
        super(R.layout.item_run_refund_banner, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TabBean item) {
        // The tab number is shown as the tip text, not used as an index.
        helper.setText(R.id.item_run_refund_banner_name, item.getName())
                .setText(R.id.item_run_refund_banner_tip, item.getTabNo());
    }
}
