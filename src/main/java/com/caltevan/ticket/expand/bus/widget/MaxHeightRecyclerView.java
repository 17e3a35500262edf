/*
 * RecyclerView whose height can be capped by a layout attribute, by turning the height measure
 * spec into an upper bound before normal measuring.
 */
package com.caltevan.ticket.expand.bus.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.ticket.client.R;

public class MaxHeightRecyclerView extends RecyclerView {

    /**
     * Zero means no cap, and the one-argument constructor never reads attributes, so in that case
     * it stays zero.
     */
    private int maxHeight;

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.max_height_recycler);
        // getLayoutDimension returns the default 0 when the attribute is absent, and -1 or -2 for
        // match_parent or wrap_content, so all of these leave the list uncapped.
        this.maxHeight = typedArray.getLayoutDimension(R.styleable.BusMaxHeightRecycle_bmr_maxHeight, this.maxHeight);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (this.maxHeight > 0) {
            // With maxHeight 600, any incoming spec becomes AT_MOST 600, so the list sizes to its
            // content up to 600 px.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(this.maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
