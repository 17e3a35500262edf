/*
 * Builds a header row that shows a location name, an optional service text, and either a location
 * icon or a permission prompt. Clicks on the location area, the icon and the prompt go through
 * RxViewUtils to private handlers, which forward them to a single OnHeadListener. The icon and
 * prompt handlers first switch the name to a grey in-progress text. refreshLocationIcon, run at
 * construction and callable again, decides which of the icon and the prompt is visible.
 */
package com.caltevan.client.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.caltevan.base.util.BaseLibUtil;
import com.caltevan.base.util.RxViewUtils;
import com.caltevan.car.client.R;

/**
 * FileDescription:城市头部展示窗口
 */
@SuppressLint("ViewConstructor")
public class CityHeadView extends LinearLayout {

    /**
     * Used for the permission check and to resolve color resources in setLocation.
     */
    private Activity activity;
    private ImageView locationIconView; //位置图标
    private TextView locationNameView; //位置名称
    private TextView serviceView; //服务信息
    private TextView permissionView; //提示授权
    private OnHeadListener headListener;

    public CityHeadView(Activity activity) {
        super(activity);
        this.activity = activity;
        initView(activity);
    }

    private void initView(Context context) {
        LayoutInflater.from(context)
                .inflate(R.layout.widget_car_city_head, this, true);
        locationIconView = (ImageView) findViewById(R.id.city_main_location_icon);
        locationNameView = (TextView) findViewById(R.id.city_main_location_name);
        serviceView = (TextView) findViewById(R.id.city_main_location_service);
        RelativeLayout locationView = (RelativeLayout) findViewById(R.id.city_main_location);
        permissionView = (TextView) findViewById(R.id.city_main_permission);
        // Clicks can arrive before setOnHeadListener, so each handler checks headListener for
        // null.
        RxViewUtils.clicks(locationView, this::onCityClick);
        RxViewUtils.clicks(locationIconView, this::onIconClick);
        RxViewUtils.clicks(permissionView, this::onPermissionClick);
        refreshLocationIcon();
    }

    private void onCityClick (Void aVoid) {
        if (headListener != null) {
            headListener.onCity();
        }
    }

    private void onIconClick (Void aVoid) {
        // The name changes even with no listener, so it stays at the in-progress text until
        // setLocation is called.
        setLocation("正在定位...", R.color.grey);
        if (headListener != null) {
            headListener.onLocation();
        }
    }

    private void onPermissionClick (Void aVoid) {
        setLocation("正在定位...", R.color.grey);
        if (headListener != null) {
            headListener.onLocation();
        }
    }

    public void refreshLocationIcon() {
        if (BaseLibUtil.isAllowPermission(activity)) {
            locationIconView.setVisibility(VISIBLE);
            permissionView.setVisibility(GONE);
        } else {
            // Each branch shows exactly one of the icon and the prompt and hides the other.
            setLocation("定位失败", R.color.grey);
            permissionView.setVisibility(VISIBLE);
            locationIconView.setVisibility(GONE);
        }
    }

    public void setLocation(String name) {
        setLocation(name, R.color.dim);
    }

    public void setLocation(String name, @ColorRes int color) {
        locationNameView.setText(name);
        // color is a resource id, not a color int, and ContextCompat resolves it against the
        // activity.
        locationNameView.setTextColor(ContextCompat.getColor(activity, color));
    }

    public void setOnHeadListener(OnHeadListener headListener) {
        this.headListener = headListener;
    }

    public interface OnHeadListener {
        void onCity();
        void onLocation();
    }

    public void setServiceView(boolean visible) {
        serviceView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setServiceView(boolean visible, String time) {
        serviceView.setVisibility(visible ? VISIBLE : GONE);
        // The text is set even when the view is being hidden.
        serviceView.setText(time);
    }
}
