/*
 * Bottom navigation bar: a RecyclerView in a single-row grid, one column per menu item. setData
 * replaces the items and selects the first; each tap goes through updateSelect. The highlight
 * moves only for the MY and FIRST_PAGE types, but the listener hears every selection.
 */
package com.caltevan.app.main.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import app.binding2.MostRecyclerBindingBase
import com.caltevan.app.main.adapter.MainBottomAdapter
import com.caltevan.base.data.enums.MenuType
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import menu.BottomMenuItem

@SuppressLint("ViewConstructor")
class MainBottomNavigation(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private var adapter: MainBottomAdapter? = null

    /**
     * Shared with the adapter, so setData changes its contents in place rather than passing a new
     * list.
     */
    private val items = mutableListOf<BottomMenuItem>()


    private lateinit var binding: MostRecyclerBindingBase

    /**
     * Optional; while null, taps only update the highlight.
     */
    private var itemSelectedListener: OnItemSelectedListener? = null

    fun interface OnItemSelectedListener {
        fun onItemSelected(type: String, item: BottomMenuItem)
    }

    init {
        // 加载布局
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.widget_ticket_main_bottom,
            this, true
        )
        setupRecycler()
    }

    private fun setupRecycler() {
        adapter = MainBottomAdapter(context, items)
        binding.recyclerView.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View,
                                           position: Int) {
                updateSelect(position)
            }
        })
        binding.recyclerView.adapter = adapter
    }

    @SuppressLint("NotifyDataSetChanged")
    open fun setData(list: List<BottomMenuItem>) {
        // One span per item keeps every item on one row; maxOf guards an empty list, because
        // GridLayoutManager rejects a span count below 1.
        binding.recyclerView.layoutManager = GridLayoutManager(context, maxOf(1, list.size))
        items.clear()
        items.addAll(list)
        // 第一个选中
        if (list.size > 0) {
            // Selecting item 0 also calls the listener, so loading data reports the first item as
            // chosen.
            updateSelect(0)
        } else {
            adapter?.notifyDataSetChanged()
        }
    }

    fun setOnItemSelectedListener(listener: OnItemSelectedListener) {
        itemSelectedListener = listener
    }

    @SuppressLint("NotifyDataSetChanged")
    open fun updateSelect(position: Int) {
        // Positions past the end are ignored.
        if (items.size <= position) return
        val item = items[position]
        val type = item.getType()
        // 更新选中状态
        if (type == MenuType.MY.getType() || type == MenuType.FIRST_PAGE.getType()) {
            items.forEachIndexed { index, menuItem ->
                menuItem.setSelected(index == position)
            }
            adapter?.notifyDataSetChanged()
        }
        // 回调监听器
        itemSelectedListener?.onItemSelected(type, items[position])
    }

}
