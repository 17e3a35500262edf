/*
 * Shows the free insurance page for a city. On creation it reads "cityNo" from the extras and asks
 * the presenter to load the data. If there are no extras, nothing is requested. The presenter
 * answers through notifyFreeInsure, which builds tappable protocol links in tipText and loads the
 * rule description into the web view.
 */
package com.caltevan.client.car.online

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.WebPageBinding
import com.caltevan.car.client.R
import com.caltevan.client.car.online.presenter.FreeInsurePresenter
import com.caltevan.client.data.entity.online.GiftInsureResult
import com.caltevan.client.mvp.BaseOnlineActivity
import com.caltevan.lib.util.TextUtil

class FreeInsureActivity : BaseOnlineActivity<FreeInsurePresenter, WebPageBinding>(), FreeInsurePresenter.OnlineView {

    override fun initPresenter(): FreeInsurePresenter = FreeInsurePresenter(this, this)

    override fun initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_free_insure)
        intent.extras?.also {
            val cityNo: String = it.getString("cityNo") ?: ""
            mPresenter.loadFreeInsure(cityNo)
        }
    }

    override fun notifyFreeInsure(result: GiftInsureResult) {
        result.protocols?.also { protocols ->
            val agreements: MutableList<String> = ArrayList()
            for (pro in protocols) {
                // A protocol with no name still adds an empty entry. This keeps each index in
                // agreements equal to the same index in protocols, which the click callback relies
                // on.
                agreements.add(if(pro.protocolName != null)"《${pro.protocolName}》" else "")
            }
            val buffer = SpannableStringBuilder()
            buffer.append("请点击查看：")
            for (name in agreements) {
                buffer.append(name)
            }
            val span: SpannableString = TextUtil.getSpannableStrings(mContext, buffer.toString(), agreements, R.color.blue_8) {
                // The callback's index picks the protocol that was tapped. A protocol with no
                // protocolCode ignores the tap.
                protocols[it].protocolCode?.also { type -> jumpToProtocol(type, protocols[it].bizNo) }
            }
            mDataBinding.tipText.text = span
            // Without LinkMovementMethod, the clickable spans in the TextView would not receive
            // taps.
            mDataBinding.tipText.movementMethod = LinkMovementMethod.getInstance()
        }
        // This runs even when protocols is null, so the rules still appear when there are no
        // links.
        mDataBinding.webView.customLoadDataWithBaseUrl(result.ruleDes)
        mDataBinding.webView.visibility = View.VISIBLE
    }
}
