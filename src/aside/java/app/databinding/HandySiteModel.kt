package app.databinding

import android.annotation.SuppressLint
import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.caltevan.car.client.R
import com.caltevan.client.data.entity.car.IntercitySite
import com.caltevan.client.util.RxViewUtils
import com.bumptech.glide.Glide

/**
 * Row for one site, showing its check icon, its name or highlighted match, and its scene picture.
 */
@EpoxyModelClass
abstract class HandySiteModel : DataBindingEpoxyModel() {

    @EpoxyAttribute
    lateinit var siteInfo: IntercitySite

    /** 点击事件 **/
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var rootClickAction: () -> Unit = {}

    /** 点击事件 **/
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var buttonClickAction: () -> Unit = {}


    private fun bindClicks(binding: RoundAvatarBinding) {
        binding.root.setOnClickListener { rootClickAction() }
        // The frame container has its own action, separate from the root click, so tapping it runs
        // buttonClickAction.
        RxViewUtils.clicks(binding.frameContainer) { buttonClickAction() }
    }


    @SuppressLint("SetTextI18n")
    private fun bindState(binding: RoundAvatarBinding) {
        val context = binding.root.context
        val resource = if (siteInfo.isCheck) {
            R.mipmap.car_icon_grey_round_checked
        } else {
            R.mipmap.car_icon_grey_round_uncheck
        }
        binding.iconImage.setImageResource(resource)


        // A blank highlight counts as none, and customName is shown instead.
        val validTitle = siteInfo.highlight?.takeIf { it.isNotBlank() }
        if (validTitle != null) {
            binding.subText.text = siteInfo.highlightText(validTitle)
        } else {
            binding.subText.text = siteInfo.getCustomName()
        }

        val scenePicture = siteInfo.scenePicture
        // nameText is visible only when the site has a non-blank scene picture.
        binding.nameText.visibility = if (scenePicture.isNullOrBlank()) View.GONE else View.VISIBLE

        // This runs even for a null or blank picture, and the placeholder then stays. Glide
        // replaces any earlier load on this recycled view.
        Glide.with(context)
            .load(scenePicture)
            .placeholder(R.mipmap.car_icon_site)
            .into(binding.avatarView)
    }

    @LayoutRes
    override fun getDefaultLayout(): Int = R.layout.item_handy_site


    override fun setDataBindingVariables(binding: ViewDataBinding) {
        // Any other binding type is ignored.
        if (binding is RoundAvatarBinding) {
            bindState(binding)
            bindClicks(binding)
        }
    }
}
