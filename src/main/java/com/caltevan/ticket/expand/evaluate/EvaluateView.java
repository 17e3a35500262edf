/*
 * Builds a read-only review row: it inflates widget_evaluate_view into itself, applies the title
 * and tag styling from XML attributes and shows five star images that have no click handlers.
 * Callers fill it through setName, setStars, setMarks and setContentText; unlike the editable row
 * it keeps no rating of its own. Only the constructors taking an AttributeSet run initViews, so
 * the one-argument constructor leaves the child view fields null.
 */
package com.caltevan.ticket.expand.evaluate;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.lib.util.Dip;
import com.caltevan.ticket.expand.evaluate.widget.mark.Mark;
import com.caltevan.ticket.expand.evaluate.widget.mark.TagListView;
import com.zh.carbyticket.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义评价展示
 */
public class EvaluateView extends LinearLayout {

    private TextView nameView;// 标题
    private LinearLayout starLayout;// 评价
    private TagListView markList;// 标签
    private TextView contentView; // 详情

    /**
     * Star images in display order, filled by addStarViews during construction and recolored by
     * setStars.
     */
    private List<ImageView> starViews = new ArrayList<>();

    public EvaluateView(Context context) {
        super(context);
    }

    public EvaluateView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews(context, attrs);
    }

    public EvaluateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews(context, attrs);
    }

    private void addStarViews() {
        starLayout.removeAllViews();
        int dimen = Dip.dip2px(30);
        int margin = Dip.dip2px(10);
        // All five stars share one 30dp-square LayoutParams with a 10dp left margin; each tag
        // holds its zero-based index.
        LayoutParams params = new LayoutParams(dimen, dimen);
        params.setMargins(margin, 0, 0, 0);
        // 生成5个并添加；
        for (int i = 0; i < 5; i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setLayoutParams(params);
            imageView.setTag(i);
            imageView.setImageResource(R.mipmap.ticket_star_uncheck);
            starViews.add(imageView);
            starLayout.addView(imageView);
        }
    }

    private void initViews(Context context, AttributeSet attrs) {

        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.widget_evaluate_view, this, true);

        nameView = contentView.findViewById(R.id.evaluate_view_name);
        starLayout = contentView.findViewById(R.id.evaluate_view_star);
        markList = contentView.findViewById(R.id.evaluate_view_mark);
        this.contentView = contentView.findViewById(R.id.evaluate_view_content);

        // Attribute positions follow the EvaluateView styleable: 1 sets the title, 2 the tag text
        // color resource and 0 the tag background resource, with -1 when a resource attribute is
        // absent.
        TypedArray types = context.obtainStyledAttributes(attrs, R.styleable.EvaluateView, 0, 0);

        String name = types.getString(1);
        int textColorRes = types.getResourceId(2, -1);
        int backgroundRes = types.getResourceId(0, -1);
        //类型
        nameView.setText(name);

        markList.setTagViewBackgroundRes(backgroundRes);
        markList.setTagViewTextColorRes(textColorRes);

        addStarViews();

        types.recycle();
    }

    /**
     * 设置评价详情文本
     *
     * @param name 文本
     */
    public void setContentText(String name) {
        contentView.setText(name);
    }

    /**
     * 设置评价详情是否可见
     *
     * @param visible 是否可见
     */
    public void setContentTextVisible(int visible) {
        // Accepts a View visibility constant such as VISIBLE, INVISIBLE or GONE.
        contentView.setVisibility(visible);
    }

    public void setMarks(List<Mark> list, boolean isEdit) {
        // isEdit is passed straight to markList; a null or empty list hides the tag list, any
        // other list shows it.
        markList.setTags(list, isEdit);
        if (list != null && list.size() > 0) {
            markList.setVisibility(VISIBLE);
        } else {
            markList.setVisibility(GONE);
        }
    }

    /**
     * 设置类型的显示，显示字段
     *
     * @param typeName 类型
     */
    public void setName(String typeName) {
        nameView.setText(typeName);
    }

    public void setStars(int index) {
        // index is zero-based: stars 0..index are checked, so 3 checks four stars and -1 checks
        // none. Views are removed and re-added in order after recoloring, and the index itself is
        // not stored.
        if (starLayout != null) {
            starLayout.removeAllViews();
            int i = 0;
            for (ImageView imageView : starViews) {
                if (i <= index) {
                    imageView.setImageResource(R.mipmap.ticket_star_checked);
                } else {
                    imageView.setImageResource(R.mipmap.ticket_star_uncheck);
                }
                starLayout.addView(imageView);
                i++;
            }
        }
    }

}
