/*
 * Sort bar above a train list, holding one tab that asks for the filter popup and three sort tabs.
 * Departure time and duration each use states 0 and 1 for the two orders and 2 for the unsorted
 * default label; picking one resets the other to 2, so after any tap at most one of them is
 * active. The ticket tab flips a boolean on its own. Every sort tap reports all three values to
 * the change listener.
 */
package com.caltevan.ticket.expand.train.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.caltevan.lib.widget.TabView;
import com.caltevan.ticket.client.R;

public class TrainSort extends FrameLayout {

    private TabView moreTab;
    private TabView timeTab;
    private TabView durationTab;
    private TabView ticketTab;
    private int timeSortState = 2;
    private int durationSortState = 2;
    /**
     * Both sort states start at this value, and each toggle resets the other tab's state to it.
     */
    private final int defaultState = 2;
    private boolean ticketSortAscending = false;
    private OnChangeListener changeListener;


    public TrainSort(Context context) {
        super(context);
        initViews(context);
    }

    public TrainSort(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    /**
     * A state of 0 becomes 1 and any other state becomes 0, so the first tap gives 0 and later
     * taps alternate. The time tab's label and icon go back to their defaults.
     */
    private void toggleDurationSort() {
        timeTab.setChoiceIcon(false);
        durationTab.setChoiceIcon(true);
        timeTab.setText("出发时间");
        timeSortState = defaultState;
        if(durationSortState == 0){
            durationSortState = 1;
        }else{
            durationSortState = 0;
        }
        updateDurationText();
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_train_sort,this, true);
        moreTab = findViewById(R.id.train_sort_more);
        timeTab = findViewById(R.id.train_sort_time);
        durationTab = findViewById(R.id.train_sort_long);
        ticketTab = findViewById(R.id.train_sort_ticket);
        moreTab.setOnClickListener(this::onMoreClick);
        timeTab.setOnClickListener(this::onTimeClick);
        durationTab.setOnClickListener(this::onDurationClick);
        ticketTab.setOnClickListener(this::onTicketClick);
    }

    private void onMoreClick(View v){
        if(changeListener != null){
            changeListener.onScreen();
        }
    }

    /**
     * Mirror of toggleDurationSort, with the roles of the time tab and the duration tab swapped.
     */
    private void toggleTimeSort() {
        timeTab.setChoiceIcon(true);
        durationTab.setChoiceIcon(false);
        durationTab.setText("耗时");
        durationSortState = defaultState;
        if(timeSortState == 0){
            timeSortState = 1;
        }else{
            timeSortState = 0;
        }
        updateTimeText();
    }

    private void onTimeClick(View view){
        toggleTimeSort();
        if(changeListener != null){
            changeListener.onChange(timeSortState, durationSortState, ticketSortAscending);
        }
    }

    /**
     * Values outside 0 to 2 leave the label unchanged.
     */
    private void updateDurationText(){
        switch (durationSortState){
            case 0:
                durationTab.setText("耗时从短到长");
                break;
            case 1:
                durationTab.setText("耗时从长到短");
                break;
            case 2:
                durationTab.setText("耗时");
                break;
        }
    }

    private void onDurationClick(View v){
        toggleDurationSort();
        if(changeListener != null){
            changeListener.onChange(timeSortState, durationSortState, ticketSortAscending);
        }
    }

    private void updateTimeText() {
        switch (timeSortState){
            case 0:
                timeTab.setText("出发从早到晚");
                break;
            case 1:
                timeTab.setText("出发从晚到早");
                break;
            case 2:
                timeTab.setText("出发时间");
                break;
        }
    }

    /**
     * Leaves the time and duration states as they are, so ticket order is reported alongside
     * whichever of them is active.
     */
    private void onTicketClick(View view){
        ticketSortAscending = !ticketSortAscending;
        ticketTab.setChoiceIcon(ticketSortAscending);
        if(changeListener != null){
            changeListener.onChange(timeSortState, durationSortState, ticketSortAscending);
        }
    }

    public void setOnChangeListener(OnChangeListener listener) {
        this.changeListener = listener;
    }

    /**
     * Only changes the icon and never calls the listener.
     */
    public void setSortMore(boolean isSelect){
        moreTab.setChoiceIcon(isSelect);
    }

    public interface OnChangeListener{
        void onChange(int timeState, int durationState, boolean ticketSortAscending);
        void onScreen();
    }
}
