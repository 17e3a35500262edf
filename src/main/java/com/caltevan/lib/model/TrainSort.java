/*
 * A train sort bar with four tabs: more, departure time, duration and tickets-only. Time and
 * duration are mutually exclusive sorts coded 0, 1 or 2, where 2 means inactive. Tapping one
 * resets the other to 2 and restores its label, then cycles its own order and relabels it. The
 * ticket tab toggles a filter that is independent of both sorts. Every tap except more reports all
 * three values through onChange; more only calls onScreen, and its highlight is set from outside
 * through setSortMore.
 */
package com.caltevan.lib.model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.caltevan.lib.R;
import com.caltevan.lib.widget.TabView;

/**
 * 车票排序
 */
public class TrainSort extends FrameLayout {

    /**
     * 0 is early-to-late or short-to-long, 1 is the reverse, and 2 is unsorted; both orders start
     * unsorted.
     */
    private int timeOrder = 2;
    private int durationOrder = 2;
    private boolean ticketOnly = false;
    private TabView moreTab, timeTab, durationTab, ticketTab;
    private OnChangeListener changeListener;

    public TrainSort(Context context) {
        super(context);
        initView(context, null);
    }

    public TrainSort(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.model_lib_train_sort, this, true);
        moreTab = findViewById(R.id.train_sort_more);                       // 更多
        timeTab = findViewById(R.id.train_sort_time);                       // 出发时间
        durationTab = findViewById(R.id.train_sort_long);                   // 行车耗时
        ticketTab = findViewById(R.id.train_sort_ticket);                   // 筛选有票

        moreTab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (changeListener != null) {
                    changeListener.onScreen();
                }
            }
        });

        timeTab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // State is updated before onChange, so the listener receives the new order.
                onTimeClick();
                if (changeListener != null) {
                    changeListener.onChange(timeOrder, durationOrder, ticketOnly);
                }
            }
        });

        durationTab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onDurationClick();
                if (changeListener != null) {
                    changeListener.onChange(timeOrder, durationOrder, ticketOnly);
                }
            }
        });

        ticketTab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The highlight follows the toggle, so a second tap clears both.
                ticketOnly = !ticketOnly;
                ticketTab.setChoiceIcon(ticketOnly);
                if (changeListener != null) {
                    changeListener.onChange(timeOrder, durationOrder, ticketOnly);
                }
            }
        });

    }

    private void onTimeClick() {
        timeTab.setChoiceIcon(true);
        durationTab.setChoiceIcon(false);

        // The duration sort is cleared, so only one of the two sorts is active at a time.
        durationTab.setText(getContext().getString(R.string.use_time));
        this.durationOrder = 2;

        // From 2 or 1 the order goes to 0, and from 0 it goes to 1, so the first tap gives
        // early-to-late and later taps alternate 1, 0, 1.
        if (this.timeOrder == 0) {
            this.timeOrder = 1;

        } else {
            this.timeOrder = 0;
        }
        updateTimeText();
    }

    private void onDurationClick() {
        timeTab.setChoiceIcon(false);
        durationTab.setChoiceIcon(true);

        timeTab.setText("出发时间");
        this.timeOrder = 2;

        if (this.durationOrder == 0) {
            this.durationOrder = 1;

        } else {
            this.durationOrder = 0;
        }
        updateDurationText();
    }

    /**
     * Any value other than 0, 1 or 2 leaves the label unchanged.
     */
    private void updateTimeText() {
        if (this.timeOrder == 0) {
            timeTab.setText("出发从早到晚");

        } else if (this.timeOrder == 1) {
            timeTab.setText("出发从晚到早");

        } else if (this.timeOrder == 2) {
            timeTab.setText("出发时间");
        }
    }

    private void updateDurationText() {
        if (this.durationOrder == 0) {
            durationTab.setText("耗时从短到长");

        } else if (this.durationOrder == 1) {
            durationTab.setText("耗时从长到短");

        } else if (this.durationOrder == 2) {
            durationTab.setText("耗时");
        }
    }

    public interface OnChangeListener {
        /**
         * timeOrder and durationOrder use the 0/1/2 coding of the fields; ticket is the current
         * tickets-only toggle.
         */
        void onChange(int timeOrder, int durationOrder, boolean ticket);
        void onScreen();
    }

    public void setOnChangeListener(OnChangeListener listener) {
        changeListener = listener;
    }

    public void setSortMore(boolean choice) {
        moreTab.setChoiceIcon(choice);
    }

}
