/*
 * Builds an input row with an optional icon beside a ClearEditText by inflating
 * widget_lib_text_image_edit into this frame and applying the tie_* attributes once in initView.
 * Both constructors run that setup, the one-argument form with no attribute set. The remaining
 * methods forward text, hint and limit to the edit field, and getEditText exposes it for anything
 * else.
 */
package com.caltevan.lib.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.caltevan.lib.R;
import com.caltevan.lib.layout.ClearEditText;

import java.util.Objects;

public class TextImageEdit extends FrameLayout {

    private ClearEditText clearEditText;

    /**
     * This constructor inflates the child views with the default attribute values.
     */
    public TextImageEdit(Context context) {
        super(context);
        initView(context, null);
    }

    public TextImageEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    @SuppressLint("RtlHardcoded")
    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.widget_lib_text_image_edit, this, true);
        ImageView iconView = findViewById(R.id.widget_image_edit_icon);
        clearEditText = findViewById(R.id.widget_image_edit_content);

        // Absent attributes fall back to 0 for sizes and resources, null for strings and 20 for
        // tie_limit.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TextImageEdit, 0, 0);
        String textString = array.getString(R.styleable.TextImageEdit_tie_text);
        float textSize = array.getDimension(R.styleable.TextImageEdit_tie_text_size, 0);
        String hintString = array.getString(R.styleable.TextImageEdit_tie_hint);
        int limit = array.getInteger(R.styleable.TextImageEdit_tie_limit, 20);
        String typeString = array.getString(R.styleable.TextImageEdit_tie_type);
        int resId = array.getResourceId(R.styleable.TextImageEdit_tie_icon, 0);
        int iconSize = (int)array.getDimension(R.styleable.TextImageEdit_tie_icon_size, 0.0f);
        int bgResId = array.getResourceId(R.styleable.TextImageEdit_tie_bg, 0);

        // The root layout is looked up only when tie_bg gives a resource; otherwise the layout's
        // own background stays.
        if (bgResId > 0) {
            RelativeLayout relativeLayout = findViewById(R.id.widget_image_edit_root_layout);
            relativeLayout.setBackgroundResource(bgResId);
        }

        // The icon drawable is set as the background and shown; without tie_icon the icon keeps
        // the visibility the layout gives it. A positive tie_icon_size makes it square, resizing
        // existing params so their layout rules are kept.
        if (resId > 0) {
            iconView.setBackgroundResource(resId);
            iconView.setVisibility(View.VISIBLE);
            if (iconSize > 0) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)iconView.getLayoutParams();
                if (layoutParams == null) {
                    layoutParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
                } else {
                    layoutParams.height = iconSize;
                    layoutParams.width = iconSize;
                }
                iconView.setLayoutParams(layoutParams);
            }
        }

        // A missing or unknown tie_type keeps the layout's input type. password also installs
        // PasswordTransformationMethod to mask the characters, and done changes only the line mode
        // and IME action, not the input type.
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
                    clearEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    break;
                case "done":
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

        clearEditText.setHint(hintString);
        clearEditText.setText(textString);
        clearEditText.setLimit(limit);

        // The hint color is always R.color.grey; no attribute here changes it.
        clearEditText.setHintTextColor(ContextCompat.getColor(context, R.color.grey));
        // The size from getDimension is already in pixels, so it is applied as pixels and not
        // scaled twice.
        if (textSize > 0f) {
            clearEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }

        // Recycled last, after every attribute has been read.
        array.recycle();
    }

    /**
     * Objects.requireNonNull throws NullPointerException if the field has no Editable.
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

    public void setText(String text) {
        clearEditText.setText(text);
    }
}
