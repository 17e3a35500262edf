/*
 * Toggles the price detail popup of a PriceView when its detail area is tapped, reading and
 * writing the view's public fields directly. Taps do nothing until canClickDetail is true and a
 * popup has been set; opening calls the detail listener, shows the popup and disables the detail
 * area, and every handled tap flips detailExpanded and swaps the arrow icon.
 */
package com.caltevan.lib.model;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.caltevan.lib.R;
import com.caltevan.lib.util.AppUtil;

public final class PriceDetailClickListener implements View.OnClickListener{

    public final Context context;

    public final PriceView priceView;

    public PriceDetailClickListener(PriceView priceView, Context context) {
        this.priceView=priceView;
        this.context=context;
    }

    @Override
    public void onClick(View v) {
        if(!priceView.canClickDetail){
            return;
        }
        // 弹窗为null返回
        if(null==priceView.detailPopup){
            return;
        }
        if(priceView.detailExpanded){
            priceView.detailPopup.dismiss();
        }else{
            if(null!= priceView.detailListener){
                priceView.detailListener.show();
            }
            // 向上偏移视图高度与导航栏高度
            int navigationBarHeight= AppUtil.getNavigationBarHeight(context);
            priceView.detailPopup.showAtLocation(priceView.detailView,
                    Gravity.START|Gravity.TOP, 0,-(priceView.getHeight()+navigationBarHeight));
            priceView.detailView.setEnabled(false);
        }
        // 点击后更换状态
        priceView.detailExpanded=!priceView.detailExpanded;
        if(priceView.detailExpanded){
            priceView.iconText.setText(priceView.getResources().getString(R.string.icon_down));
        }else{
            priceView.iconText.setText(priceView.getResources().getString(R.string.icon_up));
        }
    }
}
