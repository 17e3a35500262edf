/*
 * Two-tab detail panel whose tabs and scroll position stay in sync. The constructor inflates a
 * TabLayout above a NestedScrollView that holds two sections: an itinerary web view and a block of
 * booking notes. Selecting a tab scrolls to that section's top. Scrolling selects the tab whose
 * section contains the current scroll offset. The shared scrolling flag stops the two listeners
 * from driving each other. setContext fills both sections from a keyed map.
 */
package com.caltevan.client.car.charter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.caltevan.car.client.R;
import com.google.android.material.tabs.TabLayout;

import java.util.Map;

public class CharterLineTabScroll extends FrameLayout {
    private NestedScrollView scrollView;
    private LinearLayout child1Layout;
    private LinearLayout child2Layout;

    private WebView descWebView;
    private TextView useView;
    private TextView inclusionView;
    private TextView noInclusionView;
    private TextView noteView;

    /**
     * Tab position read at the start of each scroll callback, used to skip selecting a tab that is
     * already selected.
     */
    private int selectedTab;

    // set while the tab is selected from scrolling, so the tab listener does not scroll back
    private boolean scrolling;
    public CharterLineTabScroll(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_car_slider_scroll_tab, this, true);
        TabLayout tabLayout = findViewById(R.id.widget_tab_scroll_tab);
        scrollView = findViewById(R.id.widget_tab_scroll_view);
        child1Layout = findViewById(R.id.widget_tab_scroll_child_1);

        descWebView = findViewById(R.id.tab_child_des_1);
        useView = findViewById(R.id.tab_child_des_use_2);
        inclusionView = findViewById(R.id.tab_child_des_price_2);
        noInclusionView = findViewById(R.id.tab_child_des_no_price_2);
        noteView = findViewById(R.id.tab_child_des_note_2);

        // The web view's text is shown at 90% of its normal size.
        descWebView.getSettings().setTextZoom(90);

        child2Layout = findViewById(R.id.widget_tab_scroll_child_2);

        // The tabs are rebuilt from this array. Tab position 0 maps to child1Layout and position 1
        // to child2Layout, and both listeners depend on that order.
        String[] titles = new String[] {"行程安排", "预订须知"};
        tabLayout.removeAllTabs();
        for (String title : titles) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // TabLayout calls this listener synchronously from selectTab. When the scroll
                // handler is changing the tab, scrolling is already true, so no programmatic
                // scroll happens.
                if (!scrolling) {
                    if (tab.getPosition() == 0) {
                        scrollView.scrollTo(0,child1Layout.getTop());
                    } else if (tab.getPosition() == 1) {
                        scrollView.scrollTo(0,child2Layout.getTop());
                    }
                }
                // The flag is reset here as well, so the next tab tap by the user scrolls
                // normally.
                scrolling = false;
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The cast picks NestedScrollView's own listener type, whose callback receives the scroll
        // view and its old and new offsets.
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view, x, y, oldX, oldY) ->
                onScrollChanged(tabLayout, view, x, y, oldX, oldY));

    }

    /**
     * Any scroll of the NestedScrollView ends here with the current vertical offset y.
     */
    private void onScrollChanged(TabLayout tabLayout, NestedScrollView scrollView, int x, int y, int oldX, int oldY) {
        scrolling = true;
        selectedTab = tabLayout.getSelectedTabPosition();
        // The second section's top is the boundary. For example, with child2Layout at top 800, y =
        // 500 selects tab 0 and y = 800 selects tab 1.
        if (y < child2Layout.getTop()) {
            if (selectedTab != 0) {
                tabLayout.selectTab(tabLayout.getTabAt(0));
            }
        } else if (y >= child2Layout.getTop()) {
            if (selectedTab != 1) {
                tabLayout.selectTab(tabLayout.getTabAt(1));
            }
        }

        scrolling = false;
    }

    /**
     * A null map is ignored. Only keys present in the map update their view, so absent keys keep
     * earlier content.
     */
    public void setContext(Map<String, String> map) {
        if (null == map) return;

        if (map.containsKey("line_description")) {
            String html = map.get("line_description");

            if(null != html) {
                // Every image tag is given a 100% width attribute, so pictures in the itinerary
                // HTML scale to the web view's width.
                html = html.replace("<img ", "<img width=\"100%\"");
            }

            descWebView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        }

        if (map.containsKey("usage_method")) {
            String useText = map.get("usage_method");
            useView.setText(useText);
        }

        if (map.containsKey("product_inclusion")) {
            String priceText = map.get("product_inclusion");
            inclusionView.setText(priceText);
        }

        if (map.containsKey("product_not_inclusion")) {
            String inclusionText = map.get("product_not_inclusion");
            noInclusionView.setText(inclusionText);
        }

        if (map.containsKey("product_note")) {
            String noteText = map.get("product_note");
            noteView.setText(noteText);
        }
    }
}
