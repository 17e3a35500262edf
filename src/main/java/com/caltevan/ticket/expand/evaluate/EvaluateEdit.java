/*
 * Builds an editable review row: it inflates widget_evaluate_edit into itself, applies the title
 * and tag styling from XML attributes, creates five star images and caps the comment input at 180
 * characters. Taps on a star or a tag are only forwarded to the OnEvaluateClickListener. The stars
 * change only when the caller then calls setStars, which also stores the rating that getStar
 * reports. Only the constructors taking an AttributeSet run initViews, so the one-argument
 * constructor leaves every child view field null.
 */
package com.caltevan.ticket.expand.evaluate;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.lib.util.Dip;
import com.caltevan.ticket.expand.evaluate.widget.mark.Mark;
import com.caltevan.ticket.expand.evaluate.widget.mark.MarkView;
import com.caltevan.ticket.expand.evaluate.widget.mark.TagListView;
import com.zh.carbyticket.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义可编辑评价
 */
public class EvaluateEdit extends LinearLayout {

    private TextView nameView;// 标题
    private LinearLayout starLayout;// 评价
    private LinearLayout contentLayout;// 评价布局
    private TagListView markList;// 标签编辑
    private EditText contentInput;// 输入框
    private TextView limitText;// 限制文字
    private TextView choiceTitle; // 选择
    private TextView contentView;// 评价详情

    private OnEvaluateClickListener listener;

    /**
     * Holds the star images in display order so setStars can recolor them and put them back into
     * starLayout.
     */
    private List<ImageView> starViews = new ArrayList<>();
    private int starRating;

    public EvaluateEdit(Context context) {
        super(context);
    }

    public EvaluateEdit(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews(context, attrs);
    }

    public EvaluateEdit(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews(context, attrs);
    }

