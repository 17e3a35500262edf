/*
 * Shows each order as a row with its title and an icon loaded from the order's icon URL through
 * GlideUtil, with R.mipmap.ic_person_list passed along as the default resource.
 */
package com.caltevan.app.main.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.caltevan.app.R;
import com.caltevan.base.data.dao.BizOrders;
import com.caltevan.base.util.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * desc : 订单列表适配器
 */
public class OrderAdapter extends BaseQuickAdapter<BizOrders,BaseViewHolder> {

    /**
     * Stored only so convert can hand it to GlideUtil for image loading.
     */
    private final Context context;

    public OrderAdapter(Context context, List<BizOrders> list){
        super(R.layout.adapter_order_item,list);
        this.context=context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, BizOrders item) {
        holder.setText(R.id.tv_txt_title,item.getTitle());

        ImageView ivImg = holder.getView(R.id.iv_img_icon);
        // The image view is looked up on every bind, so a recycled row is loaded again for the
        // order now bound to it.
        GlideUtil.showImageWithGif(context, item.getIconUrl(), R.mipmap.ic_person_list,  ivImg);
    }
}
