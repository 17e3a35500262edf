/*
 * A counter with minus and plus buttons around a number, bounded by minCount and maxCount. Button
 * taps and setCount follow one path: change currentCount, write it with the unit suffix into
 * countView, then let updateButtons restyle each button by whether another step is possible. The
 * listener hears every tap, whether or not the count moved; setCount and resetMaxCount do not
 * notify it. Until setCount runs, the bounds are 0 to 2 and the number shown is whatever the
 * layout holds.
 */
package com.caltevan.lib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltevan.lib.R;

public class StepView extends FrameLayout {
    private TextView countView, reduceView, addView;
    
    private OnStepListener listener;
    /**
     * The defaults give a range of 0 to 2, starting at 0.
     */
    private int maxCount = 2, currentCount = 0, minCount = 0;
    /**
     * Appended to the number as text, e.g. 3 with "kg" shows "3kg".
     */
    private String unit = "";
    
    private int normalBg, passBg;
    private Typeface iconTypeface;
    private Context context;
    
    public interface OnStepListener {
        void onCount(int count);
    }
    
    public StepView(Context context) {
        // A null attribute set leaves every styled value at its default.
        this(context, null);
    }
    
    public StepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Loaded before initView because initView applies it to both buttons.
        iconTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/iconfont.ttf");
        initView(context, attrs);
    }
    
    private void updateButtons() {
        // At a limit the buttons are only restyled, not disabled. Example: max 2, min 0 and count
        // 2 give plus the pass look with grey text, while minus keeps the normal look.
        if (currentCount < maxCount) {
            addView.setBackgroundResource(normalBg);
            addView.setTextColor(ContextCompat.getColor(context,R.color.white));
        } else {
            addView.setBackgroundResource(passBg);
            addView.setTextColor(ContextCompat.getColor(context,R.color.grey));
        }
        
        if (currentCount > minCount) {
            reduceView.setBackgroundResource(normalBg);
            reduceView.setTextColor(ContextCompat.getColor(context,R.color.white));
        } else {
            reduceView.setBackgroundResource(passBg);
            reduceView.setTextColor(ContextCompat.getColor(context,R.color.grey));
        }
    }
    
    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.widget_step_view, this, true);
        countView = findViewById(R.id.widget_step_count);
        reduceView = findViewById(R.id.widget_reduce_text);
        addView = findViewById(R.id.widget_add_text);
        
        reduceView.setTypeface(iconTypeface);
        reduceView.setText(getResources().getText(R.string.icon_reduce));
        
        addView.setTypeface(iconTypeface);
        addView.setText(getResources().getText(R.string.icon_add));
        
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.StepView, 0, 0);
        // These default drawables apply when the layout sets no attribute.
        normalBg = typedArray.getResourceId(R.styleable.StepView_sv_normal_icon,R.drawable.shape_blue_4);
        passBg = typedArray.getResourceId(R.styleable.StepView_sv_pass_icon,R.drawable.shape_grey_4);

        // getDimension already converts to pixels, which is why the PX unit is used when applying;
        // 0 means keep the layout's size.
        float btnSize = typedArray.getDimension(R.styleable.StepView_sv_btn_text_size,0);
        float textSize = typedArray.getDimension(R.styleable.StepView_sv_text_size,0);
        float minWidth = typedArray.getDimension(R.styleable.StepView_sv_min_width,0);

        if (btnSize > 0) {
            reduceView.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnSize);
            addView.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnSize);
        }
        if (textSize > 0) {
            countView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        if (minWidth > 0) {
            countView.setMinWidth((int) minWidth);
        }
        typedArray.recycle();
        
        reduceView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // At the minimum the count stays the same, yet the buttons still refresh and the
                // listener still gets the unchanged value; the plus handler behaves the same at
                // the maximum.
                if (currentCount > minCount) {
                    currentCount--;
                    countView.setText(currentCount + unit);
                }
                updateButtons();
                if (listener != null) {
                    listener.onCount(currentCount);
                }
            }
        });
        
        addView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentCount < maxCount) {
                    currentCount++;
                    countView.setText(currentCount + unit);
                }
                updateButtons();
                if (listener != null) {
                    listener.onCount(currentCount);
                }
            }
        });
    }
    
    public int getCount() {
        return currentCount;
    }
    
    /**
     * def is stored as given with no clamping, so a def above max shows that number, with plus in
     * the pass look. Returns this so the call can chain with setOnStepListener.
     */
    public StepView setCount(int max, int min, int def) {
        this.maxCount = max;
        this.minCount = min;
        this.currentCount = def;
        countView.setText(def + unit);
        updateButtons();
        return this;
    }
    
    /**
     * With false the count stays as set: both buttons stop taking taps.
     */
    public void setChoiceAble(boolean choiceAble) {
        reduceView.setEnabled(choiceAble);
        addView.setEnabled(choiceAble);
    }

    /**
     * Changes only the upper limit; the count stays as it is and the buttons follow the new limit.
     */
    public void resetMaxCount(int max) {
        this.maxCount = max;
        updateButtons();
    }

    public void setUnit(String unit) {
        // Does not redraw the number; the suffix appears on the next setCount or tap.
        this.unit = unit;
    }
    
    public StepView setOnStepListener(OnStepListener listener) {
        this.listener = listener;
        return this;
    }
}
