/*
 * Feeds a list of image URL strings to a banner. Each page is a full-size, center-cropped
 * ImageView wrapped in an ImageHolder, and onBindView loads the URL into it through PicassoUtil
 * using the adapter's context.
 */
package com.caltevan.base.widget.banner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.caltevan.base.R;
import com.caltevan.lib.util.PicassoUtil;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageAdapter extends BannerAdapter<String, ImageHolder> {
    /**
     * Kept only so onBindView can pass it to PicassoUtil. Holders build their views from the
     * parent's context instead.
     */
    public final Context context;

    public ImageAdapter(Context c, List<String> imageList) {
        super(imageList);
        this.context = c;
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The view fills the whole banner page, and CENTER_CROP fills it while cropping whatever
        // overflows.
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public void onBindView(ImageHolder holder, String data, int position, int size) {
        PicassoUtil.picasso(context, data, R.drawable.shape_white_10, holder.imageView);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateData(List<String> data) {
        // Appends to the current list rather than replacing it, so passing [a, b] to an adapter
        // holding [x] gives [x, a, b]. notifyDataSetChanged then rebinds every page.
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

}
