/*
 * Shows advertisements as a ViewPager2 grid of up to eight items per page, with an indicator image
 * whose padding tracks the current page. Styled margins are read once at construction. Taps reach
 * clickMobileAd only after setPresenter. setMobileAds rebuilds the pages, the pager height and the
 * indicator from a new list.
 */
package com.caltevan.base.widget.advent

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import app.binding.GridMenuPagerBinding
import com.caltevan.base.R
import com.caltevan.base.data.bean.GridPageBean
import com.caltevan.base.data.bean.GridPageViewBean
import com.caltevan.base.data.dao.AdvertisementResultG
import com.caltevan.base.mvp.BaseLibPresenter
import com.caltevan.base.mvp.IBaseModel
import com.caltevan.base.mvp.IBaseView
import com.caltevan.base.widget.grid.GridPageAdapter
import com.caltevan.lib.util.Dip

/**
 * 功能导航的广告位
 */
class GridMenuView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    var attrs: AttributeSet
    private var binding = DataBindingUtil.inflate<GridMenuPagerBinding>(LayoutInflater.from(context), R.layout.widget_lib_grid_menu_view, this, true)
    /**
     * The adapter holds this same list; setMobileAds clears and refills it in place, then notifies
     * the adapter.
     */
    private val pageList = mutableListOf<GridPageViewBean<AdvertisementResultG>>()
    private var adapter: GridPageAdapter<AdvertisementResultG>? = null
    private var presenter: BaseLibPresenter<out IBaseView, out IBaseModel>? = null

    init {
        this.attrs = attrs
        initViews()
    }

    private fun initViews() {
        context.obtainStyledAttributes(attrs, R.styleable.GridMenuView, 0, 0).apply {
            val marginHorizontal = getDimension(R.styleable.GridMenuView_gmv_marginHorizontal, 0f)
            val marginTop = getDimension(R.styleable.GridMenuView_gmv_marginTop, 0f)
            val marginBottom = getDimension(R.styleable.GridMenuView_gmv_marginBottom, 0f)
            // Margins are applied only when some styled value is positive; otherwise the root
            // keeps its own layout params.
            if (marginTop > 0 || marginBottom > 0 || marginHorizontal > 0) {
                LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)?.apply {
                    setMargins(marginHorizontal.toInt(), marginTop.toInt(), marginHorizontal.toInt(), marginBottom.toInt())
                    binding.menuRoot.layoutParams = this
                }
            }
        }.recycle()

        adapter = GridPageAdapter(context, pageList)
        binding.menuPager.adapter = adapter!!
        adapter?.setOnPageListener(object : GridPageAdapter.OnPageListener<AdvertisementResultG> {
            override fun onChoice(bean: AdvertisementResultG) {
                presenter?.clickMobileAd(bean)
            }
        })
        // Each page change shifts the indicator image so it lines up with the selected page.
        binding.menuPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                setPagePosition(position)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /**
     * left + end is always (pageCount - 1) * 6dp, so the image keeps its width and moves 6dp per
     * page. Example with 3 pages on page 1: right = 26dp, left = 6dp, end = 6dp; on page 2, left =
     * 12dp and end = 0.
     */
    private fun setPagePosition(page: Int) {
        val right = (pageList.size - 1) * Dip.dip2px(6) + Dip.dip2px(14)
        val left = page * Dip.dip2px(6)
        val end = right - left - Dip.dip2px(14)
        binding.menuImage.setPadding(left, 0, end, 0)
    }

    fun setPresenter(presenter: BaseLibPresenter<out IBaseView, out IBaseModel>) {
        this.presenter = presenter
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setMobileAds(list: List<AdvertisementResultG>) {
        // An empty list hides the whole menu and leaves the previous pages in pageList.
        if (list.isEmpty()) {
            binding.menuRoot.visibility = GONE
        } else {
            binding.menuRoot.visibility = VISIBLE
            pageList.clear()
            var grids = mutableListOf<GridPageBean<AdvertisementResultG>>()
            var ids = ""
            // Items are grouped into pages of eight, and a page closes at every eighth item or at
            // the last one. Example with 10 ads: indices 0-7 form page one and 8-9 form page two.
            // The index < 8 * pages check holds for every index, because pages advances at each
            // page's last index.
            var pages = 1 //第一页8个,第二页8个,以此类推
            list.forEachIndexed { index, advertisementResultG ->
                if (index < 8 * pages) {
                    grids.add(GridPageBean(advertisementResultG.fidUrl, advertisementResultG.title, advertisementResultG))
                    // ids joins each item's adNo and title for the current page and is passed to
                    // GridPageViewBean along with that page's grids.
                    ids += "${advertisementResultG.adNo}${advertisementResultG.title}"
                }
                if (index == 8 * pages - 1 || index == list.size - 1) {
                    pages++
                    pageList.add(GridPageViewBean(grids, ids))
                    grids = mutableListOf()
                    ids = ""
                }
            }

            var pagerHeight = Dip.dip2px(75)
            // The indicator shows only when there is more than one page, and it is reset to the
            // first page.
            if (pageList.size > 1) {
                binding.menuImage.visibility = VISIBLE
                setPagePosition(0)
            } else {
                binding.menuImage.visibility = GONE
            }
            // Pager height follows the item count, not the page count: more than 8 items gives
            // 160dp, 5 to 8 gives 155dp, and fewer stay at 75dp.
            if (list.size > 8) pagerHeight = Dip.dip2px(160) else if (list.size in 5..8) pagerHeight = Dip.dip2px(155)
            LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, pagerHeight).let {
                binding.menuPager.layoutParams = it
            }
            adapter?.notifyDataSetChanged()
        }
    }
}
