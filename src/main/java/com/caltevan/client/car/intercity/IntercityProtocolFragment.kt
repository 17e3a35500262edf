/*
 * Shows one of three intercity documents in an embedded web view, picked by the position argument:
 * 0 asks the presenter for the protocol, 1 for the refund rule and 2 for a rule URL built from the
 * start coordinates. newInstance packs the shift detail, position and coordinates into arguments,
 * and onCreate unpacks them. onCreateView then inflates the layout, prepares the web widget and
 * its listeners, and starts the request. The presenter answers through notifyProtocol, notifyRule
 * or notifyInstructions, which read the presenter's stored result and load it into the widget. A
 * back callback, enabled only while the fragment is the visible tab, walks web history before
 * finishing the activity.
 */
package com.caltevan.client.car.intercity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import app.databinding.TicketRequestClient
import app.databinding.WebBinding
import com.caltevan.base.data.enums.NoticeType
import com.caltevan.base.data.enums.ProtocolJumpType
import com.caltevan.base.sdk.BstApiImpl
import com.caltevan.base.util.log.LogF
import com.caltevan.base.web.bridge.BstWebWidget
import com.caltevan.car.client.R
import com.caltevan.client.car.intercity.presenter.IntercityProtocolPresenter
import com.caltevan.client.data.entity.car.QuickShiftDetailResult
import com.caltevan.client.data.enums.CarProtocolType
import com.caltevan.client.mvp.BaseCarFragment
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.WebView

class IntercityProtocolFragment : BaseCarFragment<IntercityProtocolPresenter, WebBinding>(),
    IntercityProtocolPresenter.ProtocolView {
    /**
     * Read from arguments in onCreate; a null detail or missing field is sent to the presenter as
     * an empty string.
     */
    private var shiftDetail: QuickShiftDetailResult? = null
    /**
     * Selects what loadProtocol requests; any value other than 0, 1 or 2 requests nothing and the
     * page stays blank.
     */
    private var position: Int = 0
    private var fromLatitude: String? = null
    private var fromLongitude: String? = null
    /**
     * Created in initWebListeners, so setUserVisibleHint checks isInitialized to avoid throwing on
     * a visibility change before onCreateView.
     */
    private lateinit var backPressedCallback: OnBackPressedCallback

    /**
     * Null or blank URLs are dropped; otherwise the URL is logged and, only when a view is given,
     * loaded into it.
     */
    private fun doUrl(mView: WebView?, url: String?) {
        if (url.isNullOrBlank()) {
            return
        }
        LogF.e("web.class", "doUrl:url=$url")
        mView?.loadUrl(url)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebListeners() {
        // Only the shown tab handles back, so its own web history is the one walked.
        backPressedCallback = object : OnBackPressedCallback(userVisibleHint) {
            override fun handleOnBackPressed() {
                // With no web history the host activity is finished. Otherwise the web view
                // goes back to the previous page.
                if (!mDataBinding.webWidget.canGoBack()) {
                    mContext.finish()
                } else {
                    mDataBinding.webWidget.goBack()
                }
            }
        }
        // Registering with this fragment as lifecycle owner removes the callback when the fragment
        // is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
        mDataBinding.webWidget.customSetWebClient(object : BstWebWidget.AbstractWebListener() {
            override fun onPageStarted(url: String?) {
                super.onPageStarted(url)
            }

            // Every non-blank URL outside the jsbridge: scheme is reloaded into the same view, and
            // the method returns true for every URL.
            override fun onPageLoading(view: WebView?, url: String?): Boolean {
                if (!url.isNullOrBlank() && !url.startsWith("jsbridge:")) {
                    doUrl(view, url)
                }
                return true
            }

            override fun onPageFinished(url: String?) {
                super.onPageFinished(url)
                // Turns automatic image loading back on after a page finishes if it was off.
                if (!mDataBinding.webWidget.settings.loadsImagesAutomatically) {
                    mDataBinding.webWidget.settings.loadsImagesAutomatically = true
                }
                // With a null view, doUrl only logs the finished URL.
                doUrl(null, url)
            }

            override fun onPageError(request: WebResourceRequest, error: WebResourceError?) {
                super.onPageError(request, error)
            }

            override fun onPageFinish() {
            }
        })
    }

    @Deprecated("Deprecated in Java")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Keeps the back callback in step with tab visibility so a hidden tab never takes the back
        // press.
        if (::backPressedCallback.isInitialized) backPressedCallback.isEnabled = isVisibleToUser
    }

    override fun initPresenter() = IntercityProtocolPresenter(mContext, this, TicketRequestClient())

    fun loadProtocol() {
        // Example: newInstance(detail, 1) makes this call loadRefundRule with the shift's lineNo
        // and productNo.
        if (position == 0) {
            mPresenter.loadProtocol(
                CarProtocolType.INTERCITY_PROTOCOL.code,
                shiftDetail?.bizType ?: "",
                NoticeType.PROTOCOL.type
            )
        } else if (position == 1) {
            mPresenter.loadRefundRule(shiftDetail?.lineNo ?: "", shiftDetail?.productNo ?: "")
        } else if (position == 2) {
            mPresenter.loadRuleUrl(
                fromLatitude ?: "", fromLongitude ?: "", shiftDetail?.productNo ?: "",
                shiftDetail?.lineNo ?: ""
            )
        }
    }

    /**
     * Requests the protocol again as a template, using the shift's noticeCode and the presenter's
     * templateReq.
     */
    override fun notifyInstructions() {
        mPresenter.loadProtocol(
            shiftDetail?.noticeCode ?: "",
            shiftDetail?.bizType ?: "",
            isTemplate = true,
            req = mPresenter.templateReq
        )
    }

    override fun notifyProtocol() {
        // A null result leaves the page unchanged; H5 open mode loads htmlUrl, and any other mode
        // loads the content string as page data.
        val result = mPresenter.protocolResult
        if (null != result) {
            if (result.openMode == ProtocolJumpType.H5) {
                mDataBinding.webWidget.customLoadUrl(result.htmlUrl, false)
            } else {
                mDataBinding.webWidget.customLoadDataWithBaseUrl(result.content)
            }
        }
    }

    override fun notifyRule() {
        // A null rule URL leaves the page unchanged.
        val url = mPresenter.ruleUrl
        if (null != url) {
            mDataBinding.webWidget.customLoadUrl(url, false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            shiftDetail = it.getParcelable("shiftDetail")
            position = it.getInt("position")
            fromLatitude = it.getString("fromLatitude")
            fromLongitude = it.getString("fromLongitude")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must be set first, because initWebListeners and loadProtocol both use
        // mDataBinding.webWidget.
        mDataBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_car_web, container, false)
        mDataBinding.webWidget.customInitWeb()
        initWebListeners()
        loadProtocol()
        return mDataBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops loading, detaches child views and destroys the web view in that order, then tears
        // down the share API.
        mDataBinding.webWidget.stopLoading()
        mDataBinding.webWidget.removeAllViews()
        mDataBinding.webWidget.destroy()
        BstApiImpl.getInstance().shareApi.shareDestroy()
    }

    companion object {
        /**
         * The coordinates are optional and are only used when position is 2.
         */
        fun newInstance(
            shiftDetail: QuickShiftDetailResult,
            position: Int,
            fromLatitude: String? = null,
            fromLongitude: String? = null
        ) = IntercityProtocolFragment().apply {
            arguments = Bundle().apply {
                putParcelable("shiftDetail", shiftDetail)
                putInt("position", position)
                putString("fromLatitude", fromLatitude)
                putString("fromLongitude", fromLongitude)
            }
        }
    }
}
