/*
 * Renders a city header row in an Epoxy list from a CityType: the type's title goes to the
 * subtitle view and its icon to the image view. The type's clear flag shows the title view, and
 * tapping it calls onClearClick. Nothing is bound unless the generated binding is an
 * ImageTextBinding.
 */
package app.ticket.binding

import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding

import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.caltevan.ticket.client.R
import com.caltevan.ticket.data.enums.CityType

@EpoxyModelClass
abstract class CityHeaderModel : DataBindingEpoxyModel() {
    @EpoxyAttribute
    var type: CityType? = null

    /**
     * DoNotHash leaves this lambda out of the model's equality, so passing a new lambda instance
     * does not mark the model as changed.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var onClearClick: () -> Unit = { }

    @EpoxyAttribute
    var headerText: String = ""

    @LayoutRes
    override fun getDefaultLayout(): Int = R.layout.head_bus_city_special

    override fun setDataBindingVariables(binding: ViewDataBinding) {
        (binding as? ImageTextBinding)?.apply {
            subtitleText.text = this@CityHeaderModel.type?.title ?: ""
            // A null type passes resource id 0 to the image view.
            iconImage.setImageResource(this@CityHeaderModel.type?.icon ?: 0)
            // The title view stays hidden unless the type is non-null and its clear flag is true.
            titleText.isVisible = this@CityHeaderModel.type?.clear ?: false
            titleText.setOnClickListener { onClearClick() }
        }
    }
}
