/*
 * Backs the intercity car home screen: it keeps a per-tab route search history in a local GreenDao
 * table and fetches the location city, popular lines, latest trips, order detail and a notice
 * through TicketRequestClient. Each load method sends its request and, in the callback, stores the
 * result in a public field (history, travelList, orderDetail, notice) or passes it straight to the
 * view. Most IntercityView notify methods carry no data, so the view reads these fields after
 * being notified. History calls work only when the DAO session existed at construction; otherwise
 * they do nothing beyond notifying the view.
 */
package com.caltevan.client.car.intercity.presenter

import android.content.Context

import com.caltevan.base.BaseApplication
import com.caltevan.base.data.enums.BizType
import com.caltevan.base.data.enums.NoticeType
import com.caltevan.base.data.global.ProtocolListResultG
import com.caltevan.base.data.global.ProtocolResultG
import com.caltevan.base.http.BaseResult
import com.caltevan.base.http.SingleCallBack
import com.caltevan.base.mvp.IBaseView
import com.caltevan.base.util.DeviceUtil
import com.caltevan.base.util.log.LogF
import com.caltevan.client.data.dao.CarCityLineBean
import com.caltevan.client.data.dao.CarCityResult
import com.caltevan.client.data.dao.GreenDaoBase
import com.caltevan.client.data.entity.CityResult
import com.caltevan.client.data.entity.car.LatestTripResult
import com.caltevan.client.data.entity.car.PopularResult
import com.caltevan.client.data.entity.car.QuickOrderDetailResult
import com.caltevan.client.data.enums.CarBizTab
import com.caltevan.client.data.gen.CarCityLineBeanDao
import com.caltevan.client.data.gen.CarCityResultDao
import com.caltevan.client.mvp.BaseCarPresenter
import com.caltevan.lib.bean.TabBean

import app.databinding.TicketRequestClient

class IntercityPresenter(context: Context?, iView: IntercityView, iModel: TicketRequestClient) : BaseCarPresenter<IntercityPresenter.IntercityView, TicketRequestClient>(context, iView, iModel) {

    // 历史记录
    val history = mutableListOf<CarCityLineBean>()

    /**
     * Holds the first notice from the last successful loadNotice, or null when that response had
     * no list.
     */
    var notice: ProtocolResultG? = null
    /**
     * Replaced only by a successful response with a non-null body, so a failed reload keeps the
     * previous detail.
     */
    var orderDetail: QuickOrderDetailResult? = null
    /**
     * Replaced wholesale on each successful trip response; read by the view after
     * notifyTravelData.
     */
    val travelList = mutableListOf<LatestTripResult>()

    /**
     * Filled only by updateTabs; the previous contents are dropped on each call.
     */
    private var tabs = mutableListOf<TabBean>()
    /**
     * Stays null when greenDaoManager has no session, which turns saveSearchHistory into a no-op
     * and leaves loadHistory with an empty list.
     */
    private var lineHistoryDao: GreenDaoBase<CarCityLineBean, CarCityLineBeanDao>? = null
    private var cityResultDao: GreenDaoBase<CarCityResult, CarCityResultDao>? = null

    init {
        val session = greenDaoManager.daoSession
        if (session != null) {
            this.lineHistoryDao = GreenDaoBase(session.carCityLineBeanDao)
            this.cityResultDao = GreenDaoBase(session.carCityResultDao)
        }

    }

    /**
     * deleteAll is not filtered by bizTabCode, so records for every tab are removed, not only the
     * one on screen.
     */
    fun clearHistory() {
        lineHistoryDao?.deleteAll()
        history.clear()
        mView.notifyHistoryList()
    }

    /**
     * The view is notified only for a successful response whose city has open equal to "1"; a
     * closed city or a non-success result produces no view callback.
     */
    fun loadNearbyCity(lat: Double, lng: Double) {
        val param = HashMap<String, String>(3)
        param["longitude"] = "$lng"
        param["latitude"] = "$lat"
        param["saleType"] = "shift"
        param["bizTypeCode"] = mBizTypeCode ?: ""
        mModel.getLocationCity(param, object : SingleCallBack<BaseResult<CityResult>>() {
            override fun onResult(result: BaseResult<CityResult>) {
                if (result.isSuccess) {
                    val cityResult = result.body
                    if (cityResult?.open == "1") {
                        mView.notifyLocationCity(result.body)
                    }
                }
            }

            override fun onError(e: Throwable) {
                mView.netError(e)
            }
        })
    }

