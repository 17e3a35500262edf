/*
 * Shows a payment countdown that redraws once a second on the main looper. setEndTime resets the
 * warning flag, drops any pending tick and runs one tick at once. Each tick then reposts itself
 * until zero. The listener hears remainFiveMinutes once per end time and timeEnd once at zero.
 */
package com.zh.define;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 支付倒计时："请在X分Y秒内完成支付"，每秒刷新；剩5分钟时和到时各通知一次
 */
public class CustomClock extends TextView {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long endTime;
    private boolean warned;
    private ClockListener listener;

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            // Whole seconds left, never negative. For example, 125,500 ms left gives 125, shown as
            // 2分5秒.
            long remain = Math.max(0, endTime - System.currentTimeMillis()) / 1000;
            setText("请在" + remain / 60 + "分" + remain % 60 + "秒内完成支付");
            // An end time under five minutes away warns on the first tick. One already past fires
            // the warning and then timeEnd in the same tick.
            if (remain <= 300 && !warned) {
                warned = true;
                if (listener != null) {
                    listener.remainFiveMinutes();
                }
            }
            if (remain == 0) {
                if (listener != null) {
                    listener.timeEnd();
                }
                return;
            }
            handler.postDelayed(this, 1000);
        }
    };

    public CustomClock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setClockListener(ClockListener listener) {
        this.listener = listener;
    }

    /**
     * 截止时间（毫秒时间戳），从现在开始倒计时
     */
    public void setEndTime(long endTime) {
        this.endTime = endTime;
        warned = false;
        handler.removeCallbacks(ticker);
        ticker.run();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the self-reposting tick so a detached view no longer updates or notifies.
        handler.removeCallbacks(ticker);
        super.onDetachedFromWindow();
    }

    public interface ClockListener {
        void timeEnd();

        void remainFiveMinutes();
    }
}
