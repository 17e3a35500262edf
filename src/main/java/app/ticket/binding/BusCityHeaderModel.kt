/*
 * Epoxy data-binding model for a letter section header in head_bus_city_letter. Of its attributes,
 * only letter reaches the view.
 */
package app.ticket.binding

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.caltevan.ticket.client.R

@EpoxyModelClass
abstract class BusCityHeaderModel : DataBindingEpoxyModel() {

    @EpoxyAttribute
    var letter: String = ""

    @EpoxyAttribute
    var headerText: String = ""

    @LayoutRes
    override fun getDefaultLayout(): Int = R.layout.head_bus_city_letter

    override fun setDataBindingVariables(binding: ViewDataBinding) {
        if (binding is HeadBusCityLetterBinding) {
            // Only a HeadBusCityLetterBinding is filled; an empty letter gives a blank header.
            binding.letterText.setText(letter)
        }
    }
}
