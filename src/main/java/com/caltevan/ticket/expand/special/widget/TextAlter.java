/*
 * Shows a row of small grey single-line tag labels, one per TabBean name, inside the LinearLayout
 * inflated from widget_special_alter. setAlterList rebuilds the row on each call, then waits for
 * the first layout pass to measure the last label and drops it when it has been squeezed to 24 dp
 * or narrower.
 */
package com.caltevan.ticket.expand.special.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltevan.lib.bean.TabBean;
import com.caltevan.lib.util.Dip;
import com.caltevan.ticket.client.R;

import java.util.List;

public class TextAlter extends FrameLayout {

    private final Context context;

    private LinearLayout alterContainer;

    /**
     * Reassigned on every setAlterList call; the layout listener reads it when it fires, so it
     * refers to the newest row's last label at that moment.
     */
    private TextView lastAlterView;

    public TextAlter(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context)
                .inflate(R.layout.widget_special_alter,this,true);
        alterContainer = findViewById(R.id.widget_special_alter);
    }

    public void setAlterList(List<TabBean> tabs) {
        // Old labels are cleared first, so repeated calls replace the row rather than append to
        // it; an empty list leaves the row empty and registers no listener.
        alterContainer.removeAllViews();
        if (tabs.isEmpty()) {
            return;
        }
        int grey = R.color.grey;
        int shape_grey_frame_4 = R.drawable.shape_grey_frame_4;
        for (int i = 0; i < tabs.size(); i++) {
            TextView view = new TextView(context);
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            params.rightMargin = Dip.dip2px(7);
            view.setLayoutParams(params);
            view.setMaxLines(1);
            view.setEllipsize(TextUtils.TruncateAt.END);
            view.setText(tabs.get(i).getName());
            // The tag holds the label's position in the list as a string, e.g. "0", "1", "2".
            view.setTag(i + "");
            view.setTextColor(ContextCompat.getColor(context,grey));
            // Size is given in pixels after converting 11 dp, so it follows screen density rather
            // than the user's font scale.
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX,Dip.dip2px(11));
            view.setPadding(Dip.dip2px(3),0, Dip.dip2px(3),0);
            view.setBackgroundResource(shape_grey_frame_4);
            lastAlterView = view;
            alterContainer.addView(view);
        }

        // Measured width is only known after layout, so the width check runs in a global layout
        // listener on the last label.
        lastAlterView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Unregistered first so the check runs once, and the relayout caused by removing
                // the view does not run it again.
                lastAlterView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int width = lastAlterView.getMeasuredWidth();
                // 最后一个标签宽度过窄时移除
                if (tabs.size() > 0 && width <= Dip.dip2px(24))
                    alterContainer.removeView(lastAlterView);
            }
        });
    }
}
