/*
 * Paints a filled curved shape in bgColor over the image along one chosen edge. onMeasure records
 * the exact width and height. onDraw builds a quadratic curve from those sizes, with the edge set
 * by position and the filled side set by direction. With direction 0, the area under the curve is
 * cut from a strip of depth arcHeight along the edge, so only the two corners are filled. Any
 * other direction fills the curve itself as a bulge from the edge.
 */
package com.caltevan.ticket.expand.eticket.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.caltevan.ticket.client.R;

public class ArcImageView extends AppCompatImageView {
    private final int arcHeight;          //圆弧的高度
    /**
     * Values: 0 left, 1 top, 2 right, and any other value bottom; the default is 0.
     */
    private final int position;              //圆弧的方向
    private final int bgColor;
    private final Paint paint;
    /**
     * 0 fills the strip minus the curve; any other value fills the region between the curve and
     * the edge.
     */
    private final int direction;          //弧线的方向
    /**
     * Both sizes are set only in onMeasure, and only when the spec is EXACTLY; otherwise they keep
     * their earlier value, which is 0 before the first exact measure.
     */
    private int viewHeight;           //View的高度
    private int viewWidth;            //View的宽度

    public ArcImageView(Context context) {
        this(context, null);
    }

    public ArcImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcImageView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        //自定义属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ArcImageView);
        // The default of 0 gives a zero-depth strip, so nothing visible is drawn.
        arcHeight = typedArray.getDimensionPixelSize(R.styleable.ArcImageView_arcHeight, 0);
        // The default color 0 is fully transparent, so without bColor the shape cannot be seen.
        bgColor = typedArray.getColor(R.styleable.ArcImageView_bColor, 0);
        position = typedArray.getInt(R.styleable.ArcImageView_position, 0);
        direction = typedArray.getInt(R.styleable.ArcImageView_direction, 0);

        typedArray.recycle();

        // One Paint is created here and reconfigured on every onDraw.
        paint = new Paint();
    }

    //整个弧形的实现过程，通过矩形和贝塞尔曲线做运算得到
    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        // The image is drawn first, so the fill lands on top of it.
        super.onDraw(canvas);

        paint.setStyle(Paint.Style.FILL);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(bgColor);

        //矩形
        Path mRectPath = new Path();
        //弧线
        Path mArcPath = new Path();
        //涉及到一次贝塞尔曲线和二次贝塞尔曲线：用二次贝塞尔曲线控制弧线上各个点的偏移。
        //得出三点弧形图
        switch (position) {
            case 0:// left
            {
                // Example with arcHeight 40 and height 200: the rect spans x 0 to 40, and the
                // curve runs from (40,0) to (40,200) with control (0,100). A quadratic curve
                // reaches halfway to its control point, so its middle is at x 20. Cutting it out
                // leaves the top-left and bottom-left corners filled.
                if (direction == 0) {
                    mRectPath.addRect(new RectF(0, 0, arcHeight, viewHeight), Path.Direction.CCW);
                    mArcPath.moveTo(arcHeight, 0);
                    // viewHeight / 2 is integer division, so an odd height such as 201 puts the
                    // control point at 100.
                    mArcPath.quadTo(0, viewHeight / 2, arcHeight, viewHeight);
                } else {
                    mArcPath.moveTo(0, 0);
                    // The curve bows inward from x 0, and filling closes it along the edge. This
                    // gives a bulge that is arcHeight/2 deep at the middle.
                    mArcPath.quadTo(arcHeight, viewHeight / 2, 0, viewHeight);
                }
            }
            break;
            case 1:// top
            {
                if (direction == 0) {
                    mRectPath.addRect(new RectF(0, 0, viewWidth, arcHeight), Path.Direction.CCW);
                    mArcPath.moveTo(0, arcHeight);
                    mArcPath.quadTo(viewWidth / 2, 0, viewWidth, arcHeight);
                } else {
                    mArcPath.moveTo(0, 0);
                    mArcPath.quadTo(viewWidth / 2, arcHeight, viewWidth, 0);
                }
            }
            break;
            case 2:// right
            {
                if (direction == 0) {
                    mRectPath.addRect(new RectF(viewWidth - arcHeight, 0, viewWidth, viewHeight), Path.Direction.CCW);
                    mArcPath.moveTo(viewWidth - arcHeight, 0);
                    mArcPath.quadTo(viewWidth, viewHeight / 2, viewWidth - arcHeight, viewHeight);
                } else {
                    mArcPath.moveTo(viewWidth, 0);
                    mArcPath.quadTo(viewWidth - arcHeight, viewHeight / 2, viewWidth, viewHeight);
                }
            }
            break;
            // Any position other than 0, 1 or 2 lands here.
            default:// bottom
            {
                if (direction == 0) {
                    mRectPath.addRect(new RectF(0, viewHeight - arcHeight, viewWidth, viewHeight), Path.Direction.CCW);
                    mArcPath.moveTo(0, viewHeight - arcHeight);
                    mArcPath.quadTo(viewWidth / 2, viewHeight, viewWidth, viewHeight - arcHeight);
                } else {
                    mArcPath.moveTo(0, viewHeight);
                    mArcPath.quadTo(viewWidth / 2, viewHeight - arcHeight, viewWidth, viewHeight);
                }
            }
            break;
        }

        if (direction == 0) {
            // The curve path is treated as a closed area for the op, so the rect keeps only the
            // parts outside it.
            mRectPath.op(mArcPath, Path.Op.DIFFERENCE);
            canvas.drawPath(mRectPath, paint);
        } else {
            // No rect is used here; the open curve is filled as if joined back to its start by a
            // straight line along the edge.
            canvas.drawPath(mArcPath, paint);
        }
    }

    //重写onMeasure方法，获取该View的宽和高。对于控件来说，宽和高是两个最重要的属性
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super has already set a measured size; it is overwritten below with the recorded sizes.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        if (widthMode == MeasureSpec.EXACTLY) {
            viewWidth = widthSize;
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            viewHeight = heightSize;
        }
        // For wrap_content or AT_MOST specs, this reports whatever size was last stored, 0 at
        // first.
        setMeasuredDimension(viewWidth, viewHeight);
    }

}
