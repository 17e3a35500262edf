/*
 * Shows a looping banner of advertisements inside a FrameLayout and forwards taps to a presenter.
 * The constructor inflates the layout and then reads the InfiniteBanner styled attributes once,
 * setting the banner height, the container margins, the loop interval and an adapter over the
 * mobileAds list. setMobileAds later refills that same list, and setPresenter must be called
 * before taps can reach clickMobileAd. dispatchDraw clips the children to a rounded rectangle.
 */
package com.caltevan.base.widget.banner

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Region
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.binding.AdvertisementBannerAdapter
import app.binding.BannerBindingBase
import com.caltevan.base.R
import com.caltevan.base.data.dao.AdvertisementResultG
import com.caltevan.base.mvp.BaseLibPresenter
import com.caltevan.base.mvp.IBaseModel
import com.caltevan.base.mvp.IBaseView
import com.caltevan.lib.util.Dip

class InfiniteBanner : FrameLayout {

    private val binding : BannerBindingBase
    /**
     * This list instance is handed to the adapter in applyAttributes; setMobileAds clears and
     * refills it in place and then notifies the adapter.
     */
    private val mobileAds = ArrayList<AdvertisementResultG>()
    var attrs: AttributeSet
    private var adapter: AdvertisementBannerAdapter? = null
    private var presenter: BaseLibPresenter<out IBaseView, out IBaseModel>? = null
    /**
     * Acts as a one-shot flag: it is nonzero until the first dispatchDraw resets it to 0, and the
     * radius actually drawn comes from Dip.dip2px(10) directly.
     */
    private var cornerRadius:Float = 0f
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        this.attrs = attrs
        // Attaches the inflated layout to this view; binding must exist before applyAttributes
        // uses binding.banner and binding.fragment.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.widget_banner_infinite, this, true)
        applyAttributes()
    }

    private fun applyAttributes() {
        val t = context.obtainStyledAttributes(attrs, R.styleable.InfiniteBanner, 0, 0)
        val height = t.getDimension(R.styleable.InfiniteBanner_ib_height, 0f)
        // Falls back to 3 when ib_time is unset, and is turned into a Float for the millisecond
        // conversion below.
        val date = t.getInteger(R.styleable.InfiniteBanner_ib_time, 3).toFloat()
        // The default of 0 leaves the banner's layout params from the XML untouched.
        if (height > 0) {
            val lParams = LayoutParams(LayoutParams.MATCH_PARENT, height.toInt())
            binding.banner.layoutParams = lParams
        }
        cornerRadius = Dip.dip2px(10).toFloat()
        val marginHorizontal = t.getDimension(R.styleable.InfiniteBanner_ib_marginHorizontal, 0f)
        val marginTop = t.getDimension(R.styleable.InfiniteBanner_ib_marginTop, 0f)
        val marginBottom = t.getDimension(R.styleable.InfiniteBanner_ib_marginBottom, 0f)
        // Margins replace the fragment container's params only if at least one of them is
        // positive; if all are 0, the layout's own params stay.
        if (marginTop > 0 || marginBottom > 0 || marginHorizontal > 0) {
            val fLayoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
            fLayoutParams.setMargins(
                marginHorizontal.toInt(),
                marginTop.toInt(),
                marginHorizontal.toInt(),
                marginBottom.toInt()
            )
            binding.fragment.layoutParams = fLayoutParams
        }
        adapter = AdvertisementBannerAdapter(context, mobileAds)
        binding.banner.setAdapter(adapter)
        binding.banner.removeIndicator()
        binding.banner.setOnBannerListener { data, position -> onBannerClick(data, position) }
        // Loop time is configured in seconds
        if (date > 0)
            // For example, ib_time 5 gives 5000 ms; a value of 0 or less skips setLoopTime.
            binding.banner.setLoopTime((date * 1000).toLong())
        // Recycled only after every attribute above has been read.
        t.recycle()
    }

    private fun onBannerClick(data: Any?, position: Int) {
        // Positions at or past mobileAds.size are ignored, as is any tap while presenter is null.
        if (mobileAds.size > position)
            presenter?.clickMobileAd(mobileAds[position])
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Clip the view to rounded corners on the first draw only
        if (cornerRadius > 0) {
            val path = Path()
            // Uses the measured size at the time of the first draw.
            val rectF = RectF(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat())
            path.addRoundRect(rectF, Dip.dip2px(10).toFloat(), Dip.dip2px(10).toFloat(), Path.Direction.CW)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                canvas.clipPath(path)
            else
                canvas.clipPath(path, Region.Op.REPLACE)
            // With the flag zeroed, later draws skip the path and the clip.
            cornerRadius = 0f
        }
        super.dispatchDraw(canvas)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setMobileAds(list: List<AdvertisementResultG>) {
        // An empty list hides the container and returns before clear, so the previous ads stay in
        // mobileAds.
        if (list.isEmpty()) {
            binding.fragment.visibility = View.GONE
            return
        }
        binding.fragment.visibility = View.VISIBLE
        mobileAds.clear()
        // The first ad is moved to the end of the list
        if (list.isNotEmpty()) {
            for (idx in list.indices) {
                if (idx != 0)
                    mobileAds.add(list[idx])
            }
            // For example, [A, B, C] becomes [B, C, A], while a single-item list stays [A].
            mobileAds.add(list[0])
        }
        adapter?.notifyDataSetChanged()
        if (list.isNotEmpty())
            // Started only after the list is filled and the adapter notified.
            binding.banner.start()
    }

    fun setPresenter(presenter: BaseLibPresenter<out IBaseView, out IBaseModel>) {
        this.presenter = presenter
    }
}
