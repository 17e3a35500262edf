/*
 * A LinearLayoutManager that hands every animated scroll-to-position request to a
 * StickyTopicSmoothScroller in place of the default one.
 */
package com.caltevan.base.passenger.adapter

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ui.StickyTopicSmoothScroller

class StickyTopicItemLayoutManager : LinearLayoutManager {

    private var context: Context? = null

    constructor(context: Context?) : super(context) {
        this.context = context
    }

    constructor(context :Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {}

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        // A fresh scroller is built per request from the stored context, which only the
        // one-argument constructor assigns.
        val linearSmoothScroller: StickyTopicSmoothScroller = StickyTopicSmoothScroller(context)
        linearSmoothScroller.targetPosition = position
        startSmoothScroll(linearSmoothScroller)
    }
}
