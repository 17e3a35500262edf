/*
 * Gives every presenter a view, a model and three local greenDAO tables, and serves shared data
 * fetches: home configuration, mobile ads, the service phone number and the largest coupon title.
 * Home configuration comes first from memory, then from the stored row, then from the network. It
 * is accepted only when its adCode matches the application's current adCode, and each network
 * answer refreshes both caches and the tab-time table. Ad answers are filtered by their enable
 * flag, and pop-up positions pass through saveAdvertiseData, which applies total and daily show
 * limits from stored counters. Network errors go to the view's netError, and dispose hands cleanup
 * to the model.
 */
package com.caltevan.base.mvp

import android.content.Context
import android.util.ArrayMap
import com.caltevan.base.BaseApplication
import com.caltevan.base.data.bean.OnCouponLabelListener
import com.caltevan.base.data.bean.OnHomeConfigListener
import com.caltevan.base.data.bean.OnMobileAdListener
import com.caltevan.base.data.dao.AdvertisementResultG
import com.caltevan.base.data.dao.AdvertisementResultGDao
import com.caltevan.base.data.dao.BizTabs
import com.caltevan.base.data.dao.BottomMenus
import com.caltevan.base.data.dao.GreenDaoBaseG
import com.caltevan.base.data.dao.GreenDaoManagerG
import com.caltevan.base.data.dao.HomeConfigResultG
import com.caltevan.base.data.dao.HomeConfigResultGDao
import com.caltevan.base.data.dao.TabTimeG
import com.caltevan.base.data.dao.TabTimeGDao
import com.caltevan.base.data.enums.AdvertType
import com.caltevan.base.data.enums.BannerType
import com.caltevan.base.data.enums.BizJumpType
import com.caltevan.base.data.enums.BizType
import com.caltevan.base.data.enums.BooleanType
import com.caltevan.base.data.enums.EntryType
import com.caltevan.base.data.enums.MenuType
import com.caltevan.base.data.global.MaxDiscountCouponG
import com.caltevan.base.http.BaseResult
import com.caltevan.base.http.SingleCallBack
import com.caltevan.lib.inter.OnSearchListener
import com.caltevan.lib.util.DateUtil
import com.caltevan.lib.util.TextUtil
import io.reactivex.disposables.Disposable
import org.greenrobot.greendao.query.WhereCondition

/**
 * Subclasses pass the concrete view and model, and all database helpers are built in the init
 * block at the end of the class.
 */
abstract class BaseLibPresenter<V : IBaseView, M : IBaseModel>(context: Context?, view: V, iModel: M) {

    /**
     * View
     */
    @JvmField
    var mView: V

    /**
     * Falls back to the application's context in init when the constructor gets null, so it is
     * never null after construction.
     */
    @JvmField
    var mContext: Context

    /**
     * Model
     */
    @JvmField
    var mModel: M

    /**
     * 首页配置缓存
     */
    private var homeConfigCache: HomeConfigResultG? = null

    /**
     * 数据库管理
     */
    @JvmField
    protected var mGreenDaoManager: GreenDaoManagerG

    /**
     * 首页配置
     */
    @JvmField
    var mHomeConfigDao: GreenDaoBaseG<HomeConfigResultG, HomeConfigResultGDao>? = null

    /**
     * Tab记录时间
     */
    var mTabTimeDao: GreenDaoBaseG<TabTimeG, TabTimeGDao>? = null

    /**
     * 弹窗配置
     */
    @JvmField
    var mAdvertisementDao: GreenDaoBaseG<AdvertisementResultG, AdvertisementResultGDao>? = null

    /**
     * Hands the subscription to the model; apart from mAdDisposable the presenter keeps no
     * subscriptions of its own.
     */
    fun addDisposable(dis: Disposable?) {
        mModel.addDisposable(dis)
    }

    /**
     * 点击广告，记录点击并跳转
     */
    fun clickMobileAd(advert: AdvertisementResultG) {
        // Ads marked NO_JUMP are neither counted as clicks nor opened.
        if (advert.jumpType == BizJumpType.NO_JUMP) {
            return
        }
        val map = HashMap<String, String>(1)
        map["adNo"] = advert.adNo
        // The click report has a null callback, so navigation below does not wait for it or react
        // to its outcome.
        mModel.addMobileAdClicks(map, null)
        mView.pushToAdvertisement(advert)
    }

