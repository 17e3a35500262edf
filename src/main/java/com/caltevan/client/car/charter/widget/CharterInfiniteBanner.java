package com.caltevan.client.car.charter.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.caltevan.car.client.R;
import com.caltevan.client.data.bean.CarCharterBean;
import com.caltevan.lib.inter.OnChoiceListener;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import app.databinding.CarCharterBannerAdapter;

/**
 * Looping banner of CarCharterBean items. Both constructors build the child views
 * and the adapter.
 */
public class CharterInfiniteBanner extends FrameLayout {
    private CarCharterBannerAdapter bannerAdapter;
    /**
     * Shared with the adapter, so setListByUrl changes this list in place.
     */
    private final List<CarCharterBean> bannerList = new ArrayList<>();
    private OnChoiceListener choiceListener;

    public Banner<CarCharterBean, CarCharterBannerAdapter> banner;

    public CharterInfiniteBanner(Context context) {
        super(context);
        initView(context, null);
    }

    public CharterInfiniteBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    @SuppressLint("CustomViewStyleable")
    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.widget_banner_infinite, this, true);

        banner = findViewById(R.id.widget_banner_view);

        // Height and corner radius are read as dimensions, and the loop interval as an integer
        // that defaults to 3.
        TypedArray props = context.obtainStyledAttributes(attrs, R.styleable.InfiniteBanner, 0, 0);
        float height = props.getDimension(com.caltevan.lib.R.styleable.InfiniteBanner_ib_height, 0f);
        float radio = props.getDimension(com.caltevan.lib.R.styleable.InfiniteBanner_ib_round, 0f);
        float loopTime = props.getInteger(com.caltevan.lib.R.styleable.InfiniteBanner_ib_time, 3);
        // A height of 0 or less leaves the banner's layout params from the XML unchanged. The same
        // applies to the corner radius.
        if (height > 0) {
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, (int) height);
            banner.setLayoutParams(params);
        }
        if (radio > 0) banner.setBannerRound(radio);

        bannerAdapter = new CarCharterBannerAdapter(context, bannerList);
        banner.setAdapter(bannerAdapter);
        // The indicator is removed, so only the pages themselves are shown.
        banner.removeIndicator();
        banner.setOnBannerListener(this::onBannerClicked);
        // loop time is configured in seconds
        if (loopTime > 0) banner.setLoopTime((long)(loopTime * 1000));
        props.recycle();
    }

    /**
     * Only the page position reaches the listener; the clicked item object is ignored.
     */
    private void onBannerClicked(Object data, int position) {
        if (null != choiceListener) {
            choiceListener.onChoice(position);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    /**
     * The adapter is told that everything changed. Auto-scrolling is started only when at least
     * one item was supplied, so an empty list leaves the banner stopped.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setListByUrl(List<CarCharterBean> bannerBeans) {
        bannerList.clear();
        bannerList.addAll(bannerBeans);
        bannerAdapter.notifyDataSetChanged();

        if (bannerBeans.size() > 0 && null != banner) {
            banner.start();
        }
    }

    public void setOnChoiceListener(OnChoiceListener onChoiceListener) {
        this.choiceListener = onChoiceListener;
    }
}
