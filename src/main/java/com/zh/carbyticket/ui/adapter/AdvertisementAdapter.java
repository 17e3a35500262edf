/*
 * Supplies the pages of a ViewPager banner, one page per image URL, each an inflated layout whose
 * image Glide loads with all disk caching on. A tap on an image is sent to the Handler given at
 * construction as a Message with what 2 and the page position as obj, so the owner of the Handler
 * decides what a tap does. Each page view is added to the container when created, returned as its
 * own key object and removed from the container when destroyed.
 */
package com.zh.carbyticket.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import androidx.viewpager.widget.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zh.carbyticket.R;

import java.util.List;

public class AdvertisementAdapter extends PagerAdapter {

    private Context context;
    private List<String> imageUrls;
    private Handler handler;

    public AdvertisementAdapter(Context context, List<String> list, Handler handler) {
        this.context = context;
        this.imageUrls = list;
        this.handler = handler;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // A null list yields zero pages instead of failing.
        return imageUrls == null ? 0 : imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        LinearLayout itemView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_advertisement, null);
        ImageView imageView = (ImageView) itemView.findViewById(R.id.item_advertise_image);
        imageView.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message msg = new Message();
                msg.what = 2;
                // position is captured per page, so each listener reports the index of the page it
                // was built for.
                msg.obj = position;
                handler.sendMessage(msg);
            }
        });
        Glide.with(context).load(imageUrls.get(position)).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
        container.addView(itemView);
        return itemView;
    }
}
