/*
 * Epoxy data-binding model for the charter page row that suggests a shared bus: it fills the row
 * from carBusHireInfo and calls onShift when the row is tapped. Binding happens only when the
 * binding is an ItemInfoBinding, and any other binding type is left untouched.
 */
package app.ticket.binding

import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.caltevan.base.util.BaseLibUtil
import com.caltevan.lib.util.PicassoUtil
import com.caltevan.ticket.client.R
import com.caltevan.ticket.data.entity.bus.CarBusHireInfo

/**
 * 包车页面的拼车大巴提示
 */
@EpoxyModelClass
abstract class CarBusHireShiftModel : DataBindingEpoxyModel() {
    @EpoxyAttribute
    lateinit var carBusHireInfo: CarBusHireInfo

    /**
     * Excluded from the model hash, so passing a new lambda alone does not mark the model as
     * changed.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var onShift: () -> Unit = {}

    @LayoutRes
    override fun getDefaultLayout(): Int {
        return R.layout.item_bus_car_hire_shift
    }

    override fun setDataBindingVariables(binding: ViewDataBinding) {
        if (binding is ItemInfoBinding) {
            bindViews(binding)
            bindClickListener(binding)

        }
    }

    private fun bindClickListener(binding: ItemInfoBinding) {
        binding.contentLayout.setOnClickListener {
            onShift.invoke()
        }
    }

    private fun bindViews(binding: ItemInfoBinding) {
        val context = binding.contentLayout.context
        // The title joins the start and target area names with a hyphen: "A" and "B" give "A-B".
        val title = "${carBusHireInfo.startAreaName}-${carBusHireInfo.targetAreaName}"
        binding.titleText.text = title
        binding.subtitleText.text = carBusHireInfo.officialRemark
        binding.priceText.text = carBusHireInfo.recommond
        // The price line is hidden when recommond is null or blank.
        binding.priceText.visibility = if (carBusHireInfo.recommond.isNullOrBlank()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        // No image load is started when pic is null or blank; the placeholder is shown instead,
        // so a reused view drops the previous row's picture.
        if (carBusHireInfo.pic.isNullOrBlank().not()) {
            PicassoUtil.picasso(
                context,
                carBusHireInfo.pic,
                R.mipmap.ticket_car_hire,
                binding.iconView
            )
        } else {
            binding.iconView.setImageResource(R.mipmap.ticket_car_hire)
        }
        // The title and the price are given the custom bold style after their text is set.
        listOf(binding.titleText, binding.priceText).forEach {
            BaseLibUtil.setCustomBold(it)
        }
    }

}
