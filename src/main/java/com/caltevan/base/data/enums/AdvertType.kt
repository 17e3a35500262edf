/*
 * Maps advert placement codes to display page names, with a lookup that falls back to HOME.
 */
package com.caltevan.base.data.enums

enum class AdvertType(val type: String, var pageName: String) {
  USER_CENTER("user_center", "个人中心"),
  OPEN_WINDOW("open_window", "开屏页"),
  PAY_SUCCESS("pay_success", "支付成功页"),
  ORDER_DETAIL("order_detail", "订单详情页"),
  BUSINESS_BOOK("business_book", "业务预订页"),
  BUSINESS_HOME("business_home", "业务首页"),
  HOME("home", "应用首页");

  companion object {
    /**
     * Scans entries in declaration order comparing type, so a null or unmatched code such as
     * "banner" yields HOME, never null.
     */
    fun typeOf(type: String?): AdvertType {
      type?.let {
        values().forEach {
          if (it.type == type) {
            return it
          }
        }
      }
      return HOME
    }
  }
}
