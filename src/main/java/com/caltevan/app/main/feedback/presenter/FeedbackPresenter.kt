/*
 * Prepares the feedback screen's data and hands it to a FeedbackView. Contact details come from
 * the local user-info table, or from the user-info request when no local row is available. Service
 * entries and common problems come from the home-config request, with the cached config as the
 * fallback. Results live in the public lists, which each refresh clears and refills before
 * notifyServiceTel or notifyProblemData is called.
 */
package com.caltevan.app.main.feedback.presenter

import android.content.Context
import app.ticket.model.GlobalInfoModel
import com.caltevan.app.mvp.BaseAppView
import com.caltevan.base.BaseApplication
import com.caltevan.base.data.dao.CommonContents
import com.caltevan.base.data.dao.GreenDaoBaseG
import com.caltevan.base.data.dao.GreenDaoManagerG
import com.caltevan.base.data.dao.HomeConfigResultG
import com.caltevan.base.data.dao.UserInfoResultG
import com.caltevan.base.data.dao.UserInfoResultGDao
import com.caltevan.base.data.global.ServiceTelG
import com.caltevan.base.http.BaseResult
import com.caltevan.base.http.SingleCallBack
import com.caltevan.base.util.JasonParsons
import com.caltevan.base.util.log.LogF
import com.caltevan.lib.util.Dip
import ticket.jump.CarCityPresenter

