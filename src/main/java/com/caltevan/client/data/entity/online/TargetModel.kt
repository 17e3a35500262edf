/*
 * Parcelable city record that keeps service settings as nullable strings, mostly flags and
 * distances, with getters that turn them into booleans and doubles. Distance strings go through
 * TextUtil.strToDouble on every read, so no parsed value is cached and a changed string is seen at
 * once. Flags are tested by equality, so a flag reads true only on a match. The isLetter field is
 * set and read only through its own accessors.
 */
package com.caltevan.client.data.entity.online

import android.os.Parcelable

import com.caltevan.base.data.enums.BooleanType
import com.caltevan.lib.util.TextUtil

import java.util.Locale

import kotlinx.android.parcel.Parcelize

@Parcelize
class TargetModel(
    var cityNo //城市编码
            : String? = null,
    var cityName //城市名
            : String? = null,
    var fullName //城市全名称
            : String? = null,
    var shortName //城市简称
            : String? = null,
    var realnameVerified //实名认证
            : String? = null,
    var level //级别
            : String? = null,
    var centreLnglat //市中心经纬度
            : String? = null,
    var serviceAreas //服务范围
            : List<ServiceArea>? = null,
    var businesses //业务列表 根据需要选择
            : List<BizModelBusiness>? = null,
    var providerInfo //服务商
            : String? = null,
    var reserved // 是否能预约（0-不能；1-能）
            : String? = null,
    var intercityed // 是否能拼车（0-不能；1-能）
            : String? = null,
    var outsideOrdered // 是否能代叫（0-不能；1-能）
            : String? = null,
    var helpOlded // 是否能老人代叫（0-不能；1-能）
            : String? = null,
    var helpOldEntrance //ZF010（红色） ZF011（链接）代叫老人
            : String? = null,
    var fromAddressConfirmDistance //默认出发地接人位置和当前位置最小误差距离
            : String? = null,
    var fromAddressMoveChangeDistance //默认重新定位后两个地图点最小距离，点小于这个距离不用提醒手动更换
            : String? = null,
    private var searchAddressLongDistance //提示用户修改出发地或修改目的地城市，比如：广州CBD -> 深圳,  当目的地和出发地经纬度直线距离 大于 这个值提醒
            : String? = null,
    var hasGiftInsured //是否有乘客保险(0-没有,1-有)
            : String? = null,
    val hailingCityNo //城市编码
            : String? = null,
    private var isLetter: Boolean = false
) : Parcelable {

    /**
     * Returns 0, the Parcelable flag for contents with no special objects such as file
     * descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    val fromAddressConfirmDistanceDouble: Double
        get() = TextUtil.strToDouble(fromAddressConfirmDistance)
    val fromAddressMoveChangeDistanceDouble: Double
        get() = TextUtil.strToDouble(fromAddressMoveChangeDistance)

    /**
     * The field is private, so its accessors are written out: this one parses the string, and
     * getSearchAddressLongDistanceText returns it raw.
     */
    fun getSearchAddressLongDistance(): Double {
        return TextUtil.strToDouble(searchAddressLongDistance)
    }

    fun getSearchAddressLongDistanceText(): String? {
        return searchAddressLongDistance
    }

    fun setSearchAddressLongDistance(searchAddressLongDistance: String?) {
        this.searchAddressLongDistance = searchAddressLongDistance
    }

    /**
     * Uppercasing with Locale.ROOT gives the same result whatever the device language; a null
     * short name becomes an empty string.
     */
    val shortNameUpper: String
        get() = shortName?.uppercase(Locale.ROOT) ?: ""

    /**
     * True only for the exact string "1"; null, "0" or any other text give false.
     */
    val isHasGiftInsured: Boolean
        get() = "1" == hasGiftInsured

    /**
     * Compares with BooleanType.TRUE.value, where isHasGiftInsured and supportOutsideOrdered
     * compare with a literal "1".
     */
    val isHelpOlded: Boolean
        get() = helpOlded == BooleanType.TRUE.value

    fun isLetter(): Boolean {
        return isLetter
    }

    /**
     * setIsLetter and setLetter write the same field, so either one changes what isLetter returns.
     */
    fun setIsLetter(isLetter: Boolean) {
        this.isLetter = isLetter
    }

    fun setLetter(letter: Boolean) {
        isLetter = letter
    }

    /**
     * Example: short names "gz" and "Gd" both reduce to "G" and match, and two cities with null
     * short names both reduce to "#" and match each other.
     */
    fun isSameLetter(cityInfo: TargetModel): Boolean {
        // A null or empty short name counts as "#".
        return shortNameUpper.uppercase(Locale.getDefault()).ifEmpty { "#" }[0].toString() == cityInfo.shortNameUpper.uppercase(Locale.getDefault()).ifEmpty { "#" }[0].toString()
    }

    /**
     * Same literal "1" test as isHasGiftInsured, so a null outsideOrdered counts as not supported.
     */
    fun supportOutsideOrdered(): Boolean {
        return "1" == outsideOrdered
    }
}
