/*
 * A vertical icon-over-text view that inflates widget_lib_text_top_image into this LinearLayout
 * and applies icon size, image, spacing and label styling from the tti_* attributes. Every
 * constructor runs setupViews, which binds the icon and label fields the getters and setters use.
 * Each attribute is applied only when present or positive, so the layout file's own values remain
 * otherwise.
 */
package com.caltevan.lib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.lib.R;
import com.caltevan.lib.util.TextUtil;

public class TextTopImage extends LinearLayout {

    //icon
    private ImageView icon;
    //标签
    private TextView label;

    /**
     * Simple constructor to use when creating a view from code.
     *
     * @param context The Context the view is running in, through which it can
     *                access the current theme, resources, etc.
     */
    public TextTopImage(Context context) {
        super(context);
        setupViews(context, null);
    }

    /**
     * Inflates the layout and binds icon and label.
     */
    public TextTopImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupViews(context, attrs);
    }

    public TextTopImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupViews(context, attrs);
    }

    private void setupViews(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.widget_lib_text_top_image, this, true);
        icon = (ImageView) findViewById(R.id.widget_lib_top_image_icon);
        label = (TextView) findViewById(R.id.widget_lib_top_image_text);
        TypedArray attributes = context.obtainStyledAttributes(attrs,
                R.styleable.TextTopImage, 0, 0);
        //icon的宽
        int iconWidth = (int) attributes.getDimension(R.styleable.TextTopImage_tti_icon_width, 0);
        //icon的高
        int iconHeight = (int) attributes.getDimension(R.styleable.TextTopImage_tti_icon_height, 0);
        //icon资源
        int iconRes = attributes.getResourceId(R.styleable.TextTopImage_tti_icon_res, 0);
        //文字颜色
        int labelColor = attributes.getResourceId(R.styleable.TextTopImage_tti_text_color, 0);
        //文字大小
        float labelSize = attributes.getDimension(R.styleable.TextTopImage_tti_text_size, 0);
        //设置文字
        String labelText = attributes.getString(R.styleable.TextTopImage_tti_text);
        //icon与label之间间距
        int iconMargin = (int) attributes.getDimension(R.styleable.TextTopImage_tti_margin, 0);
        //文字hint
        String labelHint = attributes.getString(R.styleable.TextTopImage_tti_hint);
        // Width and height apply only together, so giving just one leaves the icon's layout size
        // untouched.
        if (iconWidth > 0 && iconHeight > 0) {
            // The cast assumes the icon's parent in the layout is a LinearLayout.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) icon.getLayoutParams();
            if (lp == null) {
                lp = new LinearLayout.LayoutParams(iconWidth, iconHeight);
            } else {
                lp.width=iconWidth;
                lp.height=iconHeight;
            }
            if (iconMargin > 0) {
                // The margin is set only inside this block, so tti_margin has no effect unless
                // both icon dimensions are given.
                lp.bottomMargin = iconMargin;
            }
            icon.setLayoutParams(lp);
        }
        if(iconRes>0){
            icon.setImageResource(iconRes);
        }
        if(labelColor>0){
            // labelColor is a resource id here, resolved to a color before use.
            label.setTextColor(getResources().getColor(labelColor));
        }
        if (labelSize > 0) {
            label.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelSize);
        }
        // The text and hint are set only when TextUtil.isEmptyString reports them non-empty,
        // keeping any values from the layout otherwise.
        if (!TextUtil.isEmptyString(labelText)) {
            label.setText(labelText);
        }
        if(!TextUtil.isEmptyString(labelHint)){
            label.setHint(labelHint);
        }
        // Recycled after the last read because the array returns to a shared pool.
        attributes.recycle();
    }

    /**
     * 返回icon
     * @return
     */
    public ImageView getImageView(){
        return icon;
    }

    /**
     * 获得文字内容
     * @return
     */
    public String getText(){
        // Returns the label's text, not its hint, so an unset label yields an empty string even
        // when a hint is shown.
        return label.getText().toString();
    }

    /**
     * 设置icon
     * @param resid
     */
    public void setIcon(int resid){
        icon.setImageResource(resid);
    }

    /**
     * 设置文字
     * @param content
     */
    public void setText(String content){
        label.setText(content);
    }

    /**
     * 设置文字和颜色
     * @param content
     * @param color
     */
    public void setText(String content,int color){
        label.setText(content);
        // The color is a packed color int, not a resource id.
        label.setTextColor(color);
    }

    /**
     * 设置文字为粗体
     */
    public void setTextBold(){
        label.getPaint().setFakeBoldText(true);
    }
}
