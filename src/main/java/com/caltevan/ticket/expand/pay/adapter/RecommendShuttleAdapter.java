/*
 * Binds recommended shuttle items into item_recommend_shuttle rows that show the text and the tag,
 * with the divider line hidden on the first row.
 */
package com.caltevan.ticket.expand.pay.adapter;

import android.view.View;

import com.caltevan.ticket.data.entity.pay.RecommendItemInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zh.carbyticket.R;

import java.util.List;

public class RecommendShuttleAdapter extends BaseQuickAdapter<RecommendItemInfo, BaseViewHolder> {
    public RecommendShuttleAdapter(List<RecommendItemInfo> data) {
        super(R.layout.item_recommend_shuttle, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendItemInfo item) {
        helper.setText(R.id.text_shuttle, item.getText());
        // Visibility is set in both branches because a recycled row keeps whatever the last bind
        // left.
        if (getData().indexOf(item) == 0) {
            helper.getView(R.id.line_shuttle).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.line_shuttle).setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.active_shuttle_pick,  item.getTag());

    }
}
