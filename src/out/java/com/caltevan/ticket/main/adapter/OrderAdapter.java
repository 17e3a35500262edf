/*
 * Binds home-configuration order entries to list rows, setting each row's title and loading its
 * icon from the item's URL through PicassoUtil with the shape_grey_4 drawable passed alongside.
 */
package com.caltevan.ticket.main.adapter;

import android.widget.ImageView;

import com.caltevan.base.data.dao.HomeConfigResultG;
import com.caltevan.lib.util.PicassoUtil;
import com.caltevan.ticket.MyApplication;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zh.carbyticket.R;

import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<HomeConfigResultG.BizOrders, BaseViewHolder> {

    public OrderAdapter(List<HomeConfigResultG.BizOrders> data) {
        super(R.layout.item_order_list, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeConfigResultG.BizOrders item) {
        holder.setText(R.id.item_ticket_order_title, item.getTitle());
        // The image load uses whatever activity MyApplication.getInstance().getActivity() returns,
        // not the row view's own context.
        PicassoUtil.picasso(MyApplication.getInstance().getActivity(), item.getIconUrl(),
                com.caltevan.base.R.drawable.shape_grey_4,
                (ImageView) holder.getView(R.id.item_ticket_order_icon));
    }
}
