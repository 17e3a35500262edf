/*
 * Supplies the pre-sale day limit for the change-ticket list. loadConfig first reports the cached
 * value from the local config table and then requests fresh system config. It replaces the table
 * with the result and notifies the view again only when the parsed value differs.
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
 *  城际票改签响应
 */
class IntercityChangeListPresenter(context: Context, iView: IntercityChangeListPresenter.ShiftView, iModel: TicketRequestClient)
    :BaseCarPresenter<IntercityChangeListPresenter.ShiftView, TicketRequestClient>(context, iView, iModel){

    private val configDao: GreenDaoBase<CarConfigResult, CarConfigResultDao>? =
        GreenDaoBase(greenDaoManager.daoSession.carConfigResultDao)

    private var maxPerSold=0

    private fun requestConfig(){
        mModel?.getSystemConfig(HashMap<String, String>(0), object : SingleCallBack<BaseResult<CarConfigResult>>(){
            override fun onResult(result: BaseResult<CarConfigResult>) {
                if(result.isSuccess){
                    val configResult=result.body
                    configDao?.apply {
                        // The table is cleared before the insert so that it holds one latest
                        // config row, which loadConfig reads as element 0.
                        deleteAll()
                        insertOrReplace(configResult)
                        val value=TextUtil.strToInt(configResult.maxPerSold)
                        // Comparing against the value cached by loadConfig skips a duplicate
                        // notifyPreDate. For example, a cached 7 and a server 7 send nothing,
                        // while a server 10 sends 10, and with an empty cache the baseline is 0.
                        if (value!=maxPerSold){
                            maxPerSold=value
                            mView?.notifyPreDate(maxPerSold)
                        }
                    }
                }
            }

            // Errors are ignored, which leaves the cached value in effect.
            override fun onError(e: Throwable) {
            }

        })
    }

    fun loadConfig(){
        val configs=configDao?.queryAll()
        if (configs!=null&&configs.isNotEmpty()){
            maxPerSold= TextUtil.strToInt(configs[0].maxPerSold)
            mView?.notifyPreDate(maxPerSold)
        }
        requestConfig()
    }

    interface ShiftView:IBaseView{
        fun notifyPreDate(preDay: Int)
    }
}
