/*
 * Epoxy data-binding model for a list row that shows a prompt ending in quickBizName and hides its
 * empty spacer when top is true. Tapping the container runs onShift through handleClick.
 */
package app.ticket.binding

import android.annotation.SuppressLint
import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.caltevan.ticket.client.R

@EpoxyModelClass
abstract class BusQuickBottomModel(): DataBindingEpoxyModel() {
    @EpoxyAttribute
    var top: Boolean=false

    /**
     * Must be set before binding, or reading it throws.
     */
    @EpoxyAttribute
    lateinit var quickBizName: String

    /**
     * Left out of Epoxy's model hash, so passing a new lambda on each rebuild does not by itself
     * count as a change.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var onShift: () -> Unit = {}

    private fun handleClick(model: BusQuickBottomModel,v:View){
        model.onShift()
    }

    @LayoutRes
    override fun getDefaultLayout(): Int {
        return R.layout.item_bus_quick_bottom
    }

    @SuppressLint("SetTextI18n")
    override fun setDataBindingVariables(binding: ViewDataBinding) {
        when(binding){
            is ItemFrameBinding->{
                binding.emptyView.visibility = if (top) View.GONE else View.VISIBLE
                binding.messageText.text=" 没有合适的班次？去看看${quickBizName} >"
                binding.container.setOnClickListener {
                    handleClick(this,it)
                }
            }
        }
    }
}
