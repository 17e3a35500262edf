/*
 * Lays out one TextView per Mark in rows that wrap when the next tag would not fit, with an 8dp
 * gap between tags and between rows. setMarks rebuilds all child views. show applies a mark's
 * title, text color and background, falling back to gray text and to the view's shared background
 * resource. When tags are clickable, a tap first notifies the listener with the mark and its
 * position and then redraws that tag from the same mark, so color changes the listener makes show
 * at once.
 */
package com.zh.carbyticket.ui.widget.mark;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltevan.ticket.expand.evaluate.widget.mark.Mark;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价标签：按行排列、放不下时换行；每个标签按Mark的背景和文字颜色显示，可点击时回调后按Mark重新显示
 */
public class TagView extends ViewGroup {

    /**
     * 8dp in pixels: the gap between tags and between rows, and the base unit for tag padding.
     */
    private final int spacing;
    private List<Mark> marks = new ArrayList<>();
    private int tagBackgroundResource;
    private OnMarkClickListener listener;

    public TagView(Context context) {
        this(context, null);
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) (8 * getResources().getDisplayMetrics().density);
    }

    public void setTagBackgroundResource(int resId) {
        tagBackgroundResource = resId;
    }

    public void setOnMarkClickListener(OnMarkClickListener listener) {
        this.listener = listener;
    }

    public void setMarks(List<Mark> list, boolean clickable) {
        // Null becomes an empty list. A non-null list is kept by reference, and click handlers
        // read it at click time.
        marks = list == null ? new ArrayList<Mark>() : list;
        removeAllViews();
        for (int i = 0; i < marks.size(); i++) {
            final int position = i;
            final TextView tag = new TextView(getContext());
            tag.setGravity(Gravity.CENTER);
            // Works out to 16dp horizontal and 4dp vertical padding from the 8dp spacing.
            tag.setPadding(spacing * 2, spacing / 2, spacing * 2, spacing / 2);
            show(tag, marks.get(i));
            if (clickable) {
                tag.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onMarkClick(TagView.this, marks.get(position), position);
                        }
                        show(tag, marks.get(position));
                    }
                });
            }
            addView(tag);
        }
    }

    private void show(TextView tag, Mark mark) {
        tag.setText(mark.getTitle());
        // A text color of 0 counts as unset and falls back to gray.
        tag.setTextColor(mark.getTextColor() != 0 ? mark.getTextColor() : Color.rgb(0x9b, 0x9b, 0x9b));
        // The mark's own background wins, then the shared resource; if both are 0 the tag's
        // background is left unchanged.
        int background = mark.getBackgroundResId() != 0 ? mark.getBackgroundResId() : tagBackgroundResource;
        if (background != 0) {
            tag.setBackgroundResource(background);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width available for tags inside the horizontal padding.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // The x > 0 check lets a tag wider than the row sit alone on its row instead of
            // leaving an empty row before it.
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            // A gap is added after every tag, but the wrap test does not count the trailing gap.
            // Example: maxWidth 300, tags 100 wide, spacing 8 gives x = 0, then 108, then 216;
            // 216+100 = 316 > 300, so the third tag wraps and each row holds two tags.
            x += child.getMeasuredWidth() + spacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // Width always takes the spec's size. Height is the row heights plus gaps and padding,
        // limited by the spec through resolveSize.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                resolveSize(y + rowHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Repeats the wrapping from onMeasure using the laid-out width so positions match the
        // measured rows; the two loops must stay in step.
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            child.layout(getPaddingLeft() + x, getPaddingTop() + y,
                    getPaddingLeft() + x + child.getMeasuredWidth(), getPaddingTop() + y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + spacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }

    public interface OnMarkClickListener {
        void onMarkClick(TagView tagView, Mark mark, int position);
    }
}
