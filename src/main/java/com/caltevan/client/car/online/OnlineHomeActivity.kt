/*
 * Hosts OnlineCarFragment in R.id.container. It builds the fragment from four parcelable extras
 * and an optional "param" JSON string. From the JSON it takes a page title and a bizTabCode. Back
 * presses go to the fragment first, and the activity handles them only when the fragment declines.
 * HomeLauncher.start puts only the four parcelables in the extras, so on that path the title and
 * bizTabCode stay null.
 */
package com.caltevan.client.car.online

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding.TitledFrameBinding
import com.caltevan.base.util.JasonParsons
import com.caltevan.car.client.R
import com.caltevan.client.car.online.presenter.OnlineCarPresenter
import com.caltevan.client.data.dao.SearchBean
import com.caltevan.client.data.entity.online.TargetModel
import com.caltevan.client.mvp.BaseOnlineActivity
import com.caltevan.lib.bean.LocationBean

class OnlineHomeActivity : BaseOnlineActivity<OnlineCarPresenter, TitledFrameBinding>(), OnlineCarPresenter.OnlineView {

    override fun initPresenter(): OnlineCarPresenter = OnlineCarPresenter(this, this)

    override fun initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_online_car)
        mDataBinding.titleView.setOnBackListener {
            onBackPressed()
        }
        // The transaction is opened here but committed only after every argument has been
        // collected.
        val transaction = supportFragmentManager.beginTransaction()
        var location: LocationBean? = null
        var curCity: TargetModel? = null
        var startInfo: SearchBean? = null
        var endInfo: SearchBean? = null
        var pageTitle: String? = null
        var bizTabCode: String? = null
        // If there are no extras at all, all six values stay null and the fragment is created with
        // nulls.
        intent.extras?.also {
            location = if (it.containsKey("location")) {
                it.getParcelable("location")
            } else null
            curCity = if (it.containsKey("currentCity")) {
                it.getParcelable("currentCity")
            } else null
            startInfo = if (it.containsKey("startInfo")) {
                it.getParcelable("startInfo")
            } else null
            endInfo = if (it.containsKey("endInfo")) {
                it.getParcelable("endInfo")
            } else null
            // The also block returns the param string itself. So the == null branch runs only when
            // there is no "param" extra, never just because the JSON lacks a title.
            if (it.getString("param")?.also { param ->
                    JasonParsons.parseToMapString(param).also { map ->
                        map["title"]?.also { title ->
                            pageTitle = title
                            // The title goes to the title bar now and to the fragment later
                            // through pageTitle.
                            mDataBinding.titleView.setTitle(title)
                        }
                        bizTabCode = map["bizTabCode"]
                    }
                } == null) {
                pageTitle = null
            }
        }
        transaction.replace(
            R.id.container,
            OnlineCarFragment.newInstance(location, curCity,
                startInfo, endInfo, pageTitle, bizTabCode))
        transaction.commit()
    }

    override fun onBackPressed() {
        // The fragment may consume the back press itself
        val curFragment = runCatching { supportFragmentManager.findFragmentById(R.id.container) as OnlineCarFragment }.getOrNull()
        curFragment?.also {
            // When doBack returns true, the fragment has handled the press, so the activity stays
            // open.
            if (it.doBack()) {
                return
            }
        }
        super.onBackPressed()
    }

    companion object HomeLauncher {
        @JvmStatic
        fun start(context: Context,
                  location: LocationBean?,
                  currentCity: TargetModel?,
                  startInfo: SearchBean?,
                  endInfo: SearchBean?) {
            val intent = Intent(context, OnlineHomeActivity::class.java)
            val bundle = Bundle().apply {
                putParcelable("location", location)
                putParcelable("currentCity", currentCity)
                putParcelable("startInfo", startInfo)
                putParcelable("endInfo", endInfo)
            }
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
