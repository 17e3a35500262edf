/*
 * Builds the trip-point panel. It inflates one layout and keeps its start row, end row and time
 * row, a tip text and a horizontal tab strip, and it hands the rows to callers so they can attach
 * their own click handling. Tabs supplied through setTab go into one list that backs a
 * MapTabAdapter. A tap goes to choiceTab, which leaves only the tapped tab chosen, refreshes the
 * strip and reports the chosen id to the listener given in setTabListener. The text setters change
 * only text, colour and the trailing icon of the start row.
 */
package com.caltevan.client.car.online.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.car.client.R;
import com.caltevan.lib.bean.TabBean;
import com.caltevan.lib.inter.OnChoiceListener;
import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 出发地、目的地
 * 说明：出发地与目的地区域
 */
public class PointAddress extends LinearLayout {
    private final Context context;

    private TextView startAddressText, endAddressText, timeText, tipView;
    private RelativeLayout startLayout;
    private LinearLayout endLayout, timeLayout;
    private MostRecyclerView tabRecyclerView;
    private MapTabAdapter tabAdapter;
    private OnChoiceListener tabListener;

    /**
     * This same list object is handed to MapTabAdapter, so it is cleared and refilled but never
     * reassigned.
     */
    private final List<TabBean> tabList = new ArrayList<>();


    public PointAddress(Context context) {
        super(context);
        this.context = context;
        // Both constructors run initView, so creating the view from XML or from code builds the
        // same children.
        initView(context);
    }

    public PointAddress(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    private void initTabList() {
        LinearLayoutManager manager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        tabRecyclerView.setLayoutManager(manager);
        tabAdapter = new MapTabAdapter(tabList);
        // Item taps are caught by a touch listener on the RecyclerView and sent to choiceTab with
        // the adapter position.
        tabRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                choiceTab(position);
            }
        });
        tabRecyclerView.setAdapter(tabAdapter);
    }

    /**
     * 界面初始化
     */
    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Attaching to this view puts the inflated rows directly under this LinearLayout.
        inflater.inflate(R.layout.widget_car_point_address, this, true);
        startLayout = findViewById(R.id.map_point_address_start);
        endLayout = findViewById(R.id.map_point_address_end);
        startAddressText = findViewById(R.id.map_point_address_start_text);
        endAddressText = findViewById(R.id.map_point_address_end_text);
        tabRecyclerView = findViewById(R.id.map_point_address_tab);
        timeLayout = findViewById(R.id.map_point_address_time_layout);
        timeText = findViewById(R.id.map_point_address_time_text);
        tipView = findViewById(R.id.map_point_address_tip_layout);
        // This must run after the findViewById calls, because it sets up tabRecyclerView.
        initTabList();
    }

    public void choiceTab(int position) {
        // Tapping the tab that is already chosen does nothing, so the listener is not called
        // again. A position outside tabList throws from List.get.
        if (!tabList.get(position).isChoice()) {
            for (int i = 0; i < tabList.size(); i++) {
                // This clears every other flag. For example, with three tabs and position 1, the
                // flags become false, true, false.
                tabList.get(i).setChoice(i == position);
            }
            tabAdapter.notifyDataSetChanged();
            if (null != tabListener) {
                tabListener.onChoice(tabList.get(position).getId());
            }
        }
    }


    public LinearLayout getEndClick() {
        return endLayout;
    }

    /**
     * Returns timeLayout, the same row that setFirstText fills and showFirstLayout shows or hides.
     */
    public LinearLayout getFirstClick() {
        return timeLayout;
    }

    public RelativeLayout getStartClick() {
        return startLayout;
    }

    public TextView getTipView() {
        return tipView;
    }

    public void setEndAddress(String address, int color) {
        endAddressText.setText(address);
        endAddressText.setTextColor(color);
    }

    public void setEndAddressColor(int color) {
        endAddressText.setTextColor(color);
    }

    public void setFirstText(String text, int color) {
        timeText.setText(text);
        timeText.setTextColor(color);
    }


    /**
     * 设置上车点
     *
     * @param address 地址
     * @param color   颜色
     */
    public void setStartAddress(String address, int color) {
        if (TextUtil.isEmptyString(address)) {
            address = "";
        }
        // An address longer than 18 characters is cut to its first 17 plus "...". A 20-character
        // address becomes 17 characters and the ellipsis, and an 18-character one stays whole.
        if (address.length() > 18) {
            address = address.substring(0, 17) + "...";
        }
        // The sentence reads "you will board at <address>". The sentence, the address part and a
        // colour resource are passed together to TextUtil.getSpannableString.
        String text = "你将从 " + address + " 上车";
        startAddressText.setText(TextUtil.getSpannableString(context,
                text,
                address, R.color.blue_text_8));
        startAddressText.setTextColor(color);
        Drawable right = ContextCompat.getDrawable(context, R.mipmap.icon_next);
        if (null != right) {
            // setCompoundDrawables draws with the drawable's own bounds, so they are fixed here to
            // a 12 by 12 dp square. A null drawable leaves the right side empty.
            right.setBounds(0, 0, Dip.dip2px(12), Dip.dip2px(12));
        }
        startAddressText.setCompoundDrawables(null, null, right, null);
    }

    public void setStartHint(String text, int color) {
        startAddressText.setText(text);
        startAddressText.setTextColor(color);
        // Removes the trailing arrow icon that setStartAddress may have set.
        startAddressText.setCompoundDrawables(null, null, null, null);
    }

    public PointAddress setTab(List<TabBean> data) {
        // The strip becomes visible whenever tabs are supplied, even an empty list. The method
        // returns this so calls can be chained.
        tabRecyclerView.setVisibility(VISIBLE);
        tabList.clear();
        tabList.addAll(data);
        tabAdapter.notifyDataSetChanged();
        return this;
    }

    /**
     * Null is accepted, and choiceTab then updates the tabs without reporting.
     */
    public void setTabListener(OnChoiceListener tabListener) {
        this.tabListener = tabListener;
    }

    public void showFirstLayout(boolean isShow) {
        timeLayout.setVisibility(isShow ? VISIBLE : GONE);
    }

}
