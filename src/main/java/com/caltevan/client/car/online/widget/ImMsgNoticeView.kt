/*
 * A FrameLayout that shows one incoming chat notice as "nickname:content" and hides itself again
 * after three seconds. setNewMsg stores the notice, shows the view and restarts a HideTimer. A
 * newer message cancels the running timer first, so each message gets its own full three seconds.
 * hide and detaching from the window both cancel the timer, so it cannot set GONE later.
 */
package com.caltevan.client.car.online.widget

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import com.caltevan.car.client.R
import com.caltevan.client.data.entity.car.OrderStateResult

import java.util.Locale

import app.databinding.ImageWithTwoTextsBinding

/**
 * 消息提醒展示
 */
class ImMsgNoticeView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
        FrameLayout(context, attrs) {
    private var countDownTimer: CountDownTimer? = null
    private var binding: ImageWithTwoTextsBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
            R.layout.widget_im_msg_notice_view, this, true)
    /**
     * The last notice shown. hide does not clear it, so it still holds the previous message after
     * the view is hidden.
     */
    var curMsg: OrderStateResult.NoticeInfo? = null
        private set

    /**
     * 取消当前倒计时
     */
    private fun cancelTimer() {
        countDownTimer?.cancel()
    }

    /**
     * 开始倒计时
     * @param time 隐藏
     */
    private fun startTimer(time: Long) {
        cancelTimer()
        countDownTimer = HideTimer(time, this)
        countDownTimer?.start()
    }

    /**
     * 隐藏
     */
    fun hide() {
        cancelTimer()
        visibility = GONE
    }

    override fun onDetachedFromWindow() {
        cancelTimer()
        super.onDetachedFromWindow()
    }

    /**
     * 新消息通知
     * @param msg 消息
     */
    fun setNewMsg(msg: OrderStateResult.NoticeInfo) {
        this.cancelTimer()
        this.curMsg = msg
        binding.firstTextView.text = String.format(Locale.getDefault(),
                "%s:%s", msg.senderNickname, msg.content)
        setVisibility(VISIBLE)
        startTimer(3000)
    }

    /**
     * CountDownTimer
     * @property view ImMsgNoticeView
     */
    private class HideTimer(millisInFuture: Long, private val view: ImMsgNoticeView) : CountDownTimer(millisInFuture, 1000) {
        /**
         * tick
         * @param millisUntilFinished Long
         */
        override fun onTick(millisUntilFinished: Long) {}

        /**
         * Only onFinish acts, because the one-second ticks do nothing, so the view goes GONE once
         * millisInFuture has passed.
         */
        override fun onFinish() {
            view.visibility = View.GONE
        }
    }

}
