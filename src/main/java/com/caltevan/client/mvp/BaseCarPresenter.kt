/*
 * Base presenter for car screens that holds the transfer codes the fragment copies from its
 * arguments and later appends to outgoing intents, plus a GreenDaoManager obtained from the given
 * context. Loading and error calls are forwarded to the view, and the switch code decides whether
 * handy bus mode is active.
 */
package com.caltevan.client.mvp

import android.content.Context
import app.databinding.BaseApiModel
import com.caltevan.base.data.enums.TabSwitchCode
import com.caltevan.base.mvp.BaseLibPresenter
import com.caltevan.base.mvp.IBaseView
import com.caltevan.client.data.dao.GreenDaoManager

/**
 * String codes start null and the switch code starts empty, so isHandyBusMode stays false until a
 * switchCode argument equals the HANDY_BUS type.
 */
abstract class BaseCarPresenter<V: IBaseView, M: BaseApiModel>(
    context: Context?,
    iView: V,
    iModel: M
): BaseLibPresenter<V, M>(context, iView, iModel){


    /** 更多车型编码 */
    @JvmField
    var mMoreLineNo: String? = null
    /** 混合事件 */
    @JvmField
    var mMixEvent: String? = null
    /** 当前服务类型 */
    @JvmField
    var mBizTabCode: String? = null
    /** 当前服务类型编码 */
    @JvmField
    var mBizTypeCode: String? = null
    /** 当前是否是包车服务 */
    @JvmField
    var mIsOnlyHire: Boolean = false
    /** 服务模式切换 */
    @JvmField
    var mSwitchCode: String = ""
    //==============================================================================================
    /** 数据库操作工具类 */
    var greenDaoManager: GreenDaoManager = GreenDaoManager.getInstance(context)

    /******************************************提示管理********************************************/
    /*** 点击等待提示 */
    fun showLoading() {
        mView.loading()
    }

    /*** 取消等待提示 */
    fun hideLoading() {
        mView.stopLoading()
    }
    /** 网络异常 */
    fun netError(e: Throwable?) {
        // The throwable, which may be null, is handed to the view unchanged.
        mView.netError(e)
    }
    /******************************************切换模式********************************************/
    /** 当前是否为快巴模式 */
    fun isHandyBusMode(): Boolean = TabSwitchCode.HANDY_BUS.type == mSwitchCode
    //==============================================================================================
}
