/*
 * Notice bar with a horn glyph drawn by an icon font and one line of text, optionally styled from
 * XML. Both constructors load the font first and then call initView. The one-argument form passes
 * null attributes, which skips all styling and leaves the layout's defaults in place.
 * getBackgroundView hands out the inner layout so callers can restyle it.
 */
package com.caltevan.lib.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltevan.lib.R;
import com.caltevan.lib.util.Dip;

/***
 * NotifyView 通知控件
 */
public class NotifyView extends FrameLayout {

    private Typeface iconFont;
    private LinearLayout notifyLayout;
    private TextView textView;
    public NotifyView(Context context) {
        super(context);
        iconFont = Typeface.createFromAsset(context.getAssets(),"fonts/iconfont.ttf");
        initView(context,null);
    }

    public NotifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        iconFont = Typeface.createFromAsset(context.getAssets(),"fonts/iconfont.ttf");
        initView(context,attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.widget_notify_view,this,true);
        notifyLayout=findViewById(R.id.widget_notify_layout);
        TextView iconView=findViewById(R.id.widget_notify_icon);
        textView=findViewById(R.id.widget_notify_text);
        // Selecting the text lets it scroll when the layout sets marquee ellipsizing.
        textView.setSelected(true);
        iconView.setTypeface(iconFont);
        iconView.setText(getResources().getString(R.string.icon_horn));

        if(null!=attrs) {
            @SuppressLint("CustomViewStyleable") TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NotifyView, 0, 0);
            int bg= typedArray.getResourceId(R.styleable.NotifyView_nv_bg_color,0);
            // Colors are read as resource ids, so only a reference to a color resource takes
            // effect; a literal color yields the default 0 and is ignored.
            int textClr=typedArray.getResourceId(R.styleable.NotifyView_nv_color,0);
            // When nv_margin is absent, the default 5 goes through Dip.dip2px, and the result
            // becomes the text's left padding.
            float margin=typedArray.getDimension(R.styleable.NotifyView_nv_margin,Dip.dip2px(5));
            if(bg!=0)
                notifyLayout.setBackgroundResource(bg);
            // The same color is applied to both the glyph and the text.
            if(textClr!=0) {
                iconView.setTextColor(ContextCompat.getColor(context,textClr));
                textView.setTextColor(ContextCompat.getColor(context,textClr));
            }
            if(margin>0)
                textView.setPadding((int)margin,0,0,0);
            typedArray.recycle();
        }
    }

    public LinearLayout getBackgroundView(){
        return notifyLayout;
    }

    /***
     * showNotifyText 显示文字
     * @param msg String
     */
    public void showNotifyText(String msg){
        textView.setText(msg);
    }

}
