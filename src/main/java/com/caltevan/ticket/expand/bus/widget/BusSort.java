/*
 * Shows a sort bar of three tabs: station, departure time and price. The time and price tabs each
 * flip their own ascending flag, swap that tab's arrow icons and report both flags through
 * OnChangeListener. The station tab opens a ChoicePopup over the list loaded by initStation and
 * reports the picked index. The tab tapped last is highlighted and the other two are reset.
 * initStation must run before a station tap can show anything, since the popup needs its Activity
 * and its list.
 */
package com.caltevan.ticket.expand.bus.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.caltevan.lib.popup.ChoicePopup;
import com.caltevan.ticket.client.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述:查询排序查看
 */
public class BusSort extends FrameLayout {

    private BusTabView stationTab;
    private BusTabView timeTab;
    private BusTabView priceTab;

    /**
     * Both flags start true, so the first tap on a tab flips its flag to false and shows the down
     * arrows.
     */
    private boolean isUpTime = true;
    private boolean isUpPrice = true;

    private Activity activity;

    /**
     * Index 0 is always the added all-stations entry, so a popup position is one more than the
     * matching position in the list given to initStation.
     */
    private final List<String> busStations = new ArrayList<>();

    private OnChangeListener onChangeListener;

    /**
     * @描述:初始化
     */
    public BusSort(Context context) {
        super(context);
        initView(context);
    }

    /**
     * @描述:初始化
     */
    public BusSort(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * @描述:初始化
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_ticket_bus_sort, this, true);
        stationTab = (BusTabView) findViewById(R.id.ticket_bus_sort_station);
        timeTab = (BusTabView) findViewById(R.id.ticket_bus_sort_time);
        priceTab = (BusTabView) findViewById(R.id.ticket_bus_sort_price);
        stationTab.setOnClickListener(view -> onStationClick(view));
        timeTab.setOnClickListener(view -> onTimeClick(view));
        priceTab.setOnClickListener(view -> onPriceClick(view));
    }

    /**
     * @param view 站点
     * @描述:点击事件
     */
    private void onStationClick(View view) {
        selectStationTab();

    }

    /**
     * @描述:选择站点
     */
    private void selectStationTab() {
        stationTab.setTextChoice(true);
        timeTab.setTextChoice(false);
        priceTab.setTextChoice(false);
        // The list is empty only before initStation; afterwards it holds at least the all entry,
        // so the popup shows even for an empty station list.
        if (busStations.size() > 0) {
            showStationPopup();
        }
    }

    /**
     * @param view 时间
     * @描述:点击事件
     */
    private void onTimeClick(View view) {
        applyTimeSort();
    }

    /**
     * @描述:时间排序
     */
    private void applyTimeSort() {
        isUpTime = !isUpTime;
        if (isUpTime) {
            // setIcon only stores the icon pair; the setTextChoice(true) call below is what draws
            // the blue variant.
            timeTab.setIcon(R.mipmap.ticket_sort_up_grey, R.mipmap.ticket_sort_up_blue);
        } else {
            timeTab.setIcon(R.mipmap.ticket_sort_down_grey, R.mipmap.ticket_sort_down_blue);
        }
        stationTab.setTextChoice(false);
        timeTab.setTextChoice(true);
        priceTab.setTextChoice(false);
        if (onChangeListener != null) {
            // Both flags are sent on every change, whichever tab changed; e.g. after the first
            // time tap the listener gets (false, true).
            onChangeListener.onChange(isUpTime, isUpPrice);
        }
    }

    /**
     * @param view 价格
     * @描述: 点击事件
     */
    private void onPriceClick(View view) {
        applyPriceSort();
    }

    /**
     * @描述:价格排序
     */
    private void applyPriceSort() {
        isUpPrice = !isUpPrice;
        if (isUpPrice) {
            priceTab.setIcon(R.mipmap.ticket_sort_up_grey, R.mipmap.ticket_sort_up_blue);
        } else {
            priceTab.setIcon(R.mipmap.ticket_sort_down_grey, R.mipmap.ticket_sort_down_blue);
        }

        stationTab.setTextChoice(false);
        timeTab.setTextChoice(false);
        priceTab.setTextChoice(true);
        if (onChangeListener != null) {
            onChangeListener.onChange(isUpTime, isUpPrice);
        }
    }

    /**
     * @描述：显示各个站点
     */
    private void showStationPopup() {
        // Skips the popup when no Activity was given or it is closing, because the popup is built
        // on that Activity.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ChoicePopup choicePopup = new ChoicePopup(activity);
        choicePopup.setChoiceList(busStations).setOnChoiceListener(pos -> onStationChosen(pos))
                .showPopup();
    }

    /**
     * @描述：初始化站点数据
     */
    public void initStation(Activity activity, List<String> stationList) {
        // Kept for the station popup until the next initStation call replaces it.
        this.activity = activity;

        // Clearing first means each call replaces the list rather than appending to it; e.g. three
        // stations always give four entries.
        busStations.clear();
        busStations.add("全部");
        busStations.addAll(stationList);
    }

    /**
     * @描述：回调选择的站点
     */
    private void onStationChosen(int pos) {
        if (onChangeListener != null) {
            onChangeListener.onStation(pos);
        }
    }

    /**
     * @描述：设置选择结果监听
     */
    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    /**
     * @描述:监听
     */
    public interface OnChangeListener {
        /**
         * @描述:时间或者价格排序变化
         */
        void onChange(boolean isUpTime, boolean isUpPrice);

        /**
         * @描述:点击站点
         */
        void onStation(int pos);
    }
}
