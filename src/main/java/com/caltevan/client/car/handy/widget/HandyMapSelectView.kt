/*
 * A vertically stacked, centered icon-and-label item: the constructor inflates its layout into
 * itself through data binding, and the two setters write straight into the bound icon and text
 * views.
 */
package com.caltevan.client.car.handy.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.databinding.ImageTextBinding
import com.caltevan.car.client.R

class HandyMapSelectView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    var binding: ImageTextBinding

    init {
        // Passing this with attachToRoot true places the inflated layout inside this LinearLayout,
        // so the orientation and gravity set below govern it.
        binding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.widget_handy_map_select, this, true)

        orientation = VERTICAL
        gravity = Gravity.CENTER
    }

    fun setIconResource(resId: Int) {
        binding.iconView.setImageResource(resId)
    }

    fun setText(text: String) {
        binding.textView.text = text
    }
}
