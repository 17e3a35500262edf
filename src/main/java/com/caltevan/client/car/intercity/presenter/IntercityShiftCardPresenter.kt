/*
 * Loads a quick intercity shift's detail, a single member card and a service package through the
 * request client, and hands each result to the view. Each load shows the view's loading state,
 * sends a string map to the model and, on a successful result, stops loading and calls the
 * matching notify method. A transport error goes to netError instead. The shift detail is cached
 * in quickShiftDetail, and loadServicePackage reads its providerPrice, so the detail should be
 * loaded before a package is priced.
 */
package com.caltevan.client.car.intercity.presenter

import android.content.Context
import app.databinding.TicketRequestClient
import com.caltevan.base.data.global.MemberCardResultG
import com.caltevan.base.data.global.MemberLineResultG
import com.caltevan.base.data.global.ServicePackageInfo
import com.caltevan.base.data.global.ServicePackageResultG
import com.caltevan.base.http.BaseResult
import com.caltevan.base.http.SingleCallBack
import com.caltevan.base.util.DeviceUtil
import com.caltevan.client.data.entity.car.QuickShiftDetailResult
import com.caltevan.client.mvp.BaseCarPresenter
import com.caltevan.client.mvp.BaseCarView

class IntercityShiftCardPresenter(context: Context?, iView: IntercityShiftView, iModel: TicketRequestClient) : BaseCarPresenter<IntercityShiftCardPresenter.IntercityShiftView,TicketRequestClient>(context, iView, iModel) {

    //快速班次
    var quickShiftDetail:QuickShiftDetailResult?=null

    var memberLines:ArrayList<MemberLineResultG> = ArrayList()

    var servicePackages:ArrayList<ServicePackageInfo> = ArrayList()

    private var lineNo=""

    fun loadQuickShiftDetail(productNo:String){
        val paramsMap:HashMap<String,String> = HashMap(6)
        paramsMap["productNo"] = productNo
        // source is "mix" only when mMixEvent has non-blank text; null, empty or whitespace-only
        // values all send "".
        paramsMap["source"] = if(mMixEvent.isNullOrBlank()) "" else "mix"
        paramsMap["appId"] = DeviceUtil.getDeviceId(mContext)
        paramsMap["mixEvent"] = mMixEvent?:""
        paramsMap["popularLineDetailSettingNo"] = mMoreLineNo?:""
        paramsMap["lineNo"] = lineNo
        mView?.loading()
        mModel?.getQuickShiftDetail(paramsMap,object : SingleCallBack<BaseResult<QuickShiftDetailResult>>() {
            override fun onResult(result: BaseResult<QuickShiftDetailResult>) {
                mView?.stopLoading()
                // An unsuccessful result only stops loading: quickShiftDetail keeps its previous
                // value and the view gets no notification.
                if (result.isSuccess) {
                    quickShiftDetail = result.body
                    mView?.notifyQuickShiftDetail()
                }
            }

            override fun onError(e: Throwable) {
                mView?.netError(e)
            }
        })
    }

    /**
     * position plays no part in the request; it is passed back unchanged so the view can update
     * the list item the request came from.
     */
    fun loadMemberCard(memberCardId: String, position: Int) {
        val paramsMap:HashMap<String,String> = HashMap(1)
        paramsMap["memberCardId"] = memberCardId
        mView?.loading()
        mModel?.queryMemberCardOne(paramsMap,object : SingleCallBack<BaseResult<MemberCardResultG>>(){

            override fun onResult(result: BaseResult<MemberCardResultG>) {
                mView?.stopLoading()
                if(result.isSuccess){
                    mView?.notifyMemberCard(result.getBody(),position)
                }
            }

            override fun onError(e: Throwable) {
                mView?.netError(e)
            }
        })
    }

    fun loadServicePackage(packageId: String, position: Int) {
        val paramsMap:HashMap<String,String> = HashMap(1)
        paramsMap["code"] = packageId
        // An empty string is sent when no shift detail has been loaded yet or the loaded detail
        // has a null providerPrice.
        val productPrice = quickShiftDetail?.providerPrice
        paramsMap["productPrice"] = productPrice?:""
        mView?.loading()
        mModel?.queryServicePackageById(paramsMap,object : SingleCallBack<BaseResult<ServicePackageResultG>>(){
            override fun onResult(result: BaseResult<ServicePackageResultG>) {
                mView?.stopLoading()
                if(result.isSuccess){
                    mView?.notifyServicePackage(result.getBody(),position)
                }
            }

            override fun onError(e: Throwable) {
                mView?.netError(e)
            }
        })
    }


    /**
     * notifyQuickShiftDetail carries no argument, so the view reads the presenter's
     * quickShiftDetail field, which is set just before the call.
     */
    interface IntercityShiftView:BaseCarView {
        fun notifyMemberCard(cardResult: MemberCardResultG?,position: Int)
        fun notifyQuickShiftDetail()
        fun notifyServicePackage(packageResult: ServicePackageResultG?,position: Int)
    }
}
