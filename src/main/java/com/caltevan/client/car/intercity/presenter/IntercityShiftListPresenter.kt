/*
 * Keeps one cached config record in the local database and tells the view the pre-sale day count
 * parsed from its maxPerSold field. initData starts the flow: it pushes the cached value first,
 * then asks the server for a fresh config. When the server replies, the cache is replaced and the
 * view is told again only if the value changed, so it never gets the same count twice in a row.
 */
package com.caltevan.client.car.intercity.presenter

import android.content.Context
import app.databinding.TicketRequestClient
import com.caltevan.base.http.BaseResult
import com.caltevan.base.http.SingleCallBack
import com.caltevan.base.mvp.IBaseView
import com.caltevan.client.data.dao.CarConfigResult
import com.caltevan.client.data.dao.GreenDaoBase
import com.caltevan.client.data.gen.CarConfigResultDao
import com.caltevan.client.mvp.BaseCarPresenter
import com.caltevan.lib.util.TextUtil

/**
 * 班次列表
 */
class IntercityShiftListPresenter(context: Context?, iView: ShiftView, iModel: TicketRequestClient)
    : BaseCarPresenter<IntercityShiftListPresenter.ShiftView,TicketRequestClient>(context,iView,iModel) {

    /**
     * Last count sent to the view. It starts at 0, so a first value that parses to 0 is never
     * reported.
     */
    private var preDay:Int = 0
    private val configDao:GreenDaoBase<CarConfigResult,CarConfigResultDao>?

    init {
        val carConfigResultDao = greenDaoManager.daoSession.carConfigResultDao
        configDao = GreenDaoBase(carConfigResultDao)
    }


    private fun requestConfig(){
        mModel.getSystemConfig(hashMapOf(),object : SingleCallBack<BaseResult<CarConfigResult>>(){
            override fun onResult(result: BaseResult<CarConfigResult>) {
                if (result.isSuccess){
                    val info = result.body
                    configDao?.run {
                        // deleteAll runs before the insert so the table keeps a single row, which
                        // initData reads as index 0.
                        this.deleteAll()
                        this.insertOrReplace(info)
                        val newDay = TextUtil.strToInt(info.maxPerSold)
                        // Example: cache "15" and server "15" give one call; a server value of
                        // "30" gives a second call with 30.
                        if(newDay!=preDay){
                            preDay = newDay
                            mView.notifyPreDate(preDay)
                        }
                    }
                }
            }

            // Errors are ignored, so the cached value stays on screen.
            override fun onError(e: Throwable) {
            }
        })
    }

    fun initData(){
        val cacheList = configDao?.queryAll()
        if(!cacheList.isNullOrEmpty()){
            val cacheInfo = cacheList[0]
            preDay = TextUtil.strToInt(cacheInfo?.maxPerSold)
            mView.notifyPreDate(preDay)
        }
        requestConfig()
    }


    interface ShiftView:IBaseView{
        fun notifyPreDate(preDay:Int)
    }

}
