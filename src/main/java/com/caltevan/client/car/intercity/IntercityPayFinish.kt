/*
 * Shows the outcome of a finished payment and offers a prefilled return trip. On create it
 * registers two result launchers and reads orderNo and bizNo. It then asks the presenter for the
 * matching order detail and records the payment. The presenter's answer comes back through
 * notifyDetail, which switches between failure and success layouts. On success it fills the
 * embedded intercity widget with reversed cities and the next day's date. City and date pickers
 * open through the widget listener, and their results return to the widget via the launchers. Both
 * back paths go to the main activity's intercity page.
 */
package com.caltevan.client.car.intercity

import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.DataBindingUtil
import com.caltevan.base.BaseApplication
import com.caltevan.base.data.enums.BizType
import com.caltevan.base.util.CacheActivity
import com.caltevan.car.client.R
import com.caltevan.client.car.hire.HireOrderDetail
import com.caltevan.client.car.intercity.presenter.IntercityPayFinishPresenter
import com.caltevan.client.car.intercity.widget.IntercityMainWidget
import com.caltevan.client.data.dao.CarCityResult
import com.caltevan.client.data.enums.CarPageType
import com.caltevan.client.mvp.BaseCarActivity
import com.caltevan.lib.util.DateUtil
import com.caltevan.lib.util.MyHandler
import com.caltevan.lib.util.ToastUtil
import app.contract.ActivityIntentContract
import app.databinding.IntercityMainBinding3
import app.databinding.TicketRequestClient

class IntercityPayFinish : BaseCarActivity<IntercityPayFinishPresenter, IntercityMainBinding3>(), IntercityPayFinishPresenter.PayFinish {

    /**
     * Both IDs come from the launching intent, and bizNo decides which detail is loaded and which
     * detail screen opens.
     */
    private var orderNo: String? = ""
    private var bizNo: String? = ""
    private var handler: MyHandler? = null

    private var dateLauncher: ActivityResultLauncher<Intent>? = null
    private var cityLauncher: ActivityResultLauncher<Intent>? = null

    override fun initPresenter(): IntercityPayFinishPresenter {
        return IntercityPayFinishPresenter(mContext, this, TicketRequestClient())
    }

