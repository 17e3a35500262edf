/*
 * Epoxy data-binding model for one station row: it binds a StationInfo into a CardFooterBinding
 * layout and reports taps through onClick. Binding shows the station's label text, styled by its
 * StationLabelType, and either the highlighted name rendered as HTML or the alias, then makes the
 * divider visible.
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
import com.caltevan.ticket.data.entity.bus.StationInfo

@EpoxyModelClass
abstract class BusStationModel(): DataBindingEpoxyModel() {

    @EpoxyAttribute
    var station: StationInfo? = null

    /**
     * Not hashed, so swapping the callback alone does not make Epoxy rebind; it receives station,
     * which may be null.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var onClick: (site: StationInfo?) -> Unit = {}

    private fun handleClick(model: BusStationModel,v:View){
        model.onClick(model.station)
    }

    @LayoutRes
    override fun getDefaultLayout(): Int {
        return R.layout.item_bus_station
    }

    override fun setDataBindingVariables(binding: ViewDataBinding) {
        when(binding){
            is CardFooterBinding->{
                // Prefer the highlighted name; fall back to the plain alias
                val highLight = station?.highLight
                // A null station yields an empty string here.
                val tips = if(highLight == null || highLight.isBlank()) station?.alias ?: "" else station?.highLight
                binding.secondText.text = Html.fromHtml(tips)
                binding.firstText.text= station?.siteTypeName ?: ""
                val type= station?.getSiteTypeEnum() ?: StationLabelType.NONE
                // For NONE the text color and background are left as the view already has them.
                if(type != StationLabelType.NONE) {
                    binding.firstText.setTextColor(Color.parseColor(type.colorStr))
                    binding.firstText.setBackgroundResource(type.bg)
                }
                binding.divider.visibility = View.VISIBLE
                binding.rootLayout.setOnClickListener {
                    handleClick(this,it)
                }
            }
        }
    }
}