    /**
     * 保存线路历史记录,默认只保存2条
     */
    fun saveSearchHistory(start: CarCityResult?, end: CarCityResult?, bizTabCode: String, maxSize: Int = 2) {
        // Missing start or end, or a missing DAO, returns without saving and without notifying the
        // view.
        if (start == null || end == null) return
        val currentDao = lineHistoryDao ?: return
        // 删除重复的
        val historyList = currentDao.searchEveryWhereDesc(CarCityLineBeanDao.Properties.BizTabCode.eq(bizTabCode), CarCityLineBeanDao.Properties.HistoryTime) ?: mutableListOf()
        // A record counts as a duplicate only when both its start and end city match via isSame; a
        // reversed route is a different record.
        val sameBean = historyList.firstOrNull {
            start.isSame(it.startCity) && end.isSame(it.endCity)
        }

        // Deleting the duplicate before inserting moves a re-searched route to the newest position
        // instead of storing it twice.
        if (sameBean != null) {
            currentDao.delete(sameBean.daoId)
            LogF.d("saveSearchHistory", "删除重复记录: $sameBean")
        }

        // 只保留maxSize条
        val newList = currentDao.searchEveryWhereDesc(CarCityLineBeanDao.Properties.BizTabCode.eq(bizTabCode), CarCityLineBeanDao.Properties.HistoryTime) ?: mutableListOf()
        // The list is sorted newest first by HistoryTime, so last() is the oldest record. With
        // maxSize 2 and two stored records, the oldest is deleted and the new one inserted,
        // leaving two. Only one record is removed per call.
        if (newList.size >= maxSize) {
            val longest = newList.last()
            currentDao.delete(longest.daoId)
            LogF.d("saveSearchHistory", "删除最老记录: $longest")
        }

        val newBean = CarCityLineBean(start, end)
        // The save time in milliseconds, stored as text, is the sort key for both the trimming
        // here and loadHistory.
        newBean.historyTime = "${System.currentTimeMillis()}"
        newBean.bizTabCode = bizTabCode
        currentDao.insertOrReplace(newBean)
        LogF.d("saveSearchHistory", "保存新记录: $newBean")
    }

    /**
     * 读取历史
     */
    fun loadHistory(bizTabCode: String) {
        // Cleared first so records from a previously shown tab never linger when the new tab has
        // none.
        history.clear()
        val historyList = lineHistoryDao?.searchEveryWhereDesc(CarCityLineBeanDao.Properties.BizTabCode.eq(bizTabCode), CarCityLineBeanDao.Properties.HistoryTime)
        // With no records, history stays empty and the view is still notified.
        if (historyList.isNullOrEmpty()) {
            mView.notifyHistoryList()
            return
        }
        history.addAll(historyList)
        // The trailing blank bean is added only when records exist, so the view sees the record
        // count plus one, or zero items.
        history.add(CarCityLineBean())// 添加一个空数据
        mView.notifyHistoryList()
    }


    /**
     * loading is shown before the request, and stopLoading runs only on a result; the detail is
     * exposed through orderDetail.
     */
    fun loadOrderDetail(orderNo: String?, extra: Int) {
        val param = HashMap<String, String>(1)
        param["orderNo"] = orderNo ?: ""
        mView.loading()
        mModel.getQuickIntercityDetail(param, object : SingleCallBack<BaseResult<QuickOrderDetailResult>>() {

            override fun onResult(result: BaseResult<QuickOrderDetailResult>) {
                mView.stopLoading()
                if (result.isSuccess && result.body != null) {
                    orderDetail = result.body
                    mView.notifyOrderDetail()
                }
            }

            override fun onError(e: Throwable) {
                mView.netError(e)
            }

        })
    }

    fun loadPopularList(cityCode: String, lat: String, lng: String) {
        val param = HashMap<String, String>(4)
        param["regionNo"] = cityCode
        param["longitude"] = lng
        param["latitude"] = lat
        // The device id is sent as appId with the city, coordinates and current tab and type
        // codes.
        val appId = DeviceUtil.getDeviceId(mContext)
        param["appId"] = appId
        param["bizTabCode"] = mBizTabCode ?: ""
        param["bizTypeCode"] = mBizTypeCode ?: ""
        mModel.getPopularLine(param, object : SingleCallBack<BaseResult<MutableList<PopularResult>>>() {
            override fun onResult(result: BaseResult<MutableList<PopularResult>>) {
                if (result.isSuccess) {
                    if (result.body != null) {
                        mView.notifyPopularList(result.body!!)
                    }
                }
            }

            override fun onError(e: Throwable) {
                mView.netError(e)
            }

        })
    }

