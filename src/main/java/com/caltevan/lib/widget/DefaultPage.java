/*
 * Placeholder page that shows a message, an icon and an optional button, set up from XML
 * attributes and then changeable through chained setters. The two-argument constructor inflates
 * the layout and applies the attributes. Each setter returns the same instance so calls can be
 * chained, and each relies on the child views found during inflation.
 */
package com.caltevan.lib.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltevan.lib.R;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.TextUtil;

public class DefaultPage extends FrameLayout {
    public DefaultPage(Context context) {
        super(context);
    }

    public DefaultPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private TextView textView;
    private ImageView iconView;
    private TextView btnView;

    /**
     * Inflates with attachToRoot true, so the layout's children become children of this frame
     * before the lookups below run.
     */
    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.widget_default_page, this, true);
        textView = findViewById(R.id.widget_default_text);
        iconView = findViewById(R.id.widget_default_icon);
        btnView = findViewById(R.id.widget_default_btn);
        @SuppressLint("CustomViewStyleable") TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DefaultPage, 0, 0);
        String default_text = typedArray.getString(R.styleable.DefaultPage_dp_text);
        String default_btn = typedArray.getString(R.styleable.DefaultPage_dp_btn_text);
        // Falls back to the library's icon_default_page image when dp_icon is absent.
        int default_icon = typedArray.getResourceId(R.styleable.DefaultPage_dp_icon, R.mipmap.icon_default_page);
        textView.setText(default_text);

        // A missing or empty dp_btn_text hides the button entirely; setButton can show it again
        // later.
        if (TextUtil.isEmptyString(default_btn))
            btnView.setVisibility(GONE);
        else
            btnView.setText(default_btn);

        float dp_margin=typedArray.getDimension(R.styleable.DefaultPage_dp_margin,0.0f);
        if(dp_margin>0)
            textView.setPadding(Dip.dip2px(32),Dip.dip2px(32),(int)dp_margin,0);

        iconView.setImageResource(default_icon);
        typedArray.recycle();
    }

    public DefaultPage setText(String msg) {
        textView.setText(msg);
        return this;
    }

    public DefaultPage setImage(int resId) {
        iconView.setImageResource(resId);
        return this;
    }

    /**
     * Empty text hides the button with GONE so it takes no space; non-empty text shows the button
     * and sets its label.
     */
    public DefaultPage setButton(String msg) {
        if (!TextUtil.isEmptyString(msg)) {
            btnView.setVisibility(VISIBLE);
            btnView.setText(msg);
        } else
            btnView.setVisibility(GONE);
        return this;
    }

    public DefaultPage setOnButtonClick(OnClickListener listener) {
        btnView.setOnClickListener(listener);
        return this;
    }
}
