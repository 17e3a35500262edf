/*
 * Shows a full-screen picker whose left list holds four fixed time-slot rows plus caller-supplied
 * items grouped under header rows, beside a right list of category tabs that scrolls the left list
 * to the matching header. sourceList backs the left adapter, and selectedItems maps each selected
 * row's position in sourceList to that row. Tapping a row toggles it, and refreshSelectedArea
 * redraws removable tags from selectedItems. Callers chain updateSourceData, then optionally
 * updateSelectData, then showPopup. The title text reports an empty list and the subtitle text
 * reports the selected rows, each right before dismissing.
 */
package com.caltevan.client.car.intercity.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ImageTextBinding2
import app.databinding.MultiListBinding
import com.caltevan.base.util.BaseLibUtil
import com.caltevan.base.util.RxViewUtils
import com.caltevan.base.util.log.LogF
import com.caltevan.car.client.R
import com.caltevan.client.car.intercity.adapter.IntercitySourceAdapter
import com.caltevan.client.car.intercity.adapter.IntercityTabAdapter
import com.caltevan.client.data.bean.IntercitySelectBean
import com.caltevan.client.data.bean.IntercitySelectTab
import com.caltevan.client.data.bean.SelectTab
import com.caltevan.lib.inter.OnChoiceListener
import com.caltevan.lib.util.AppUtil
import com.caltevan.lib.util.Dip
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import kotlin.comparisons.compareValues

/**
 * 城际选择弹层。
 */
