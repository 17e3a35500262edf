/*
 * Slider captcha view built in code. It holds a 290x150dp PictureVerifyView with a hidden success
 * banner along its bottom, and below it a SeekBar whose 0 to 1000 progress moves the slider piece
 * across the picture. setVerifyResource resets the slider, clears the piece position and starts
 * loading. Picasso then loads the big picture into an off-screen ImageView, through a
 * PictureLoadCallback built from the verify view, that image view, the piece URL and the mark.
 * Releasing the bar calls notifyAccess on the verify view, and setSucceed or setFailed then shows
 * the outcome.
 */
package com.caltevan.lib.popup.captcha;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.caltevan.lib.util.Dip;
import com.squareup.picasso.Picasso;

/**
 * 滑块验证码：大图上有一块缺口，拖动下方滑条把小图移到缺口处，松手时把用时和小图位置交给监听
 */
public class Captcha extends LinearLayout {

    private final PictureVerifyView verifyView;
    private final ImageView backgroundView;//大图（加载后作为verifyView的背景）
    private final TextView succeedView;
    private final SeekBar seekBar;

    public Captcha(Context context) {
        this(context, null);
    }

    public Captcha(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        FrameLayout pictureLayout = new FrameLayout(context);
        verifyView = new PictureVerifyView(context, null);
        FrameLayout.LayoutParams verifyParams = new FrameLayout.LayoutParams(Dip.dip2px(290), Dip.dip2px(150));
        verifyParams.gravity = Gravity.CENTER;
        pictureLayout.addView(verifyView, verifyParams);
        succeedView = new TextView(context);
        succeedView.setGravity(Gravity.CENTER);
        succeedView.setTextColor(Color.WHITE);
        succeedView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        succeedView.setBackgroundColor(0xCC1AAD19);
        succeedView.setVisibility(GONE);
        pictureLayout.addView(succeedView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Dip.dip2px(36), Gravity.BOTTOM));
        addView(pictureLayout, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        seekBar = new SeekBar(context);
        // A max of 1000 gives fine steps; moveSlider scales the progress back into pixels.
        seekBar.setMax(1000);
        LayoutParams barParams = new LayoutParams(Dip.dip2px(290), ViewGroup.LayoutParams.WRAP_CONTENT);
        barParams.topMargin = Dip.dip2px(12);
        addView(seekBar, barParams);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                moveSlider(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                verifyView.notifyAccess();
            }
        });

        backgroundView = new ImageView(context);
    }

    /**
     * 加载验证图片
     *
     * @param url         大图
     * @param header      小图（滑块）
     * @param pictureMark 小图在大图中的上边距（大图像素）
     */
    public void setVerifyResource(String url, String header, int pictureMark) {
        reset();
        // moveSlider does nothing while slidePosition is null, so the bar cannot move the piece
        // until something sets a position again.
        verifyView.slidePosition = null;
        verifyView.startLoading();
        Picasso.with(getContext()).load(url)
                .into(backgroundView, new PictureLoadCallback(verifyView, backgroundView, header, pictureMark));
    }

    public void setCaptchaListener(CaptchaPopup.OnAccessListener listener) {
        verifyView.listener = listener;
    }

    /**
     * 验证失败：滑块回到起点，可再次拖动
     */
    public void setFailed() {
        reset();
    }

    /**
     * 验证通过：显示提示，不能再拖动
     */
    public void setSucceed(String text) {
        succeedView.setText(text);
        succeedView.setVisibility(VISIBLE);
        seekBar.setEnabled(false);
    }

    /**
     * 滑块回到起点
     */
    public void reset() {
        succeedView.setVisibility(GONE);
        seekBar.setEnabled(true);
        // setProgress(0) calls onProgressChanged only when the progress actually changes, so
        // moveSlider(0) is also called directly to put the piece back.
        seekBar.setProgress(0);
        moveSlider(0);
    }

    private void moveSlider(int progress) {
        PictureVerifyView.SlidePosition position = verifyView.slidePosition;
        if (position == null) {
            return;
        }
        // The piece can travel the view width minus its own size, never less than 0; e.g. an 870px
        // view with a 150px piece at progress 500 of 1000 moves it 720 * 500 / 1000 = 360px.
        int range = Math.max(0, verifyView.getWidth() - verifyView.slideSize);
        position.left = range * progress / seekBar.getMax();
        verifyView.pictureView.setTranslationX(position.left);
    }
}
