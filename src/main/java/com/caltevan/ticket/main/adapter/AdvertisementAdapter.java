/*
 * Shows a ViewPager with one page per image URL. Each page is an inflated layout whose image is
 * loaded from its URL, and taps are not handled here but passed to the owning screen through the
 * supplied Handler. The page view itself is the key object, so instantiateItem, isViewFromObject
 * and destroyItem all rely on that one identity.
 */
package com.caltevan.ticket.main.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.caltevan.lib.util.PicassoUtil;
import com.zh.carbyticket.R;

import java.util.List;

//启动页广告
public class AdvertisementAdapter extends PagerAdapter {

    private final Context context;
    private final List<String> urls;
    private final Handler handler;

    public AdvertisementAdapter(Context context, List<String> urls, Handler handler) {
        this.context = context;
        this.urls = urls;
        this.handler = handler;
    }

    /**
     * 点击图片
     *
     * @param position 位置
     * @param view     View
     */
    private void postPageClick(int position, View view) {
        // A tap becomes message code 2 with the page index boxed in obj, so the receiver must use
        // the same code and unbox obj as an int.
        Message msg = new Message();
        msg.what = 2;
        msg.obj = position;
        handler.sendMessage(msg);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // A null list yields zero pages instead of failing.
        return null == urls ? 0 : urls.size();
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        // Inflated without a parent, so the layout is attached to the container explicitly further
        // down.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_advertisement, null);
        ImageView imageView = layout.findViewById(R.id.item_advertise_image);
        imageView.setOnClickListener(view -> postPageClick(position, view));

        PicassoUtil.picassoNoDefault(context, urls.get(position), imageView);
        // Returning the same layout that was added lets isViewFromObject match it by reference and
        // lets destroyItem remove it later.
        container.addView(layout);
        return layout;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
