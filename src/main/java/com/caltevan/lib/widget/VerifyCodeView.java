/*
 * Takes a six-digit code. A row of six bordered boxes sits under an invisible EditText that
 * receives the typing and the keyboard. After each change the text is copied into the boxes one
 * character each. The listener, if set, then hears inputComplete when all six are filled and
 * invalidContent otherwise.
 */
package com.caltevan.lib.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.lib.util.Dip;

/**
 * 验证码输入：一格一位，输满后回调inputComplete，删减后回调invalidContent
 */
public class VerifyCodeView extends FrameLayout {

    private static final int CODE_LENGTH = 6;
    /**
     * Box i shows character i of the field, and CODE_LENGTH sets both the box count and the
     * field's maximum length.
     */
    private final TextView[] codeViews = new TextView[CODE_LENGTH];
    private final EditText editText;
    private InputCompleteListener inputCompleteListener;

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout codeLayout = new LinearLayout(context);
        codeLayout.setOrientation(LinearLayout.HORIZONTAL);
        int size = Dip.dip2px(44);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView codeView = new TextView(context);
            codeView.setGravity(Gravity.CENTER);
            codeView.setTextColor(Color.BLACK);
            codeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            GradientDrawable frame = new GradientDrawable();
            frame.setStroke(Dip.dip2px(1), Color.LTGRAY);
            frame.setCornerRadius(Dip.dip2px(4));
            codeView.setBackground(frame);
            // Width 0 with weight 1 splits the row evenly across the six boxes, and each box is 44
            // dp high with 4 dp margins on each side.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, size, 1);
            params.leftMargin = params.rightMargin = Dip.dip2px(4);
            codeLayout.addView(codeView, params);
            codeViews[i] = codeView;
        }
        addView(codeLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));

        // The transparent field over the boxes takes the input and the keyboard.
        editText = new EditText(context);
        editText.setBackground(null);
        // Transparent text, no background and no cursor hide the field, so only the boxes show the
        // digits. The field is added last and lies on top, so taps on the area still focus it.
        editText.setTextColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        // TYPE_CLASS_NUMBER asks for a numeric keyboard, and the LengthFilter cuts typed or pasted
        // input at six characters.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        addView(editText, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < CODE_LENGTH; i++) {
                    // Boxes past the typed length are cleared, so "1234" fills boxes 0 to 3 and
                    // blanks 4 and 5, and deleting a digit empties the last filled box.
                    codeViews[i].setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
                }
                if (inputCompleteListener != null) {
                    // invalidContent fires on every change that leaves fewer than six characters,
                    // including each keystroke while typing, not only after deleting from a full
                    // code.
                    if (s.length() == CODE_LENGTH) {
                        inputCompleteListener.inputComplete();
                    } else {
                        inputCompleteListener.invalidContent();
                    }
                }
            }
        });
    }

    public EditText getEditView() {
        return editText;
    }

    /**
     * 已输入的验证码
     */
    public String getEditContent() {
        return editText.getText().toString();
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    public interface InputCompleteListener {

        void inputComplete();

        void invalidContent();
    }
}
