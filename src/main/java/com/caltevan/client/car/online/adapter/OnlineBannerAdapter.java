/*
 * Binds each advertisement to a banner row by loading its image URL into the row's rounded image
 * view with Picasso.
 */
package com.caltevan.client.car.online.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.caltevan.base.data.dao.AdvertisementResultG;
import com.caltevan.car.client.R;
import com.caltevan.lib.layout.RoundImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;

import java.util.List;

public class OnlineBannerAdapter extends BaseQuickAdapter<AdvertisementResultG, BaseViewHolder> {

    /**
     * Context kept from construction and handed to Picasso.with on every bind.
     */
    private final Context context;

    public OnlineBannerAdapter(Context context, List<AdvertisementResultG> data) {
        super(R.layout.item_car_online_banner, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, AdvertisementResultG item) {
        RoundImageView imageView = holder.getView(R.id.online_map_banner);
        // Each bind starts a new load into the row's view; no placeholder or resize is set.
        Picasso.with(this.context)
                .load(item.getFidUrl())
                .into(imageView);
    }
}
