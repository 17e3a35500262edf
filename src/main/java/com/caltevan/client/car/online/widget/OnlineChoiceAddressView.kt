/*
 * A map-home panel for picking pickup and destination points, built from one inflated data-binding
 * layout, that forwards every click to a single OnClickPoint listener. Callers push state in
 * through setters, such as notices, the running order, resource and elderly flags, and addresses.
 * Three flags (isHasBanner, isHasOld, isHasRes) decide whether refreshBottomSheet reconfigures the
 * bottom sheet. setIconMargin keeps the locate button and the free-insure view just above the
 * sheet's top edge and reports that height through onLogo. Heights read before layout are zero, so
 * the first refresh is posted to run after layout.
 */
package com.caltevan.client.car.online.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.databinding.OnlineCarBinding
import com.caltevan.base.data.dao.AdvertisementResultG
import com.caltevan.base.data.global.ProtocolResultG
import com.caltevan.base.content.widget.GirdAdvertWidget
import com.caltevan.base.widget.advent.GridMenuView
import com.caltevan.base.widget.banner.InfiniteBanner
import com.caltevan.car.client.R
import com.caltevan.client.data.entity.online.OrderDetailResult
import com.caltevan.client.data.entity.online.ProgressOrder
import com.caltevan.client.data.enums.OnlineOldType
import com.caltevan.client.util.RxViewUtils
import com.caltevan.lib.util.Dip
import com.caltevan.lib.util.TextUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior

@SuppressLint("ViewConstructor")
class OnlineChoiceAddressView(context: Context, listener: OnClickPoint? = null) : RelativeLayout(context) {

    /**
     * Stays null only if inflation yields nothing; every access goes through safe calls, so a null
     * binding turns every method into a no-op.
     */
    private var binding: OnlineCarBinding? = null

    /**
     * Null until setBehavior first runs, so the "state != 3" checks elsewhere are true before then
     * and still update the icon margin.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>? = null

    var type: Int = 0

    /**
     * Declared before the init block, so it is already assigned when initView wires the click
     * handlers; handlers read it at click time, so reassigning it later takes effect.
     */
    var listener: OnClickPoint? = listener

    private var cityNo: String = ""
    /**
     * Public setters on these flags skip refreshBottomSheet; the set* methods below change them
     * and refresh only when a value actually changes.
     */
    var isHasBanner: Boolean = false
    var isHasOld: Boolean = false
    var isHasRes: Boolean = false

    /**
     * 点击监听
     */
    interface OnClickPoint {

        /**
         * 搜索
         */
        fun onSearch(type: Int)

        /**
         * 回到定位
         */
        fun onLocation()

        /**
         * 点击行程顶部
         */
        fun onRunning(orderItem: ProgressOrder?)

        /**
         * 资源位的老年人
         */
        fun onHelpOld()

        /**
         * 通告
         */
        fun onNotice(notice: ProtocolResultG?)

        fun onPolice()

        /**
         * 点击之前的订单
         */
        fun onOrder()

        /**
         * 跳转广告页
         */
        fun onJumpToAds(advertisement: AdvertisementResultG?)


        /**
         * logo的位移偏移
         */
        fun onLogo(offset: Int)

        /**
         * 控制是否可以滚动
         */
        fun canSlide(): Boolean {
            return true
        }

    }

    init {
        initView()
    }

