/*
 * Footer view that inflates widget_lib_member_foot_view into itself and has no methods of its own,
 * so all of its content comes from that layout.
 */
package com.caltevan.base.member.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.caltevan.base.R;

/**
 * 尾部的展示View
 */
public class MemberCardFootView extends LinearLayout {

    public MemberCardFootView(Context context) {
        super(context);
        initView(context);
    }

    public MemberCardFootView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MemberCardFootView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Passing true attaches the inflated layout as children of this LinearLayout, so no
        // further addView call is needed.
        LayoutInflater.from(context).inflate(R.layout.widget_lib_member_foot_view, this, true);
    }

}
