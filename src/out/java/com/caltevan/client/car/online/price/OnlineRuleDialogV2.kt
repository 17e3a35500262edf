/*
 * Dialog that shows the price rules in two tabs, one for work days and one for rest days. setData
 * must be called before the dialog is shown: it stores the reservation flag and sorts the given
 * rules into one rule per day type. onCreateView then passes each rule and the flag as arguments
 * to its own OnlineRuleFragment. It also sizes the dialog from the screen size and titles it by
 * order type.
 */
package com.caltevan.client.car.online.price

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.caltevan.car.client.R
import com.caltevan.car.client.databinding.DialogCarPriceRuleV2Binding
import com.caltevan.client.data.entity.online.RuleResult
import com.caltevan.lib.util.Dip

class OnlineRuleDialogV2:DialogFragment() {

    var binding: DialogCarPriceRuleV2Binding?=null
    /**
     * Cleared before filling, so re-creating the view does not duplicate tabs.
     */
    private val tabFragments:MutableList<Fragment> = mutableListOf()
    private var isReserved = false
    private var workDayRule:RuleResult?=null  //工作日
    private var restDayRule:RuleResult?=null   //休息日

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The dialog has no title and a transparent background, so only the inflated layout is
        // visible.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))

        binding = DataBindingUtil.inflate(LayoutInflater.from(activity),R.layout.dialog_car_price_rule_v2,null,false)
        val dm = requireContext().resources.displayMetrics
        // The cast requires the layout's parent to be a LinearLayout; on a 1080×2340 screen the
        // size becomes 972×1755 pixels.
        var layoutParams = binding?.onlineRuleLayout?.layoutParams as LinearLayout.LayoutParams
        layoutParams.width = dm.widthPixels * 9 / 10
        layoutParams.height = dm.heightPixels * 3 / 4
        binding?.onlineRuleLayout?.layoutParams = layoutParams

        binding?.onlineRuleClose?.setOnClickListener {
            dismiss()
        }

        binding?.onlineRuleTitleTab?.setTabLine(false)
        binding?.onlineRuleTitleTab?.setTabHeight(Dip.dip2px(48))

        val workDayBundle = Bundle()
        // This rule is null when setData found no work-day entry, and the tab fragment receives it
        // as is.
        workDayBundle.putParcelable("ruleModel",workDayRule)
        workDayBundle.putBoolean("isReserved",isReserved)
        val workDayFragment:Fragment= OnlineRuleFragment()
        workDayFragment.arguments = workDayBundle

        val restBundle = Bundle()
        restBundle.putParcelable("ruleModel",restDayRule)
        restBundle.putBoolean("isReserved",isReserved)
        val restFragment:Fragment= OnlineRuleFragment()
        restFragment.arguments = restBundle

        tabFragments.clear()
        tabFragments.add(workDayFragment)
        tabFragments.add(restFragment)
        // Fragments and titles are matched by position, so the work-day fragment must stay first.
        binding?.onlineRuleTitleTab?.initTab(childFragmentManager,tabFragments,"工作日","休息日")

        binding?.onlineRuleTitle?.text = if(isReserved)"预约订单" else "实时订单"

        return binding?.root
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(ruleList:MutableList<RuleResult>?,isReservedRule:Boolean):OnlineRuleDialogV2{
        this.isReserved = isReservedRule
        if(!ruleList.isNullOrEmpty()){
            // Null items are skipped, and a later item replaces an earlier one of the same day
            // type, so only the last work-day and last rest-day rules are kept.
            for (item in ruleList){
                item?.let {
                    if(item.isRestDay()){
                        restDayRule = item
                    }else {
                        workDayRule = item
                    }
                }
            }
        }
        return this
    }
}
