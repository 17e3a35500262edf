/*
 * Base activity that owns a presenter and carries six transfer parameters from page to page.
 * onCreate builds the presenter, reads the incoming extras into it and then calls initCarCreate.
 * Every outgoing navigation helper passes its intent through appendTransferParams, which copies
 * presenter values into keys the caller left unset. getTransferParam builds the same values as a
 * standalone Bundle, and onDestroy disposes and detaches the presenter.
 */
package com.caltevan.client.mvp

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.ViewDataBinding

import com.caltevan.base.util.log.LogF
import com.caltevan.client.data.enums.CarPageType
import com.caltevan.client.main.PayActivity

/**
 * 具有转场参数的基类
 *
 * 转场参数
 * @param mMixEvent 排序信息
 * @param mMoreLineNo 多班次系列线路标识
 * @param mBizTabCode 业务Tab编号
 * @param mBizTypeCode 业务类型编号
 * @param mIsOnlyHire 仅包线过滤
 * @param mSwitchCode 强制切换到筛选页对应tab编码
 */
abstract class BaseCarActivity<P : BaseCarPresenter<*,*>, D : ViewDataBinding> : UtilCarActivity() {
    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    protected lateinit var mPresenter: P
    protected lateinit var mDataBinding: D

    protected abstract fun initPresenter(): P

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mPresenter = initPresenter()
        mBasePresenter = mPresenter
        // Runs after the presenter is created because it writes into it, and before initCarCreate
        // so that subclass setup already sees the transfer values.
        readTransferParam() //获取转场参数
        initCarCreate()
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.dispose()
        mPresenter.detach()
    }

    /**
     * 打开支付页面，携带转场参数
     */
    open fun customStartWeb(
        title: String?,
        url: String?,
        orderNo: String?,
        bizType: String?,
        isTip: Boolean?,
        pageType: Int,
        bizTabCode: String? = null
    ) {
        val intent = Intent(mContext, PayActivity::class.java).apply {
            putExtra("title", title)
            putExtra("url", url)
            putExtra("orderNo", orderNo)
            putExtra("bizType", bizType)
            putExtra("isTip", isTip)
            putExtra("pageType", pageType)
            // bizTabCode is set here only when it is non-null; when it is null the key stays
            // absent, so appendTransferParams can fill it from the presenter if that value is not
            // blank.
            if (bizTabCode != null) {
                putExtra("bizTabCode", bizTabCode)
            }
        }
        // appendTransferParams runs here and again inside transferStartActivity; the second pass
        // adds nothing, because each key is already present or its presenter value is still blank.
        transferStartActivity(appendTransferParams(intent), CarPageType.PAGE_PAY.type)
    }

    protected fun <T> getParcelable(bundle: Bundle, key: String, clazz: Class<T>): T? {
        // API 33 and above use the class-typed lookup; older versions use the deprecated untyped
        // getter and then a cast. A missing key gives null.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(key, clazz) //API>=33
        } else {
            @Suppress("DEPRECATION", "UNCHECKED_CAST")
            bundle.getParcelable<Parcelable>(key) as? T
        }

    }

    /**
     * 获取转场参数
     */
    private fun readTransferParam() {
        // Without extras nothing is assigned and the presenter keeps its current values; with
        // extras, a missing string key becomes an empty string and a missing isOnlyHire becomes
        // false.
        intent.extras?.run {
            mPresenter.mMixEvent = getString("mixEvent") ?: ""
            mPresenter.mMoreLineNo = getString("moreLineNo") ?: ""
            mPresenter.mBizTabCode = getString("bizTabCode") ?: ""
            mPresenter.mBizTypeCode = getString("bizTypeCode") ?: ""
            mPresenter.mIsOnlyHire = getBoolean("isOnlyHire")
            mPresenter.mSwitchCode = getString("switchCode") ?: ""
        }
        // Logs all six values at error level, whether or not extras were present.
        LogF.e("TransferParam", "Activity::----------" +
                "\nmMoreLineNo:${mPresenter.mMoreLineNo}" +
                "\nmMixEvent:${mPresenter.mMixEvent}" +
                "\nmBizTabCode:${mPresenter.mBizTabCode}" +
                "\nmBizTypeCode:${mPresenter.mBizTypeCode}" +
                "\nmIsOnlyHire:${mPresenter.mIsOnlyHire}" +
                "\nmSwitchCode:${mPresenter.mSwitchCode}")
    }

    /**
     * 将参数设置给Intent
     */
    private fun appendTransferParams(intent: Intent): Intent {
        // Values are added whether or not the intent already has extras. A key the caller
        // set explicitly is never overwritten, and blank presenter values are not forwarded.
        (intent.extras ?: Bundle()).run {
            // An intent with no extras is checked against an empty Bundle, so containsKey is false
            // and only the blank check decides; e.g. a presenter mMixEvent of "  " is not
            // forwarded.
            if (!containsKey("mixEvent") && !mPresenter.mMixEvent.isNullOrBlank()) {
                intent.putExtra("mixEvent", mPresenter.mMixEvent)
            }
        }
        (intent.extras ?: Bundle()).run {
            if (!containsKey("moreLineNo") && !mPresenter.mMoreLineNo.isNullOrBlank()) {
                intent.putExtra("moreLineNo", mPresenter.mMoreLineNo)
            }
        }
        (intent.extras ?: Bundle()).run {
            if (!containsKey("bizTabCode") && !mPresenter.mBizTabCode.isNullOrBlank()) {
                intent.putExtra("bizTabCode", mPresenter.mBizTabCode)
            }
        }
        (intent.extras ?: Bundle()).run {
            if (!containsKey("bizTypeCode") && !mPresenter.mBizTypeCode.isNullOrBlank()) {
                intent.putExtra("bizTypeCode", mPresenter.mBizTypeCode)
            }
        }
        (intent.extras ?: Bundle()).run {
            // Unlike the string keys, isOnlyHire is added even when false, so every returned
            // intent carries it.
            if (!containsKey("isOnlyHire")) {
                intent.putExtra("isOnlyHire", mPresenter.mIsOnlyHire)
            }
        }
        (intent.extras ?: Bundle()).run {
            if (!containsKey("switchCode") && !mPresenter.mSwitchCode.isNullOrBlank()) {
                intent.putExtra("switchCode", mPresenter.mSwitchCode)
            }
        }
        return intent
    }

    /**
     * 转场携带统配字段
     *
     * @param intent 跳转参数
     */
    fun transferStartActivity(intent: Intent) {
        // Both overloads append the transfer parameters and then hand the intent to the parent's
        // customStartSingleActivity; this one passes no page code.
        super.customStartSingleActivity(appendTransferParams(intent))
    }

    /**
     * 转场携带统配字段
     *
     * @param intent 跳转参数
     * @param code 跳转页面code
     */
    fun transferStartActivity(intent: Intent, code: Int) {
        super.customStartSingleActivity(appendTransferParams(intent), code)
    }

    /**
     * 转场携带统配字段
     *
     * @param intent 跳转参数
     */
    fun transferStartLauncher(
        launcher: ActivityResultLauncher<Intent>?,
        intent: Intent
    ) {
        // The launcher, possibly null, is passed on unchanged; only the intent gains the transfer
        // parameters.
        super.customStartLauncher(launcher, appendTransferParams(intent))
    }

    /**
     * 获取转场参数
     * 用于页面跳转
     */
    fun getTransferParam(): Bundle {
        // The Bundle is new and empty, so every containsKey check is false and the result is just
        // the presenter values.
        val bundle = Bundle().apply {
            if (!containsKey("mixEvent") && !mPresenter.mMixEvent.isNullOrBlank()) {
                putString("mixEvent", mPresenter.mMixEvent)
            }
            if (!containsKey("moreLineNo") && !mPresenter.mMoreLineNo.isNullOrBlank()) {
                putString("moreLineNo", mPresenter.mMoreLineNo)
            }
            if (!containsKey("bizTabCode") && !mPresenter.mBizTabCode.isNullOrBlank()) {
                putString("bizTabCode", mPresenter.mBizTabCode)
            }
            if (!containsKey("bizTypeCode") && !mPresenter.mBizTypeCode.isNullOrBlank()) {
                putString("bizTypeCode", mPresenter.mBizTypeCode)
            }
            if (!containsKey("isOnlyHire")) {
                putBoolean("isOnlyHire", mPresenter.mIsOnlyHire)
            }
            // switchCode has no blank check here, so a blank presenter value is put as it is,
            // whereas appendTransferParams would leave the key out.
            if (!containsKey("switchCode")) {
                putString("switchCode", mPresenter.mSwitchCode)
            }
        }
        return bundle
    }

}
