/*
 * Drives the login screen: it asks the server whether a user name is registered, decides from
 * cached home config whether to start the verify flow, and logs in with an umToken. A successful
 * login runs a fixed chain. It stores the token on BaseApplication, joins the login trigger event,
 * replaces the cached login row and records analytics. Last, it uploads the device token, and only
 * that upload's callback tells the view the login finished. Later steps read the token from
 * BaseApplication, so it must be set first.
 */
package com.caltevan.base.account.presenter

import android.content.Context
import com.caltevan.base.BaseApplication
import com.caltevan.base.data.dao.GreenDaoBaseG
import com.caltevan.base.data.dao.LoginResultG
import com.caltevan.base.data.dao.LoginResultGDao
import com.caltevan.base.data.enums.BooleanType
import com.caltevan.base.data.enums.LibRecordType
import com.caltevan.base.data.global.RegisterResultG
import com.caltevan.base.http.BaseResult
import com.caltevan.base.http.SingleCallBack
import com.caltevan.base.http.model.AccountModel
import com.caltevan.base.mvp.BaseLibPresenter
import com.caltevan.base.mvp.IBaseView
import com.caltevan.base.sdk.BstApiImpl
import com.caltevan.base.util.log.LogF
import kotlin.jvm.JvmField

class LoginPresenter(context: Context, iView: LoginView, iModel: AccountModel) : BaseLibPresenter<LoginPresenter.LoginView, AccountModel>(context, iView, iModel) {

    /**
     * Wraps the stored login results; login deletes every row before inserting, so at most one
     * cached login remains.
     */
    private var loginDao: GreenDaoBaseG<LoginResultG, LoginResultGDao>? = GreenDaoBaseG(mGreenDaoManager.daoSession.loginResultGDao)

    /**
     * Body of the last successful login; it stays null until loginWithUmToken succeeds.
     */
    @JvmField
    var loginResult: LoginResultG? = null

    fun checkVerifyLogin() {
        // The view is asked to start verification only when umengVerifySwitch is exactly the
        // string "1"; any other value, including null, does nothing.
        getHomeConfigCache {
            if (it.umengVerifySwitch == "1") {
                mView.notifyVerifyLogin()
            }
        }
    }

    /**
     * Shows loading, then reports to the view whether protocolCode is a registered user name; a
     * non-success result stops loading without notifying the view.
     */
    fun checkRegistered(protocolCode: String) {
        val params: MutableMap<String, String> = HashMap(1)
        params["userName"] = protocolCode
        mView.loading()
        mModel.getIsRegister(params, object : SingleCallBack<BaseResult<RegisterResultG>>() {
            override fun onResult(result: BaseResult<RegisterResultG>) {
                mView.stopLoading()
                if (result.isSuccess) {
                    // Counts as registered only when the body's key equals BooleanType.TRUE.
                    mView.notifyIsRegister(result.body.getKey() == BooleanType.TRUE)
                }
            }

            override fun onError(e: Throwable) {
                mView.netError(e)
            }
        })
    }

    fun loginWithUmToken(umToken: String) {
        val params: MutableMap<String, String> = HashMap(1)
        params.put("umToken", umToken)
        mModel.loginByUmToken(params, object : SingleCallBack<BaseResult<LoginResultG>>() {
            override fun onResult(result: BaseResult<LoginResultG>) {
                if (result.isSuccess) {
                    loginResult = result.body
                    // This must come before the calls below, because joinTriggerEvent and
                    // uploadDeviceToken read the token back from BaseApplication.
                    BaseApplication.getInstance().userToken = result.body.userToken
                    joinTriggerEvent()
                    // Delete-then-insert keeps a single cached login instead of piling up rows.
                    loginDao?.deleteAll()
                    loginDao?.insertOrReplace(result.body)
                    recordLoginSuccess()
                    uploadDeviceToken()
                } else {
                    // On a failed result only the loading is hidden; notifyLoginResult is never
                    // called, so the login does not complete.
                    mView.notifyHideLoading()
                }
            }

            override fun onError(e: Throwable) {
                mView.netError(e)
                mView.notifyHideLoading()
            }
        })
    }

    /**
     * Final step of a successful login. The view gets notifyLoginResult whether the upload
     * succeeds or fails, so an upload error never blocks the login.
     */
    private fun uploadDeviceToken() {
        val taskParams: MutableMap<String, String> = HashMap(3)
        taskParams["userNo"] = BaseApplication.getInstance().userToken
        taskParams["deviceToken"] = BaseApplication.getInstance().deviceToken
        taskParams["deviceType"] = "android"
        mModel.uploadDeviceInfo(taskParams, object : SingleCallBack<BaseResult<Any>>() {
            override fun onResult(result: BaseResult<Any>) {
                if (result.isSuccessWithOutMsg) LogF.e("deviceToken", "token上传成功")
                mView.notifyLoginResult()
            }

            override fun onError(e: Throwable) {
                LogF.e("NET_ERROR", "postDeviceToken：$e")
                mView.notifyLoginResult()
            }
        })
    }

    fun recordLoginSuccess() {
        BstApiImpl.getInstance().recordApi.umRecord(mContext, LibRecordType.LOGIN_SUCCESS.code)
    }

    /**
     * Fire-and-forget: JoinTriggerEventCallback only logs the outcome, and it has no effect on the
     * login flow.
     */
    fun joinTriggerEvent() {
        val params: HashMap<String, String> = HashMap(2)
        params["userNo"] = BaseApplication.getInstance().userToken
        params["triggerEvent"] = "user_login"
        mModel.joinTriggerEventActivity(params, JoinTriggerEventCallback())
    }

    /**
     * Callbacks the presenter uses to push login state back to the screen.
     */
    interface LoginView : IBaseView {

        companion object {
            const val HANDLER_SET_PASSWORD = 2
        }

        /**
         * 调用登录
         */
        fun notifyLoginResult()

        /**
         * 拉取运营商Token获取手机号
         */
        fun notifyVerifyLogin()

        /**
         * 隐藏Loading
         */
        fun notifyHideLoading()

        /**
         * 检查注册
         */
        fun notifyIsRegister(isRegister: Boolean)
    }
}
