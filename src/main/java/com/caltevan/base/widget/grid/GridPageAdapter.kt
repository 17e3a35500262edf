/*
 * Shows pages of grid items, and each page row holds a nested four-column MostRecyclerView whose
 * child adapter lists that page's GridPageBean entries. A tap on a child item is looked up in that
 * page's own list, and its data is passed to the OnPageListener set through setOnPageListener. If
 * no listener has been set, taps do nothing.
 */
package com.caltevan.base.widget.grid

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.caltevan.base.R
import com.caltevan.base.data.bean.GridPageBean
import com.caltevan.base.data.bean.GridPageViewBean
import com.caltevan.lib.layout.MostRecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class GridPageAdapter<T>(var context: Context, pageList: List<GridPageViewBean<T>>?) :
    BaseQuickAdapter<GridPageViewBean<T>, BaseViewHolder>(R.layout.item_grid_page, pageList) {

    private var pageListener: OnPageListener<T>? = null

    private fun onChildItemClick(
        list: List<GridPageBean<T>>,
        quickAdapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // position indexes the child list captured for this page, not the outer list of pages.
        pageListener?.onChoice(list[position].data)
    }

    private fun bindChildRecycler(recyclerView: MostRecyclerView, list: List<GridPageBean<T>>?) {
        // A new layout manager is set on every bind, including binds of recycled page views.
        recyclerView.layoutManager = GridLayoutManager(this.context, 4)
        // Only a non-null list gets a new child adapter; when the list is null, no adapter is set
        // on this bind.
        list?.let {
            val childAdapter = GridPageChildAdapter(this.context, it)
            childAdapter.setOnItemClickListener { quickAdapter, view, position ->
                onChildItemClick(
                    it,
                    quickAdapter,
                    view,
                    position
                )
            }
            recyclerView.adapter = childAdapter
        }
    }

    override fun convert(holder: BaseViewHolder, item: GridPageViewBean<T>) {
        val recyclerView = holder.getView<MostRecyclerView>(R.id.item_grid_page_recycler)
        bindChildRecycler(recyclerView, item.list)
    }

    fun setOnPageListener(listener: OnPageListener<T>) {
        this.pageListener = listener
    }

    interface OnPageListener<T> {
        fun onChoice(bean: T)
    }
}
