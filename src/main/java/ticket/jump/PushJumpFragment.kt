/*
 * Gives fragments three shared ways to leave the screen: open a native page for a PageType without
 * any transition, send the user to login through a caller-supplied result launcher, or open the
 * card-benefit web page.
 */
package ticket.jump

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.ViewDataBinding
import com.caltevan.base.BaseApplication
import com.caltevan.base.sdk.BstApiImpl
import com.caltevan.ticket.main.WebActivity
import com.caltevan.ticket.mvp.BaseTicketFragment
import com.caltevan.ticket.mvp.BaseTicketPresenter
import com.caltevan.app.data.PageType

abstract class PushJumpFragment<P : BaseTicketPresenter<*, *>, D : ViewDataBinding> : BaseTicketFragment<P, D>() {
    fun openNativePage(pageType: PageType) {
        val intent = Intent(mContext, pageType.toCls)
        // The no-animation flag and overridePendingTransition(0, 0) together suppress both the
        // opening animation and the outgoing transition.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        intent.putExtra("pageType", pageType.type)
        customStartSingleActivity(intent)
        mContext.overridePendingTransition(0, 0)
    }

    fun loginThenLaunch(resultLauncher: ActivityResultLauncher<Intent>?) {
        BstApiImpl.getInstance().getAccountApi().toLogin { intent ->
            intent.putExtra("pageType", mPageType)
            customStartLauncher(resultLauncher, intent)
        }
    }

    fun openCardBenefit() {
        val url: String =
            "https://page.example/gatewappay/#/card?adcode=${BaseApplication.getInstance().getAdCode()}"
        val intent: Intent? = Intent(mContext, WebActivity::class.java)
        intent!!.putExtra("url", url)
        intent!!.putExtra("title", "开卡享权益")
        customStartSingleActivity(intent)
    }
}
