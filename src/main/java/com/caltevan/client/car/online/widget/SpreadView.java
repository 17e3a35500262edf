/*
 * Draws a filled center dot with ripple rings that grow outward and fade, and redraws itself about
 * 30 times a second by rescheduling from onDraw. The constructor reads the dot radius, ring limit,
 * colors and step size from XML attributes, and onSizeChanged fixes the center point. Each onDraw
 * draws every ring, grows its radius and lowers its alpha in two parallel lists, starts a new ring
 * once the newest passes maxRadius, and drops the oldest once three rings exist.
 */
package com.caltevan.client.car.online.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.caltevan.car.client.R;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class SpreadView extends View {

    private final Paint centerPaint;
    private final Paint spreadPaint;
    Context context;
    private float centerX;
    private float centerY;

    /**
     * Radius of the center dot, also added to every ring's drawn radius so rings start at the
     * dot's edge.
     */
    private int radius = 2;

    private final int startAlpha = 200;

    /**
     * Growth of each ring per frame; half of it, by integer division, is also the alpha each ring
     * loses per frame.
     */
    private int spreadDistance = 6;
    /**
     * The newest ring must grow past this before another ring is started.
     */
    private int maxRadius = 250;

    /**
     * Parallel lists: index i holds one ring's growth and alpha, so both must always be added to
     * and removed from together.
     */
    private final List<Integer> radiusList = new ArrayList<>();
    private final List<Integer> alphaList = new ArrayList<>();

    public SpreadView(Context context) {
        this(context, null);
    }

    public SpreadView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpreadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
        this.context = context;
        // Attributes set in XML override the field defaults, and the TypedArray is recycled once
        // all values are read.
        TypedArray carType = context.obtainStyledAttributes(attrs, R.styleable.SpreadView, defStyleAttr, 0);
        radius = carType.getInt(R.styleable.SpreadView_spread_radius, radius);
        maxRadius = carType.getInt(R.styleable.SpreadView_spread_max_radius, maxRadius);
        int centerColor = carType.getColor(R.styleable.SpreadView_spread_center_color, ContextCompat.getColor(context,R.color.blue_text_8));
        int spreadColor = carType.getColor(R.styleable.SpreadView_spread_spread_color, ContextCompat.getColor(context,R.color.blue_text_8));
        spreadDistance = carType.getInt(R.styleable.SpreadView_spread_distance, spreadDistance);
        carType.recycle();

        centerPaint = new Paint();
        centerPaint.setColor(centerColor);
        centerPaint.setAntiAlias(true);

        // Seeds one ring at zero growth so onDraw's lookup of the last ring never meets an empty
        // list.
        alphaList.add(startAlpha);
        radiusList.add(0);

        spreadPaint = new Paint();
        spreadPaint.setAntiAlias(true);
        spreadPaint.setAlpha(startAlpha);
        spreadPaint.setColor(spreadColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        for (int i = 0; i < radiusList.size(); i++) {

            int alpha = alphaList.get(i);
            spreadPaint.setAlpha(alpha);

            int spreadRadius = radiusList.get(i);
            int tmpStart = ContextCompat.getColor(context,R.color.blue_text_8_tran);
            int tmpEnd =ContextCompat.getColor(context,R.color.blue_text_8) ;
            // RadialGradient rejects a radius of zero or less, so a ring at zero growth keeps
            // whatever shader the paint already holds.
            if (spreadRadius > 0){
                RadialGradient radialGradient = new RadialGradient(centerX, centerY, spreadRadius,
                        tmpStart, tmpEnd, Shader.TileMode.CLAMP);
                spreadPaint.setShader(radialGradient);
            }
            canvas.drawCircle(centerX, centerY, spreadRadius + radius, spreadPaint);

            if (alpha > 0) {

                int damping = spreadDistance / 2;
                // With the default step of 6 the damping is 3, so alpha goes 200, 197, 194 and so
                // on, and is held at 1 instead of reaching zero or below.
                alpha = alpha - damping > 0 ? alpha - damping : 1;
                alphaList.set(i, alpha);
                radiusList.set(i, spreadRadius + spreadDistance);
            }
        }

        // With step 6 and maxRadius 250 a ring passes the limit after 42 frames, at growth 252,
        // and only then is a new ring started.
        if (radiusList.get(radiusList.size() - 1) > maxRadius) {

            radiusList.add(0);
            alphaList.add(startAlpha);
        }

        // Before a third ring exists there are at most two, so removing the oldest here means each
        // frame draws no more than two rings.
        if (radiusList.size() >= 3) {

            alphaList.remove(0);
            radiusList.remove(0);
        }
        // The dot is drawn after the rings so it sits on top of their centers.
        canvas.drawCircle(centerX, centerY, radius, centerPaint);
        // 1000 / 30 is 33 ms, roughly 30 frames a second, and the loop keeps running as long as
        // the view keeps drawing.
        postInvalidateDelayed(1000 / 30);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {

        super.onSizeChanged(w, h, oldW, oldH);
        // Rings and dot are centered in the view, so they stay at 0,0 until the first size change.
        centerX = w / 2.0f;
        centerY = h / 2.0f;
    }
}
