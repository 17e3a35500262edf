package com.caltevan.client.car.online.presenter

/**
 * Single-method callback that implementers use to react to a close event.
 */
fun interface CloseRuleListener {
    fun onClose()
}
