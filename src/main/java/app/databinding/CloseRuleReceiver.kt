/*
 * Broadcast receiver that passes every broadcast it receives to the listener given at
 * construction, ignoring the context and intent.
 */
package app.databinding

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.caltevan.client.car.online.presenter.CloseRuleListener

/**
 * 关闭规则的广播
 */
class CloseRuleReceiver(closeRuleListener: CloseRuleListener) : BroadcastReceiver() {
    /**
     * Nullable only by declaration, since the constructor always sets it.
     */
    private var closeRuleListener: CloseRuleListener? = null

    init { this.closeRuleListener = closeRuleListener }

    override fun onReceive(context: Context?, intent: Intent?) { closeRuleListener?.onClose() }

}
