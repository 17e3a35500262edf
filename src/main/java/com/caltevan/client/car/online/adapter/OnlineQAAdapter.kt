/*
 * Shows a list of price questions whose answers expand and collapse. The adapter stores the
 * expanded rows as positions: convert reads them to choose the answer's visibility and the arrow
 * icon, and toggle flips one position and redraws that row. Header taps are passed on as child
 * clicks, so the listener must call toggle with the row's position for the row to open or close.
 */
package com.caltevan.client.car.online.adapter

import android.annotation.SuppressLint
import com.caltevan.base.data.global.CommonContentG
import com.caltevan.car.client.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 价格常见问答 Adapter
 */
class OnlineQAAdapter(itemList: List<CommonContentG>?) :
    BaseQuickAdapter<CommonContentG, BaseViewHolder>(R.layout.item_car_price_qa, itemList) {

    /**
     * Positions, not items, are stored, so expansion follows a row's index. Each index appears at
     * most once because toggle adds it only when it is absent.
     */
    private val expandedPositions = ArrayList<Int>()

    /**
     * 显示问答项，并按展开状态显示内容
     */
    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: CommonContentG) {
        val isExpand = expandedPositions.contains(helper.layoutPosition)
        helper.setText(R.id.tv_title, item.title)
            .setText(R.id.tv_content, item.content).setGone(R.id.tv_content, isExpand)
            .setImageResource(R.id.iv_indicator, if (isExpand) R.mipmap.car_qa_indicator_up else R.mipmap.car_qa_indicator_down)
            .addOnClickListener(R.id.v_header)
            .setGone(R.id.v_split_line, helper.layoutPosition != itemCount - 1)
    }

    /**
     * 重置为初始状态
     */
    fun reset() {
        // Only the stored state is cleared; rows already on screen change only when the adapter is
        // next refreshed.
        expandedPositions.clear()
    }

    /**
     * 切换展开列表状态
     * @param position 当前列表位置
     */
    fun toggle(position: Int) {
        if (expandedPositions.contains(position)) {
            // On a list of Int, remove(position) removes that value, not the element at that
            // index.
            expandedPositions.remove(position)
        } else {
            expandedPositions.add(position)
        }
        // Rebinding just this row lets convert pick up the new expansion state.
        notifyItemChanged(position)
    }
}
