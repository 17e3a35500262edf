/*
 * Lets the user change an existing intercity order's contact phone and its pickup and drop-off
 * points, then passes the change to the presenter. The order detail arrives as the "detail" extra,
 * is stored on the presenter, and seeds startPoint, endPoint and the visible fields, while the
 * changeOrderAddress and changeOrderPhone flags decide which sections show. Tapping a point area
 * asks the presenter for a service area; notifyToAddress then opens IntercityAddress through the
 * launcher that matches the area type, and the returned point is kept only if it passes
 * validatePoints. On success, either directly or through the popup button, the activity sets
 * result 1 and finishes.
 */
package com.caltevan.client.car.intercity

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.databinding.SearchTitleBinding
import app.databinding.TicketRequestClient
import com.caltevan.base.util.BaseLibUtil
import com.caltevan.base.util.RxViewUtils
import com.caltevan.car.client.R
import com.caltevan.client.car.intercity.presenter.IntercityEditPresenter
import com.caltevan.client.data.bean.PointBean
import com.caltevan.client.data.entity.ServiceAreaResult
import com.caltevan.client.mvp.BaseCarActivity
import com.caltevan.lib.popup.TextPopup
import com.caltevan.lib.util.SoftInput
import com.caltevan.lib.util.TextUtil
import app.contract.ActivityIntentContract
import com.jakewharton.rxbinding.widget.RxTextView
import java.util.concurrent.TimeUnit
import rx.android.schedulers.AndroidSchedulers

class IntercityEditActivity : BaseCarActivity<IntercityEditPresenter, SearchTitleBinding>(), IntercityEditPresenter.EditView {

    private var timeChangePopup: TextPopup? = null
    private var fromAddressLauncher: ActivityResultLauncher<Intent>? = null
    private var toAddressLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Currently chosen pickup and drop-off points; null means never loaded or cleared by
     * validatePoints, and submitEdit refuses null points when address change is allowed.
     */
    private var startPoint: PointBean? = null
    private var endPoint: PointBean? = null

    override fun initPresenter(): IntercityEditPresenter {
        return IntercityEditPresenter(mContext, this, TicketRequestClient())
    }

    override fun initCreate() {
        mDataBinding = DataBindingUtil.setContentView(
            this, R.layout.activity_car_intercity_edit
        )
        // Launchers must be registered during creation, before the activity starts;
        // loadDetailPoints must run before bindDetailViews because it puts the detail on the
        // presenter that the views read.
        registerLaunchers()
        loadDetailPoints()
        bindEvents()
        bindDetailViews()
    }

    override fun notifyChangeSuccess() {
        setResult(1)
        finish()
    }

    override fun notifyToAddress(areaType: Int, areaResult: ServiceAreaResult) {
        val intent = Intent(this, IntercityAddress::class.java)
        intent.putExtra("startPoint", startPoint)
        intent.putExtra("endPoint", endPoint)
        val detail = mPresenter.getQuickOrderDetail()
        if (detail != null) {
            // Area type 0 sends the departure city number, any other value sends the destination
            // city; with no detail the extra is simply left out.
            intent.putExtra("cityNo", if (areaType == 0) detail.fromCityNo else detail.toCityNo)
        }
        intent.putExtra("pageType", areaType)
        intent.putExtra("serviceArea", areaResult)
        // The launcher picked here decides whether the result goes to onStartPointResult or
        // onEndPointResult.
        transferStartLauncher(if (areaType == 0) fromAddressLauncher else toAddressLauncher, intent)
    }

    public override fun onDestroy() {
        super.onDestroy()
        if (timeChangePopup != null) {
            timeChangePopup!!.dismiss()
        }
        SoftInput.hideSoftInput(this, mDataBinding!!.searchEdit)
    }

    /**
     * The single button ends the activity exactly like a direct success, so the user must
     * acknowledge the time change first.
     */
    override fun showTimeChangePopup() {
        timeChangePopup = TextPopup(this)
            .setType(TextPopup.TITLE_ONE_BUTTON)
            .setTitle("确认信息变更", ContextCompat.getColor(this, R.color.black), true)
            .setText(
                "由于修改了订单信息，当前上车点\n乘车时间已变更，请查看订单详情\n中的站点发车时间",
                ContextCompat.getColor(this, R.color.dim),
                ContextCompat.getColor(this, R.color.orange_text_6),
                "乘车时间已变更"
            )
            .setButton("我知道了")
            .setOnRightListener { notifyChangeSuccess() }
            .showPopup()
    }

