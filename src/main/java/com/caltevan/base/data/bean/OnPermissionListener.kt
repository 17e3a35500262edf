/*
 * Callback with separate outcomes for a permission being granted or refused.
 */
package com.caltevan.base.data.bean

interface OnPermissionListener {
    fun onGranted()
    fun onRefuse()
}
