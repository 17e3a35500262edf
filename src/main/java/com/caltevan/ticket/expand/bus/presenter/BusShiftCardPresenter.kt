/*
 * Fetches a bus shift's detail, a station's map position and a single member card through
 * BusModel, and passes each result to the BusShiftListView. Every request first shows a loading
 * indicator on the view, and every onResult stops it before looking at the outcome, while network
 * errors go to netError. A successful shift query is kept in shiftDetail, and the view is then
 * told through notifyShiftDetail to read it. The three loaders share no state apart from
 * shiftDetail, so they can be called in any order.
 */
package com.caltevan.ticket.expand.bus.presenter

import android.content.Context

import com.caltevan.base.data.global.MemberCardResultG
import com.caltevan.base.http.BaseResult
import com.caltevan.base.http.SingleCallBack
import com.caltevan.ticket.data.dao.bean.MapStationInfo
import com.caltevan.ticket.data.entity.bus.BusCardBean
import com.caltevan.ticket.data.entity.bus.BusShiftInfo
import com.caltevan.ticket.data.entity.bus.ShiftDetailResult
import com.caltevan.ticket.data.entity.main.MapStationResult
import com.caltevan.ticket.data.enums.ScheduleType
import com.caltevan.ticket.main.widget.BaseTicketView
import com.caltevan.ticket.mvp.BaseTicketPresenter
import com.caltevan.ticket.mvp.model.BusModel
import com.caltevan.ticket.util.TicketTextUtil

class BusShiftCardPresenter(context: Context?,iView: BusShiftCardPresenter.BusShiftListView,iModel: BusModel)
    :BaseTicketPresenter<BusShiftCardPresenter.BusShiftListView,BusModel>(context, iView, iModel){
    /**
     * The methods here neither read nor write cards or pendingCards, so whoever fills them decides
     * what they contain.
     */
    val cards = ArrayList<BusCardBean>()
    val pendingCards = ArrayList<BusCardBean>()

    /**
     * Replaced only by a successful loadShiftDetail; expired or failed queries leave the earlier
     * value in place.
     */
    var shiftDetail: ShiftDetailResult? = null

    /**
     * 获取班次详情
     * */
    fun loadShiftDetail(shiftInfo: BusShiftInfo?){

        // A null shiftInfo is accepted: its fields go in as null, boardingCode as an empty string
        // and isActualQuery as "1".
        val param = HashMap<String,String?>(5)
        param["startStationNo"] = shiftInfo?.startStationNo
        param["drvTime"] = shiftInfo?.drvTime
        param["signId"] = shiftInfo?.signId
        param["stopName"] = shiftInfo?.stopName
        // Only the first boarding's code is sent, so a null or empty boardings list sends an empty
        // string.
        param["boardingCode"] = shiftInfo?.boardings?.firstOrNull()?.boardingCode ?: ""
        // A custom shift sends "0"; any other type, null included, sends "1".
        val isActualQuery = shiftInfo?.scheduleTypeEnum != ScheduleType.SHIFT_CUSTOM
        param["isActualQuery"] = if (isActualQuery) "1" else "0"

        mView.loading()
        mModel.getSignSchedule(param,object :SingleCallBack<BaseResult<ShiftDetailResult>>(){
            override fun onResult(result: BaseResult<ShiftDetailResult>) {
                mView.stopLoading()
                if (result.isSuccessWithOutMsg){
                    shiftDetail = result.body
                    //自定义班次需指定班次类型
                    if (ScheduleType.SHIFT_CUSTOM == shiftInfo?.scheduleTypeEnum){
                        shiftDetail?.scheduleType = ScheduleType.SHIFT_CUSTOM.type
                    }
                    mView.notifyShiftDetail()
                }else if (TicketTextUtil.isExpire(result.pubResponse.code)){
                    mView.showPopup("该班次已过期")
                }else{
                    mView.toast(result.pubResponse.msg)
                }
            }

            override fun onError(throwable: Throwable) {
                mView.netError(throwable)
            }

        })
    }

    /**
     * 查询地图站点
     */
    fun loadStations(stationNo: String){
        val param = HashMap<String,String?>(2)
        param["stationNo"] = stationNo
        param["mapType"] = "2"
        mView.loadingNoCancel()
        mModel.getStations(param,object :SingleCallBack<BaseResult<MapStationResult>>(){
            override fun onResult(result: BaseResult<MapStationResult>) {
                mView.stopLoading()
                if (result.isSuccess){
                    val stations = result.body.data
                    // Only the first station is used; an empty list or a blank latitude or
                    // longitude ends silently, with no jump and no message.
                    if (stations.isNotEmpty()){
                        val info = stations[0]
                        if (!info.latitude.isNullOrBlank() && !info.longitude.isNullOrBlank()){
                            mView.jumpToStation(info)
                        }
                    }
                }
            }

            override fun onError(e: Throwable) {
                mView.netError(e)
            }

        })
    }

    fun loadMemberCard(memberCardId: String,position: Int){
        val param = HashMap<String,String>(1)
        param["memberCardId"] = memberCardId

        mView.loading()
        mModel.getMemberCardOne(param,object : SingleCallBack<BaseResult<MemberCardResultG>>(){
            override fun onResult(result: BaseResult<MemberCardResultG>) {
                mView.stopLoading()
                if (result.isSuccess){
                    // position is handed back unchanged so the view can update the row that asked;
                    // a failed result gives no callback at all.
                    mView.notifyMemberCard(result.body,position)
                }
            }

            override fun onError(e: Throwable) {
                mView.netError(e)
            }

        })
    }

    interface BusShiftListView : BaseTicketView {

        fun notifyMemberCard(cardResult: MemberCardResultG?,position: Int)

        fun notifyShiftDetail()

        fun jumpToStation(stationInfo: MapStationInfo?)

    }
}
