/*
 * Turns the read-only review view it extends into an editable one. It hides the inherited content
 * text, adds a hidden input box for the written review, and forwards star and tag clicks to an
 * OnEvaluateClickListener. Clicks change neither stars nor tags here: the page receives the star
 * index, or the tag and its position, and decides what to change. Subclasses can override onMark
 * to act on a tag before it is forwarded.
 */
package com.zh.carbyticket.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import com.caltevan.ticket.expand.evaluate.widget.mark.Mark;
import com.zh.carbyticket.ui.widget.mark.TagView;

import java.util.List;

/**
 * 填写评价：点星和标签交给页面处理（页面决定标签是否选中），可填写评价内容
 */
public class EvaluateEdit extends EvaluateView {

    protected final EditText inputView;
    protected OnEvaluateClickListener listener;

    public EvaluateEdit(Context context) {
        this(context, null);
    }

    public EvaluateEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The inherited content text gives way to the input box below, which stays hidden until
        // setEditVisiable shows it.
        contentView.setVisibility(GONE);
        inputView = new EditText(context);
        inputView.setHint("说说您的感受");
        inputView.setVisibility(GONE);
        addView(inputView);
        for (int i = 0; i < starViews.length; i++) {
            // Copied into a final local so each listener reports its own star index, counted from
            // 0.
            final int index = i;
            starViews[i].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks that come before setListener is called are ignored.
                    if (listener != null) {
                        listener.onStarClick(index);
                    }
                }
            });
        }
        tagView.setOnMarkClickListener(new TagView.OnMarkClickListener() {
            @Override
            public void onMarkClick(TagView view, Mark mark, int position) {
                onMark(view, mark, position);
            }
        });
    }

    /**
     * The single point where tag clicks reach the page; overriding it lets a subclass change the
     * tag first.
     */
    protected void onMark(TagView view, Mark mark, int position) {
        if (listener != null) {
            listener.onMarkClick(view, mark, position);
        }
    }

    public void setListener(OnEvaluateClickListener listener) {
        this.listener = listener;
    }

    public void setMarks(List<Mark> marks, boolean clickable) {
        tagView.setMarks(marks, clickable);
    }

    public void setEditVisiable(int visibility) {
        inputView.setVisibility(visibility);
    }

    /**
     * 点亮的星数，1起，未点为0
     */
    public int getStar() {
        return star;
    }

    public String getContent() {
        return inputView.getText().toString();
    }

    /**
     * Returns the live EditText, so callers can attach watchers or change its focus directly.
     */
    public EditText getInputContent() {
        return inputView;
    }

    public interface OnEvaluateClickListener {
        void onStarClick(int position);

        void onMarkClick(TagView tagView, Mark mark, int position);
    }
}
