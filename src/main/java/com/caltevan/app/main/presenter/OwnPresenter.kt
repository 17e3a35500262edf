/*
 * Backs the personal screen: it builds the tool entry list, decides which member card data to show
 * and keeps the signed-in user's info. checkMemberStatus runs first, then calls
 * requestUserInfoDetail when logged in or requestMemberCard otherwise; a failure at any step calls
 * hideMemberView. User info lives in userInfo and is mirrored in a GreenDao table: refreshUserInfo
 * shows the cached copy, then replaces it with the network result. buildToolList refills toolItems
 * in place and then calls notifyToolList, after which the view reads the same list through
 * getToolItems.
 */
package com.caltevan.app.main.presenter

import android.content.Context
import app.ticket.model.GlobalInfoModel
import app.util.AppUtil2
import com.caltevan.app.R
import com.caltevan.base.BaseApplication
import com.caltevan.base.data.dao.GreenDaoBaseG
import com.caltevan.base.data.dao.GreenDaoManagerG
import com.caltevan.base.data.dao.UserInfoResultG
import com.caltevan.base.data.dao.UserInfoResultGDao
import com.caltevan.base.data.enums.BooleanType
import com.caltevan.base.data.global.MemberCardResultG
import com.caltevan.base.data.global.MemberStatusResultG
import com.caltevan.base.data.global.UserInfoDetailResultG
import com.caltevan.base.http.BaseResult
import com.caltevan.base.http.SingleCallBack
import com.caltevan.client.data.bean.ItemBean

/**
 * The model is stored by OrderPresenter and cast back to GlobalInfoModel for every request here.
 */
