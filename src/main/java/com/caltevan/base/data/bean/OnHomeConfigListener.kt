/*
 * Callback that receives a loaded HomeConfigResultG configuration.
 */
package com.caltevan.base.data.bean

import com.caltevan.base.data.dao.HomeConfigResultG

interface OnHomeConfigListener {
    fun onConfig(config: HomeConfigResultG)
}
