/*
 * Base fragment for the car client that pairs each screen with a presenter of type P and a data
 * binding of type D. In onCreate it builds the presenter and copies the fragment arguments onto
 * it, so the presenter holds the current line, tab, type, hire and switch codes. When navigating
 * through transferStartActivity or transferStartLauncher, those same values are written back into
 * the outgoing intent unless the caller already set them, carrying that context from screen to
 * screen. It also offers shared popups, error toasts, protocol and notice pages and a web page
 * opener.
 */
package com.caltevan.client.mvp

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import com.caltevan.base.content.RichActivity
import com.caltevan.base.data.enums.ColorType
import com.caltevan.base.data.enums.NoticeType
import com.caltevan.base.mvp.IFragment
import com.caltevan.base.util.LogCode
import com.caltevan.base.util.log.LogF
import com.caltevan.base.web.BaseWebActivity
import com.caltevan.car.client.R
import com.caltevan.client.data.enums.CarProtocolType
import com.caltevan.lib.popup.TextPopup
import com.caltevan.lib.util.ToastUtil
import com.caltevan.lib.widget.SearchButton
import android.graphics.drawable.GradientDrawable

/**
 * P must be a BaseCarPresenter because the transfer fields read and written here live on that
 * class.
 */
abstract class BaseCarFragment<P : BaseCarPresenter<*, *>, D : ViewDataBinding> : IFragment(), BaseCarView {

