/*
 * An icon with a text label whose text, icon, text colour and icon size are read from
 * ScreenIconView XML attributes when the view is inflated. Only the two constructors that take
 * attributes inflate the layout and store the context. The checked flag is plain state; the
 * three-argument setChecked also swaps the text colour and icon that the caller passes in.
 */
package com.caltevan.ticket.expand.train.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R$color;
import com.caltevan.ticket.client.R$id;
import com.caltevan.ticket.client.R$layout;
import com.caltevan.ticket.client.R$styleable;

public class ScreenIconView extends LinearLayout{
    private ImageView screenIcon;
    private TextView screenText;
    private boolean checked;

    public ScreenIconView(Context context) {
        super(context);
    }

    private Context context;

    public ScreenIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);
    }

    public ScreenIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context,attrs);
    }

    /**
     * The label text is set only when the attribute is not empty, and the icon only for a resource
     * id above 0. The text colour falls back to white when no colour resource is given.
     */
    private void initView(Context context,AttributeSet attrs){
        this.context = context;
        LayoutInflater.from(context).inflate(R$layout.widget_screen_icon,this, true);
        screenText = findViewById(R$id.widget_screen_text);
        screenIcon = findViewById(R$id.widget_screen_icon);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R$styleable.ScreenIconView, 0 ,0);
        String textString = typedArray.getString(R$styleable.ScreenIconView_screen_text);
        if (!TextUtil.isEmptyString(textString)) {
            screenText.setText(textString);
        }
        int icon = typedArray.getResourceId(R$styleable.ScreenIconView_screen_icon, 0);
        if (icon > 0) {
            screenIcon.setImageResource(icon);
        }
        int textColor = typedArray.getResourceId(R$styleable.ScreenIconView_screen_text_color, 0);
        if (textColor > 0) {
            screenText.setTextColor(ContextCompat.getColor(context,textColor));
        } else {
            screenText.setTextColor(ContextCompat.getColor(context,R$color.white));
        }
        // Height and width are read as plain integers in dp and used only when both are above 0; a
        // value of 20 becomes Dip.dip2px(20) pixels.
        int height = typedArray.getInt(R$styleable.ScreenIconView_screen_icon_height,0);
        int width = typedArray.getInt(R$styleable.ScreenIconView_screen_icon_width,0);
        if (height > 0 && width > 0) {
            width = Dip.dip2px(width);
            height = Dip.dip2px(height);
            LinearLayout.LayoutParams params = (LayoutParams) screenIcon.getLayoutParams();
            // Reuses the icon's existing layout params when it has them, so the other layout
            // settings stay in place.
            if (params == null) {
                params = new LayoutParams(width,height);
            } else {
                params.height = height;
                params.width = width;
            }
            screenIcon.setLayoutParams(params);
        }
        // Recycling the TypedArray must come after every attribute has been read.
        typedArray.recycle();
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Stores the flag only; the colour and icon stay as they are.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * textColor is a colour resource id resolved through ContextCompat, and icon is a drawable
     * resource id.
     */
    public void setChecked(boolean checked,int textColor,int icon){
        this.checked = checked;
        screenText.setTextColor(ContextCompat.getColor(context,textColor));
        screenIcon.setImageResource(icon);
    }

    public void setText(String str){
        screenText.setText(str);
    }
}
