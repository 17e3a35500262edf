/*
 * Sends a photo to AccountModel for ID card OCR and reports back to the DataView. On success the
 * view receives the parsed IdCardResultG; otherwise it receives a code and a message. Every
 * outcome of recognizeIdCard ends in one DataView error or success call.
 */
package com.caltevan.base.passenger.presenter

import android.content.Context

import com.caltevan.base.data.global.IdCardResultG
import com.caltevan.base.http.BaseResult
import com.caltevan.base.http.SingleCallBack
import com.caltevan.base.http.model.AccountModel
import com.caltevan.base.mvp.BaseLibPresenter
import com.caltevan.base.mvp.IBaseView
import com.caltevan.base.util.LogCode

import java.util.HashMap

/**
 * 证件扫描
 */
class IDCardScanPresenter(context: Context?,iView: DataView,iModel:AccountModel): BaseLibPresenter<IDCardScanPresenter.DataView,AccountModel>(context,iView,iModel) {


    /**
     * 接口回调
     */
    interface DataView : IBaseView {

        fun onReqOcrIdCardSuccess(idCardResult: IdCardResultG)

        fun onReqOcrIdCardError(code:String,msg:String?)
    }

    /**
     * 根据照片反向解析身份证
     */
    fun recognizeIdCard(image:String){
        val param: MutableMap<String,String> = HashMap()
        param["image"] = image
        // Only the front side is requested, and the image string is passed through as given.
        param["side"] = "front"
        mModel!!.reqOcrIdCard(param,object :SingleCallBack<BaseResult<IdCardResultG>>(){
            override fun onResult(entity: BaseResult<IdCardResultG>) {
                // A success flag with a null body still goes to the error callback with code "0".
                // A failed response forwards its own code, or "" when absent, together with its
                // message.
                if(entity.isSuccessWithOutMsg){
                    entity.body?.let {
                        mView!!.onReqOcrIdCardSuccess(it)
                    }?:run {
                        mView!!.onReqOcrIdCardError("0","识别失败")
                    }
                }else{
                    mView!!.onReqOcrIdCardError(entity.pubResponse?.code?:"",entity.pubResponse?.msg)
                }
            }

            override fun onError(e: Throwable) {
                // Transport failures stop the loading indicator before reporting code "0" with the
                // text from LogCode.
                mView!!.stopLoading()
                mView!!.onReqOcrIdCardError("0",LogCode.errorCode(e))
            }

        })
    }
}
