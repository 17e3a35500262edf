/*
 * Hosts a form for adding a new rider or editing an existing one, built around an AddAdult view
 * placed in frameLayout. initCreate reads the launch extras and either loads a passed
 * PassengerResultG for editing or starts an empty form whose type comes from a contact type or
 * defaults to adult. Submitting validates the form and then calls updatePassenger2 when editing or
 * addPassenger2 otherwise. The AddView callbacks addSucceed, showToast and notifyChild set the
 * page result and finish. An optional ID card scan, reached through a camera permission check,
 * fills the name and card of the current form.
 */
package com.caltevan.base.passenger

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.view.KeyEvent
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.binding.FormPageBinding
import app.contract.ActivityIntentContract
import com.caltevan.base.R
import com.caltevan.base.data.BaseHelper
import com.caltevan.base.data.enums.BizType
import com.caltevan.base.data.enums.BooleanType
import com.caltevan.base.data.enums.IdType
import com.caltevan.base.data.enums.PassengerType
import com.caltevan.base.data.enums.PermissionType
import com.caltevan.base.data.global.IdCardResultG
import com.caltevan.base.data.global.PassengerResultG
import com.caltevan.base.http.model.AccountModel
import com.caltevan.base.mvp.BaseLibActivity
import com.caltevan.base.passenger.presenter.AddPassengerPresenter
import com.caltevan.base.passenger.widget.AddAdult
import com.caltevan.base.util.RxViewUtils
import com.caltevan.base.util.log.LogF
import com.caltevan.lib.popup.ChoicePopup
import com.caltevan.lib.popup.TextPopup
import com.caltevan.lib.util.StatusBarUtils
import com.caltevan.lib.util.TextUtil

/**
 * 添加/编辑乘车人页面
 */
class AddPassengerActivity : BaseLibActivity<AddPassengerPresenter, FormPageBinding>(), AddPassengerPresenter.AddView {

    //传入的乘车人类型
    private var contactType: String? =  null
    private var bizType: BizType? = null
    private var editPassenger: PassengerResultG? = null

    /**
     * Replaced only when editing and the extras hold KEY_UPDATE_SELF_TOKEN; it is handed unchanged
     * to updatePassenger2.
     */
    private var updateSelfToken: String? = ""

    private var adultView: AddAdult? = null
    private var passengerType: PassengerType = PassengerType.ADULT
    /**
     * Stays true unless KEY_IS_SECRET is passed; it is forwarded to AddAdult.setData when an
     * existing passenger is shown.
     */
    private var isSecret: Boolean = true

    //添加成功
    private var shouldAddSucceed: Boolean = false
    //是否需要返回
    private var needBack: Boolean = false
    /**
     * Kept so exitPage can dismiss a permission popup that is still showing.
     */
    private var permissionPopup: TextPopup? = null

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the activity is started. The scanner's parcelable "ocrResult" extra goes to
     * fillFromIdCard; a result with no data or extras is ignored.
     */
    private var scanLauncher: ActivityResultLauncher<Intent>? = registerForActivityResult(ActivityIntentContract()) { result ->
        result.data?.let {
            it.extras?.let { b ->
                fillFromIdCard(b.getParcelable("ocrResult"))
            }
        }
    }

    /**
     * Used for a preset contact type: the label's next icon is cleared and, unlike
     * bindPassengerType, no click listener is attached, so the type cannot be changed.
     */
    private fun applyPassengerType(type: PassengerType) {
        updatePassengerType(type)
        mDataBinding.label.setNextIcon("")
    }

    /**
     * If either the number or the name is null or blank, the form is left untouched and a
     * manual-entry hint is shown. Otherwise existing cards are cleared first, so the scan leaves a
     * single ID_CARD entry.
     */
    private fun fillFromIdCard(result: IdCardResultG?) {
        val number = result?.number
        val name = result?.name
        if (number.isNullOrBlank() || name.isNullOrBlank()) {
            toast("证件信息识别失败，建议您手动填写")
            return
        }
        val cardInfo = PassengerResultG.CardInfo(IdType.ID_CARD, number)
        adultView?.clearCardInfo()
        adultView?.setCardInfo(name, cardInfo)
        toast("已填入身份证信息，请\n确认信息无误")
    }

