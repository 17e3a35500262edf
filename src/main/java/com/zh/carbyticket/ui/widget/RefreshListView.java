/*
 * A ListView with a text header for pull-to-refresh and a text footer for load-more, both
 * reporting to one IXListViewListener. Refresh follows the touch path. A downward drag of more
 * than 150px while the first position is at the top shows the header, and a release while it is
 * shown sets refreshing and calls onRefresh. Load-more follows the scroll path: when scrolling
 * stops with the last position visible, loading is set and onLoadMore is called. Each flag blocks
 * repeats until the page calls stopRefresh or stopLoadMore.
 */
package com.zh.carbyticket.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 可下拉刷新、上拉加载更多的列表：在顶部下拉超过一定距离松手时刷新，滑到底部时加载更多
 */
public class RefreshListView extends ListView implements AbsListView.OnScrollListener {

    private static final int PULL_DISTANCE = 150;

    private final TextView headerView;
    private final TextView footerView;
    private IXListViewListener listener;
    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable = true;
    /**
     * Set when a refresh starts and cleared only by stopRefresh. While it is set, the header stays
     * shown and neither a new pull nor a load can start.
     */
    private boolean refreshing;
    /**
     * Set when a load starts and cleared only by stopLoadMore; it blocks further load-more calls
     * but not refresh.
     */
    private boolean loading;
    private float downY = -1;

    public RefreshListView(Context context) {
        this(context, null);
    }

    public RefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        headerView = newText(context, "下拉刷新");
        headerView.setVisibility(GONE);
        footerView = newText(context, "加载更多");
        // Added as non-selectable rows, so the header and footer cannot be selected or clicked as
        // items. They still count in getCount and in the positions.
        addHeaderView(headerView, null, false);
        addFooterView(footerView, null, false);
        setOnScrollListener(this);
    }

    private static TextView newText(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 30, 0, 30);
        return view;
    }

    public void setXListViewListener(IXListViewListener listener) {
        this.listener = listener;
    }

    /**
     * Only stops new pulls from showing the header; a refresh already running continues until
     * stopRefresh.
     */
    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        // Hiding the footer hides only its view; its row still counts in getCount.
        footerView.setVisibility(enable ? VISIBLE : GONE);
        footerView.setText("加载更多");
    }

    public void stopRefresh() {
        refreshing = false;
        headerView.setVisibility(GONE);
    }

    /**
     * Calling this also lets onLoadMore fire again; until then, reaching the bottom does nothing.
     */
    public void stopLoadMore() {
        loading = false;
        footerView.setText("加载更多");
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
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
                // Position 0 is the header row itself. For example, a press at 300 dragged to 460
                // gives 160 > 150 and shows the prompt, and drifting back under the threshold
                // hides it again unless a refresh is running.
                if (pullRefreshEnable && !refreshing && getFirstVisiblePosition() == 0 && downY >= 0
                        && event.getRawY() - downY > PULL_DISTANCE) {
                    headerView.setText("松开刷新");
                    headerView.setVisibility(VISIBLE);
                } else if (!refreshing) {
                    headerView.setVisibility(GONE);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A visible header marks a completed pull, since outside a refresh only a MOVE
                // past the threshold makes it visible.
                if (headerView.getVisibility() == VISIBLE && !refreshing) {
                    refreshing = true;
                    headerView.setText("正在刷新...");
                    if (listener != null) {
                        listener.onRefresh();
                    }
                }
                downY = -1;
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE && pullLoadEnable && !loading && !refreshing
                && getLastVisiblePosition() >= getCount() - 1 && listener != null) {
            loading = true;
            footerView.setText("正在加载...");
            listener.onLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
