package com.caltevan.app.main.presenter

import android.content.Context
import app.ticket.model.GlobalInfoModel
import com.caltevan.app.mvp.BaseAppView
import com.caltevan.base.data.dao.BizTabs
import com.caltevan.base.data.dao.HomeConfigResultG
import com.caltevan.base.data.enums.ColorType
import com.caltevan.base.data.global.RegionResultG
import com.caltevan.base.http.BaseResult
import com.caltevan.base.http.SingleCallBack
import com.caltevan.lib.bean.LocationBean
import com.caltevan.ticket.mvp.BaseTicketPresenter

/**
 * Home page: the business tabs of the home config and the city of a located position.
 */
class HomePresenter(context: Context?, iView: HomeView, iModel: GlobalInfoModel) :
    BaseTicketPresenter<HomePresenter.HomeView, GlobalInfoModel>(context, iView, iModel) {

    /**
     * The tabs of the last config given to updateTabs, null before that.
     */
    var tabs: List<BizTabs>? = null

    /**
     * Takes the config's tabs; the tab text colours are the TEXT colours of the config.
     */
    fun updateTabs(config: HomeConfigResultG) {
        tabs = config.bizTabs
        mView.notifyTabConfig(
            config.getInitialColor(ColorType.TEXT),
            config.getEndColor(ColorType.TEXT),
            config.bizTabStyle == "2"
        )
    }

    /**
     * Finds the city region that holds the located area and hands it on as the city; null when
     * none holds it or the regions cannot be loaded.
     */
    fun loadCityRegion(location: LocationBean) {
        val map: MutableMap<String, Any> = HashMap(1)
        map["multipleLevels"] = arrayListOf("2", "3")
        mModel.getRegionList(map, object : SingleCallBack<BaseResult<List<RegionResultG>>>() {
            override fun onResult(result: BaseResult<List<RegionResultG>>) {
                val regions = result.body
                val region = if (result.isSuccess && regions != null) BstHelper.getCityRegion(location.adCode, regions) else null
                mView.notifyCityData(region?.let { BstHelper.changeRegionToLocationBean(it, location, true) })
            }

            override fun onError(e: Throwable) {
                mView.netError(e)
                mView.notifyCityData(null)
            }
        })
    }

    interface HomeView : BaseAppView {
        fun initLocation()

        fun notifyCityData(locationBean: LocationBean?)

        fun notifyTabConfig(normalColor: Int, selectColor: Int, isStyleIcon: Boolean)
    }
}
