/*
 * Feeds a banner carousel from a list of CarCharterBean items. onCreateHolder inflates one banner
 * item per page and wraps it in a CharterImageHolder. onBindView then loads the bean's URL into
 * that holder's image through PicassoUtil and writes the bean's name into its text view.
 */
package com.caltevan.client.car.charter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caltevan.client.data.bean.CarCharterBean;
import com.caltevan.lib.R;
import com.caltevan.lib.util.PicassoUtil;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * 轮播图适配器
 */
public class CharterImageAdapter extends BannerAdapter<CarCharterBean, CharterImageHolder> {

    /**
     * Kept for inflating item views and for handing to PicassoUtil when each page is bound.
     */
    private final Context context;

    public CharterImageAdapter(Context mContext, List<CarCharterBean> mCharterBeans) {
        super(mCharterBeans);
        this.context = mContext;
    }

    @Override
    public void onBindView(CharterImageHolder holder, CarCharterBean data, int position, int size) {
        // The placeholder drawable comes from com.caltevan.lib.R, while the layout below uses the car
        // client's R, so both R classes are written out fully.
        PicassoUtil.picasso(context, data.getUrl(), R.drawable.shape_white_10, holder.imageView);
        holder.textView.setText(data.getName());
    }

    @Override
    public CharterImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false applies the parent's layout params but leaves
        // attaching the view to the banner.
        View view = LayoutInflater.from(context)
                .inflate(com.caltevan.car.client.R.layout.item_car_charter_banner, parent, false);
        return new CharterImageHolder(view);
    }
}