    /**
     * A null list leaves the current tabs untouched and does not notify the view.
     */
    fun updateTabs(list: List<TabBean>?) {
        if (list == null) return
        tabs.clear()
        for (i in list.indices) {
            val bean = list[i]
            // Each passed bean is changed in place: only tabs whose tabNo equals the SHIFT type
            // are marked chosen; all others are unmarked.
            bean.isChoice = (bean.tabNo == CarBizTab.SHIFT.type)
            tabs.add(bean)
        }
        mView.notifyTab()
    }

    /**
     * Same parameters and open == "1" filter as loadNearbyCity, but sent to the locateHandyBusCity
     * endpoint.
     */
    fun loadLocationCity(lat: Double, lng: Double) {
        val param = HashMap<String, String>(3)
        param["longitude"] = "$lng"
        param["latitude"] = "$lat"
        param["saleType"] = "shift"
        param["bizTypeCode"] = mBizTypeCode ?: ""
        mModel.locateHandyBusCity(param, object : SingleCallBack<BaseResult<CityResult>>() {

            override fun onResult(result: BaseResult<CityResult>) {
                if (result.isSuccess) {
                    val cityResult = result.body
                    if (cityResult?.open == "1") {
                        mView.notifyLocationCity(result.body)
                    }
                }
            }

            override fun onError(e: Throwable) {
                mView.netError(e)
            }
        })

    }


    // 读取行程数据
    fun loadTravelData(bizTypeCode: String) {
        // Logged-out users get no request and no view callback; travelList keeps whatever it held.
        if (!BaseApplication.getInstance().isLogin) {
            return
        }

        val param = HashMap<String, String>()
        param["bizTag"] = "shift_intercity"
        param["bizTypeCode"] = bizTypeCode

        mView.loading()
        mModel.getLatestTrip(param, object : SingleCallBack<BaseResult<MutableList<LatestTripResult>>>() {

            override fun onResult(result: BaseResult<MutableList<LatestTripResult>>) {
                mView.stopLoading()
                if (result.isSuccess) {
                    // Cleared only on success, so a failed request leaves the old trips in place;
                    // a successful response with a null body yields an empty list.
                    travelList.clear()
                    if (result.body != null) {
                        travelList.addAll(result.body!!)
                    }
                    mView.notifyTravelData()
                }
            }

            override fun onError(e: Throwable) {
                mView.netError(e)
            }

        })

    }


    fun loadNotice() {
        val param = HashMap<String, String>(5)
        param["bizType"] = BizType.CAR_INTERHIRE.type
        param["brand"] = "TZ12306"
        param["type"] = NoticeType.NOTICE.type
        param["pageNum"] = "1"
        // pageSize 1 limits the response to at most one notice.
        param["pageSize"] = "1"
        mModel.findContentListByLimit(param, object : SingleCallBack<BaseResult<ProtocolListResultG>>() {
            override fun onResult(result: BaseResult<ProtocolListResultG>) {
                if (result.isSuccess) {
                    // A non-success result keeps the previous notice, while a success with a null
                    // body or list sets it to null.
                    notice = if (result.body != null && result.body!!.list != null) {
                        result.body!!.list.getOrNull(0)
                    } else null
                }
                mView.notifyNotice()
            }

            override fun onError(e: Throwable) {
                mView.netError(e)
                // notifyNotice runs on both the result and the error path, so the view always gets
                // a chance to refresh the notice area.
                mView.notifyNotice()
            }
        })
    }


    /**
     * Callbacks the view implements; apart from the location city and popular list, they carry no
     * data and the view reads the presenter's fields.
     */
    interface IntercityView : IBaseView {

        fun notifyTab()
        fun notifyHistoryList()
        fun notifyLocationCity(cityResult: CityResult?)
        fun notifyTravelData()

        fun notifyOrderDetail()

        fun notifyPopularList(list: List<PopularResult>)

        fun notifyNotice()

    }
}
