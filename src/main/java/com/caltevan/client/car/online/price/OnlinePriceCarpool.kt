/*
 * Shows carpool price details for one route in two tabs, one for unmatched and one for matched
 * carpool orders, above a list of common questions whose entries expand and collapse. initCreate
 * reads route or call business info from the intent extras. It builds two CarpoolPriceFragment
 * instances that differ only in their isCarpooled argument and hands them to the tab widget. The
 * question list is filled through the presenter, which calls back onReqCommonContentCompleted. A
 * broadcast receiver, registered on create and unregistered in onDestroy, closes the page when the
 * price rule action arrives.
 */
package com.caltevan.client.car.online.price

import android.content.IntentFilter
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.CarOrderApi
import app.databinding.CarpoolPriceFragment
import app.databinding.CloseRuleReceiver
import app.databinding.TabTitleListBinding
import com.caltevan.car.client.R
import com.caltevan.client.car.online.adapter.OnlineQAAdapter
import com.caltevan.client.car.online.price.presenter.OnlinePricePresenter
import com.caltevan.client.data.entity.online.CallBusinessInfo
import com.caltevan.client.data.entity.online.RouteBusinessInfo
import com.caltevan.client.mvp.BaseCarActivity
import com.chad.library.adapter.base.BaseQuickAdapter

class OnlinePriceCarpool: BaseCarActivity<OnlinePricePresenter, TabTitleListBinding>(), OnlinePricePresenter.OnlinePriceView{

    /**
     * Both fragments are assigned only in setupFragments, so they stay null when the intent
     * carries neither parcelable, and null entries then reach the fragments list.
     */
    private var unmatchedFragment: CarpoolPriceFragment? = null
    private var matchedFragment: CarpoolPriceFragment? = null
    private val fragments = mutableListOf<Fragment?>()
    private var receiver: CloseRuleReceiver? = null
    private var qaAdapter: OnlineQAAdapter? = null

    override fun initPresenter(): OnlinePricePresenter {
        return OnlinePricePresenter(this, this, CarOrderApi())
    }

    override fun initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_online_price_carpool)
        // Without extras this whole block is skipped, leaving no title and no tabs, while the
        // question list, receiver and request below still run.
        intent.extras?.apply {
            val prePriceInfo = getParcelable<RouteBusinessInfo>("prePrice")
            val businessInfo = getParcelable<CallBusinessInfo>("businessInfo")
            val tradeTypeNo = getString("tradeTypeNo")
            val cityNo = getString("cityNo")
            val isReserved = getBoolean("isReserved",false)

            var tempStr = ""
            // prePrice takes precedence when both parcelables are present; with neither, tempStr
            // stays empty and setupFragments is never called.
            when {
                prePriceInfo != null -> {
                    tempStr = prePriceInfo.bizName ?: ""
                    setupFragments(prePriceInfo, null, tradeTypeNo, cityNo, isReserved)
                }
                businessInfo != null -> {
                    tempStr = businessInfo.bizName ?: ""
                    setupFragments(null, businessInfo, tradeTypeNo, cityNo, isReserved)
                }
            }
            mDataBinding?.leftText?.visibility = View.VISIBLE
            val tempType = if(isReserved){"预约"}else{"实时"}
            // The title joins bizName, a label chosen by isReserved and a fixed suffix, so a
            // reserved order puts the first literal after the name.
            mDataBinding?.leftText?.text = "$tempStr${tempType}拼车订单"
            //初始化加载
            fragments.add(unmatchedFragment)
            fragments.add(matchedFragment)
            val titles = arrayOf("未拼成", "拼成")
            mDataBinding?.tabWidget?.run {
                initAutoHeightTab(
                    supportFragmentManager,
                    fragments,
                    *titles
                )
            }
        }
        //常见问题
        initRecyclerView()
        //收到价格规则广播时关闭页面
        registerPriceRuleReceiver()
        //请求拼车订单详细内容
        requestPriceData()
    }

    private fun setupFragments(
        prePriceInfo: RouteBusinessInfo?,
        businessInfo: CallBusinessInfo?,
        tradeTypeNo: String?,
        cityNo: String?,
        isReserved: Boolean
    ) {
        // Both argument bundles are identical apart from isCarpooled, false for the unmatched tab
        // and true for the matched tab.
        val unmatchedArgs = buildArguments(prePriceInfo, businessInfo, false, tradeTypeNo, cityNo, isReserved)
        unmatchedFragment = CarpoolPriceFragment().apply {
            arguments = unmatchedArgs
        }
        val matchedArgs = buildArguments(prePriceInfo, businessInfo, true, tradeTypeNo, cityNo, isReserved)
        matchedFragment = CarpoolPriceFragment().apply {
            arguments = matchedArgs
        }
    }

    private fun buildArguments(
        prePriceInfo: RouteBusinessInfo?,
        businessInfo: CallBusinessInfo?,
        isCarpooled: Boolean,
        tradeTypeNo: String?,
        cityNo: String?,
        isReserved: Boolean
    ): Bundle {
        val args = Bundle()
        // Only non-null parcelables are stored, so each fragment receives exactly one of the
        // prePrice or businessInfo keys when created from initCreate.
        prePriceInfo?.let { args.putParcelable("prePrice", it) }
        businessInfo?.let { args.putParcelable("businessInfo", it) }
        args.putString("tradeTypeNo", tradeTypeNo)
        args.putString("cityNo", cityNo)
        args.putBoolean("isReserved", isReserved)
        args.putBoolean("isCarpooled", isCarpooled)
        return args
    }

    private fun requestPriceData() {
        mPresenter?.run {
            // The result is delivered through onReqCommonContentCompleted rather than returned
            // here.
            loadCommonContent(1)
        }
    }
    //常见问题内容请求完成
    override fun onReqCommonContentCompleted() {
        // The question container is hidden when the presenter's list is null or empty, and shown
        // otherwise.
        if (mPresenter?.commonContents.isNullOrEmpty()) {
            mDataBinding?.shadowLayout?.visibility = View.GONE
        } else {
            mDataBinding?.shadowLayout?.visibility = View.VISIBLE
        }
        qaAdapter?.reset()
        qaAdapter?.notifyDataSetChanged()
    }

    private fun initRecyclerView() {
        qaAdapter = OnlineQAAdapter(mPresenter?.commonContents)
        // Child clicks go to onHeaderClick, where only the v_header view toggles the item at that
        // position.
        qaAdapter?.setOnItemChildClickListener { adapter, view, position ->
            onHeaderClick(adapter, view, position)
        }
        val layoutManager = LinearLayoutManager(this)
        mDataBinding?.run {
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = qaAdapter
        }
    }

    private fun onHeaderClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.v_header -> qaAdapter?.toggle(position)
        }
    }

    override fun showRuleDialog() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the field inside unregisterPriceRuleReceiver makes a second call do nothing.
        unregisterPriceRuleReceiver()
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        // Back is handled on key release by finishing the activity, and the method returns false
        // for every key.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            finish()
        }
        return false
    }

    private fun registerPriceRuleReceiver() {
        // The receiver closes this activity whenever a broadcast with the filter's action is
        // delivered.
        receiver = CloseRuleReceiver {
            finish()
        }
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.caltevan.client.car.online.presenter.PriceRuleReceiver")
        customRegisterReceiver(receiver, intentFilter)
    }

    private fun unregisterPriceRuleReceiver() {
        if (receiver != null) {
            mContext?.unregisterReceiver(receiver)
            receiver = null
        }
    }
}
