/*
 * Callback for the trigger-event join request that only writes log lines: a success message when
 * the result passes isSuccessWithOutMsg, and the exception on any network error.
 */
package com.caltevan.base.account.presenter

import com.caltevan.base.http.BaseResult
import com.caltevan.base.http.SingleCallBack
import com.caltevan.base.util.log.LogF

class JoinTriggerEventCallback: SingleCallBack<BaseResult<Any>>() {

    override fun onResult(result: BaseResult<Any>) {
        if (result.isSuccessWithOutMsg) {
            LogF.e("reqJoinTriggerEvent","参加活动成功")
        }
    }

    override fun onError(e: Throwable?) {
        LogF.e("NET_ERROR", "postDeviceToken：$e")
    }
}
