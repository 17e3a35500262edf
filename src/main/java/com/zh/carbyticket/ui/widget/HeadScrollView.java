/*
 * A ScrollView that adds pull-to-refresh at its top. The finger's start position is recorded on
 * press. A downward drag of more than 150px while the view is scrolled to the very top marks it as
 * pulled and shows the text view given through setImageView. Releasing while pulled hides that
 * view and calls onRefresh. Every event is still passed on to ScrollView, which does the scrolling
 * itself.
 */
package com.zh.carbyticket.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * 首页的滚动视图：在顶部下拉超过一定距离时显示提示（setImageView给出的视图），松手时刷新
 */
public class HeadScrollView extends ScrollView {

    /**
     * Measured in raw pixels of finger travel, with no density scaling.
     */
    private static final int PULL_DISTANCE = 150;

    private TextView loadView;
    private ScrollToRefreshListener listener;
    /**
     * -1 means no press has been recorded; the pull test ignores MOVE events until a DOWN sets
     * this.
     */
    private float downY = -1;
    private boolean pulled;

    public HeadScrollView(Context context) {
        super(context);
    }

    public HeadScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageView(TextView loadView) {
        this.loadView = loadView;
    }

    public void setOnRefreshListener(ScrollToRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Also recorded here because a child may consume the DOWN, in which case onTouchEvent
            // only sees the later events.
            downY = ev.getRawY();
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // For example, a press at 400 moved to 560 gives 160 > 150, which counts as a pull
                // at scroll 0. Moving back to 550 or less cancels the pull and hides the prompt.
                if (getScrollY() == 0 && downY >= 0 && event.getRawY() - downY > PULL_DISTANCE) {
                    pulled = true;
                    if (loadView != null) {
                        loadView.setText("松开刷新");
                        loadView.setVisibility(View.VISIBLE);
                    }
                } else if (pulled) {
                    pulled = false;
                    if (loadView != null) {
                        loadView.setVisibility(View.GONE);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulled) {
                    pulled = false;
                    if (loadView != null) {
                        loadView.setVisibility(View.GONE);
                    }
                    if (listener != null) {
                        listener.onRefresh();
                    }
                }
                // Reset so the next gesture needs a fresh DOWN.
                downY = -1;
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    public interface ScrollToRefreshListener {
        void onRefresh();
    }
}
