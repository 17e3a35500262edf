/*
 * Renders one Epoxy row for extra options on a shift: a tab strip plus a details area that changes
 * with the tab chosen in servicePackageBean.selectTab. setDataBindingVariables styles the tabs
 * first, then fills the price, title and benefit list for the current tab, then attaches click
 * listeners. Clicks call the lambda attributes, and the selected tab's type goes back through
 * onTab. The tab constants are used three ways: as entries in typeList, as the selectTab value and
 * as the suffix of each tab view's tag.
 */
package app.ticket.binding

import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.LinearLayout.LayoutParams.WRAP_CONTENT
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyAttribute.Option.DoNotHash
import com.airbnb.epoxy.EpoxyModelClass
import com.caltevan.base.data.global.MemberLineResultG
import com.caltevan.base.data.global.ServicePackageInfo
import com.caltevan.base.util.BaseLibUtil
import com.caltevan.client.car.intercity.adapter.CarExtraShiftRightAdapter
import com.caltevan.client.data.bean.ItemBean
import com.caltevan.client.data.bean.ServicePackageBean
import com.caltevan.lib.util.Dip
import com.caltevan.lib.util.TextUtil
import com.caltevan.ticket.client.R
import com.caltevan.ticket.data.entity.bus.BusStyle

/**
 * Epoxy generates a concrete subclass from this annotated abstract model, and the app builds rows
 * with that subclass.
 */
@EpoxyModelClass
abstract class ShiftExtraModel : DataBindingEpoxyModel() {

    /**
     * Has to be set before binding, or reading it throws UninitializedPropertyAccessException; all
     * tab, name and price data comes from it.
     */
    @EpoxyAttribute lateinit var servicePackageBean: ServicePackageBean

    /**
     * Shown through BusStyle.createPriceWithSmallStart, on the service and normal tabs only.
     */
    @EpoxyAttribute var discountedPrice: String = ""

    /**
     * On the member tab the label shows this price minus the member line's firstSave.
     */
    @EpoxyAttribute var price: Double = 0.0

    @EpoxyAttribute var selectTab: Int = MEMBER_TAB

    /**
     * DoNotHash leaves these lambdas out of Epoxy's equality check, so a new lambda instance alone
     * does not trigger a rebind.
     */
    @EpoxyAttribute(DoNotHash)
    var onSubmit: () -> Unit = {}
    @EpoxyAttribute(DoNotHash)
    var onChange: () -> Unit = {}
    @EpoxyAttribute(DoNotHash)
    var onRights: () -> Unit = {}
    @EpoxyAttribute(DoNotHash)
    var onTab: (Int) -> Unit = {}

