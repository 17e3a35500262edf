/*
 * Loads an intercity order's detail and then its service package, and turns a flat insurance list
 * into a grouped list for display. loadOrderDetail stores its result in orderDetail and notifies
 * the view. loadServicePackage reads schPrice from that stored detail, so it should run after the
 * detail has arrived, or the price is sent empty. Both requests call loading before the request
 * and stopLoading when a result returns, and they notify the view only on success.
 */
package com.caltevan.client.car.intercity.presenter

import android.content.Context
import app.databinding.TicketRequestClient
import com.caltevan.base.data.global.ServicePackageResultG
import com.caltevan.base.http.BaseResult
import com.caltevan.base.http.SingleCallBack
import com.caltevan.base.mvp.IBaseView
import com.caltevan.client.data.bean.InsureBean
import com.caltevan.client.data.entity.car.QuickInsureInfo
import com.caltevan.client.data.entity.car.QuickOrderDetailResult
import com.caltevan.client.mvp.BaseCarPresenter

class ServicePackagePresenter(context: Context, iView: PackageView, iModel: TicketRequestClient)
    :BaseCarPresenter<ServicePackagePresenter.PackageView,TicketRequestClient>(context,iView,iModel){

    var orderDetail: QuickOrderDetailResult? = null

    /**
     * Values 1 to 10 map to their Chinese numeral. 0, negatives and anything above 10 all get the
     * fallback text.
     */
    fun toChineseNumber(number: Int): String {
        return when (number) {
            1-> "一"
            2 -> "二"
            3 -> "三"
            4 -> "四"
            5 -> "五"
            6 -> "六"
            7 -> "七"
            8 -> "八"
            9 -> "九"
            10 -> "十"

            else -> "更多"
        }
    }

    /**
     * The output has one header InsureBean per productNo, followed by one bean per insurance in
     * that group. Example: [A1(p1), B1(p2), A2(p1)] gives header p1, A1, A2, header p2, B1. The
     * two groups may come out in either order because HashMap iteration does not follow input
     * order. Inside a group, input order is kept. Items with a null productNo are dropped.
     */
    fun groupInsure(insureList: List<QuickInsureInfo>): List<InsureBean> {
        val result = mutableListOf<InsureBean>() // 最终存入列表
        val groupList = hashMapOf<String, MutableList<QuickInsureInfo>>() // 分组容器（key:productNo）
        // 分组：将相同 productNo 的保险放入同一组
        insureList.forEach { insure ->
            insure.productNo?.let { productNo ->
                val groupItem = groupList[productNo]
                if (groupItem != null ){
                    groupItem.add(insure)
                } else {
                    groupList[productNo] = mutableListOf(insure)
                }
            }
        }
        // 生成列表：先存标题，再存该组下的选项
        groupList.values.forEach { group: MutableList<QuickInsureInfo> ->
            if (group.isNotEmpty()){
                // The header takes its number and name from the first item, so other names under
                // the same productNo are not shown.
                val firstInsure = group[0] //分组取 productNo、productName
                result.add(InsureBean(productNo = firstInsure.productNo, productName = firstInsure.productName))
                group.forEach { insure ->
                    result.add(InsureBean(insureInfo = insure))
                }
            }
        }

        return result
    }

    fun loadOrderDetail(orderNo: String?) {
        val param = hashMapOf<String, String>()
        // A null order number is sent as an empty string.
        param["orderNo"] = orderNo ?: ""
        mView?.loading()
        mModel?.getQuickIntercityDetail(param, object : SingleCallBack<BaseResult<QuickOrderDetailResult>>(){
            override fun onResult(result: BaseResult<QuickOrderDetailResult>) {
                mView?.stopLoading()
                if (result.isSuccess){
                    // Kept for loadServicePackage, which reads schPrice from it.
                    orderDetail = result.body
                    mView?.notifyDetail()
                }
            }

            override fun onError(e: Throwable) {
               mView?.netError(e)
            }
        })
    }

    fun loadServicePackage(servicePackageId: String) {
        mView?.loading()
        val param = hashMapOf<String, String>(
            "code" to servicePackageId,
            "productPrice" to (orderDetail?.schPrice ?: ""),
        )
        mModel?.queryServicePackageById(param, object : SingleCallBack<BaseResult<ServicePackageResultG>>(){
            override fun onResult(result: BaseResult<ServicePackageResultG>) {
                mView?.stopLoading()
                if (result.isSuccess){
                    mView?.notifyServicePackage(result.body)
                }
            }

            override fun onError(e: Throwable) {
                mView?.netError(e)
            }
        })
    }


    interface PackageView:IBaseView {
        fun notifyDetail()
        fun notifyServicePackage(servicePackageResult: ServicePackageResultG?)
    }


}
