/*
 * Builds a read-only, vertical evaluation display in code: a name line, a row of five star glyphs,
 * a tag strip and a content line, stacked in that order. The constructor creates and adds each
 * child and reads the name text from the layout attributes through WidgetText. It ends with
 * setStars(-1), so all stars start hollow. The setters then only forward to the child views, apart
 * from star, which keeps the count of lit stars.
 */
package com.zh.carbyticket.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.ticket.expand.evaluate.widget.mark.Mark;
import com.zh.carbyticket.ui.widget.mark.TagView;

import java.util.List;

/**
 * 评价的显示：服务名称、五颗星、标签和评价内容（只读）
 */
public class EvaluateView extends LinearLayout {

    protected final TextView nameView;
    protected final TextView[] starViews = new TextView[5];
    protected final TagView tagView;
    protected final TextView contentView;
    protected int star;

    public EvaluateView(Context context) {
        this(context, null);
    }

    public EvaluateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        nameView = new TextView(context);
        nameView.setText(WidgetText.get(context, attrs, "text"));
        nameView.setTextColor(Color.rgb(0x33, 0x33, 0x33));
        addView(nameView);
        LinearLayout stars = new LinearLayout(context);
        for (int i = 0; i < starViews.length; i++) {
            starViews[i] = new TextView(context);
            starViews[i].setTextSize(24);
            starViews[i].setTextColor(Color.rgb(0xff, 0xa7, 0x26));
            stars.addView(starViews[i]);
        }
        addView(stars);
        tagView = new TagView(context);
        addView(tagView);
        contentView = new TextView(context);
        contentView.setTextColor(Color.rgb(0x66, 0x66, 0x66));
        addView(contentView);
        setStars(-1);
    }

    public void setName(String name) {
        nameView.setText(name);
    }

    /**
     * index从0起：点亮第0到第index颗星，-1为一颗不亮
     */
    public void setStars(int index) {
        // star holds a count, not an index. For example, setStars(2) stores 3, fills stars 0 to 2
        // and leaves 3 and 4 hollow. An index of 4 or more fills all five stars, while star can
        // still exceed five.
        star = index + 1;
        for (int i = 0; i < starViews.length; i++) {
            starViews[i].setText(i <= index ? "★" : "☆");
        }
    }

    public void setMarks(List<Mark> marks) {
        tagView.setMarks(marks, false);
    }

    public void setMarkVisiable(int visibility) {
        tagView.setVisibility(visibility);
    }

    public void setTagBackgroundResource(int resId) {
        tagView.setTagBackgroundResource(resId);
    }

    public void setContentText(String content) {
        contentView.setText(content);
        // Setting text makes the content visible again, undoing an earlier setContentTextVisible
        // call that hid it.
        contentView.setVisibility(VISIBLE);
    }

    public void setContentTextVisible(int visibility) {
        contentView.setVisibility(visibility);
    }
}
