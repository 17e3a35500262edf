/*
 * Drives an order's chat screen: it loads reply templates, sends a chosen template as a message,
 * and keeps chatMsgs filled from CarOrderApi. New messages arrive by polling: startPolling sets a
 * repeating timer, and each tick calls loadNewChat, which appends messages newer than the last one
 * held. loadHistoryChat prepends pages older than the first one held, so chatMsgs runs from oldest
 * to newest, and the view is told the index ranges to redraw. cancelPolling, also run by dispose,
 * stops both the timer and any pending poll request.
 */
package com.caltevan.client.car.online.presenter

import android.content.Context

import com.caltevan.base.http.BaseResult
import com.caltevan.base.http.SingleCallBack
import com.caltevan.base.util.LogCode
import com.caltevan.client.data.entity.online.ImMsg
import com.caltevan.client.data.entity.online.ImMsgBody
import com.caltevan.client.data.entity.online.ImTemplate
import com.caltevan.client.mvp.BaseCarPresenter
import com.caltevan.client.mvp.BaseCarView

import io.reactivex.Observable

import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import io.reactivex.disposables.CompositeDisposable

import io.reactivex.android.schedulers.AndroidSchedulers

import app.databinding.CarOrderApi

class OnlineChatPresenter(context:Context,iView:OnlineChatView)
    :BaseCarPresenter<OnlineChatPresenter.OnlineChatView, CarOrderApi>(context,iView, CarOrderApi()){

    /**
     * Replaced wholesale by each loadImTemplates result; the view reads it after
     * onReqImTemplateDataSuccess.
     */
    val imTemplates = ArrayList<ImTemplate>()
    /**
     * Shared by both loaders: history pages are inserted at index 0 and polled pages are appended,
     * so the createTime of the first and last entries bounds what has been fetched.
     */
    val chatMsgs = ArrayList<ImMsg>()

    /**
     * Taken from the latest successful message-list body, whether it came from history or from
     * polling.
     */
    var faceNickname:String? = null

    /**
     * Holds the poll request in flight; it is disposed before each new one, so at most one is
     * pending.
     */
    private var pollDisposable: Disposable ? = null
    /**
     * Holds the interval timer; it is cleared, not disposed, so a later schedulePoll can add to it
     * again.
     */
    private var disposables = CompositeDisposable()

    interface OnlineChatView: BaseCarView{
        fun onReqImTemplateDataSuccess()
        fun onReqImTemplateDataError(error:String)

        fun onReqSendMsgSuccess()
        fun onReqSendMsgError(error:String)
        fun onRetryReqImTemplate()

        fun onReqNewChatDataError(error: String)
        fun onReqNewChatDataSuccess(start:Int, size:Int)

        fun onReqHistoryChatDataError(error: String)
        fun onReqHistoryChatDataSuccess(size: Int)
    }

    /**
     * 按延迟和间隔轮询新的对话
     */
    private fun schedulePoll(destOrderNo: String, pollingIntervalMs: Long, delayMs: Long) {
        // Stops any earlier timer and request first, so repeated startPolling calls never stack
        // intervals.
        cancelPolling()

        // interval waits delayMs before the first tick, then ticks every pollingIntervalMs; ticks
        // are observed on the main thread, so loadNewChat starts there.
        disposables.addAll(
            Observable.interval(
                delayMs,
                pollingIntervalMs,
                TimeUnit.MILLISECONDS
            ).observeOn(AndroidSchedulers.mainThread())
                .subscribe { loadNewChat(destOrderNo) }
        )
    }


    /**
     * 请求未加载的对话记录
     */
    private fun loadNewChat(orderNo: String) {
        // A tick that arrives while the previous request is still pending cancels that request, so
        // a slow response cannot land after a newer request has started.
        if (pollDisposable != null) pollDisposable?.dispose()

        var createTime = ""
        if (chatMsgs.isNotEmpty()) {
            createTime = chatMsgs[chatMsgs.size - 1].createTime ?: ""
        }
        val params = HashMap<String, String>()
        params["orderNo"] = orderNo
        params["limit"] = "20"
        params["createTime"] = createTime
        // With no messages yet, createTime is blank and befored is 1, the same as a history load;
        // once messages exist, befored is 0 and the cursor is the newest createTime.
        params["befored"] = if (createTime.isBlank()) {
            "1"
        } else {
            "0"
        }

        pollDisposable =
            mModel?.getImMsgList(params, object : SingleCallBack<BaseResult<ImMsgBody>>() {

                override fun onResult(result: BaseResult<ImMsgBody>) {
                    mView?.stopLoading()
                    if (result.isSuccessWithOutMsg) {
                        // Start index for the view: with 5 messages held and 3 returned, the view
                        // gets (5, 3), and rows 5 to 7 are the new ones.
                        val lastCurrent = chatMsgs.size

                        // Stays 0 when body or msgList is null, so the view still gets a success
                        // with nothing to insert.
                        var retSize = 0
                        result.body?.let {
                            faceNickname = it.faceNickname
                            it.msgList?.let { list ->
                                retSize = list.size
                                chatMsgs.addAll(list)
                            }
                        }
                        mView?.onReqNewChatDataSuccess(lastCurrent,retSize)
                    } else {
                        mView?.onReqNewChatDataError(result.pubResponse?.msg ?: "服务器繁忙，请稍后再试")
                    }
                }

                override fun onError(e: Throwable) {
                    mView?.onReqNewChatDataError(LogCode.errorCode(e))
                }

            })
    }

    /**
     * Can be called when nothing is running; both steps do nothing then.
     */
    fun cancelPolling() {
        if (pollDisposable != null) pollDisposable?.dispose()
        disposables.clear()
    }

    override fun dispose() {
        super.dispose()
        cancelPolling()
    }

    /**
     * 加载聊天记录
     */
    fun loadHistoryChat(orderNo: String) {
        // Uses the oldest held message as the cursor; with an empty list, createTime stays blank.
        var createTime = ""
        if (chatMsgs.isNotEmpty()) {
            createTime = chatMsgs[0].createTime ?: ""
        }
        val params = HashMap<String, String>()
        params["orderNo"] = orderNo
        params["limit"] = "20"
        params["createTime"] = createTime
        params["befored"] = "1"
        // This request is not stored in pollDisposable or disposables, so neither cancelPolling
        // nor dispose cancels it, and no loading indicator is shown.
        mModel?.getImMsgList(params, object : SingleCallBack<BaseResult<ImMsgBody>>() {

            override fun onResult(result: BaseResult<ImMsgBody>) {
                if (result.isSuccessWithOutMsg) {
                    var retSize = 0
                    result.body?.let {
                        faceNickname = it.faceNickname
                        it.msgList?.let { list ->
                            retSize = list.size
                            // Inserting at 0 shifts every existing message down by retSize, which
                            // is the count passed to the view.
                            chatMsgs.addAll(0, list)
                        }
                    }

                    mView?.onReqHistoryChatDataSuccess(retSize)
                } else {
                    mView?.onReqHistoryChatDataError(result.pubResponse?.msg ?: "服务器繁忙，请稍后再试")
                }
            }

            override fun onError(e: Throwable) {
                mView?.onReqHistoryChatDataError(LogCode.errorCode(e))
            }

        })
    }

    fun startPolling(orderNo: String?, delayMs: Long = 0) {
        // A null orderNo becomes an empty string; the interval is fixed at 3000 ms, and the
        // default delay of 0 makes the first poll fire at once.
        schedulePoll(orderNo ?: "", 3000, delayMs)
    }

    /**
     * 发送信息
     */
    fun sendTemplateMsg(templateNo: String, orderNo: String) {
        val params = HashMap<String, String>()
        params["orderNo"] = orderNo
        params["templateNo"] = templateNo
        mView?.loading()
        mModel?.sendImMsg(params, object : SingleCallBack<BaseResult<ImMsg>>() {

            override fun onResult(result: BaseResult<ImMsg>) {
                mView?.stopLoading()
                if (result.isSuccessWithOutMsg) {
                    mView?.onReqSendMsgSuccess()
                } else {
                    // A missing template both asks the view to reload the templates and still
                    // reports the send error.
                    if (result.pubResponse?.code == "IM_TEMPLATE_NOT_EXIST") {
                        mView?.onRetryReqImTemplate()
                    }
                    mView?.onReqSendMsgError(result.pubResponse?.msg ?: "服务器繁忙，请稍后再试")
                }
            }

            override fun onError(e: Throwable) {
                mView?.stopLoading()
                mView?.onReqSendMsgError(LogCode.errorCode(e))
            }

        })
    }

    fun loadImTemplates(orderNo: String) {
        val params = HashMap<String, String>(1)
        params["orderNo"] = orderNo

        mView?.loading()
        mModel?.getImTemplateList(params, object : SingleCallBack<BaseResult<List<ImTemplate>>>() {

            override fun onResult(result: BaseResult<List<ImTemplate>>) {
                mView?.stopLoading()

                // Cleared on any result, so a failed reply leaves the list empty rather than
                // stale.
                imTemplates.clear()

                if (result.isSuccessWithOutMsg) {
                    result.body?.let { imTemplates.addAll(it) }
                    mView?.onReqImTemplateDataSuccess()
                } else {
                    mView?.onReqImTemplateDataError(result.pubResponse?.msg ?: "服务器繁忙，请稍后再试")
                }
            }

            override fun onError(e: Throwable) {
                imTemplates.clear()
                mView?.stopLoading()
                mView?.onReqImTemplateDataError(LogCode.errorCode(e))
            }

        })
    }
}
