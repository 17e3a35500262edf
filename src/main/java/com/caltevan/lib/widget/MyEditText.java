/*
 * Edit text that keeps the caret at the end of its text and ignores a touch-down that arrives too
 * soon after the previous one.
 */
package com.caltevan.lib.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.Objects;

public class MyEditText extends AppCompatEditText {
    public MyEditText(Context context) {
        super(context);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Every selection change, whether from a touch or from code, moves the caret to the end;
        // requireNonNull throws if the editable is null.
        setSelection(Objects.requireNonNull(getText()).length());
    }
    private long lastTime=0;
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // swallow a second touch within 500 ms
            long newTime=System.currentTimeMillis();
            long dTime=newTime-lastTime;
            // lastTime advances on every down, whether swallowed or not. For downs at t, t+300 and
            // t+700 ms, both later downs are swallowed, because each comes under 500 ms after the
            // one before.
            lastTime=newTime;
            if(dTime<500)
                return true;
        }
        return super.onTouchEvent(event);
    }
}
