/*
 * Backs an address-picking screen: it loads the destination city list, hot points for a city and
 * locally stored search history, runs keyword POI searches, and saves a common address. Network
 * results arrive through SingleCallBack and are copied into the public lists (cities, defaultList,
 * historyList) or passed straight to the view. The matching AddressView notify method then tells
 * the view to redraw from them. History comes from a GreenDAO-backed store opened in init. Each
 * searchPoi call disposes the previous search before starting its own.
 */
package com.caltevan.client.car.online.search.presenter

import android.content.Context
import com.caltevan.base.BaseApplication
import com.caltevan.base.data.enums.BizType
import com.caltevan.base.data.global.CommonAddressResultG
import com.caltevan.base.http.BaseResult
import com.caltevan.base.http.SingleCallBack
import com.caltevan.client.car.online.presenter.OnlineHelper
import com.caltevan.client.data.dao.GreenDaoBase
import com.caltevan.client.data.dao.SearchBean
import com.caltevan.client.data.entity.online.CityHotPointResult
import com.caltevan.client.data.entity.online.POIInfoExt
import com.caltevan.client.data.entity.online.TargetModel
import com.caltevan.client.data.enums.CarAddressType
import com.caltevan.client.data.gen.SearchBeanDao
import com.caltevan.client.mvp.BaseCarPresenter
import com.caltevan.client.mvp.BaseCarView
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import io.reactivex.disposables.Disposable
import app.databinding.CarOrderApi

