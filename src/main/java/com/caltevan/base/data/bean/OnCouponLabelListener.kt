/*
 * Callback that receives a coupon label title string.
 */
package com.caltevan.base.data.bean

interface OnCouponLabelListener {
    fun OnCoupon(title: String)
}
