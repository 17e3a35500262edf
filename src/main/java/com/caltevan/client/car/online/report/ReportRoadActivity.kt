/*
 * Collects a road-problem report (problem type, location, time, detail text, phone number and
 * optional photos) and hands it to ReportRoadPresenter for submission. The presenter holds the
 * report state (type, location, report time, order params), and the activity writes to it through
 * setters. When the presenter calls back through the onNotify methods, the activity reads that
 * state back and redraws CarReportRoadView. Photos are the exception: they live only in the
 * activity's reportImages list and are mirrored into the photoImage widget. The roadView also
 * receives every lifecycle event the activity gets.
 */
package com.caltevan.client.car.online.report

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import androidx.databinding.DataBindingUtil
import app.databinding.CarOrderApi2
import app.databinding.CarReportRoadBinding
import com.caltevan.base.BaseApplication
import com.caltevan.base.data.bean.ITakePhotoResult
import com.caltevan.car.client.R
import com.caltevan.client.car.online.report.presenter.ReportRoadPresenter
import com.caltevan.client.car.online.report.widget.CarReportImage
import com.caltevan.client.car.online.report.widget.CarReportRoadView
import com.caltevan.client.data.bean.ReportImageBean
import com.caltevan.client.data.dao.SearchBean
import com.caltevan.client.data.entity.online.OrderParams
import com.caltevan.client.mvp.BaseCarActivity
import com.caltevan.client.util.RxViewUtils
import com.caltevan.lib.popup.ChoicePopup
import com.caltevan.lib.util.DateUtil
import com.caltevan.lib.util.SoftInput
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import java.util.Calendar
import java.util.Locale

class ReportRoadActivity : BaseCarActivity<ReportRoadPresenter, CarReportRoadBinding>(), ReportRoadPresenter.ReportView {

    /**
     * Owned by the activity, not the presenter. A successful photo appends to it and a delete
     * removes from it. After every change the whole list is pushed back into photoImage with
     * resetData, and the list is passed as-is to submitReport.
     */
    private val reportImages: MutableList<ReportImageBean> = ArrayList()

