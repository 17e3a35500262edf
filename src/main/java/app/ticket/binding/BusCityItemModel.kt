/*
 * Epoxy data-binding model for a city row in item_bus_city, like the divider model. The
 * differences are that the alias text is rendered from HTML markup and the divider is always
 * shown.
 */
package app.ticket.binding

import android.graphics.Color
import android.text.Html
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
abstract class BusCityItemModel : DataBindingEpoxyModel() {

    @EpoxyAttribute
    var city: BusCityInfo? = null

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var onClick: (BusCityInfo?) -> Unit = { }

    @LayoutRes
    override fun getDefaultLayout(): Int = R.layout.item_bus_city

    override fun setDataBindingVariables(binding: ViewDataBinding) {
        if (binding is SimpleListBinding) {
            // highLight is used when non-null; otherwise the alias is used. For example, a null
            // highLight with alias "X" shows "X".
            val highLight = city?.highLight ?: city?.alias.orEmpty()
            // Both sources go through Html.fromHtml, so characters such as < or & in an alias are
            // parsed as markup.
            binding.rightText.text = Html.fromHtml(highLight)
            binding.titleText.text = city?.parentRegion.orEmpty()

            // Badge logic
            val typeName = city?.siteTypeName ?: ""
            // A null city or type falls back to NONE, which hides the badge and skips its colour
            // and background.
            val type = city?.siteTypeEnum ?: StationLabelType.NONE
            val visible = type != StationLabelType.NONE
            if (visible) {
                binding.leftText.setTextColor(Color.parseColor(type.colorStr))
                binding.leftText.setBackgroundResource(type.bg)
            }
            binding.leftText.text = typeName
            binding.leftText.visibility = if (visible) View.VISIBLE else View.GONE

            // Unlike the divider model, this row has no flag and always shows its divider.
            binding.dividerView.visibility = View.VISIBLE

            binding.contentLayout.setOnClickListener {
                onClick.invoke(city)
            }
        }
    }
}