    /**
     * Checks run in order and the first failure shows its toast and returns false: empty name,
     * malformed name, and a phone that is non-empty but not a mobile number. Phone is optional.
     */
    private fun validateAdult(adult: AddAdult?): Boolean {
        val toastId: Int
        if (TextUtil.isEmptyString(adult?.name)) {
            toastId = R.string.please_fill_passenger_name
        } else if (!TextUtil.isName(adult?.name)) {
            toastId = R.string.toast_name_is_wrong
        } else if (!TextUtil.isEmptyString(adult?.getPhone()) && !TextUtil.isMobileNum(adult?.getPhone())) {
            toastId = R.string.toast_phone_is_wrong
        } else {
            // 逐条校验证件号码，无证件时直接通过
            val cardList = adult?.cardList
            // A form with no cards passes once the name and phone checks succeed.
            if (adult == null || cardList.isNullOrEmpty()) return true
            for (c in cardList) {
                val no = c.cardNo
                val isId = (c.isIdCard || c.isForeignerCard)
                val isOther = !isId
                // An ID or foreigner card number is rejected when it fails isCardNumber or is
                // shorter than 15 characters.
                val wrongIdNo = !TextUtil.isCardNumber(no) || no.length < 15
                // Any other card type only needs isCardNumber and at least 2 characters, so a
                // 2-character number that passes isCardNumber is accepted.
                val wrongOtherNo = !(TextUtil.isCardNumber(no) && no.length >= 2)
                val invalid = (isId && wrongIdNo) || (isOther && wrongOtherNo)
                // The empty check comes before the invalid check, so an empty number gets the
                // "choose id number" message instead of the "wrong number" one.
                if (TextUtil.isEmptyString(no)) {
                    toast(getString(R.string.please_choice_id_number))
                    return false
                }
                if (invalid) {
                    toast(getString(R.string.toast_card_number_is_wrong))
                    return false
                }
            }
            return true
        }
        toast(getString(toastId))
        return false
    }

    /**
     * After showToast has set shouldAddSucceed, leaving still reports success through addSucceed.
     * Otherwise a result is set only when needBack was requested, and the page finishes either
     * way.
     */
    private fun exitPage() {
        adultView?.onDestroy()
        permissionPopup?.dismiss()
        if(shouldAddSucceed) {
            addSucceed()
        } else {
            if(needBack)
                setResult(mPageType,  Intent())
            finish()
        }
    }

    private fun bindPassengerType(type: PassengerType) {
        updatePassengerType(type)
        mDataBinding.label.setOnClickListener { showTypeChoicePopup() }
    }

    /**
     * Builds a fresh AddAdult on every type change, so anything typed into a new form is lost. An
     * edited passenger is reloaded from editPassenger each time. Tip texts depend on the type, and
     * 0 is passed for a tip that is not shown.
     */
    private fun refreshAdultView() {
        mDataBinding.frameLayout.removeAllViews()
        adultView = AddAdult(this).also {
            val passenger = editPassenger
            if (passenger != null) it.setData(passenger, isSecret) else it.resetData()
            when (passengerType) {
                PassengerType.DISABLED -> it.showTipText(R.string.passenger_disabled_tip, 0)
                PassengerType.CHILD -> it.showTipText(
                    R.string.add_child_tip,
                    R.string.child_buy_train_must_fill_phone
                )

                else -> it.showTipText(0, 0)
            }
        }
        mDataBinding.frameLayout.addView(adultView)
    }

    /**
     * 更新乘车人类型，不改变当前选中的图标
     */
    private fun updatePassengerType(type: PassengerType) {
        passengerType = type
        refreshAdultView()
        mDataBinding.label.setCenterText(passengerType.getName())
    }

    /**
     * The submit, back and scan-area listeners are attached once, at the end of initCreate.
     */
    private fun bindListeners() {
        mDataBinding.textView.setOnClickListener{ submitPassenger() }
        mDataBinding.titleView.setOnBackListener{ exitPage() }
        RxViewUtils.clicks(mDataBinding.firstLayout) { checkCameraPermission() }
    }

    private fun startIdCardScan() {
        customStartLauncher(
            scanLauncher,
            IDCardScanActivity.launcher.createIntent(this)
        )
    }

    /**
     * Choice indices 0 to 3 map to ADULT, CHILD, STUDENT and DISABLED, so this order must match
     * the list from getPassengerTypes. Any other index is ignored.
     */
    private fun showTypeChoicePopup() {
        ChoicePopup(mContext).setChoiceList(mPresenter.getPassengerTypes())
            .setOnChoiceListener{ i: Int ->
                val type = when (i) {
                    0 -> PassengerType.ADULT
                    1 -> PassengerType.CHILD
                    2 -> PassengerType.STUDENT
                    3 -> PassengerType.DISABLED
                    else -> return@setOnChoiceListener
                }
                bindPassengerType(type)
            }.showPopup()
    }

    private fun checkCameraPermission() {
        val cs = PermissionType.CAMERA
        // If the camera permission is already granted, the scan starts at once; otherwise the
        // popup explains why the camera is needed, and its right button goes on to
        // startIdCardScan.
        if (ContextCompat.checkSelfPermission(this, cs.value) == PackageManager.PERMISSION_GRANTED) {
            startIdCardScan()
        } else {
            permissionPopup =
                TextPopup(this).setTitle(cs.title).setText("授权相机权限，将帮助您通过身份证扫描快速录入证件信息")
                    .setOnRightListener{ startIdCardScan() }.showPopup()
        }
    }

