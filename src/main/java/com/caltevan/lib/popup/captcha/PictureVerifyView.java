/*
 * Frame layout showing a captcha background picture with a slider piece on top, plus a loading
 * animation and an error label centered over it. Two Picasso callbacks fill its public fields:
 * PictureLoadCallback sets scale, size and slidePosition, then SliderSizeCallback sets slideSize
 * and startTime. Presses outside the slider square are refused, and releasing a touch reports
 * elapsed time and slider position to the listener.
 */
package com.caltevan.lib.popup.captcha;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.caltevan.lib.R;
import com.caltevan.lib.util.Dip;

/**
 * 图片滑块组件
 * 组件大小由图片尺寸决定
 */
class PictureVerifyView extends FrameLayout {

    public final Context context;

    public final ImageView pictureView;//滑块图片
    public final TextView errorView;//错误提示
    public final ImageView loadingView;
    public final AnimationDrawable loadingAnimation;

    public CaptchaPopup.OnAccessListener listener;

    /**
     * Pixels; replaced by the slider image's scaled width once it loads.
     */
    public int slideSize = 50;//滑块的尺寸

    /**
     * Null until the background loads; while null every press is refused and notifyAccess reports
     * nothing.
     */
    public SlidePosition slidePosition;//滑块位置

    public boolean verifyOnRelease = true;//抬手时验证

    public long startTime;//滑块加载完成时间

    /**
     * Screen pixels per source-image pixel; stays 1 until the background loads.
     */
    public double scale = 1;

    public boolean pictureLoaded = false;
    public boolean targetLoaded = false;

    public static final class SlidePosition {

        public int left = 0;//滑块左边距
        public final int top;//滑块上边距

        public SlidePosition(int top) {
            this.top = top;
        }
    }

    public PictureVerifyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        pictureView = new ImageView(context);
        addView(pictureView);

        loadingView = new ImageView(context);
        LayoutParams pLP = new LayoutParams(Dip.dip2px(40), Dip.dip2px(20));
        pLP.gravity = Gravity.CENTER;
        loadingView.setLayoutParams(pLP);
        loadingView.setImageResource(R.drawable.loading_waiting);
        addView(loadingView);
        loadingAnimation = (AnimationDrawable) loadingView.getDrawable();
        // The view starts in the loading state, so the indicator runs from construction until both
        // images arrive.
        startLoading();

        errorView = new TextView(context);
        LayoutParams ptLP = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ptLP.gravity = Gravity.CENTER;
        errorView.setLayoutParams(ptLP);
        errorView.setText("图片加载失败");
        errorView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dip.dip2px(14));
        errorView.setTextColor(ContextCompat.getColor(context, R.color.grey));
        addView(errorView);
        errorView.setVisibility(GONE);
    }


    /**
     * 通知已经拖动到位
     */
    public final void notifyAccess() {
        long access = System.currentTimeMillis();

        if (slidePosition == null) {
            invalidate();
        } else {
            if (listener != null) {
                // Converts back to source-image pixels; e.g. left 150 and top 90 at scale 1.5 give
                // "100,60".
                listener.onAccess(access - startTime, (int) (slidePosition.left / scale) + "," + (int) (slidePosition.top / scale));
            }
        }

        invalidate();
    }


    public final void startLoading() {
        targetLoaded = false;
        pictureLoaded = false;
        loadingAnimation.start();
        loadingView.setVisibility(VISIBLE);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //按下事件只有在滑块上
            if (slidePosition == null || ev.getX() < slidePosition.left || ev.getX() > slidePosition.left + slideSize || ev.getY() < slidePosition.top || ev.getY() > slidePosition.top + slideSize) {
                return false;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final boolean onTouchEvent(MotionEvent event) {
        if (verifyOnRelease && event.getAction() == MotionEvent.ACTION_UP) {
            notifyAccess();
        }
        // Returning true keeps the gesture so ACTION_UP arrives here; with verifyOnRelease false,
        // release reports nothing.
        return true;
    }

}
