/*
 * Shows a centered dialog that outside touches can't cancel. It pages through advertisement images
 * and moves to the next one every five seconds. setMobileAds keeps only ads for two positions,
 * builds one page view per ad and sizes each image once it loads. ads and adViews stay
 * index-aligned, so a tap on a page maps to its ad. A handler posts LoopTask to advance the pages;
 * a touch pauses it, releasing resumes it, and dismissing the dialog stops it.
 */
package com.caltevan.base.widget.advent.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import app.binding.AdventPushBinding
import app.binding.PageDotIndicator
import com.caltevan.base.R
import com.caltevan.base.data.dao.AdvertisementResultG
import com.caltevan.base.data.enums.BizJumpType
import com.caltevan.base.mvp.BaseLibPresenter
import com.caltevan.base.mvp.IBaseModel
import com.caltevan.base.mvp.IBaseView
import com.caltevan.base.util.GlideUtil
import com.caltevan.base.util.RxViewUtils
import com.caltevan.lib.layout.RoundImageView
import com.caltevan.lib.util.Dip
import com.caltevan.lib.util.MyHandler
import java.lang.ref.WeakReference

/**
 * 广告推广
 */
class AdventPushDialog(mContext: Context) : Dialog(mContext, com.caltevan.lib.R.style.lib_dialog) {

    private val binding = AdventPushBinding.inflate(LayoutInflater.from(mContext))
    private var presenter: BaseLibPresenter<out IBaseView, out IBaseModel>? = null
    /**
     * Kept parallel to adViews: entry i is the ad behind page i.
     */
    private val ads = mutableListOf<AdvertisementResultG>()
    private val adViews = mutableListOf<View>()
    private var pageIndicator: PageDotIndicator? = null
    private var handler: MyHandler? = null
    private var loopTask: LoopTask? = null
    private val loopDelay = 5000L
    private var itemWidth = 0
    private var itemHeigh = 0

    init {
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        val window = window
        val lp = window?.attributes
        lp?.gravity = Gravity.CENTER
        //把尺寸控制在3:4的比例之内
        itemWidth = mContext.resources.displayMetrics.widthPixels - Dip.dip2px(76)
        itemHeigh = itemWidth * 4 / 3
        lp?.width = itemWidth
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = lp
        setupViews()
    }

    private fun createAdTag(mWidth: Int, mHeight: Int): TextView {
        return TextView(context).apply {
            layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT).apply {
                // Half the unused width and height places the tag at the top-left corner of an
                // mWidth × mHeight image centered in an itemWidth × itemHeigh area.
                leftMargin = (itemWidth - mWidth) / 2
                topMargin = (itemHeigh - mHeight) / 2
            }
            setPadding(Dip.dip2px(7), Dip.dip2px(2), Dip.dip2px(7), Dip.dip2px(2))
            setTextColor(Color.parseColor("#FFFFFF"))
            setBackgroundResource(R.drawable.shape_grey_12_lt)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, Dip.dip2px(10).toFloat())
            text = "广告"
        }
    }

    private fun setupViews() {
        handler = MyHandler(context)
        loopTask = LoopTask(this)
        binding.viewPager.adapter = ImagePagerAdapter(adViews) {
            ads[it].let { ad ->
                if (ad.jumpType != BizJumpType.NO_JUMP) {
                    dismiss()
                    presenter?.clickMobileAd(ad)
                }
            }
        }
        FrameLayout.LayoutParams(itemWidth, itemHeigh).let {
            binding.viewPager.layoutParams = it
        }
        RxViewUtils.clicks(binding.icon) { dismiss() }
        // Stopping on dismiss removes the pending LoopTask, so it no longer pages a closed dialog.
        setOnDismissListener { stopLoop() }
        // The loop starts at construction, before any ads are set; if LoopTask then finds zero
        // items, it returns without posting again.
        startLoop()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Pressing pauses auto-paging; lifting, cancelling or touching outside posts it again
        // after the full delay.
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                stopLoop()
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP, MotionEvent.ACTION_OUTSIDE -> {
                startLoop()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    var currentItem: Int
        get() = binding.viewPager.currentItem
        set(value) {
            binding.viewPager.setCurrentItem(value, true)
        }

    fun setPresenter(presenter: BaseLibPresenter<out IBaseView, out IBaseModel>) {
        this.presenter = presenter
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setMobileAds(list: List<AdvertisementResultG>) {
        // An empty list changes nothing, so earlier pages stay.
        if (list.isEmpty()) return
        ads.clear()
        adViews.clear()
        list.forEach {
            if (it.position == "payDownAd" ||
                    it.position == "home") {
                val view = LayoutInflater.from(context).inflate(R.layout.widget_dialog_advent_push, null, false)
                //圆形图片
                val image = view.findViewById<RoundImageView>(R.id.widget_advent_img)!!
                val advFrame = view.findViewById<FrameLayout>(R.id.widget_advent_layout)!!
                GlideUtil.showImageSizeWithGif(context, it.fidUrl, image) { mWidth, mHeight ->
                    var resizeW = itemWidth
                    var resizeH = itemHeigh
                    // Fits the image inside the 3:4 box. Example in an 852 × 1136 box: an 800 ×
                    // 600 image has a ratio above 0.75, so its height becomes 852 * 600 / 800 =
                    // 639; a 300 × 600 image is narrower, so its width becomes 1136 * 300 / 600 =
                    // 568.
                    if (mWidth.toDouble() / mHeight > 0.75)
                        resizeH = (itemWidth * mHeight) / mWidth
                    else
                        resizeW = (itemHeigh * mWidth) / mHeight
                    FrameLayout.LayoutParams(resizeW, resizeH).apply {
                        gravity = Gravity.CENTER
                    }.let { layoutParams ->
                        image.layoutParams = layoutParams
                    }
                    //图片显示成功显示广告标签
                    if (it.isShowAdText)
                        advFrame.addView(createAdTag(resizeW, resizeH))
                }
                adViews.add(view)
                ads.add(it) //备份数据
            }
        }
        // A dot indicator is attached only when there are two or more ads.
        if (ads.size > 1) {
            pageIndicator = PageDotIndicator(context, binding.firstLayout, ads.size)
            binding.viewPager.addOnPageChangeListener(pageIndicator!!)
        }
        binding.viewPager.adapter?.notifyDataSetChanged()
    }

    val itemCount: Int
        get() = ads.size

    /**
     * Holds the dialog weakly, so a pending post doesn't keep it alive; once the dialog is gone,
     * run does nothing and the loop ends.
     */
    class LoopTask(dialog: AdventPushDialog) : Runnable {
        private val dialogRef: WeakReference<AdventPushDialog> = WeakReference<AdventPushDialog>(dialog)

        override fun run() {
            val dialog: AdventPushDialog? = dialogRef.get()
            if (dialog != null) {
                val count: Int = dialog.itemCount
                if (count == 0) {
                    return
                }
                // Wraps to the first page: with 3 items, page 2 goes to 0. Each run posts the next
                // one, which keeps the loop going.
                val next: Int = (dialog.currentItem + 1) % count
                dialog.currentItem = next
                dialog.startLoop()
            }
        }

    }

    fun startLoop() {
        if (loopTask != null)
            handler?.postDelayed(loopTask!!, loopDelay)
    }

    fun stopLoop() {
        if (loopTask != null)
            handler?.removeCallbacks(loopTask!!)
    }
}
