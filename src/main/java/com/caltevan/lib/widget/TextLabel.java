/*
 * A labelled row view that inflates widget_text_label into this FrameLayout, styles its left,
 * center and right text and a trailing "next" indicator from the tl_* XML attributes, then lets
 * callers change text and colors through setters. Both constructors run setupViews first, which
 * binds the view fields every getter and setter relies on. The indicator is either a drawable from
 * tl_icon, shown whenever that attribute is set, or an icon-font glyph whose visibility follows
 * tl_next. The overloaded left and right setters can color chosen words with ForegroundColorSpan.
 */
package com.caltevan.lib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltevan.lib.R;
import com.caltevan.lib.util.Dip;

public class TextLabel extends FrameLayout {

    /**
     * Bound once in setupViews from the inflated layout; the setters assume that has already
     * happened.
     */
    private TextView nextView, leftText, centerText, rightText;
    private LinearLayout nextLayout;
    //下一步icon
    private Typeface iconTypeface;

    /**
     * Simple constructor to use when creating a view from code.
     *
     * @param context The Context the view is running in, through which it can
     *                access the current theme, resources, etc.
     */
    public TextLabel(Context context) {
        super(context);
        setupViews(context, null);
    }

    public TextLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates the layout and binds the views the setters use.
        setupViews(context, attrs);
    }

    private void setupViews(Context context, AttributeSet attrs) {
        // The font is loaded from assets on every construction, but it is applied only when no
        // tl_icon drawable is given.
        iconTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/iconfont.ttf");
        LayoutInflater.from(context).inflate(R.layout.widget_text_label, this, true);
        nextView = (TextView) findViewById(R.id.widget_label_next);
        LinearLayout layout = (LinearLayout) findViewById(R.id.widget_label_layout);
        leftText = (TextView) findViewById(R.id.widget_label_text);
        centerText = (TextView) findViewById(R.id.widget_label_content);
        rightText = (TextView) findViewById(R.id.widget_label_extra);
        nextLayout = (LinearLayout) findViewById(R.id.widget_label_extra_layout);
        RelativeLayout rootLayout = (RelativeLayout) findViewById(R.id.widget_label_root);
        // From the code constructor attrs is null, so every read below falls back to its default,
        // for example the dim and grey color resources.
        TypedArray attributes = context.obtainStyledAttributes(attrs,
                R.styleable.TextLabel, 0, 0);
        //左侧内容
        String left = attributes.getString(R.styleable.TextLabel_tl_left);
        //中间内容
        String center = attributes.getString(R.styleable.TextLabel_tl_center);
        //右侧内容
        String right = attributes.getString(R.styleable.TextLabel_tl_right);
        //布局方向
        String orientation = attributes.getString(R.styleable.TextLabel_tl_orientation);
        //左侧字体大小
        float leftSize = attributes.getDimension(R.styleable.TextLabel_tl_left_size, 0);
        //右侧字体大小
        float rightSize = attributes.getDimension(R.styleable.TextLabel_tl_right_size, 0);
        //icon大小
        int icon_size = (int) attributes.getDimension(R.styleable.TextLabel_tl_icon_size, 0);
        //中间字体大小
        int centerSize = (int) attributes.getDimension(R.styleable.TextLabel_tl_center_size, 0);
        //是否显示下一步
        boolean next = attributes.getBoolean(R.styleable.TextLabel_tl_next, false);
        //左侧字体颜色
        int leftColor = attributes.getResourceId(R.styleable.TextLabel_tl_left_color, R.color.dim);
        //中间字体颜色
        int centerColor = attributes.getResourceId(R.styleable.TextLabel_tl_center_color, R.color.grey);
        //右侧字体颜色
        int rightColor = attributes.getResourceId(R.styleable.TextLabel_tl_right_color, 0);
        //下一步icon
        int iconRes = attributes.getResourceId(R.styleable.TextLabel_tl_icon, 0);
        //背景icon
        int bgRes = attributes.getResourceId(R.styleable.TextLabel_tl_bg, 0);
        //左侧字体是否为粗体
        boolean isBold = attributes.getBoolean(R.styleable.TextLabel_tl_left_bold, false);
        //是否为粗体
        if (isBold) {
            // Fake bold is drawn by the paint rather than by a bold typeface.
            leftText.getPaint().setFakeBoldText(true);
        }
        if (bgRes > 0) {
            rootLayout.setBackgroundResource(bgRes);
        }
        // With a tl_icon drawable the indicator is always visible and tl_next is ignored; without
        // one, the icon-font glyph appears only when tl_next is true.
        if (iconRes > 0) {
            nextView.setBackgroundResource(iconRes);
            nextView.setVisibility(VISIBLE);
            if (icon_size > 0) {
                // The cast assumes the indicator's parent in the layout is a LinearLayout; a
                // missing params object is replaced with a square one of icon_size.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) nextView.getLayoutParams();
                if (lp == null) {
                    lp = new LinearLayout.LayoutParams(icon_size, icon_size);
                } else {
                    lp.height = icon_size;
                    lp.width = icon_size;
                }
                nextView.setLayoutParams(lp);
            }
        } else {
            nextView.setTypeface(iconTypeface);
            nextView.setText(getResources().getText(R.string.icon_next));
            nextView.setVisibility(next ? View.VISIBLE : View.GONE);
        }
        int padding = 0;
        // Only the exact strings "horizontal" and "vertical" change the orientation; null or any
        // other value keeps the orientation set in the layout file.
        if (orientation != null && orientation.equals("horizontal")) {
            layout.setOrientation(LinearLayout.HORIZONTAL);
        } else if (orientation != null && orientation.equals("vertical")) {
            layout.setOrientation(LinearLayout.VERTICAL);
            // The vertical case is the only one that sets padding, so the center text gets a top
            // gap of 4 converted through Dip.dip2px.
            padding = Dip.dip2px(4);
        }
        if (padding > 0) {
            centerText.setPadding(0, padding, 0, 0);
        }
        leftText.setText(left);
        if (leftSize > 0) {
            leftText.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftSize);
        }
        // leftColor is a resource id resolved here, unlike the setters below, which take already
        // resolved color ints.
        leftText.setTextColor(ContextCompat.getColor(context, leftColor));
        centerText.setText(center);
        centerText.setTextColor(ContextCompat.getColor(context, centerColor));
        rightText.setText(right);
        if (rightSize > 0) {
            rightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightSize);
        }
        // Without tl_right_color the right text keeps the color from the layout file.
        if (rightColor > 0) {
            rightText.setTextColor(ContextCompat.getColor(context, rightColor));
        }
        if (centerSize > 0) {
            // centerSize was truncated to int when read, so 15.5px becomes 15px, while the left
            // and right sizes keep their fractions.
            centerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, centerSize);
        }
        // Must come after the last attribute read, because the array goes back to a shared pool.
        attributes.recycle();
    }

    public TextView getLeftView() {
        return leftText;
    }

    /**
     * 返回下一步布局.
     */
    public LinearLayout getNextLayout() {
        return nextLayout;
    }

    /**
     * @setCenterText: 设置中间内容.
     */
    public void setCenterText(String center) {
        centerText.setText(center);
    }

    /**
     * @setCenterTextColor: 设置中间字体颜色.
     */
    public void setCenterTextColor(int resid) {
        // The argument is passed to setTextColor as a packed color value, not resolved as a
        // resource id.
        centerText.setTextColor(resid);
    }

    /**
     * @setLeftText: 设置左侧内容.
     */
    public void setLeftText(String left) {
        leftText.setText(left);
    }

    /**
     * @setLeftText: 设置左侧内容和字体颜色.
     */
    public void setLeftText(String sContent, int textColor, int lightColor, String... sLights) {
        // With highlight words, textColor is applied only when non-zero, and the first occurrence
        // of each word gets lightColor. For example, "Total 12 items" with "12" colors chars 6 to
        // 8. Without highlight words, textColor is always applied and the text stays plain.
        if (sLights.length > 0) {
            if (textColor != 0) {
                leftText.setTextColor(textColor);
            }
            SpannableString styledContent = new SpannableString(sContent);
            for (String light : sLights) {
                int i = sContent.indexOf(light);
                // 跳过内容中不存在的高亮文字
                if (i < 0) {
                    continue;
                }
                styledContent.setSpan(new ForegroundColorSpan(lightColor), i, i + light.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            leftText.setText(styledContent);
        } else {
            leftText.setTextColor(textColor);
            leftText.setText(sContent);
        }
    }

    /**
     * @setNextIcon: 设置下一步icon.
     */
    public void setNextIcon(String Resid) {
        // The string is shown as the indicator's text; it renders in the icon font only if
        // setupViews took the branch without tl_icon.
        nextView.setText(Resid);
    }

    /**
     * @setRightColor: 设置颜色
     */
    public void setRightColor(int resId) {
        // Like setCenterTextColor, this expects a color int, not a resource id.
        rightText.setTextColor(resId);
    }

    /**
     * @setRightText: 设置右侧内容.
     */
    public void setRightText(String right) {
        rightText.setText(right);
    }

    /**
     * @setRightText: 设置右侧内容和字体颜色.
     */
    public void setRightText(String sContent, int textColor, int lightColor, String... sLights) {
        // Same rules as the left-side variant: non-zero textColor only, first occurrence only, and
        // missing words skipped.
        if (sLights.length > 0) {
            if (textColor != 0) {
                rightText.setTextColor(textColor);
            }
            SpannableString styledContent = new SpannableString(sContent);
            for (String light : sLights) {
                int i = sContent.indexOf(light);
                // 跳过内容中不存在的高亮文字
                if (i < 0) {
                    continue;
                }
                styledContent.setSpan(new ForegroundColorSpan(lightColor), i, i + light.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            rightText.setText(styledContent);
        } else {
            rightText.setTextColor(textColor);
            rightText.setText(sContent);
        }
    }
}