class IntercitySelectPopup(
    private val activity: Activity,
    var selectTab: Int // 打开弹层时默认的分类标签
) : PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) {

    /**
     * Inflated in initBinding, which init runs before setupViews, so every later view access finds
     * it assigned.
     */
    private lateinit var binding: MultiListBinding

    /**
     * Gets either an empty list or the selected rows, each time just before the popup closes.
     */
    private var selectTimeListener: OnSelectTimeListener? = null

    /**
     * Created in setupRecyclerViews; the null-safe calls elsewhere only matter if that has not
     * run.
     */
    private var sourceAdapter: IntercitySourceAdapter? = null
    private var tabAdapter: IntercityTabAdapter? = null

    /**
     * Flat mix of header rows (itemType 1) and selectable rows (itemType 0), and the index space
     * used as keys in selectedItems.
     */
    private val sourceList = ArrayList<IntercitySelectBean>()
    /**
     * One entry per category; selectTabAt leaves at most one entry marked selected.
     */
    private val tabList = ArrayList<IntercitySelectTab>()

    // 使用插入顺序 Map 记录多选项
    private val selectedItems = linkedMapOf<Int, IntercitySelectBean>()

    init {
        initBinding()
        setupViews()
    }

    private fun initBinding() {
        isOutsideTouchable = false
        // Together with MATCH_PARENT sizing, this lets the window extend past the screen bounds
        // instead of being clipped to them.
        isClippingEnabled = false
        isFocusable = true
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.popup_car_select, null, false)
        contentView = binding.root
    }

    private fun setupViews() {
        // After the navigation bar check, the bottom bar is pushed down by a third of the screen
        // height; on a 1920 px tall screen it starts 640 px from the top.
        AppUtil.isNavigationBarExist(activity, binding.bottomBar)
        (binding.bottomBar.layoutParams as FrameLayout.LayoutParams).topMargin =
            activity.resources.displayMetrics.heightPixels / 3
        BaseLibUtil.setCustomBold(binding.footerText)
        setupClickListeners()
        setupRecyclerViews()
        // selectedItems is still empty here, so this only clears tagLayout.
        refreshSelectedArea()
    }

    private fun setupClickListeners() {
        // The bottom bar gets its own handler that only logs, so taps on it are consumed there
        // rather than reaching the view behind it and closing the popup.
        binding.emptyFrame.setOnClickListener(::onCloseClick)
        binding.bottomBar.setOnClickListener(::onNoOpClick)
        binding.icon.setOnClickListener(::onCancelClick)
        RxViewUtils.clicks(binding.titleText, ::onConfirmClick)
        RxViewUtils.clicks(binding.subtitleText, ::onSubmitClick)
    }

    private fun onNoOpClick(v: View) {
        LogF.d(TAG, "click")
    }

    private fun onCloseClick(v: View) {
        dismiss()
    }

    private fun onCancelClick(v: View) {
        dismiss()
    }

    /**
     * Clears every selection and reports an empty list; the listener cannot tell this from
     * submitting with nothing selected.
     */
    private fun onConfirmClick(void: Void?) {
        clearSelection()
        selectTimeListener?.onSelect(emptyList())
        dismiss()
    }

    /**
     * Rows arrive in the order they were added to selectedItems, not in list order.
     */
    private fun onSubmitClick(void: Void?) {
        selectTimeListener?.onSelect(selectedItems.values.toList())
        dismiss()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun clearSelection() {
        sourceList.forEach { it.select = false }
        selectedItems.clear()
        sourceAdapter?.notifyDataSetChanged()
        refreshSelectedArea()
    }

    private fun setupRecyclerViews() {
        binding.firstList.layoutManager = LinearLayoutManager(activity)
        sourceAdapter = IntercitySourceAdapter(sourceList)
        binding.firstList.adapter = sourceAdapter
        binding.firstList.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View,
                position: Int
            ) {
                // getOrNull ignores positions past the list, and header rows (any itemType other
                // than 0) cannot be toggled.
                val bean = sourceList.getOrNull(position) ?: return
                if (bean.itemType != 0) return
                toggleItem(position)
                refreshSelectedArea()
            }
        })

        binding.secondList.layoutManager = LinearLayoutManager(activity)
        tabAdapter = IntercityTabAdapter(tabList)
        binding.secondList.adapter = tabAdapter
        binding.secondList.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View,
                position: Int
            ) {
                selectTabAt(position)
            }
        })
    }

    /**
     * Keeps the row's select flag and selectedItems in step; tapping position 2 twice adds key 2
     * and then removes it.
     */
    private fun toggleItem(index: Int) {
        val select = sourceList[index]
        select.select = !select.select
        if (select.select) {
            selectedItems[index] = select
        } else {
            selectedItems.remove(index)
        }
        sourceAdapter?.notifyItemChanged(index)
    }

    /**
     * Unlike toggleItem this always clears, so a tag's delete action cannot turn a row back on.
     */
    private fun deselectItem(index: Int) {
        sourceList[index].select = false
        selectedItems.remove(index)
        sourceAdapter?.notifyItemChanged(index)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun selectTabAt(position: Int) {
        tabList.forEachIndexed { index, select ->
            select.select = index == position
        }
        tabAdapter?.notifyDataSetChanged()
        tabList.getOrNull(position)?.let { scrollToTab(it.tab) }
    }

    /**
     * The isShowing check keeps repeated calls from showing the window twice; returning this
     * allows chaining.
     */
    fun showPopup(): IntercitySelectPopup {
        if (!isShowing) {
            showAtLocation(binding.root, Gravity.TOP, 0, 0)
        }
        return this
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateSourceData(list: List<IntercitySelectBean>): IntercitySelectPopup {
        sourceList.clear()
        val displayData = ArrayList<IntercitySelectBean>()
        val select = IntercitySelectBean().apply {
            title = SelectTab.SELECT_TIME.title
            tab = SelectTab.SELECT_TIME.tab
            itemType = 1
        }
        displayData.add(select)
        displayData.addAll(
            listOf(
                IntercitySelectBean("凌晨 00:00-05:59", false, "00:00", "05:59"),
                IntercitySelectBean("上午 06:00-11:59", false, "06:00", "11:59"),
                IntercitySelectBean("下午 12:00-17:59", false, "12:00", "17:59"),
                IntercitySelectBean("晚上 18:00-23:59", false, "18:00", "23:59")
            )
        )

        // mutableSetOf keeps insertion order, so tabs list SELECT_TIME first, then each tabType in
        // order of first appearance in the unsorted input.
        val selectTabType = mutableSetOf<SelectTab>()
        selectTabType.add(SelectTab.SELECT_TIME)
        list.forEach { selectTabType.add(it.tabType) }

        val collectionSorted = list.sortedWith(TabOrderComparator())
        collectionSorted.groupBy { it.tab }
            .forEach { (tab, items) ->
                displayData.add(IntercitySelectBean().apply {
                    title = SelectTab.typeOf(tab).title
                    this.tab = tab
                    itemType = 1
                })
                displayData.addAll(items)
            }

        sourceList.addAll(displayData)
        sourceAdapter?.notifyDataSetChanged()
        tabList.clear()
        selectTabType.forEach {
            // Only the tab equal to selectTab starts out selected.
            tabList.add(createTab(it.title, it.tab, selectTab))
        }
        tabAdapter?.notifyDataSetChanged()
        scrollToTab(selectTab)
        return this
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateSelectData(list: List<IntercitySelectBean>): IntercitySelectPopup {
        // Matches rows by the pair of title and tab; every unmatched row is deselected, so this
        // needs sourceList built by updateSourceData first.
        val selectedKeys = list.map { it.title to it.tab }.toSet()
        sourceList.forEachIndexed { index, item ->
            item.select = (item.title to item.tab) in selectedKeys
            if (item.select) {
                selectedItems[index] = item
            } else {
                selectedItems.remove(index)
            }
        }
        sourceAdapter?.notifyDataSetChanged()
        refreshSelectedArea()
        return this
    }

    fun createTab(name: String, tabType: Int, selectedTab: Int): IntercitySelectTab {
        return IntercitySelectTab(name, selectedTab == tabType, tabType)
    }

    /**
     * Finds the first header row of that tab; if none exists nothing scrolls.
     */
    fun scrollToTab(tab: Int) {
        val pos = sourceList.indexOfFirst {
            it.tab == tab && it.itemType == 1
        }
        if (pos >= 0) {
            // Posting defers the scroll until pending adapter changes are laid out; offset 0 puts
            // the header at the top.
            binding.firstList.post {
                (binding.firstList.layoutManager as? LinearLayoutManager)
                    ?.scrollToPositionWithOffset(pos, 0)
            }
        }
    }

    /**
     * Rebuilds the tags from scratch on every change; the header label appears only when something
     * is selected.
     */
    private fun refreshSelectedArea() {
        binding.tagLayout.removeAllViews()
        if (selectedItems.isEmpty()) return
        binding.tagLayout.addView(createSelectedHeader())
        selectedItems.forEach { (index, value) ->
            binding.tagLayout.addView(createSelectedItemView(value, index))
        }
    }

    /**
     * Text size is applied in raw pixels from the dimension resource, so it is not scaled a second
     * time.
     */
    private fun createSelectedHeader(): LinearLayout {
        return LinearLayout(activity).apply {
            orientation = LinearLayout.HORIZONTAL
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply { gravity = Gravity.CENTER }
            addView(TextView(activity).apply {
                text = "已选："
                setTextColor(ContextCompat.getColor(activity, R.color.dim))
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    activity.resources.getDimensionPixelSize(R.dimen.front_12).toFloat()
                )
                setPadding(0, Dip.dip2px(5), 0, Dip.dip2px(5))
                includeFontPadding = false
            })
        }
    }

    /**
     * The delete action uses the captured index, ignoring the value passed back, then redraws the
     * tags.
     */
    private fun createSelectedItemView(select: IntercitySelectBean, index: Int): LinearLayout {
        return SelectTimeView(activity).apply {
            setData(select, index)
            setOnDeleteListener { _ ->
                deselectItem(index)
                refreshSelectedArea()
            }
        }
    }

    /**
     * Returns this so it can be chained with the update and show calls.
     */
    fun setOnSelectTimeListener(listener: OnSelectTimeListener): IntercitySelectPopup = apply {
        selectTimeListener = listener
    }

    interface OnSelectTimeListener {
        fun onSelect(list: List<IntercitySelectBean>)
    }

    /**
     * Inflates model_car_select_time directly into itself, so the view is the tag's row layout.
     */
    class SelectTimeView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
    ) : LinearLayout(context, attrs) {
        private var choiceListener: OnChoiceListener? = null
        private val binding = DataBindingUtil.inflate<ImageTextBinding2>(
            LayoutInflater.from(context),
            R.layout.model_car_select_time,
            this,
            true
        )

        /**
         * The listener is read at click time, so it may be set after setData.
         */
        fun setData(item: IntercitySelectBean, position: Int) {
            binding.textView.text = item.title
            binding.iconView.setOnClickListener { onItemChoice(position) }
        }

        fun setOnDeleteListener(listener: OnChoiceListener) {
            choiceListener = listener
        }

        private fun onItemChoice(index: Int) {
            choiceListener?.onChoice(index)
        }
    }

    /**
     * Ranks up as 1, down as 2, label as 3 and anything else as 4; equal ranks compare as 0, so
     * the stable sort keeps input order within a rank.
     */
    private class TabOrderComparator : Comparator<IntercitySelectBean> {
        override fun compare(o1: IntercitySelectBean, o2: IntercitySelectBean): Int {
            val g1 = when (o1.tab) {
                SelectTab.SELECT_UP.tab -> 1
                SelectTab.SELECT_DOWN.tab -> 2
                SelectTab.SELECT_LABEL.tab -> 3
                else -> 4
            }
            val g2 = when (o2.tab) {
                SelectTab.SELECT_UP.tab -> 1
                SelectTab.SELECT_DOWN.tab -> 2
                SelectTab.SELECT_LABEL.tab -> 3
                else -> 4
            }
            return compareValues(g1, g2)
        }
    }

    private companion object {
        /**
         * Used only as the log tag for bottom-bar taps.
         */
        const val TAG = "CarSelectTimePopup"
    }
}
