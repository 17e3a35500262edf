/*
 * Runs a template-based chat for one order. ChatLauncher.start puts the order number and an
 * optional title into the extras. initCreate reads them, wires the views, then requests templates
 * and starts polling for new messages. The presenter owns chatMsgs, which the adapter shows
 * directly, and imTemplates, which feeds the picker. Presenter callbacks report which index range
 * changed, and the activity tells the adapter. The user picks a template and taps unitText to send
 * it. A successful send restarts polling, and pull-to-refresh loads history.
 */
package com.caltevan.client.car.online

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.PickerListBinding
import com.caltevan.car.client.R
import com.caltevan.client.car.online.adapter.OnlineMsgAdapter
import com.caltevan.client.car.online.presenter.OnlineChatPresenter
import com.caltevan.client.data.entity.online.ImTemplate
import com.caltevan.client.mvp.BaseOnlineActivity
import com.caltevan.client.util.RxViewUtils

class OnlineChatActivity : BaseOnlineActivity<OnlineChatPresenter, PickerListBinding>(), OnlineChatPresenter.OnlineChatView {

    /**
     * Holds the content text of the picked template. sendSelectedTemplate matches on this text,
     * not on the template number.
     */
    private var selectedTemplate:String? = null
    /**
     * Stays empty when the extras carry no order number. Every presenter request uses this value.
     */
    private var orderNo:String = ""
    private var messageAdapter: OnlineMsgAdapter? = null

    override fun initPresenter(): OnlineChatPresenter = OnlineChatPresenter(this, this)

