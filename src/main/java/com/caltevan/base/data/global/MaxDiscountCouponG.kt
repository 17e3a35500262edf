/*
 * Plain holder of five required, mutable strings; not Parcelable, unlike its neighbours.
 */
package com.caltevan.base.data.global

class MaxDiscountCouponG(var cpdDescType: String,
                         var cpdDescAmount: String,
                         var money: String,
                         var cpdName: String,
                         var title: String)
