/*
 * Hosts two tabs, backed by CharterDayFragment and CharterLineFragment, in a tab slider and passes
 * location, advert and coupon updates on to them. newInstance stores bizTabCode and switchCode in
 * the arguments, and onCreateView reads them back before building the tabs. resetView waits until
 * the view is ready, then sets the title, asks the day fragment to set up its advert view and,
 * when coupons are requested, fetches a discount tag for it. Calls into the child fragments go
 * through safeExecute, which checks the state of the day fragment only.
 */
package com.caltevan.client.car.charter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding.CharterLineFragment
import app.databinding.CharterRequests
import app.databinding.TabSliderBinding
import com.caltevan.base.data.enums.AdvertType
import com.caltevan.base.mvp.OnReadyView
import com.caltevan.car.client.R
import com.caltevan.client.car.charter.presenter.CharterPresenter
import com.caltevan.client.data.bean.CarCharterBean
import com.caltevan.client.mvp.BaseCarFragment
import com.caltevan.lib.bean.LocationBean
import com.caltevan.lib.util.TextUtil

class CharterFragment : BaseCarFragment<CharterPresenter, TabSliderBinding>(), CharterPresenter.CharterView {

    private var dayFragment: CharterDayFragment? = null
    private var lineFragment: CharterLineFragment? = null

    private var bizTabCode: String? = null
    private var switchCode: String? = null

    companion object {
        @JvmStatic
        fun newInstance(bizTabCode: String?, switchCode: String?): CharterFragment {
            val fragment = CharterFragment()
            val args = Bundle().apply {
                // These keys must match the getString keys in onCreateView.
                putString("bizTabCode", bizTabCode)
                putString("switchCode", switchCode)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun initPresenter(): CharterPresenter {
        return CharterPresenter(mContext, this, CharterRequests())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Throws if inflation yields null, so setupTabs never runs with mDataBinding unset.
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_car_charter, container, false)
            ?: throw IllegalStateException("Failed to inflate layout for CharterFragment")

        // Without arguments, both codes stay null: bizTabCode then becomes an empty string in
        // resetView, and the coupon request is skipped.
        arguments?.let {
            bizTabCode = it.getString("bizTabCode")
            switchCode = it.getString("switchCode")
        }

        setupTabs()
        return mDataBinding.root
    }

    private fun setupTabs() {
        val dayTab = CarCharterBean(R.mipmap.car_charter_day_icon, "按天包车")
        val lineTab = CarCharterBean(R.mipmap.car_charter_line_icon, "经典线路")
        // The tab beans are listed in the same order as the fragments added below, with the day
        // tab first.
        val tabBeans = arrayOf(dayTab, lineTab)

        val fragments = mutableListOf<Fragment?>()
        dayFragment = CharterDayFragment()
        fragments.add(dayFragment)
        // Both fragments are kept in fields so that reSetLocation and resetView can reach them
        // later.
        lineFragment = CharterLineFragment().also { fragments.add(it) }
        mDataBinding.imageSlider.initTab(this, fragments, *tabBeans)
    }

    override fun onDestroy() {
        super.onDestroy()
        mDataBinding.imageSlider.clearTabs()
        dayFragment?.onDestroy()
        // Once the fields are null, safeExecute skips every later action without running the
        // check.
        dayFragment = null
        lineFragment?.onDestroy()
        lineFragment = null
    }

    override fun reSetLocation(info: LocationBean?) {
        // lineFragment is updated only when the day fragment passes the check, because safeExecute
        // tests dayFragment alone.
        safeExecute {
            dayFragment?.reSetLocation(info)
            lineFragment?.reSetLocation(info)
        }
    }

    override fun resetView(
        advertType: AdvertType?,
        title: String?,
        reqCoupon: Boolean?,
        isStyleIcon: Boolean?
    ) {
        // All the updates below are deferred until onViewReady fires, so the title view and the
        // child fragments are touched only then.
        setOnReadyViewListener(object : OnReadyView {
            override fun onViewReady() {
                if (!TextUtil.isEmptyString(title)) {
                    mDataBinding.titleView.apply {
                        visibility = View.VISIBLE
                        setTitle(title)
                    }
                } else {
                    mDataBinding.titleView.visibility = View.GONE
                }

                safeExecute {
                    advertType?.let {
                        // An empty string is passed when no bizTabCode argument was given.
                        dayFragment?.setupAdvertView(it, bizTabCode ?: "")
                    }
                }

                if (reqCoupon == true) {
                    switchCode?.let {
                        // The callback can run later, so it goes through safeExecute again to
                        // recheck the day fragment's state at that moment.
                        mPresenter.reqMaxDiscount(it) { tag ->
                            safeExecute { dayFragment?.setConfirmTag(tag) }
                        }
                    }
                }
            }
        })
    }

    // Runs the action only while the day fragment is attached and its state is not saved
    fun safeExecute(action: () -> Unit) {
        dayFragment?.let {
            if (!it.isAdded || it.isRemoving || it.view == null || it.isStateSaved) {
                // Returns from safeExecute without running the action; if dayFragment is null, the
                // action is skipped as well.
                return
            }
            action()
        }
    }
}
