/*
 * A text view that reports itself as focused while enableMarquee is on, which is the default.
 * Focus-dependent behaviour, such as marquee ellipsizing, can then run without real focus.
 */
package com.caltevan.ticket.expand.eticket.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.caltevan.ticket.client.R;

public class MarqueeTextView extends AppCompatTextView {
    private boolean marqueeEnabled;

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarqueeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        marqueeEnabled = true;
        loadAttributes(context,attrs);
    }

    private void loadAttributes(Context context, AttributeSet attrs){
        if (attrs != null){
            TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.MarqueeTextView);
            // A missing attribute counts as true. When false, isFocused returns the real focus
            // state.
            marqueeEnabled = attributes.getBoolean(R.styleable.MarqueeTextView_enableMarquee,true);
            attributes.recycle();
        } else {
            marqueeEnabled = true;
        }
    }

    @Override
    public boolean isFocused() {
        // Any code asking this view about focus gets true while the flag is set, even when another
        // view holds focus.
        return marqueeEnabled || super.isFocused();
    }

}
