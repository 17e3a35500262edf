package com.caltevan.ticket.util

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.StickyTopicSmoothScroller

/**
 * 类描述：可实现跨索引滑动的LinearLayoutManager.
 */
class StickyTopicItemLayoutManager : LinearLayoutManager {

    /**
     * Only the one-argument constructor sets this field.
     */
    private var mContext: Context? = null

    /**
     * Creates a vertical LinearLayoutManager
     */
    constructor(context: Context?) : super(context) {
        mContext = context
    }

    /**
     * @param context Current context, will be used to access resources.
     * @param orientation Layout orientation. Should be [.HORIZONTAL] or [.VERTICAL].
     * @param reverseLayout When set to true, layouts from end to start.
     */
    constructor(context: Context?, orientation: Int, reverseLayout: Boolean)
            : super(context, orientation, reverseLayout)

    /**
     * simple constructor
     */
    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Replaces the default smooth scroll so that scrolling to a position uses StickyTopicSmoothScroller.
     * The recyclerView and state arguments are not used.
     */
    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State,
        position: Int
    ) {
        val linearSmoothScroller = StickyTopicSmoothScroller(mContext)
        // The target must be set before startSmoothScroll, which starts the scroller toward it.
        linearSmoothScroller.targetPosition = position
        startSmoothScroll(linearSmoothScroller)
    }
}