    private void addStarViews() {
        starLayout.removeAllViews();
        int dimen = Dip.dip2px(30);
        int margin = Dip.dip2px(10);
        // One LayoutParams object, 30dp square with a 10dp left margin, is shared by all five
        // stars.
        LayoutParams params = new LayoutParams(dimen, dimen);
        params.setMargins(margin, 0, 0, 0);
        // 生成5个并添加；
        for (int i = 0; i < 5; i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setLayoutParams(params);
            // The tag is the zero-based position 0..4, read back as an Integer by the click
            // handler and passed to onStarClick.
            imageView.setTag(i);
            imageView.setImageResource(R.mipmap.ticket_star_uncheck);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onStarClick((Integer) v.getTag());
                    }
                }
            });
            starViews.add(imageView);
            starLayout.addView(imageView);
        }
    }

    private void initViews(Context context, AttributeSet attrs) {

        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.widget_evaluate_edit, this, true);

        nameView = contentView.findViewById(R.id.evaluate_edit_name);
        starLayout = contentView.findViewById(R.id.evaluate_edit_star);
        this.contentLayout = contentView.findViewById(R.id.evaluate_edit_content);
        markList = contentView.findViewById(R.id.evaluate_edit_mark);
        contentInput = contentView.findViewById(R.id.input_evaluate_edit_content);
        limitText = contentView.findViewById(R.id.evaluate_edit_limit);
        this.choiceTitle = contentView.findViewById(R.id.evaluate_edit_choice_title);
        this.contentView = contentView.findViewById(R.id.evaluate_edit_content_text);

        // Attributes are read by position in the EvaluateEdit styleable: 1 sets the title, 2 the
        // tag text color resource and 0 the tag background resource; a missing resource attribute
        // yields -1, which is handed to markList as is.
        TypedArray types = context.obtainStyledAttributes(attrs, R.styleable.EvaluateEdit, 0, 0);

        String name = types.getString(1);
        int textColorRes = types.getResourceId(2, -1);
        int backgroundRes = types.getResourceId(0, -1);
        //类型
        nameView.setText(name);

        // 内容输入监听
        contentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit; at 180 or fewer characters it only updates the
                // remaining-count label.
                int currentCount = s.length();
                int max = 180;
                if (currentCount <= max) {
                    limitText.setText("还可输入:" + (max - currentCount) + "个字符");
                } else {
                    // A selection end of 0 is treated as the cursor sitting at the end of the
                    // text.
                    int editStart = contentInput.getSelectionEnd() == 0 ? currentCount : contentInput.getSelectionEnd();
                    // nowBorderStart counts the characters after the cursor, so the delete range
                    // below removes the excess characters immediately before the cursor.
                    int nowBorderStart = currentCount <= editStart ? 0 : (currentCount - editStart);
                    // Example: 183 characters with the cursor at 100 gives nowBorderStart 83 and
                    // delete(97, 100), leaving 180; with the cursor at the end it is delete(180,
                    // 183). Deleting inside afterTextChanged fires this watcher again, and that
                    // pass, at length 180, updates the label.
                    s.delete(max - nowBorderStart, editStart);
                }
            }
        });

        // Plain tag clicks and checked-state changes are both forwarded to the same onMarkClick
        // callback.
        markList.setOnTagClickListener(new TagListView.OnTagClickListener() {
            @Override
            public void onTagClick(MarkView mark, Mark tag, int position) {
                if (listener != null) {
                    listener.onMarkClick(mark, tag, position);
                }
            }
        });
        markList.setOnTagCheckedChangedListener(new TagListView.OnTagCheckedChangedListener() {
            @Override
            public void onTagCheckedChanged(MarkView mark, Mark tag, int position) {
                if (listener != null) {
                    listener.onMarkClick(mark, tag, position);
                }
            }
        });
        markList.setTagViewBackgroundRes(backgroundRes);
        markList.setTagViewTextColorRes(textColorRes);

        addStarViews();

        types.recycle();
    }

    /**
     * 获取评语
     */
    public String getContent() {
        return contentInput.getText().toString();
    }

    /**
     * 获取输入框
     *
     * @return 返回输入框
     */
    public EditText getInputContent() {
        return contentInput;
    }

    /**
     * 获取标题
     */
    public String getName() {
        return nameView.getText().toString();
    }

    public int getStar() {
        // Converts the stored zero-based index to a 1-based count: setStars(2) gives 3, and 1 is
        // returned when setStars was never called, since starRating starts at 0.
        return starRating + 1;
    }

    public void setClickMarks(List<Mark> list) {
        // Tags here are always set in edit mode (true). A null or empty list hides both the tag
        // list and choiceTitle; a non-empty list makes only the tag list visible and leaves
        // choiceTitle's visibility unchanged.
        markList.setTags(list, true);
        if (list != null && list.size() > 0) {
            markList.setVisibility(VISIBLE);
        } else {
            choiceTitle.setVisibility(GONE);
            markList.setVisibility(GONE);
        }
    }

    /**
     * 设置评价详情文本
     *
     * @param name 文本
     */
    public void setContentText(String name) {
        contentView.setText(name);
    }

    public void setEditVisible(int visible) {
        // Takes a View visibility constant such as VISIBLE or GONE and applies it to the
        // evaluate_edit_content layout.
        contentLayout.setVisibility(visible);
    }

    /**
     * 点击监听事件
     *
     * @param listener 监听
     */
    public void setListener(OnEvaluateClickListener listener) {
        this.listener = listener;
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
        // Stars 0..index are drawn checked and the rest unchecked: index 2 checks the first three,
        // -1 checks none, and 4 or more checks all five. The views are removed and re-added in the
        // same order after recoloring.
        starRating = index;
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

    /**
     * 评论事件
     */
    public interface OnEvaluateClickListener {

        void onMarkClick(MarkView mark, Mark tag, int position);

        /**
         * position is the zero-based star index 0..4 taken from the tapped image's tag.
         */
        void onStarClick(int position);
    }
}
