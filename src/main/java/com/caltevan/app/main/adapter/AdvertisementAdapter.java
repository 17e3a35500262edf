/*
 * Serves a swipeable ad banner with one page per image URL. Each page inflates the ad item layout,
 * loads its image through PicassoUtil, and turns a tap into a message on the caller's Handler.
 * instantiateItem adds each page view to the container and returns it, and destroyItem removes
 * that same view. Because the returned view is its own key, isViewFromObject only needs an
 * identity check.
 */
package com.caltevan.app.main.adapter;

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

public class  AdvertisementAdapter extends PagerAdapter {
    private final Context context;
    private final List<String> imageUrls;
    private final Handler handler;

    public AdvertisementAdapter(Context context, List<String> imageUrls, Handler handler) {
        this.context = context;
        this.imageUrls = imageUrls;
        this.handler = handler;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so the pager shows nothing instead of throwing.
        return imageUrls == null ? 0 : imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }


    @NonNull
    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        // The layout is inflated with no parent because container.addView below attaches it. The
        // final position is captured by the click lambda, so each page reports its own index.
        LinearLayout containerView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_advertisement
                , null);
        ImageView view = containerView.findViewById(R.id.item_advertise_image);
        view.setOnClickListener(v -> sendClickMessage(position, v));
        PicassoUtil.picassoNoDefault(context, imageUrls.get(position), view);
        container.addView(containerView);
        return containerView;

    }

    /**
     * 发送点击事件
     *
     * @param position 广告位position
     */
    private void sendClickMessage(int position, View view) {
        // The message uses what = 2 and carries the page index as obj, so the handler's owner must
        // switch on 2 to recognise an ad tap.
        Message msg = new Message();
        msg.what = 2;
        msg.obj = position;
        handler.sendMessage(msg);
    }
}
