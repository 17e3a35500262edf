/*
 * Holds state shared across the process: screen size, status-bar height, the current activity
 * context, location, user profile, start city, index and icon data, all reached through
 * getInstance(). Several getters fill lazily. getUserInfo parses JSON from LocalCache on first
 * use, getWidth reads display metrics, and getStatusBarHeight measures the decor view. setUserInfo
 * writes the profile back under the same cache key so it survives restarts. onCreate installs
 * MultiDex and the crash handler.
 */
package com.zh.carbyticket.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Rect;
import android.support.multidex.MultiDex;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;

import com.amap.api.location.AMapLocation;
import com.zh.carbyticket.R;
import com.zh.carbyticket.data.bean.City;
import com.zh.carbyticket.data.bean.IndexResult;
import com.zh.carbyticket.data.bean.MainIcon;
import com.zh.carbyticket.data.bean.MapChoice;
import com.zh.carbyticket.data.bean.Mouth;
import com.zh.carbyticket.data.bean.UserInfo;
import com.zh.carbyticket.util.CrashHandler;
import com.zh.carbyticket.util.Dip;
import com.caltevan.base.BaseApplication;
import com.caltevan.base.util.JasonParsons;
import com.zh.carbyticket.util.LocalCache;
import com.zh.carbyticket.util.NetWorkTool;
import com.zh.carbyticket.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class MyApplication extends Application {

    /**
     * Both stay 0 until initWidth runs. getWidth triggers it lazily, but getHeight does not, so
     * getHeight returns 0 if called first.
     */
    private int width;
    private int height;
    /**
     * This is the activity most recently passed to setContext. buildMapChoices depends on it.
     */
    private Context context;
    private UserInfo userInfo;
    private List<Mouth> mouths;
    private MainIcon mainIcon;

    private City startCity;

    /**
     * 0 means the height has not been measured yet.
     */
    private int statusBarHeight;

    /**
     * Set in onCreate() when this is the running Application, else by the first getInstance().
     */
    private static MyApplication instance;

    public AMapLocation aMapLocation;

    private IndexResult indexResult;

    public AMapLocation getAMapLocation() {
        return aMapLocation;
    }

    public void setAMapLocation(AMapLocation aMapLocation) {
        this.aMapLocation = aMapLocation;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }


    /**
     * Synchronized so that concurrent first calls do not create two instances.
     */
    public static synchronized MyApplication getInstance() {
        if (instance == null) {
            // The manifest names the current version's Application, so this one is made on first
            // use, on the running application's context (its onCreate stays unused).
            instance = new MyApplication();
            instance.attachBaseContext(BaseApplication.getInstance().getContext());
        }
        return instance;
    }

    public UserInfo getUserInfo() {
        // The profile is loaded only while the in-memory copy is null.
        if(userInfo==null){
            String result = LocalCache.getSimpleString(MyApplication.this,"userInfo");
            // With no cached string, an empty UserInfo is created, whose isLogin() starts from its
            // default.
            if(!TextUtil.isEmptyString(result)){
                try {
                    // If parsing throws, the trace is printed and userInfo stays null. This call
                    // returns null, and the next call reads the cache again.
                    userInfo = JasonParsons.parseToObject(result,UserInfo.class);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }else{
                userInfo = new UserInfo();
            }
        }
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        try {
            // Stored as JSON under "userInfo", the key getUserInfo reads. If serialising or
            // writing throws, the in-memory value is still replaced.
            LocalCache.writeSimpleString(MyApplication.this,"userInfo", JasonParsons.parseToString(userInfo));
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public int getStatusBarHeight(Activity activity) {
        // Measured on the first call only, then reused for every activity.
        if(statusBarHeight==0){
            initStatusBar(activity);
        }
        return statusBarHeight;
    }

    public void initStatusBar(Activity activity) {
        final Rect rect = new Rect();
        Window window = activity.getWindow();
        View v = window.getDecorView();
        v.getWindowVisibleDisplayFrame(rect);
        // Uses the top of the window's visible frame as the bar height. A non-positive value is
        // replaced by 20dp before caching.
        statusBarHeight = rect.top;
        if(statusBarHeight<=0){
            statusBarHeight = Dip.dip2px(MyApplication.this,20);
        }
    }

    public void setList(List<Mouth> mouths) {
        this.mouths = mouths;
    }

    public List<Mouth> getList() {
        return this.mouths;
    }

    public void setMainIcon(MainIcon mainIcon) {
        this.mainIcon = mainIcon;
    }

    public MainIcon getMainIcon() {
        return this.mainIcon;
    }

    public City getStartCity() {
        return startCity;
    }

    public void setStartCity(City startCity) {
        this.startCity = startCity;
    }

    public int getWidth() {
        // A width of 0 or less means the screen has not been measured, so both width and height
        // are read now.
        if(width<=0){
            initWidth();
        }
        return width;
    }

    public IndexResult getIndexResult() {
        return indexResult;
    }

    public void setIndexResult(IndexResult indexResult) {
        this.indexResult = indexResult;
    }


    /**
     * 获取已安装的地图应用
     */
    private List<MapChoice> buildMapChoices() {
        // Each package for which NetWorkTool.getApplicationInfo returns non-null adds one entry,
        // in this fixed order. The list therefore holds zero to three items and is empty rather
        // than null when none match.
        List<MapChoice> list = new ArrayList<>();
        if(NetWorkTool.getApplicationInfo(context,"com.autonavi.minimap")!=null){
            MapChoice mapChoice = new MapChoice();
            mapChoice.setName("高德地图");
            mapChoice.setLogo(R.mipmap.map_gaode);
            mapChoice.setPackageName("com.autonavi.minimap");
            list.add(mapChoice);
        }
        if(NetWorkTool.getApplicationInfo(context,"com.baidu.BaiduMap")!=null){
            MapChoice mapChoice = new MapChoice();
            mapChoice.setName("百度地图");
            mapChoice.setLogo(R.mipmap.map_baidu);
            mapChoice.setPackageName("com.baidu.BaiduMap");
            list.add(mapChoice);
        }
        if(NetWorkTool.getApplicationInfo(context,"com.tencent.map")!=null){
            MapChoice mapChoice = new MapChoice();
            mapChoice.setName("腾讯地图");
            mapChoice.setLogo(R.mipmap.map_tencent);
            mapChoice.setPackageName("com.tencent.map");
            list.add(mapChoice);
        }
        return list;
    }

    public void initWidth() {
        // Values are in raw pixels, not dp.
        DisplayMetrics dm = this.getResources()
                .getDisplayMetrics();
        int width = dm.widthPixels; // 宽度
        int height = dm.heightPixels;
        setWidth(width);
        setHeight(height);
    }

    public List<MapChoice> getMapData(){
        // Builds a fresh list on every call, so apps installed or removed meanwhile are reflected.
        return buildMapChoices();
    }



    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(MyApplication.this);
        // From here on getInstance() returns this object instead of building its own.
        instance = this;
        // 创建CrashHandler
        CrashHandler.getInstance().init(getApplicationContext());
    }
}
