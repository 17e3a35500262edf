/*
 * Compound view with a normal submit control and a quick submit area that has an optional
 * description line. Every constructor inflates the same layout. The view exposes the two click
 * targets so the caller can attach its own listeners, and setQuickDesc fills or hides the
 * description.
 */
package com.caltevan.ticket.expand.train.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R$id;
import com.caltevan.ticket.client.R$layout;

public class QuickSubmitView extends LinearLayout {

    private TextView tvNormal,tvQuickDesc;
    private LinearLayout layoutQuick;

    public QuickSubmitView(Context context) {
        super(context);
        initView(context);
    }

    public QuickSubmitView(Context context, AttributeSet attrs){
        super(context,attrs);
        initView(context);
    }

    public QuickSubmitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // attachToRoot is true, so the inflated children are added directly under this
        // LinearLayout.
        LayoutInflater.from(context).inflate(R$layout.widget_quick_submit,this,true);
        tvNormal = findViewById(R$id.click_submit_normal);
        layoutQuick = findViewById(R$id.click_submit_quick);
        tvQuickDesc = findViewById(R$id.quick_submit_desc);
    }

    public TextView getNormalClick(){
        return tvNormal;
    }

    public LinearLayout getQuickClick() {
        return layoutQuick;
    }

    public void setQuickDesc(String quickDesc) {
        // A description that TextUtil.isEmptyString reports as empty hides the line instead of
        // showing blank text; a later non-empty value makes it visible again.
        if (TextUtil.isEmptyString(quickDesc)){
            tvQuickDesc.setVisibility(GONE);
        } else {
            tvQuickDesc.setText(quickDesc);
            tvQuickDesc.setVisibility(VISIBLE);
        }
    }
}
