package receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Message
import com.caltevan.base.data.bean.CommonParam
import com.caltevan.ticket.data.entity.main.MainHelper

/**
 * Receives the "com.caltevan.app.http.CustomPushReceiver" broadcasts and hands them to the page's
 * handler: a jump sent by sendPushCustomBroadcast ("common" extra) as what 0 with the CommonParam,
 * a push message ("Msg" extra) as what 1 with its JSON string.
 */
class PushReceiver(private val handler: Handler?) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val common = intent.getParcelableExtra<CommonParam>("common")
        if (common != null) {
            handler?.sendMessage(Message.obtain(handler, 0, common))
        } else if (intent.hasExtra(MainHelper.KEY_MSG)) {
            handler?.sendMessage(Message.obtain(handler, 1, intent.getStringExtra(MainHelper.KEY_MSG)))
        }
    }
}
