/*
 * Holds, as a Parcelable, which of three tabs is selected, plus the chosen member line, service
 * package, their names and change flags. Set memberLine and servicePackage before calling
 * initSelectTab, which reads them.
 */
package com.caltevan.client.data.bean

import android.os.Parcel
import android.os.Parcelable
import com.caltevan.base.data.global.MemberLineResultG
import com.caltevan.base.data.global.ServicePackageInfo
import com.caltevan.client.util.ServicePackageUtil
import kotlinx.android.parcel.Parcelize

@Parcelize
open class ServicePackageBean(
    private var isCheckServicePackage: Boolean? = null,
    var selectTab: Int = 0,
    var memberLine: MemberLineResultG? = null,
    var servicePackage: ServicePackageInfo? = null,
    var memberLineName: String? = null,
    var servicePackageName: String? = null,
    var isShowDialog: Boolean? = null,
    var isServicePackageChange: Boolean? = null,
    var isMemberLineChange: Boolean? = null,
    open var typeList: MutableList<Int> = mutableListOf<Int>().apply {
        this += ServicePackageUtil.MEMBER_TAB
        this += ServicePackageUtil.SERVICE_TAB
        this += ServicePackageUtil.NORMAL_TAB
    },
    var protocolCode:String? = null,
): Parcelable {

    // A null flag reads as false.
    fun isCheckServicePackage(): Boolean = isCheckServicePackage == true

    fun setCheckServicePackage(checkServicePackage: Boolean) {
        isCheckServicePackage = checkServicePackage
    }

    open fun initSelectTab(displayPriority: String? = "") {

        // Priority "1" picks the service tab and "2" the normal tab; any other value, null or
        // empty included, picks the member tab.
        var selectTab = when (displayPriority) {
            "1" -> {
                ServicePackageUtil.SERVICE_TAB
            }
            "2" -> {
                ServicePackageUtil.NORMAL_TAB
            }
            else -> {
                // 默认优先会员专线
                ServicePackageUtil.MEMBER_TAB
            }
        }

         // If the picked tab lacks its data, switch once: no memberLine moves member to service,
         // and no servicePackage moves service to member.
         this.selectTab = if (memberLine == null && selectTab == ServicePackageUtil.MEMBER_TAB) {
            ServicePackageUtil.SERVICE_TAB
        } else if (servicePackage == null && selectTab == ServicePackageUtil.SERVICE_TAB) {
            ServicePackageUtil.MEMBER_TAB
        } else {
            selectTab
        }
    }

}
