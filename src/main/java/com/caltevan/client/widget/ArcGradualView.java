/*
 * Paints a rectangle whose lower edge bulges into a curve, filled with a two-color linear gradient
 * over a flat background color. onSizeChanged rebuilds the shared arcPath, the three curve points
 * and the gradient from the new size. onDraw then adds the curve to arcPath and paints the
 * background followed by the filled path. Gradients built before layout use a width and height of
 * 0, so they are only sized correctly once onSizeChanged rebuilds them.
 */
package com.caltevan.client.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.IntRange;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.caltevan.car.client.R;

public class ArcGradualView extends View {

    private final Path arcPath = new Path();
    private Paint arcPaint, backgroundPaint;

    private PointF startPoint, endPoint, controlPoint;
    /**
     * Depth of the bulge in pixels: the rectangle's straight bottom sits arcHeight above the
     * view's bottom, and the curve's control point sits the same distance below it.
     */
    private float arcHeight;

    private int width, height;
    /**
     * The colors stay 0, which is fully transparent, when no XML attributes are given.
     */
    private int gradualStartColor, gradualEndColor, otherArcColor, gradualMode;

    private LinearGradient gradient;

    public ArcGradualView(Context context) {
        super(context);
        initAttributes( context, null );
    }

    public ArcGradualView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public ArcGradualView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ArcGradualView(Context context, @Nullable AttributeSet attrs, int defStyleAttr,
                          int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {

        // Only XML inflation supplies attrs. With the one-argument constructor arcHeight remains
        // 0, so the shape is a plain rectangle filling the view.
        if (attrs!=null) {

            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ArcGradualView);

            // The fallback 30 is returned as it is, so it means 30 pixels, not 30 dp.
            arcHeight = typedArray.getDimension(R.styleable.ArcGradualView_height_arc, 30);

            gradualMode = typedArray.getInt(R.styleable.ArcGradualView_gradual_or, 0);

            gradualStartColor = typedArray.getColor(R.styleable.ArcGradualView_color_gradual_start, Color.parseColor("#000000"));
            gradualEndColor = typedArray.getColor(R.styleable.ArcGradualView_color_gradual_end, Color.parseColor("#FFFFFF"));

            otherArcColor = typedArray.getColor(R.styleable.ArcGradualView_color_other_arc, Color.parseColor("#CCCCCC"));

            typedArray.recycle();
        }

        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setStrokeWidth(10);
        arcPaint.setStyle(Paint.Style.FILL);

        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStrokeWidth(10);
        backgroundPaint.setStyle(Paint.Style.FILL);

        startPoint = new PointF(0, 0);
        endPoint = new PointF(0, 0);
        controlPoint = new PointF(0, 0);
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The background fills the whole view, so it shows in the two bottom corners that the
        // curve leaves uncovered.
        backgroundPaint.setColor(otherArcColor);
        arcPaint.setShader(gradient);

        // This curve subpath is open. FILL closes it with a straight chord at height - arcHeight,
        // which adds the region between that chord and the curve to the rectangle.
        arcPath.moveTo(startPoint.x, startPoint.y);
        arcPath.quadTo(controlPoint.x, controlPoint.y, endPoint.x, endPoint.y);

        canvas.drawRect(new Rect(0, 0, width, height), backgroundPaint);

        canvas.drawPath(arcPath, arcPaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        width = w;
        height = h;

        arcPath.reset();

        // 增加内部矩形
        arcPath.moveTo( 0, 0 );
        arcPath.addRect(0, 0, width, height - arcHeight, Path.Direction.CCW);

        startPoint.x = 0;
        startPoint.y = height - arcHeight;

        endPoint.x = width;
        endPoint.y = height - arcHeight;

        controlPoint.x = width / 2f;
        // The quadratic's midpoint is a quarter of each end plus half the control point. For
        // example, height 200 and arcHeight 30 give 0.25*170 + 0.5*230 + 0.25*170 = 200, so the
        // curve's lowest point always touches the bottom edge.
        controlPoint.y = height + arcHeight;

        // Uses the stored gradualMode, so the direction last set by setColor or by XML survives a
        // resize.
        setGradient(gradualMode);

        invalidate();
    }

    /**
     * 设置圆弧颜色
     * @param startColor    开始颜色
     * @param endColor      结束颜色
     * @param mode          变化模式 0 = 垂直，1 = 水平， 2 = 左下 到 右上， 3 = 左上右下
     */
    public ArcGradualView setColor(@ColorInt int startColor, @ColorInt int endColor,
                                   @IntRange(from = 0,to = 3) int mode) {
        gradualStartColor = startColor;
        gradualEndColor = endColor;
        gradualMode = mode;

        // Unlike a direct setGradient call, setColor also stores the mode, so later size changes
        // keep this direction.
        setGradient(mode);

        invalidate();

        return this;
    }

    /**
     * 设置颜色渐变模式
     * @param mode 渐变方向  0=上->下，1=左->右，2=左下->右上，3=左上->右下
     */
    public void setGradient(int mode) {
        int halfWidth = width / 2;
        int halfHeight = height / 2;

        // A mode outside 0 to 3 keeps the previous shader. In every mode the endpoints span the
        // whole view, so MIRROR never shows. No invalidate is done here.
        switch (mode) {
            case 0:
                gradient = new LinearGradient(halfWidth, 0, halfWidth, height, gradualStartColor, gradualEndColor, Shader.TileMode.MIRROR);
                break;
            case 1:
                gradient = new LinearGradient(0, halfHeight, width, halfHeight, gradualStartColor, gradualEndColor, Shader.TileMode.MIRROR);
                break;
            case 2:
                gradient = new LinearGradient(0, height, width, 0, gradualStartColor, gradualEndColor, Shader.TileMode.MIRROR);
                break;
            case 3:
                gradient = new LinearGradient(0, 0, width, height, gradualStartColor, gradualEndColor, Shader.TileMode.MIRROR);
                break;
        }
    }
}