    private fun submitPassenger() {
        if (!validateAdult(adultView)) return
        // needBuy is true only for the TRAIN business type.
        val needBuy = bizType == BizType.TRAIN
        // When editing, the rider number, the self token and whether the record is the user's own
        // are sent along with the form fields.
        editPassenger?.let {
            mPresenter.updatePassenger2(
                needBuy,editPassenger?.riderNo,
                adultView?.name, adultView?.getPhone(), passengerType.type, adultView?.cardList,
                null, updateSelfToken, editPassenger?.getSelf() == BooleanType.TRUE
            )
        } ?: run {
            mPresenter.addPassenger2(
                needBuy,adultView?.name, adultView?.getPhone(),
                passengerType.type, adultView?.cardList, null
            )
        }
    }

    override fun initPresenter(): AddPassengerPresenter {
        return AddPassengerPresenter(this, this, AccountModel())
    }

    /**
     * When the page was opened with the CHILD contact type, the presenter looks up the child by
     * name and the answer arrives in notifyChild. Otherwise the presenter's idCardPassenger is
     * returned under "passenger".
     */
    override fun addSucceed() {
        if (!TextUtil.isEmptyString(contactType)
            && contactType == PassengerType.CHILD.getType()
        ) {
            mPresenter.findChildPassenger(adultView?.name)
        } else {
            LogF.e("quickBack", "" + mPageType)
            setResult(mPageType, Intent().also { it.putExtra("passenger", mPresenter.idCardPassenger) })
            finish()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_lib_add_passenger)
        StatusBarUtils.initStatusBar(this, R.color.white)
        // Every form setup happens inside this block, so when there are no extras, no AddAdult
        // view is added.
        intent.extras?.let { extra ->
            if (extra.containsKey(BaseHelper.KEY_IS_SECRET)) {
                isSecret = extra.getBoolean(BaseHelper.KEY_IS_SECRET, true)
            }
            if(extra.containsKey(BaseHelper.KEY_BIZ_NO)) {
                bizType = BizType.valuesOf(extra.getString(BaseHelper.KEY_BIZ_NO))
            }
            if (extra.containsKey(BaseHelper.KEY_CONTACT_INFO)) {
                // An edited passenger keeps a changeable type taken from riderType, and the title
                // switches to edit mode.
                editPassenger = extra.getSerializable(BaseHelper.KEY_CONTACT_INFO) as PassengerResultG?
                editPassenger?.let {
                    bindPassengerType(it.riderType)
                    mDataBinding.titleView.title = getString(R.string.edit_passenger)
                }
                if (extra.containsKey(BaseHelper.KEY_UPDATE_SELF_TOKEN)) {
                    updateSelfToken = extra.getString(BaseHelper.KEY_UPDATE_SELF_TOKEN)
                }
            } else {
                // The contact type is read only when not editing. It also decides whether
                // addSucceed takes the child lookup path.
                if(extra.containsKey(BaseHelper.KEY_CONTACT_TYPE)) {
                    contactType = extra.getString(BaseHelper.KEY_CONTACT_TYPE)
                    val type = PassengerType.typeOf(contactType)
                    applyPassengerType(type)
                } else
                    bindPassengerType(PassengerType.ADULT)
            }

            //是否需要回传
            if(extra.containsKey(BaseHelper.KEY_NEED_BACK)) {
                needBack = extra.getBoolean(BaseHelper.KEY_NEED_BACK, false)
            }
        }
        bindListeners()
    }

    /**
     * Returns the looked-up child under "passengerData", using mPageType as the result code.
     */
    override fun notifyChild(passengerResultG: PassengerResultG) {
        val intent = Intent()
        intent.putExtra("passengerData",passengerResultG)
        setResult(mPageType,intent)
        finish()
    }

    /**
     * The back key is routed through exitPage so results and popups are handled. True is returned
     * for every key, so each key-up is consumed here.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) exitPage()
        return true
    }

    override fun showToast() {
        // The flag is set before the popup appears, so leaving by back instead of the button still
        // finishes through addSucceed.
        shouldAddSucceed = true
        TextPopup(this).setText(
            "检测到常用乘车人中有和本人信息重复的乘车人，为了给您提供更好的产品体验，本次将为您合并保存！谢谢您的理解！",
            ContextCompat.getColor(this, R.color.black)
        )
            .setType(TextPopup.TEXT_ONE_BUTTON).setButton("我知道了").setOnRightListener{ addSucceed() }
            .showPopup()
    }
}
