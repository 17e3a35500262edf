/*
 * A sort bar with three tabs (station, time and price) that highlights the tapped tab and reports
 * the choice through OnChangeListener. Time and price each keep their own ascending flag, which
 * flips on every tap of that tab. Both flags go to onChange together, so the listener always sees
 * the state of both. The station tab opens a choice popup only after initStation has filled the
 * list and set the activity; the chosen name goes to onStation.
 */
package com.caltevan.lib.model;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.caltevan.lib.R;
import com.caltevan.lib.inter.OnChoiceListener;
import com.caltevan.lib.popup.ChoicePopup;
import com.caltevan.lib.widget.TabView;

import java.util.ArrayList;
import java.util.List;

public class TicketSort extends FrameLayout {

    private TabView stationTab;
    private TabView timeTab;
    private TabView priceTab;
    private Activity activity;
    /**
     * Both flags start true, so the first tap on a tab flips it to false and shows the down icon.
     */
    private boolean timeAsc = true;
    private boolean priceAsc = true;
    private List<String> stationList = new ArrayList<>();
    private OnChangeListener changeListener;

    public TicketSort(Context context) {
        super(context);
        initView(context, null);
    }

    public TicketSort(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.model_lib_ticket_sort, this, true);
        stationTab = findViewById(R.id.ticket_sort_station);
        timeTab = findViewById(R.id.ticket_sort_time);
        priceTab = findViewById(R.id.ticket_sort_price);

        stationTab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onStationClick();
            }
        });
        timeTab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onTimeClick();
            }
        });
        priceTab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onPriceClick();
            }
        });
    }

    private void onStationClick() {
        stationTab.setChoiceIcon(true);
        timeTab.setChoiceIcon(false);
        priceTab.setChoiceIcon(false);
        // Before initStation the list is empty and nothing pops up; afterwards it holds at least
        // the leading "全部" entry.
        if (stationList.size() > 0) {
            showStationPopup();
        }
    }

    private void onTimeClick() {
        stationTab.setChoiceIcon(false);
        timeTab.setChoiceIcon(true);
        // The flag flips first, then the icon is drawn and the listener is called, so all three
        // reflect the new direction.
        timeAsc = !timeAsc;
        timeTab.setIcon(timeAsc ? R.string.icon_sort_up : R.string.icon_sort_down);
        priceTab.setChoiceIcon(false);
        if (changeListener != null) {
            changeListener.onChange(timeAsc, priceAsc);
        }
    }

    private void onPriceClick() {
        stationTab.setChoiceIcon(false);
        timeTab.setChoiceIcon(false);
        priceTab.setChoiceIcon(true);
        priceAsc = !priceAsc;
        priceTab.setIcon(priceAsc ? R.string.icon_sort_up : R.string.icon_sort_down);
        if (changeListener != null) {
            changeListener.onChange(timeAsc, priceAsc);
        }
    }

    private void showStationPopup() {
        final ChoicePopup popup = new ChoicePopup(activity);
        popup.setChoiceList(stationList)
                .setOnChoiceListener(new OnChoiceListener() {
                    @Override
                    public void onChoice(int index) {
                        if (changeListener != null) {
                            // Index 0 maps to "全部"; index i + 1 maps to caller entry i.
                            changeListener.onStation(stationList.get(index));
                        }
                    }
                })
                .showPopup();
    }

    /**
     * onChange carries both direction flags on every time or price tap; onStation receives the
     * chosen list entry, which can be "全部".
     */
    public interface OnChangeListener {
        void onChange(boolean timeAsc, boolean priceAsc);
        void onStation(String name);
    }

    public void initStation(Activity activity, List<String> list) {
        this.activity = activity;
        // Clearing first lets a repeated call replace the list instead of appending to it; "全部" is
        // then prepended at index 0.
        stationList.clear();
        stationList.add("全部");
        stationList.addAll(list);
    }

    public void setOnChangeListener(OnChangeListener listener) {
        changeListener = listener;
    }

}
