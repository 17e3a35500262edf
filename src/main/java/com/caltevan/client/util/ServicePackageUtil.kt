/*
 * Binds a ticket-purchase row that shows up to three tabs (member line, service package, normal
 * ticket) and the selected tab's name, benefits and prices. initServicePackage is the entry point.
 * It first restyles the tabs through refreshTab, then uses item.selectTab to show or hide the
 * extra views. It fills the recycler with ItemBean rows built from either the service package or
 * the member line, and writes the price texts. Each tab is tagged "shiftExtra" plus its tab
 * constant, and that tag is compared with the selected tab. Clicks on the tabs and on the submit,
 * change and right areas are registered on the holder.
 */
package com.caltevan.client.util

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltevan.base.data.global.MemberLineResultG
import com.caltevan.base.data.global.ServicePackageInfo
import com.caltevan.base.util.BaseLibUtil
import com.caltevan.car.client.R
import com.caltevan.client.car.intercity.adapter.CarExtraShiftRightAdapter
import com.caltevan.client.data.bean.ItemBean
import com.caltevan.client.data.bean.ServicePackageBean
import com.caltevan.lib.layout.MostRecyclerView
import com.caltevan.lib.util.Dip
import com.caltevan.lib.util.TextUtil
import com.chad.library.adapter.base.BaseViewHolder

/**
 * Holds no state apart from the three tab constants. They are vars, so reassigning one changes how
 * every later call maps typeList entries and selectTab.
 */
object ServicePackageUtil{

    /*TAB 类型 0 会员卡 1 套餐 2 普通购票 最多显示3个*/
    var MEMBER_TAB = 0
    var SERVICE_TAB = 1
    var NORMAL_TAB = 2

    /**
     * Prefers the comma-separated rightDiscountShows and falls back to bNames only when that is
     * null; for example "a,b" yields two brown rows with an empty icon path.
     */
    private fun getMemberLineAlter(memberLine: MemberLineResultG?):MutableList<ItemBean>{
        val alterBeans = mutableListOf<ItemBean>()
        var tipVos = memberLine?.rightDiscountShows?.split(",") ?: memberLine?.bNames
        // If both sources are null, the returned list is empty.
        tipVos?.forEach {
            alterBeans.add(ItemBean(it,R.color.car_brown_text_1,R.mipmap.car_right_icon,""))
        }
        return alterBeans
    }

    /**
     * Makes one blue row per benefitDto, carrying its name and iconPath. A null package or null
     * list gives an empty list.
     */
    private fun getPackageServiceAlter(servicePackage: ServicePackageInfo?):MutableList<ItemBean>{
        val alterBeans = mutableListOf<ItemBean>()
        var tipVos = servicePackage?.benefitDtos
        tipVos?.forEach {
            alterBeans.add(ItemBean(it.name,R.color.car_blue_text_17,R.mipmap.car_right_icon,it.iconPath))
        }
        return alterBeans
    }

