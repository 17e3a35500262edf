package com.caltevan.base;

import android.content.Context;

import com.caltevan.base.mvp.IBaseActivity;
import com.caltevan.base.util.JasonParsons;
import com.caltevan.lib.bean.LocationBean;
import com.caltevan.lib.util.LocalCache;
import com.caltevan.lib.util.TextUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 应用的公共状态：登录凭证、当前页面、城市与定位、版本与渠道等。
 * 登录凭证和所选城市保存在本地缓存中，重启后仍在；其余只在本次运行中有效。
 */
public class BaseApplication {

    private static final String KEY_USER_TOKEN = "libUserToken";
    private static final String KEY_CACHE_CITY = "libCacheCity";

    public static BaseApplication instance;

    /**
     * 已启动（onStart之后、onStop之前）的页面数，大于0时应用在前台
     */
    public int activityCount;

    private Context context;
    private IBaseActivity activity;
    private Class<?> mainActivity;
    private String userToken;
    private LocationBean cacheCity;
    private LocationBean locationCache;
    private LocationBean locationCity;
    private String appVersion;
    private String appChannel;
    private String brand;
    private String deviceToken;
    private String bizTabCode;
    private final Map<String, String> adDialogMap = new HashMap<>();

    public static void init(Context context) {
        getInstance().context = context.getApplicationContext();
    }

    public static BaseApplication getInstance() {
        if (instance == null) {
            instance = new BaseApplication();
        }
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public void addActivityCount() {
        activityCount++;
    }

    public void subActivityCount() {
        if (activityCount > 0) {
            activityCount--;
        }
    }

    public boolean isAppOnForeground() {
        return activityCount > 0;
    }

    /**
     * 当前显示的页面
     */
    public IBaseActivity getActivity() {
        return activity;
    }

    public void setActivity(IBaseActivity activity) {
        this.activity = activity;
    }

    /**
     * 主页面（回到首页时打开）
     */
    public Class<?> getMainActivity() {
        return mainActivity;
    }

    public void setMainActivity(Class<?> mainActivity) {
        this.mainActivity = mainActivity;
    }

    /**
     * 登录凭证，未登录为""
     */
    public String getUserToken() {
        if (userToken == null) {
            userToken = context == null ? "" : LocalCache.getSimpleString(context, KEY_USER_TOKEN);
        }
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken == null ? "" : userToken;
        if (context != null) {
            LocalCache.writeSimpleString(context, KEY_USER_TOKEN, this.userToken);
        }
    }

    public boolean isLogin() {
        return !TextUtil.isEmptyString(getUserToken());
    }

    /**
     * 用户选择（或定位得到）的城市
     */
    public LocationBean getCacheCity() {
        if (cacheCity == null && context != null) {
            String json = LocalCache.getSimpleString(context, KEY_CACHE_CITY);
            if (!TextUtil.isEmptyString(json)) {
                cacheCity = JasonParsons.parseToObject(json, LocationBean.class);
            }
        }
        return cacheCity;
    }

    public void setCacheCity(LocationBean cacheCity) {
        this.cacheCity = cacheCity;
        if (context != null) {
            LocalCache.writeSimpleString(context, KEY_CACHE_CITY,
                    cacheCity == null ? "" : JasonParsons.parseToString(cacheCity));
        }
    }

    /**
     * 所选城市的编码，没有选择时为"000000"（首页配置、广告、优惠券按它查询）
     */
    public String getAdCode() {
        LocationBean city = getCacheCity();
        return city == null || TextUtil.isEmptyString(city.getCenterAdCode()) ? "000000" : city.getCenterAdCode();
    }

    /**
     * 最近一次定位结果
     */
    public LocationBean getLocationCache() {
        return locationCache;
    }

    public void setLocationCache(LocationBean locationCache) {
        this.locationCache = locationCache;
    }

    /**
     * 定位所在城市
     */
    public LocationBean getLocationCity() {
        return locationCity;
    }

    public void setLocationCity(LocationBean locationCity) {
        this.locationCity = locationCity;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getAppChannel() {
        return appChannel;
    }

    public void setAppChannel(String appChannel) {
        this.appChannel = appChannel;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    /**
     * 推送设备号
     */
    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    /**
     * 首页要切换到的业务Tab
     */
    public String getBizTabCode() {
        return bizTabCode;
    }

    public void setBizTabCode(String bizTabCode) {
        this.bizTabCode = bizTabCode;
    }

    /**
     * 本次运行中已弹出过的广告弹框（键为广告位，值为"1"）
     */
    public Map<String, String> getAdDialogMap() {
        return adDialogMap;
    }
}
