/*
 * Stores the nearby-vehicle query settings and serves them through the NearbyParam getters, so it
 * passes itself as the parameter object for each request. attachCarsMap must run first: it creates
 * the NearbyCarsManager with the map as the first listener, and the icon setters and
 * setCurrentLatLng throw until it has run. Fetches come from setCurrentLatLng, from camera-change
 * notifications, or from a background thread started by startRefresh that repeats a fetch around
 * the map's current centre. The refreshing flag, the refreshThread field and the static nearByShow
 * switch are shared by caller threads and that refresh thread.
 */
package com.tencent.map.carpreview;

import android.content.Context;

import com.tencent.map.carpreview.nearby.beans.NearbyParam;
import com.tencent.map.carpreview.nearby.contract.INearbyListener;
import com.tencent.map.carpreview.ui.TencentCarsMap;
import com.tencent.map.carpreview.utils.CarIconManager;
import com.tencent.map.carpreview.utils.PreviewLogger;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.HashMap;
import java.util.List;

/***
 * 附近车辆预览管理，同时提供附近车辆请求参数
 */
public class PreviewMapManager implements NearbyParam {

    /**
     * Static and set by init, so one context is shared by every instance.
     */
    public static Context context;

    private CarIconManager typeResHelper = null;
    private TencentCarsMap carsMap;


    private HashMap<String, CarTypeConfig> carTypeConfigMap;

    private HashMap<String, Integer> carsTypeResMap;

    private RefreshThread refreshThread = null;
    private boolean refreshing = false;

    // 其他配置相关
    private int carsCount = 10;
    private List<String> carsType;
    private NearbyCarsManager nearbyManager;
    private String key;
    private int city;
    /**
     * Static, so isNearCarShow on any instance switches display for all instances and their
     * refresh threads.
     */
    private static boolean nearByShow = true;
    private int radius = 5000;
    private boolean mockEnabled = false;
    private boolean webServiceKeyEnabled = false;
    private String webServiceKey = "";
    private int timeDelta = 60;

    public static void init(Context context) {
        PreviewMapManager.context = context;
    }

    public void attachCarsMap(TencentCarsMap carsMap) {
        this.carsMap = carsMap;
        // Attaching again builds a new manager, so listeners registered on the previous one no
        // longer receive results.
        nearbyManager = new NearbyCarsManager(carsMap, this);
    }

    /**
     * 设置车的数量
     */
    public void setCarsCount(int carsCount) {
        this.carsCount = carsCount;
    }

    /**
     * 设置车的类型
     */
    public void setCarsType(List<String> carsType) {
        this.carsType = carsType;
    }

    /**
     * 设置车辆图标配置
     */
    public void setCarTypeConfigMap(HashMap<String, CarTypeConfig> configs) throws Exception {
        if (carsMap == null) {
            throw new Exception("Map is null,Please set map by attachCarsMap() frist!");
        }
        this.carTypeConfigMap = configs;
        // Icon configs and the plain type-to-resource map each replace the helper, so whichever
        // setter ran last decides the icons.
        CarIconManager resHelper = CarIconManager.fromConfigs(carTypeConfigMap);
        typeResHelper = resHelper;
        if (carsMap != null) {
            carsMap.setTypeResHelper(resHelper);
        }
    }

    /**
     * 设置司机车类型和资源的map
     */
    public void setCarsTypeResMap(HashMap<String, Integer> carsTypeResMap) throws Exception {
        if (carsMap == null) {
            throw new Exception("Map is null,Please set map by attachCarsMap() frist!");
        }
        this.carsTypeResMap = carsTypeResMap;
        CarIconManager resHelper = new CarIconManager(carsTypeResMap);
        typeResHelper = resHelper;
        if (carsMap != null) {
            carsMap.setTypeResHelper(resHelper);
        }
    }

    /**
     * 是否展示附近车辆
     */
    public void isNearCarShow(boolean isShow) {
        nearByShow = isShow;
    }

    /**
     * 获取附近车辆信息
     */
    public void getNearbyCars(LatLng latLng) {
        if (nearbyManager != null) {
            // Passes this object as the parameters, so the request uses whatever settings are
            // current at call time.
            nearbyManager.fetchNearbyCars(this, latLng);
        }
    }

