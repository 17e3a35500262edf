/*
 * Shows a non-interactive map preview for a report location, covered by an image and labelled with
 * an address and a title. Gestures on the map are disabled, and taps on the covering image are
 * forwarded to the listener. addMarker hides the placeholder by swapping in a transparent
 * drawable, creates one marker the first time and moves it on later calls, then recentres the
 * camera; resetDefaultImage brings the placeholder back. The host forwards its lifecycle through
 * the onStart, onResume, onPause, onStop and onDestroy methods, which pass each call on to the
 * MapWidget.
 */
package com.caltevan.client.car.online.report.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caltevan.car.client.R;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.client.widget.tmap.MapWidget;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;

public class CarReportMap extends FrameLayout {

    private MapWidget mapWidget;
    private TextView nameView,titleView;
    private ImageView imageView;
    private Marker marker;
    private OnReportMapListener listener;

    public CarReportMap(@NonNull Context context) {
        super(context);
        init(context,null);
    }

    public CarReportMap(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    private void initView(){
        mapWidget = findViewById(R.id.car_report_map_click);
        // imageView has to be assigned before this runs; init finds it before calling initView.
        RxViewUtils.clicks(imageView,v->onMapClick(v));
        // With gestures off, the map cannot be panned or zoomed, and taps are handled only through
        // the covering image.
        mapWidget.setGesturesEnabled(false);
    }

    private void init(Context context, AttributeSet attrs){
        LayoutInflater.from(context).inflate(R.layout.widget_report_map,this,true);
        nameView = findViewById(R.id.car_report_map_name);
        titleView = findViewById(R.id.car_report_map_title);
        imageView = findViewById(R.id.car_report_map_image);
        initView();
    }

    private void onMapClick(Void v){
        if(listener!=null) listener.onClick();
    }

    public void addMarker(double lat, double lng){
        imageView.setBackgroundResource(R.drawable.trans_icon);
        // A single marker is reused, so repeated calls move it instead of stacking new markers.
        if(marker!=null){
            marker.setPosition(new LatLng(lat,lng));
        }else{
            marker = mapWidget.addMarker(new LatLng(lat,lng), R.mipmap.car_location_ic_normal,0f,0.5f,1);
        }
        // The camera is recentred on every call, including when the existing marker is only moved.
        moveCamera(lat,lng);
    }

    public void moveCamera(double lat, double lng){
        mapWidget.moveCamera(lat,lng);
    }

    /**
     * Each lifecycle method passes the call on to MapWidget when the map view exists.
     */
    public void onDestroy(){
        if(mapWidget!=null) mapWidget.onDestroy();
    }
    public void onPause(){
        if(mapWidget!=null) mapWidget.onPause();
    }
    public void onResume(){
        if(mapWidget!=null) mapWidget.onResume();
    }
    public void onStart(){
        if(mapWidget!=null) mapWidget.onStart();
    }
    public void onStop(){
        if(mapWidget!=null) mapWidget.onStop();
    }

    /**
     * Restores the placeholder that addMarker replaced. The marker itself is left on the map.
     */
    public void resetDefaultImage() {
        imageView.setBackgroundResource(R.mipmap.car_report_map);
    }

    public void setAddress(String address){
        nameView.setText(address);
    }

    public void setOnReportMapListener(OnReportMapListener listener){
        this.listener = listener;
    }

    public void setTitle(String title){
        titleView.setText(title);
    }

    public interface OnReportMapListener{
        void onClick();
    }
}
