/*
 * A stepper widget that shows a numeric count between a lower and an upper bound, with reduce and
 * add buttons drawn from an icon font. Each button click adjusts the count, rewrites the label,
 * recolours both buttons through updateColors and then reports the count to the listener. setCount
 * replaces the bounds and the value together, and it relies on the views that only the
 * two-argument constructor inflates. The count is a double, and every change is shown through
 * TextUtil.subZeroAndDot.
 */
package com.caltevan.client.car.charter.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltevan.lib.R;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.TextUtil;

/**
 * @description 包车-数量选择
 */
public class CharterStepView extends FrameLayout {
    private TextView countText,reduceText,addText;

    private Typeface iconTypeface;
    /**
     * These defaults apply until setCount is called: range 0 to 2, starting at 0.
     */
    private double max=2,count=0,min=0;
    private OnStepListener listener;
    private Context context;

    public CharterStepView(Context context) {
        super(context);
    }

    public CharterStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The typeface has to be loaded before initView, because initView applies it to both
        // buttons.
        iconTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/iconfont.ttf");

        initView(context);
    }

    /**
     * 设置颜色
     */
    private void updateColors() {
        // The colours only signal whether each direction can still move; the buttons stay
        // clickable when grey.
        if (count < max) {
            addText.setBackgroundResource(R.drawable.shape_blue_4);
            addText.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            addText.setBackgroundResource(R.drawable.shape_grey_4);
            addText.setTextColor(ContextCompat.getColor(context, R.color.grey));
        }

        if (count > min) {
            reduceText.setBackgroundResource(R.drawable.shape_blue_4);
            reduceText.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            reduceText.setBackgroundResource(R.drawable.shape_grey_4);
            reduceText.setTextColor(ContextCompat.getColor(context, R.color.grey));
        }
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_step_view,this,true);
        countText = findViewById(R.id.widget_step_count);
        reduceText = findViewById(R.id.widget_reduce_text);
        addText = findViewById(R.id.widget_add_text);
        reduceText.setTypeface(iconTypeface);
        reduceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dip.dip2px(15));
        reduceText.setText(getResources().getText(R.string.icon_reduce));
        addText.setTypeface(iconTypeface);
        addText.setText(getResources().getText(R.string.icon_add));
        addText.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dip.dip2px(15));
        countText.setMinWidth(Dip.dip2px(40));

        reduceText.setOnClickListener(this::onReduceClick);
        addText.setOnClickListener(this::onAddClick);
    }

    private void onReduceClick(View view) {
        // For example, with min 1 and count 3, one click leaves 2; at count 1 nothing changes.
        if( count > min) {
            count-=1;
            // A decrement that lands exactly on 0 is replaced by min.
            if(count == 0) count = min;
            countText.setText(TextUtil.subZeroAndDot(count + ""));
        }
        updateColors();
        // The listener is called even when the click changed nothing.
        if(listener != null) listener.onCount(count);
    }

    private void onAddClick(View view){
        if (count < max) {
            // Any count below 1 jumps straight to 1 instead of adding one. With max 2, clicks from
            // 0 give 1, then 2, then 2 again.
            if(count < 1) count = 1;
            else count+=1;
        }
        // The label and colours are refreshed on every click, including clicks that were blocked
        // at max.
        countText.setText(TextUtil.subZeroAndDot(count + ""));
        updateColors();
        if(listener != null) listener.onCount(count);
    }

    /**
     * 获取数量
     */
    public double getCount() {
        return count;
    }

    /**
     * 设置数量
     * @param max 上限
     * @param min 下限
     * @param count 默认数量
     */
    public CharterStepView setCount(double max, double min, double count) {
        // The values are stored as given, and the listener is not notified. The method returns
        // this so calls can be chained.
        this.max = max;
        this.min = min;
        this.count = count;
        countText.setText(TextUtil.subZeroAndDot(count + ""));
        updateColors();
        return this;
    }

    public CharterStepView setOnStepListener(OnStepListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Count regulator interface
     */
    public interface OnStepListener {
        void onCount(double count);
    }
}
