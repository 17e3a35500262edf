/*
 * Inflates widget_car_navi_button_view into itself when constructed and keeps the binding private.
 * The public adapter field is never assigned within this class.
 */
package com.caltevan.client.car.intercity.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.caltevan.car.client.R
import com.caltevan.client.car.intercity.adapter.CarPackageInsureAdapter
import app.databinding.BasicDataBinding

class CarNaviView(context: Context, attributeSet: AttributeSet) : LinearLayout(context, attributeSet) {

    private var binding: BasicDataBinding? = null

    var adapter : CarPackageInsureAdapter? = null


    init {
        bindView()
    }


    private fun bindView() {
        // Passing true attaches the inflated layout as a child of this LinearLayout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.widget_car_navi_button_view, this, true)
    }
}
