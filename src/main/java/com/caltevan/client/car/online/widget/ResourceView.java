/*
 * Inflates a resource section with a grid menu, an advert widget, a banner, a static image of its
 * own (oldBanner) and a no-more text. The three content widgets are exposed through getters for
 * callers to fill. The no-more text depends on the image's visibility and the hasBanner flag, and
 * it is recomputed only by initShowMore, which showOldBanner and hideOldBanner call. A tap on the
 * image goes to the listener's onClickOld.
 */
package com.caltevan.client.car.online.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.base.content.widget.GirdAdvertWidget;
import com.caltevan.base.data.dao.AdvertisementResultG;
import com.caltevan.base.widget.advent.GridMenuView;
import com.caltevan.base.widget.banner.InfiniteBanner;
import com.caltevan.car.client.R;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.lib.util.PicassoUtil;
import com.squareup.picasso.Picasso;

public class ResourceView extends LinearLayout {

    private InfiniteBanner banner;
    private GridMenuView gridMenuView;
    private GirdAdvertWidget advertWidget;

    private boolean hasBanner;
    private boolean hasRes;

    private TextView noMoreText;

    private ImageView oldBanner;

    private OnResourceClick resourceListener;

    public interface OnResourceClick {
        void onClickOld();

        void onClickAds(AdvertisementResultG advert);
    }

    public ResourceView(Context context) {
        super(context);
        initView(context);
    }

    public ResourceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.include_car_online_resource, this, true);
        noMoreText = findViewById(R.id.online_map_banner_no_more);
        oldBanner = findViewById(R.id.online_map_old_banner);
        // The local image resource is loaded through Picasso with PicassoUtil.RectTransform
        // applied.
        Picasso.with(context).load(R.mipmap.car_help_old_banner).transform(new PicassoUtil.RectTransform()).into(oldBanner);
        RxViewUtils.clicks(oldBanner, this::onOldBannerClick);

        gridMenuView = findViewById(R.id.gmv_content);
        advertWidget = findViewById(R.id.gaw_content);
        banner = findViewById(R.id.ib_content);
    }

    private void onOldBannerClick(Void unused) {
        // A listener must be set through setOnResourceListener before the image can be tapped.
        resourceListener.onClickOld();
    }

    public GirdAdvertWidget getGawContent() {
        return advertWidget;
    }

    public GridMenuView getGmvContent() {
        return gridMenuView;
    }

    public InfiniteBanner getIbContent() {
        return banner;
    }

    public void hideOldBanner() {
        oldBanner.setVisibility(GONE);
        initShowMore();
    }

    public void initShowMore() {
        // If the image is gone and hasBanner is false the text is hidden; if either is true it
        // shows.
        noMoreText.setVisibility((oldBanner.getVisibility() == VISIBLE || hasBanner) ? VISIBLE : GONE);
    }

    /**
     * Replaces all padding, so the left, top and right padding become zero.
     */
    public void setBottomPadding(int dimensPx) {
        setPadding(0, 0, 0, dimensPx);
    }

    /**
     * Only stores the flag; the no-more text changes at the next initShowMore, showOldBanner or
     * hideOldBanner call.
     */
    public void setHasBanner(boolean has) {
        hasBanner = has;
    }

    public void setHasRes(boolean has) {
        hasRes = has;
    }

    public void setOnResourceListener(OnResourceClick resourceListener) {
        this.resourceListener = resourceListener;
    }

    public void showOldBanner() {
        oldBanner.setVisibility(VISIBLE);
        initShowMore();
    }
}
