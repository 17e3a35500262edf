/*
 * Inflates a notice layout into this frame and offers setters for its notice text, optional title
 * and time lines, and the root's visibility. Both constructors run initView, which binds the child
 * views, so the setters can use them right after construction.
 */
package com.caltevan.client.car.online.widget;

import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltevan.car.client.R;
import com.caltevan.lib.layout.ShadowLayout;
import com.caltevan.lib.util.TextUtil;

/**
 * Notice banner with optional title and time lines. Views are bound by both
 * constructors.
 */
public class OnlineNotifyView extends FrameLayout {
    /**
     * Kept so setNoticeText(SpannableString) can resolve the blue_text color resource.
     */
    private Context context;
    private TextView noticeText, titleText, timeText;
    private ShadowLayout rootLayout;

    public OnlineNotifyView(Context context) {
        super(context);
        initView(context, null);
    }

    public OnlineNotifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        this.context = context;
        // Attaches the inflated layout to this view, so the findViewById calls below must come
        // after it.
        LayoutInflater.from(context).inflate(R.layout.widget_car_notify_view, this, true);
        noticeText = findViewById(R.id.widget_car_notify_text);
        titleText = findViewById(R.id.widget_car_notify_title);
        timeText = findViewById(R.id.widget_car_notify_time);
        rootLayout = findViewById(R.id.widget_car_notify_root);
    }

    /**
     * Applies a fixed blue color and turns off fake bold, replacing any styling from the other
     * overload.
     */
    public void setNoticeText(SpannableString text) {
        noticeText.setText(text);
        noticeText.setTextColor(ContextCompat.getColor(context, R.color.blue_text));
        noticeText.getPaint().setFakeBoldText(false);
    }

    public void setNoticeText(String text, int color, boolean isBold) {
        noticeText.setText(text);
        noticeText.setTextColor(color);
        noticeText.getPaint().setFakeBoldText(isBold);
    }

    /**
     * A line whose string is empty per TextUtil is set to GONE and takes no space; otherwise it is
     * shown and filled.
     */
    public void setNoticeTip(String title, String time) {
        if (!TextUtil.isEmptyString(title)) {
            titleText.setVisibility(VISIBLE);
            titleText.setText(title);
        } else titleText.setVisibility(GONE);
        if (!TextUtil.isEmptyString(time)) {
            timeText.setVisibility(VISIBLE);
            timeText.setText(time);
        } else timeText.setVisibility(GONE);
    }

    /**
     * Toggles only the inner root layout and leaves this FrameLayout's own visibility unchanged.
     */
    public void setNotifyView(boolean visible) {
        rootLayout.setVisibility(visible ? VISIBLE : GONE);
    }

}
