/*
 * Fetches the data for one intercity site's detail screen and hands each result to the HandyView.
 * loadNearestPoi looks up points of interest near a coordinate string and reports only the first
 * one. loadSiteInfo fetches a site by its number and stores it in the site field before calling
 * notifySiteInfo, so the site can be read back through getSite once that notification arrives.
 */
package com.caltevan.client.car.handy.presenter

import android.content.Context
import app.databinding.TicketRequestClient
import com.caltevan.base.http.BaseResult
import com.caltevan.base.http.SingleCallBack
import com.caltevan.base.mvp.IBaseView
import com.caltevan.client.data.bean.IntercityPassingBean
import com.caltevan.client.data.entity.car.IntercitySite
import com.caltevan.client.data.tmap.TxMapNearPoi
import com.caltevan.client.http.TxMapApis
import com.caltevan.client.mvp.BaseCarPresenter

class HandySiteDetailPresenter(
    context: Context?,
    iView: HandyView,
    iModel: TicketRequestClient
) : BaseCarPresenter<HandySiteDetailPresenter.HandyView, TicketRequestClient>(context, iView, iModel) {

    interface HandyView : IBaseView {
        fun notifyNearPoi(poi: TxMapNearPoi.TxMapPoi?)
        fun notifySiteInfo()
    }

    private var site: IntercitySite? = null
    var passingBean: IntercityPassingBean? = null


    fun loadNearestPoi(latlng: String?) {

        TxMapApis.getInstance().getNearPoi(latlng,object : SingleCallBack<TxMapNearPoi?>() {
            override fun onError(e: Throwable?) {
                mView.notifyNearPoi(null)
            }

            // Reports only the first POI. A null response, null result, null pois list or empty
            // list each report null, as onError does, so every response ends in exactly one
            // notifyNearPoi call.
            override fun onResult(result: TxMapNearPoi?) = result?.result?.pois?.let { list ->
                if(list.isNotEmpty()){
                    mView.notifyNearPoi(list[0])
                }else{
                    mView.notifyNearPoi(null)
                }
            } ?: mView.notifyNearPoi(null)
        })


    }

    fun setSite(site: IntercitySite?) {
        this.site = site
    }

    fun getSite(): IntercitySite? {
        return site
    }

    fun loadSiteInfo(siteNo: String?) {
        // A null or blank number returns before loading(), so no spinner is shown and no request
        // is sent.
        if (siteNo.isNullOrBlank()) return
        val map: HashMap<String, String> = HashMap<String, String>(1).apply {
            put("siteNo", siteNo)
        }
        mView.loading()
        mModel.getSiteInfo(map, object : SingleCallBack<BaseResult<IntercitySite>>() {
            override fun onResult(result: BaseResult<IntercitySite>) {
                // On a non-success result the stored site keeps its previous value and
                // notifySiteInfo is skipped, but stopLoading still runs.
                if (result.isSuccess) {
                    setSite(result.body)
                    mView.notifySiteInfo()
                }
                mView.stopLoading()
            }

            override fun onError(e: Throwable) {
                mView.netError(e)
            }
        })
    }
}
