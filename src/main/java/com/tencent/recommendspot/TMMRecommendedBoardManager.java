/*
 * Wraps a TencentMap to show recommended pickup spots and transport hubs around the camera target.
 * Config, query option and UI style objects are built lazily with defaults, and a TMMRBDataManager
 * fetches the data. When the config asks for the default UI, a RecommendSpotController is created,
 * registered on the data manager as a listener and then draws the results. A finished camera move
 * drives the main path: checks, controller sync, controller hit test, a hub or spot request, then
 * the loading animation. mContext, webServiceKey, mapZoomLevel and the open flag are static, so
 * every manager instance shares them, and mContext must be set before any default-UI work.
 */
package com.tencent.recommendspot;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.Log;

import com.tencent.recommendspot.recospot.RecommendSpotController;
import com.tencent.recommendspot.recospot.bean.TMMLatlng;
import com.tencent.recommendspot.util.DensityUtil;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;

/**
 * Inner classes are non-static with private constructors, so config, option and style objects can
 * only come from this manager's lazy getters.
 */
public class TMMRecommendedBoardManager {

    /**
     * Read by getUiStyle and when the controller is created, so it must be assigned before the
     * default UI is built, or getApplicationContext throws NullPointerException.
     */
    public static Context mContext;
    /**
     * Every public entry that touches the map returns early while this is null, including after
     * destory.
     */
    private TencentMap tencentMap;
    /**
     * Several methods read this field directly, so each calls getManagerConfig first to make sure
     * it exists with defaults.
     */
    private TMMRecommendedBoardManagerConfig managerConfig;
    /**
     * One shared instance whose latlng is overwritten on each camera-driven fetch.
     */
    private TMMRecommendedBoardOption boardOption;
    /**
     * Built lazily by getUiStyle and re-pushed to the controller on every refreshSpotUi.
     */
    private TMMUIStyle uiStyle;
    //地点动画的回调
    private TMMPointAnimaListener pointAnimaListener;

    //网络请求Key
    public static String webServiceKey;

    /**
     * Static, so one value is shared by every manager instance.
     */
    public static int spotSearchRadius = 200;

    //允许获取推荐地点
    private static boolean recommendOpen = true;

    //加载地点模块
    private RecommendSpotController spotController;

    //地点数据模块
    private TMMRBDataManager dataManager;

    //地图层级
    public static float mapZoomLevel;

    //默认显示推荐地点的最小地图层级，与默认配置一致
    public static final int DEFAULT_MIN_ZOOM_LEVEL = 16;

    //把地图移到所点推荐点的动画时长，单位毫秒
    public static final long CAMERA_ANIMATION_DURATION = 500;

    /*
     * 对外的入口模块
     */
    public TMMRecommendedBoardManager(TencentMap tencentMap) {
        this.tencentMap = tencentMap;
        if (tencentMap != null) {
            // Pinch zoom scales around the map center, so a pure zoom keeps the camera target that
            // onCameraChangeFinish sends as the query point.
            tencentMap.getUiSettings().setGestureScaleByMapCenter(true);
        }
        if (dataManager == null) {
            // getManagerConfig builds the default config here as a side effect, and the data
            // manager receives that same instance, so later setter calls on the config are seen by
            // it.
            dataManager = new TMMRBDataManager(getManagerConfig());
        }
    }

    /**
     * Keeps the controller in step with the default-UI flag: it is created and registered on first
     * use while the flag is true, and unregistered and cleared once it is false. Callers run this
     * before each fetch, so a flag change takes effect on the next camera finish, spot request or
     * listener attach.
     */
    private void refreshSpotUi() {
        if (getManagerConfig().isRecommendSpotDefaultUI()) {
            if (spotController == null) {
                // Takes the context, config and animation listener as they are now; later changes
                // reach it only through setRecommendSpotUi.
                spotController = new RecommendSpotController(mContext, tencentMap, managerConfig, pointAnimaListener);
                dataManager.registerSubHubListener(spotController);
                dataManager.registerRBListener(spotController);
                if (managerConfig.traHubVisible) {
                    // The hub listener is only attached while hubs are shown. The unregister
                    // branch always detaches it, since the flag may have changed since then.
                    dataManager.registerInnerTraHubLisener(spotController);
                }
            }
            // Runs on every refresh, not only after creation, so style, config and animation
            // listener changes made between calls reach an existing controller.
            setRecommendSpotUi();
        } else {
            if (spotController != null) {
                dataManager.removeSubHubListener(spotController);
                dataManager.unRegisterRBListener(spotController);
                dataManager.unRegisterInnerTraHubLisener(spotController);
                // Markers are cleared before the reference is dropped; otherwise they would stay
                // on the map with nothing left to remove them.
                spotController.clearAll();
                spotController = null;
            }
        }
    }

