/*
 * Shows an order's optional extras as a collapsible panel with a member-card section and a
 * service-package section, each filled with a title and a list of labels by its setter. The
 * setters store the latest card and package. The click handlers read those fields and pass the
 * current object to the listener, so a click before any data is set does nothing. The open or
 * closed state lives in one flag that updateUI flips on every call, including once during
 * construction.
 */
package com.caltevan.client.car.intercity.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.databinding.CarExtraBinding
import com.caltevan.base.data.global.MemberCardResultG
import com.caltevan.base.data.global.ServicePackageResultG
import com.caltevan.base.util.BaseLibUtil
import com.caltevan.car.client.R
import com.caltevan.client.data.bean.ItemBean
import com.caltevan.client.util.RxViewUtils
import com.caltevan.lib.util.Dip
import org.json.JSONArray

class OrderAdditional @JvmOverloads constructor(context: Context) : LinearLayout(context) {

    private var servicePackage: ServicePackageResultG? = null
    private var memberCard:MemberCardResultG? = null
    /**
     * Inflated attached to this layout, so the panel's views become children of this LinearLayout;
     * it is assigned before the init block runs because property initializers and init blocks run
     * in declaration order.
     */
    private val binding:CarExtraBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.widget_car_order_additional,
        this,
        true
    )
    var listener: OnAdditionalListener? = null

    /**
     * Starts false, and the updateUI call in setupViews flips it to true, so the panel opens
     * expanded and each tap on leftFrame toggles it afterwards.
     */
    private var expanded = false

    interface OnAdditionalListener {
        fun onMemberCard(memberCard: MemberCardResultG)
        fun onPackageDetail(servicePackage: ServicePackageResultG)
    }

    fun setOnAdditionalListener(listener: OnAdditionalListener) {
        this.listener = listener
    }

    init {
        setupViews()
    }

    private fun setupViews() {
        BaseLibUtil.setCustomBold(binding.leftText)
        BaseLibUtil.setCustomBold(binding.extraText)
        BaseLibUtil.setCustomBold(binding.rightText)
        BaseLibUtil.setCustomBold(binding.centerText)
        setIcon()
        setClick()
        updateUI()
    }

    private fun setClick() {
        binding.leftFrame.setOnClickListener{
            updateUI()
        }
        RxViewUtils.clicks(binding.rightText){
            servicePackage?.let { listener?.onPackageDetail(it) }
        }
        binding.centerText.setOnClickListener {
            memberCard?.let { listener?.onMemberCard(it) }
        }
    }

    private fun setIcon(){
        // setCompoundDrawables draws a drawable at its own bounds, so the 12dp bounds set here are
        // needed for the arrow to appear; this one drawable instance is put on both centerText and
        // rightText.
        val nextDrawable = ContextCompat.getDrawable(context, R.mipmap.icon_grey_next)
        nextDrawable?.setBounds(
            0,
            0,
            Dip.dip2px(12),
            Dip.dip2px(12))
        binding.centerText.compoundDrawablePadding = Dip.dip2px(4)
        binding.centerText.setCompoundDrawables( null,
            null,
            nextDrawable,
            null)
        binding.rightText.compoundDrawablePadding = Dip.dip2px(2)
        binding.rightText.setCompoundDrawables( null,
            null,
            nextDrawable,
            null)
    }

    // 切换展开/收起状态并刷新界面
    private fun updateUI() {
        expanded = !expanded
        // Expanded shows rightLayout with an up arrow; collapsed hides it with GONE so it takes no
        // layout space.
        if (expanded) {
            binding.iconImage.setImageResource(R.mipmap.car_icon_up_black)
            binding.rightLayout.visibility = View.VISIBLE
        } else {
            binding.iconImage.setImageResource(R.mipmap.car_icon_down_black)
            binding.rightLayout.visibility = View.GONE
        }
    }

    fun setMemberCardData(result: MemberCardResultG?) {
        memberCard = result
        // A null card only clears the stored field, so views shown by an earlier call stay visible
        // with their old text and labels.
        if (result != null) {
            binding.leftLayout.visibility = View.VISIBLE
            binding.leftConstraint.visibility = View.VISIBLE
            binding.centerText.text = result.cardName
            // 处理标签
            val labelList: MutableList<ItemBean> = mutableListOf()
            val rightDiscountShows  = result.rightDiscountShows
            if (rightDiscountShows  != null) {
                // rightDiscountShows holds a JSON array as text, and malformed text makes the
                // JSONArray constructor throw JSONException, which is not caught here; each
                // element, read as a string, becomes one brown label with an orange check icon, so
                // a two-element array gives two labels.
                val jsonArray = JSONArray(rightDiscountShows)
                for (i in 0 until jsonArray.length()) {
                    labelList.add(ItemBean(jsonArray.getString(i),R.color.car_brown_text_1,R.mipmap.icon_correct_orange,""))
                }
            }
            binding.leftAlter.setIconText(labelList)
        }

    }

    fun setServicePackageData(result: ServicePackageResultG?) {
        servicePackage = result

        // Same null rule as the member card: null leaves earlier content on screen.
        if (result != null) {
            binding.leftLayout.visibility = View.VISIBLE
            binding.rightConstraint.visibility = View.VISIBLE
            binding.extraText.text = result.name
            // 处理标签
            val labelList: MutableList<ItemBean> = mutableListOf()
            result.benefits?.forEach {
                // Each benefit becomes a blue label whose des carries the benefit's describe text;
                // a null benefits list gives an empty label list, which still replaces
                // extraAlter's labels.
                labelList.add(ItemBean(it.name,R.color.car_blue_text_17,R.mipmap.icon_correct_blue,"").apply {
                    des = it.describe
                })
            }
            binding.extraAlter.setIconText(labelList)

        }
    }
}