class FeedbackPresenter constructor(context: Context, iView: FeedbackView, iModel: GlobalInfoModel) :
    CarCityPresenter<FeedbackPresenter.FeedbackView, GlobalInfoModel>(context, iView, iModel) {
    val serviceTels = mutableListOf<ServiceTelG>()
    val problems = mutableListOf<CommonContents>()
    /**
     * The same entries as serviceTels, cut into consecutive pages of up to eight for the pager.
     */
    val servicePages = mutableListOf<List<ServiceTelG>>()

    private var userInfo: UserInfoResultG? = null
    private var userInfoDao: GreenDaoBaseG<UserInfoResultG, UserInfoResultGDao>? = null

    /**
     * The DAO stays null when no session is available, and loadContactData then always goes to the
     * network.
     */
    init {
        GreenDaoManagerG(mContext).daoSession?.let {
            userInfoDao = GreenDaoBaseG(it.userInfoResultGDao)
        }
    }

    /**
     * Uses the first stored user row, and calls fetchUserInfo when the DAO is missing, the table
     * is empty or that row is null; isShowOrderNo is only passed through to the view.
     */
    fun loadContactData(isShowOrderNo: Boolean) {
        if (userInfoDao == null) {
            fetchUserInfo(isShowOrderNo)
            return
        }
        val userInfoList = userInfoDao!!.queryAll()
        if (userInfoList.isEmpty()) {
            fetchUserInfo(isShowOrderNo)
        } else {
            userInfo = userInfoList[0]
            if (userInfo != null) {
                mView.resetContactData(userInfo, isShowOrderNo)
            } else {
                fetchUserInfo(isShowOrderNo)
            }
        }
    }

    /**
     * 加载联系人接口
     */
    private fun fetchUserInfo(isShowOrderNo: Boolean) {
        // Without a user token nothing is requested, and the view gets no contact callback.
        if (BaseApplication.getInstance().userToken.isNullOrBlank()) return
        val params = HashMap<String, String>(1)
        params["userToken"] = BaseApplication.getInstance().userToken
        mView.loading()
        mModel.getUserInfo(params, object : SingleCallBack<BaseResult<UserInfoResultG>>() {
            override fun onResult(result: BaseResult<UserInfoResultG>) {
                mView.stopLoading()
                if (result.isSuccess) {
                    // The table is emptied before the insert so it holds only the latest user,
                    // which is the row loadContactData reads at index 0.
                    userInfoDao?.deleteAll()
                    userInfoDao?.insertOrReplace(result.body)
                    userInfo = result.body
                    if (userInfo != null) {
                        mView.resetContactData(userInfo, isShowOrderNo)
                    }
                }
            }

            override fun onError(e: Throwable) {
                mView.netError(e)
                // On failure the view is still reset, but with null contact data.
                mView.resetContactData(null, isShowOrderNo)
            }
        })
    }

    private fun loadHomeConfigFromCache() {
        getHomeConfigCache { homeConfigResult ->
            showServiceTels(homeConfigResult)
            showProblems(homeConfigResult)
        }
    }

    private fun showProblems(homeConfigResult: HomeConfigResultG) {
        problems.clear()
        val problemShow = homeConfigResult.commonContents
        if (problemShow != null) {
            LogF.e("homeConfigResult", "setProblemShow" + JasonParsons.parseToString(problemShow))
            problems.addAll(problemShow)
        }
        // The view is notified even when the config has no problem list, so it redraws an empty
        // list.
        mView.notifyProblemData()
    }

    private fun showServiceTels(homeConfigResult: HomeConfigResultG) {
        serviceTels.clear()
        servicePages.clear()
        // The 85dp default stays when no entry passes the filter or when one to four do.
        var height = Dip.dip2px(85)
        val serviceTelShow = homeConfigResult.serviceTels
        if (serviceTelShow != null) {
            for (s in serviceTelShow) {
                // An entry is kept only if it has sub-numbers or its hasOnlineService flag is "1".
                if (s.subTels.isNullOrEmpty() && s.hasOnlineService != "1") continue
                serviceTels.add(s)
            }
            if (serviceTels.isNotEmpty()) {
                LogF.e(
                    "homeConfigResult",
                    "setServiceTelShow:" + JasonParsons.parseToString(serviceTelShow)
                )
                // Split into pages of 8 entries each
                var list: MutableList<ServiceTelG> = ArrayList()
                // count is the 1-based page number, and a page closes at every eighth index or at
                // the last index. For 10 entries, index 7 closes page one with eight items and
                // index 9 closes page two with two.
                var count = 1
                for ((index, value) in serviceTels.withIndex()) {
                    if (index < 8 * count) {
                        list.add(value)
                    }
                    if ((index == count * 8 - 1) or (index == serviceTels.size - 1)) {
                        servicePages.add(list)
                        list = ArrayList()
                        count += 1
                    }
                }
                val telCount = serviceTels.size
                // Nine or more entries use 160dp, and five to eight use 155dp.
                when {
                    telCount > 8 -> {
                        height = Dip.dip2px(160)
                    }
                    5 <= telCount && telCount < 9 -> {
                        height = Dip.dip2px(155)
                    }
                }
            }
        }
        mView.notifyServiceTel(height)
    }

    fun fetchHomeConfig() {

        val city = BaseApplication.getInstance()?.cacheCity
        // Without a cached city, the request falls back to a fixed default adcode.
        val adCode = city?.centerAdCode ?: "000000"
        val map = HashMap<String, String>(2)
        map["getAppType"] = "ALL"
        map["adcode"] = adCode

        mModel.getHomeConfig(map, object : SingleCallBack<BaseResult<HomeConfigResultG>>() {
            override fun onResult(result: BaseResult<HomeConfigResultG>) {
                // A failed or empty response is handled like a network error, and the cached
                // config is rendered instead.
                if (result.isSuccess && result.body != null) {
                    result.body.let {
                        showServiceTels(it)
                        showProblems(it)
                    }
                } else {
                    loadHomeConfigFromCache()
                }
            }

            override fun onError(e: Throwable) {
                mView.netError(e)
                loadHomeConfigFromCache()
            }
        })
    }

    interface FeedbackView : BaseAppView {
        fun notifyServiceTel(height: Int)
        fun notifyProblemData()
        fun resetContactData(result: UserInfoResultG?, isShowOrderNo: Boolean)
    }
}