    /*
     * 外部参数配置
     */

    public class TMMRecommendedBoardOption {

        /**
         * Default count; limit(int) does no range check, so zero or negative values reach the data
         * manager unchanged.
         */
        private int limit = 3;//推荐地点的数量
        private TMMLatlng latlng;

        private TMMRecommendedBoardOption() {
        }

        /**
         * Never returns null: a missing or nulled latlng is replaced by a fresh default TMMLatlng
         * and stored.
         */
        public TMMLatlng getLatlng() {
            if (latlng == null) {
                latlng = new TMMLatlng();
            }
            return latlng;
        }

        public int getLimit() {
            return limit;
        }

        public TMMRecommendedBoardOption latlng(TMMLatlng latlng) {
            this.latlng = latlng;
            return this;
        }

        public TMMRecommendedBoardOption limit(int limit) {
            this.limit = limit;
            return this;
        }
    }

    /**
     * Sets limit to 3 on creation, the same as the field default, so a new option carries 3 either
     * way.
     */
    public TMMRecommendedBoardOption getBoardOption() {
        if (boardOption == null) {
            boardOption = new TMMRecommendedBoardOption();
            boardOption.limit(3);
        }
        return boardOption;
    }

    public class TMMRecommendedBoardManagerConfig {

        private boolean absorbed;//地点吸附
        private int minMapZoomLevel;//显示推荐地点的最小地图层级
        /**
         * Default is 50 (see getManagerConfig); the data is read only when absorbed is true.
         */
        private int absorbThreshHold;//当absorbed为true时，这个参数表示吸附的点的阈值
        private boolean traHubVisible;//显示traHub

        /*
         * 默认交互UI
         */
        private boolean recommendSpotDefaultUi;

        private TMMRecommendedBoardManagerConfig() {
        }

        public int getAbsorbThreshHold() {
            return absorbThreshHold;
        }

        /**
         * Reads the static flag, so it reflects the last isOpen call on any manager and is not
         * reset by destory.
         */
        public boolean getIsOpen() {
            return recommendOpen;
        }

        public int getMinMapZoomLevel() {
            return minMapZoomLevel;
        }

        public TMMRecommendedBoardManagerConfig isAbsorbed(boolean absorb) {
            this.absorbed = absorb;
            return this;
        }

        public boolean isAbsorbed() {
            return absorbed;
        }

        /**
         * Writes the static flag, switching fetching on or off for every manager instance, not
         * only this config.
         */
        public TMMRecommendedBoardManagerConfig isOpen(boolean open) {
            recommendOpen = open;
            return this;
        }

        public TMMRecommendedBoardManagerConfig isRecommendSpotDefaultUI(boolean defaultUi) {
            this.recommendSpotDefaultUi = defaultUi;
            return this;
        }

        public boolean isRecommendSpotDefaultUI() {
            return recommendSpotDefaultUi;
        }

        public TMMRecommendedBoardManagerConfig isTraHubVisiable(boolean traHubVisible) {
            this.traHubVisible = traHubVisible;
            return this;
        }

        public boolean isTraHubVisiable() {
            return traHubVisible;
        }

        public TMMRecommendedBoardManagerConfig setAbsorbThreshHold(int absorbThreshHold) {
            this.absorbThreshHold = absorbThreshHold;
            return this;
        }

        public TMMRecommendedBoardManagerConfig setMinMapZoomLevel(int level) {
            this.minMapZoomLevel = level;
            return this;
        }
    }

    /**
     * Defaults are min zoom 16, absorption on with threshold 50, hubs shown and default UI on;
     * with these, the camera path fetches hubs and skips the zoom check.
     */
    public TMMRecommendedBoardManagerConfig getManagerConfig() {
        if (managerConfig == null) {
            managerConfig = new TMMRecommendedBoardManagerConfig();
            managerConfig.setMinMapZoomLevel(DEFAULT_MIN_ZOOM_LEVEL)
                    .isAbsorbed(true)//默认推荐地点吸附
                    .setAbsorbThreshHold(50)//吸附阈值
                    .isTraHubVisiable(true)//默认显示交通枢纽
                    .isRecommendSpotDefaultUI(true);//默认会适配UI
        }
        return managerConfig;
    }

    public class TMMUIStyle {

