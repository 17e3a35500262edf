/*
 * Pages over a fixed list of prebuilt views, adding them to and removing them from the container,
 * and reports taps by page position through OnChoiceListener.
 */
package com.caltevan.base.widget.advent.dialog

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.caltevan.lib.inter.OnChoiceListener

class ImagePagerAdapter(viewLists: List<View>, onClick: OnChoiceListener) : PagerAdapter() {

    private val viewList: List<View> = viewLists
    private val clickListener: OnChoiceListener = onClick

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(viewList[position]) // 删除页卡
    }

    override fun getCount(): Int {
        return viewList.size // 总数
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        viewList[position].setOnClickListener { clickListener.onChoice(position) }
        container.addView(viewList[position]) // 添加页卡
        return viewList[position] // 返回页卡
    }

    /**
     * The identity check works because instantiateItem returns the view itself as the page key.
     */
    override fun isViewFromObject(v: View, o: Any): Boolean {
        return v === o
    }

}