    private fun bindShiftDetails(binding: PageContentBinding) {
        val context = binding.topLayout.context
        // rootLayout and listView are shown only for the member and service tabs.
        binding.rootLayout.visibility = if (servicePackageBean.selectTab!= NORMAL_TAB) View.VISIBLE else View.GONE
        binding.listView.visibility = if (servicePackageBean.selectTab == NORMAL_TAB) View.GONE else View.VISIBLE
        // The service tab lists package benefits, and every other tab builds the list from
        // member-line rights.
        val datas = if (servicePackageBean.selectTab == SERVICE_TAB) {
            buildServicePackageItems(servicePackageBean.servicePackage)
        } else {
            buildMemberLineItems(servicePackageBean.memberLine)
        }
        // The normal tab shows only the price line with a left icon and hides the title.
        if (servicePackageBean.selectTab == NORMAL_TAB) {
            // 绘制普通购票顶部
            val pricedrawable = ContextCompat.getDrawable(context, R.mipmap.car_icon_right_default)
            pricedrawable?.setBounds(0, 0, Dip.dip2px(14), Dip.dip2px(14))
            binding.priceText.compoundDrawablePadding = Dip.dip2px(9)
            binding.priceText.setCompoundDrawables(pricedrawable, null, null, null)
            binding.priceText.visibility = View.VISIBLE
            binding.titleText.visibility = View.GONE
            BaseLibUtil.setCustomBold(binding.priceText)
        } else {
            binding.priceText.visibility = View.GONE
            val showChange = (if (servicePackageBean.selectTab == SERVICE_TAB) {
                servicePackageBean.isServicePackageChange
            } else {
                servicePackageBean.isMemberLineChange
            }) == true
            if (showChange) {
                //设置文本右侧图标
                val titledrawable = ContextCompat.getDrawable(context, R.mipmap.car_change)
                titledrawable?.setBounds(0, 0, Dip.dip2px(10), Dip.dip2px(10))
                binding.titleText.compoundDrawablePadding = Dip.dip2px(4)
                binding.titleText.setCompoundDrawables(null, null, titledrawable, null)
            }
            binding.titleText.visibility = if (showChange) View.VISIBLE else View.GONE
            val name = if (servicePackageBean.selectTab == SERVICE_TAB) {
                servicePackageBean.servicePackage?.name
            } else {
                servicePackageBean.memberLine?.memberCardName
            }
            binding.subtitleText.text = name
            val iconPath = ContextCompat.getDrawable(context, R.mipmap.car_next)
            iconPath?.setBounds(0, 0, Dip.dip2px(13), Dip.dip2px(13))
            binding.subtitleText.setCompoundDrawables(null, null, iconPath, null)
            BaseLibUtil.setCustomBold(binding.subtitleText)

            // A new layout manager and adapter are created on every bind, so a recycled view shows
            // the current list.
            binding.listView.layoutManager = LinearLayoutManager(context)
            val adapter = CarExtraShiftRightAdapter(context, datas)
            binding.listView.adapter = adapter
        }

        if (price > 0) {
            TextUtil.subZeroAndDot(price)
        }

        // The value chosen here goes to hintText, and labelText is set as a side effect.
        val subtitle = when (servicePackageBean.selectTab) {
            SERVICE_TAB -> {
                binding.labelText.text = BusStyle.createPriceWithSmallStart(discountedPrice)
                ""
            }
            NORMAL_TAB-> {
                binding.labelText.text = BusStyle.createPriceWithSmallStart(discountedPrice)
                ""
            }
            MEMBER_TAB -> {
                val saveMoney = servicePackageBean.memberLine?.firstSave
                val first = TextUtil.strToDouble(saveMoney)
                val subTitle = price - first
                // For example, price 30 and firstSave "5" give 25. If firstSave is 30 or more, the
                // difference is not positive and 0.01 is shown.
                binding.labelText.text = TextUtil.subZeroAndDot( if (subTitle > 0) subTitle else 0.01)
                "券后"
            }
            else -> ""
        }

        // The value goes to countText as "+¥" plus the formatted add-on price. On the normal tab
        // it is empty.
        val title = when (servicePackageBean.selectTab) {
            SERVICE_TAB -> {
                val subTitle = "+" + "¥" + TextUtil.subZeroAndDot(servicePackageBean.servicePackage?.realPrice).toString()
                subTitle.toString()
            }

            MEMBER_TAB -> {
                val subTitle = "+" + "¥" + TextUtil.subZeroAndDot(servicePackageBean.memberLine?.memberCardSellPrice).toString()
                subTitle.toString()
            }
            else -> ""
        }

        binding.countText.text = title
        binding.hintText.text = subtitle

        // The change button follows the title's visibility, so it shows only on a member or
        // service tab whose change flag is true.
        binding.imageFrame.visibility = binding.titleText.visibility
    }

    /**
     * The order matters: tabs and details are styled before the listeners are attached.
     */
    override fun setDataBindingVariables(binding: ViewDataBinding) {
        if (binding is PageContentBinding) {
            bindTabs(binding)
            bindShiftDetails(binding)
            bindClickListeners(binding)
        }
    }

    private fun bindClickListeners(binding: PageContentBinding) {
        binding.middleLayout.setOnClickListener(::onSubmitClick)
        binding.imageFrame.setOnClickListener(::onChangeClick)
        binding.badgeFrame.setOnClickListener(::onRightsClick)
    }


