/*
 * RelativeLayout container that holds a map view and its TencentMap, and forwards host lifecycle
 * events to the map view. Each lifecycle method does nothing while mapView is null, so calls made
 * before the map view is set, or after onDestroy, are skipped.
 */
package com.tencent.map.carpreview.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;

/**
 * 地图容器，负责地图生命周期的一些统一处理
 *
 */
public class BaseMapLayout extends RelativeLayout {
    private Context context;

    public BaseMapLayout(Context context) {
        super(context);
        this.context = context;
    }

    public BaseMapLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public BaseMapLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    /**
     * Both fields start null in this class; getmTencentMap returns whatever has been stored in
     * tencentMap, so it is null until it is assigned.
     */
    protected TencentMap tencentMap;
    protected MapView mapView;


    /**
     * Empty hook; a subclass can override it to run its own map setup.
     */
    protected void onMapInit(){

    }
    public TencentMap getmTencentMap() {
        return this.tencentMap;
    }


    //-----------------------地图生命周期函数----------------------------------
    public void onDestroy() {
        // Clearing the reference after destroying makes every later lifecycle call skip the map
        // view, so this layout destroys it at most once.
        if (mapView != null) {
            mapView.onDestroy();
            mapView = null;
        }

    }

    public void onPause() {
        if (mapView != null) {
            mapView.onPause();
        }

    }

    public void onRestart() {
        if (mapView != null) {
            mapView.onRestart();
        }

    }

    public void onResume() {
        if (mapView != null) {
            mapView.onResume();
        }

    }

    public void onStart() {
        if (mapView != null) {
            mapView.onStart();
        }

    }

    public void onStop() {
        if (mapView != null) {
            mapView.onStop();
        }

    }

}
