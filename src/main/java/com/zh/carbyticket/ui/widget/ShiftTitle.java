/*
 * Builds a horizontal title bar in code. It holds a back arrow, a centered "start → end" pair of
 * city labels that takes the spare width, and a "收藏" label whose id lets the hosting page find it
 * and handle its clicks. The back arrow finishes the host only when the view's context is an
 * Activity. init fills the two city labels, and the two size setters change only those labels.
 */
package com.zh.carbyticket.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zh.carbyticket.R;

/**
 * 班次列表的标题栏：返回、出发城市 → 到达站、收藏（id为shift_title_collection，点击由页面处理）
 */
public class ShiftTitle extends LinearLayout {

    private final TextView startCityView;
    private final TextView endCityView;

    public ShiftTitle(Context context) {
        this(context, null);
    }

    public ShiftTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // A background set in XML is kept; the default color is applied only when none was given.
        if (getBackground() == null) {
            setBackgroundColor(Color.rgb(0x1e, 0x88, 0xe5));
        }
        // 12dp converted to pixels, used as horizontal padding on the back, city and collection
        // labels; four times this value (48dp) is the bar's minimum height.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setMinimumHeight(padding * 4);
        TextView backView = newText(context, "〈", padding);
        backView.setId(R.id.back);
        backView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the context is not an Activity, the back arrow does nothing.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
        startCityView = newText(context, "", padding);
        endCityView = newText(context, "", padding);
        TextView collectionView = newText(context, "收藏", padding);
        collectionView.setId(R.id.shift_title_collection);
        LinearLayout cities = new LinearLayout(context);
        cities.setGravity(Gravity.CENTER);
        cities.addView(startCityView);
        // The arrow gets zero padding so it sits close between the two city names.
        cities.addView(newText(context, "→", 0));
        cities.addView(endCityView);
        addView(backView);
        // Zero width with weight 1 makes the city group take all the width left after the back and
        // collection labels.
        addView(cities, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(collectionView);
    }

    /**
     * Shared styling: white 17sp text, the given horizontal padding and no vertical padding.
     */
    private static TextView newText(Context context, String text, int padding) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        view.setPadding(padding, 0, padding, 0);
        return view;
    }

    public void init(String startCity, String endCity) {
        startCityView.setText(startCity);
        endCityView.setText(endCity);
    }

    public void setStartCityTextSize(int size) {
        startCityView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setEndCityTextSize(int size) {
        endCityView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }
}