    private fun registerLaunchers() {
        fromAddressLauncher = registerForActivityResult(ActivityIntentContract()) { result: ActivityResult ->
            onStartPointResult(result)
        }
        toAddressLauncher = registerForActivityResult(ActivityIntentContract()) { result: ActivityResult ->
            onEndPointResult(result)
        }
    }

    private fun loadDetailPoints() {
        val bundle = intent.extras
        // Without extras the presenter keeps whatever detail it already had; if that is null, both
        // points stay null and the views stay unfilled.
        if (null != bundle) {
            mPresenter.setQuickOrderDetail(bundle.getParcelable("detail"))
        }
        val detail = mPresenter.getQuickOrderDetail()
        if (detail == null) {
            return
        }
        // Null text fields of the detail fall back to empty strings so PointBean always gets
        // non-null values.
        startPoint = PointBean(
            TextUtil.strToDouble(detail.formLatitude ?: ""),
            TextUtil.strToDouble(detail.formLongitude ?: ""),
            mPresenter.formatDetailAddress(detail.fromAddress ?: ""),
            detail.shortFromAddress ?: "", "", "",
            "0", false, false, detail.fromAreaNo ?: "", false)
        endPoint = PointBean(
            TextUtil.strToDouble(detail.toLatitude ?: ""),
            TextUtil.strToDouble(detail.toLongitude ?: ""),
            mPresenter.formatDetailAddress(detail.toAddress ?: ""),
            detail.shortToAddress ?: "", "", "",
            "999", false, false, detail.toAreaNo ?: "", false)
    }

    @SuppressLint("SetTextI18n")
    private fun bindDetailViews() {
        BaseLibUtil.setCustomBold(mDataBinding!!.cancelText)
        BaseLibUtil.setCustomBold(mDataBinding!!.historyText)

        val detail = mPresenter.getQuickOrderDetail()
        if (detail != null) {
            // clearHistoryText holds the pickup label and hintText the drop-off label, as in
            // notifyStartPoint and notifyEndPoint.
            mDataBinding!!.clearHistoryText.text = "${detail.fromCityName} ${detail.fromAddress ?: ""}"
            mDataBinding!!.hintText.text = "${detail.toCityName} ${detail.toAddress ?: ""}"
            mDataBinding!!.searchEdit.setText(detail.contactPhone ?: "")
            // A flag counts as allowed only when it equals "1"; null or any other value hides the
            // matching section.
            val changeAddr = "1" == detail.changeOrderAddress
            val changeTel = "1" == detail.changeOrderPhone
            mDataBinding!!.historyLayout.visibility = if (changeAddr) View.VISIBLE else View.GONE
            mDataBinding!!.resultContainer.visibility = if (changeTel) View.VISIBLE else View.GONE
            val builder = StringBuilder()
            // With only a phone change the notice has item 1; an address change adds items 2 and
            // 3; with neither the text is empty.
            if (changeTel || changeAddr) {
                builder.append("1.  当前订单每项信息只允许修改一次，请谨慎修改；")
            }
            if (changeAddr) {
                builder.append("\n2. 上下车点只能修改相同行程段，相同价位的站点；")
                builder.append("\n3. 修改上车点可能导致发车时间变动，请注意修改后的站点发车时间。")
            }
            val content = builder.toString()
            mDataBinding!!.emptyText.setText(content)
        }
    }

    private fun bindEvents() {
        // debounce emits off the main thread by default, so observeOn moves delivery back before
        // the keyboard is touched.
        val obs = RxTextView.textChanges(mDataBinding!!.searchEdit)
            .debounce(50, TimeUnit.MILLISECONDS)
            .map { text: CharSequence -> text.toString() }
            .observeOn(AndroidSchedulers.mainThread())
        obs.subscribe { str: String? -> hideKeyboardIfPhoneComplete(str) }

        RxViewUtils.clicks(mDataBinding!!.emptyLayout, { this.onFromPointClick(it) })
        RxViewUtils.clicks(mDataBinding!!.hotLayout, { this.onToPointClick(it) })
        RxViewUtils.clicks(mDataBinding!!.resultText, { this.onSubmitClick(it) })
    }

