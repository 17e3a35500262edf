/*
 * Shows a walking-navigation guide page. start packs a content number and a title into extras.
 * initCreate reads them back, sets the title bar and asks the presenter to load the guide. The
 * presenter's answer, success or error, is rendered as page content in the same web view.
 */
package com.caltevan.client.car.online

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding.TitleWebBinding
import com.caltevan.car.client.R
import com.caltevan.client.car.online.presenter.WalkNavGuidePresenter
import com.caltevan.client.mvp.BaseOnlineActivity

class WalkNavGuideActivity : BaseOnlineActivity<WalkNavGuidePresenter, TitleWebBinding>(), WalkNavGuidePresenter.OnlineView {

    private var pageTitle = ""
    private var contentNo = ""

    /**
     * Missing extras or keys leave the empty defaults. A key stored with a null value, as start
     * does for a null title, also becomes an empty string.
     */
    private fun initGetIntent(intent: Intent) {
        val bundle = intent.extras ?: return
        if (bundle.containsKey("contentNo")) {
            contentNo = bundle.getString("contentNo") ?: ""
        }
        if (bundle.containsKey("title")) {
            pageTitle = bundle.getString("title") ?: ""
        }
    }

    private fun initTitle() {
        mDataBinding.titleView.setTitle(pageTitle)
    }

    private fun queryData() {
        mPresenter.loadWalkNavGuide(contentNo)
    }

    override fun initPresenter(): WalkNavGuidePresenter {
        return WalkNavGuidePresenter(this, this)
    }

    /**
     * The binding must exist before initTitle. The extras must be read before initTitle and
     * queryData, since both use the fields filled here.
     */
    override fun initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_walk_nav_guide)
        initGetIntent(intent)
        initTitle()
        queryData()
    }

    override fun notifyWalkNavGuide(result: String) {
        mDataBinding.webView.customLoadDataWithBaseUrl(result)
    }

    /**
     * Error text is loaded into the web view itself rather than shown in a separate message.
     */
    override fun notifyWalkNavGuideError(error: String) {
        mDataBinding.webView.customLoadDataWithBaseUrl(error)
    }

    companion object Launcher {
        fun start(context: Context, contentNo: String, title: String?) {
            val intent = Intent(context, WalkNavGuideActivity::class.java)
            val bundle = Bundle()
            bundle.putString("contentNo", contentNo)
            bundle.putString("title", title)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

}
