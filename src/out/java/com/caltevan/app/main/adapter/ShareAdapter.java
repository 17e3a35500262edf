/*
 * Fills a share-option list: each BusLineBaseBinding supplies an icon resource and a title for one
 * row.
 */
package com.caltevan.app.main.adapter;

import androidx.annotation.Nullable;

import com.caltevan.app.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import share.BusLineBaseBinding;

/**
 * Describe: 分享列表
 */

public class ShareAdapter extends BaseQuickAdapter<BusLineBaseBinding, BaseViewHolder> {

    public ShareAdapter(@Nullable List<BusLineBaseBinding> data) {
        super(R.layout.adapter_car_share_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BusLineBaseBinding item) {
        // getIcon is passed to setImageResource, so it has to hold a drawable resource id.
        helper.setImageResource(R.id.iv_car_share_icon, item.getIcon())
                .setText(R.id.tv_car_share_title, item.getTitle());
    }

}
