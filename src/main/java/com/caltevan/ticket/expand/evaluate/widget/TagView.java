/*
 * Shows a list of MarkModel items as plain text tags that wrap across rows in a FlowLayout, and
 * reports taps back with the tapped model. setMarks builds one text view per model through
 * addMarkView. addMarkView stores the model on the view so the click handler can hand it to the
 * OnTagClickListener. The padding fields are converted once in init and reused for every tag.
 */
package com.caltevan.ticket.expand.evaluate.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.caltevan.lib.util.Dip;
import com.google.android.material.internal.FlowLayout;
import com.caltevan.ticket.expand.evaluate.widget.mark.MarkModel;
import com.zh.carbyticket.R;

import java.util.List;

/**
 * 标签
 */
public class TagView extends FlowLayout {

    private Context context;
    private int paddingHorizontal = 15;//水平填充
    private int paddingVertical = 5;//垂直填充

    private OnTagClickListener tagClickListener;

    public TagView(Context context) {
        super(context);
        init(context);
    }

    public TagView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TagView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context){
        this.context = context;
        // Each constructor calls init once, so the defaults 15 and 5 pass through Dip.dip2px a
        // single time, and the fields keep the converted values from then on.
        this.paddingHorizontal = Dip.dip2px(this.paddingHorizontal);
        this.paddingVertical = Dip.dip2px(this.paddingVertical);
    }

    private void addMarkView(MarkModel model){

        AppCompatTextView markView = new AppCompatTextView(context);
        markView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        markView.setTextSize(14);
        markView.setPadding(paddingHorizontal,paddingVertical,paddingHorizontal,paddingVertical);
        markView.setText(model.getTitle());
        // textColor is read as a color resource id and resolved through ContextCompat; a value of
        // zero or below falls back to R.color.black, and the same rule picks the default
        // background.
        markView.setTextColor(ContextCompat.getColor(context,model.getTextColor()> 0 ? model.getTextColor() : R.color.black));
        markView.setBackgroundResource(model.getBackgroundResId() > 0 ? model.getBackgroundResId() : R.drawable.ticket_shape_tag_normal);

        // The model is stored on the view, and the click handler reads it back from the view
        // rather than capturing it.
        markView.setTag(model);
        markView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so it can be set before or after setMarks.
                if (tagClickListener != null){
                    tagClickListener.onClickTag((MarkModel) v.getTag());
                }
            }
        });
        addView(markView);
    }

    public void setMarks(List<MarkModel> list){
        // A null or empty list adds nothing. Views are appended, not replaced: calling setMarks
        // twice with two items shows four tags.
        if (list != null && list.size() > 0){
            for (MarkModel model : list){
                addMarkView(model);
            }
        }
    }

    public void setOnTagClickListener(OnTagClickListener listener){
        this.tagClickListener = listener;
    }

    public interface OnTagClickListener {

        void onClickTag(MarkModel model);

    }


}
