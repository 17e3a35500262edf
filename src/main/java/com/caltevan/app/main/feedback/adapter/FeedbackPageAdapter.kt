/*
 * Shows groups of service entries as pages in a ViewPager. Each page is inflated fresh and holds a
 * four-column grid that FeedbackBizAdapter fills with one group. The pager removes the page again
 * when it discards it. A tap on a grid cell goes to the registered OnFeedbackPageListener,
 * together with the tapped ServiceTelG from that page's group.
 */
package com.caltevan.app.main.feedback.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.PagerAdapter
import com.caltevan.app.main.R
import com.caltevan.base.data.global.ServiceTelG
import com.caltevan.lib.layout.MostRecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

class FeedbackPageAdapter : PagerAdapter {
    private var bizGroups: MutableList<List<ServiceTelG>> = ArrayList()
    private lateinit var context: Context
    private var listener: OnFeedbackPageListener? = null

    constructor()

    constructor(context: Context, list: List<List<ServiceTelG>>) {
        this.context = context
        // The groups are copied into this adapter's own list, so the page count reflects what was
        // passed at construction.
        bizGroups.clear()
        bizGroups.addAll(list)
    }

    override fun getCount(): Int {
        return bizGroups.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // instantiateItem returns the inflated page itself as its key, so a view matches its key
        // only by equality with it.
        return view == obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val feedbackPage = View.inflate(context, R.layout.main_page_feedback, null)
        val rvBiz = feedbackPage.findViewById<MostRecyclerView>(R.id.rv_feedback_biz)!!
        bindRecycler(rvBiz, bizGroups[position])
        container.addView(feedbackPage)
        return feedbackPage
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }


    fun setOnFeedbackPageListener(listener: OnFeedbackPageListener) {
        this.listener = listener
    }

    private fun bindRecycler(rvBiz: MostRecyclerView, list: List<ServiceTelG>) {
        // With the presenter's pages of at most eight entries, four columns give up to two rows
        // per page.
        rvBiz.layoutManager = GridLayoutManager(context, 4)
        val adapter = FeedbackBizAdapter(context, list)
        rvBiz.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View,
                position: Int
            ) {
                // Taps are ignored until a listener is set, and position indexes this page's
                // group, not the full service list.
                if (listener != null) {
                    listener!!.onChoice(list[position])
                }
            }

        })
        rvBiz.adapter = adapter
    }

    interface OnFeedbackPageListener {
        fun onChoice(biz: ServiceTelG)
    }
}
