/*
 * A Gallery used as a horizontal scrolling list, adding only the inflation constructor.
 */
package com.zh.define;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * 横向滑动的列表（车站筛选条），点选由页面处理
 */
@SuppressWarnings("deprecation")
public class HorizontalListView extends Gallery {

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
