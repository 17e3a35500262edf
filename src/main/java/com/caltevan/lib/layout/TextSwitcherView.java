/*
 * Shows a list of texts one at a time, moving to the next entry on a fixed period with vertical
 * animations. startTimer runs a Timer whose task sends a message to the handler, and the handler
 * callback calls updateTextSwitcher to step resIndex round the list. Detaching from the window
 * stops a running timer and flags it to restart on the next attach.
 */
package com.caltevan.lib.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.core.content.ContextCompat;

import com.caltevan.lib.R;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.MyHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class TextSwitcherView extends TextSwitcher implements ViewSwitcher.ViewFactory {

    /**
     * textSize is in pixels and is also the side of the square next icon; time is the switch
     * period in milliseconds.
     */
    private int textSize,time;
    private final List<SpannableString> arrayList = new ArrayList<>();
    /**
     * resIndex is the entry updateTextSwitcher shows next, nowIndex the one it showed last, which
     * getIndex returns.
     */
    private int resIndex = 0;
    private int nowIndex = 0;

    private int textColor;

    /**
     * When true, getNextView reapplies textColor and the next icon to each view before it is
     * shown.
     */
    private boolean refreshStyle = false;

    private MyHandler handler;
    private final Context context;
    private final int UPDATE_TEXT_SWITCHER = 1;

    private Timer timer;
    private TimerTask timerTask;

    private boolean visible;

    /**
     * Set only when a running timer was stopped by detaching, so onAttachedToWindow knows to
     * restart it.
     */
    private boolean resumeOnAttach = false;

    public TextSwitcherView(Context context) {
        super(context);
        this.context = context;
        textSize = Dip.dip2px(12);
        textColor = ContextCompat.getColor(context, R.color.black);
        time = 3000;
        init();
    }

    public TextSwitcherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.TextSwitcherView, 0, 0);
        textColor = ContextCompat.getColor(context, attributes.getResourceId(R.styleable.TextSwitcherView_tsv_text_color, R.color.black));
        textSize = (int) attributes.getDimension(R.styleable.TextSwitcherView_tsv_text_size, Dip.dip2px(12));
        // Milliseconds between two switches, 3000 by default.
        time = attributes.getInteger(R.styleable.TextSwitcherView_tsv_time, 3000);
        visible = attributes.getBoolean(R.styleable.TextSwitcherView_tsv_next, false);
        attributes.recycle();
        init();
    }

    static MyHandler getHandler(TextSwitcherView switcherView) {
        return switcherView.handler;
    }

    private void init() {
        // Makes TextSwitcher build its child TextViews through makeView, so text size, color and
        // icon come from this class's fields.
        setFactory(this);
        // The timer thread only sends UPDATE_TEXT_SWITCHER; the text change itself happens in this
        // callback.
        handler = new MyHandler(context, msg -> {
            switch (msg.what) {
                case UPDATE_TEXT_SWITCHER:
                    updateTextSwitcher();
                    break;
                default:
                    break;
            }
            return false;
        });
    }

    private void updateNextIconView(TextView textView) {
        Drawable icon = null;
        if (visible) {
            icon = getResources().getDrawable(R.mipmap.icon_next);
        }
        if (icon != null) {
            icon.setBounds(0, 0, textSize, textSize);
        }
        textView.setCompoundDrawables(
                textView.getCompoundDrawables()[0], textView.getCompoundDrawables()[1],
                icon, textView.getCompoundDrawables()[0]);
    }

    public int getIndex() {
        return nowIndex;
    }

    @Override
    public View getNextView() {
        // ViewSwitcher alternates between its two children, so a color or icon change made after
        // makeView ran only reaches them through this refresh.
        View v = super.getNextView();
        if (refreshStyle) {
            if (v instanceof TextView) {
                TextView tv = (TextView) v;
                tv.setTextColor(textColor);
                updateNextIconView(tv);
            }
        }
        return v;
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(context);
        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        param.rightMargin = Dip.dip2px(15);
        textView.setLayoutParams(param);
        // textSize is already in pixels, so the pixel unit keeps it from being scaled again.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.setTextColor(textColor);
        Drawable icon = null;
        if (visible) {
            icon = getResources().getDrawable(R.mipmap.icon_next);
        }
        if (icon != null) {
            icon.setBounds(0, 0, textSize, textSize);
        }
        textView.setLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setCompoundDrawables(
                textView.getCompoundDrawables()[0], textView.getCompoundDrawables()[1],
                icon, textView.getCompoundDrawables()[0]);
        textView.setCompoundDrawablePadding(Dip.dip2px(3));
        return textView;
    }


    public void setRefreshStyle(boolean refreshStyle) {
        this.refreshStyle = refreshStyle;
    }

    public void setShowNextIcon(boolean showNextIcon) {
        this.visible = showNextIcon;
    }

    /**
     * Only stored: existing views change color on their next switch when refreshStyle is true,
     * otherwise only views made later by makeView use it.
     */
    public void setTextColor(int color) {
        textColor = color;
    }

    public void setTextList(List<String> list) {
        // Null or empty lists are ignored and keep the old entries. A single entry is shown at
        // once and the timer stopped, leaving arrayList empty so later ticks change nothing;
        // longer lists are copied in and shown from index 0.
        if (null != list && 0 != list.size()) {
            arrayList.clear();
            resIndex = 0;
            if (list.size() == 1) {
                setText(list.get(0));
                stopTimer();
            } else {
                for (int i = 0; i < list.size(); i++) {
                    arrayList.add(new SpannableString(list.get(i)));
                }
            }
        }
    }

    public void setTextSpannableList(List<SpannableString> list) {
        if (null != list && 0 != list.size()) {
            arrayList.clear();
            resIndex = 0;
            if (list.size() == 1) {
                setText(list.get(0));
                stopTimer();
            } else {
                arrayList.addAll(list);

            }
        }
    }

    public void startTimer() {
        // Exactly one entry means there is nothing to rotate.
        if (arrayList.size() == 1) {
            stopTimer();
        } else {
            setInAnimation(getContext(), R.anim.vertical_in);
            setOutAnimation(getContext(), R.anim.vertical_out);
            // Cancels any previous timer first so two timers never post switches at once.
            stopTimer();
            timer = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    Message msg = new Message();
                    msg.what = UPDATE_TEXT_SWITCHER;
                    getHandler(TextSwitcherView.this).sendMessage(msg);
                }
            };
            // The first switch runs at once, then every time milliseconds: with 3000 the entries
            // change at 0, 3000, 6000 ms and so on.
            timer.schedule(timerTask, 0, time);
        }
    }

    public void stopTimer() {
        // Clearing resumeOnAttach here means an explicit stop is not undone by a later attach.
        resumeOnAttach = false;
        clearAnimation();
        if (null != timer) {
            timer.cancel();
        }
        if (null != timerTask) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (resumeOnAttach) {
            resumeOnAttach = false;
            startTimer();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // A non-null timerTask marks a running timer; resumeOnAttach has to be set after
        // stopTimer, which clears it.
        if (null != timerTask) {
            stopTimer();
            resumeOnAttach = true;
        }
        super.onDetachedFromWindow();
    }

    public void updateTextSwitcher() {
        if (null != arrayList && arrayList.size() > 0) {
            // Shows the entry at resIndex, then advances and wraps: with 3 entries resIndex goes
            // 0, 1, 2, reaches 3 after the third switch and is reset to 0.
            nowIndex = resIndex++;
            setText(arrayList.get(nowIndex));
            if (resIndex > arrayList.size() - 1) {
                resIndex = 0;
            }
        }
    }
}
