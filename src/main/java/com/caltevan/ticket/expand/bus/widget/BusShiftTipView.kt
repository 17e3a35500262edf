/*
 * Shows an agreement row made of a tappable check label followed by one or two protocol links in a
 * flow layout, plus a member tip area that is toggled separately. The row is rebuilt from scratch
 * whenever the pre or insurance flag changes. Each rebuild reads the current checked state, so the
 * check survives rebuilds. setCheck only swaps the icon once the label exists and otherwise
 * triggers the first build. protocolList mirrors the protocol links currently shown, and a tap on
 * a link passes its type to the protocol listener.
 */
package com.caltevan.ticket.expand.bus.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.util.TypedValue.COMPLEX_UNIT_SP
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.caltevan.lib.util.Dip
import com.caltevan.ticket.client.R
import com.caltevan.ticket.data.enums.TicketProtocolType
import com.caltevan.ticket.util.RxViewUtils
import app.ticket.binding.FlowLayoutBinding

class BusShiftTipView : LinearLayout {

    private val binding: FlowLayoutBinding

    /**
     * Checked state of the agree label. Tapping the label toggles it, and isCheck reads it.
     */
    private var checked: Boolean = false

    private var showPre = false
    private var showInsurance = false

    private var agreeText: TextView? = null

    private var protocolListener: OnProtocolListener? = null

    /**
     * Holds the types in the same order as the links in the flow layout, and is cleared and
     * refilled on every rebuild.
     */
    @JvmField
    val protocolList: MutableList<TicketProtocolType> = mutableListOf()

    constructor(context: Context) : super(context) {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.widget_bus_shift_tip, this, true
        )
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.widget_bus_shift_tip, this, true
        )
    }

    /**
     * Example: with showPre and showInsurance both true, the flow layout holds the agree label,
     * the BUS_PRE_PROTOCOL link, the separator text and the insurance link, and protocolList
     * becomes BUS_PRE_PROTOCOL, BUS_INSURANCE_PROTOCOL. With both false, only the agree label and
     * the BUS_SELL_PROTOCOL link remain.
     */
    private fun rebuildViews() {
        binding.flowLayout.removeAllViews()
        protocolList.clear()
        agreeText = TextView(context)
        agreeText?.text = "我已阅读并同意"
        agreeText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dip.dip2px(12).toFloat())
        agreeText?.setTextColor(ContextCompat.getColor(context, R.color.grey))
        val unwrappedDrawable =
            ContextCompat.getDrawable(context, if (checked) R.mipmap.icon_checked else R.mipmap.icon_check_able)
        // The icon is sized to a 15 dp square through setBounds, because setCompoundDrawables
        // draws the drawable with the bounds it already has.
        unwrappedDrawable?.setBounds(0, 0, Dip.dip2px(15), Dip.dip2px(15))
        agreeText?.setCompoundDrawables(unwrappedDrawable, null, null, null)
        agreeText?.compoundDrawablePadding = Dip.dip2px(5)
        agreeText?.setOnClickListener { onAgreeClick(it) }
        binding.flowLayout.addView(agreeText)
        addProtocolItem(if (showPre) TicketProtocolType.BUS_PRE_PROTOCOL else TicketProtocolType.BUS_SELL_PROTOCOL)
        if (showInsurance) {
            val splitText = TextView(context)
            splitText.setTextSize(COMPLEX_UNIT_SP, 13F)
            splitText.setTextColor(ContextCompat.getColor(context, R.color.grey))
            splitText.text = "和"
            binding.flowLayout.addView(splitText)
            addProtocolItem(TicketProtocolType.BUS_INSURANCE_PROTOCOL)
        }
    }

    /**
     * Each link shows the type's getName text and captures its type in the click lambda, so the
     * listener learns which protocol was tapped.
     */
    private fun addProtocolItem(type: TicketProtocolType) {
        protocolList.add(type)
        val agreeText = TextView(context)
        agreeText.setTextSize(COMPLEX_UNIT_SP, 13F)
        agreeText.setTextColor(ContextCompat.getColor(context, R.color.ticket_back_main))
        agreeText.text = "${type.getName()}"
        RxViewUtils.clicks(agreeText) { onProtocolItemClick(type, it) }
        binding.flowLayout.addView(agreeText)
    }

    private fun onAgreeClick(view: View) {
        setCheck(!checked)
    }

    private fun onProtocolItemClick(protocolType: TicketProtocolType, view: Void?) {
        protocolListener?.onProtocol(protocolType)
    }

    fun setCheck(check: Boolean) {
        this.checked = check
        // Only swap the check icon when the agree text exists; otherwise build the whole row
        agreeText?.apply {
            val unwrappedDrawable =
                ContextCompat.getDrawable(context, if (check) R.mipmap.icon_checked else R.mipmap.icon_check_able)
            unwrappedDrawable?.setBounds(0, 0, Dip.dip2px(15), Dip.dip2px(15))
            this.setCompoundDrawables(unwrappedDrawable, null, null, null)
        } ?: run {
            rebuildViews()
        }
    }

    fun setProtocolListener(onProtocolListener: OnProtocolListener?) {
        protocolListener = onProtocolListener
    }

    /**
     * Each of these two setters rebuilds the whole row, so setting both flags runs rebuildViews
     * twice.
     */
    fun isShowInsurance(isInsurance: Boolean) {
        showInsurance = isInsurance
        rebuildViews()
    }

    fun isShowPre(isPre: Boolean) {
        showPre = isPre
        rebuildViews()
    }

    /**
     * These two only change visibility and never rebuild the row or touch protocolList.
     */
    fun showMemberTip(isShow: Boolean) {
        binding.leftLayout.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun showProtocol(isShow: Boolean) {
        binding.flowLayout.visibility = if (isShow) View.VISIBLE else View.GONE
    }


    fun isCheck(): Boolean {
        return this.checked
    }

    interface OnProtocolListener {
        fun onProtocol(protocolType: TicketProtocolType)
    }


}
