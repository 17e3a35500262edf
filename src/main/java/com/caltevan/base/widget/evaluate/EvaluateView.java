/*
 * Compound view with a StarView row and a TabFix label area that tracks the current star count and
 * the chosen tabs. In interactive mode, started by initStar, each selection runs onStarSelected:
 * it stores the star, shows the matching entry from starDetails when there is one, and notifies
 * the listener. setStar with a title instead draws a fixed, non-interactive rating. Tabs set
 * through initTabFix copy every new choice into tabList, which getTab exposes. Tabs set through
 * setTabFix register no listener, so tabList does not change.
 */
package com.caltevan.base.widget.evaluate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.caltevan.base.R;
import com.caltevan.lib.bean.TabBean;
import com.caltevan.lib.widget.TabFix;

import java.util.ArrayList;
import java.util.List;

/**
 * 加了星星和标签的评论item视图,普通item
 */
public class EvaluateView extends LinearLayout {

    private LinearLayout tabLayout;
    private StarView starView;
    private TextView nameView;
    private TabFix tabFix;
    private int star = 0;
    private OnStartListener startListener;
    private final List<TabBean> tabList = new ArrayList<>();
    private List<String> starDetails = new ArrayList<>();

    /**
     * Inflates nothing, so the child view fields stay null. Only the XML constructor builds a
     * usable view.
     */
    public EvaluateView(Context context) {
        super(context);

    }

    public EvaluateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, @Nullable AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.widget_lib_evaluate_view, this, true);
        starView = (StarView) findViewById(R.id.widget_car_evaluate_star);
        tabLayout = (LinearLayout) findViewById(R.id.widget_car_evaluate_tab);
        nameView = (TextView) findViewById(R.id.widget_car_evaluate_name);
        tabFix = (TabFix) findViewById(R.id.widget_car_evaluate_tab_fix);
        // Starts interactive with zero stars and no detail shown.
        initStar(0);
    }

    public int getStar() {
        return star;
    }

    public List<TabBean> getTab() {
        // Returns the live internal list, so the caller sees later choices.
        return tabList;
    }

    public void hideStar() {
        starView.setVisibility(View.GONE);
    }

    public void hideTips() {
        starView.hideTips();
    }

    public void hideTitle() {
        starView.hideTitle();
    }

    public void initStar(int current) {
        this.star = current;
        if (current > 0) showStarDetail(current);
        // Always five stars. The true flag with a callback makes them selectable.
        starView.initStar(5, current, true, this::onStarSelected);
    }

    public void initTabFix(List<TabBean> list) {
        tabFix.setFixList(list, new TabFix.OnManyListener() {
            @Override
            public void onChoice(List<TabBean> list) {
                // Replaces the previous choices with the full current selection, not an added
                // delta.
                tabList.clear();
                tabList.addAll(list);
            }
        });
    }

    public void setOnStartListener(OnStartListener listener) {
        this.startListener = listener;
    }

    public void setStar(int star) {
        initStar(star);
    }

    public void setStar(int star, String title) {
        this.star = star;
        // The false flag with no listener draws the rating for display only. The given title is
        // shown as the detail text instead of a starDetails entry.
        starView.initStar(5, star, false, null);
        starView.setDetail(title);
    }

    public void setStarDetail(List<String> detail) {
        // Stored by reference and read only on later selections. The star already shown is not
        // updated.
        this.starDetails = detail;
    }

    public void setStarDetailDefault(String detail) {
        starView.setDetailDefault(detail);
    }

    public void setStarTitle(String title) {
        starView.setTitle(title);
    }

    public void setTabFix(List<TabBean> list) {
        tabFix.setFixList(list);
    }

    public void showLabelLine(String title) {
        tabLayout.setVisibility(VISIBLE);
        nameView.setText(title);
    }

    private void onStarSelected(int star) {
        showStarDetail(star);
        if (startListener != null) startListener.onStar(star);
    }

    private void showStarDetail(int star) {
        this.star = star;
        // A detail shows only when the list has an entry at index star minus 1. For example, 3
        // stars uses the third entry, and a list of two entries shows nothing for 3 stars.
        if (starDetails != null &&
                starDetails.size() > (star - 1))
            starView.setDetail(starDetails.get(star - 1));
    }

    public interface OnStartListener {
        void onStar(int star);
    }
}
