/*
 * Builds a tab from an inflated layout that holds a label between a left and a right image, filled
 * from XML attributes. Only the attribute constructor inflates the layout and reads them, so with
 * the context-only constructor the child views stay unset.
 */
package com.caltevan.lib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltevan.lib.R;

/**
 * Desc: 定制化tab，导航栏
 */
public class SpecialTab extends LinearLayout {

    private TextView text;
    private ImageView leftImage,rightImage;

    public SpecialTab(Context context) {
        super(context);
    }

    public SpecialTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);
    }

    private void initView(Context context,AttributeSet attributeSet){
        LayoutInflater.from(context).inflate(R.layout.widget_special_tab,this,true);
        text = findViewById(R.id.special_text);
        leftImage = findViewById(R.id.special_left);
        rightImage = findViewById(R.id.special_right);
        // Resource id 0 is the default and means the attribute is absent; each value is applied
        // only when it is positive.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet,R.styleable.SpecialTab,0,0);
        String textStr = typedArray.getString(R.styleable.SpecialTab_st_text);
        int leftImg = typedArray.getResourceId(R.styleable.SpecialTab_st_left_img,0);
        int rightImg = typedArray.getResourceId(R.styleable.SpecialTab_st_right_img,0);
        int bg = typedArray.getResourceId(R.styleable.SpecialTab_st_bg_color,0);
        text.setText(textStr);
        if (bg >0){
            // The attribute names a color resource; it is resolved here and painted behind the
            // label only, not the images.
            text.setBackgroundColor(ContextCompat.getColor(context,bg));
        }
        if (leftImg > 0){
            leftImage.setImageResource(leftImg);
        }
        if (rightImg > 0){
            rightImage.setImageResource(rightImg);
        }
        // All values are read before this point; the array must not be used after recycling.
        typedArray.recycle();
    }
}