    /**
     * 上车点点击事件处理（加载服务区域数据）
     */
    private fun onFromPointClick(v: Void?) {
        mPresenter.loadServiceArea(0)
    }

    /**
     * 手机号输入满11位时隐藏键盘
     */
    private fun hideKeyboardIfPhoneComplete(str: String?) {
        // Null text counts as length 0; typing the 11th digit, or pasting a longer value, hides
        // the keyboard.
        if ((str?.length ?: 0) >= 11) {
            SoftInput.hideSoftInput(this, mDataBinding!!.searchEdit)
        }
    }

    /**
     * 下车点点击事件处理（加载服务区域数据）
     */
    private fun onToPointClick(v: Void?) {
        mPresenter.loadServiceArea(1)
    }

    private fun onSubmitClick(v: Void?) {
        submitEdit()
    }

    private fun submitEdit() {
        // The phone is checked only when a phone change is allowed, but it is passed to
        // submitChange in every case.
        val changeTel = "1" == mPresenter.getQuickOrderDetail()?.changeOrderPhone
        val phone = mDataBinding!!.searchEdit.text.toString()
        if (changeTel && phone.isBlank()) {
            toast("请输入联系人手机号")
            return
        }
        // Point checks run only when an address change is allowed; otherwise null points are
        // passed through.
        if ("1" == mPresenter.getQuickOrderDetail()?.changeOrderAddress) {
            if (startPoint == null) {
                toast("请选择要修改的上车点")
                return
            }
            if (endPoint == null) {
                toast("请选择要修改的下车点")
                return
            }
        }
        mPresenter.submitChange(phone, startPoint, endPoint)
    }

    /**
     * 校验上下车点信息，未通过时清空已选站点
     *
     * @return 校验是否通过
     */
    private fun validatePoints(): Boolean {
        // Passes when either point is missing; with both set, the end sort must exceed the start
        // sort. Example: start 3, end 3 gives 3 <= 3, so both points and both labels are reset and
        // false is returned.
        if (endPoint != null && startPoint != null) {
            val startIndex = startPoint!!.getSortInt()
            val endIndex = endPoint!!.getSortInt()
            if (endIndex <= startIndex) {
                startPoint = null
                endPoint = null
                mDataBinding!!.clearHistoryText.setText("请选择出发地")
                mDataBinding!!.hintText.setText("请选择目的地")
                return false
            }
        }
        return true
    }

    /**
     * 上车点选择结果回调
     *
     * @param result 选择页面返回的结果
     */
    private fun onStartPointResult(result: ActivityResult) {
        val intent = result.data
        if (intent != null) {
            // A result without data or without an "address" extra, such as after backing out,
            // leaves the current point untouched.
            val bean = intent.getParcelableExtra<PointBean>("address")
            if (bean != null) {
                notifyStartPoint(bean)
            }
        }
    }

    /**
     * 下车点选择结果回调
     *
     * @param result 选择页面返回的结果
     */
    private fun onEndPointResult(result: ActivityResult) {
        val intent = result.data
        if (intent != null) {
            val bean = intent.getParcelableExtra<PointBean>("address")
            if (bean != null) {
                notifyEndPoint(bean)
            }
        }
    }

    /**
     * 设置下车点信息并刷新界面
     *
     * @param bean 下车点数据
     */
    @SuppressLint("SetTextI18n")
    private fun notifyEndPoint(bean: PointBean) {
        // The point is stored before validation, so a failed check clears both the new and the
        // other point.
        endPoint = bean
        if (validatePoints()) {
            // The label is just the name when the address is blank or the same as the name;
            // otherwise name "A" and address "B" give "A-B".
            mDataBinding!!.hintText.text =
                if (bean.name == bean.address || bean.address.isBlank())
                    bean.name else bean.name + "-" + bean.address
        }
    }

    /**
     * 设置上车点信息并刷新界面
     *
     * @param bean 上车点数据
     */
    @SuppressLint("SetTextI18n")
    private fun notifyStartPoint(bean: PointBean) {
        // As in notifyEndPoint, the label only updates if the order check passes; on failure
        // validatePoints has already reset both labels.
        startPoint = bean
        if (validatePoints()) {
            mDataBinding!!.clearHistoryText.text =
                if (bean.name == bean.address || bean.address.isBlank())
                    bean.name else bean.name + "-" + bean.address
        }
    }
}