    /**
     * 开启日志
     */
    public void isOpenLog(boolean isOpen) {
        PreviewLogger.debugEnabled = isOpen;
    }

    /**
     * 设置key
     */
    public void setKey(String key) {
        this.key = key;
    }

    /**
     * 设置城市
     */
    public void setCity(int city) {
        this.city = city;
    }


    public void setCurrentLatLng(LatLng centrePoint) throws Exception {
        // 地图以 centrePoint 为中心点，并获取附近车辆
        if (carsMap == null) {
            throw new Exception("Map is null,Please set map by attachCarsMap() frist!");
        }
        // Centres the map first, then fetches around the same point.
        carsMap.setPoi(centrePoint);
        getNearbyCars(centrePoint);
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public int getCity() {
        return city;
    }

    @Override
    public int getCarsCount() {
        return carsCount;
    }

    @Override
    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    @Override
    public List<String> getCarsType() {
        return carsType;
    }

    /**
     * 开启关闭mock
     */
    public void setMock(boolean mock) {
        this.mockEnabled = mock;
    }

    @Override
    public boolean isNearByShow() {
        return nearByShow;
    }

    @Override
    public boolean mock() {
        return mockEnabled;
    }

    @Override
    public boolean isWebServiceKey() {
        return webServiceKeyEnabled;
    }

    @Override
    public String getWebServiceKey() {
        return webServiceKey;
    }

    /**
     * 设置webservicekey
     */
    public void setWebServiceKey(String webServiceKey, boolean isSet) {
        // Enabling the flag and setting the key happen together, so one call can both supply a key
        // and switch it on or off.
        this.webServiceKeyEnabled = isSet;
        this.webServiceKey = webServiceKey;
    }

    @Override
    public int getTimeDelta() {
        return timeDelta;
    }

    public void setTimeDelta(int timeDeltaValue) {
        this.timeDelta = timeDeltaValue;
    }

    // camera 改变，重新获取
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        if (nearbyManager != null) {
            nearbyManager.onCameraChange(cameraPosition);
        }
    }

    public void unregisterNearbyCarsListener(INearbyListener listener) {
        if (nearbyManager != null) {
            nearbyManager.removeListener(listener);
        }
    }

    public void registerNearbyCarsListener(INearbyListener listener) {
        if (nearbyManager != null) {
            nearbyManager.addListener(listener);
        }
    }

    public void startRefresh(int intervalSeconds) {
        if (nearByShow) {
            // A zero interval starts nothing.
            if (intervalSeconds == 0) {
                return;
            }
            // A new thread starts only if none exists or refreshing is off; calling again while
            // one runs does nothing and keeps the old interval.
            if (refreshThread == null || !refreshing) {
                refreshing = true;
                refreshThread = new RefreshThread(intervalSeconds);
                refreshThread.start();
            }
        }
    }

    public void stopRefresh() {
        // The flag is cleared before the interrupt so the loop also exits at its next check.
        this.refreshing = false;
        if (refreshThread != null && !refreshThread.isInterrupted()) {
            // The interrupt wakes the sleep with an InterruptedException, which the run loop's
            // catch absorbs, ending the thread.
            refreshThread.interrupt();
            refreshThread = null;
        }
    }

    private class RefreshThread extends Thread {
        private int intervalSeconds;

        public RefreshThread(int intervalSeconds) {
            this.intervalSeconds = intervalSeconds;
        }

        @Override
        public void run() {
            try {
                while (refreshing) {
                    // Seconds become milliseconds, e.g. 30 gives a 30000 ms wait, so the first
                    // refresh fetch arrives one full interval after start.
                    sleep(intervalSeconds * 1000);
                    if (nearByShow && nearbyManager != null && carsMap != null
                            && carsMap.getCentrePoi() != null) {
                        // Each refresh fetches around the map's current centre, so panning changes
                        // the area of later fetches.
                        nearbyManager.fetchNearbyCars(PreviewMapManager.this, carsMap.getCentrePoi());
                    } else {
                        // If display is off or the map has no centre, the thread stops itself;
                        // stopRefresh clears the flag, so the loop ends at its next check.
                        stopRefresh();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // This resets unless a newer thread has replaced this one, including after the
                // InterruptedException from stopRefresh, so a later startRefresh is not blocked.
                if (refreshThread == this || refreshThread == null) {
                    refreshing = false;
                }
            }
        }
    }
}
