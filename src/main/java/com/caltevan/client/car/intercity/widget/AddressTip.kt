/*
 * Shows a one-line address suggestion with a close icon and reports taps to an
 * OnAddressTipListener. setPoint stores the point and shows the title followed by the point's
 * name, or its address when the name is blank. Tapping the text area passes the stored point to
 * onChoice, and tapping the icon calls onClose. With no listener set, taps do nothing.
 */
package com.caltevan.client.car.intercity.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.caltevan.car.client.R
import com.caltevan.client.data.bean.PointBean
import com.caltevan.client.util.RxViewUtils

class AddressTip @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : LinearLayout(context,attrs) {

    private var addressText:TextView? = null
    private var closeIcon: ImageView? = null
    private var tipLayout: LinearLayout? = null

    private var closeListener:OnAddressTipListener? = null
    private var point: PointBean? = null

    init {
        initView(context)
    }

    /**
     * A blank name is filled with the address, or with empty text when the address is null. This
     * changes the stored PointBean, which is the same object given to setPoint, so the caller's
     * instance changes too. If setPoint was never called, onChoice gets null.
     */
    private fun confirmChoice(){
        point?.let {
            if (it.name.isNullOrBlank()){
                point?.name = it.address?:""
            }
        }
        closeListener?.onChoice(point)
    }

    private fun initView(context: Context){
        // Inflated with attachToRoot true, so the layout's views become children of this
        // LinearLayout and are found through root.
        val root = LayoutInflater.from(context).inflate(R.layout.include_car_address_tip_layout,this,true)
        root.findViewById<TextView>(R.id.address_tip_text).apply {
            this@AddressTip.addressText = this
        }
        root.findViewById<LinearLayout>(R.id.address_tip_layout).apply {
            this@AddressTip.tipLayout = this
            RxViewUtils.clicks(this) {
                this@AddressTip.confirmChoice()
            }
        }

        root.findViewById<ImageView>(R.id.address_tip_close).apply {
            this@AddressTip.closeIcon = this
            RxViewUtils.clicks(this) {
                this@AddressTip.closeListener?.onClose()
            }
        }
    }

    /**
     * Passing null removes the listener, and taps then do nothing.
     */
    fun setOnCLoseListener(onClickListener:OnAddressTipListener?){
        this.closeListener = onClickListener
    }

    @SuppressLint("SetTextI18n")
    fun setPoint(point: PointBean,title:String){
        this.point = point
        val addressName = if (point.name.isNullOrBlank()) point.address else point.name
        addressText?.text = title + addressName
    }

    interface OnAddressTipListener{
        fun onClose()
        fun onChoice(point: PointBean?)
    }
}
