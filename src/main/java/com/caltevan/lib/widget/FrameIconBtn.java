/*
 * Frame that holds an icon-font glyph above a text label taken from the fi_text attribute. The
 * two-argument constructor loads the font from assets before inflation so that initView can apply
 * it, and setTextIcon swaps the glyph afterwards.
 */
package com.caltevan.lib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.caltevan.lib.R;

public class FrameIconBtn extends FrameLayout {

    private Typeface iconFont;
    private TextView iconView;
    public FrameIconBtn(Context context) {
        super(context);
    }

    public FrameIconBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        iconFont = Typeface.createFromAsset(context.getAssets(), "fonts/iconfont.ttf");
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.widget_frame_btn, this, true);
        iconView= (TextView) findViewById(R.id.widget_frame_icon);
        iconView.setTypeface(iconFont);
        // The glyph defaults to the icon_scan string, which the icon font draws as an icon.
        iconView.setText(getResources().getString(R.string.icon_scan));
        TextView textView = (TextView) findViewById(R.id.widget_frame_text);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FrameIconBtn, 0, 0);
        String text = typedArray.getString(R.styleable.FrameIconBtn_fi_text);
        textView.setText(text);
        typedArray.recycle();
    }

    /**
     * iconView stays null when the view is built with the one-argument constructor, so this check
     * makes the call a no-op there.
     */
    public void setTextIcon(int resId){
        if(iconView!=null)
            iconView.setText(getResources().getText(resId));
    }
}
