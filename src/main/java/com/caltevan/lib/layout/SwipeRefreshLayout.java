/*
 * Keeps the AndroidX pull-to-refresh layout under the same name and adds stopRefresh, which turns
 * the spinner off by setting refreshing to false.
 */
package com.caltevan.lib.layout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 下拉刷新
 */
public class SwipeRefreshLayout extends androidx.swiperefreshlayout.widget.SwipeRefreshLayout {

    public SwipeRefreshLayout(Context context) {
        super(context);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 结束刷新
     */
    public void stopRefresh() {
        setRefreshing(false);
    }
}
