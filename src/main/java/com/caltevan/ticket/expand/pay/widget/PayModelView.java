/*
 * Shows one payment option as an icon, a name, an extra badge image and a check image. It keeps no
 * selection state: callers mark the option by swapping the check image and toggling the badge.
 */
package com.caltevan.ticket.expand.pay.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltevan.ticket.client.R;

public class PayModelView extends RelativeLayout {

    private ImageView iconView;
    private TextView nameView;
    private ImageView activeView;
    private ImageView checkView;

    public PayModelView(Context context) {
        super(context);
        initView(context);
    }

    public PayModelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PayModelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // The layout is inflated into this RelativeLayout before the four views are looked up, and
        // all three constructors share this path.
        LayoutInflater.from(context).inflate(R.layout.widget_pay_model,this,true);
        iconView = findViewById(R.id.pay_with_weixin_icon);
        nameView = findViewById(R.id.pay_with_weixin);
        activeView = findViewById(R.id.pay_with_weixin_active);
        checkView = findViewById(R.id.pay_with_weixin_check);
    }

    /**
     * Exposes the badge view so callers can work on it directly beyond toggling its visibility.
     */
    public ImageView getActiveView() {
        return activeView;
    }

    /**
     * Expects View.VISIBLE, INVISIBLE or GONE.
     */
    public void setActiveViewVisible(int visible) {
        activeView.setVisibility(visible);
    }

    /**
     * The checked state exists only as this image, so switching between checked and unchecked
     * resources is how callers show the current choice.
     */
    public void setCheckedResourceId(int id) {
        checkView.setImageResource(id);
    }

    public void setIconResourceId(int iconId) {
        iconView.setImageResource(iconId);
    }

    public void setNameText(String name) {
        nameView.setText(name);
    }
}
