/*
 * Binds a train shift row: the from and to stations, and the minimum price formatted by TextUtil,
 * with the price and title text set in bold. A tap anywhere on itemLayout calls onShift.
 */
package app.ticket.binding

import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyAttribute.Option.DoNotHash
import com.airbnb.epoxy.EpoxyModelClass
import com.caltevan.base.util.BaseLibUtil
import com.caltevan.lib.util.TextUtil
import com.caltevan.ticket.client.R
import com.caltevan.ticket.data.entity.bus.TrainBusInfo

@EpoxyModelClass
abstract class TrainShiftModel2 : DataBindingEpoxyModel() {

    /**
     * Has to be assigned before binding, and every shown value is read from it.
     */
    @EpoxyAttribute
    lateinit var trainBusInfo: TrainBusInfo

    /**
     * This is excluded from Epoxy's hash, so passing a new lambda does not change the model's
     * equality.
     */
    @EpoxyAttribute(DoNotHash)
    var onShift: () -> Unit = {}

    private fun bindTrainInfo(binding: ItemImageTextBinding) {
        binding.tagText.run { text = trainBusInfo.fromStation }
        binding.subtitleText.run { text = trainBusInfo.toStation }
        binding.titleText.run {
            text = TextUtil.subZeroAndDot(trainBusInfo.minPrice)
        }
        binding.run {
            // priceText is made bold here even though this model does not set its text.
            listOf(priceText, titleText).forEach { BaseLibUtil.setCustomBold(it) }
        }
    }

    private fun bindClick(binding: ItemImageTextBinding) {
        binding.itemLayout.setOnClickListener(::onShiftClick)
    }

    /**
     * Binding types other than ItemImageTextBinding are ignored.
     */
    override fun setDataBindingVariables(binding: ViewDataBinding) {
        if (binding is ItemImageTextBinding) {
            bindTrainInfo(binding)
            bindClick(binding)
        }
    }

    private fun onShiftClick(view: View) {
        onShift.invoke()
    }

    @LayoutRes
    override fun getDefaultLayout() = R.layout.item_bus_train_shift
}
