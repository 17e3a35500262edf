/*
 * Holds the state of a road problem report and files it once its images are uploaded. The report
 * type is picked from the entries of imagePaths, so setImagePaths must run before setOrderParams
 * or selectReportType. setOrderParams chooses the mode: without an order the time defaults to now
 * and the location is cleared; with an order the location comes from the order's pickup or
 * destination point through setPickupMode, and time edits are ignored. submitReport uploads every
 * image, collects the results in uploadedFiles, then hands them to reportPoiWork, which posts the
 * work item. The contact phone is looked up by loadUserPhone from memory, then the local store,
 * then the network.
 */
package com.caltevan.client.car.online.report.presenter

import android.content.Context
import com.caltevan.base.BaseApplication
import com.caltevan.base.data.dao.GreenDaoBaseG
import com.caltevan.base.data.dao.GreenDaoManagerG
import com.caltevan.base.data.dao.UserInfoResultG
import com.caltevan.base.data.dao.UserInfoResultGDao
import com.caltevan.base.http.BaseResult
import com.caltevan.base.http.SingleCallBack
import com.caltevan.base.mvp.IBaseView
import com.caltevan.client.data.bean.ReportImageBean
import com.caltevan.client.data.dao.SearchBean
import com.caltevan.client.data.entity.online.OrderParams
import com.caltevan.client.data.entity.online.SingleFileUploadResult
import com.caltevan.client.mvp.BaseCarPresenter
import com.caltevan.client.util.UriUtil
import com.caltevan.lib.util.DateUtil
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import io.reactivex.android.schedulers.AndroidSchedulers
import app.databinding.CarOrderApi2
import io.reactivex.observers.DisposableObserver
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.File

class ReportRoadPresenter(context: Context, iView: ReportView, iModel: CarOrderApi2) : BaseCarPresenter<ReportRoadPresenter.ReportView, CarOrderApi2>(context, iView, iModel) {
    /**
     * Local store of the user record; a successful fetchUserInfo deletes all rows before inserting
     * the returned one.
     */
    private val userInfoDao: GreenDaoBaseG<UserInfoResultG, UserInfoResultGDao> = GreenDaoBaseG(GreenDaoManagerG(context).daoSession.userInfoResultGDao)

    /**
     * Upload results collected during one submitReport; cleared at its start and passed whole to
     * reportPoiWork on completion.
     */
    private val uploadedFiles: MutableList<SingleFileUploadResult> = ArrayList()

    /**
     * Strings that serve as the report type choices; setOrderParams takes index 0 and
     * selectReportType takes the given index.
     */
    private val imagePaths = ArrayList<String>()

    private var userInfo: UserInfoResultG? = null

    private var orderParams: OrderParams? = null

    /**
     * Millisecond timestamp, formatted into problemTime only when the order number is blank.
     */
    private var reportTime: Long = 0

    private var reportType: String? = null

    /**
     * True picks the order's from-address and the "pickup" trip scene; false picks the to-address
     * and "drive".
     */
    private var pickup = true

    private var searchLocation: SearchBean? = null
    val reportTime2: Long
        get() = this.reportTime

    /**
     * On success, replaces the stored user, caches it and pushes its phone to the view, with ""
     * for a null phone; a failed result only stops the loading state.
     */
    private fun fetchUserInfo() {
        val hashMap = HashMap<String, String>(1)
        hashMap["userToken"] = BaseApplication.getInstance().userToken
        mView.loading()
        mModel.getByCondition(hashMap, object : SingleCallBack<BaseResult<UserInfoResultG>>() {
            override fun onResult(result: BaseResult<UserInfoResultG>) {
                mView.stopLoading()
                if (result.isSuccess) {
                    userInfoDao.deleteAll()
                    userInfoDao.insertOrReplace(result.body)
                    userInfo = result.body
                    val v = mView
                    if (null != v) {
                        v.onNotifyUserPhone(userInfo?.phone ?: "")
                    }
                }
            }

            override fun onError(e: Throwable) {
                mView.netError(e)
            }
        })
    }