    /**
     * 销毁
     */
    open fun detach() {

    }

    /**
     * 销毁
     */
    open fun dispose() {
        mModel.dispose()
    }

    /**
     * 请求首页配置数据
     */
    fun getHomeConfigCache(config: (HomeConfigResultG) -> Unit) {
        // Copied to a local so the nullable var can be smart-cast.
        val cache = homeConfigCache
        if (cache != null) {
            // A memory cache for another adCode is not replaced from the database; control falls
            // through to a fresh network request.
            if (BaseApplication.getInstance().adCode == cache.adCode) {
                config(cache)
                return
            }
        } else {
            // getHomeConfigDao already returns null when the stored row belongs to another adCode.
            val dao = getHomeConfigDao()
            if (dao != null) {
                homeConfigCache = dao
                config(dao)
                return
            }
        }

        // The expired-tab callback is empty here, so codes reported by saveTabData are dropped on
        // this path.
        reqHomeConfig(config) {

        }

    }

    fun getHomeConfigCache(configListener: OnHomeConfigListener) {
        getHomeConfigCache { configListener.onConfig(it) }
    }

    /**
     * 获取首页配置数据
     */
    fun getHomeConfigDao(): HomeConfigResultG? {
        // Only the first row is read; reqHomeConfig clears the table before inserting, so normally
        // at most one row exists.
        if (mHomeConfigDao != null) {
            val list = mHomeConfigDao!!.queryAll()
            return if (list.size > 0) {
                val g = list[0]
                if (BaseApplication.getInstance().adCode == g.adCode) {
                    g
                } else {
                    null
                }
            } else {
                null
            }
        }
        return null
    }

    fun getMobileAds(adventType: AdvertType, bizTabCode: String,
                     bizTypeCode: String, position: String = "",
                     onMobile: OnMobileAdListener) {
        getMobileAds(adventType, bizTabCode, bizTypeCode, position, adverts = {
            onMobile.OnMobileAd(it)
        })
    }

    /**
     * Holds the latest tracked ad request so the next getMobileAds call can cancel it and only the
     * newest answer reaches its callback.
     */
    var mAdDisposable: Disposable? = null

    /**
     * 获取广告数据
     */
    fun getMobileAds(pageType: AdvertType, bizTabCode: String? = "",
                     bizTypeCode: String? = "", position: String = "",
                     adCode: String? = null, isDialog: Boolean? = null, isDisposable: Boolean = true,
                     adverts: (List<AdvertisementResultG>) -> Unit) {
        // Runs even when isDisposable is false, so an untracked call still cancels the previously
        // tracked request.
        mAdDisposable?.dispose()

        // A blank or null adCode uses the cached city's centerAdCode, or the literal fallback when
        // no city is cached.
        val adCodeNo = if (adCode.isNullOrBlank()) {
            BaseApplication.getInstance()?.cacheCity?.centerAdCode ?: "000000"
        } else {
            adCode
        }

        // bizTypeCode is sent under the key pushTab, and blank optional values are left out of the
        // request entirely.
        val disposable = mModel.getMobileAds(HashMap<String, String>(5).apply {
            put("pagePath", pageType.type)
            put("adCode", adCodeNo)
            if (!bizTabCode.isNullOrBlank()) {
                put("bizTabCode", bizTabCode)
            }
            if (!bizTypeCode.isNullOrBlank()) {
                put("pushTab", bizTypeCode)
            }
            if (position.isNotBlank()) {
                put("position", position)
            }
        }, object : SingleCallBack<BaseResult<List<AdvertisementResultG>?>>() {

            override fun onError(e: Throwable) {
                mView.netError(e)
                // On error the callback still receives an empty list; a result with isSuccess
                // false calls adverts nowhere.
                adverts(arrayListOf())
            }

            override fun onResult(result: BaseResult<List<AdvertisementResultG>?>) {

                if (result.isSuccess) {
                    val filterList = ArrayList<AdvertisementResultG>()
                    val payList = ArrayList<AdvertisementResultG>()

                    result.body?.forEach {
                        if (it.isEnable == BooleanType.TRUE) {
                            // Pay-down and home positions are pop-up slots whose display is
                            // rationed by saveAdvertiseData, while every other enabled ad is
                            // passed straight through.
                            if (it.position == BannerType.PAY_DOWN_AD.type || it.position == BannerType.HOME.type) {
                                payList.add(it)
                            } else {
                                filterList.add(it)
                            }
                        }
                    }
                    //保存首页弹窗广告频率数据
                    if (payList.isNotEmpty() && isDialog == true) {
                        // Ads with a null position are grouped under the HOME position, and each
                        // group's permitted ads are appended after the ordinary ones.
                        payList.groupBy { it.position ?: BannerType.HOME.type }.forEach { (pos, ads) ->
                            filterList.addAll(saveAdvertiseData(pageType, bizTabCode, bizTypeCode, pos, ads))
                        }
                    }
                    // When isDialog is not true, pay-down and home ads never reach this list.
                    adverts(filterList)
                }
            }
        })

        // Untracked requests cannot be cancelled by a later call, so their callbacks always run.
        if (isDisposable) {
            mAdDisposable = disposable
        }
    }

