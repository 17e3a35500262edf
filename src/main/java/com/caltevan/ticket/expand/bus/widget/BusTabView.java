/*
 * Draws one sort tab: a label and an icon that switches between a normal image and a selected
 * image. The label and both icon ids can come from XML attributes. setIcon replaces the icon pair,
 * and setTextChoice applies one image of the pair together with the label color. BusSort calls
 * setIcon and then setTextChoice to show a new arrow.
 */
package com.caltevan.ticket.expand.bus.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltevan.ticket.client.R;

/**
 * @描述:汽车票自定义tab
 */
public class BusTabView extends FrameLayout {
    /**
     * Drawable resource ids; both are 0 when there are no attributes or an attribute is missing,
     * and setImageResource(0) then shows no image.
     */
    private int normalIcon;
    private int passIcon;

    private ImageView icon;
    private TextView text;

    /**
     * Kept for the color lookups in setTextChoice.
     */
    private Context context;

    /**
     * @描述：初始化布局
     */
    public BusTabView(Context context) {
        super(context);

        init(context, null);
    }

    /**
     * @描述：初始化布局
     */
    public BusTabView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs);
    }

    /**
     * @描述：初始化布局
     */
    private void init(Context context, AttributeSet attrs) {
        this.context = context;

        LayoutInflater.from(context).inflate(R.layout.widget_ticket_tab_view, this, true);

        icon = (ImageView) findViewById(R.id.ticket_widget_tab_icon);
        text = (TextView) findViewById(R.id.ticket_widget_tab_text);

        if (attrs != null) {
            // Attributes are read only when the view is built from XML; the one-argument
            // constructor leaves the text empty and both icon ids 0.
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BusTabView, 0, 0);
            String str = ta.getString(R.styleable.BusTabView_btv_text);
            text.setText(str);
            normalIcon = ta.getResourceId(R.styleable.BusTabView_btv_normal_icon, 0);
            icon.setImageResource(normalIcon);
            passIcon = ta.getResourceId(R.styleable.BusTabView_btv_pass_icon, 0);
            // Returns the TypedArray to the shared pool; it must not be read after this.
            ta.recycle();
        }
    }

    /**
     * @param normalIcon 正常状态图标
     * @param passIcon   选择图标
     * @描述:设置图标状态
     */
    public void setIcon(int normalIcon, int passIcon) {
        // Only stores the ids; the image on screen changes at the next setTextChoice call.
        this.normalIcon = normalIcon;
        this.passIcon = passIcon;
    }

    /**
     * @param text 内容
     * @描述:设置显示内容
     */
    public BusTabView setText(String text) {
        this.text.setText(text);
        // Returns this so calls can be chained.
        return this;
    }

    /**
     * @param isChoice 是否选择
     * @描述:设置选择时文本和图标状态
     */
    public void setTextChoice(boolean isChoice) {
        if (isChoice) {
            text.setTextColor(ContextCompat.getColor(context, R.color.blue_3));
            icon.setImageResource(passIcon);
        } else {
            text.setTextColor(ContextCompat.getColor(context, R.color.dim));
            icon.setImageResource(normalIcon);
        }
    }
}
