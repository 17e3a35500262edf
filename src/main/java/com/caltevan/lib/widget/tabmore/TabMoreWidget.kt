/*
 * Tab strip with a ViewPager2 pager that shows TabBean labels either as text tabs with a bar
 * indicator or as icon tabs with a triangle marker, plus a "more" view that opens a popup listing
 * every tab. A caller runs one of the initTab overloads. It first builds the tabs and the parallel
 * tabList, then installs the fragment adapter, and finally replaces each tab's view with a custom
 * layout whose title, icon, mark and indicator are styled per mode. The selection listener
 * restyles the selected and unselected custom views, moves the pager itself when sliding is off,
 * and forwards the position to OnTabSelectListener. Tabs and tabList are read by the same index,
 * so both must stay in step.
 */
package com.caltevan.lib.widget.tabmore

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.caltevan.lib.R
import com.caltevan.lib.bean.TabBean
import com.caltevan.lib.util.Dip
import com.caltevan.lib.util.TextUtil
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.caltevan.lib.databinding.WidgetLibTabLayoutBinding

class TabMoreWidget(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val binding: WidgetLibTabLayoutBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.widget_lib_tab_layout, this, true)

    //是否支持滑动
    var isSlide = true
    /**
     * Chooses the icon-style sizes in selectCustomTab; initPageAdapter sets it, so it holds the
     * value from the last initTab call.
     */
    private var isStyleIcon = false
    /**
     * Both colors start from resources, but initTabLayout overwrites them and falls back to fixed
     * hex colors when the caller passes null.
     */
    private var tabNormalColor = ContextCompat.getColor(context, R.color.black)
    private var tabSelectColor = ContextCompat.getColor(context, R.color.blue_9)
    /**
     * Beans kept in the same order as the tabs made from them. Null entries of the input array are
     * skipped in both, so tab position i maps to tabList[i] as long as the fragment count matches.
     */
    private val tabList = arrayListOf<TabBean>()

    private var onTabSelected: OnTabSelectListener? = null

    init {
        initView()

    }

    /**
     * viewpaper2+ViewPaperAdapter
     */
    private fun initPageAdapter(viewPaperAdapter: TabViewPagerAdapter, slide: Boolean = true, isStyleIcon: Boolean = false) {
        this.isStyleIcon = isStyleIcon
        binding.viewPager.adapter = viewPaperAdapter

        this.isSlide = slide

        // attach() rebuilds the tabs from the adapter's item count with an empty configurator.
        // That drops the text set in initTabLayout, so labels come only from the custom views that
        // setTabStyle builds from tabList.
        if (isSlide){
            //设置可左右滑动
            TabLayoutMediator(binding.tabLayout, binding.viewPager) { _, _ ->

            }.attach()

        }else{
            // Without the mediator, swipes are disabled and the pager follows the tabs only
            // through selectedTab.
            binding.viewPager.isUserInputEnabled = false
        }

        binding.tabLine.visibility = if (isStyleIcon) View.GONE else View.VISIBLE


        // Runs last because it reads the isStyleIcon and tabSelectColor values set earlier and
        // styles whatever tabs exist after the mediator's rebuild.
        setTabStyle(isStyleIcon)

    }

    /**
     * 初始化标签（内部）
     */
    private fun initTabLayout(
        lab: Array<TabBean?>, normalColor: Int? = null,
        selectColor: Int? = null, isStyleIcon: Boolean = false
    ) {
        // Clearing both first keeps tabList and the tabs aligned when initTab is called again.
        tabList.clear()
        binding.tabLayout.removeAllTabs()
        tabNormalColor = normalColor ?: Color.parseColor("#4A4A4A")
        tabSelectColor = selectColor ?: Color.parseColor("#3198FF")

        lab.forEach {
            it?.let { bean ->
                val tab = binding.tabLayout.newTab().setText(bean.name)
                // Long-press is disabled, and on API 26 and later, where tooltipText exists, the
                // tooltip is removed, so holding a tab shows nothing.
                tab.view.setLongClickable(false)

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    tab.view.tooltipText = null
                }
                binding.tabLayout.addTab(tab)
                tabList.add(it)
            }
        }
        binding.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        if (!isStyleIcon) {
            // The count includes null entries. In text style, more than 4 labels (for example 6)
            // get centered gravity and 30dp right padding, up to 4 fill the width, and exactly 1
            // hides the strip.
            if (lab.size > 4) {
                binding.tabLayout.setPadding(0, 0, Dip.dip2px(30), 0)
                binding.tabLayout.tabGravity = TabLayout.GRAVITY_CENTER
            } else {
                binding.tabLayout.setPadding(0, 0, 0, 0)
                binding.tabLayout.tabGravity = TabLayout.GRAVITY_FILL
                if (lab.size == 1) {
                    binding.tabLayout.visibility = View.GONE

                }
            }
            // Pager bottom padding differs by style: 54dp for text tabs, 80dp for icon tabs.
            binding.viewPager.setPadding(0, 0, 0, Dip.dip2px(54))
        } else {
            binding.tabLayout.setPadding(0, 0, 0, 0)
            // Icon style: exactly 4 tabs are fixed and fill the width, 1 tab hides the strip, and
            // any other count scrolls from the start.
            when (lab.size) {
                4 -> {
                    binding.tabLayout.tabMode = TabLayout.MODE_FIXED
                    binding.tabLayout.tabGravity = TabLayout.GRAVITY_FILL
                }

                1 -> {
                    binding.tabLayout.visibility = View.GONE

                }

                else -> {
                    binding.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
                    binding.tabLayout.tabGravity = TabLayout.GRAVITY_START
                }
            }

            binding.viewPager.setPadding(0, 0, 0, Dip.dip2px(80))

        }


    }

    private fun initView() {
        // Tab changes drive the restyling: the new tab is styled and reported, the previous one is
        // reset, and reselection does nothing.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {

            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                selectedTab(tab)

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                unselectedTab(tab)

            }
        })

        binding.moreView.setOnClickListener {
            showMoreTabPopup()
        }

    }

    /**
     * 修改tab的选中/未选中样式
     */
    private fun selectCustomTab(
        isSelect: Boolean,
        textView: TextView,
        indicatorView: ImageView,
        iconView: ImageView
    ) {


        // Selected against normal text is bold 17dp against 15dp in text style, and 14dp against
        // 12dp in icon style. The indicator is INVISIBLE rather than GONE, so it keeps its space.
        if (isSelect) {
            textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dip.dip2px(if (isStyleIcon) 14 else 17).toFloat())
            textView.setTextColor(tabSelectColor)
            textView.gravity = Gravity.BOTTOM
            indicatorView.visibility = View.VISIBLE
        } else {
            textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dip.dip2px(if (isStyleIcon) 12 else 15).toFloat())
            textView.setTextColor(tabNormalColor)
            textView.gravity = Gravity.BOTTOM
            indicatorView.visibility = View.INVISIBLE
        }

        // Icon edge is 55dp when selected and 50dp otherwise; the 0 for text style is never
        // applied because of the check below.
        val tabIconSize = Dip.dip2px(if (isStyleIcon) (if (isSelect) 55 else 50) else 0)


        if (isStyleIcon) {
            iconView.layoutParams?.apply {
                width = tabIconSize
                height = tabIconSize
                // Reassigning the params object makes the view take the new size; changing the
                // fields alone does not request a new layout.
                iconView.layoutParams = this

            }

        }

    }

    private fun selectedTab(tab: TabLayout.Tab) {
        // Restyling needs tabList entries, but the listener below is notified even when the list
        // is empty.
        if (tabList.isNotEmpty()) {
            // With sliding on, the mediator already moves the pager, so only the no-slide mode
            // sets the page here, without animation.
            if(isSlide == false){
                binding.viewPager.setCurrentItem(tab.position, false)
            }
            // customView stays null until setTabStyle has run, so earlier selections skip the
            // restyling.
            tab.customView?.apply {
                val tabText = findViewById<TextView>(R.id.tab_lib_more_title)!!
                val indicator = findViewById<ImageView>(R.id.tab_lib_more_indicator)!!
                val icon = findViewById<ImageView>(R.id.tab_lib_more_icon)!!
                // The bean at this position decides through isFragment() whether the selected look
                // is applied.
                selectCustomTab(tabList[tab.position].isFragment(), tabText, indicator, icon)

            }

        }


        onTabSelected?.onSelect(tab.position)


    }

    /**
     * 样式调整
     */
    private fun setTabStyle(style: Boolean) {
        binding.tabLayout.apply {
            // Replaces every tab's view with a freshly inflated custom layout, filled from tabList
            // by the same index.
            for (i in 0 until tabCount) {
                getTabAt(i)?.apply {
                    // Inflating against a throwaway LinearLayout without attaching gives the
                    // inflated root the layout params from its XML, and the view is not added
                    // anywhere.
                    val tagView =  LayoutInflater.from(context)
                        .inflate(R.layout.widget_lib_tab_more_title, LinearLayout(context), false)

                    //图片调整
                    val iconView = tagView.findViewById<ImageView>(R.id.tab_lib_more_icon)!!
                    iconView.isVisible = style
                    // Icons load through Glide only in icon style; in text style the icon view is
                    // hidden.
                    if (style) {
                        Glide.with(context)
                            .load(tabList[i].icon)
                            .into(iconView)
                        
                    }
                    //文本调整
                    val titleID = R.id.tab_lib_more_title
                    val title = tagView.findViewById<TextView>(titleID)!!
                    title.text = tabList[i].name

                    //角标
                     val markID = R.id.tab_lib_more_mark
                    val mark = tagView.findViewById<TextView>(markID)!!
                    val markNum = tabList[i].mark

                    if (!TextUtil.isEmptyString(markNum)){
                        mark.isVisible = true

                        val layout = tagView.findViewById<ConstraintLayout>(R.id.tab_lib_more_root)

                        // The set must clone the layout's current constraints before the clears
                        // and connects, and applyTo writes them back. The four clears remove the
                        // mark's existing anchors so the new connects are not mixed with those
                        // from XML. In text style the mark is linked to the title.
                        with(ConstraintSet()){
                            clone(layout)
                            clear(markID,1)
                            clear(markID,2)
                            clear(markID,6)
                            clear(markID,7)
                            if (style){
                                connect(markID, 2,0,2)
                                connect(titleID, 1,0,1)
                                connect(titleID, 2,0,2)

                            }else{
                                connect(markID,1, titleID,2)
                                clear(titleID,2)
                                connect(titleID, 1,0,1)

                            }
                            applyTo(layout)

                        }

                        mark.text = markNum

                    }else{
                        mark.isVisible = false
                    }


                    //选择条调整
                    tagView.findViewById<ConstraintLayout>(R.id.tab_lib_more_root).apply {
                        // Root height is 85dp in icon style and wrap content in text style.
                        layoutParams = layoutParams.apply { height = if (style) Dip.dip2px(85) else ViewGroup.LayoutParams.WRAP_CONTENT }
                    }
                    val indicator = tagView.findViewById<ImageView>(R.id.tab_lib_more_indicator)!!
                    // Icon style shows a triangle image 10dp tall with no margin. Text style turns
                    // the indicator into a 34 by 3dp bar in tabSelectColor, 12dp above the bottom,
                    // with a transparent image.
                    indicator.layoutParams = (indicator.layoutParams as ConstraintLayout.LayoutParams).apply {
                        if (style) {
                            indicator.setBackgroundResource(R.drawable.trans_icon)
                            indicator.setImageResource(R.drawable.triangle_white)
                            width = ViewGroup.LayoutParams.WRAP_CONTENT
                            height = Dip.dip2px(10)
                            bottomMargin = 0
                        } else {
                            indicator.setBackgroundColor(tabSelectColor)
                            indicator.setImageResource(R.drawable.trans_icon)
                            width = Dip.dip2px(34)
                            height = Dip.dip2px(3)
                            bottomMargin = Dip.dip2px(12)

                        }

                    }

                    // The initial look comes from the bean's isChoice(), not from which tab
                    // TabLayout has selected.
                    selectCustomTab(tabList[i].isChoice(), title, indicator, iconView)

                    //绑定
                    setCustomView(tagView)
                }
            }
        }


    }

    private fun showMoreTabPopup() {
        // The widget's context must be an Activity, or this cast throws ClassCastException when
        // the more view is tapped.
        val popup = MoreTabPopup(context as Activity)

        // A choice in the popup goes through setSelectTab, so the normal selection path restyles
        // the tabs, moves the pager and notifies OnTabSelectListener.
        popup.apply {
            //1. 选中菜单项后切换标签
            setOnChoiceTab { index ->
                this@TabMoreWidget.setSelectTab(index)

            }

            //2. 传入标签列表
            setTabList(this@TabMoreWidget.tabList)


            //3. 收起后事件
            setOnDismissListener{
                this@TabMoreWidget.binding.maskView.visibility = View.GONE

            }

        }


        // 4. 展示
        popup.showPopup()
        // The mask is shown after the popup opens and hidden by the dismiss listener, so it covers
        // the widget only while the popup is up.
        binding.maskView.visibility = View.VISIBLE


    }

    /**
     * 取消当前选中的tab
     */
    private fun unselectedTab(tab: TabLayout.Tab) {
        // Resets the previous tab to the normal look; this is skipped when the tab has no custom
        // view yet.
        tab.customView?.apply {
            selectCustomTab(
                false,
                findViewById<TextView>(R.id.tab_lib_more_title)!!,
                findViewById<ImageView>(R.id.tab_lib_more_indicator)!!,
                findViewById<ImageView>(R.id.tab_lib_more_icon)!!
            )

        }

    }


    /**
     * ------------------------ 对外方法区--------------------------------------
     */

    //设置父类为fragment
    fun initTab(
        fragment: Fragment,
        fragments: List<Fragment>,
        lab: Array<TabBean?>,
        normalColor: Int? = null,
        selectColor: Int? = null,
        isSlide: Boolean = true,
        isStyleIcon: Boolean = false,

    ) {

        // Order matters: the tabs, tabList and colors must exist before initPageAdapter ends in
        // setTabStyle, which reads all three.
        initTabLayout(lab, normalColor, selectColor, isStyleIcon)
        initPageAdapter(
            TabViewPagerAdapter(fragment, fragments),
            isSlide,
            isStyleIcon
        )

    }

    //设置父容器为FragmentManager和Lifecycle
    fun initTab(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle,
        fragments: List<Fragment>,
        lab: Array<TabBean?>,
        normalColor: Int? = null,
        selectColor: Int? = null,
        isSlide: Boolean = true,
        isStyleIcon: Boolean = false

    ) {
        // Same order as the Fragment-hosted overload; only the adapter's host differs.
        initTabLayout(lab, normalColor, selectColor, isStyleIcon)
        initPageAdapter(
            TabViewPagerAdapter(fragmentManager, lifecycle, fragments),
            isSlide,
            isStyleIcon
        )
    }

    //清除tab标签
    fun removeAllTab() {
        // Only the tabs are removed; tabList and the adapter keep their contents until the next
        // initTab clears and replaces them.
        binding.tabLayout.removeAllTabs()

    }

    fun setOnTabSelected(onTabSelected: OnTabSelectListener?) {
        // Null removes the listener; tab selection still restyles the tabs.
        this.onTabSelected = onTabSelected
    }

    //设置预加载
    fun setPageLimit(limit: Int) {
        // ViewPager2 accepts 1 or more, or its default constant, and throws
        // IllegalArgumentException for other values.
        binding.viewPager.offscreenPageLimit = limit

    }

    //设置默认标签
    fun setSelectTab(position: Int) {
        // Selecting runs selectedTab, so the pager and OnTabSelectListener follow. Choosing the
        // tab already selected goes to onTabReselected, which does nothing, and position should be
        // a valid tab index.
        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(position), true)

    }

}