        //字体大小，默认13
        private float textSize;
        //字体颜色
        private int textColor;
        //地点icon周围的边框颜色
        private int borderColor;
        //边框的大小
        private int borderSize;
        //底端icon
        private int dotIcon;
        private int dotIconRadius;
        //gap
        private int distance;
        //每行最多字个数
        private int maxWordsPerLine;
        //transportation hub color
        private int traHubColor;
        //transportation hub border width
        private int traHubEdgeWidth;
        //transportation hub border color
        private int traHubEdgeColor;

        private TMMUIStyle() {
        }

        public int getBorderColor() {
            return borderColor;
        }

        public int getBorderSize() {
            return borderSize;
        }

        public int getDistance() {
            return distance;
        }

        public int getDotIcon() {
            return dotIcon;
        }

        public int getDotIconRadius() {
            return dotIconRadius;
        }

        public int getMaxWordsPerLine() {
            return maxWordsPerLine;
        }

        public int getTextColor() {
            return textColor;
        }

        public float getTextSize() {
            return textSize;
        }

        public int getTraHubColor() {
            return traHubColor;
        }

        public int getTraHubEdgeColor() {
            return traHubEdgeColor;
        }

        public int getTraHubEdgeWidth() {
            return traHubEdgeWidth;
        }

        public TMMUIStyle setBorderColor(int borderColor) {
            this.borderColor = borderColor;
            return this;
        }

        public TMMUIStyle setBorderSize(int borderSize) {
            this.borderSize = borderSize;
            return this;
        }

        public TMMUIStyle setDistance(int distance) {
            this.distance = distance;
            return this;
        }

        /**
         * Icon resource and radius are set together, so a radius cannot be changed without passing
         * the icon id again.
         */
        public TMMUIStyle setDotIcon(int dotIconId, int radius) {
            this.dotIcon = dotIconId;
            this.dotIconRadius = radius;
            return this;
        }

        public TMMUIStyle setMaxWordsPerLine(int wordNum) {
            this.maxWordsPerLine = wordNum;
            return this;
        }

        public TMMUIStyle setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public TMMUIStyle setTextSize(float textSize) {
            this.textSize = textSize;
            return this;
        }

        public TMMUIStyle setTraHubColor(int hubColor) {
            this.traHubColor = hubColor;
            return this;
        }

        public TMMUIStyle setTraHubEdgeColor(int hubEdgeColor) {
            this.traHubEdgeColor = hubEdgeColor;
            return this;
        }

        public TMMUIStyle setTraHubEdgeWidth(int hubEdgeWidth) {
            this.traHubEdgeWidth = hubEdgeWidth;
            return this;
        }
    }

    /**
     * Converts default text size from 13 sp and border, dot radius, gap and hub edge width from dp
     * to pixels for the device, so the stored values are pixels, not sp or dp.
     */
    public TMMUIStyle getUiStyle() {
        if (uiStyle == null) {
            uiStyle = new TMMUIStyle();
            uiStyle.setTextSize(DensityUtil.spToPx(mContext.getApplicationContext(), 13.0F))
                    .setTextColor(0xFF3CBCA3)
                    .setBorderSize(DensityUtil.dpToPx(mContext.getApplicationContext(), 2.0F))
                    .setBorderColor(0xFFFFFFFF)
                    .setDotIcon(R.mipmap.pickup_cirlce_icon, DensityUtil.dpToPx(mContext.getApplicationContext(), 3.0F))
                    .setDistance(DensityUtil.dpToPx(mContext.getApplicationContext(), 3.0F))
                    .setMaxWordsPerLine(8)
                    .setTraHubColor(0x593977FE)
                    .setTraHubEdgeColor(0x003977FE)
                    .setTraHubEdgeWidth(DensityUtil.dpToPx(mContext, 2.0F));
        }
        return uiStyle;
    }

    //设置地点模块的Ui属性
    public void setRecommendSpotUi() {
        // Does nothing until refreshSpotUi has created a controller, which happens only while
        // default UI is on.
        if (spotController == null) {
            return;
        }
        spotController.setConfig(getManagerConfig());
        spotController.setUiStyle(getUiStyle());
        spotController.setPointAnimaListener(pointAnimaListener);
    }

    /*
     * 地点绘制模块
     */
    //移除当前所有推荐点
    public void removeSpotMarkers() {
        if (tencentMap == null) {
            return;
        }

        if (spotController != null) {
            // Removes only the drawn markers; the controller, its registrations and listeners
            // remain, unlike the clearAll teardown in refreshSpotUi.
            spotController.clearMarkers();
        }
    }

    //记录当前的地图层级
    public void onCamerChangeListener(CameraPosition cameraPosition) {
        if (cameraPosition == null || tencentMap == null) {
            return;
        }
        // Stored statically and compared against minMapZoomLevel on camera finish; if this is
        // never called the value stays 0 and only a min level of 0 or below lets ordinary spots
        // load.
        mapZoomLevel = cameraPosition.zoom;
    }