    private fun bindTabs(binding: PageContentBinding) {
        // This matches the tags set below, because each tag's suffix equals that tab's constant,
        // for example member gives "shiftExtra0".
        val curId = "shiftExtra${servicePackageBean.selectTab}"
        val context = binding.topLayout.context
        val tabs = listOf(binding.statusText, binding.detailText, binding.extraText)
        // A tab view is shown when typeList reaches its position. For example, size 2 shows the
        // first two tabs and hides extraText.
        binding.statusText.visibility = if (0< servicePackageBean.typeList.size) View.VISIBLE else View.GONE
        binding.detailText.visibility = if (1< servicePackageBean.typeList.size) View.VISIBLE else View.GONE
        binding.extraText.visibility = if (2< servicePackageBean.typeList.size) View.VISIBLE else View.GONE

        servicePackageBean.typeList.forEachIndexed { index, type ->
            val tabView = tabs[index]
            when (type) {
                MEMBER_TAB -> {
                    tabView.text = servicePackageBean.memberLineName?:"返程特惠"
                    tabView.tag = "shiftExtra0"
                    tabView.id =  R.id.shift_tab_member_card
                }

                SERVICE_TAB -> {
                    tabView.text = servicePackageBean.servicePackageName?:"安心出行"
                    tabView.tag = "shiftExtra1"
                    tabView.id =  R.id.shift_tab_service_package
                }

                else -> {
                    tabView.text = "普通购票"
                    tabView.tag = "shiftExtra2"
                    tabView.id =  R.id.shift_tab_normal
                }
            }
            val isCurTab = curId == tabView.tag.toString()
            tabView.setTextColor(ContextCompat.getColor(context, if (isCurTab) R.color.car_blue_text_14 else R.color.dim))
            // The size is given in pixels after a dip conversion, so selected tabs use 17dp and
            // the others 14dp.
            tabView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (if (isCurTab) Dip.dip2px(17) else Dip.dip2px(14)).toFloat())
            tabView.typeface = if (isCurTab) Typeface.defaultFromStyle(Typeface.BOLD) else Typeface.defaultFromStyle(Typeface.NORMAL)
            if (isCurTab) {
                tabView.setPadding(Dip.dip2px(12), Dip.dip2px(12), Dip.dip2px(12), Dip.dip2px(12))
                val pricedrawable =  ContextCompat.getDrawable(context, R.mipmap.car_package_tab_line)
                pricedrawable?.setBounds(0, 0, Dip.dip2px(20), Dip.dip2px(10))
                // The negative padding draws the underline drawable 2dp closer to the text.
                tabView.compoundDrawablePadding = -Dip.dip2px(2)
                tabView.setCompoundDrawables(null, null, null, pricedrawable)
            } else {
                // Unselected tabs get a larger bottom padding in place of the underline, so their
                // height stays close to the selected tab's.
                tabView.setPadding(Dip.dip2px(12), Dip.dip2px(12), Dip.dip2px(12), Dip.dip2px(22))
                tabView.setCompoundDrawables(null, null, null, null)
            }

            tabView.maxLines = 1
            tabView.includeFontPadding = false
            tabView.ellipsize = TextUtils.TruncateAt.END
            // Zero width with weight 1 makes the visible tabs share the row width equally.
            tabView.layoutParams = LinearLayout.LayoutParams(0, WRAP_CONTENT).apply { weight = 1f }
            tabView.gravity = Gravity.CENTER
            tabView.setOnClickListener {
                // This passes the tab's type constant, not its position in the strip.
                onTabClick(type, it)
            }
        }
    }

    @LayoutRes
    override fun getDefaultLayout() = R.layout.item_bus_shift_extra_view


    private fun buildServicePackageItems(servicePackage: ServicePackageInfo?): List<ItemBean> {
        val list = mutableListOf<ItemBean>()
        val servicePb = servicePackage?.benefitDtos
        // A null package or benefit list gives an empty list.
        servicePb?.forEach {
            list.add(ItemBean(it.name, R.color.car_blue_text_17, R.mipmap.car_right_icon, it.iconPath))
        }
        return list
    }

    private fun buildMemberLineItems( memberLine: MemberLineResultG?): List<ItemBean> {
        val list = mutableListOf<ItemBean>()
        // A non-null rightDiscountShows is split on commas, for example "a,b" gives two items, and
        // an empty string gives one empty item. Otherwise bNames is used.
        val benfitList = memberLine?.rightDiscountShows?.split(",")?:memberLine?.bNames
        benfitList?.forEach {
            list.add(ItemBean(it, R.color.car_brown_text_1, R.mipmap.car_right_icon, ""))
        }
        return list
    }

    private fun onRightsClick(view: View) {
        onRights.invoke()
    }
    private fun onSubmitClick(view: View) {
        onSubmit.invoke()
    }

    private fun onTabClick(index: Int, view: View) {
        onTab.invoke(index)
    }
    private fun onChangeClick(view: View) {
        onChange.invoke()

    }

    /**
     * The same values appear in typeList, in selectTab and in the tab tags.
     */
    companion object {
        const val MEMBER_TAB = 0
        const val SERVICE_TAB = 1
        const val NORMAL_TAB = 2
    }
}
