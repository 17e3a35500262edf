/*
 * Measures the list to the full height of all its rows rather than to the height its parent
 * offers.
 */
package com.caltevan.client.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * FileDescription:按内容完全展开高度的ExpandableListView
 */
public class MostExpandableListView extends ExpandableListView {

    public MostExpandableListView(Context context) {
        super(context);
    }

    public MostExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MostExpandableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec keeps the mode in the top two bits, so the size must fit in 30 bits. AT_MOST
        // with that largest size lets every row be measured.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST));
    }
}
