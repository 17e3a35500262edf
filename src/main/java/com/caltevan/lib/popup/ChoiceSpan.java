/*
 * Makes a run of text clickable and draws it in a given colour without an underline, reporting its
 * stored index to an OnChoiceListener when tapped; TextPopup creates one for each tip word it
 * finds.
 */
package com.caltevan.lib.popup;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;

import com.caltevan.lib.inter.OnChoiceListener;

public final class ChoiceSpan extends ClickableSpan {

    public final OnChoiceListener listener;
    /**
     * index is the tip's position in the array passed to TextPopup.setText, not a character offset
     * in the text.
     */
    public final int index,color;

    public ChoiceSpan(int index,OnChoiceListener listener,int color){
        this.index = index;
        this.listener = listener;
        this.color = color;
    }

    @Override
    public final void onClick(View widget) {
        Log.e("clickTest","点击了"+index);
        listener.onChoice(index);
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        ds.setColor(color); //设置文字颜色
        ds.setUnderlineText(false); //去掉下划线
    }
}
