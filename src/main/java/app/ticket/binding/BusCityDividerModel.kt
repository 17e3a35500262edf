/*
 * Epoxy data-binding model that fills one city row of the item_bus_city layout from its
 * attributes. Epoxy sets the attributes and then calls setDataBindingVariables with the inflated
 * binding. That method writes the alias and parent region, shows or hides a station-type badge and
 * the divider, and sends row clicks to onClick.
 */
package app.ticket.binding

import android.graphics.Color
import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.caltevan.base.bean.StationLabelType
import com.caltevan.ticket.client.R
import com.caltevan.ticket.data.dao.bean.BusCityInfo

@EpoxyModelClass
abstract class BusCityDividerModel : DataBindingEpoxyModel() {

    @EpoxyAttribute
    var city: BusCityInfo? = null

    /**
     * DoNotHash keeps the lambda out of equals/hashCode, so a fresh lambda on each build does not
     * count as a model change.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var onClick: (BusCityInfo?) -> Unit = { }

    @EpoxyAttribute
    var headerText: String = ""

    @EpoxyAttribute
    var showDivider: Boolean = true

    @LayoutRes
    override fun getDefaultLayout(): Int = R.layout.item_bus_city

    override fun setDataBindingVariables(binding: ViewDataBinding) {
        // A binding of any other type is left as it is.
        if (binding is SimpleListBinding) {
            binding.rightText.text = city?.alias.orEmpty()
            binding.titleText.text = city?.parentRegion.orEmpty()

            // Badge logic
            val typeName = city?.siteTypeName ?: ""
            // A null city or a null siteTypeEnum falls back to NONE, which hides the badge.
            val type = city?.siteTypeEnum ?: StationLabelType.NONE
            val visible = type != StationLabelType.NONE
            // Colour and background are set only for a visible badge; a hidden one keeps its old
            // styling but is GONE, so it takes no space.
            if (visible) {
                binding.leftText.setTextColor(Color.parseColor(type.colorStr))
                binding.leftText.setBackgroundResource(type.bg)
            }
            binding.leftText.text = typeName
            binding.leftText.visibility = if (visible) View.VISIBLE else View.GONE

            binding.dividerView.visibility = if (showDivider) View.VISIBLE else View.GONE

            // The listener reads the bound city when clicked, so a null city still reaches onClick
            // as null.
            binding.contentLayout.setOnClickListener {
                onClick.invoke(city)
            }
        }
    }
}
