/*
 * Forwards each analytics call from the shared SDK to AnalyticsUtil with the same arguments,
 * adding no logic of its own.
 */
package com.caltevan.app.main.presenter

import android.content.Context
import app.util.AnalyticsUtil
import com.caltevan.base.data.dao.UserInfoResultG
import com.caltevan.base.sdk.BstRecordApi

internal class RecordApiImpl : BstRecordApi {

    override fun umRecord(context: Context, eventId: String) {
        AnalyticsUtil.onEvent(context, eventId)
    }

    override fun umRecord(context: Context, eventId: String, params: Map<String, Any>) {
        AnalyticsUtil.onEventWithParams(context, eventId, params)
    }

    /**
     * An order submission is reported as one call carrying the user info, order number, time and
     * start fields.
     */
    override fun umRecordSubmit(context: Context, bizType: String, userInfoResult: UserInfoResultG, orderNo: String, time: String, startNo: String, startName: String) {
        AnalyticsUtil.reportOrderSubmit(context, bizType, userInfoResult, orderNo, time, startNo, startName)
    }
}
