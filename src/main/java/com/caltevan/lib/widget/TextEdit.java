/*
 * Builds a titled single-field input row: it inflates widget_text_edit into this frame, keeps the
 * title TextView, a trailing next icon and a ClearEditText, and configures all three from the te_*
 * XML attributes in one pass. The two-argument constructor, which Android uses when inflating from
 * XML, loads the icon font and then runs that setup. After construction the setters forward
 * straight to the child views, and the next icon becomes clickable through setNextListener.
 */
package com.caltevan.lib.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltevan.lib.R;
import com.caltevan.lib.layout.ClearEditText;

import java.util.Objects;

public class TextEdit extends FrameLayout {

    private TextView titleView;

    private TextView nextIcon;

    private ClearEditText clearEditText;

    public TextEdit(Context context) {
        super(context);
    }

    /**
     * Icon font from the app assets, used to draw the R.string.icon_next glyph when no te_icon
     * drawable is given.
     */
    private Typeface iconFont;

    public TextEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Loaded before initView because initView reads it in the branch that draws the glyph.
        iconFont = Typeface.createFromAsset(context.getAssets(), "fonts/iconfont.ttf");
        initView(context, attrs);
    }

    @SuppressLint("RtlHardcoded")
    private void initView(Context context, AttributeSet attrs) {
        // attachToRoot is true, so the inflated views become children of this frame and the
        // findViewById calls below can reach them.
        LayoutInflater.from(context).inflate(R.layout.widget_text_edit, this, true);

        RelativeLayout layout = findViewById(R.id.widget_edit_root_layout);

        nextIcon = findViewById(R.id.widget_edit_next);
        titleView = findViewById(R.id.widget_edit_title);
        clearEditText = findViewById(R.id.widget_edit_content);

        // Absent attributes fall back to 0 for sizes, colors and resources, false for flags, null
        // for strings, and 20 for te_limit.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TextEdit, 0, 0);
        String textString = array.getString(R.styleable.TextEdit_te_text);
        // getDimension returns pixels already converted from the XML unit, which is why sizes are
        // applied with COMPLEX_UNIT_PX; 16sp on a density-2 screen arrives as 32, and passing 32
        // as sp would render 64 pixels.
        float textSize = array.getDimension(R.styleable.TextEdit_te_text_size, 0);
        float titleTextSize = array.getDimension(R.styleable.TextEdit_te_title_size, 0);
        int titleColor = array.getResourceId(R.styleable.TextEdit_te_title_color, 0);
        int hintColor = array.getResourceId(R.styleable.TextEdit_te_hint_color, 0);
        int bgColorRes = array.getResourceId(R.styleable.TextEdit_te_bg_color, 0);
        int minWidth = (int)array.getDimension(R.styleable.TextEdit_te_min_width, 0);

        String hintString = array.getString(R.styleable.TextEdit_te_hint);
        String titleString = array.getString(R.styleable.TextEdit_te_title);

        int limit = array.getInteger(R.styleable.TextEdit_te_limit, 20);
        String typeString = array.getString(R.styleable.TextEdit_te_type);

        int nextIconRes = array.getResourceId(R.styleable.TextEdit_te_icon, 0);
        int nextIconSize = (int)array.getDimension(R.styleable.TextEdit_te_icon_size, 0.0f);

        boolean isRight = array.getBoolean(R.styleable.TextEdit_te_is_right, false);
        boolean isNext = array.getBoolean(R.styleable.TextEdit_te_next, false);
        boolean isTextBold = array.getBoolean(R.styleable.TextEdit_te_bold, false);

        int paddingH = (int)array.getDimension(R.styleable.TextEdit_te_padding_horizontal, 0);
        int paddingV = (int)array.getDimension(R.styleable.TextEdit_te_padding_vertical, 0);

        // Horizontal padding goes on the root layout and vertical padding on the title only; a
        // zero or absent value keeps the layout's own padding.
        if (paddingH > 0) {
            layout.setPadding(paddingH, 0, paddingH, 0);
        }

        if (paddingV > 0) {
            titleView.setPadding(0, paddingV, 0, paddingV);
        }

        if (bgColorRes != 0) {
            layout.setBackgroundResource(bgColorRes);
        }

        if (minWidth > 0) {
            titleView.setMinWidth(minWidth);
        }

        // A te_icon drawable replaces the glyph and shows the icon whatever te_next says; without
        // it the font glyph is drawn and te_next alone picks VISIBLE or GONE.
        if (nextIconRes > 0) {
            nextIcon.setBackgroundResource(nextIconRes);
            nextIcon.setVisibility(View.VISIBLE);
            // Existing params are resized in place so their layout rules are kept; new square
            // params are made only if none exist.
            if (nextIconSize > 0) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)nextIcon.getLayoutParams();
                if (layoutParams == null) {
                    layoutParams = new RelativeLayout.LayoutParams(nextIconSize, nextIconSize);
                } else {
                    layoutParams.height = nextIconSize;
                    layoutParams.width = nextIconSize;
                }
                nextIcon.setLayoutParams(layoutParams);
            }
        } else {
            nextIcon.setTypeface(iconFont);
            nextIcon.setText(getResources().getText(R.string.icon_next));
            nextIcon.setVisibility(isNext ? VISIBLE : GONE);
        }

        // Bold is simulated by stroking the glyph outlines 0.7 pixels on top of the fill instead
        // of changing typeface.
        if (isTextBold) {
            titleView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
            titleView.getPaint().setStrokeWidth(0.7f);
        }

        // te_is_right right-aligns the input text; either way it stays vertically centered.
        clearEditText.setGravity(isRight ? Gravity.RIGHT | Gravity.CENTER_VERTICAL : Gravity.CENTER_VERTICAL);
        titleView.setText(titleString);
        if (titleTextSize > 0f) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        }
        if (titleColor != 0) {
            titleView.setTextColor(ContextCompat.getColor(context, titleColor));
        }
        clearEditText.setHint(hintString);
        clearEditText.setText(textString);
        clearEditText.setLimit(limit);
        if (textSize > 0f) {
            clearEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }

        // A missing or unknown te_type leaves the layout's input type. card uses the
        // visible-password variation with no IME action, and done forces a single line with a Done
        // key.
        if (typeString != null) {
            switch (typeString) {
                case "number":
                    clearEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                    break;
                case "email":
                    clearEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                    break;
                case "password":
                    clearEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    break;
                case "card":
                    clearEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    clearEditText.setImeOptions(EditorInfo.IME_ACTION_NONE);
                    break;
                case "done":
                    clearEditText.setInputType(InputType.TYPE_CLASS_TEXT);
                    clearEditText.setSingleLine(true);
                    clearEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    break;
                case "phone":
                    clearEditText.setInputType(InputType.TYPE_CLASS_PHONE);
                    break;
                default:
                    break;
            }
        }
        // A positive te_hint_color resource is resolved through ContextCompat; otherwise the hint
        // uses R.color.grey.
        clearEditText.setHintTextColor(ContextCompat.getColor(context, hintColor > 0 ? hintColor : R.color.grey));
        // Recycling hands the TypedArray back for reuse, so it comes after the last attribute
        // read.
        array.recycle();
    }

    /**
     * Objects.requireNonNull throws NullPointerException if the field reports no Editable.
     */
    public String getEditString() {
        return Objects.requireNonNull(clearEditText.getText()).toString();
    }

    public ClearEditText getEditText() {
        return clearEditText;
    }

    public void setHint(String hint) {
        clearEditText.setHint(hint);
    }

    public void setLimit(int limit) {
        clearEditText.setLimit(limit);
    }

    public void setNextListener(OnClickListener listener) {
        nextIcon.setOnClickListener(listener);
    }

    public void setText(String text) {
        clearEditText.setText(text);
    }

    public void setTitle(String text) {
        titleView.setText(text);
    }
}
