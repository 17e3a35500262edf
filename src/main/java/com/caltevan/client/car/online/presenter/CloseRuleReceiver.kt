/*
 * A broadcast receiver that forwards every broadcast it receives, whatever the intent, to the
 * listener given at construction.
 */
package com.caltevan.client.car.online.presenter

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class CloseRuleReceiver(closeRuleListener: CloseRuleListener): BroadcastReceiver() {
    /**
     * This is public and nullable, so setting it to null makes later broadcasts do nothing.
     */
    var closeRuleListener:CloseRuleListener?= null
    init {
        this.closeRuleListener = closeRuleListener
    }
    override fun onReceive(context: Context?, intent: Intent?) {
        closeRuleListener?.onClose()
    }
}
