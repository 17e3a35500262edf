/*
 * Frame that shows an indicator image whose visibility can be toggled; the mv_icon attribute can
 * replace the image.
 */
package com.caltevan.lib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.caltevan.lib.R;

public class MessageView extends FrameLayout {

    private ImageView pointView;
    public MessageView(Context context) {
        super(context);
    }

    public MessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.widget_message, this, true);
        pointView = (ImageView) findViewById(R.id.message_red_point);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MessageView, 0, 0);
        int icon_msg = typedArray.getResourceId(R.styleable.MessageView_mv_icon,0);
        // Resource ids are positive, so the default 0 means mv_icon is absent and the layout's own
        // image is kept.
        if(icon_msg>0)
            pointView.setImageResource(icon_msg);
        typedArray.recycle();
    }

    public void pointShow(boolean isShow){
        // Uses GONE rather than INVISIBLE, so a hidden indicator takes no layout space.
        pointView.setVisibility(isShow?VISIBLE:GONE);
    }

}