    /**
     * 获取热线电话
     */
    fun getServiceTel(onListener: OnSearchListener) {
        // The first entry's telNo is used, but when it is non-null and the entry has sub-numbers,
        // the first sub-number wins; a null telNo is passed on as null, and an empty or null list
        // gives no callback.
        getHomeConfigCache(fun(config: HomeConfigResultG) {
            config.serviceTels?.let {
                if (it.isNotEmpty()) {
                    var telNo = it[0].telNo
                    if (telNo != null) {
                        val subTels = it[0].subTels
                        if (!subTels.isNullOrEmpty()) {
                            telNo = subTels[0].telNo
                        }
                    }
                    onListener.onSearch(telNo)
                }
            }
        })
    }

    /**
     * 获取首页配置数据
     */
    fun reqHomeConfig(config: (HomeConfigResultG) -> Unit, outDate: (List<String>) -> Unit) {
        // The same adCode is written onto the response body, so later cache checks can compare it
        // with the application's current adCode.
        val adCode = BaseApplication.getInstance()?.cacheCity?.centerAdCode ?: "000000"
        mModel.getHomeConfig(HashMap<String, String>(2).apply {
            put("getAppType", "ALL")
            put("adcode", adCode)
        },
            object : SingleCallBack<BaseResult<HomeConfigResultG>>() {

                override fun onError(e: Throwable) {
                    mView.netError(e)
                    // The default configuration is delivered only when no matching stored row
                    // exists; otherwise config is not called at all on failure.
                    setDefaultHomeConfigDao(config)
                }

                override fun onResult(result: BaseResult<HomeConfigResultG>) {
                    if (result.isSuccess) {
                        val body = result.body
                        if (body != null) {
                            body.adCode = adCode
                            homeConfigCache = body
                            // Clearing before inserting keeps a single configuration row in the
                            // table.
                            mHomeConfigDao?.deleteAll()
                            mHomeConfigDao?.insertOrReplace(body)
                            config(body)
                            // Runs after config, so callers see the new configuration before tab
                            // expiry is processed.
                            saveTabData(body, outDate)
                            return
                        }
                    }
                    setDefaultHomeConfigDao(config)
                }
            })
    }

    /**
     * 查询最大优惠券
     */
    fun reqMaxDiscount(switchCode: String, onCoupon: OnCouponLabelListener) {
        reqMaxDiscount(switchCode) {
            onCoupon.OnCoupon(it)
        }
    }

    /**
     * 查询最大优惠券
     */
    fun reqMaxDiscount(switchCode: String, onCoupon: (String) -> Unit) {
        mModel.getMaxDiscountAmountCouponByUserNo(hashMapOf<String, String>().apply {
            put("switchCode", switchCode)
        }, object : SingleCallBack<BaseResult<MaxDiscountCouponG?>>() {

            override fun onError(e: Throwable) {
                mView.netError(e)
                // Error gives an empty title, a success with a null body or title also gives an
                // empty title, and a non-success result gives no callback.
                onCoupon("")
            }

            override fun onResult(result: BaseResult<MaxDiscountCouponG?>) {
                if (result.isSuccess) {
                    onCoupon(result.body?.title ?: "")
                }
            }
        })
    }