    /**
     * Precondition: typeList has at most three entries, because only three tab slots exist.
     * Entries fill the slots in list order.
     */
    private fun refreshTab(context: Context, helper: BaseViewHolder, item: ServicePackageBean) {
        // Counts the slots filled by the forEach below. The for loop declares its own index, which
        // shadows this one, so this counter is still 0 when the forEach starts.
        var index = 0
        /*当前选中的tab*/
        val message =  "shiftExtra" + item.selectTab
        /*Tab列表*/
        val tabList = mutableListOf<View>()
        // The order of these adds sets which view receives the first, second and third typeList
        // entry.
        tabList.add(helper.getView(R.id.shift_tab_1))
        tabList.add(helper.getView(R.id.shift_tab_2))
        tabList.add(helper.getView(R.id.shift_tab_3))

        /*不足3个默认不显示*/
        for (index in 0..2) {
            (tabList[index] as TextView).visibility = if (index < item.typeList.size) View.VISIBLE else View.GONE
        }
        // Any value other than SERVICE_TAB or MEMBER_TAB is shown as a normal-ticket tab.
        item.typeList.forEach{
            var tagIndex = tabList[index] as TextView
            // Normal tabs keep this id. The other tabs get a type-specific id, so click handling
            // can tell tabs apart by type rather than by slot.
            var id = R.id.shift_tab_normal
            if (it == SERVICE_TAB){
                var service = item.servicePackageName
                // A fallback label is used only when the name is null; an empty name is kept.
                if (service == null){
                    service = "安心出行"
                }
                tagIndex.text = service
                /*设置tag*/
                tagIndex.tag = "shiftExtra$SERVICE_TAB"
                id = R.id.shift_tab_service_package
            }else if (it == MEMBER_TAB){
                var memberLineName = item.memberLineName
                if (memberLineName == null){
                    memberLineName = "返程特惠"
                }
                tagIndex.text = memberLineName
                tagIndex.tag = "shiftExtra$MEMBER_TAB"
                id =  R.id.shift_tab_member_card
            }else{
                tagIndex.text = "普通购票"
                tagIndex.tag = "shiftExtra$NORMAL_TAB"
            }
            tagIndex.id = id
            // For example, selectTab 1 builds "shiftExtra1", which matches only the tab tagged as
            // SERVICE_TAB.
            val flag = (message == tagIndex.tag.toString())
            // Selected tabs get the highlight colour, 17dp bold text; the others get dim 14dp
            // normal text.
            tagIndex.setTextColor(ContextCompat.getColor(context,if (flag) R.color.car_blue_text_14 else R.color.dim))
            tagIndex.setTextSize(TypedValue.COMPLEX_UNIT_PX, if (flag) Dip.dip2px(17).toFloat() else Dip.dip2px(14).toFloat())
            tagIndex.typeface = if (flag) Typeface.defaultFromStyle(Typeface.BOLD) else Typeface.defaultFromStyle(Typeface.NORMAL)
            // A selected tab gets a 20x10dp underline drawable, pulled 2dp closer to the text,
            // with 12dp bottom padding. An unselected tab has no drawable and 22dp bottom padding
            // instead.
            if (flag){
                tagIndex.setPadding(Dip.dip2px(12),Dip.dip2px(12),Dip.dip2px(12),Dip.dip2px(12))
                val drawable = ContextCompat.getDrawable(context,R.mipmap.car_package_tab_line)
                drawable?.setBounds(0,0,Dip.dip2px(20),Dip.dip2px(10))
                tagIndex.compoundDrawablePadding = -Dip.dip2px(2)
                tagIndex.setCompoundDrawables(null,null,null,drawable)
            }else{
                tagIndex.setPadding(Dip.dip2px(12),Dip.dip2px(12),Dip.dip2px(12),Dip.dip2px(22))
                tagIndex.setCompoundDrawables(null,null,null,null)
            }
            tagIndex.maxLines = 1
            tagIndex.includeFontPadding = false
            tagIndex.ellipsize = TextUtils.TruncateAt.END
            // Zero width with weight 1 makes the visible tabs share the row equally.
            val params = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT)
            params.weight = 1f
            tagIndex.layoutParams = params
            tagIndex.gravity = Gravity.CENTER
            // Registers the click on the id set above, so it must come after the id is reassigned.
            helper.addOnClickListener(tagIndex.id)
            index++
        }
    }

    /**
     * price is the base ticket price. discountedPrice is displayed as-is for the normal and
     * service tabs.
     */
    fun initServicePackage(context: Context, viewHolder: BaseViewHolder, item: ServicePackageBean, price: Double, discountedPrice: SpannableString) {
        refreshTab(context,viewHolder,item)
        // setGone with true shows the view, so the name layout and recycler appear only for
        // non-normal tabs.
        viewHolder.setGone(R.id.shift_extra_name_layout,item.selectTab != NORMAL_TAB)
        viewHolder.setGone(R.id.shift_extra_recycler,item.selectTab != NORMAL_TAB)

        var name = viewHolder.getView<TextView>(R.id.shift_extra_normal_name)
        var change = viewHolder.getView<TextView>(R.id.shift_extra_change)

        if (item.selectTab == NORMAL_TAB){
            var drawable = ContextCompat.getDrawable(context,R.mipmap.car_icon_right_default)
            drawable?.setBounds(0,0,Dip.dip2px(14),Dip.dip2px(14))
            name.compoundDrawablePadding = Dip.dip2px(9)
            name.setCompoundDrawables(drawable,null,null,null)
            name.visibility = View.VISIBLE
            change.visibility = View.GONE
            BaseLibUtil.setCustomBold(viewHolder,R.id.shift_extra_normal_name)
            // The two extra price fields are emptied so no value from another tab remains on this
            // reused holder.
            viewHolder.setText(R.id.shift_extra_ticket_price,discountedPrice)
                    .setText(R.id.shift_extra_price,"")
                    .setText(R.id.shift_extra_price_dec,"")
        }else{
            name.visibility = View.GONE
            /*是否可更换*/
            var isChange = if (item.selectTab == SERVICE_TAB){
                // Comparing with true treats a null flag as not changeable.
                item.isServicePackageChange == true
            }else{
                item.isMemberLineChange == true
            }
            // The change icon is set only when it will be shown, since the label is hidden
            // otherwise.
            if (isChange){
                var drawable = ContextCompat.getDrawable(context,R.mipmap.car_change)
                drawable?.setBounds(0,0,Dip.dip2px(10),Dip.dip2px(10))
                change.compoundDrawablePadding = Dip.dip2px(4)
                change.setCompoundDrawables(null,null,drawable,null)
            }
            change.visibility = if (isChange) View.VISIBLE else View.GONE
            var line = item.servicePackage
            var pack = line?.name
            var member = item.memberLine
            var mem = member?.memberCardName
            // Any selectTab other than SERVICE_TAB takes the member card name here.
            var name = if (item.selectTab == SERVICE_TAB) pack else mem

            viewHolder.setText(R.id.shift_extra_name,name)
            var drawable = ContextCompat.getDrawable(context,R.mipmap.car_next)
            drawable?.setBounds(0,0,Dip.dip2px(13),Dip.dip2px(13))
            viewHolder.getView<TextView>(R.id.shift_extra_name).setCompoundDrawables(null,null,drawable,null)
            BaseLibUtil.setCustomBold(viewHolder,R.id.shift_extra_name)
            /*设置权益*/
            val list = if (item.selectTab == SERVICE_TAB) getPackageServiceAlter(item.servicePackage) else getMemberLineAlter(item.memberLine)
            val extraRecycler = viewHolder.getView<MostRecyclerView>(R.id.shift_extra_recycler)
            // A new layout manager and adapter are attached on every bind, built from the list
            // just made.
            extraRecycler.layoutManager = LinearLayoutManager(context)
            extraRecycler.adapter = CarExtraShiftRightAdapter(context, list)
            val ticketPrice = if (price > 0) {
                TextUtil.subZeroAndDot(price)
            } else {
                ""
            }
            /*计算券后价*/
            var payPrice = ""
            var priceDec = ""
            // The member price is price minus firstSave, floored to 0.01 when it is not positive.
            // For example, 30 - 35 gives 0.01 and 30 - 5 gives 25.
            if (item.selectTab == MEMBER_TAB){
                var leastMoney = (price - TextUtil.strToDouble(item.memberLine?.firstSave))
                if (!(leastMoney > 0)) leastMoney = 0.01
                priceDec = TextUtil.subZeroAndDot(leastMoney)
                payPrice = "+¥" + TextUtil.subZeroAndDot(item.memberLine?.memberCardSellPrice)
                viewHolder.setText(R.id.shift_extra_ticket_price,priceDec)
                // After the computed price is written to the ticket field, priceDec is reused to
                // hold the label text for the description field.
                priceDec = "券后"
            }else if (item.selectTab == SERVICE_TAB){
                // The extra charge is the package's realPrice, prefixed with "+¥".
                payPrice = "+¥" + TextUtil.subZeroAndDot(item.servicePackage?.realPrice)
                viewHolder.setText(R.id.shift_extra_ticket_price,discountedPrice)
            }

            viewHolder.setText(R.id.shift_extra_price,payPrice).setText(R.id.shift_extra_price_dec,priceDec)
        }
        /*提高点击区域*/
        var extraChangeClick = viewHolder.getView<FrameLayout>(R.id.shift_extra_change_click)
        // The enlarged click area follows the change label, so it is tappable only when changing
        // is offered.
        extraChangeClick.visibility = change.visibility
        viewHolder.addOnClickListener(R.id.shift_extra_submit_click).addOnClickListener(R.id.shift_extra_change_click)
                .addOnClickListener(R.id.shift_extra_right_click)
    }
}
