package com.caltevan.base.widget.evaluate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltevan.base.R;
import com.caltevan.lib.inter.OnChoiceListener;
import com.caltevan.lib.util.Dip;

import java.util.ArrayList;
import java.util.List;

public class StarView extends LinearLayout {

    private List<ImageView> list = new ArrayList<>();

    private Context context;
    private LinearLayout starLayout;
    private TextView titleView;
    private TextView detailView;

    public StarView(Context context) {
        super(context);
    }

    public StarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.widget_lib_star_view, this, true);

        titleView = (TextView) findViewById(R.id.widget_star_title);
        starLayout = (LinearLayout) findViewById(R.id.widget_star_view);
        detailView = (TextView) findViewById(R.id.widget_star_detail);
    }

    /**
     * position is a 1-based count. Stars before it turn orange and the rest grey, e.g. 3 of 5
     * gives three orange and two grey. Any count above zero also turns the detail text orange.
     */
    private void refresh(int position) {
        for (int i = 0; i < list.size(); i++) {
            if (position <= i) {
                list.get(i).setImageResource(R.mipmap.lib_icon_star_grey);
            } else {
                list.get(i).setImageResource(R.mipmap.lib_icon_star_orange);
            }
        }

        if (position > 0) {
            detailView.setTextColor(ContextCompat.getColor(context, com.caltevan.lib.R.color.orange_3));
        } else {
            detailView.setTextColor(ContextCompat.getColor(context, com.caltevan.lib.R.color.light_grey));
        }
    }

    /**
     * Rebuilds the row from scratch, so repeated calls never stack stars. selectStar is the number
     * of leading orange stars. A count of zero or less leaves the row empty. Tap handling is
     * attached only when isChoice is true.
     */
    public void initStar(int count, int selectStar, boolean isChoice, final OnChoiceListener onChoiceListener) {
        list.clear();
        starLayout.removeAllViews();
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                // Uses the context stored by the two-argument constructor.
                ImageView starImage = new ImageView(context);
                // Each star is a 30dp square; the 3dp padding on every side leaves 24dp for the
                // icon.
                LayoutParams layoutParams = new LayoutParams(Dip.dip2px(30), Dip.dip2px(30));
                starImage.setLayoutParams(layoutParams);
                starImage.setPadding(Dip.dip2px(3), Dip.dip2px(3), Dip.dip2px(3), Dip.dip2px(3));
                if (selectStar <= i) {
                    starImage.setImageResource(R.mipmap.lib_icon_star_grey);
                } else {
                    starImage.setImageResource(R.mipmap.lib_icon_star_orange);
                }

                // The click handler reads the index back from this tag: "star2" parses to 2 and is
                // reported as 3 stars.
                starImage.setTag("star" + i);
                if (isChoice) {
                    starImage.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int choiceStar = Integer.parseInt(v.getTag().toString().substring("star".length())) + 1;
                            refresh(choiceStar);
                            if (onChoiceListener != null) {
                                onChoiceListener.onChoice(choiceStar);
                            }
                        }
                    });
                }
                list.add(starImage);
                starLayout.addView(starImage);
            }
        }
    }

    /**
     * Always orange, whatever the current selection.
     */
    public void setDetail(String detail) {
        detailView.setText(detail);
        detailView.setTextColor(ContextCompat.getColor(context, com.caltevan.lib.R.color.orange_3));
    }

    /**
     * Grey, unlike setDetail.
     */
    public void setDetailDefault(String detail) {
        detailView.setText(detail);
        detailView.setTextColor(ContextCompat.getColor(context, com.caltevan.lib.R.color.light_grey));
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void hideTitle() {
        titleView.setVisibility(GONE);
    }

    public void hideTips() {
        detailView.setVisibility(GONE);
    }
}
