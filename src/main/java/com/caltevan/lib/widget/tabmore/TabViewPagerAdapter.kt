/*
 * FragmentStateAdapter for ViewPager2 that serves a fixed list of ready-made fragments, hosted
 * either by a parent Fragment or by a FragmentManager with a Lifecycle.
 */
package com.caltevan.lib.widget.tabmore

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

open class TabViewPagerAdapter : FragmentStateAdapter {
    /**
     * Holds its own copy of the list, so later changes to the caller's list do not alter the
     * pages; positions and the item count follow this copy.
     */
    private val fragmentList :MutableList<Fragment> = arrayListOf()

    //Fragment 为父容器的构造函数
    constructor(
        fragment: Fragment,list : List<Fragment>
    ) :super(fragment) {
        fragmentList.clear()
        fragmentList.addAll(list)
    }

    //FragmentManager 和生命周期管理为父容器的构造函数
    constructor(
        fragmentManager: FragmentManager, lifecycle: Lifecycle,list : List<Fragment>
    ) :super(fragmentManager,lifecycle){
        fragmentList.clear()
        fragmentList.addAll(list)
    }

    /**
     * 返回对应位置的fragment
     */
    override fun createFragment(position: Int): Fragment = fragmentList[position]

    /**
     * With sliding on, the mediator gives the tab strip exactly this many tabs.
     */
    override fun getItemCount(): Int = fragmentList.size
}