    /**
     * A throw here inside the Rx map turns into onError for the whole upload chain, so one bad
     * response stops the report.
     */
    private fun checkUploadResult(baseResult: BaseResult<SingleFileUploadResult>): SingleFileUploadResult {
        val body = baseResult.body
        if (baseResult.isSuccessWithOutMsg && null != body) {
            return body
        }
        throw NullPointerException("上传失败")
    }

    /**
     * Resolves the image uri to a file path, uploads it on the IO scheduler and delivers the
     * result on the main thread.
     */
    private fun uploadImage(bean: ReportImageBean): Observable<BaseResult<SingleFileUploadResult>> {
        val string = UriUtil.uri2File(mContext, bean.uri)
        return mModel.uploadFile(File(string)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    private fun clearUploadedFiles() {
        uploadedFiles.clear()
    }

    fun getReportType(): String? {
        return reportType
    }

    fun getImagePaths(): ArrayList<String> {
        return imagePaths
    }

    /**
     * Once a user has been cached or loaded, later calls skip both the store and the network.
     */
    fun loadUserPhone() {
        val user = userInfo
        if (null != user) {
            mView?.onNotifyUserPhone(user.phone ?: "")
            return
        }

        val dbUsers = userInfoDao.queryAll()
        if (dbUsers.isEmpty()) {
            fetchUserInfo()
        } else {
            userInfo = dbUsers[0]
            mView?.onNotifyUserPhone(userInfo?.phone ?: "")
        }
    }

    /**
     * An out-of-range index is swallowed by runCatching, so with 3 entries and i = 5 the type and
     * the view stay unchanged.
     */
    fun selectReportType(i: Int) {
        runCatching {
            reportType = imagePaths[i]
            mView?.onNotifyReportTypeChanged()
        }
    }

    /**
     * Ignored while an order is set; a time of zero or less is also ignored, so the previous value
     * stays.
     */
    fun setReportTime(time: Long) {
        val params = orderParams
        if (null != params) {
            return
        }
        if (time > 0) {
            reportTime = time
            mView?.onNotifyReportTimeChanged()
        }
    }

    fun setSearchLocation(searchBean: SearchBean?) {
        this.searchLocation = searchBean
        mView?.onNotifyReportLocationChanged()
    }

    /**
     * Throws if imagePaths is empty, since index 0 becomes the default type.
     */
    fun setOrderParams(orderParams: OrderParams?, isPick: Boolean) {
        this.orderParams = orderParams
        this.reportType = imagePaths[0]
        if (null == this.orderParams) {
            this.reportTime = System.currentTimeMillis()
            this.searchLocation = null
        } else {
            this.reportTime = 0
            setPickupMode(isPick)
        }
    }

    // Uploads the images, then files the report with the returned file ids.
    fun submitReport(reportType: String, location: SearchBean, description: String, phone: String, data: List<ReportImageBean>) {
        // Disposing and clearing first keeps results from an earlier submission out of this one's
        // list.
        dispose()
        clearUploadedFiles()
        mView.loading()

        // flatMap merges the uploads, which run concurrently, so uploadedFiles follows completion
        // order, not the order of data.
        val uploads = Observable.just(data)
                .flatMapIterable(ItemListToIterable)
                .flatMap { item -> uploadImage(item) }

        // onComplete fires only after every upload succeeds; with an empty data list it fires at
        // once and the report is filed with no file ids.
        addDisposable(uploads.map { item -> checkUploadResult(item) }
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<SingleFileUploadResult>() {
                    override fun onNext(result: SingleFileUploadResult) {
                        uploadedFiles.add(result)
                    }

                    override fun onComplete() {
                        reportPoiWork(reportType, location, description, phone, uploadedFiles)
                    }

                    override fun onError(e: Throwable) {
                        mView?.stopLoading()
                        mView?.onNotifyReportError("上传失败")
                    }
                }))
    }

    /**
     * Replaces the contents in place, so the list returned by getImagePaths sees the change.
     */
    fun setImagePaths(data: List<String>) {
        imagePaths.clear()
        imagePaths.addAll(data)
    }

    /**
     * Without an order, both the address and the coordinate are null, so this clears the location.
     */
    fun setPickupMode(isPick: Boolean) {
        pickup = isPick
        val address: String?
        val coord: LatLng?
        var searchBean: SearchBean? = null

        if (isPick) {
            //接驾
            address = orderParams?.fromAddress
            coord = orderParams?.fromLatLng
        } else {
            address = orderParams?.toAddress
            coord = orderParams?.toLatLng
        }
        // The location is built only with a non-empty address and a coordinate; otherwise null is
        // passed on and the view is told of the cleared location.
        if (!address.isNullOrEmpty() && null != coord) {
            searchBean = SearchBean()
            searchBean.snippet = address
            searchBean.lat = coord.latitude.toString()
            searchBean.lng = coord.longitude.toString()
        }
        setSearchLocation(searchBean)
    }

    // With an order the trip scene is sent, otherwise the time of the problem.
    private fun reportPoiWork(type: String, searchBean: SearchBean, desc: String, phone: String, list: List<SingleFileUploadResult>) {
        // Each id is followed by a comma, so ids 7 and 9 give "7,9,".
        val stringBuilder = StringBuilder()
        for (result in list) {
            stringBuilder.append(result.fileId).append(",")
        }
        val hashMap = HashMap<String, String>()
        hashMap["contactPhone"] = phone
        hashMap["workType"] = "route"
        hashMap["poiSceneFileIds"] = stringBuilder.toString()
        hashMap["badPoiSceneDescription"] = type
        hashMap["description"] = desc
        // Longitude comes first, then latitude, both as the strings stored in the SearchBean.
        hashMap["badPoiLocation"] = searchBean.lng + "," + searchBean.lat

        val title = searchBean.title
        // A blank or null title falls back to the address snippet.
        hashMap["badPoiName"] = if (!title.isNullOrBlank()) {
            title
        } else {
            searchBean.snippet
        }
        hashMap["badPoiAddress"] = searchBean.snippet
        hashMap["badPoiId"] = ""
        val orderNo = orderParams?.orderNo ?: ""
        // A non-blank order number sends the trip scene and the order number; otherwise the report
        // time is formatted and sent as problemTime.
        if (orderNo.isNotBlank()) {
            hashMap["tripScene"] = if (pickup) {
                "pickup"
            } else {
                "drive"
            }
            hashMap["orderNo"] = orderNo
        } else {
            val dateTimeString = DateUtil.getDateTimeString(reportTime, "yyyy-MM-dd HH:mm:ss")
            hashMap["problemTime"] = dateTimeString
        }
        mModel.addPoiWork(hashMap, object : SingleCallBack<BaseResult<Any>>() {
            // A non-success result only stops loading, with no success or error callback to the
            // view.
            override fun onResult(result: BaseResult<Any>) {
                mView.stopLoading()
                if (result.isSuccess) {
                    mView.onNotifyReportSuccess()
                }
            }

            override fun onError(e: Throwable) {
                mView.netError(e)
            }
        })
    }

    fun getOrderParams(): OrderParams? {
        return orderParams
    }

    fun getSearchLocation(): SearchBean? {
        return searchLocation
    }

    /**
     * Callbacks the presenter uses to push state changes and results back to the screen.
     */
    interface ReportView : IBaseView {
        fun onNotifyReportError(msg: String)
        fun onNotifyReportLocationChanged()
        fun onNotifyReportSuccess()
        fun onNotifyReportTimeChanged()
        fun onNotifyReportTypeChanged()
        fun onNotifyUserPhone(phone: String)
    }
}
