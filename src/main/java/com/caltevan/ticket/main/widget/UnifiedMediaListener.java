/*
 * Gives the eight interstitial video callbacks default bodies. Each body only writes a fixed
 * message to an error-level log under the TXAdvent tag. Subclasses can then override just the
 * events they react to. Being abstract, the class cannot be used as a listener until a subclass is
 * made.
 */
package com.caltevan.ticket.main.widget;

import com.caltevan.base.util.log.LogF;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

public abstract class UnifiedMediaListener
        implements UnifiedInterstitialMediaListener {

    /**
     * The AdError argument is not written to the log, only a fixed message, so an override has to
     * read its code and message itself.
     */
    @Override
    public void onVideoError(AdError error) {
        LogF.e("TXAdvent","onVideoError,视频播放时出现错误，" +
                "error 对象包含了错误码和错误信息，错误码的详细内容可以参考右侧快捷导航中的「错误码」");
    }

    @Override
    public void onVideoInit() {
        LogF.e("TXAdvent","onVideoInit,视频播放 View 初始化完成");
    }

    @Override
    public void onVideoLoading() {
        LogF.e("TXAdvent","onVideoLoading,视频下载中");
    }

    @Override
    public void onVideoPageClose() {
        LogF.e("TXAdvent","onVideoPageClose,退出视频落地页");
    }

    @Override
    public void onVideoPageOpen() {
        LogF.e("TXAdvent","onVideoPageOpen,进入视频落地页");
    }

    @Override
    public void onVideoPause() {
        LogF.e("TXAdvent","onVideoPause,视频暂停");
    }

    /**
     * The duration argument, in ms according to the log text, is ignored here and never logged.
     */
    @Override
    public void onVideoReady(long l) {
        LogF.e("TXAdvent","onVideoReady,视频播放器初始化完成，准备好可以播放了,视频素材的时间长度，单位为 ms");
    }

    @Override
    public void onVideoStart() {
        LogF.e("TXAdvent","onVideoStart,视频开始播放");
    }

}
