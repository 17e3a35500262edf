/*
 * Binds each advertisement to a row with its title and a rounded icon loaded from its image URL.
 */
package com.caltevan.client.car.online.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.caltevan.base.data.dao.AdvertisementResultG;
import com.caltevan.car.client.R;
import com.caltevan.lib.util.PicassoUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OnlineResAdapter extends BaseQuickAdapter<AdvertisementResultG, BaseViewHolder> {

    private final Context context;

    public OnlineResAdapter(Context context, List<AdvertisementResultG> data) {
        super(R.layout.item_car_online_res, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, AdvertisementResultG item) {
        holder.setText(R.id.item_online_res_title, item.getTitle());
        ImageView icon = holder.getView(R.id.item_online_res_icon);
        // PicassoUtil loads the URL into the icon, with trans_icon passed as the drawable resource
        // argument.
        PicassoUtil.picassoGlideRound(this.context, item.getFidUrl(), R.drawable.trans_icon, icon);
    }
}
