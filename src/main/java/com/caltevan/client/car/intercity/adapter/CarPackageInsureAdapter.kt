/*
 * Binds an insurance list with two item types: 1 is a product heading with a bold name, and 0 is
 * one insured person's row with a name, state text and policy detail link. The state colour and
 * the detail link's visibility both come from the row's insureInfo, and taps on the detail view
 * reach the host as item child clicks.
 */
package com.caltevan.client.car.intercity.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import com.caltevan.base.util.BaseLibUtil
import com.caltevan.car.client.R
import com.caltevan.client.data.bean.InsureBean
import com.caltevan.client.data.enums.CarInsureType
import com.caltevan.client.data.enums.QuickOrderState
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class CarPackageInsureAdapter(
    var context: Context,
    list: List<InsureBean>,
    var orderState: QuickOrderState?
) : BaseMultiItemQuickAdapter<InsureBean, BaseViewHolder>(list) {

    init {
        addItemType(0, R.layout.item_car_package_insrue)
        addItemType(1, R.layout.item_car_package_insure_product)
    }

    override fun convert(viewHolder: BaseViewHolder, item: InsureBean) {

        when (item.itemType) {
            0 -> {
                val insB = item.insureInfo
                val state = insB?.insState
                // Only CarInsureType.SUCCESS gets blue; any other state, or a missing insureInfo,
                // uses grey.
                val textId = if (state == CarInsureType.SUCCESS)
                    R.color.blue_8
                else
                    R.color.grey_text_10
                val textColor: Int = ContextCompat.getColor(context, textId)

                // The detail flag needs a known state whose isDetail is true and a non-blank
                // insurePolicyUrl. A null insureInfo fails this check and also passes null name
                // and state text.
                viewHolder.setText(R.id.item_package_insure_name, insB?.insuredName)
                    .setText(R.id.item_package_insure_state, insB?.stateDes)
                    .setTextColor(R.id.item_package_insure_state, textColor)
                    .setGone(R.id.item_package_insure_detail, state != null && state.isDetail && item.insureInfo?.insurePolicyUrl != null && !item.insureInfo?.insurePolicyUrl.isNullOrBlank())

                viewHolder.addOnClickListener(R.id.item_package_insure_detail)
            }
            1 -> {
                viewHolder.setText(R.id.service_package_insure_name, item.productName)

                BaseLibUtil.setCustomBold(viewHolder,R.id.service_package_insure_name)
            }
            else -> {

            }
        }
    }
}