    /**
     * First step of the date-then-time pick. The zero-based month goes straight on to
     * showTimePicker.
     */
    private val dateSetListener = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
        showTimePicker(year, monthOfYear, dayOfMonth)
    }

    /**
     * Seeds the hour and minute from the presenter's reportTime2, or from now if there is no
     * presenter. The chosen parts are formatted as "yyyy-MM-dd HH:mm" before parsing, so month 4
     * (zero-based) prints as "05". The false argument to the dialog selects the 12-hour clock
     * view.
     */
    private fun showTimePicker(year: Int, month: Int, day: Int) {
        val calendar = Calendar.getInstance(Locale.CHINA)
        calendar.timeInMillis = mPresenter?.reportTime2 ?: System.currentTimeMillis()
        val hourOfDay = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)
        val pickerDialog = TimePickerDialog(this, R.style.DatePickerDialog, TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute ->
            val ret = String.format(Locale.getDefault(), "%04d-%02d-%02d %02d:%02d", year, month + 1, day, hourOfDay, minute)
            val time = DateUtil.getDateTime(ret, "yyyy-MM-dd HH:mm")
            // The date picker allows up to the end of today, so a future time can only come from
            // the hour and minute. It is rejected with a toast, and the presenter keeps its
            // previous time.
            if (time > System.currentTimeMillis()) {
                toast("时间选择不正确")
            } else {
                mPresenter?.setReportTime(time)
            }
        }, hourOfDay, minute, false)
        val title = String.format(Locale.getDefault(), "%04d-%02d-%02d", year, month + 1, day)
        // The neutral button is labelled with the chosen date. Pressing it drops the pick and
        // reopens the date picker, again seeded from the presenter's stored time.
        pickerDialog.setButton(DialogInterface.BUTTON_NEUTRAL, title) { dialog, _ ->
            dialog.dismiss()
            showDatePicker()
        }
        pickerDialog.show()
    }

    private val takePhotoCallback: ITakePhotoResult = object : ITakePhotoResult {
        override fun takeSuccess(uri: Uri?) {
            // A null uri is ignored, so the list and the widget stay unchanged.
            uri ?: return
            reportImages.add(ReportImageBean(uri))
            mDataBinding.photoImage.resetData(reportImages)
        }

        // Failure and cancel leave the image list untouched.
        override fun takeFailure(ex: String) {}

        override fun takeCancel() {}
    }

    override fun initPresenter(): ReportRoadPresenter {
        return ReportRoadPresenter(this, this, CarOrderApi2())
    }

    override fun initCreate() {
        // The binding must exist before initParams and bindListeners. bindListeners ends by
        // calling refreshReportView, which needs the order params that initParams has already put
        // into the presenter.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_report_road)
        initParams(intent)
        bindListeners()
        loadData()
    }


    /**
     * The OrderParams extra is optional. When it is absent, null reaches the presenter, and
     * refreshReportView then chooses the no-order mode. The resource string array is handed over
     * through setImagePaths and read back by showTypePopup as the popup's choices.
     */
    private fun initParams(intent: Intent) {
        val bundle = intent.extras
        var orderParams: OrderParams? = null
        if (bundle?.containsKey("arg.param") == true) {
            orderParams = bundle.getParcelable("arg.param")
        }
        //上报地图问题类型
        mPresenter?.setImagePaths(resources.getStringArray(R.array.report_map_type).toList())
        //设置订单消息
        mPresenter?.setOrderParams(orderParams, true)
    }


    private fun setLocation(searchBean: SearchBean?) {
        // A null result, such as no cached location or no address in the map result, leaves the
        // presenter's location unchanged.
        searchBean?.let { mPresenter?.setSearchLocation(it) }
    }

    private fun submitReport(tag: String, searchBean: SearchBean, detail: String, phone: String, images: List<ReportImageBean>?) {
        // A null image list is sent as an empty list, so the presenter always receives a non-null
        // list.
        mPresenter?.submitReport(tag, searchBean, detail, phone, images ?: emptyList())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1099 is the request code used by openMapChoice. The result code is not checked, so any
        // returned data carrying "choiceAddress" updates the location.
        if (requestCode == 1099 && data != null) {
            val searchBean = data.getParcelableExtra<SearchBean>("choiceAddress")
            setLocation(searchBean)
        }
    }

    /**
     * Checks run in a fixed order: type, location, detail, then phone. The first failure shows a
     * toast and stops. The phone only needs to be non-blank with at least 11 characters, so a
     * 10-digit number is rejected, while 11 characters of any kind pass. Photos are optional.
     */
    private fun validateAndSubmit() {
        val binding = mDataBinding ?: return
        val tag = mPresenter?.getReportType()
        if (tag.isNullOrBlank()) {
            toast("请选择问题发生类型")
            return
        }
        val searchBean = mPresenter?.getSearchLocation() ?: kotlin.run {
            toast("请选择问题发生位置")
            return
        }
        // startEdit holds the detail text and remarkEdit holds the phone number. A null text
        // counts as blank.
        val detail = binding.startEdit.editText ?: ""
        if (detail.isBlank()) {
            toast("请输入详细道路问题")
            return
        }
        val phone = binding.remarkEdit.editText ?: ""
        if (phone.isBlank()) {
            toast("请输入手机号码")
            return
        } else if (phone.length < 11) {
            toast("请输入正确格式的手机号码")
            return
        }
        submitReport(tag, searchBean, detail, phone, reportImages)
    }


    /**
     * Called before leaving the screen or opening a popup, so the keyboard does not stay over the
     * next view.
     */
    private fun hideKeyboard() {
        SoftInput.hideSoftInput(mContext, mDataBinding?.remarkEdit?.getEditView())
        SoftInput.hideSoftInput(mContext, mDataBinding?.startEdit?.getEditView())
    }

    private fun openMapChoice() {
        hideKeyboard()
        // Any current location is passed as "startInfo", and the result returns through
        // onActivityResult under request code 1099.
        val intent = Intent(mContext, ReportMapChoice::class.java)
        if (mPresenter != null) {
            val info = mPresenter!!.getSearchLocation()
            if (info != null) {
                intent.putExtra("startInfo", info)
            }
        }
        customStartActivity(intent, 1099)
    }

    private fun openImagePreview(index: Int) {
        hideKeyboard()
        val intent = Intent(mContext, ReportImageActivity::class.java)
        // The index is not bounds-checked here. onBigImage checks the size and the isAdd flag
        // before calling.
        intent.putExtra("reportImage", reportImages[index].uri)
        customStartActivity(intent)
    }

    private fun loadData() {
        mPresenter?.loadUserPhone()
    }

    private fun choosePicture() {
        hideKeyboard()
        choicePicturePopup("上传清晰的现场或周边环境照片，用于地点审核", takePhotoCallback)
    }

    /**
     * The stored report time, or now, picks the initially selected day. The allowed range runs
     * from the end of today back 21 days. The span is 21*24*3600 = 1,814,400, multiplied by 1000L,
     * so the product is computed as a Long: 1,814,400,000 ms.
     */
    private fun showDatePicker() {
        val calendar = Calendar.getInstance(Locale.CHINA)
        calendar.timeInMillis = mPresenter?.reportTime2 ?: System.currentTimeMillis()
        val year = calendar.get(Calendar.YEAR)
        // DatePickerDialog expects a zero-based month, same as Calendar.MONTH
        val month = calendar.get(Calendar.MONTH)
        val day = calendar[Calendar.DAY_OF_MONTH]
        val pickerDialog = DatePickerDialog(this, R.style.DatePickerDialog, dateSetListener, year, month, day)
        val maxCalendar = Calendar.getInstance(Locale.CHINA)
        maxCalendar[Calendar.HOUR_OF_DAY] = 23
        maxCalendar[Calendar.MINUTE] = 59
        maxCalendar[Calendar.SECOND] = 59
        pickerDialog.datePicker.maxDate = maxCalendar.timeInMillis
        pickerDialog.datePicker.minDate = maxCalendar.timeInMillis - 21 * 24 * 3600 * 1000L
        pickerDialog.show()
    }

    private fun onDateTimeClicked() {
        showDatePicker()
    }


    /**
     * Kept so that a popup that is still open is dismissed before a new one replaces it.
     */
    private var choicePopup: ChoicePopup? = null


    /**
     * 显示可选则的类型
     */
    private fun showTypePopup() {
        choicePopup?.dismiss()
        choicePopup = ChoicePopup(this)
        choicePopup?.setChoiceList(mPresenter?.getImagePaths())
        choicePopup?.setOnChoiceListener { index ->
            mPresenter?.selectReportType(index)
        }
        choicePopup?.showPopup()
    }

    private fun bindListeners() {
        RxViewUtils.clicks(mDataBinding?.submitText) { validateAndSubmit() }
        //查看大图
        mDataBinding?.photoImage?.let {
            it.setOnReportImageListener(object : CarReportImage.OnReportImageListener {
                override fun onAddImage() {
                    choosePicture()
                }

                override fun onBigImage(position: Int) {
                    // Entries flagged isAdd are not previewed, and positions past the end of the
                    // list are ignored.
                    if (reportImages.size > position && !reportImages[position].isAdd
                    ) {
                        openImagePreview(position)
                    }
                }

                override fun onDeleteImage(position: Int) {
                    if (reportImages.size > position) {
                        reportImages.removeAt(position)
                    }
                    // The widget is reset even when the position was out of range, so it always
                    // reflects the current list.
                    mDataBinding?.photoImage?.resetData(reportImages)
                }
            })
        }

        //地图相关
        mDataBinding?.roadView?.let {
            it.onReportRoadViewListener = (object : CarReportRoadView.OnReportRoadViewListener {
                override fun onClickMap() {
                    openMapChoice()
                }

                override fun onClickTime() {
                    onDateTimeClicked()
                }

                override fun onClickReportType() {
                    showTypePopup()
                }

                // Clicks on the order field do nothing on this screen.
                override fun onClickReportOrder() {}

                override fun onTimeTypeChanged(pickup: Boolean) {
                    mPresenter?.setPickupMode(pickup)
                }
            })
        }
        // Draws the initial road view from the presenter state that initParams has already set.
        refreshReportView()
    }

    companion object {

        /**
         * The map coordinate shown whenever the report has no location of its own.
         */
        private val DEFAULT_LOCATION = LatLng(39.91, 116.40)

    }

    /**
     * 刷新地图相关
     */
    private fun refreshReportView() {
        // Without order params, the road view is set to no-order mode with the current time and
        // type and DEFAULT_LOCATION. The presenter's location is then seeded from the
        // application's location cache when one exists. With order params, the order number and
        // the presenter's current location are shown instead, falling back to DEFAULT_LOCATION
        // when there are no coordinates.
        mPresenter ?: return
        val orderParams = mPresenter!!.getOrderParams()
        if (orderParams == null) {
            mDataBinding?.roadView?.let {
                val dateTime = DateUtil.getDateTimeString(mPresenter!!.reportTime2, "yyyy-MM-dd HH:mm")
                it.setNoOrderReportMode(dateTime, mPresenter!!.getReportType()
                        ?: "", "", DEFAULT_LOCATION)
            }
            var searchBean: SearchBean? = null
            val location = BaseApplication.getInstance().locationCache
            if (location != null) {
                searchBean = SearchBean()
                searchBean.title = location.title
                searchBean.snippet = location.address
                searchBean.lat = location.lat
                searchBean.lng = location.lng
            }
            setLocation(searchBean)
        } else {
            val searchBean = mPresenter!!.getSearchLocation()
            mDataBinding?.roadView?.let {
                it.setOrderReportMode(orderParams.orderNo ?: "", true, mPresenter!!.getReportType()
                        ?: "", searchBean?.snippet, searchBean?.getLatLng() ?: DEFAULT_LOCATION)
            }
        }
    }

    /**
     * Redraws only the location part of the road view. A missing location shows DEFAULT_LOCATION.
     */
    override fun onNotifyReportLocationChanged() {
        val searchBean = mPresenter?.getSearchLocation()
        mDataBinding?.roadView?.updateLocation(searchBean?.snippet, searchBean?.getLatLng()
                ?: DEFAULT_LOCATION)
    }


    override fun onNotifyUserPhone(phone: String) {
        mDataBinding?.remarkEdit?.setText(phone)
    }

    /**
     * A successful submit closes the screen, and the entered data is not kept.
     */
    override fun onNotifyReportSuccess() {
        toast("反馈成功")
        finish()
    }

    override fun onNotifyReportError(msg: String) {
        toast(msg)
    }

    override fun onNotifyReportTypeChanged() {
        mDataBinding?.roadView?.let {
            it.updateReportType(mPresenter?.getReportType() ?: "")
        }
    }

    override fun onNotifyReportTimeChanged() {
        // A missing presenter or a non-positive time leaves the displayed time unchanged.
        val reportTime = mPresenter?.reportTime2 ?: 0L
        if (reportTime > 0) {
            mDataBinding?.roadView?.let {
                val dateTime = DateUtil.getDateTimeString(reportTime, "yyyy-MM-dd HH:mm")
                it.updateReportTime(dateTime)
            }
        }
    }

    /**
     * Each lifecycle callback calls super first and then passes the same event to roadView.
     */
    override fun onDestroy() {
        super.onDestroy()
        mDataBinding?.roadView?.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        mDataBinding?.roadView?.onPause()
    }

    override fun onRestart() {
        super.onRestart()
        mDataBinding?.roadView?.onRestart()
    }

    override fun onResume() {
        super.onResume()
        mDataBinding?.roadView?.onResume()
    }

    override fun onStart() {
        super.onStart()
        mDataBinding?.roadView?.onStart()
    }

    override fun onStop() {
        super.onStop()
        mDataBinding?.roadView?.onStop()
    }


}