	/**
	 * Set in onCreate before the arguments are read; reading it earlier throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var mPresenter: P
		protected set
	lateinit var mDataBinding: D
		protected set

	/** 返回当前的presenter实例 */
	protected abstract fun initPresenter(): P

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Must run before loadTransferParams, which writes straight into the presenter.
		mPresenter = initPresenter()
		loadTransferParams()
	}

	override fun onDestroy() {
		super.onDestroy()
		// Only the popup held in textPopup is closed here, which means one from showLocationPopup
		// or showPermissionPopup; showPopup does not store its popup.
		if (textPopup != null && textPopup!!.isShowing) textPopup!!.dismiss()
	}

	/**************************************************常用组件**********************************************************/
	/**
	 * 常用数据及逻辑传递
	 */
	private fun loadTransferParams() {
		// With no arguments every field keeps the presenter default: null strings, false for hire
		// and an empty switch code. With arguments, an absent string key becomes an empty string
		// and an absent isOnlyHire becomes false.
		arguments?.apply {
			/** 当前更多车型编码 */
			mPresenter.mMoreLineNo = this.getString("moreLineNo") ?: ""
			/** 混合事件 */
			mPresenter.mMixEvent = this.getString("mixEvent") ?: ""
			/** 当前服务类型 */
			mPresenter.mBizTabCode = this.getString("bizTabCode") ?: ""
			/** 当前服务类型编码 */
			mPresenter.mBizTypeCode = this.getString("bizTypeCode") ?: ""
			/** 是否是包车服务 */
			mPresenter.mIsOnlyHire = this.getBoolean("isOnlyHire")
			/** 服务模式切换 */
			mPresenter.mSwitchCode = this.getString("switchCode") ?: ""
		}

		/** 日志打印 */
		LogF.e("TransferParam", "Fragment::----------\n" +
				"mMoreLineNo:" + mPresenter.mMoreLineNo + "\n" +
				"mMixEvent:" + mPresenter.mMixEvent + "\n" +
				"mBizTabCode:" + mPresenter.mBizTabCode + "\n" +
				"mBizTypeCode:" + mPresenter.mBizTypeCode + "\n" +
				"mIsOnlyHire:" + mPresenter.mIsOnlyHire + "\n" +
				"mSwitchCode:" + mPresenter.mSwitchCode)
	}

	/**
	 * 跳转参数补充
	 * @param intent 当前activity携带参数
	 */
	private fun appendPresenterExtras(intent: Intent): Intent {
		/** 混合事件 */
		if (intent.extras?.containsKey("mixEvent") != true) {
			// A key the caller already set is never overwritten. An intent with no extras counts as
			// having no keys. Blank values are not copied.
			if (!mPresenter.mMixEvent.isNullOrBlank()) intent.putExtra("mixEvent", mPresenter.mMixEvent)
		}

		/** 当前更多车型编码 */
		if (intent.extras?.containsKey("moreLineNo") != true) {
			if (!mPresenter.mMoreLineNo.isNullOrBlank()) intent.putExtra("moreLineNo", mPresenter.mMoreLineNo)
		}

		/** 当前服务类型 */
		if (intent.extras?.containsKey("bizTabCode") != true) {
			if (!mPresenter.mBizTabCode.isNullOrBlank()) intent.putExtra("bizTabCode", mPresenter.mBizTabCode)
		}

		/** 当前服务类型编码 */
		if (intent.extras?.containsKey("bizTypeCode") != true) {
			if (!mPresenter.mBizTypeCode.isNullOrBlank()) intent.putExtra("bizTypeCode", mPresenter.mBizTypeCode)
		}

		/** 是否是包车 */
		if (intent.extras?.containsKey("isOnlyHire") != true) {
			// Unlike the string codes, isOnlyHire and switchCode are written even when false or
			// empty. Example: extras {moreLineNo=A}, presenter mixEvent blank, hire false, switch
			// empty gives {moreLineNo=A, isOnlyHire=false, switchCode=""}.
			intent.putExtra("isOnlyHire", mPresenter.mIsOnlyHire)
		}

		/** 服务模式切换 */
		if (intent.extras?.containsKey("switchCode") != true) {
			intent.putExtra("switchCode", mPresenter.mSwitchCode)
		}

		return intent
	}

	/**
	 * 自定义跳转
	 * @param intent 携带参数
	 */
	fun transferStartActivity(intent: Intent) {
		// Starts through the parent's single-activity path with the presenter's transfer extras
		// appended first.
		super.customStartSingleActivity(appendPresenterExtras(intent))
	}

	/**************************************************通用弹窗**********************************************************/
	private var textPopup: TextPopup? = null

	/**
	 * 显示Popup提示
	 * @param msg [String](弹窗文案)
	 */
	override fun showPopup(msg: String) {
		// Not assigned to textPopup, so the location and permission popups do not dismiss it and
		// onDestroy does not close it.
		TextPopup(mContext)
			.setType(TextPopup.TEXT_ONE_BUTTON)
			.setText(msg, ContextCompat.getColor(mContext, R.color.black))
			.setButton(getString(R.string.ensure))
			.showPopup()
	}

	/**
	 * 网络异常提示
	 * @param e [Throwable](异常)
	 */
	override fun netError(e: Throwable) {
		// Errors whose text mentions a detached context get no toast, but loading is stopped in
		// every case.
		if (!(e.toString().contains("not attached to a context"))) {
			ToastUtil.showShortToast(mContext, LogCode.errorCode(e))
		}
		stopLoading()
	}

	/**
	 * 定位未开启 引导用户打开
	 */
	fun showLocationPopup() {
		// Closing the previous popup before replacing the reference keeps at most one popup from
		// this pair of methods showing.
		if (textPopup != null && textPopup!!.isShowing) textPopup!!.dismiss()
		textPopup = TextPopup(mContext)
			.setType(TextPopup.TEXT_ONE_BUTTON)
			.setText("请开启定位服务", ContextCompat.getColor(mContext, R.color.black))
			.setButton(getString(R.string.ensure))
			.showPopup()
	}

	/**
	 * 精准定位权限提示
	 */
	fun showPermissionPopup() {
		if (textPopup != null && textPopup!!.isShowing) textPopup!!.dismiss()
		textPopup = TextPopup(mContext)
			.setType(TextPopup.TEXT_ONE_BUTTON)
			.setText(getString(R.string.need_location), ContextCompat.getColor(mContext, R.color.black))
			.setButton(getString(R.string.ensure))
			.showPopup()
	}

	/**************************************************相关协议跳转**********************************************************/
	/**
	 * 跳转至服务协议
	 * @param code String? 协议类型
	 * @param bizType String? 类型
	 */
	open fun jumpToProtocol(code: String?, bizType: String?) {
		val intent = Intent(mContext, RichActivity::class.java)
		intent.putExtra("protocolCode", code)
		intent.putExtra("bizType", bizType)
		intent.putExtra("type", NoticeType.PROTOCOL.type)
		// Uses customStartActivity rather than the transfer variant, so the presenter codes are
		// not appended for protocol pages.
		customStartActivity(intent)
	}

	/**
	 * 跳转至服务协议
	 * @param carProtocolType CarProtocolType 协议类型
	 */
	fun jumpToProtocol(carProtocolType: CarProtocolType) {
		val intent = Intent(mContext, RichActivity::class.java)
		intent.putExtra("protocolCode", carProtocolType.code)
		intent.putExtra("bizType", carProtocolType.bizType)
		intent.putExtra("type", NoticeType.PROTOCOL.type)
		// Same three extras as the string overload, taken from the enum's code and bizType.
		customStartActivity(intent)
	}

	/**
	 * 跳转至通知公告
	 * @param noticeCode String? 公告类型
	 * @param bizType String? 公告类型
	 */
	fun jumpToNotice(noticeCode: String?, bizType: String?) {
		val intent = Intent(mContext, RichActivity::class.java)
		intent.putExtra("protocolCode", noticeCode)
		intent.putExtra("bizType", bizType)
		intent.putExtra("type", NoticeType.NOTICE.type)
		customStartActivity(intent)
	}

	/*********************************************广告代码*****************************************************/
	/**
	 * @param adCode String? 广告代码
	 */
	protected fun showAdvertisePush(adCode: String?) {
	}

	/*******************************************************通用组件***********************************************************/
	/**
	 * 初始化按钮颜色
	 * @param button 按钮组件
	 */
	open fun initButtonColor(button: SearchButton) {
		/** 按钮配置 */
		mPresenter.getHomeConfigCache {
			// Runs when the presenter hands back the cached home configuration; the button gets
			// the BUTTON gradient laid out left to right.
			button.buttonBackground(it.getGradientColor(ColorType.BUTTON, GradientDrawable.Orientation.LEFT_RIGHT)!!)
		}
	}

	/**
	 * 获取Activity传递参数
	 * @param key String 键
	 * @param clazz Class<T> 子类
	 * @return T? 对象
	 */
	protected fun <T> getParcelable(bundle: Bundle, key: String, clazz: Class<T>): T? {
		// On Android 13 and later the typed getter checks the class; earlier versions use the
		// deprecated untyped getter with an unchecked cast.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			val parcelable: T? = bundle.getParcelable(key, clazz)
			if (parcelable != null) {
				return parcelable
			}
		} else {
			@Suppress("DEPRECATION")
			bundle.getParcelable<Parcelable>(key)?.let {
				// Because T is erased, a wrong type is not caught here and only fails where the
				// caller uses the value.
				@Suppress("UNCHECKED_CAST")
				return it as T
			}
		}
		return null
	}

	fun transferStartLauncher(launcher: ActivityResultLauncher<Intent>?, intent: Intent) {
		// Same extra merging as transferStartActivity, but the result goes to the given launcher,
		// which may be null.
		super.customStartLauncher(launcher, appendPresenterExtras(intent))
	}

	fun customStartWeb(title: String?, url: String?) {
		val intent = Intent(mContext, BaseWebActivity::class.java)
		intent.putExtra("title", title)
		intent.putExtra("url", url)
		startActivity(intent)
		// Zero for both enter and exit resources turns off the transition animation. This opener
		// calls startActivity directly, so no transfer extras are added.
		mContext.overridePendingTransition(0, 0)
	}
}
