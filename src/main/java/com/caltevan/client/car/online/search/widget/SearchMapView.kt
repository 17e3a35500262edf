/*
 * Shows the currently chosen map point (marker tag, address, confirm and hint buttons) above a
 * list of recommended points. setPointBean fills the marker view and texts from a SearchBean and a
 * type flag (0 pick-up, other drop-off). setPointText shows plain text and clears searchBean, and
 * setRecommendList replaces the list and the hint. Clicks arrive through RxViewUtils and list taps
 * and go to OnMapListener. The marker and walk actions need a non-null searchBean; walk guidance
 * also needs a scope POI with a navigation number. popupShown makes startOffAnimation and
 * startOnAnimation alternate.
 */
package com.caltevan.client.car.online.search.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.AddressGuideBinding
import com.caltevan.base.util.log.LogF
import com.caltevan.car.client.R
import com.caltevan.client.car.online.search.adapter.HailingRecommendAdapter
import com.caltevan.client.data.dao.SearchBean
import com.caltevan.client.util.RxViewUtils
import com.caltevan.lib.util.Dip
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.util.Locale

class SearchMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    var adapter: HailingRecommendAdapter? = null
    private var binding:AddressGuideBinding
    private var listener: OnMapListener? = null
    private var lineAnimation: Animation? = null

    /**
     * True after startOffAnimation has hidden the top panel and false again after
     * startOnAnimation, so neither animation repeats.
     */
    private var popupShown: Boolean = false
    /**
     * Passed to the adapter and refilled in place by setRecommendList; choiceRecommendPoint
     * changes each item's choice flag.
     */
    private var recommendList:MutableList<SearchBean> = ArrayList()
    /**
     * Null after setPointText, or when setPointBean gets null; then the confirm click sends null
     * and the marker and walk actions do nothing.
     */
    var searchBean: SearchBean? = null
    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.widget_car_search_map_view,this,true)
        initView()
    }
    fun initView(){
        lineAnimation = AnimationUtils.loadAnimation(context, R.anim.image_hand_anim)
        // closeImage serves as the locate button: showLocateButton and hideLocateButton toggle it,
        // and its click reports onLocation.
        RxViewUtils.clicks(binding.closeImage){onLocationClick()}
        RxViewUtils.clicks(binding.startText){onEnsureClick()}
        RxViewUtils.clicks(binding.endText){onWalkClick()}
        RxViewUtils.clicks(binding.guideMarkView){onMarkerClick()}
        // The guide image inside the marker view leads to the same walk guidance as endText.
        RxViewUtils.clicks(binding.guideMarkView.getGuideImageView()){onGuideClick()}
        initRecycler()
    }

    private fun initRecycler(){
        binding.addressList.layoutManager = LinearLayoutManager(context)
        adapter = HailingRecommendAdapter(context, recommendList)
        binding.addressList.adapter = adapter
        binding.addressList.addOnItemTouchListener(object :OnItemClickListener(){
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View,
                position: Int
            ) {
                choiceRecommendPoint(position)
            }
        })

    }
    @SuppressLint("NotifyDataSetChanged")
    fun choiceRecommendPoint(position : Int){
        // Marks exactly the tapped index as chosen; for example, position 2 in a 4-item list sets
        // index 2 true and indexes 0, 1 and 3 false.
        recommendList.forEachIndexed { index, searchBean ->
            searchBean.choice = (index == position)
        }
        adapter?.notifyDataSetChanged()
        // A failure while scrolling is swallowed, so the listener below is still called.
        runCatching {
            binding.addressList.scrollToPosition(position)
        }
        listener?.onChoicePoint(recommendList[position])
    }
    private fun confirmMarkerPoint() {
        if (null == searchBean){
            return
        }
        // The null check above is what makes this !! hold; a mutable property cannot be
        // smart-cast.
        listener?.onActionMarkerPoint(searchBean!!)
    }

    /**
     * 设置选择的点相关信息
     */
    fun setPointBean(searchBean: SearchBean?, type : Int){
        this.searchBean = searchBean
        val strType = if(type == 0){"上车点"} else {"下车点"}
        // Both flags are false for a null bean, so a null bean never shows recommendation or
        // guidance UI.
        val deduce = null != searchBean && searchBean.isScopePoi
        val recommend = null != searchBean && searchBean.isRecommend()
        // For example, title "A", recommended, type 0 gives "A-推荐上车点"; a null bean gives an empty
        // string.
        val address = (searchBean?.title?:"") + (if(recommend){"-推荐${strType}"}else{""})
        // noS is true for a null bean or a blank navigation number; the guide image is loaded only
        // when a number exists.
        val noS = searchBean?.navigationContentNo.isNullOrBlank()
        if(!noS) {
            // Load errors and the loading placeholder both show the default guide icon, cropped
            // with 4 dp rounded corners.
            val options = RequestOptions()
                .transform(CenterCrop(), RoundedCorners(Dip.dip2px(4)))
                .error(R.mipmap.car_icon_guide_default)
                .placeholder(R.mipmap.car_icon_guide_default)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            Glide.with(context).load(searchBean?.navigationContentAbstractImgUrl?:"").apply(options).into(binding.guideMarkView.getGuideImageView())
        }
        // The top tag shows only for a recommended scope POI, and the guide box only for a scope
        // POI with a navigation number; scope POIs show their bare title, others the suffixed
        // address.
        binding.guideMarkView
            .updateTopTagTextView("推荐".plus(strType))
            .updateTopTagGone(!recommend || !deduce)
            .updateGuideTextView(if(noS || !deduce){""}else{"步行引导"})
            .updateGuideBoxGone(noS || !deduce)
            .updateActionTagGone(true)
            .updateAddressView(if(deduce) {searchBean?.title?:""} else {address})
        binding.tipText.text = address
        binding.startText.text = String.format(Locale.getDefault(), "确认%s", strType)
        // A null bean with an empty recommend list gets the drag hint; a non-null scope POI with a
        // navigation number gets the orange walk-guide prompt; every other case keeps this
        // change-option text.
        var endTextStr: CharSequence = "点击下方其他选项，可更改".plus(strType)
        if (null == searchBean){
            if (recommendList.isEmpty()){
                endTextStr = "拖动地图可更改选中位置"
            }
        }else{
            if (deduce && !noS) {
                endTextStr = SpannableString("找不到" + strType + "，点击图文步行引导 >")
                // The colour span covers the whole prompt.
                endTextStr.setSpan(
                    ForegroundColorSpan(Color.parseColor("#FFFF7201")),
                    0,
                    endTextStr.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
        binding.endText.text=endTextStr
        // Both are shown on every call, even when searchBean is null.
        showTagView()
        showLocateButton()
    }
    /**
     * 地图选点，只展示地址信息
     */
    fun setPointText(text: String, isShowLocation: Boolean = false){
        // Clearing searchBean makes confirm report null and disables the marker and walk actions
        // until setPointBean runs again.
        this.searchBean = null
        binding.guideMarkView
            .updateTopTagGone(true)
            .updateGuideBoxGone(true)
            .updateActionTagGone(true)
            .updateAddressView(text)
        hideTagView()

        if(isShowLocation) {
            showLocateButton()
        } else {
            hideLocateButton()
        }
    }

    /**
     * 设置推荐点列表及提示文本
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setRecommendList(recommendList : List<SearchBean>, type : Int){
        this.recommendList.clear()
        this.recommendList.addAll(recommendList)
        // Uses the same hint wording as setPointBean, so whichever of the two ran last decides
        // endText.
        binding.endText.text = if(recommendList.isEmpty()){"拖动地图可更改选中位置"}else{
                if(type == 0){"点击下方其他选项，可更改上车点"}else{"点击下方其他选项，可更改下车点"}
        }
        // Only the list and the hint change; searchBean and the marker view keep their state.
        adapter?.notifyDataSetChanged()
    }

    /**
     * 点击了确认按钮
     */
    private fun onEnsureClick(){
        // May pass null, for example after setPointText.
        listener?.onEnsure(searchBean)
    }

    private fun onGuideClick() {
        walkNavGuide()
    }

    private fun onWalkClick(){
        walkNavGuide()
    }
    private fun walkNavGuide(){
        // Same conditions that show the guide box in setPointBean, so guidance is sent only when
        // the guide was shown.
        if (null == searchBean || !searchBean!!.isScopePoi || searchBean!!.navigationContentNo.isNullOrBlank()){
            return
        }
        listener?.onActionWalkNavGuide(searchBean!!)
    }

    private fun onMarkerClick(){
        confirmMarkerPoint()
    }
    /**
     * 点击了定位按钮
     */
    private fun onLocationClick(){
        listener?.onLocation()
    }

    /**
     * 设置定位移动动画
     */
    fun startLineAnimation() {
        binding.iconImage.startAnimation(lineAnimation)
    }

    /**
     * 地址引导弹窗滑动回去
     */
    fun startOnAnimation() {
        LogF.w("ONLINE_LOG_CAMERA", "startOnAnimation")
        // Visibility and the blue confirm background are restored at once; the slide-in animation
        // runs only if the panel had been hidden.
        binding.topShadowLayout.visibility = View.VISIBLE
        binding.startText.setBackgroundResource(R.drawable.shape_blue_gradient_8)
        if (popupShown) {
            popupShown = false
            val hide = AnimationUtils.loadAnimation(context, R.anim.image_popup_anim_on)
            binding.topShadowLayout.startAnimation(hide)
        }
    }
    /**
     * 设置顶部弹窗消失动画
     */
    fun startOffAnimation() {
        if (!popupShown) {
            LogF.w("ONLINE_LOG_CAMERA", "startOffAnimation")
            val hide = AnimationUtils.loadAnimation(context, R.anim.image_popup_anim_off)
            binding.topShadowLayout.startAnimation(hide)
            hide.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                }

                // Only when the slide-out finishes is the panel removed from layout and the
                // confirm background turned grey.
                override fun onAnimationEnd(animation: Animation) {
                    binding.topShadowLayout.visibility = View.GONE
                    binding.startText.setBackgroundResource(R.drawable.car_shape_grey_8_1)
                }

                override fun onAnimationRepeat(animation: Animation) {
                }
            })
            // Set right away rather than at animation end, so a second call during the slide-out
            // is ignored.
            popupShown = true
        }
    }
    /**
     * 图标出现
     */
    private fun showTagView(){
        binding.bottomShadowLayout.visibility = VISIBLE
    }

    /**
     * 图标消失
     */
    private fun hideTagView(){
        binding.bottomShadowLayout.visibility = GONE
    }

    /**
     * 定位图标出现
     */
    private fun showLocateButton(){
        binding.closeImage.visibility = VISIBLE
    }

    /**
     * 定位图标消失
     */
    private fun hideLocateButton(){
        binding.closeImage.visibility = GONE
    }

    /**
     * Replaces any earlier listener; null silences every callback.
     */
    fun setOnMapListener(listener: OnMapListener?) {
        this.listener = listener
    }

    /**
     * onChoicePoint gets the tapped recommended bean, onEnsure the current point or null, and the
     * two action callbacks a non-null bean.
     */
    interface OnMapListener{
        fun onLocation()
        fun onEnsure(searchBean : SearchBean?)
        fun onChoicePoint(searchBean: SearchBean?)
        fun onActionWalkNavGuide(searchBean: SearchBean)
        fun onActionMarkerPoint(searchBean: SearchBean)
    }
}
