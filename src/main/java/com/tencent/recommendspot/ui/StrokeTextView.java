/*
 * Renders a recommended-point label as a TextView whose text and icon are rebuilt only by refresh,
 * using fields that the three setters store beforehand; the setters alone change nothing on
 * screen. onDraw then paints the text outline in the border color before TextView draws the normal
 * fill on top of it.
 */
package com.tencent.recommendspot.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.tencent.recommendspot.TMMRecommendedBoardManager;

/**
 * 推荐上车点的标注：圆点图标加名称，名称带描边。方向 0 时圆点在左、文字在右，方向 1 时相反；
 * 名称超过每行字数时折成两行。样式取自 TMMUIStyle
 */
public class StrokeTextView extends TextView {
    private String title;
    private TMMRecommendedBoardManager.TMMUIStyle uiStyle;
    private int directionType;

    public StrokeTextView(Context context) {
        super(context);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUiStyle(TMMRecommendedBoardManager.TMMUIStyle uiStyle) {
        this.uiStyle = uiStyle;
    }

    public void setDirectionType(int directionType) {
        this.directionType = directionType;
    }

    /**
     * 按当前的名称、样式和方向重新设置文字和图标
     */
    public void refresh() {
        // A null title shows as empty text; without a style only the text is set, and size, color,
        // icon and padding keep their previous values.
        String text = title == null ? "" : title;
        if (uiStyle == null) {
            setText(text);
            return;
        }
        int maxWords = uiStyle.getMaxWordsPerLine();
        // Breaks once after maxWords characters: with maxWords 4, a 10-character title becomes 4
        // characters, a newline and 6 characters; anything past two lines is cut off by the
        // max-lines limit.
        if (maxWords > 0 && text.length() > maxWords) {
            text = text.substring(0, maxWords) + "\n" + text.substring(maxWords);
        }
        setText(text);
        // The size is applied as raw pixels, so the style has to hold a pixel value.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, uiStyle.getTextSize());
        setTextColor(uiStyle.getTextColor());
        setTypeface(Typeface.DEFAULT_BOLD);
        setMaxLines(2);
        setGravity(directionType == 0 ? Gravity.START | Gravity.TOP : Gravity.END | Gravity.TOP);
        setCompoundDrawablePadding(uiStyle.getDistance());
        // Using the border width as padding on every side gives the stroked outline room inside
        // the view.
        setPadding(uiStyle.getBorderSize(), uiStyle.getBorderSize(), uiStyle.getBorderSize(), uiStyle.getBorderSize());
        // An icon id of 0 means no dot; otherwise the drawable becomes a square twice the
        // configured radius, because setCompoundDrawables uses the bounds exactly as given.
        Drawable dot = uiStyle.getDotIcon() == 0 ? null : getResources().getDrawable(uiStyle.getDotIcon());
        if (dot != null) {
            int size = uiStyle.getDotIconRadius() * 2;
            dot.setBounds(0, 0, size, size);
        }
        // Direction 0 puts the dot on the left; any other value puts it on the right.
        if (directionType == 0) {
            setCompoundDrawables(dot, null, null, null);
        } else {
            setCompoundDrawables(null, null, dot, null);
        }
    }

    /**
     * 先用边框色描一遍文字轮廓，再正常绘制
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // The outline pass is skipped when there is no style, the border is zero or less, or no
        // layout exists yet.
        if (uiStyle != null && uiStyle.getBorderSize() > 0 && getLayout() != null) {
            TextPaint paint = getPaint();
            int color = paint.getColor();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(uiStyle.getBorderSize());
            paint.setColor(uiStyle.getBorderColor());
            canvas.save();
            // Moves to the same text origin that TextView uses, so the outline lines up with the
            // fill that super.onDraw draws.
            canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
            getLayout().draw(canvas);
            canvas.restore();
            // Restores the fill style and the original color, because super.onDraw draws the fill
            // with this same paint.
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color);
        }
        super.onDraw(canvas);
    }
}
