package com.caltevan.client.car.intercity.widget.seat

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.IconListBinding
import com.caltevan.car.client.R
import com.caltevan.client.data.bean.SeatBean
import com.caltevan.client.data.enums.SeatType
import com.caltevan.lib.util.Dip
import com.caltevan.lib.util.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

/**
 * Grid of seat icons. A tap toggles a seat between SELECTED and UNSELECT, and no more than
 * maxCount seats can be selected.
 */
class CarSelectSeatView(context: Context, attributeSet: AttributeSet) : LinearLayout(context, attributeSet) {
    private val binding = DataBindingUtil.inflate<IconListBinding>(
        LayoutInflater.from(context),
        R.layout.widget_car_select_seat_view,
        this,
        true
    )
    var listener: OnSelectSeatListener? = null
    private val seatList : MutableList<SeatBean> = mutableListOf()
    var adapter: SelectSeatAdapter? = null
    private var contentWidth  = 0
    private var maxCount     = 0

    init {
        initSetting()
    }

    /**
     * maxCount is stored even when nothing needs trimming. Until it is set above 0, every tap on
     * an unselected seat is refused.
     */
    fun setMaxCount(max: Int) {
        maxCount = max
        val selectList = getSeatData()
        if (selectList.size <= max) return
        val remove = selectList.size - max
        // Deselect the selected seats with the highest seat numbers until the limit is met
        val remove_list = seatList.sortedWith(SeatNoSortComparator()).reversed().filter {
            it.getCustomSeatType() == SeatType.SELECTED
        }.mapNotNull {
            it.seatNo
        }.take(remove)
        seatList.forEachIndexed { index, seatBean ->
            if (remove_list.contains(seatBean.seatNo)) {
                seatBean.isCheck = false
                adapter?.notifyItemChanged(index)
            }
        }
    }

    /**
     * Each inner list of input is one grid column, and its last element becomes the top row. For
     * example, [[a, b], [c, d]] gives rows [b, d] and [a, c]. An inner list shorter than the first
     * one throws IndexOutOfBoundsException.
     */
    private fun transpose(input: List<List<SeatBean>>): List<List<SeatBean>>  {
        if (input.isEmpty() || input[0].isEmpty()) return emptyList()
        val coloums = input[0].size
        val result = mutableListOf<List<SeatBean>>()
        for (i in (coloums - 1) downTo 0) {
            result.add(input.map { it[i] })
        }
        return result
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSeatList(data: List<List<SeatBean>>) {
        val colCount = data.size
        seatList.clear()
        if (colCount > 0) {
            transpose(data).forEach { rowList ->
                seatList.addAll(rowList)
            }
            // With empty data only the list is cleared; the previous layout manager and width stay
            // in place.
            setupGrid(colCount)
        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * Must run before setSeatList, because setupGrid reads contentWidth to size the list.
     */
    fun setWidgetWidth(width: Int) {
        contentWidth = width - Dip.dip2px(55)
    }

    private fun setupGrid(count: Int) {
        binding.recyclerList.layoutManager = GridLayoutManager(context, count)
        binding.recyclerList.adapter = adapter
        val pam = binding.recyclerList.layoutParams

        // Above 8 columns, each column gets an eighth of contentWidth and the list scrolls
        // sideways. For example, contentWidth 800 px with 10 columns gives 1000 px. Otherwise each
        // column gets 50 dp, capped at contentWidth.
        if (count > 8) {
            binding.scrollArea.isHorizontalScrollBarEnabled = true
            pam?.width = contentWidth / 8 * count
        }else {
            binding.scrollArea.isHorizontalScrollBarEnabled = false
            pam?.width = (Dip.dip2px(50) * count).coerceAtMost(contentWidth)
        }
        binding.recyclerList.layoutParams = pam
    }

    fun showSeatNo(){
        adapter?.isShowNo = true
    }

    fun setOnSelectSeatListener(listener: OnSelectSeatListener) {
        this.listener = listener
    }

    private fun initSetting() {
        adapter = SelectSeatAdapter(seatList, false)
        binding.recyclerList.addOnItemTouchListener(object : OnItemClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                // With no listener set, taps change nothing.
                listener ?: return
                // Seats of any other SeatType ignore taps.
                val s = seatList[position].getCustomSeatType() == SeatType.SELECTED
                val u = seatList[position].getCustomSeatType() == SeatType.UNSELECT
                if (s) {
                    seatList[position].isCheck = false
                    adapter?.notifyItemChanged(position)
                    listener?.onChange()
                }else if (u) {
                    val currentCount = countSelected()
                    if (currentCount >= maxCount) {
                        ToastUtil.showShortToast(context, "请添加乘客后再选择座位")
                        return
                    }
                    seatList[position].isCheck = true
                    adapter?.notifyItemChanged(position)
                    listener?.onChange()
                }
            }
        })
    }

    private fun countSelected(): Int {
        var count = 0
        seatList.forEachIndexed { index, seatBean ->
            if (seatBean.getCustomSeatType() == SeatType.SELECTED) {
                count++
            }
        }
        return count
    }

    fun getSeatData(): List<SeatBean> {
        val resultList = mutableListOf<SeatBean>()
        // The result is ordered by seatNo, with a null seatNo first.
        seatList.sortedWith(SeatNoComparator()).forEachIndexed { index, seatBean ->
            if (seatBean.getCustomSeatType() == SeatType.SELECTED) {
                resultList.add(seatBean)
            }
        }
        return resultList
    }

    interface OnSelectSeatListener {
        fun onChange()
    }

    private class SeatNoComparator : Comparator<SeatBean> {
        override fun compare(o1: SeatBean, o2: SeatBean) = compareValues(o1.seatNo, o2.seatNo)
    }

    private class SeatNoSortComparator : Comparator<SeatBean> {
        override fun compare(o1: SeatBean, o2: SeatBean) = compareValues(o1.seatNo, o2.seatNo)
    }
}