    override fun initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_online_chat)
        // Extras must be read first. initViews sets the title from faceNickname, and loadData
        // sends orderNo with its requests.
        applyIntentExtras(intent)
        initViews()
        loadData()
    }

    private fun applyIntentExtras(intent: Intent) {
        intent.extras?.apply {
            if (containsKey(ORDER_NO)) {
                orderNo = getString(ORDER_NO) ?: ""
            }
            if (containsKey(CHAT_TITLE)) {
                mPresenter.faceNickname = getString(CHAT_TITLE).orEmpty()
            }
        }
    }

    private fun initViews() {
        mDataBinding.titleBar.setTitle(mPresenter.faceNickname)
        // Hidden until a template callback fills the picker. INVISIBLE keeps the picker's layout
        // space.
        mDataBinding.valuePicker.visibility = View.INVISIBLE
        // The adapter shares the presenter's chatMsgs list. Updates come only through the
        // notifyItemRangeInserted calls in the callbacks below.
        messageAdapter = OnlineMsgAdapter(mPresenter.chatMsgs)
        mDataBinding.recyclerList.layoutManager = LinearLayoutManager(mContext)
        mDataBinding.recyclerList.adapter = messageAdapter

        RxViewUtils.clicks(mDataBinding.unitText) { sendSelectedTemplate() }
        setupRefresh()
        setupTemplateSelector()
    }

    private fun loadData() {
        requestTemplates()
        requestNewChat()
    }

    private fun requestTemplates() {
        mPresenter.loadImTemplates(orderNo)
    }

    private fun requestNewChat() {
        mPresenter.startPolling(orderNo)
    }

    private fun requestHistoryChat() {
        mPresenter.loadHistoryChat(orderNo)
    }

    private fun setupRefresh() {
        mDataBinding.refreshLayout.setOnRefreshListener { requestHistoryChat() }
    }

    private fun setupTemplateSelector() {
        mDataBinding.valuePicker.setConvertMultilineText(true)
        mDataBinding.valuePicker.setOnSelectedChangeListener { _, selectedValue, _, _ ->
            selectedTemplate = selectedValue
        }
    }

    private fun sendSelectedTemplate() {
        // The callbacks disable the picker when there are no templates, so a tap then sends
        // nothing.
        if (!mDataBinding.valuePicker.isEnabled) return
        val templates = mPresenter.imTemplates
        if (templates.isEmpty() || selectedTemplate.isNullOrBlank()) {
            return
        }
        // If two templates have the same content, the first one wins. If no template matches,
        // nothing is sent.
        val matchedTemplate = templates.firstOrNull { it.content == selectedTemplate }
        matchedTemplate?.let { sendTemplate(it) }
    }

    private fun sendTemplate(template: ImTemplate) {
        // A template with no templateNo is sent as an empty string.
        mPresenter.sendTemplateMsg(template.templateNo ?: "", orderNo)
    }

    private fun resetRefresh() {
        if (mDataBinding.refreshLayout.isRefreshing) {
            mDataBinding.refreshLayout.stopRefresh()
        }
    }

    /**
     * The error path rebuilds the picker just like the success path, using whatever templates the
     * presenter holds. For example, with templates "A" and "B", the picker shows both and "A" is
     * preselected.
     */
    override fun onReqImTemplateDataError(error: String) {
        toast(error)
        val firstTemplate = if (mPresenter.imTemplates.isNotEmpty()) {
            mDataBinding.valuePicker.isEnabled = true
            val templateValues = mPresenter.imTemplates.map { it.content }.toTypedArray()
            mDataBinding.valuePicker.setValueData(templateValues)
            templateValues[0]
        } else {
            // With no templates, the picker shows one placeholder entry and the selection becomes
            // empty. sendSelectedTemplate rejects the empty selection as blank.
            mDataBinding.valuePicker.isEnabled = false
            mDataBinding.valuePicker.setValueData(arrayOf("禁言中"))
            ""
        }

        selectedTemplate = firstTemplate
        mDataBinding.valuePicker.visibility = View.VISIBLE
    }

    override fun onReqImTemplateDataSuccess() {
        val firstTemplate = if (mPresenter.imTemplates.isNotEmpty()) {
            mDataBinding.valuePicker.isEnabled = true
            val templateValues = mPresenter.imTemplates.map { it.content }.toTypedArray()
            mDataBinding.valuePicker.setValueData(templateValues)
            templateValues[0]
        } else {
            mDataBinding.valuePicker.isEnabled = false
            mDataBinding.valuePicker.setValueData(arrayOf("禁言中"))
            ""
        }

        selectedTemplate = firstTemplate
        mDataBinding.valuePicker.visibility = View.VISIBLE
    }

    override fun onRetryReqImTemplate() {
        mPresenter.loadImTemplates(orderNo)
    }

    override fun onReqHistoryChatDataError(error: String) {
        resetRefresh()
    }

    /**
     * History is inserted at the front, at positions 0 to size-1. Example: with size 10, items 0–9
     * are inserted and the list scrolls to 9, the newest of the older batch.
     */
    override fun onReqHistoryChatDataSuccess(size: Int) {
        resetRefresh()
        mDataBinding.titleBar.setTitle(mPresenter.faceNickname)
        if (size > 0) {
            messageAdapter?.notifyItemRangeInserted(0, size)
            mDataBinding.recyclerList.scrollToPosition(size - 1)
        }
    }

    /**
     * New messages are appended from start. Example: with 20 items and the last visible at 19,
     * start=20 and size=3 inserts 20–22 and scrolls to 22. If the user has scrolled up so the last
     * visible is 12, the list does not scroll. When start is 0, the list was empty, so it always
     * scrolls.
     */
    override fun onReqNewChatDataSuccess(start: Int, size: Int) {
        mDataBinding.titleBar.setTitle(mPresenter.faceNickname)
        if (size > 0) {
            val layout = mDataBinding.recyclerList.layoutManager
            // Follow new messages only when the previous last item was visible
            var isScroll = start == 0
            if (layout is LinearLayoutManager) {
                isScroll = start == 0 ||
                    layout.findLastVisibleItemPosition() == start - 1
            }
            messageAdapter?.notifyItemRangeInserted(start, size)
            if (isScroll) {
                mDataBinding.recyclerList.scrollToPosition(start + size - 1)
            }
        }
    }

    /**
     * Polling errors are ignored on purpose here, with no toast shown.
     */
    override fun onReqNewChatDataError(error: String) {
    }

    /**
     * Calls startPolling again so the sent message shows up in the list.
     */
    override fun onReqSendMsgSuccess() {
        requestNewChat()
    }

    override fun onReqSendMsgError(error: String) {
        toast(error)
    }

    /**
     * These keys are shared by start and applyIntentExtras.
     */
    companion object ChatLauncher {
        private const val ORDER_NO = "orderNo"
        private const val CHAT_TITLE = "title"

        fun start(context: Context, orderNo: String, title: String? = null) {
            val intent = Intent(context, OnlineChatActivity::class.java)
            val bundle = Bundle().apply {
                putString(ORDER_NO, orderNo)
                // A null title still creates the key. applyIntentExtras then finds the key present
                // and sets the nickname to an empty string.
                putString(CHAT_TITLE, title)
            }
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