    /**
     * 保存弹窗数据
     *
     * @param advertType 广告页面类型
     * @param bizTabCode 根据业务类型区分（tab）
     * @param bizTypeCode 根据业务类型区分（子tab）
     * @param position 广告位置
     * @param popups 待保存的弹窗列表
     * @return 可展示的弹窗列表
     */
    fun saveAdvertiseData(advertType: AdvertType, bizTabCode: String? = "",
                          bizTypeCode: String? = "", position: String,
                          popups: List<AdvertisementResultG>): List<AdvertisementResultG> {
        // The result holds only the popups still allowed to show; every permitted or first-seen ad
        // also has its counters written back to the table.
        val list = ArrayList<AdvertisementResultG>()
        val logMap = ArrayMap<String, AdvertisementResultG>()
        val reqMap = ArrayMap<String, AdvertisementResultG?>()

        //通过BizTabCode，pushTab和广告类型查询
        val and = ArrayList<WhereCondition>()

        // Tab and sub-tab narrow the query only when TextUtil reports them non-empty; the page
        // path always applies.
        if (!TextUtil.isEmptyString(bizTabCode)) {
            and.add(AdvertisementResultGDao.Properties.BizTabCode.eq(bizTabCode))
        }

        if (!TextUtil.isEmptyString(bizTypeCode)) {
            and.add(AdvertisementResultGDao.Properties.PushTab.eq(bizTypeCode))
        }

        and.add(AdvertisementResultGDao.Properties.PagePath.eq(advertType.type))

        // String concatenation turns a null into the text null, e.g. null and "B" give "nullB", so
        // a stored ad with adNo "7" and tags "A" and "B" is keyed "7AB".
        val tag = bizTabCode + bizTypeCode

        mAdvertisementDao?.searchEveryWhereDesc(AdvertisementResultGDao.Properties.Position.eq(position),
            AdvertisementResultGDao.Properties.Id, *and.toTypedArray())?.forEach {
            if (it != null) {
                logMap[it.adNo + tag] = it
            }
        }

        popups.forEach {
            reqMap[it.adNo + tag] = it

            val reqG = logMap[it.adNo + tag]

            if (reqG != null) {
                // Total count is the stored total plus one; the daily count restarts at 1 when the
                // stored day is not today. With popUpTimesInt 3, a stored total of 2 gives 3 and
                // the ad shows, while a stored total of 3 gives 4 and the ad is hidden and left
                // unchanged. A limit of 0 means unlimited.
                val count: Int = reqG.countShowInt + 1
                var dayCount = 1

                //当天已展示过则累计当天次数
                if (reqG.dayText == DateUtil.getTodayDate()) {
                    dayCount = reqG.dayShowInt + 1
                }

                if (it.popUpTimesInt == 0 || count <= it.popUpTimesInt) {
                    if (it.dailyPopUpLimitInt == 0 || dayCount <= it.dailyPopUpLimitInt) {
                        list.add(it)
                        //如果已经记录过此广告，则记录多次浏览
                        it.id = reqG.id
                        it.countShow = (count).toString()
                        it.dayShow = dayCount.toString()
                        it.dayText = DateUtil.getTodayDate()
                        it.bizTabCode = bizTabCode
                        it.pushTab = bizTypeCode
                        mAdvertisementDao?.update(it)
                    }
                }
            } else {
                //首次浏览,则保存该广告
                it.countShow = "1"
                it.dayShow = "1"
                it.dayText = DateUtil.getTodayDate()
                it.bizTabCode = bizTabCode
                it.pushTab = bizTypeCode
                list.add(it)
                mAdvertisementDao?.insertOrReplace(it)
            }
        }

        //清除本次未返回的广告数据
        mAdvertisementDao?.searchEveryWhereDesc(AdvertisementResultGDao.Properties.Position.eq(position),
            AdvertisementResultGDao.Properties.Id, *and.toTypedArray())?.forEach {
            if (it != null && reqMap[it.adNo + tag] == null) {
                mAdvertisementDao?.delete(it.id)
            }
        }

        return list
    }

