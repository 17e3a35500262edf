/*
 * Resets a PriceView once its detail popup closes: marks it collapsed, shows the up arrow and
 * re-enables the detail area after 30 ms.
 */
package com.caltevan.lib.model;

import android.widget.PopupWindow;

import com.caltevan.lib.R;

public final class PriceDismissListener implements PopupWindow.OnDismissListener{

    public final PriceView priceView;

    public PriceDismissListener(PriceView priceView) {
        this.priceView=priceView;
    }

    @Override
    public void onDismiss() {
        priceView.detailExpanded=false;
        priceView.iconText.setText(priceView.getResources().getString(R.string.icon_up));
        // 延迟恢复明细区域的点击
        priceView.postDelayed(new Runnable() {
            @Override
            public void run() {
                priceView.detailView.setEnabled(true);
            }
        },30);
    }
}
