package com.caltevan.client.car.online.presenter

/**
 * Single-method callback that implementers use to react to a close event.
 */
interface CloseRuleListener {
    fun onClose()
}
