package com.caltevan.app.main.widget;

import android.app.Activity;

import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.LocalCache;

/**
 * Asks once on the home page whether to locate the city or choose it by hand. Closing it in any
 * way stores "mainLocation", so it is not asked again.
 */
public class MainLocationPopup extends TextPopup {

    public MainLocationPopup(Activity activity) {
        super(activity);
        setType(TITLE_TWO_BUTTON);
        setTitle("开启定位");
        setText("开启定位，为您推荐当前城市的出行服务；也可以手动选择城市");
        setButton("手动选择", "开启定位");
        setOnDismissListener(() -> LocalCache.writeSimpleString(activity, "mainLocation", "1"));
    }

    public MainLocationPopup setOnMainLocationListener(OnMainLocationListener listener) {
        setOnLeftListener(listener::onManual);
        setOnRightListener(listener::onLocation);
        return this;
    }

    @Override
    public MainLocationPopup showPopup() {
        super.showPopup();
        return this;
    }

    public interface OnMainLocationListener {
        void onLocation();

        void onManual();
    }
}
