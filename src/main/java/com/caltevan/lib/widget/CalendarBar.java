/*
 * A date pager with before and after arrows around a date label. The four-argument setDates loads
 * a list of date strings and a starting index. Each arrow click moves that index by one, shows the
 * new string and reports the index. refresh colours each arrow with normalColor when the index
 * sits at that arrow's end of the list and passColor otherwise, so the colours show whether
 * another step is possible. Styled attributes set the label's background, side padding, arrow
 * colours and whether the date icon shows. The four-argument setDates must run before any arrow
 * click or the one-argument setDates, because both read list.
 */
package com.caltevan.lib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.caltevan.lib.R;
import com.caltevan.lib.inter.OnChoiceListener;
import com.caltevan.lib.util.Dip;

import java.util.ArrayList;
import java.util.List;

public class CalendarBar extends FrameLayout implements View.OnClickListener {
    /**
     * This is the index into list of the date being shown. onClick never moves it past either end.
     */
    int position = 0;
    private final List<String> list = new ArrayList<>();
    private Context context;
    private LinearLayout dateLayout;
    private TextView beforeIcon, beforeText, dateText, afterIcon, afterText;
    private int normalColor, passColor;
    private OnChoiceListener onChoiceListener;
    private Typeface iconFont;
    public OnDateClick onBeforeChoiceListener;
    public OnDateClick onAfterChoiceListener;

    public CalendarBar(Context context) {
        this(context, null);
    }

    public CalendarBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The icon font is loaded from assets on every construction. The arrow and date glyphs are
        // string resources drawn in this font.
        iconFont = Typeface.createFromAsset(context.getAssets(), "fonts/iconfont.ttf");
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.widget_calendar_bar, this, true);
        LinearLayout beforeLayout = findViewById(R.id.calendar_before_layout);
        beforeIcon = findViewById(R.id.calendar_before_icon);
        beforeText = findViewById(R.id.calendar_before);

        dateLayout = findViewById(R.id.calendar_date_layout);
        TextView dateIcon = findViewById(R.id.calendar_date_icon);
        dateText = findViewById(R.id.calendar_date);

        LinearLayout afterLayout = findViewById(R.id.calendar_after_layout);
        afterText = findViewById(R.id.calendar_after);
        afterIcon = findViewById(R.id.calendar_after_icon);

        beforeIcon.setTypeface(iconFont);
        beforeIcon.setText(getResources().getText(R.string.icon_before));
        dateIcon.setTypeface(iconFont);
        dateIcon.setText(getResources().getText(R.string.icon_date));
        afterIcon.setTypeface(iconFont);
        afterIcon.setText(getResources().getText(R.string.icon_after));


        beforeLayout.setOnClickListener(this);
        afterLayout.setOnClickListener(this);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CalendarBar, 0, 0);
        int bg = typedArray.getResourceId(R.styleable.CalendarBar_cb_bg, 0);
        // Both colours are kept as resource ids and resolved to colour ints on every refresh.
        passColor = typedArray.getResourceId(R.styleable.CalendarBar_cb_pass_color, R.color.blue_3);
        normalColor = typedArray.getResourceId(R.styleable.CalendarBar_cb_normal_color, R.color.blue_calendar);

        boolean icon = typedArray.getBoolean(R.styleable.CalendarBar_cb_is_icon,true);
        float pad = typedArray.getDimension(R.styleable.CalendarBar_cb_padding,0);
        // A custom padding only replaces the left and right padding; top and bottom are fixed at
        // 6dp converted to pixels.
        if(pad >0){
            dateLayout.setPadding((int) pad,Dip.dip2px(6),(int) pad,Dip.dip2px(6));
        }
        if(!icon){
            dateIcon.setVisibility(GONE);
        }
        // An unset attribute gives 0, in which case the layout's own background stays.
        if (bg > 0) {
            dateLayout.setBackgroundResource(bg);
        }
        typedArray.recycle();
    }

    /**
     * Example: with three dates at position 0, the before arrow takes normalColor and the after
     * arrow passColor; at position 2 it is the reverse. With one date, both arrows take
     * normalColor.
     */
    private void refresh() {
        if (position == 0) {
            beforeIcon.setTextColor(ContextCompat.getColor(context, normalColor));
            beforeText.setTextColor(ContextCompat.getColor(context, normalColor));
        } else {
            beforeIcon.setTextColor(ContextCompat.getColor(context, passColor));
            beforeText.setTextColor(ContextCompat.getColor(context, passColor));
        }
        if (position == list.size() - 1) {
            afterIcon.setTextColor(ContextCompat.getColor(context, normalColor));
            afterText.setTextColor(ContextCompat.getColor(context, normalColor));
        } else {
            afterIcon.setTextColor(ContextCompat.getColor(context, passColor));
            afterText.setTextColor(ContextCompat.getColor(context, passColor));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.calendar_before_layout) {
            // A click past the first date returns early, so neither the label nor any listener is
            // touched.
            if (position == 0) {
                return;
            }
            if (position > 0) {
                position--;
            }
            refresh();
            // The side-specific callback runs after the index has moved and the arrows are
            // recoloured. The shared onChoiceListener is called last with the new index.
            if (null != onBeforeChoiceListener) {
                onBeforeChoiceListener.onClick();
            }
        } else if (v.getId() == R.id.calendar_after_layout) {
            if (position == list.size() - 1) {
                return;
            }
            if (position < list.size() - 1) {
                position++;
            }
            refresh();
            if (null != onAfterChoiceListener) {
                onAfterChoiceListener.onClick();
            }
        }
        // Both arrow branches reach this point, so the label always shows the entry for the
        // updated index.
        dateText.setText(list.get(position));
        if (null != onChoiceListener) {
            onChoiceListener.onChoice(position);
        }
    }

    public void setClick(OnDateClick beforeClick, OnDateClick afterClick) {
        this.onBeforeChoiceListener = beforeClick;
        this.onAfterChoiceListener = afterClick;
    }

    /**
     * This jumps straight to position without notifying any listener. position must be a valid
     * index into the loaded list.
     */
    public void setDates(int position) {
        this.position = position;
        dateText.setText(list.get(position));
        refresh();
    }

    public void setDates(int position, List<String> mList, OnChoiceListener listener, OnClickListener onClickListener) {
        // An empty list is ignored entirely, leaving the previous dates, listener and label click
        // handler in place.
        if (mList.size() > 0) {
            list.clear();
            list.addAll(mList);
            this.position = position;
            onChoiceListener = listener;
            // Taps on the date label itself are handed to the caller's handler rather than handled
            // here.
            dateLayout.setOnClickListener(onClickListener);
            dateText.setText(mList.get(position));
            refresh();
        }
    }

    public interface OnDateClick {
        void onClick();
    }
}
