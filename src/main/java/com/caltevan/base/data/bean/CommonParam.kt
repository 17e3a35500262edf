/*
 * Turns an advert, order, tab, bottom menu or a native path plus parameter into one Parcelable
 * page-entry descriptor. Each secondary constructor starts from the empty primary constructor and
 * picks one of three targets: mini program, H5 or native. It sets jumpType and fills only the
 * matching param object, so the other two stay null. Readers should check jumpType to know which
 * param is populated.
 */
package com.caltevan.base.data.bean

import android.os.Parcelable
import com.caltevan.base.data.dao.AdvertisementResultG
import com.caltevan.base.data.dao.BizOrders
import com.caltevan.base.data.dao.BizTabs
import com.caltevan.base.data.dao.BottomMenus
import com.caltevan.base.data.enums.BizHeadType
import com.caltevan.base.data.enums.BizJumpType
import com.caltevan.base.data.enums.EntryType
import com.caltevan.base.data.enums.TabSwitchCode
import kotlinx.parcelize.Parcelize

/**
 * 富端页面入口参数
 */
@Parcelize
class CommonParam(
    var jumpType: BizJumpType? = null,
    var nativeParam: NativeParam? = null,
    var miniParam: MiniParam? = null,
    var h5Param: H5Param? = null
) : Parcelable{

    /**
     * 广告
     */
    constructor(advert: AdvertisementResultG) : this() {
        // WX_H5 is folded into H5. Any other value, including NATIVE, takes the native branch.
        when (advert.jumpType) {
            BizJumpType.MINI_PROGRAM -> {
                this.jumpType = BizJumpType.MINI_PROGRAM
                // The !! throws a NullPointerException when jumpAppPath is null. The original id
                // has surrounding whitespace trimmed, as in every other constructor.
                this.miniParam = MiniParam(
                    advert.jumpAppPath!!,
                    advert.jumpAppOriginalId.trim()
                )
            }
            BizJumpType.H5,
            BizJumpType.WX_H5 -> {
                this.jumpType = BizJumpType.H5
                // jumpUrl and appArousalType must be non-null or the !! throws. isHead is "1" only
                // when pageHead is NATIVE, otherwise "0". A null pageHeadName gives the title
                // "详情".
                this.h5Param = H5Param(
                    advert.jumpUrl!!,
                    advert.appArousalType!!,
                    if (advert.pageHead == BizHeadType.NATIVE) "1" else "0",
                    advert.pageHeadName ?: "详情"
                )
            }
            else -> {
                this.jumpType = BizJumpType.NATIVE
                // pageType is required through !!. jumpUrl and jumpBizTabCode pass through as they
                // are, and the title is left empty.
                this.nativeParam = NativeParam(
                    advert.pageType!!,
                    advert.jumpUrl,
                    advert.jumpBizTabCode,
                    title = ""
                )
            }
        }
    }

    /**
     * 订单
     */
    constructor(bizOrder: BizOrders, title: String?): this(){
        // In both the mini and H5 branches a null h5Url becomes an empty string rather than
        // throwing.
        when (bizOrder.getEntryType()) {
            EntryType.MINI_PROGRAM -> {
                this.jumpType = BizJumpType.MINI_PROGRAM
                this.miniParam = MiniParam(
                    bizOrder.h5Url?:"",
                    bizOrder.appOriginId.trim()
                )
            }
            EntryType.H5 -> {
                this.jumpType = BizJumpType.H5
                // The H5 header flag is fixed at "0". The caller's title wins unless it is null or
                // blank; for example, "  " falls back to bizOrder.title.
                this.h5Param = H5Param(
                    bizOrder.h5Url?:"",
                    bizOrder.appArousalType,
                    isHead = "0",
                    title = if (title.isNullOrBlank()) bizOrder.title else title
                )
            }
            else -> {
                // Orders open native pages with pageType "3". A switch code not listed below
                // leaves pushCustomType null.
                this.jumpType = BizJumpType.NATIVE
                this.nativeParam = NativeParam(
                    pageType = "3",
                    pushCustomType = when (TabSwitchCode.typeOf(bizOrder.switchCode)) {
                        // Order codes end in "_order". For example, a switchCode that typeOf
                        // resolves to TRAIN gives "train_order".
                        TabSwitchCode.TICKET -> "ticket_order"
                        TabSwitchCode.TRAIN -> "train_order"
                        TabSwitchCode.CAR_HAILING_SPECIAL -> "hailing_order"
                        TabSwitchCode.CAR_INTERCITY -> "intercity_order"
                        TabSwitchCode.CAR_CHARTER -> "charter_order"
                        TabSwitchCode.HANDY_BUS -> "handy_bus_order"
                        else -> null
                    },
                    bizTabCode = bizOrder.bizTypeTagCode,
                    bizTypeCode = bizOrder.bizTypeCode,
                    switchCode = bizOrder.switchCode,
                    title = if (title.isNullOrBlank()) bizOrder.title else title
                )
            }
        }
    }

    /**
     * 分类页面
     */
    constructor(bizTab: BizTabs, title: String?) : this(){
        // This mirrors the order constructor, but the H5 URL comes from getFormatH5Url() instead
        // of raw h5Url, and the title falls back to alias.
        when (bizTab.getEntryType()) {
            EntryType.MINI_PROGRAM -> {
                this.jumpType = BizJumpType.MINI_PROGRAM
                // Unlike the order path, h5Url is passed without a null fallback.
                this.miniParam = MiniParam(
                    jumpUrl = bizTab.h5Url,
                    appOriginId = bizTab.appOriginId.trim()
                )
            }
            EntryType.H5 -> {
                this.jumpType = BizJumpType.H5
                this.h5Param = H5Param(
                    jumpUrl = bizTab.getFormatH5Url(),
                    appArousalType = bizTab.appArousalType,
                    isHead = "0",
                    title = if (title.isNullOrBlank()) bizTab.alias else title
                )
            }
            else -> {
                // Tab pages use pageType "1" with activity codes. Unlisted switch codes give a
                // null pushCustomType.
                this.jumpType = BizJumpType.NATIVE
                this.nativeParam = NativeParam(
                    pageType = "1",
                    pushCustomType = when (TabSwitchCode.typeOf(bizTab.switchCode)) {
                        // Tab codes carry an "activity_" prefix, whereas the order constructor
                        // uses an "_order" suffix for the same switch codes.
                        TabSwitchCode.TICKET -> "activity_bus"
                        TabSwitchCode.TRAIN -> "activity_train"
                        TabSwitchCode.CAR_HAILING_SPECIAL -> "activity_hailing"
                        TabSwitchCode.CAR_INTERCITY -> "activity_intercity"
                        TabSwitchCode.CAR_CHARTER -> "activity_charter"
                        TabSwitchCode.HANDY_BUS -> "activity_handy"
                        else -> null
                    },
                    bizTabCode = bizTab.bizTabCode,
                    bizTypeCode = bizTab.bizTypeCode,
                    switchCode = bizTab.switchCode,
                    title = if (title.isNullOrBlank()) bizTab.alias else title
                )
            }
        }
    }

    /**
     * 快捷入口
     */
    constructor(menu: BottomMenus): this(){
        // jumpType is a string here: "2" means mini program and "3" means H5. Any other string or
        // null opens a native page.
        when(menu.jumpType){
            "2" -> {
                this.jumpType = BizJumpType.MINI_PROGRAM
                this.miniParam = MiniParam(
                    jumpUrl = menu.jumpUrl,
                    appOriginId = menu.appOriginId.trim()
                )
            }
            "3" ->{
                this.jumpType = BizJumpType.H5
                // The header flag follows isNativeHead(), and the menu's type name becomes the
                // title.
                this.h5Param = H5Param(
                    jumpUrl = menu.jumpUrl,
                    appArousalType = menu.appArousalType,
                    isHead = if(menu.isNativeHead()) "1" else "0",
                    title = menu.menuTypeName
                )
            }
            else -> {
                // jumpUrl is used as both pushCustomType and bizTabCode.
                this.jumpType = BizJumpType.NATIVE
                // Unlike orders and tabs, pageType is copied from the menu rather than fixed.
                this.nativeParam = NativeParam(
                    pageType = menu.pageType,
                    pushCustomType = menu.jumpUrl,
                    bizTabCode = menu.jumpUrl,
                    title = menu.menuTypeName
                )
            }
        }
    }

    /**
     * 富端路径 param
     */
    constructor(nativePath: String?, param: String?): this(){
        // pageType is always an empty string here. The path goes to pushCustomType and param goes to
        // extra.
        this.jumpType = BizJumpType.NATIVE
        // Both arguments may be null and are passed through unchanged; the target is NATIVE either
        // way.
        this.nativeParam = NativeParam(
            pageType = "",
            pushCustomType = nativePath,
            extra = param
        )
    }

}
