/*
 * Shows a document URL passed in the intent inside a WebView and lets the user share it as a PDF.
 * The title menu shows a loading dialog, keeps the text after the first "?" of the URL, requests
 * storage permission, then downloads that address with LoadPdf. Download progress and failure come
 * back as handler messages (what 0 with arg1 as the progress, what -1 for failure), which update
 * or close the dialog. On completion the file is handed to TicketFileUtil.sharePdf. initCreate
 * must read the extras before initViews, which creates the handler and loads the page.
 */
package com.caltevan.ticket.expand.bus

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Message
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import com.caltevan.base.BaseApplication
import com.caltevan.base.data.bean.OnPermissionListener
import com.caltevan.base.data.enums.PermissionType
import com.caltevan.base.util.log.LogF
import com.caltevan.lib.util.MyHandler
import com.caltevan.ticket.client.R
import app.ticket.binding.WebTitleBinding
import com.caltevan.ticket.mvp.BaseTicketActivity
import com.caltevan.ticket.mvp.TicketBlankPresenter
import com.caltevan.ticket.mvp.model.BusModel
import com.caltevan.ticket.util.LoadPdf
import com.caltevan.ticket.util.TicketFileUtil
import java.io.File

/**
 * 查看单据Pdf页面
 */
class BusPdfWebActivity : BaseTicketActivity<TicketBlankPresenter, WebTitleBinding>() {

    /**
     * Full URL from the intent, loaded in the WebView; the share address is cut from it at click
     * time.
     */
    private var url = ""
    private var title = ""
    private var handler: MyHandler? = null

    private fun updateProgress(progress: Int) {
        LogF.e("pdf", "下载中：$progress")
        // Progress text is written only while the dialog is open, so late callbacks after a
        // dismiss change nothing.
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog?.setText("下载中：$progress")
        }
    }

    /**
     * 下载并通过系统进行分享
     */
    private fun downloadPdf(pdfUrl: String) {
        LoadPdf.getInstance(this).downLoad(pdfUrl, pdfUrl.substring(pdfUrl.lastIndexOf("/")),
            object : LoadPdf.OnLoadPdfListener {
                override fun onProgressListener(progress: Int) {
                    // Progress and failure are posted as messages to the handler made in initViews
                    // rather than touching the dialog here; if the handler is null they are
                    // dropped.
                    val message = Message()
                    message.arg1 = progress
                    message.what = 0
                    handler?.sendMessage(message)
                }

                override fun onFailureListener() {
                    handler?.sendEmptyMessage(-1)
                }

                // Completion closes the dialog directly, without going through the handler.
                override fun onCompleteListener(file: File) {
                    dismissLoadingDialog()
                    val pdfPath = file.toString()
                    //分享PDF文件
                    TicketFileUtil.sharePdf(this@BusPdfWebActivity, pdfPath)
                }

            })
    }

    private fun dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog?.dismissLoading()
        }
    }

    /**
     * 初始化Webview
     */
    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    private fun initWebView(url: String) {
        val webSettings = mDataBinding!!.webView.settings
        webSettings.apply {
            cacheMode = WebSettings.LOAD_DEFAULT
            useWideViewPort = true
            loadWithOverviewMode = true
            javaScriptEnabled = true
            allowFileAccess = false
            javaScriptCanOpenWindowsAutomatically = true
            setGeolocationEnabled(true)
            domStorageEnabled = true
        }
        mDataBinding!!.webView.apply {
            scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
            requestFocus()
        }
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        mDataBinding!!.webView.webViewClient = object : WebViewClient() {
            // Page start and finish drive the loading indicator, so it also shows for in-page
            // navigations.
            override fun onPageFinished(view: WebView, url: String) {
                stopLoading()
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                loading()
            }

            // Every navigation is loaded in this same WebView, and returning true marks the URL as
            // handled here.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                return true
            }
        }
        mDataBinding!!.webView.loadUrl(url)
    }

    private fun initViews() {
        handler = MyHandler(mContext) {
            when (it.what) {
                // Message code 0 comes from onProgressListener, with the percentage in arg1.
                0 -> {
                    updateProgress(it.arg1)
                }
                -1 -> {
                    dismissLoadingDialog()
                    toast("分享失败")
                }
            }
            return@MyHandler false
        }
        mDataBinding!!.titleView.setTitle(title)
        mDataBinding!!.titleView.setMenuText("分享", R.color.ticket_login_menu)
        mDataBinding!!.titleView.setOnMenuListener {
            // The dialog opens showing progress 0 before the permission request; refusal or
            // failure later closes it.
            loading()
            updateProgress(0)
            var shareUrl = url
            shareUrl = shareUrl.substring(shareUrl.indexOf("?") + 1)
            LogF.e("shareUrl:url=", shareUrl)
            sharePdfWithPermission(shareUrl)
        }
        initWebView(url)
    }

    @SuppressLint("CheckResult")
    fun sharePdfWithPermission(shareUrl: String) {
        requestPermission(
            PermissionType.WHITE_STORAGE,
            "使用存储权限，用于下载和预览您的保单",
            object : OnPermissionListener {
                // The download starts only after storage permission is granted; a refusal closes
                // the loading dialog and shows a toast.
                override fun onGranted() {
                    downloadPdf(shareUrl)
                }

                override fun onRefuse() {
                    dismissLoadingDialog()
                    toast(BaseApplication.getInstance().context.resources.getString(R.string.toast_storage_permission_denied))
                }
            })
    }

    override fun initPresenter(): TicketBlankPresenter {
        return TicketBlankPresenter(this, this, BusModel())
    }

    override fun initCreate() {
        //设置View
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.ticket_bus_pdf_web)
        //接收传递的值
        title = intent.getStringExtra("title") ?: ""
        // A missing extra becomes an empty string, which is still loaded into the WebView.
        url = intent.getStringExtra("url") ?: ""
        //初始化View
        initViews()
    }

}