class OwnPresenter(
    context: Context?,
    iView: OwnView,
    iModel: GlobalInfoModel
) : OrderPresenter<OwnPresenter.OwnView>(context, iView, iModel) {

    /**
     * Always the same list object: buildToolList clears and refills it, so a list already handed
     * out by getToolItems shows the new entries.
     */
    private val toolItems: MutableList<ItemBean> = ArrayList()

    /**
     * Filled lazily from the cache by loadCachedUserInfo, or from the network by refreshUserInfo
     * through setUserInfo.
     */
    private var userInfo: UserInfoResultG? = null

    /**
     * Stays null when no DAO session is available; every cache read and write then goes through a
     * safe call and is skipped.
     */
    private var userInfoCache: GreenDaoBaseG<UserInfoResultG, UserInfoResultGDao>? = null

    interface OwnView : OrderPresenter.OrderView {

        /**
         * Used on the logged-in path with the card info nested in the user detail; the
         * MemberCardResultG overload serves the region card list for guests.
         */
        fun notifyMemberDetail(userInfoResult: UserInfoDetailResultG.MemberCarInfo?)

        fun notifyMemberDetail(userInfoResult: MemberCardResultG?)

        fun hideMemberView()

        fun notifyToolList()

        fun notifyUserInfo()

        fun refreshLoginView()

        companion object {
            // Item ids stored in ItemBean; buildToolList adds all of them except ITEM_ORDER, with
            // INVOICE and SELLERS added only under conditions.
            const val ITEM_ORDER: Int = 0

            const val ITEM_PASSENGER: Int = 1

            const val ITEM_COUPON: Int = 2

            const val ITEM_INVOICE: Int = 3

            const val ITEM_FEEDBACK: Int = 4

            const val ITEM_SET: Int = 5

            const val ITEM_SAFE: Int = 6

            const val ITEM_ABOUT: Int = 7

            const val ITEM_SELLERS: Int = 8
        }
    }

    // 构造代码块，只执行一次
    init {
        val daoSession = GreenDaoManagerG(mContext).daoSession
        daoSession?.let {
            userInfoCache = GreenDaoBaseG(it.userInfoResultGDao)
        }
    }

    /**
     * 网络请求，查询会员卡数据
     *
     */
    private fun requestMemberCard() {
        // The region ad code selects which cards the guest path lists.
        val map: MutableMap<String, String> = HashMap(1)
        val adCode = BaseApplication.getInstance().getAdCode()
        map["region"] = adCode

        (mModel as GlobalInfoModel).getMemberCardList(map, object : SingleCallBack<BaseResult<List<MemberCardResultG>>>() {

            override fun onResult(result: BaseResult<List<MemberCardResultG>>) {
                if (result.isSuccessWithOutMsg()) {
                    // Only the first card is shown; a successful but empty list neither shows nor
                    // hides the member view.
                    if (result.body.isNotEmpty())
                        mView.notifyMemberDetail(result.body[0])
                } else
                    mView.hideMemberView()
            }

            override fun onError(e: Throwable) {
                mView.netError(e)
                mView.hideMemberView()
            }
        })
    }

    /**
     * 网络请求，经过登录查询会员卡数据
     *
     */
    private fun requestUserInfoDetail() {
        val map: MutableMap<String, String> = HashMap(2)
        val userToken = BaseApplication.getInstance().getUserToken()
        map["userToken"] = userToken
        // The card info is read from memberCardInfo in the detail response, which may be null.
        map["getMemberCardInfo"] = "1"
        (mModel as GlobalInfoModel).getUserInfoDetail(map, object : SingleCallBack<BaseResult<UserInfoDetailResultG>>() {

            override fun onResult(result: BaseResult<UserInfoDetailResultG>) {
                if (result.isSuccess)
                    mView.notifyMemberDetail(result.body.memberCardInfo)
                else
                    mView.hideMemberView()
            }

            override fun onError(e: Throwable) {
                mView.netError(e)
                mView.hideMemberView()
            }
        })
    }

    /** 指定渠道显示商家入驻入口 */
    private fun addSellersItem() {
        // The channel comes from meta-data "channel_name"; exactly two values add the entry, and
        // because it runs last in buildToolList the entry ends the list.
        val channel = AppUtil2.getMetaDataString("channel_name")

        val isChannelOne = ("android_gzhx" == channel)
        val isChannelTwo = ("android_wfcx" == channel)
        if (isChannelOne || isChannelTwo) {
            toolItems.add(ItemBean(OwnView.ITEM_SELLERS, "商家入驻", R.mipmap.ticket_own_passenger, ""))
        }
    }

    /**
     * Returns the live list, not a copy.
     */
    fun getToolItems(): List<ItemBean> {
        return toolItems
    }

    /**
     * 判断会员卡是否开启
     */
    fun checkMemberStatus() {
        val map: MutableMap<String, String> = HashMap(1)
        val adCode = BaseApplication.getInstance().getAdCode()
        map["region"] = adCode
        (mModel as GlobalInfoModel).getMemberCardState(map, object : SingleCallBack<BaseResult<MemberStatusResultG>>() {

            override fun onResult(result: BaseResult<MemberStatusResultG>) {
                // Member cards appear only if the request succeeds and key equals
                // BooleanType.TRUE; login state then chooses between the detail and the region
                // request.
                if (result.isSuccess && result.body.key == BooleanType.TRUE) {
                    if (BaseApplication.getInstance().isLogin()) { //登录状态
                        requestUserInfoDetail()
                    } else {
                        requestMemberCard()
                    }
                } else {
                    mView.hideMemberView()
                }
            }

            override fun onError(e: Throwable) {
                mView.netError(e)
                mView.hideMemberView()
            }
        })
    }

    fun refreshUserInfo() {
        // Showing the cached user first gives the view data before the network answers; with an
        // empty cache nothing is shown until then.
        val loginUser = loadCachedUserInfo()
        if (loginUser != null) {
            mView.notifyUserInfo()
        }

        val map: MutableMap<String, String> = HashMap(1)
        // The user token is sent under the key "userNo".
        val userNo = BaseApplication.getInstance().getUserToken()
        map["userNo"] = userNo
        (mModel as GlobalInfoModel).getUserInfo(map, object : SingleCallBack<BaseResult<UserInfoResultG>>() {

            // On failure the view keeps whatever cached info it already showed.
            override fun onError(e: Throwable) {
                mView.netError(e)
            }

            override fun onResult(result: BaseResult<UserInfoResultG>) {
                if (result.isSuccess) {
                    // A result equal to the user already in memory is dropped; any other result
                    // reaches memory, cache and view.
                    if (getUserInfo3() != null && getUserInfo3() == result.body) {
                        return
                    }
                    setUserInfo(result.body)
                    userInfoCache?.let {
                        // Deleting first keeps at most one row, so index 0 in loadCachedUserInfo
                        // is always the latest user.
                        it.deleteAll()
                        it.insertOrReplace(result.body)
                    }
                    mView.notifyUserInfo()
                }
            }
        })
    }

    fun loadCachedUserInfo(): UserInfoResultG? {
        // The cache is read only while memory is empty; once userInfo is set, later calls return
        // it without touching the table.
        if (userInfo == null) {
            val userCachedList = userInfoCache?.queryAll()

            if (userCachedList?.isNotEmpty() == true) {
                userInfo = userCachedList[0]
            }
        }
        return userInfo
    }

    fun getUserInfo3(): UserInfoResultG? {
        return userInfo
    }

    fun setUserInfo(userInfo: UserInfoResultG?) {
        this.userInfo = userInfo
    }

    /** 构建工具列表 */
    fun buildToolList(isRegisterInvoice: Boolean) {
        // Clearing first stops repeated calls from duplicating entries; for example, with
        // isRegisterInvoice false and another channel, the list holds six items.
        toolItems.clear()
        toolItems.add(ItemBean(OwnView.ITEM_PASSENGER, "常用信息", R.mipmap.ticket_own_passenger, ""))
        toolItems.add(ItemBean(OwnView.ITEM_COUPON, "优惠券", R.mipmap.ticket_own_coupon, ""))
        if (isRegisterInvoice)
            toolItems.add(ItemBean(OwnView.ITEM_INVOICE, "电子发票", R.mipmap.ticket_own_invoice, ""))
        toolItems.add(ItemBean(OwnView.ITEM_SAFE, "安全中心", R.mipmap.ticket_own_safe, ""))
        toolItems.add(ItemBean(OwnView.ITEM_FEEDBACK, "反馈与客服", R.mipmap.ticket_own_service, ""))
        toolItems.add(ItemBean(OwnView.ITEM_SET, "系统设置", R.mipmap.ticket_own_set, ""))
        toolItems.add(ItemBean(OwnView.ITEM_ABOUT, "关于我们", R.mipmap.ticket_own_about, ""))
        addSellersItem()
        mView.notifyToolList()
    }
}
