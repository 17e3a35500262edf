/*
 * Draws a map pin entirely in code and drives three independent animations on it: a loading spin,
 * a tip ripple and a vertical jump. Two float fields serve as both state and flag: loadingAngle
 * and rippleFraction are -1 when idle and otherwise feed onDraw. onDraw picks either a spinning
 * arc or a solid dot for the head and may add a fading oval at the tip. Animator update listeners
 * write these fields and call invalidate, and the stop and end paths reset them to -1.
 */
package com.tencent.recommendspot.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 地图中心的上车点图钉：圆头加针。拉取推荐点时圆头里转一段圆弧（loading），
 * 吸附到推荐点时图钉跳一下（transactionAnimWithMarker），落下后针尖处扩散一圈波纹（ripple）
 */
public class PointMarkerView extends View {
    private static final int PIN_COLOR = 0xFF3CBCA3;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private ValueAnimator loadingAnimator;
    private ValueAnimator rippleAnimator;
    // 转动圆弧的起始角度，-1 为没有在加载
    private float loadingAngle = -1;
    // 波纹扩散的进度 0..1，-1 为没有波纹
    private float rippleFraction = -1;

    public PointMarkerView(Context context) {
        super(context);
    }

    public PointMarkerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PointMarkerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Scales by display density and adds 0.5 before truncating, so the result is rounded to the
     * nearest pixel; at density 3, dp(12) gives (int) 36.5 = 36.
     */
    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Prefers 36 by 56 dp but lets the parent's spec win through resolveSize; every drawn size
        // is derived from the actual width and height.
        setMeasuredDimension(resolveSize(dp(36), widthMeasureSpec), resolveSize(dp(56), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        // The head radius is 40% of the width and its top sits 2 dp below the view top; at a 72 px
        // width and density 2, the radius is 28.8 px and the center y is 32.8 px.
        float headRadius = getWidth() * 0.4f;
        float headCy = headRadius + dp(2);
        float bottom = getHeight() - dp(2);
        // The ripple is drawn first so the needle and head paint over it. Its oval grows from the
        // tip to the full view width, reaching 4 dp above and 2 dp below the tip, while its alpha
        // falls from 120 to 0.
        if (rippleFraction >= 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(PIN_COLOR);
            paint.setAlpha((int) (120 * (1 - rippleFraction)));
            canvas.drawOval(cx - cx * rippleFraction, bottom - dp(4) * rippleFraction,
                    cx + cx * rippleFraction, bottom + dp(2) * rippleFraction, paint);
            paint.setAlpha(255);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(2));
        paint.setColor(Color.DKGRAY);
        canvas.drawLine(cx, headCy + headRadius, cx, bottom, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(PIN_COLOR);
        canvas.drawCircle(cx, headCy, headRadius, paint);
        paint.setColor(Color.WHITE);
        // While loading, a 270-degree white stroke arc at 55% of the head radius rotates by its
        // start angle; otherwise a solid white dot at 35% of the radius fills the center.
        if (loadingAngle >= 0) {
            float r = headRadius * 0.55f;
            arcBounds.set(cx - r, headCy - r, cx + r, headCy + r);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(2));
            canvas.drawArc(arcBounds, loadingAngle, 270, false, paint);
        } else {
            canvas.drawCircle(cx, headCy, headRadius * 0.35f, paint);
        }
    }

    public void startLoadingAnima() {
        // Returns early while a run is active, so repeated calls do not stack animators.
        if (loadingAnimator != null && loadingAnimator.isRunning()) {
            return;
        }
        // One full turn every 800 ms at constant speed, repeated forever; it only stops through
        // stopLoadingAnima or by detaching.
        loadingAnimator = ValueAnimator.ofFloat(0f, 360f);
        loadingAnimator.setDuration(800);
        loadingAnimator.setRepeatCount(ValueAnimator.INFINITE);
        loadingAnimator.setInterpolator(new LinearInterpolator());
        loadingAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                loadingAngle = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        loadingAnimator.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes a run that onDetachedFromWindow cancelled; after stopLoadingAnima the field is
        // null, so nothing restarts here.
        if (loadingAnimator != null && !loadingAnimator.isRunning()) {
            loadingAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels but keeps the reference, so reattaching can resume the spin and the infinite
        // animator does not keep running for a detached view.
        if (loadingAnimator != null) {
            loadingAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    public void stopLoadingAnima() {
        if (loadingAnimator != null) {
            // Nulling the reference separates a deliberate stop from a detach, and the -1 angle
            // switches onDraw back to the center dot.
            loadingAnimator.cancel();
            loadingAnimator = null;
        }
        loadingAngle = -1;
        invalidate();
    }

    public void startRippleAnima() {
        // Cancelling a running ripple also fires its end listener, which resets the fraction to -1
        // before the new run starts from 0.
        if (rippleAnimator != null) {
            rippleAnimator.cancel();
        }
        rippleAnimator = ValueAnimator.ofFloat(0f, 1f);
        rippleAnimator.setDuration(1000);
        rippleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                rippleFraction = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        rippleAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Runs on both normal end and cancel, so onDraw stops drawing the oval in either
                // case.
                rippleFraction = -1;
                invalidate();
            }
        });
        rippleAnimator.start();
    }

    /**
     * 图钉向上跳起再落下；动画已开始，调用方可以在它结束时接着做别的
     */
    public ObjectAnimator transactionAnimWithMarker() {
        // Moves translationY from 0 to 12 dp up and back to 0 over 400 ms; because the animator is
        // already running when returned, a listener the caller adds still receives its end.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationY", 0f, -dp(12), 0f);
        animator.setDuration(400);
        animator.start();
        return animator;
    }
}
