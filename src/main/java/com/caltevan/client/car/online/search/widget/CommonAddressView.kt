/*
 * Custom RelativeLayout for one common-address entry. It inflates its layout and applies the
 * styled XML attributes (description text and visibility, action label, icon and icon margin) once
 * at construction. Later it shows either a saved address or a prompt to set one.
 */
package com.caltevan.client.car.online.search.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import com.caltevan.base.data.global.CommonAddressResultG
import com.caltevan.car.client.R
import com.caltevan.client.data.enums.CarAddressType
import com.caltevan.lib.util.Dip
import app.databinding.StatusBarBinding

class CommonAddressView(context: Context, var attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs) {
    /**
     * Declared before the init block so the binding exists when initAttributes writes to its
     * views.
     */
    private val binding: StatusBarBinding = DataBindingUtil.inflate(
        LayoutInflater.from(getContext())!!,
        R.layout.widget_car_common_address_view, this, true
    ) as StatusBarBinding

    init {
        initAttributes()
    }

    private fun initAttributes() {
        val array = getContext().obtainStyledAttributes(attrs, R.styleable.CommonAddressView, 0, 0)
        val hide = array.getBoolean(R.styleable.CommonAddressView_cav_dec_hide, false)
        val descriptionText = array.getString(R.styleable.CommonAddressView_cav_dec_text)
        val actionText = array.getString(R.styleable.CommonAddressView_cav_name)
        // Without XML values the description stays visible, the icon falls back to trans_icon, and
        // the margin falls back to 8dp converted to pixels.
        val actionIconId = array.getResourceId(R.styleable.CommonAddressView_cav_icon, R.drawable.trans_icon)
        val margin = array.getDimension(R.styleable.CommonAddressView_cav_margin, Dip.dip2px(8).toFloat())

        binding.titleText!!.setVisibility(if (hide) GONE else VISIBLE)
        binding.titleText!!.setText(descriptionText)

        // The cast requires the icon's parent in the layout to be a LinearLayout, otherwise it
        // throws ClassCastException.
        val _margin: LinearLayout.LayoutParams = binding.iconImage!!.getLayoutParams() as LinearLayout.LayoutParams
        _margin.marginEnd = margin.toInt()
        binding.iconImage!!.setLayoutParams(_margin)

        binding.iconImage!!.setImageResource(actionIconId)

        binding.actionText!!.setText(actionText)
        // Returns the TypedArray for reuse, so it must come after every read.
        array.recycle()
    }

    @SuppressLint("SetTextI18n")
    fun setCommonAddress(address: CommonAddressResultG) {
        val targetType = CarAddressType.typeOf(address.type)
        if (targetType == CarAddressType.HOME) {
            binding.divider!!.setVisibility(GONE)
        }
        // An unset address shows a prompt built from the type's name instead of the address text.
        if (address.isSet) {
            binding.titleText!!.text = address.address
        } else {
            binding.titleText!!.text = "设置" + targetType.getName() + "地址"
        }
    }
}
