/*
 * Binds a list of special cities into an Epoxy row: on bind it hands cities to the BusSpecialView
 * in the layout and forwards each choice the view reports to onClick.
 */
package app.ticket.binding

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.caltevan.ticket.client.R
import com.caltevan.ticket.data.dao.bean.BusCityInfo
import com.caltevan.ticket.expand.bus.widget.BusSpecialView

@EpoxyModelClass
abstract class BusSpecialCitiesModel : DataBindingEpoxyModel() {

    @EpoxyAttribute
    var cities: List<BusCityInfo> = arrayListOf()

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var onClick: (BusCityInfo) -> Unit = { }

    @EpoxyAttribute
    var headerText: String = ""

    @LayoutRes
    override fun getDefaultLayout(): Int = R.layout.item_bus_city_special

    override fun setDataBindingVariables(binding: ViewDataBinding) {
        if(binding is BusSpecialBinding){
            // A new listener is made on every bind and simply passes onChoice on to the current
            // onClick lambda.
            binding.specialView.setFixList(cities,  object : BusSpecialView.OnSpecialListener {
                override fun onChoice(choice: BusCityInfo) = onClick(choice)
            })
        }
    }
}
