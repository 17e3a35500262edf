/*
 * Lays out selectable tags from a list of Mark objects in a wrapping FlowLayout and keeps that
 * list in step with its child views. setTags clears both and rebuilds them. addTag appends one
 * mark to tags and inflates its MarkView through addTagView, which stores the mark and its list
 * index on the view. A tap toggles the mark's checked flag, restyles the view and notifies the
 * checked-change listener. Style and delete-mode settings are read only while views are built, so
 * they must be set before setTags or addTags.
 */
package com.caltevan.ticket.expand.evaluate.widget.mark;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zh.carbyticket.R;

import java.util.ArrayList;
import java.util.List;
import com.google.android.material.internal.FlowLayout;

/**
 * 1.新增、删除标签
 * 2.列表选择
 * 3.标签修饰
 */
public class TagListView extends FlowLayout {

    private Context context;
    /**
     * Points at the most recently built tag view; addTagView reassigns it on every call.
     */
    private MarkView currentView;
    /**
     * Marks in the order added; removeTag takes entries out by title equality.
     */
    private final List<Mark> tags = new ArrayList<>();

    private OnTagClickListener tagClickListener;
    private OnTagCheckedChangedListener tagCheckedChangedListener;

    private int tagViewTextColorRes;//tag的文字颜色
    private int tagViewBackgroundRes;//tag的背景
    private boolean deleteMode;//是否为删除模式

    public TagListView(Context context) {
        super(context);
        init(context);
    }

    public TagListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TagListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        this.context = context;
    }

    private void addTagView(final Mark mark, boolean isChecked,final int position){
        currentView = (MarkView) View.inflate(getContext(),R.layout.tag,null);
        currentView.setText(mark.getTitle());

        currentView.setTag(R.id.tag_first,mark);
        currentView.setTag(R.id.tag_second,position);

        // The value is passed to setTextColor as a color value. When it is not positive, it
        // becomes the resolved color of R.color.black and is stored back, so later tags reuse it.
        tagViewTextColorRes = tagViewTextColorRes > 0 ? tagViewTextColorRes : ContextCompat.getColor(context,R.color.black);
        currentView.setTextColor(tagViewTextColorRes);

        tagViewBackgroundRes = tagViewBackgroundRes > 0 ? tagViewBackgroundRes : R.drawable.ticket_shape_tag_normal;
        currentView.setBackgroundResource(tagViewBackgroundRes);

        // MarkView.setChecked sets both background and text color again, so the mark's checked
        // state decides the final look over the color and background set just above.
        currentView.setChecked(mark.isChecked());

        // Only views built while delete mode is on get the 5dp right padding and the end drawable;
        // turning the mode on or off later leaves existing tags as they are.
        if (deleteMode){
            int rightPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getContext().getResources().getDisplayMetrics());
            currentView.setPadding(currentView.getPaddingLeft(), currentView.getPaddingTop(), rightPadding, currentView.getPaddingBottom());
            currentView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ticket_shape_tag_checked, 0);
        }

        currentView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MarkView markView = (MarkView) v;
                // The new state is the opposite of what the view shows. It is written to the mark
                // first and then mirrored on the view, so both stay equal after each tap.
                mark.setChecked(!markView.getChecked());
                markView.setChecked(mark.isChecked());
                if(tagCheckedChangedListener != null)
                    tagCheckedChangedListener.onTagCheckedChanged(markView,mark,position);
            }
        });

        // Must run after setOnClickListener, which makes the view clickable. With isChecked false,
        // as addTags(list) passes, the tag ignores taps.
        currentView.setClickable(isChecked);
        currentView.setTextSize(14);
        addView(currentView);

    }

    /**
     * position is stored as given and is not checked against the list size or the child count.
     */
    public void addTag(Mark mark,boolean isChecked,int position) {
        tags.add(mark);
        addTagView(mark,isChecked,position);
    }

    public void addTags(List<Mark> list) {
        addTags(list,false);
    }

    public void addTags(List<Mark> list,boolean isChecked) {
        for (int i = 0; i < list.size(); i++) {
            addTag(list.get(i),isChecked,i);
        }
    }

    public List<Mark> getTags() {
        // Returns the internal list itself, so changes by the caller affect what removeTag and
        // setTags work on.
        return tags;
    }

    //标签视图以 R.id.tag_first 为键保存对应的 Mark
    public View getViewByTag(Mark mark) {
        if (mark == null) {
            return null;
        }
        // Matches the first child whose stored mark has the same title; children without a Mark
        // under tag_first never match.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (mark.equals(child.getTag(R.id.tag_first))) {
                return child;
            }
        }
        return null;
    }

    public void removeTag(Mark mark) {
        // Both the list entry and the view are found by title, so with two marks titled alike the
        // first of each is removed.
        tags.remove(mark);
        View view = getViewByTag(mark);
        removeView(view);
    }

    //设置是否为删除模式
    public void setDeleteMode(boolean deleteMode){
        this.deleteMode = deleteMode;
    }

    public void setOnTagCheckedChangedListener(OnTagCheckedChangedListener listener){
        this.tagCheckedChangedListener = listener;
    }

    public void setOnTagClickListener(OnTagClickListener listener){
        this.tagClickListener = listener;
    }

    //设置tag的背景图片
    public void setTagViewBackgroundRes(int drawableRes){
        this.tagViewBackgroundRes = drawableRes;
    }

    //设置tag的文字颜色
    public void setTagViewTextColorRes(int colorRes){
        this.tagViewTextColorRes = colorRes;
    }


    public void setTags(List<? extends Mark> list) {
        setTags(list,false);
    }

    public void setTags(List<? extends Mark> list,boolean isChecked) {
        // Views and list are cleared first, so each call replaces the tags and positions restart
        // at 0.
        removeAllViews();
        tags.clear();

        for (int i = 0; i < list.size(); i++) {
            addTag(list.get(i),isChecked,i);
        }
    }

    public interface OnTagCheckedChangedListener {

        void onTagCheckedChanged(MarkView view,Mark model,int position);

    }

    public interface OnTagClickListener {

        void onTagClick(MarkView view,Mark model,int position);

    }

}
