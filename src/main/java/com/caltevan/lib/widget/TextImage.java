/*
 * Lays out an optional leading icon, a text line and an optional trailing arrow inside a
 * LinearLayout, inflating widget_lib_image_text and styling it from the ti_* attributes. The
 * two-argument constructor, used for XML inflation, runs that setup once. Sizes, text and
 * alignment are fixed there, while setCustomGravity, setIsNext and the text setters can change
 * them afterwards by acting directly on the child views.
 */
package com.caltevan.lib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.lib.R;
import com.caltevan.lib.util.TextUtil;

public class TextImage extends LinearLayout {

    private ImageView nextView;

    private TextView textView;
    private ImageView iconView;
    private LinearLayout layoutView;

    public TextImage(Context context) {
        super(context);
    }

    public TextImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public TextImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.widget_lib_image_text, this, true);
        iconView = findViewById(R.id.widget_lib_image_icon);
        textView = findViewById(R.id.widget_lib_image_text);
        layoutView = findViewById(R.id.widget_lib_image_layout);
        nextView = findViewById(R.id.widget_lib_image_next);
        // Absent attributes read as 0, false or null, and each branch below treats zero or empty
        // as not set.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextImage, 0, 0);
        int iconWidth = (int)typedArray.getDimension(R.styleable.TextImage_ti_icon_width, 0.0f);
        int iconHeight = (int)typedArray.getDimension(R.styleable.TextImage_ti_icon_height, 0.0f);
        int iconRes = typedArray.getResourceId(R.styleable.TextImage_ti_icon_res, 0);
        int textColor = typedArray.getResourceId(R.styleable.TextImage_ti_text_color, 0);
        float textSize = typedArray.getDimension(R.styleable.TextImage_ti_text_size, 0.0f);
        String textString = typedArray.getString(R.styleable.TextImage_ti_text);
        int maxLines = typedArray.getInt(R.styleable.TextImage_ti_max_lines, 0);
        int iconMargin = (int)typedArray.getDimension(R.styleable.TextImage_ti_margin, 0.0f);
        int topMargin = (int)typedArray.getDimension(R.styleable.TextImage_ti_margin_top, 0.0f);
        String hintString = typedArray.getString(R.styleable.TextImage_ti_hint);
        String gravityString = typedArray.getString(R.styleable.TextImage_ti_gravity);

        boolean isNextImage = typedArray.getBoolean(R.styleable.TextImage_ti_next, false);
        boolean isBold = typedArray.getBoolean(R.styleable.TextImage_ti_bold, false);
        int nextMargin = (int)typedArray.getDimension(R.styleable.TextImage_ti_margin_next, 0);
        int nextRes = typedArray.getResourceId(R.styleable.TextImage_ti_next_res, 0);
        int nextSize = (int)typedArray.getDimension(R.styleable.TextImage_ti_next_size, 0);

        // The icon is resized only when both width and height are positive; the ti_margin right
        // margin and ti_margin_top are applied inside this branch, so without an icon size they
        // have no effect.
        if (iconWidth > 0 && iconHeight > 0) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)iconView.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new LinearLayout.LayoutParams(iconWidth, iconHeight);
            } else {
                layoutParams.width = iconWidth;
                layoutParams.height = iconHeight;
            }
            if (iconMargin > 0) {
                layoutParams.rightMargin = iconMargin;
            }
            if (topMargin > 0) {
                layoutParams.topMargin = topMargin;
            }
            iconView.setLayoutParams(layoutParams);
        }

        if (isBold) {
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }

        // The arrow appears only with ti_next; ti_next_size resizes it only when ti_next_res also
        // supplies an image, while ti_margin_next applies either way.
        if (isNextImage) {
            nextView.setVisibility(VISIBLE);
            LinearLayout.LayoutParams layoutParams = (LayoutParams)nextView.getLayoutParams();

            if (nextRes > 0) {
                nextView.setImageResource(nextRes);
                if (nextSize > 0) {
                    layoutParams.width = nextSize;
                    layoutParams.height = nextSize;
                }
            }

            if (nextMargin > 0) {
                layoutParams.leftMargin = nextMargin;
            }

            nextView.setLayoutParams(layoutParams);
        }

        // Without ti_icon_res the icon is set GONE, so it takes no space in the row.
        if (iconRes > 0) {
            iconView.setImageResource(iconRes);
        } else {
            iconView.setVisibility(GONE);
        }

        if (textColor != 0) {
            // The attribute holds a color resource id, so it is resolved to a color value before
            // use.
            textView.setTextColor(getResources().getColor(textColor));
        }

        // Dimensions arrive in pixels, hence COMPLEX_UNIT_PX so they are not scaled again.
        if (textSize > 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }

        if (!TextUtil.isEmptyString(textString)) {
            textView.setText(textString);
        }

        if (!TextUtil.isEmptyString(hintString)) {
            textView.setHint(hintString);
        }

        // A non-empty ti_gravity decides alignment, and only center changes anything; ti_max_lines
        // is honoured only when ti_gravity is empty. For example ti_max_lines 3 sets the limit and
        // top gravity, while 0 or 1 keeps the content vertically centered.
        if (!TextUtil.isEmptyString(gravityString)) {
            if (gravityString.equals("center")) {
                layoutView.setGravity(Gravity.CENTER);
            }
        } else {
            if (maxLines > 1) {
                textView.setMaxLines(maxLines);
                layoutView.setGravity(Gravity.TOP);
            } else {
                layoutView.setGravity(Gravity.CENTER_VERTICAL);
            }
        }

        typedArray.recycle();
    }

    public ImageView getImageView() {
        return iconView;
    }

    /**
     * 获取text string
     * @return string
     */
    public String getText() {
        return textView.getText().toString();
    }

    /**
     * 获取text view
     * @return TextView
     */
    public TextView getTextView() {
        return textView;
    }

    /**
     * 设置自定义gravity
     * @param gravity gravity
     */
    public void setCustomGravity(int gravity) {
        // CENTER_VERTICAL is always ORed in, so passing Gravity.RIGHT gives right-aligned,
        // vertically centered content.
        layoutView.setGravity(Gravity.CENTER_VERTICAL | gravity);
    }

    /**
     * 设置icon图标
     * @param resId resId
     */
    public void setIcon(int resId) {
        iconView.setImageResource(resId);
    }

    /**
     * 是否显示箭头图标
     * @param show show
     */
    public void setIsNext(boolean show) {
        nextView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置文本
     * @param content content
     */
    public void setText(String content) {
        textView.setText(content);
    }

    /**
     * 设置文本
     * @param content content
     * @param resId resId
     */
    public void setText(String content, int resId) {
        // TextView.setTextColor(int) uses the argument as a packed ARGB color, not as a resource
        // id to look up.
        textView.setText(content);
        textView.setTextColor(resId);
    }

    public void setTextBold() {
        // Fakes bold with a 0.7 pixel outline stroke over the fill, unlike ti_bold, which switches
        // to the default bold typeface.
        textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        textView.getPaint().setStrokeWidth(0.7f);
    }

    public void setTextColor(int resId) {
        // The value is used as a packed color, as in setText(String, int).
        textView.setTextColor(resId);
    }
}