    override fun initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_intercity_pay_finish)
        // registerForActivityResult has to run before the activity is started, so the launchers
        // are registered before anything else can use them.
        registerLaunchers()
        handler = MyHandler(mContext)
        // Without extras, neither a detail nor a payment record is requested and both IDs keep
        // their empty-string defaults.
        intent.extras?.run {
            orderNo = getString("orderNo")
            bizNo = getString("bizNo")
            if (!bizNo.isNullOrBlank()) {
                // CAR_INTERCITY loads the quick-order detail, and any other non-blank bizNo is
                // treated as a hire order.
                if (bizNo == BizType.CAR_INTERCITY.type) mPresenter.loadQuickOrderDetail(orderNo, bizNo)
                else mPresenter.loadHireOrderDetail(orderNo, bizNo)
            }
            // Runs whenever extras exist, even when bizNo is blank and no detail was requested.
            mPresenter.recordPayUpload(orderNo, bizNo)
        }
        setDefaultStatusBar(false)
        mDataBinding.titleView.setStatusBar(mContext)
        mDataBinding.titleView.setOnBackListener { doBack() }
        mDataBinding.textOrderDetail.setOnClickListener { openOrderDetail() }
        bindWidgetListeners()
    }

    override fun notifyDetail() {
        // viewType 3 is the failure case: it shows the fail icon and texts and hides the
        // order-detail link, while any other value shows success plus the return-trip block.
        if (mPresenter.viewType == 3) {
            mDataBinding.imagePayState.setImageResource(R.mipmap.car_icon_pay_fail)
            mDataBinding.textPayState.setText(R.string.ticket_fail)
            mDataBinding.textPayTip.setText(getString(R.string.amount_return_seven_day_2))
            mDataBinding.textOrderDetail.visibility = View.GONE
        } else {
            mDataBinding.imagePayState.setImageResource(R.mipmap.car_icon_pay_success)
            mDataBinding.textPayState.setText(R.string.ticket_success)
            mDataBinding.textPayTip.text = "您的行程已预定成功，请您实时关注最新行程信息，保持电话畅通！"
            mDataBinding.textOrderDetail.visibility = View.VISIBLE
            showRouteInfo()
        }
    }

    private fun registerLaunchers() {
        // Only result code 3 from the date picker updates the widget; other codes are ignored.
        dateLauncher = registerForActivityResult(ActivityIntentContract()) { result ->
            if (result.resultCode == 3) mDataBinding.intercityWidget.selectData(result.data)
        }
        cityLauncher = registerForActivityResult(ActivityIntentContract()) { result ->
            val bundle = result.data?.extras
            if(bundle != null){
                // The result code is passed through to selectCity along with the parceled city,
                // and a result without extras is dropped.
                val city = getParcelable(bundle, "city", CarCityResult::class.java)
                mDataBinding.intercityWidget.selectCity(result.resultCode, city)
            }
        }
    }

    private fun bindWidgetListeners() {
        mDataBinding.intercityWidget.setOnIntercityListener(object : IntercityMainWidget.OnIntercityListener {
            override fun onSelectCity(
                type: Int,
                startCity: CarCityResult?,
                endCity: CarCityResult?
            ) {
                openCityPicker(type, startCity)
            }

            override fun onSelectDate(intent: Intent?) {
                intent?.let { transferStartLauncher(dateLauncher, it) }
            }

            override fun onNotify() {
            }

            override fun onSearch(intent: Intent?) {
                intent?.let {
                    transferStartActivity(it)
                }
            }
        })
        mDataBinding.intercityWidget.setReBuyStyle()
    }

    private fun openCityPicker(type: Int, startCity: CarCityResult?) {
        // Type 1 needs an already chosen start city, which is sent along as startCity; without it
        // a toast is shown and no picker opens.
        if (type == 1 && startCity == null) {
            ToastUtil.showShortToast(this, R.string.set_departure)
            return
        }
        val intent = Intent(this, IntercityCity::class.java)
        intent.putExtra("pageType", type)
        if (type == 1) intent.putExtra("startCity", startCity)
        // bizTabCode from the application object is forwarded with every city request.
        intent.putExtra("bizTabCode", BaseApplication.getInstance().bizTabCode)
        transferStartLauncher(cityLauncher, intent)
    }

    private fun openOrderDetail() {
        val intent: Intent
        // Follows the same bizNo rule as initCreate: CAR_INTERCITY opens QuickOrderDetail, and
        // anything else opens HireOrderDetail.
        if (bizNo == BizType.CAR_INTERCITY.type) intent = Intent(this, QuickOrderDetail::class.java)
        else intent = Intent(this, HireOrderDetail::class.java)
        intent.putExtra("orderNo", orderNo)
        transferStartActivity(intent)
        CacheActivity.finishActivity()
    }

    // 返程：原目的地作为出发地，日期为原出发日的次日
    private fun showRouteInfo() {
        val detail = mPresenter.quickOrderDetail
        // Only the quick-order detail is read here, so for a hire order, or before that detail
        // loads, layoutReBuy is left untouched.
        if (detail == null) return
        mDataBinding.layoutReBuy.visibility = View.VISIBLE
        // The cities are swapped: the old destination becomes the new start and the old origin the
        // new end.
        val endCity = CarCityResult(detail.toCityName, detail.toCityNo)
        val startCity = CarCityResult(detail.fromCityName, detail.fromCityNo)
        val time = DateUtil.getDateTime(detail.departDate, "yyyy-MM-dd")
        // 86400 * 1000 = 86,400,000 ms is one day; it is added to the parsed departDate and
        // formatted back with the same yyyy-MM-dd pattern to give the following day.
        val dateStr = DateUtil.getDateTimeString(time + (86400 * 1000), "yyyy-MM-dd")
        mDataBinding.intercityWidget.refreshStartCity(endCity)
        mDataBinding.intercityWidget.refreshEndCity(startCity)
        mDataBinding.intercityWidget.refreshSelectDate(dateStr)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pending callbacks and messages are cleared only when the handler is bound to the main
        // looper.
        if (handler?.looper == Looper.getMainLooper()) handler?.removeCallbacksAndMessages(null)
    }

    /**
     * Releasing the back key routes through doBack, and returning false leaves the event
     * unconsumed.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) doBack()
        return false
    }

    private fun doBack() {
        // Back always opens the app's main activity on the intercity main page rather than
        // returning to the screen before payment.
        val intent = Intent(this, BaseApplication.getInstance().mainActivity)
        intent.putExtra("pageType", CarPageType.INTERCITY_MAIN.type)
        transferStartActivity(intent)
        CacheActivity.finishActivity()
    }
}
