/*
 * A RelativeLayout row that inflates its own layout with a title, a notice text, a content text
 * and a trailing icon, each set from XML attributes when the row is created from a layout. Content
 * text and hint share one TextView and are told apart only by colour, so every setter changes the
 * colour along with the text. Only the constructors that take attributes inflate the layout and
 * keep the context, and the getters and setters all depend on that.
 */
package com.caltevan.ticket.expand.grab.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;

/**
 * {@summary 带提醒的选择条目控件。}
 */
public class ChoiceNoticeText extends RelativeLayout {

    private TextView contentView;
    private TextView noticeView;
    private ImageView nextIcon;
    private Context context;

    public ChoiceNoticeText(Context context) {
        // This constructor neither inflates the layout nor keeps the context, so the child view
        // fields and context stay null when it is used.
        super(context);
    }

    /**
     * Description 构造函数
     *
     * @param context 上下文
     * @param attrs 属性
     */
    public ChoiceNoticeText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context, attrs);
    }

    public ChoiceNoticeText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.widget_notice_text, this, true);

        TextView title = findViewById(R.id.notice_text_title);
        noticeView = findViewById(R.id.notice_text_title_notice);
        contentView = findViewById(R.id.notice_text_content);
        nextIcon = findViewById(R.id.notice_text_next);
        // The TypedArray is recycled at the end of this method, once every value has been read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ChoiceNoticeText, 0, 0);
        String text = a.getString(R.styleable.ChoiceNoticeText_notice_text_title);
        String contentText = a.getString(R.styleable.ChoiceNoticeText_notice_text_content);
        String hint = a.getString(R.styleable.ChoiceNoticeText_notice_text_content_hint);
        String notice = a.getString(R.styleable.ChoiceNoticeText_notice_text_notice);
        // getResourceId returns the default 0 when an attribute is not set, which is what the
        // color <= 0 and nextId > 0 checks below test for.
        int nextId = a.getResourceId(R.styleable.ChoiceNoticeText_notice_text_icon, 0);
        int color = a.getResourceId(R.styleable.ChoiceNoticeText_notice_text_content_color, 0);

        title.setText(text);
        noticeView.setText(notice);
        // A content colour attribute of 0 (not set) falls back to black.
        contentView.setTextColor(
                color <= 0 ? ContextCompat.getColor(context, R.color.black) : ContextCompat.getColor(context, color));
        // Real content keeps the configured colour (black by default) set above, otherwise the
        // hint is shown in the hint colour, so the view always shows one of the two.
        if (!TextUtil.isEmptyString(contentText)) {
            contentView.setText(contentText);
        } else {
            contentView.setText(hint);
            contentView.setTextColor(
                    ContextCompat.getColor(context, R.color.ticket_input_hint_default));
        }
        // When no icon attribute is given, the icon from the inflated layout stays in place.
        if (nextId > 0) {
            nextIcon.setImageResource(nextId);
        }
        a.recycle();
    }

    /**
     * Description 获取文本内容
     *
     * @return 文本内容
     */
    public String getContentText() {
        // Returns whatever the TextView shows, so when only a hint was set this returns the hint
        // text, not an empty string.
        return contentView.getText().toString();
    }

    public TextView getNoticeView() {
        return noticeView;
    }

    /**
     * Description 设置hint内容
     *
     * @param text 文本
     */
    public void setContentHintText(String text) {
        // Uses a different colour resource from the hint colour that initView applies.
        contentView.setText(text);
        contentView.setTextColor(
                ContextCompat.getColor(context, R.color.ticket_train_grab_choice_default));
    }

    /**
     * Description 设置内容
     *
     * @param text 内容
     */
    public void setContentText(SpannableStringBuilder text) {
        // Both setContentText overloads reset the colour to black, replacing any hint colour or
        // colour from the XML attribute.
        contentView.setText(text);
        contentView.setTextColor(ContextCompat.getColor(context, R.color.black));
    }

    public void setContentText(String text) {
        contentView.setText(text);
        contentView.setTextColor(ContextCompat.getColor(context, R.color.black));
    }

    public void setImageResource(int resId) {
        nextIcon.setImageResource(resId);
    }
}