    private fun initView() {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.widget_car_online_home_choice, this, true
        )
        binding?.resourceView?.setOnResourceListener(object : ResourceView.OnResourceClick {
            override fun onClickAds(advertisement: AdvertisementResultG) {
                listener?.onJumpToAds(advertisement)
            }

            override fun onClickOld() {
                listener?.onHelpOld()
            }

        })
        // Starts with the elderly banner hidden; setHelpOld shows it again only for the BANNER
        // type.
        binding?.resourceView?.hideOldBanner()
        RxViewUtils.clicks(binding?.bottomLayout) {
            listener?.onHelpOld()
        }
        binding?.choicePoint?.tipView?.text = "当前上车点不在服务范围内，叫车会产生运调服务费"
        RxViewUtils.clicks(binding?.choicePoint?.startClick) {
            // 0 means the start point and 1 means the end point, matching the two address rows.
            listener?.onSearch(0)
        }
        RxViewUtils.clicks(binding?.choicePoint?.endClick) {
            listener?.onSearch(1)
        }
        RxViewUtils.clicks(binding?.shadowImage) {
            listener?.onPolice()
        }
        binding?.pointNotice?.setNoticeListener(object : PointNotice.NoticeListener {
            override fun onOrderClick(item: ProgressOrder) {
                listener?.onRunning(item)
            }

            override fun onNotice(protocol: ProtocolResultG) {
                listener?.onNotice(protocol)
            }

        })
        binding?.backgroundImage?.setOnClickListener {
            listener?.onLocation()
        }
        RxViewUtils.clicks(binding?.closeImage) {
            listener?.onOrder()
        }
        // Posted so topLayout and scrollView have real heights; run synchronously here, both read
        // as 0 and setIconMargin would return early.
        binding?.topLayout?.post {
            refreshBottomSheet()
        }
        hideRunningOrder()
        setupBottomSheet()
    }

    /**
     * 强制刷新底部的bottomSheet
     */
    private fun refreshBottomSheet() {
        // The sheet is reset to collapsed only when some resource content exists; otherwise only
        // the icon margin is recomputed.
        if (isHasBanner || isHasOld || isHasRes) {
            setBehavior(0)
            binding?.resourceView?.setBottomPadding(Dip.dip2px(30))
        }
        updateIconMargin()
    }

    /** 计算偏移距离 */
    private fun calcOffsetHeight(offset: Int = 0): Int {
        // Falls back to 0 when the scroll view is absent, which caps the margin at 0 and makes
        // setIconMargin return early.
        return (binding?.scrollView?.height ?: 0) + offset
    }

    /** 根据老年人数据显示资源位 */
    fun setHelpOld(isHelpOld: Boolean, oldShow: String) {
        //不可见浮窗和banner
        binding?.bottomLayout?.visibility = View.GONE
        binding?.resourceView?.hideOldBanner()
        var isWarnBom = false
        if (isHelpOld) {
            val types = parseOldTypes(oldShow)
            types.forEach { type ->
                when (type) {
                    OnlineOldType.BANNER -> {
                        binding?.resourceView?.showOldBanner()
                        isWarnBom = true
                    }

                    OnlineOldType.FLOAT -> {
                        binding?.bottomLayout?.visibility = View.VISIBLE
                    }

                    else -> {}
                }
            }
        }
        // Only the banner counts toward isHasOld; the floating entry alone never reshapes the
        // sheet.
        if (isWarnBom != isHasOld) {
            isHasOld = isWarnBom
            refreshBottomSheet()
        }
    }

    /** 解析老年人展示类型集合 */
    private fun parseOldTypes(oldShow: String): List<OnlineOldType> {
        val items = ArrayList<OnlineOldType>()
        if (!TextUtil.isEmptyString(oldShow)) {
            val split = oldShow.split(",")
            split.forEach {
                val type = OnlineOldType.typeOf(it)
                if (type != OnlineOldType.NONE) {
                    items.add(type!!)
                }
            }
        }
        return items
    }

    /**
     * The margin is 38% of the map area, capped by the scroll view height. Example: topLayout
     * 1000px gives 380, scrollView 300px caps it at 300.
     */
    private fun updateIconMargin() {
        val height = binding?.topLayout?.height ?: 0
        val offset = (0.38f * height).toInt()
        val hasRes = isHasBanner || isHasOld || isHasRes
        // With no resource content the calculation is posted to contentLayout so it runs after the
        // next layout pass.
        if (!hasRes) {
            binding?.contentLayout?.post {
                applyIconMargin(offset)
            }
        } else {
            setIconMargin(offset.coerceAtMost(calcOffsetHeight()))
        }
    }

    private fun applyIconMargin(offset: Int) {
        setIconMargin(offset.coerceAtMost(calcOffsetHeight()))
    }

    /**设置bottomSheetBehavior*/
    private fun setBehavior(type: Int) {
        this.type = type
        binding?.footerLayout?.let {
            bottomSheetBehavior = BottomSheetBehavior.from(it)
            val height = binding?.topLayout?.height ?: 0
            val offset = 0.38f * height
            bottomSheetBehavior?.setPeekHeight(offset.toInt())
            // Type 3 turns off fit-to-contents and opens half-expanded at ratio 0.5; any other
            // type collapses the sheet (state 4) with fit-to-contents on.
            bottomSheetBehavior?.setFitToContents(type != 3)
            bottomSheetBehavior?.setHideable(false)
            bottomSheetBehavior?.setSkipCollapsed(true)
            // Scrolls content back to the top so a collapsed sheet does not reopen mid-list.
            binding?.scrollView?.scrollTo(0, 0)
            if (type == 3) {
                bottomSheetBehavior?.setHalfExpandedRatio(0.5F)
                bottomSheetBehavior?.setState(6)
            } else {
                bottomSheetBehavior?.setState(4)
            }
        }
    }

    /**
     * 设置占位图距离底部的高度
     */
    private fun setIconMargin(offset: Int) {
        // Skips zero or negative offsets, which occur before layout or when the sheet top is at or
        // below the map's bottom.
        if (offset <= 0) {
            return
        }
        val layoutParams = binding?.backgroundImage?.layoutParams as RelativeLayout.LayoutParams
        // Places the locate button 5dp lower than the sheet top, for example 380px offset gives a
        // 380 - dip2px(5) bottom margin.
        layoutParams.bottomMargin = offset - Dip.dip2px(5)
        layoutParams.addRule(ALIGN_PARENT_RIGHT)
        layoutParams.addRule(ALIGN_PARENT_BOTTOM)
        binding?.backgroundImage?.layoutParams = layoutParams
        var freeHeight = 0
        // The free-insure view sits exactly at the offset, and when it is visible onLogo gets an
        // extra 50dp so the logo clears it too.
        if (binding?.freeInsureView?.visibility == View.VISIBLE) {
            val layoutParams = binding?.freeInsureView?.layoutParams as RelativeLayout.LayoutParams
            layoutParams.bottomMargin = offset
            layoutParams.addRule(ALIGN_PARENT_BOTTOM)
            binding?.freeInsureView?.layoutParams = layoutParams
            freeHeight = Dip.dip2px(50)
        }
        listener?.onLogo(offset + freeHeight)
    }

    private fun setupBottomSheet() {
        // Looks up the sheet by id instead of using bottomSheetBehavior, so this callback is
        // attached once at init no matter what setBehavior does later.
        val behavior = BottomSheetBehavior.from(findViewById(R.id.online_map_point_behavior))
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(view: View, slideOffset: Float) {
                if (!isSlideEnabled()) {
                    return
                }
                val mapViewHeight = binding?.topLayout?.height ?: 0
                // Offset is how far the sheet top rises into the map area. Example: map height
                // 1000, sheet top at 620, offset 380.
                val offset = mapViewHeight - view.top
                setIconMargin(offset)
            }

            override fun onStateChanged(view: View, newState: Int) {
                if (!isSlideEnabled()) {
                    return
                }
                val mapViewHeight = binding?.topLayout?.height ?: 0
                val offset = mapViewHeight - view.top
                setIconMargin(offset)
            }
        })
    }

    /**
     * 控制是否可以滚动
     */
    private fun isSlideEnabled(): Boolean {
        // Defaults to true when no listener is set.
        var isEnabled = true
        listener?.let {
            isEnabled = it.canSlide()
        }
        return isEnabled
    }

    /**
     * Pass-throughs to resourceView children; each returns null when the binding or resourceView
     * is missing.
     */
    val gmvContent: GridMenuView?
        get() = binding?.resourceView?.gmvContent

    val ibContent: InfiniteBanner?
        get() = binding?.resourceView?.ibContent

    val gawContent: GirdAdvertWidget?
        get() = binding?.resourceView?.gawContent


    /**
     * 刷新Banner状态
     */
    fun setBannerList(isBanner: Boolean) {
        binding?.resourceView?.setHasBanner(isBanner)
        // The resource view is always updated, but the sheet is refreshed only when the banner
        // flag flips.
        if (isBanner != isHasBanner) {
            isHasBanner = isBanner
            refreshBottomSheet()
        }
    }

    /**
     * 刷新资源位状态
     */
    fun setResList(isRes: Boolean) {
        binding?.resourceView?.setHasRes(isRes)
        if (isRes != isHasRes) {
            isHasRes = isRes
            refreshBottomSheet()
        }
    }

    fun setCityNo(cityNo: String, visibility: Boolean) {
        this.cityNo = cityNo
        // Visibility is set before any later margin pass reads it, so setIconMargin adds the 50dp
        // only while the view is shown.
        this.binding?.freeInsureView?.visibility = if (visibility) View.VISIBLE else View.GONE
        this.binding?.freeInsureView?.setCityNo(cityNo)
    }

    fun setShowLimitAddressTips(isShow: Boolean) {
        this.binding?.choicePoint?.showLimitAddressTips = isShow
    }


    /**
     * A real start address also sets the end row to text_dim, while setStartHint sets it to
     * car_grey_2.
     */
    fun setStartText(startAddress: String?) {
        this.binding?.choicePoint?.setStartAddress(
            startAddress, ContextCompat.getColor(context, R.color.text_dim)
        )
        this.binding?.choicePoint?.setEndAddressColor(
            ContextCompat.getColor(context, R.color.text_dim)
        )
    }

    fun setStartHint(startHint: String?) {
        this.binding?.choicePoint?.setStartHint(
            startHint, ContextCompat.getColor(context, R.color.text_dim)
        )
        this.binding?.choicePoint?.setEndAddressColor(
            ContextCompat.getColor(context, R.color.car_grey_2)
        )
    }

    fun showStartOften(isOften: Boolean) {
        this.binding?.choicePoint?.showStartOften(isOften)
    }

    fun setStartDistance(meter: Double) {
        binding?.choicePoint?.setStartDistance(meter)
    }

    fun hideStartDistance() {
        binding?.choicePoint?.hideStartDistance()
    }

    fun setEndText(endAddress: String?) {
        this.binding?.choicePoint?.setEndAddress(
            endAddress, ContextCompat.getColor(context, R.color.text_dim)
        )
    }

    fun setEndHint(endHint: String?) {
        this.binding?.choicePoint?.setEndAddress(
            endHint, ContextCompat.getColor(context, R.color.text_dim)
        )
    }

    fun setNoticeText(text: List<ProtocolResultG>?) {
        this.binding?.pointNotice?.setNoticeList(text)
        // State 3 is expanded; with the sheet open the margin is left as the slide callbacks set
        // it.
        if (bottomSheetBehavior?.state != 3) {
            updateIconMargin()
        }
    }

    fun onStopNoticeTimer() {
        binding?.pointNotice?.setHideNotice()
    }

    /**设置警告*/
    fun showLocationWarn(warn: Boolean) {
        this.binding?.pointNotice?.setBgRes(warn)
    }

    fun setNoticeViewBgRes(resId: Int) {
        binding?.pointNotice?.setNoticeViewBgRes(resId)
    }

    fun setNoticeViewTextColor(colorId: Int) {
        binding?.pointNotice?.setNoticeViewTextColor(colorId)
    }

    fun setNoticeViewNextIcon(isShow: Boolean) {
        binding?.pointNotice?.setNoticeViewNextIcon(isShow)
    }

    fun setOrderViewBgRes(resId: Int) {
        binding?.pointNotice?.setOrderViewBgRes(resId)
    }

    fun setRunningOrder(orderItem: ProgressOrder?) {
        binding?.pointNotice?.setRunningOrder(orderItem)
        if (bottomSheetBehavior?.state != 3) {
            updateIconMargin()
        }
    }

    fun setRunningOrderDetail(orderDetail: OrderDetailResult?) {
        binding?.pointNotice?.setRunningOrderDetail(orderDetail)
        if (bottomSheetBehavior?.state != 3) {
            updateIconMargin()
        }
    }

    fun hideRunningOrder() {
        binding?.pointNotice?.setHideOrder()
        if (bottomSheetBehavior?.state != 3) {
            updateIconMargin()
        }
    }

    fun setOutside(isOutside: Boolean) {
        // Showing or hiding the out-of-range tip changes the panel height, so the icon margin is
        // recomputed unless the sheet is expanded.
        binding?.choicePoint?.tipView?.visibility = if (isOutside) VISIBLE else GONE
        if (bottomSheetBehavior?.state != 3) {
            updateIconMargin()
        }
    }

    fun setMapOrderViewGone(show: Boolean) {
        // Inverted: true hides the close image and false shows it.
        binding?.closeImage?.visibility = if (show) GONE else VISIBLE
    }

    fun setOldFloatLayoutParam(isNeedMagin: Boolean) {
        // Replaces the layout params entirely, so only this 50dp or 10dp top margin, the 10dp
        // right margin and right alignment remain.
        val layoutParams = RelativeLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(
            0, if (isNeedMagin) Dip.dip2px(50) else Dip.dip2px(10), Dip.dip2px(10), 0
        )
        layoutParams.addRule(ALIGN_PARENT_RIGHT)
        binding?.bottomLayout?.layoutParams = layoutParams
    }
}