    /**
     * 保存TabTime数据
     *
     * @param result  首页配置
     * @param outDate 过期的Tab编码
     */
    fun saveTabData(result: HomeConfigResultG, outDate: (List<String>) -> Unit) {

        // Every tab in the new configuration is stamped with the current time in milliseconds,
        // stored as text.
        val list = ArrayList<TabTimeG>()
        result.bizTabs?.forEach {
            TabTimeG().apply {
                bizTabCode = it.bizTabCode
                historyTime = System.currentTimeMillis().toString()
                list.add(this)
            }
        }

        mTabTimeDao?.insertOrReplace(list)

        val expiredTabCodes = ArrayList<String>()

        //去除30天以上的数据
        mTabTimeDao?.queryAll()?.forEach {
            // Thirty days is 30 times 24 times 60 times 60 times 1000, which is 2,592,000,000 ms.
            // The multiplication uses a Long through 30L, so it cannot overflow Int.
            if (System.currentTimeMillis() - (TextUtil.strToLong(it.historyTime) + 30L
                    * 24 * 60 * 60 * 1000) > 0
            ) {
                expiredTabCodes.add(it.bizTabCode)
                // Expired tab rows are deleted by autoId, and the pop-up records tied to that tab
                // code are removed with them.
                mTabTimeDao?.delete(it.autoId)

                //删除30天无使用的Tab广告
                mAdvertisementDao?.searchEveryWhereDesc(
                    AdvertisementResultGDao.Properties.BizTabCode.eq(it.bizTabCode),
                    AdvertisementResultGDao.Properties.Id)?.forEach { ad ->
                    if (ad != null) {
                        mAdvertisementDao?.delete(ad.id)
                    }
                }
            }
        }

        // Called even when nothing expired, with an empty list.
        outDate(expiredTabCodes)
    }

    /**
     * Supplies a built-in configuration with two bottom menus and two native business tabs when no
     * stored row matches the current adCode; when one exists, config is not called.
     */
    fun setDefaultHomeConfigDao(config: (HomeConfigResultG) -> Unit) {
        if (getHomeConfigDao() == null) {
            config(HomeConfigResultG().apply {
                bottomMenus = ArrayList<BottomMenus>().apply {
                    add(BottomMenus(MenuType.FIRST_PAGE.type, menuTypeName = MenuType.FIRST_PAGE.title))
                    add(BottomMenus(MenuType.MY.type, menuTypeName = MenuType.MY.title))
                }
                bizTabs = ArrayList<BizTabs>().apply {
                    // The non-null assertions throw if an enum's type or title is null.
                    add(BizTabs(BizType.TICKET.type!!, alias = BizType.TICKET.title!!, switchState = "1", switchCode = "ticket", showTopType = "2", entryType = EntryType.NATIVE.type, bizTabCode = BizType.TICKET.type!!))
                    add(BizTabs(BizType.CAR_INTERCITY.type!!, alias = BizType.CAR_INTERCITY.title!!, switchState = "1", switchCode = "shift_intercity", showTopType = "2", entryType = EntryType.NATIVE.type, bizTabCode = BizType.CAR_INTERCITY.type!!))
                }
            })
        }
    }

    /**
     * Runs after the property initializers. If greenDAO provides no session, all three DAO fields
     * stay null, and every use of them elsewhere is null-safe, so database steps are silently
     * skipped.
     */
    init {
        mView = view
        mModel = iModel
        mContext = context ?: BaseApplication.getInstance().context
        mGreenDaoManager = GreenDaoManagerG(mContext)
        val daoSession = mGreenDaoManager.daoSession
        if (daoSession != null) {
            mHomeConfigDao = GreenDaoBaseG(daoSession.getHomeConfigResultGDao())
            mTabTimeDao = GreenDaoBaseG(daoSession.getTabTimeGDao())
            mAdvertisementDao = GreenDaoBaseG(daoSession.getAdvertisementResultGDao())
        }
    }
}
