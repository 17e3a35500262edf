/*
 * Lets the user change the contact phone and the pick-up and drop-off points of an existing
 * intercity order held as a QuickOrderDetailResult. The caller must set that detail first, because
 * loadServiceArea and submitChange both take the order number and the change flags from it.
 * loadServiceArea fetches the allowed area for one side and hands it to the view. submitChange
 * builds a request with only the fields the order allows changing, then asks the view to show a
 * time-change popup or report success.
 */
package com.caltevan.client.car.intercity.presenter

import android.content.Context
import com.caltevan.base.BaseApplication
import com.caltevan.base.http.BaseResult
import com.caltevan.base.http.SingleCallBack
import com.caltevan.base.mvp.IBaseView
import com.caltevan.client.data.bean.PointBean
import com.caltevan.client.data.entity.ServiceAreaResult
import com.caltevan.client.data.entity.car.QuickOrderDetailResult
import com.caltevan.client.mvp.BaseCarPresenter
import app.databinding.TicketRequestClient

class IntercityEditPresenter constructor(
    context: Context?,
    iView: EditView,
    iModel: TicketRequestClient,
) :
    BaseCarPresenter<IntercityEditPresenter.EditView, TicketRequestClient>(context, iView, iModel) {

    /**
     * Stays null until setQuickOrderDetail is called; while null, both requests send an empty
     * order number and submitChange adds no phone or address fields.
     */
    private var quickOrderDetail: QuickOrderDetailResult? = null

    fun getQuickOrderDetail(): QuickOrderDetailResult? {
        return quickOrderDetail
    }

    fun setQuickOrderDetail(result: QuickOrderDetailResult?) {
        quickOrderDetail = result
    }

    fun loadServiceArea(areaType: Int) {
        // areaType 0 selects departure, and any other value, such as 1 or -1, selects arrival; the
        // original int is handed back to notifyToAddress so the view knows which side the area
        // belongs to.
        val select = if ((0 == areaType))
            "departure"
        else
            "arrival"

        val areaMap = HashMap<String, String>(3).apply {
            this["areaType"] = select
            this["orderNo"] = quickOrderDetail?.orderNo ?: ""
        }
        mView.loadingNoCancel()
        mModel.findOrderChangeArea(areaMap, object : SingleCallBack<BaseResult<ServiceAreaResult>>() {
            override fun onResult(result: BaseResult<ServiceAreaResult>) {
                mView.stopLoading()
                // A failed result or a null body only stops the loading, and notifyToAddress is
                // not called.
                if (result.isSuccess) {
                    result.body?.also {
                        mView.notifyToAddress(areaType, it)
                    }
                }
            }

            override fun onError(e: Throwable) {
                mView.netError(e)
            }
        })
    }

    fun submitChange(contactPhone: String, upPoint: PointBean?, downPoint: PointBean?) {
        val map = HashMap<String, String>().apply {
            this["userNo"] = BaseApplication.getInstance().userToken
            this["orderNo"] = quickOrderDetail?.orderNo ?: ""
            // The phone is added only when the flag is exactly the string "1"; any other value,
            // including null, leaves contactPhone out.
            if ("1" == quickOrderDetail?.changeOrderPhone) {
                //手机号可修改
                this["contactPhone"] = contactPhone
            }

            // When addresses may change, both the up and the down groups of five keys are sent;
            // each side comes from the newly chosen point, or else from the stored detail, so an
            // unchanged side is re-sent with its current values.
            if ("1" == quickOrderDetail?.changeOrderAddress) {
                //地址可修改
                //上车点
                if (null != upPoint) {
                    // The doubles become strings through templates, so a latitude of 30.5 is sent
                    // as "30.5".
                    this["upLat"] = "${upPoint.lat}"
                    this["upLng"] = "${upPoint.lng}"
                    this["upAddress"] = upPoint.name
                    this["upDetailAddress"] = upPoint.address
                    this["upAreaNo"] = upPoint.areaNo
                } else {
                    this["upLat"] = quickOrderDetail?.formLatitude ?: ""
                    this["upLng"] = quickOrderDetail?.formLongitude ?: ""
                    this["upAddress"] = quickOrderDetail?.shortFromAddress ?: ""
                    // The stored full address is cut to the part after its last "-" before
                    // sending, and the area number of a kept point is sent empty.
                    this["upDetailAddress"] = formatDetailAddress(quickOrderDetail?.fromAddress ?: "")
                    this["upAreaNo"] = ""
                }
                //下车点
                if (null != downPoint) {
                    this["downLat"] = "${downPoint.lat}"
                    this["downLng"] = "${downPoint.lng}"
                    this["downAddress"] = downPoint.name
                    this["downDetailAddress"] = downPoint.address
                    this["downAreaNo"] = downPoint.areaNo
                } else {
                    this["downLat"] = quickOrderDetail?.toLatitude ?: ""
                    this["downLng"] = quickOrderDetail?.toLongitude ?: ""
                    this["downAddress"] = quickOrderDetail?.shortToAddress ?: ""
                    this["downDetailAddress"] = formatDetailAddress(quickOrderDetail?.toAddress ?: "")
                    this["downAreaNo"] = ""
                }
            }
        }
        mView.loading()
        mModel.changeOrderInfo(map, object : SingleCallBack<BaseResult<Any>>() {
            override fun onResult(result: BaseResult<Any>) {
                mView.stopLoading()
                if (result.isSuccess) {
                    // The time-change popup appears only when a new pick-up point was chosen and
                    // its isChangeTime is true; a kept pick-up point always gives plain success.
                    if (null != upPoint && upPoint.isChangeTime) {
                        mView.showTimeChangePopup()
                    } else {
                        mView.notifyChangeSuccess()
                    }
                }
            }

            override fun onError(e: Throwable) {
                mView.netError(e)
            }
        })
    }

    //取“-”之后的详细地址，没有“-”时返回原地址
    fun formatDetailAddress(upDetailAddress: String): String {
        // Uses the whole input as the fallback, so "A-B-C" gives "C", "ABC" gives "ABC", and "A-"
        // gives an empty string.
        return upDetailAddress.substringAfterLast("-", upDetailAddress)
    }

    interface EditView : IBaseView {
        fun notifyToAddress(areaType: Int, areaResult: ServiceAreaResult)
        fun showTimeChangePopup()
        fun notifyChangeSuccess()
    }

}
