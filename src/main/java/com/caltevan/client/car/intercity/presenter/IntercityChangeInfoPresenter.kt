/*
 * Drives the intercity change-ticket screen. It loads candidate shifts into a list that the view
 * reads through getShiftList, and it fetches the departure and arrival passing areas for a list
 * position. It also submits the ticket change and reads the cached pre-sale day setting from the
 * local config table. Each request calls loading first and stopLoading when a result arrives, and
 * outcomes reach the view only through ShiftView callbacks.
 */
package com.caltevan.client.car.intercity.presenter

import android.content.Context
import app.databinding.TicketRequestClient
import com.caltevan.base.http.BaseResult
import com.caltevan.base.http.SingleCallBack
import com.caltevan.base.mvp.IBaseView
import com.caltevan.client.data.dao.CarConfigResult
import com.caltevan.client.data.dao.GreenDaoBase
import com.caltevan.client.data.entity.ServiceAreaResult
import com.caltevan.client.data.entity.car.QuickShiftInfo
import com.caltevan.client.data.gen.CarConfigResultDao
import com.caltevan.client.mvp.BaseCarPresenter
import com.caltevan.lib.util.TextUtil

/**
 * 城际改签选乘
 */
class IntercityChangeInfoPresenter(context: Context, iView: IntercityChangeInfoPresenter.ShiftView, iModel: TicketRequestClient)
    : BaseCarPresenter<IntercityChangeInfoPresenter.ShiftView, TicketRequestClient>(context, iView, iModel) {

    /**
     * This presenter owns the list and hands it out by reference. loadShiftList clears and refills
     * it before notifyShiftList, so the view should render from this same instance.
     */
    private val shiftList= mutableListOf<QuickShiftInfo>()

    private val carConfigDao: GreenDaoBase<CarConfigResult, CarConfigResultDao>? =
        GreenDaoBase(greenDaoManager.daoSession?.carConfigResultDao)

    /**
     * Holds the value last parsed in loadPreDate and stays 0 until a non-empty config table has
     * been read.
     */
    private var maxPerSold=0

    fun getShiftList(): MutableList<QuickShiftInfo> {
        return shiftList
    }

    /**
     * 请求途经站点
     * @param type 0-起点途经地 1-终点途经地
     * @param productNo 产品编号
     * @param start 起点信息
     */
    fun loadPassingArea(type: Int, productNo: String, start: ServiceAreaResult?,position:Int){
        val requestMap= HashMap<String,String>(4)
        requestMap["productNo"]=productNo
        requestMap["areaType"]=if (type==0) "departure" else "arrival"
        requestMap["cityNo"]=""
        mView.loading()
        mModel.findQuickLineArea(requestMap,object : SingleCallBack<BaseResult<ServiceAreaResult>>(){
            override fun onResult(result: BaseResult<ServiceAreaResult>) {
                mView.stopLoading()
                if (result.isSuccess){
                    // Two requests are chained: the type 0 result recurses as type 1 with the
                    // departure body as start, so the view gets both areas in one
                    // notifyPassingArea call. For example, loadPassingArea(0, p, null, 3) ends in
                    // notifyPassingArea(departureArea, arrivalArea, 3). A direct type 1 call
                    // passes the caller's start through unchanged.
                    if (type==0){
                        loadPassingArea(1,productNo,result.body,position)
                    }else{
                        mView.notifyPassingArea(start,result.body,position)
                    }
                }
            }

            override fun onError(e: Throwable) {
                mView.netError(e)
            }

        })
    }

    /**
     * 加载可同行的改签班次信息
     * @param productNo 产品编号
     * @param departureDate 出发日期
     * @param orderNo 订单编号
     */
    fun loadShiftList(productNo:String,departureDate:String,orderNo:String){
        val requestMap= HashMap<String,String>(2)
        requestMap["productNo"]=productNo
        requestMap["departureDate"]=departureDate
        requestMap["orderNo"]=orderNo
        mView.loading()
        mModel.getChangeQuickShifts(requestMap,object :
            SingleCallBack<BaseResult<MutableList<QuickShiftInfo>>>(){
            override fun onResult(result: BaseResult<MutableList<QuickShiftInfo>>) {
                mView.stopLoading()
                if (result.isSuccess){
                    // Any successful response clears the old shifts first, so an empty body leaves
                    // the list empty and shows the no-data state instead of stale entries.
                    getShiftList().clear()
                    if (result.body.isNotEmpty()){
                        getShiftList().addAll(result.body)
                        mView.notifyShiftList()
                    }else{
                        mView.notifyNoData()
                    }
                    // The refresh state is reset after both the data and the no-data branches.
                    mView.resetRefresh()
                }
            }

            override fun onError(e: Throwable) {
                mView.netError(e)
                // A network error is reported twice, through netError and through the no-network
                // state, before the refresh is reset.
                mView.notifyNoNet()
                mView.resetRefresh()
            }

        })
    }

    /**
     * 提交订单进行改签
     */
    fun changeTickets(orderNo: String, productNo: String, ticketNos: Array<String>, time: String?) {
        val requestMap= HashMap<String,Any>(2)
        requestMap["orderNo"]=orderNo
        // Each ticket number becomes its own entry that shares the single productNo. For example,
        // ticketNos ["A","B"] with product P sends
        // tickets=[{ticketNo:A,productNo:P},{ticketNo:B,productNo:P}], and an empty array sends an
        // empty list.
        val tickets= ArrayList<Map<String,String>>()
        for (no in ticketNos){
            val item= HashMap<String,String>(2)
            item["ticketNo"]=no
            item["productNo"]=productNo
            tickets.add(item)
        }
        requestMap["tickets"]=tickets
        mView.loading()
        mModel.changeQuickShift(requestMap,object : SingleCallBack<BaseResult<Any>>(){
            override fun onResult(result: BaseResult<Any>) {
                mView.stopLoading()
                if (result.isSuccess){
                    // time is never sent to the server and is only handed back to the view on
                    // success.
                    mView.notifyChangeSucceed(time)
                }
            }

            override fun onError(e: Throwable) {
                mView.netError(e)
                mView.notifyNoNet()
            }

        })
    }

    /**
     * 初始化可买票时间设置
     */
    fun loadPreDate(isNoData: Boolean){
        // Only the first cached config row is read. When the dao is null or the table is empty,
        // nothing is notified and the view keeps its own default, while isNoData is passed through
        // unchanged.
        val configs=carConfigDao?.queryAll()
        if (configs!=null&&configs.isNotEmpty()){
            maxPerSold=TextUtil.strToInt(configs[0]?.maxPerSold)
            mView.notifyPreDate(maxPerSold,isNoData)
        }
    }

    interface ShiftView :IBaseView{

        fun notifyNoNet()

        fun notifyNoData()

        fun notifyShiftList()

        fun notifyPreDate(preDay:Int,isNoData: Boolean)

        fun notifyPassingArea(start:ServiceAreaResult?,end:ServiceAreaResult?,position: Int)

        fun notifyChangeSucceed(time:String?)

        fun resetRefresh()

    }

}
