/*
 * Shows a banner asking the user to turn on Wi-Fi while it is off, and passes the same off state
 * to an optional PointView. initWifi reads the current state and sets the banner, and
 * registerWifiChange registers a receiver that calls initWifi on every Wi-Fi state broadcast and
 * wires the settings and close buttons. The owner pairs registerWifiChange with
 * unregisterWifiReceiver to release the receiver registered on the context.
 */
package com.caltevan.client.car.online.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.caltevan.car.client.R;
import com.caltevan.client.util.CarAppUtil;

public class WifiView extends LinearLayout {

    private Context context;

    private RelativeLayout wifiLayout;

    private TextView wifiButton;

    private ImageView closeButton;

    private WifiStateReceiver wifiStateReceiver;

    private PointView pointView;

    public WifiView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    //注册广播
    private void registerReceiver(BroadcastReceiver mReceiver, IntentFilter intents){
        // From Android 13 registration takes an export flag, and RECEIVER_NOT_EXPORTED keeps other
        // apps from sending to this receiver; older versions only have the two-argument form.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            context.registerReceiver(mReceiver, intents, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(mReceiver, intents);
        }
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.widget_car_online_wifi,this,true);
        wifiLayout = findViewById(R.id.online_wifi_layout);
        wifiButton = findViewById(R.id.online_wifi_button);
        closeButton = findViewById(R.id.online_wifi_close);
    }

    //跳转到wifi设置页面
    private void onSettingsClick(View view) {
        // This action string opens the system Wi-Fi settings screen.
        Intent wifiSettingsIntent = new Intent("android.settings.WIFI_SETTINGS");
        context.startActivity(wifiSettingsIntent);
    }

    //wifiView的关闭按钮
    private void onCloseClick(View view) {
        // Closing only hides the banner for now; the next Wi-Fi broadcast or initWifi call can
        // show it again.
        wifiLayout.setVisibility(GONE);
        if(pointView!=null) {
            pointView.isWifiUnOpened(false);
        }
    }

    //初始化wifi状态
    public void initWifi() {
        // Banner visibility and the PointView flag both follow this one reading.
        boolean isWifiUnOpened = CarAppUtil.isWifiUnOpened(context);
        wifiLayout.setVisibility(isWifiUnOpened ? VISIBLE : GONE);
        if(pointView!=null) {
            pointView.isWifiUnOpened(isWifiUnOpened);
        }
    }

    //监听wifi的变化
    public void registerWifiChange(){
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        wifiStateReceiver = new WifiStateReceiver();
        registerReceiver(wifiStateReceiver,intentFilter);

        // Buttons are wired only here, so they do nothing until registerWifiChange is called.
        wifiButton.setOnClickListener(this::onSettingsClick);
        closeButton.setOnClickListener(this::onCloseClick);
    }

    public class WifiStateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Reads the state afresh instead of using the broadcast's extras, so any Wi-Fi state
            // change refreshes the banner.
            initWifi();
        }
    }

    public void setPointView(PointView pointView) {
        // Optional; every use checks for null.
        this.pointView = pointView;
    }

    public void unregisterWifiReceiver(){
        // Skips unregistering when registerWifiChange was never called.
        if(wifiStateReceiver!=null){
            context.unregisterReceiver(wifiStateReceiver);
        }
    }
}