    /**
     * Order matters: the controller sync runs before the hit test so the controller exists with
     * current style, and the query point is set only once the controller has declined the move.
     */
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        if (tencentMap == null) {
            return;
        }
        //判断是否开启搜索地点功能
        if (!getManagerConfig().getIsOpen()) {
            return;
        }
        if (dataManager == null) {
            return;
        }
        if (cameraPosition == null || cameraPosition.target == null) {
            return;
        }
        if (boardOption == null) {
            getBoardOption();
        }
        refreshSpotUi();
        // With default UI off there is no controller, so every qualifying move goes straight to a
        // fetch.
        if(spotController != null){
            //通知地点模块
            boolean handled = spotController.onCameraChanged(cameraPosition);
            //校验是否属于同一个marker，属于，直接返回
            if(handled){return;}
            //属于同一层marker，但是需要重新设置subMarker的显示
            boolean shouldreGet = spotController.selectSubFenceAt(cameraPosition.target);
            // A false result means the move stayed within the current spot's area and the
            // sub-markers were handled, so no new request is made.
            if(!shouldreGet){return;}
        }
        // A new TMMLatlng is built from the camera target, replacing any coordinate set earlier on
        // the shared option.
        boardOption.latlng(new TMMLatlng(cameraPosition.target.latitude, cameraPosition.target.longitude));
        //拉取交通枢纽信息
        if (managerConfig.traHubVisible) {
            // The hub request is not gated by zoom; the minimum zoom only applies to ordinary
            // spots.
            dataManager.getTransportationHub(boardOption);
        } else {
            //普通地点拉取、返回，需要判断当前地图级别，决定是否显示
            if(managerConfig.getMinMapZoomLevel()<=mapZoomLevel){
                // Example: min level 16 and zoom 16.0 fetches spots; zoom 15.5 goes to the else
                // branch instead.
                dataManager.getRecommendSportData(boardOption);
            }else{
                //地图层级改变之后，需要隐藏之前level的地点信息
                if(spotController != null){
                    // Tells the controller there is no data so markers from the previous zoom are
                    // hidden.
                    spotController.notifyNoDataFailed();
                }
                // Returning here also skips the loading animation, since no request was made.
                return;
            }
        }
        //拉取推荐地点数据过程中则打开加载动画
        if (getManagerConfig().isRecommendSpotDefaultUI()) {
            if (tencentMap != null) {
                if (pointAnimaListener != null) {
                    pointAnimaListener.startLoadingAnima();
                }
            }
        } else {
            // Without the default UI the loading animation is never started from this path.
            Log.e("recoSpot", "不使用默认Ui，不提供加载监听");
        }
    }

    /*
     * 数据获取模块
     */
    //获取推荐地点的具体信息
    public void getRecommendSpot(TMMRecommendedBoardOption option) {
        //判断是否开启搜索地点功能
        if (tencentMap == null) {
            // Unlike the camera path, this uses the caller's option as given, applies no zoom
            // check and starts the loading animation whether or not default UI is on.
            return;
        }
        if (!getManagerConfig().getIsOpen()) {
            return;
        }
        if (managerConfig == null) {
            getManagerConfig();
        }
        // Creates or tears down the controller before the request so its registration as a data
        // listener matches the current flag.
        refreshSpotUi();
        //判断是否拉取traHub
        if (managerConfig.traHubVisible) {
            dataManager.getTransportationHub(option);
        } else {
            dataManager.getRecommendSportData(option);
        }
        //网络拉取过程中则打开加载动画
        if (tencentMap != null) {
            if (pointAnimaListener != null) {
                pointAnimaListener.startLoadingAnima();
            }
        }
    }

    //获得当前地点下面的子地点
    public void getSubHubDataById(String id) {
        // The request needs the controller's current coordinate, so without a controller, which
        // means default UI off or no refresh yet, nothing is requested.
        if (dataManager == null) {
            dataManager = new TMMRBDataManager(getManagerConfig());
        }
        if (spotController != null) {
            //传递当前点的经纬度
            dataManager.getSubHubDataById(id, spotController.getCurrentLatLng());

        }
    }

    //设置webServiceKey
    public void setWebServiceKey(String key) {
        // A null key is stored as an empty string; the field is static, so the key applies to all
        // instances.
        if (key == null) {
            webServiceKey = "";
        } else {
            webServiceKey = key;
        }
    }

    /*
     * 推荐地点的网络回调
     */

    //注册地点数据接口
    public void registerRecommendSpotListener(TMMRBDataManager.TMMRecommendedBoardListener listener) {
        // The constructor already creates dataManager, so this lazy creation and the ones in the
        // other register and remove methods only guard against a null field.
        if (dataManager == null) {
            dataManager = new TMMRBDataManager(getManagerConfig());
        }
        dataManager.registerRBListener(listener);
    }

    //注册子marker接口
    public void registerSubHubListener(TMMRBDataManager.TMMSubHubListener listener) {
        if (dataManager == null) {
            dataManager = new TMMRBDataManager(getManagerConfig());
        }
        dataManager.registerSubHubListener(listener);
    }

    //注册交通枢纽
    public void registerTraHubListener(TMMRBDataManager.TMMTransportationHubListener listener) {
        if (dataManager == null) {
            dataManager = new TMMRBDataManager(getManagerConfig());
        }
        dataManager.registerTraHubListener(listener);
    }

    //取消交通枢纽
    public void unRegisterTraHubListener() {
        if (dataManager == null) {
            dataManager = new TMMRBDataManager(getManagerConfig());
        }
        // Takes no argument, unlike the other removals, and delegates clearing entirely to the
        // data manager.
        dataManager.unRegisterTraHubListener();
    }

    //移除子marker接口
    public void removeSubListener(TMMRBDataManager.TMMSubHubListener listener) {
        if (dataManager == null) {
            dataManager = new TMMRBDataManager(getManagerConfig());
        }
        dataManager.removeSubHubListener(listener);
    }

    //移除地点回调接口
    public void unRegisterRecommendSpotListener(TMMRBDataManager.TMMRecommendedBoardListener listener) {
        if (dataManager == null) {
            dataManager = new TMMRBDataManager(getManagerConfig());
        }
        dataManager.unRegisterRBListener(listener);
    }

    /**
     * Supplied by the host and forwarded to the controller, which drives the marker animations.
     */
    public interface TMMPointAnimaListener {
        //地点marker点入场移动的动画
        ObjectAnimator transactionAnimWithMarker();

        //开启通用的动画、地点marker点loading中的转圈圈动画
        void startLoadingAnima();

        //关闭marker点loading中的转圈圈动画
        void stopLoadingAnima();

        //开启或者关闭推荐地点的波纹动画
        void startRippleAnima();

        void stopRippleAnima();
    }

    /*
    * 推荐地点的交互回调
    */
    public void setOnAttachRecommendSpotListener(TMMRBDataManager.TMMRecommendSpotListener listener) {
        // A null listener is ignored rather than clearing an existing one; use
        // removeAttachRecommendSpotListener for that.
        if (listener == null) {
            return;
        }
        if (!getManagerConfig().isRecommendSpotDefaultUI()) {
            Log.e("recoSpot", "不使用默认Ui，不提供吸附监听");
            return;
        }
        // Default UI is on at this point, so refreshSpotUi leaves a controller in place before the
        // listener is set on it.
        refreshSpotUi();
        spotController.setRecommendSpotListener(listener);
    }

    //移除地点吸附交互
    public void removeAttachRecommendSpotListener() {
        // No-op when no controller exists; the controller itself is kept.
        if (spotController != null) {
            //清空
            spotController.clearListener();
        }
    }

    public void setPointAnimaListener(TMMPointAnimaListener pointAnimaListener) {
        // Only stored; it reaches an existing controller on the next refreshSpotUi, or at
        // controller creation.
        this.pointAnimaListener = pointAnimaListener;
    }

    //设置地图中心点的位置比例
    public void setCameraCenterProportion(float x, float y) {
        if (tencentMap != null) {
            // Moves the map's center point on screen by the given proportions; the camera target
            // used for fetching follows that center.
            tencentMap.setCameraCenterProportion(x, y);
        }
    }


    public void isOpen(boolean isOpen) {
        // Ignored while there is no map, so it has no effect after destory; otherwise it changes
        // the static flag shared by all instances.
        if (tencentMap == null) {
            return;
        }
        if (managerConfig == null) {
            getManagerConfig();
        }
        managerConfig.isOpen(isOpen);
    }

    //销毁对象
    public void destory() {
        // Only config, option, style and map are released; later getter calls rebuild defaults,
        // but every map-guarded entry point returns early because tencentMap is null.
        if (managerConfig != null) {
            managerConfig = null;
        }
        if (boardOption != null) {
            boardOption = null;
        }
        if (uiStyle != null) {
            uiStyle = null;
        }
        if (tencentMap != null) {
            tencentMap = null;
        }
    }

}
