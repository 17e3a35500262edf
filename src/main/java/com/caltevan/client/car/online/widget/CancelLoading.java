/*
 * Full-screen popup showing a message, with the content view also serving as its anchor. The text
 * is set once in the constructor, and show() dismisses an open instance before showing it centred
 * again.
 */
package com.caltevan.client.car.online.widget;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.caltevan.car.client.R;

public class CancelLoading extends PopupWindow {

    private final View anchorView;

    public CancelLoading(View contentView,String message){
        super(contentView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        anchorView = contentView;
        // Outside touches do not dismiss it, so it stays until dismiss() is called.
        setOutsideTouchable(false);
        setClippingEnabled(false);
        setMessage(message);
    }

    private void setMessage(String message){
        TextView contentView = anchorView.findViewById(R.id.popup_loading_content);
        contentView.setText(message);
    }

    public void show(){
        if(isShowing()){
            dismiss();
        }
        showAtLocation(anchorView,Gravity.CENTER,0,0);
    }
}
