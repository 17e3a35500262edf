/*
 * Image carousel that shows a list of URLs through the banner library with no indicator, and takes
 * an optional fixed height, rounded clipping and loop interval from XML attributes. setListByUrl
 * rotates the caller's list so its first URL is shown last. The click callback maps each banner
 * position back to an index in the caller's list before notifying the OnChoiceListener.
 */
package com.caltevan.base.widget.banner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.caltevan.base.R;
import com.caltevan.lib.inter.OnChoiceListener;
import com.caltevan.lib.util.Dip;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class InfiniteBanner extends FrameLayout {

    public Banner<String, ImageAdapter> banner;

    private ImageAdapter bannerAdapter;

    private OnChoiceListener listener;

    /**
     * Display order is the caller's list rotated left by one, so [a, b, c] is held as [b, c, a].
     */
    private List<String> urlList = new ArrayList<>();

    /**
     * Clip radius in pixels; zero turns off the rounded clipping in dispatchDraw.
     */
    private float mBannerRadius = 0f;

    public InfiniteBanner(Context context) {
        super(context);
    }

    /**
     * Layout inflation and attribute reading happen here through initView.
     */
    public InfiniteBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.widget_banner_infinite, this, true);
        banner = findViewById(R.id.widget_banner_view);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.InfiniteBanner, 0, 0);
        // Height and round are read as pixel dimensions; time is an integer with a default of 3
        // and is multiplied by 1000 below, so 3 gives a loop time of 3000.
        float height = array.getDimension(R.styleable.InfiniteBanner_ib_height, 0);
        float round = array.getDimension(R.styleable.InfiniteBanner_ib_round, 0);
        float time = array.getInteger(R.styleable.InfiniteBanner_ib_time, 3);
        // A height of zero or less keeps the height set in the inflated layout.
        if (height > 0) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) height);
            banner.setLayoutParams(params);
        }

        // Any positive round value turns clipping on, but the radius comes from setBannerRound,
        // not from the attribute value.
        if (round > 0) {
            setBannerRound();
        }
        bannerAdapter = new ImageAdapter(context, urlList);
        banner.setAdapter(bannerAdapter);
        banner.removeIndicator();
        // 列表已整体后移一位，回调时换算回原始下标
        banner.setOnBannerListener((data, position) -> {
            if (this.listener != null) {
                // With three URLs, positions 0 and 1 report 1 and 2, and the last position, 2,
                // holds the caller's first URL, so it reports 0.
                if (position != urlList.size() - 1) {
                    this.listener.onChoice(position + 1);
                } else {
                    this.listener.onChoice(0);
                }
            }
        });
        // A time of zero or less keeps the banner's default loop interval.
        if (time > 0) {
            banner.setLoopTime((long) (time * 1000));
        }
        array.recycle();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The clip is applied before the children draw, so the images are cut to a rounded
        // rectangle over the measured bounds.
        if (mBannerRadius > 0) {
            Path path = new Path();
            path.addRoundRect(new RectF(0, 0, this.getMeasuredWidth(), this.getMeasuredHeight()), Dip.dip2px(10), Dip.dip2px(10),
                    Path.Direction.CW);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                canvas.clipPath(path);
            } else {
                // The REPLACE region op is used only below API 26, because newer platforms
                // restrict clip ops other than intersect and difference.
                canvas.clipPath(path, Region.Op.REPLACE);
            }
        }
        super.dispatchDraw(canvas);
    }

    public void setBannerRound() {
        mBannerRadius = Dip.dip2px(10);
    }

    public void setListByUrl(List<String> bannerList) {
        // The list is cleared first, so an empty input empties the banner and it is not started.
        urlList.clear();
        if (bannerList.size() > 0) {
            for (int i = 0; i < bannerList.size(); i++) {
                if (i != 0) {
                    urlList.add(bannerList.get(i));
                }
            }
            // Adding the first URL after the loop completes the rotation.
            urlList.add(bannerList.get(0));
        }
        bannerAdapter.notifyDataSetChanged();
        // Autoplay starts only when there is content to show.
        if(bannerList.size() > 0 && null != banner) {
            banner.start();
        }
    }

    public void setOnChoiceListener(OnChoiceListener listener) {
        this.listener = listener;
    }
}
