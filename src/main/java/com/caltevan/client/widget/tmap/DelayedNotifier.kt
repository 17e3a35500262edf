/*
 * Reposts itself on the owner's handler every delayMillis, calling delayListener each time, until
 * that listener becomes null.
 */
package com.caltevan.client.widget.tmap

class DelayedNotifier(private val owner: TxOnlineMap) : Runnable {

    override fun run() {
        if (owner.delayListener != null) {
            owner.delayListener?.delay()
            owner.handler?.postDelayed(this, owner.delayMillis.toLong())
        }
    }
}
