/*
 * A check icon with a label next to it. Its state is an int style plus the isCheck flag. setCheck
 * chooses one of four icons for values 0 to 3 and sets isCheck to match. doCheck flips isCheck,
 * tells the listener, and then refreshCheck maps the result back to an icon; when unchecked it
 * shows the style-2 icon instead of the plain one if style is 2. Style 3 freezes the control,
 * because doCheck ignores it. The keyword forms of setText make one keyword in the label a
 * clickable span and the text before it a second span that toggles the check.
 */
package com.caltevan.lib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.caltevan.lib.R;
import com.caltevan.lib.util.TextUtil;

public class CheckLeft extends FrameLayout {
    /**
     * This flag mirrors the icon: only setCheck(1) sets it to true.
     */
    private boolean isCheck = false;
    /**
     * The mode read from cv_style: 2 uses a different unchecked icon, and 3 blocks toggling.
     */
    private int style = 0;
    private ImageView iconView;
    private TextView textView;
    private OnCheckListener checkListener;
    /**
     * The label colour is stored here so spans can reuse it when they draw. It stays 0 unless
     * attrs or setTextColor set it.
     */
    private int textColor;

    public CheckLeft(Context context) {
        super(context);
        initView(context, null);
    }

    public CheckLeft(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.widget_check_view, this, true);
        iconView = findViewById(R.id.widget_check_icon);
        textView = findViewById(R.id.widget_check_text);
        LinearLayout addLayout = findViewById(R.id.widget_check_left_layout);

        // When built without attrs, no click handler is attached, style stays 0 and no icon is set
        // here.
        if (null != attrs) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CheckLeft, 0, 0);
            String text = array.getString(R.styleable.CheckLeft_cv_text);
            int color = array.getResourceId(R.styleable.CheckLeft_cv_text_color, R.color.grey);
            float textSize = array.getDimension(R.styleable.CheckLeft_cv_text_size, 0);
            boolean click = array.getBoolean(R.styleable.CheckLeft_cv_text_click, false);
            textView.setText(text);

            textColor = ContextCompat.getColor(context, color);
            textView.setTextColor(textColor);

            style = array.getInteger(R.styleable.CheckLeft_cv_style, 0);

            if (textSize > 0) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }

            // The first icon comes from the style itself. For example, style 3 shows the disabled
            // icon and style 2 the able icon, both with isCheck false.
            setCheck(style);
            // With cv_text_click the whole row toggles; otherwise only the icon does.
            if (click) {
                addLayout.setOnClickListener(view -> doCheck());
            } else {
                iconView.setOnClickListener(view -> doCheck());
            }
            array.recycle();
        }
    }

    private void doCheck() {
        if (style != 3) {
            isCheck = !isCheck;
            // The listener gets the new value before the icon is redrawn.
            if (null != checkListener) {
                checkListener.onCheck(isCheck);
            }
            refreshCheck();
        }
    }

    /**
     * Example: unchecked with style 2 gives setCheck(2); unchecked with style 0 or 1 gives
     * setCheck(0). Any checked state gives setCheck(1).
     */
    private void refreshCheck() {
        if (isCheck) {
            setCheck(1);
        } else if (style == 2) {
            setCheck(2);
        } else {
            setCheck(0);
        }
    }

    public boolean isCheck() {
        return isCheck;
    }

    /**
     * Values outside 0 to 3 change nothing. This does not notify the listener or change style, so
     * later toggles still follow the stored style.
     */
    public void setCheck(int check) {
        switch (check) {
            case 0:
                iconView.setImageResource(R.mipmap.icon_uncheck);
                isCheck = false;
                break;
            case 1:
                iconView.setImageResource(R.mipmap.icon_checked);
                isCheck = true;
                break;
            case 2:
                iconView.setImageResource(R.mipmap.icon_check_able);
                isCheck = false;
                break;
            case 3:
                iconView.setImageResource(R.mipmap.icon_check_unable);
                isCheck = false;
                break;

        }
    }

    public void setOnCheckListener(OnCheckListener checkListener){
        this.checkListener = checkListener;
    }

    public void setOnTextListener(OnTextListener textListener) {
    }

    public void setOnTextListener(View.OnClickListener textListener) {
        textView.setOnClickListener(textListener);
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public void setText(String text, String keyWord, int color, OnTextListener listener) {
        textView.setText(text);
        // Only the first occurrence of keyWord becomes clickable, and text after it gets no span.
        if (!TextUtil.isEmptyString(keyWord) && text.contains(keyWord)) {
            SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
            spanBuilder.append(text);
            ClickableSpan span = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (null != listener) {
                        listener.onClick();
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(color);
                    ds.setUnderlineText(false);
                }
            };
            // The keyword span draws in the color argument, which is used as a colour int, not a
            // resource id.
            spanBuilder.setSpan(span, text.indexOf(keyWord), text.indexOf(keyWord) + keyWord.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // This span covers index 0 up to the start of the keyword, so tapping the lead-in text
            // toggles the check. If the keyword starts at 0, the span is empty.
            spanBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    doCheck();
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(textColor);
                    ds.setUnderlineText(false);
                }
            }, 0, text.indexOf(keyWord), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            textView.setText(spanBuilder);
            // LinkMovementMethod is what lets the ClickableSpans receive taps.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            // A transparent highlight hides the press tint when a span is tapped.
            textView.setHighlightColor(getResources().getColor(android.R.color.transparent));
        }
    }

    public void setText(String text, String keyWord, OnTextListener listener) {
        textView.setText(text);
        if (!TextUtil.isEmptyString(keyWord) && text.contains(keyWord)) {
            SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
            spanBuilder.append(text);
            ClickableSpan span = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (null != listener) {
                        listener.onClick();
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // Unlike the four-argument form, the keyword is drawn in the label colour
                    // here, and the highlight colour is left unchanged.
                    ds.setColor(textColor);
                    ds.setUnderlineText(false);
                }
            };
            spanBuilder.setSpan(span, text.indexOf(keyWord), text.indexOf(keyWord) + keyWord.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    doCheck();
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(textColor);
                    ds.setUnderlineText(false);
                }
            }, 0, text.indexOf(keyWord), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            textView.setText(spanBuilder);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * This takes a colour int, not a resource id. The spans read textColor when they draw, so they
     * follow the new value as well.
     */
    public void setTextColor(int color){
        textColor = color;
        textView.setTextColor(textColor);
    }

    /**
     * This only changes the toggle rule and the unchecked icon; the current icon is not redrawn
     * until the next toggle.
     */
    public void setStyle(int style){
        this.style = style;
    }

    public interface OnCheckListener {
        void onCheck(boolean isCheck);
    }

    public interface OnTextListener {
        void onClick();
    }
}
