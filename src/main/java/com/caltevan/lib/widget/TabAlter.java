/*
 * Builds a wrapping row of text tabs from a list of TabBean items and tracks which one is chosen.
 * Style values are read once from XML attributes in the constructor and reused for every tab view
 * created later. Each tab view carries its list index as a decimal string tag, which lets clicks
 * and restyling find both the bean and the view. A click runs choiceItem, which, when isMany is
 * true, updates the beans' choice flags and restyles the affected views, then notifies the
 * listener registered by the three-argument setAlterList.
 */
package com.caltevan.lib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltevan.lib.R;
import com.caltevan.lib.bean.TabBean;
import com.caltevan.lib.inter.OnChoiceListener;
import com.caltevan.lib.util.Dip;
import com.google.android.material.internal.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class TabAlter extends FrameLayout{
    FlowLayout flowLayout;
    Context context;
    /**
     * Holds the same TabBean objects the caller passed, so setChoice calls in choiceItem change
     * the caller's beans too.
     */
    List<TabBean> tabBeans =new ArrayList<>();
    private OnChoiceListener choiceListener;
    /**
     * These are color resource ids, not color values, and are resolved through ContextCompat each
     * time a tab is styled.
     */
    private int textColor,hintColor;
    /**
     * These are pixel values, because getDimension converts the XML dimension to pixels, and the
     * cast drops any fraction.
     */
    private int leftPadding,
            rightPadding,
            topPadding,
            bottomPadding;
    private int textBackground,hintBackground;
    private int textSize;

    public TabAlter(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        initView(context,attrs);
    }

    private void initView(Context context,AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.widget_tab_alter,this,true);
        flowLayout=findViewById(R.id.widget_tab_alter);
        // Without attributes, every style field stays at its zero default.
        if (null!= attrs){
            TypedArray typedArray=context.obtainStyledAttributes(attrs
                    ,R.styleable.TabAlter,0,0);
            textColor=typedArray.getResourceId(R.styleable.TabAlter_ta_text_color, R.color.white);
            hintColor=typedArray.getResourceId(R.styleable.TabAlter_ta_hint_color, R.color.grey);
            leftPadding = (int) typedArray.getDimension(R.styleable.TabAlter_ta_left_padding, Dip.dip2px(16));
            rightPadding = (int) typedArray.getDimension(R.styleable.TabAlter_ta_right_padding, Dip.dip2px(16));
            topPadding = (int) typedArray.getDimension(R.styleable.TabAlter_ta_top_padding, Dip.dip2px(3));
            bottomPadding = (int) typedArray.getDimension(R.styleable.TabAlter_ta_bottom_padding, Dip.dip2px(3));
            textBackground = typedArray.getResourceId(R.styleable.TabAlter_ta_text_bg, R.drawable.shape_blue_solid_4);
            hintBackground = typedArray.getResourceId(R.styleable.TabAlter_ta_hint_bg, R.drawable.shape_grey_frame_4);
            textSize = (int) typedArray.getDimension(R.styleable.TabAlter_ta_text_size, Dip.dip2px(14));
            typedArray.recycle();
        }
    }

    /**
     * isChoice selects the text background and color pair, and otherwise the hint pair.
     */
    private void setTabStyle(TextView textView, boolean isChoice) {
        if (isChoice){
            textView.setBackgroundResource(textBackground);
            textView.setTextColor(ContextCompat.getColor(context,textColor));
        }else {
            textView.setBackgroundResource(hintBackground);
            textView.setTextColor(ContextCompat.getColor(context,hintColor));
        }
    }

    /**
     * tag is a tab index as a decimal string. With isMany true, only tab i ends up chosen. For
     * example, with tabs 0 to 2, tab 0 chosen and tag "1", tab 1 gets the text style, tab 0 goes
     * back to the hint style, and tab 2 only has its flag cleared. With isMany false, no flags or
     * styles change and only the listener fires.
     */
    public void choiceItem(String tag, boolean isMany) {
        int i = Integer.parseInt(tag);
        if (isMany) {
            for (int j = 0; j < tabBeans.size(); j++) {
                TabBean tabBean=tabBeans.get(j);
                if (j==i){
                    tabBeans.get(j).setChoice(true);
                    setTabStyle((TextView) flowLayout.findViewWithTag(tag),true);
                }else {
                    // Only tabs that were chosen are restyled, since the others already show the
                    // hint style.
                    if (tabBean.isChoice()){
                        setTabStyle((TextView) flowLayout.findViewWithTag(j+""),false);
                    }
                    tabBeans.get(j).setChoice(false);
                }
            }
        }
        if (null!=choiceListener)
            choiceListener.onChoice(i);
    }

    /**
     * Every tab gets the chosen style and no click handler, and the bean flags are left as they
     * are. A listener set earlier is kept.
     */
    public void setAlterList(List<TabBean> list) {
        flowLayout.removeAllViews();
        tabBeans.clear();
        tabBeans.addAll(list);
        for (int i = 0; i < list.size(); i++) {
            TextView textView = new TextView(context);
            textView.setLayoutParams(new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
                    , ViewGroup.LayoutParams.WRAP_CONTENT));
            textView.setText(list.get(i).getName());
            textView.setTag(i+"");
            textView.setTextColor(ContextCompat.getColor(context,textColor));
            // textSize is already in pixels, so the unit must be PX to avoid scaling it a second
            // time.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
            textView.setPadding(leftPadding,topPadding,rightPadding,bottomPadding);
            textView.setBackgroundResource(textBackground);
            flowLayout.addView(textView);
        }
    }

    /**
     * Tabs start in the hint style, and each click runs choiceItem with that tab's tag and the
     * given isMany.
     */
    public void setAlterList(boolean isMany,List<TabBean> list
            , OnChoiceListener choiceListener) {
        flowLayout.removeAllViews();
        tabBeans.clear();
        tabBeans.addAll(list);
        for (int i = 0; i < list.size(); i++) {
            TextView textView = new TextView(context);
            textView.setLayoutParams(new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
                    , ViewGroup.LayoutParams.WRAP_CONTENT));
            textView.setText(list.get(i).getName());
            textView.setTag(i+"");
            textView.setTextColor(ContextCompat.getColor(context,hintColor));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
            textView.setPadding(leftPadding,topPadding,rightPadding,bottomPadding);
            textView.setBackgroundResource(hintBackground);
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    choiceItem(view.getTag()+"",isMany);
                }
            });
            flowLayout.addView(textView);
        }
        this.choiceListener=choiceListener;
    }
}
