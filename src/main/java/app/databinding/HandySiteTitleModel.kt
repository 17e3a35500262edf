/*
 * Epoxy data-binding model for a city header row in the site list. It always sets the city name as
 * the title. When the city has sites, it shows a clickable container with a check icon and either
 * highlighted text or an all-sites label. Clicks on the container run clickAction.
 */
package app.databinding

import android.annotation.SuppressLint
import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.caltevan.car.client.R
import com.caltevan.client.data.entity.car.IntercitySiteResult

@EpoxyModelClass
abstract class HandySiteTitleModel : DataBindingEpoxyModel() {

    @EpoxyAttribute
    lateinit var areaInfo: IntercitySiteResult

    @EpoxyAttribute
    var highlight: String? = null

    /** 点击事件 **/
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var clickAction: () -> Unit = {}




    private fun bindClick(binding: InfoItemBinding) = binding.containerLayout.setOnClickListener { clickAction() }


    @SuppressLint("SetTextI18n")
    private fun bindState(binding: InfoItemBinding) {
        // The icon is chosen from areaInfo.isCheck, but it is only applied in the non-empty branch
        // below.
        val resource = if (areaInfo.isCheck) {
            R.mipmap.car_icon_grey_round_checked
        } else {
            R.mipmap.car_icon_grey_round_uncheck
        }
        binding.titleText.text = areaInfo.cityName
        val sites = areaInfo.sites
        // Null or empty sites hide the whole container, so only the title remains and there is
        // nothing to click.
        if (!sites.isNullOrEmpty()) {
            binding.containerLayout.visibility = View.VISIBLE

            val validTitle = areaInfo.highlight?.takeIf { it.isNotBlank() }
            if (validTitle != null) {
                binding.contentText.text = areaInfo.highlightText(validTitle)
            } else {
                // Fallback label, e.g. a cityName of Hangzhou shows "Hangzhou（全部站点）" when there is
                // no non-blank highlight.
                binding.contentText.text = "${areaInfo.cityName}（全部站点）"
            }

            binding.iconImage.setImageResource(resource)
        } else {
            binding.containerLayout.visibility = View.GONE
        }
    }

    @LayoutRes
    override fun getDefaultLayout(): Int = R.layout.item_handy_site_title

    override fun setDataBindingVariables(binding: ViewDataBinding) {
        if (binding is InfoItemBinding){
            bindState(binding)
            bindClick(binding)
        }
    }
}