class SetAddressPresenter(context: Context, iView: AddressView, model: CarOrderApi) :
    BaseCarPresenter<SetAddressPresenter.AddressView, CarOrderApi>(context, iView, model) {
    val cities = ArrayList<TargetModel>()
    private var searchDao: GreenDaoBase<SearchBean, SearchBeanDao>? = null

    /**
     * Public so the view can bind to it; loadHistory and clearHistory rebuild it and then call
     * notifyHistoryList.
     */
    val historyList: MutableList<SearchBean> =
        ArrayList<SearchBean>()
    /**
     * Rebuilt from each successful hot-point response in loadHotPoints.
     */
    val defaultList: MutableList<SearchBean> =
        ArrayList<SearchBean>()
    /**
     * Subscription of the latest searchPoi request, kept so cancelSearch can drop it.
     */
    private var searchDisposable: Disposable? = null

    var target: TargetModel? = null

    init {
        // The non-null assertions make construction throw if the DAO manager or its session is
        // missing; once init succeeds, searchDao is set and the null checks below pass.
        val dao = greenDaoManager!!.daoSession!!.searchBeanDao
        searchDao = GreenDaoBase<SearchBean, SearchBeanDao>(dao)
    }

    fun loadCityList() {
        mView?.loading()
        // Sends an empty parameter map; on success the city list is replaced wholesale, and a
        // non-success result keeps the old cities and sends no notify.
        mModel?.getToCities(HashMap<String?, String?>(0),
                object : SingleCallBack<BaseResult<List<TargetModel>>>() {
                    override fun onResult(result: BaseResult<List<TargetModel>>) {
                        mView?.stopLoading()
                        if (result.isSuccess) {
                            cities.clear()
                            result.body?.let { cities.addAll(it) }
                            mView?.notifyCityList()
                        }
                    }

                    override fun onError(e: Throwable) {
                        mView?.netError(e)
                    }
                })
    }

    fun loadHotPoints(location: LatLng?, cityNo: String?) {
        val params: MutableMap<String, String> = HashMap<String, String>(1)
        // A null cityNo is sent as an empty string rather than omitted.
        params.put("cityNo", cityNo ?: "")
        mModel.getToCityHotPoints(params, object : SingleCallBack<BaseResult<List<CityHotPointResult>>>() {
            override fun onResult(result: BaseResult<List<CityHotPointResult>>) {
                if (result.isSuccess) {
                    // Cleared only on success, so a failed call keeps the previous hot points; a
                    // null body still notifies the view with an empty list.
                    defaultList.clear()
                    val hotPoints = result.body
                    if (hotPoints != null) {
                        for (p in hotPoints) {
                            val bean = OnlineHelper.changeHotPointToSearchBean(p)
                            // Each hot point is converted to a SearchBean so it shares the history
                            // rows' type, then tagged with its distance from location.
                            bean.distance = OnlineHelper.distanceBetween(
                                location,
                                bean
                            )
                            defaultList.add(bean)
                        }
                    }
                    mView.notifyDefaultList()
                }
            }

            override fun onError(e: Throwable) {
                mView.netError(e)
            }
        })
    }

    fun loadHistory(location: LatLng?, type: Int) {
        if (searchDao != null) {
            historyList.clear()
            // Reads stored searches that match the given address type and the car-hailing BizType,
            // with History passed as the query's last argument.
            val list = searchDao!!.searchEveryWhereDesc(
                SearchBeanDao.Properties.Type.eq(type),
                SearchBeanDao.Properties.BizNo.eq(BizType.CAR_HAILING.type),
                SearchBeanDao.Properties.History
            )
            for (bean in list) {
                bean.distance = OnlineHelper.distanceBetween(
                    location,
                    bean
                )
                historyList.add(bean)
            }
            mView.notifyHistoryList()
        }
    }

    fun clearHistory() {
        if (searchDao != null) {
            // Deletes exactly the rows currently held in historyList, so entries of other types,
            // or ones not loaded, stay stored.
            searchDao!!.deletePart(historyList.toTypedArray())
        }
        historyList.clear()
        mView.notifyHistoryList()
    }

    /***
     * 取消
     */
    fun cancelSearch() {
        if (searchDisposable != null) {
            searchDisposable!!.dispose()
        }
    }

    /***
     * 地址解析查询
     * @param keyword 关键词
     * @param isSort 是否排序
     */
    fun searchPoi(
        keyword: String,
        lat: Double,
        lng: Double,
        cityNo: String,
        cityName: String,
        type: Int,
        isSort: Boolean,
        isSelf: Boolean
    ) {
        // Dropping the previous subscription first keeps a slower, earlier keyword's response from
        // reaching the view after a newer search.
        cancelSearch()
        val params: MutableMap<String?, String?> = HashMap<String?, String?>()
        // Location is sent only when both coordinates are nonzero, longitude first: lat 31.2, lng
        // 121.5 gives "121.5,31.2".
        if (lat != 0.0 && lng != 0.0) {
            params.put("location", lng.toString() + "," + lat)
        }
        params.put("regionNo", cityNo)
        params.put("searchContent", keyword)
        params.put("regionFixed", "0")
        params.put("getSubpois", "1")
        params.put("policy", if (type == 0) "10" else "11")
        searchDisposable = mModel.searchPois(
            params, object : SingleCallBack<BaseResult<List<POIInfoExt>>>() {
                override fun onResult(result: BaseResult<List<POIInfoExt>>) {
                    val data = ArrayList<POIInfoExt>()
                    // On success the list is forwarded even if empty, with the caller's original
                    // arguments so the view knows which search it answers; otherwise the server
                    // message goes to netError inside a RuntimeException.
                    if (result.isSuccessWithOutMsg) {
                        result.body?.let {
                            data.addAll(it)
                        }
                        mView.notifySearchPoiList(
                            data,
                            keyword,
                            lat,
                            lng,
                            cityNo,
                            cityName,
                            type,
                            isSort,
                            isSelf
                        )
                    } else {
                        mView.netError(RuntimeException(result.pubResponse.msg))
                    }
                }

                override fun onError(e: Throwable) {
                    mView.netError(e)
                }
            })
    }

    /**
     * netError, loading and stopLoading, also called on mView, are inherited through BaseCarView.
     */
    interface AddressView : BaseCarView {
        fun notifyHistoryList()
        fun notifyCityList()
        fun notifyDefaultList()

        fun notifySearchPoiList(
            data: List<POIInfoExt>,
            keyword: String,
            lat: Double,
            lng: Double,
            cityNo: String,
            cityName: String,
            type: Int,
            isSort: Boolean,
            isPoly: Boolean
        )

        fun notifyAddAddressSucceed()
    }

    /***
     * 设置常用地址
     * @param data
     * @param addressType
     */
    fun saveAddress(data: SearchBean, commonAddress: CommonAddressResultG?, addressType: CarAddressType) {
        // addressNo is empty when no existing common address is passed, and isDefault is always
        // "0".
        val params: MutableMap<String, String> = HashMap<String, String>(9)
        params.put("userNo", BaseApplication.getInstance().getUserToken())
        params.put("addressNo", commonAddress?.addressNo ?: "")
        params.put("cityNo", data.getCityNo())
        params.put("address", data.title)
        params.put("longitude", data.lng)
        params.put("latitude", data.lat)
        params.put("isDefault", "0")
        params.put("type", addressType.type)
        params.put("mapType", "gaode")
        mView?.loading()
        mModel?.saveOrUpdateAddress(params, object : SingleCallBack<BaseResult<Any>>() {
            override fun onResult(result: BaseResult<Any>) {
                mView?.stopLoading()
                if (result.isSuccess) {
                    mView?.notifyAddAddressSucceed()
                }
            }

            override fun onError(e: Throwable) {
                mView?.netError(e)
            }
        })
    }

    companion object
}
