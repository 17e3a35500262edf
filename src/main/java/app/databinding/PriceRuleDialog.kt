/*
 * Shows fare rules in a dialog with a workday tab and a rest day tab. setRules must run before the
 * dialog is shown, because onCreateView reads the stored rules and the reserved flag to build one
 * OnlineRuleFragment per tab.
 */
package app.databinding

import android.annotation.SuppressLint
import android.graphics.Color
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
import com.caltevan.client.data.entity.online.RuleResult
import com.caltevan.lib.util.Dip

/**
 * 规则弹窗
 */
class PriceRuleDialog : DialogFragment() {
    private var binding: TabBarBinding? = null
    private var workdayRule: RuleResult? = null
    private var restDayRule: RuleResult? = null
    private var reserved = false
    /**
     * Cleared on each onCreateView, so a recreated view holds exactly two tab fragments.
     */
    private val tabFragments = mutableListOf<Fragment>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val viewInflater = LayoutInflater.from(activity)
        binding = DataBindingUtil.inflate(viewInflater, R.layout.dialog_car_price_rule_v2, null, false)
        val metrics = requireContext().resources.displayMetrics
        val params = binding?.tabLayout?.layoutParams as LinearLayout.LayoutParams
        // The tab area takes 90% of the screen width and 75% of its height, so 1080x1920 gives
        // 972x1440. The cast above requires tabLayout to sit inside a LinearLayout.
        params.width = metrics.widthPixels * 9 / 10
        params.height = metrics.heightPixels * 3 / 4
        binding?.tabLayout?.layoutParams = params
        binding?.tabIcon?.setOnClickListener { dismiss() }
        binding?.tabWidget?.setTabLine(false)
        binding?.tabWidget?.setTabHeight(Dip.dip2px(48))
        tabFragments.clear()
        val bundle = Bundle().apply {
            putParcelable("ruleModel", workdayRule)
            putBoolean("isReserved", reserved)
        }
        val workdayFragment = OnlineRuleFragment().apply { arguments = bundle }
        val restDayBundle = Bundle().apply {
            putParcelable("ruleModel", restDayRule)
            putBoolean("isReserved", reserved)
        }
        val restDayFragment = OnlineRuleFragment().apply { arguments = restDayBundle }
        tabFragments.add(workdayFragment)
        tabFragments.add(restDayFragment)
        // Titles pair with tabFragments by position, so the workday fragment must be added first.
        binding?.tabWidget?.initTab(childFragmentManager, tabFragments, *arrayOf("工作日", "休息日"))
        binding?.tabLabel?.text = if (reserved) "预约订单" else "实时订单"
        return binding?.root
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setRules(rules: List<RuleResult?>?, reserved: Boolean): PriceRuleDialog {
        this.reserved = reserved
        rules?.let { list ->
            list.forEach {
                if (it == null) return@forEach
                if (it.isRestDay()) restDayRule = it
                else workdayRule = it
            }
        }
        return this
    }
}
