/*
 * Runs the ride-hailing home screen: a map plus a bottom panel that switches between a
 * pick-up/destination panel (viewState 0) and a price-confirmation panel (viewState 1) through
 * setPreState. Map camera moves, location fixes and search-page results feed a pick-up and
 * destination SearchBean into the presenter, which answers through the OnlineView callbacks with
 * service areas, prices, running orders and booking results. orderType (0, 1 or 2) decides whether
 * a departure time or a passenger phone must be collected before searching or booking, and
 * refreshTab clears that collected data. The map, both endpoints and the running-order popup are
 * static, so they are shared by every instance and are cleared in onDestroy.
 */
package com.caltevan.client.car.online;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.amap.api.location.AMapLocation;
import com.caltevan.base.BaseApplication;
import com.caltevan.base.account.LoginActivity;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.base.data.global.ProtocolResultG;
import com.caltevan.base.util.JasonParsons;
import com.caltevan.base.util.log.LogF;
import com.caltevan.base.widget.amap.OnLocationListener;
import com.caltevan.base.widget.tencentMap.TMapWidget;
import com.caltevan.car.client.R;
import com.caltevan.car.client.databinding.FragmentCarOnlineBaseBinding;
import com.caltevan.client.car.online.presenter.OnlineHelper;
import com.caltevan.client.car.online.presenter.OnlineHomePresenter;
import com.caltevan.client.car.online.widget.EnsureViewTab;
import com.caltevan.client.car.online.widget.PointView;
import com.caltevan.client.car.online.widget.PriceFullPopup;
import com.caltevan.client.data.dao.SearchBean;
import com.caltevan.client.data.entity.PrePrice;
import com.caltevan.client.data.entity.ReservedResult;
import com.caltevan.client.data.entity.online.OrderDetailResult;
import com.caltevan.client.data.entity.online.ProgressOrder;
import com.caltevan.client.data.entity.online.SubmitOrderResult;
import com.caltevan.client.data.entity.online.TargetModel;
import com.caltevan.client.data.enums.PageType;
import com.caltevan.client.http.model.OnlineModel;
import com.caltevan.client.mvp.CarBaseFragment;
import com.caltevan.base.util.BaseLibUtil;
import com.caltevan.client.util.CarAppUtil;
import com.caltevan.client.util.TicketDateUtil;
import com.caltevan.client.widget.tencentMap.OnlineTMap;
import com.caltevan.lib.bean.LocationBean;
import com.caltevan.lib.inter.OnCheckListener;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.StatusBarUtils;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.util.ToastUtil;
import com.caltevan.lib.widget.picker.PickerView;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.map.navi.agent.data.POIInfo;
import com.tencent.recommendspot.recospot.bean.RecommendSpotInfo;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.List;

public class OnlineHomeFragment extends CarBaseFragment<OnlineHomePresenter, FragmentCarOnlineBaseBinding> implements OnlineHomePresenter.OnlineView{

    /**
     * Home-state panel, created once and reused each time the home state is rebuilt.
     */
    private PointView pointView;
    /**
     * Confirmation panel; a new one is built every time the ensure state is shown.
     */
    private EnsureViewTab ensureTab;
    /**
     * Static, so every instance draws on the same map view; it is set to null in onDestroy, which
     * is why several lifecycle methods null-check it.
     */
    private static OnlineTMap map;
    /**
     * Told whether the screen is in the confirmation state (true only for state 1) after each
     * state change.
     */
    private OnCheckListener canBackListener;
    /**
     * Chosen pick-up point; null until a location inside a service area is set, and cleared again
     * whenever the home state is rebuilt.
     */
    private static SearchBean startSearch;
    /**
     * Chosen destination; booking and price requests need both this and startSearch.
     */
    private static SearchBean endSearch;
    /**
     * Running-order dialog; static, so doBack and dismissPopup see the dialog opened by any
     * instance.
     */
    private static TextPopup textPopup;
    private EnsureViewTab.OnClickEnsure ensureListener;
    private PickerView timePicker;
    private PriceFullPopup priceFullPopup;
    /**
     * Last picked time as date##hour##minute, passed back to the picker so it opens on the
     * previous choice.
     */
    private String pickedTime;
    /**
     * Departure time built by the presenter from the picked date and time; required for order type
     * 1.
     */
    private String depTime;
    /**
     * Moment the confirmation panel was opened, sent along with the submitted order.
     */
    private long startTime;
    /**
     * Passenger phone returned by the proxy page; required for order type 2.
     */
    private String proxyPhone = "";
    private final int modeNormal = 0;
    private final int modeReserved = 1;
    /**
     * 0 is the home panel, 1 the confirmation panel; initOutState can also receive -2.
     */
    private int viewState = modeNormal;
    /**
     * 0 is the default order, 1 needs depTime and the reserved-rule flow, 2 needs proxyPhone and
     * the proxy page.
     */
    private int orderType = 0;

    @Override
    protected OnlineHomePresenter initPresenter() {
        return new OnlineHomePresenter(mContext,this,new OnlineModel());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_car_online_base, container, false);
        StatusBarUtils.initStatusBar(mContext, R.color.white);
        initPage();
        return mDataBinding.getRoot();
    }

    /**
     * Restores a screen from a result bundle; nothing happens unless the bundle holds viewState.
     * refreshTab runs before depTime or proxyPhone is read because it wipes both. The saved order
     * type then survives only when the restored state is 1, since rebuilding the home state calls
     * refreshTab(0) again.
     */
    public void initOutState(Bundle bundle){
        // The fragment may not be attached yet, so the application's current activity is used as
        // the fallback context.
        mContext = getActivity();
        if (mContext == null){
            mContext = BaseApplication.getInstance().getActivity();
        }
        if (bundle.containsKey("viewState")){
            viewState = bundle.getInt("viewState");
            if (bundle.containsKey("startInfo")){
                startSearch = bundle.getParcelable("startInfo");
            }

            if (bundle.containsKey("endInfo")){
                endSearch = bundle.getParcelable("endInfo");
            }

            if (bundle.containsKey("orderDetail")){
                OrderDetailResult detail = bundle.getParcelable("orderDetail");
                LogF.e("testOnline", JasonParsons.parseToString(detail));
                if (detail != null){
                    if (detail.getReserved() == BooleanType.TRUE){
                        refreshTab(1);
                        depTime = detail.getDepTime();
                    } else if (detail.getProxyed() == BooleanType.TRUE){
                        refreshTab(2);
                        proxyPhone = detail.getContactPhone();
                    }
                    // The city is looked up from the order only if none is known; notifyOrderCity
                    // later re-enters the current state.
                    if (mPresenter.mCurrentCity == null){
                        mPresenter.getCityForOrder(detail.getFromCityNo());
                    }
                }
            }
            LogF.e("onlineTest","首页带参初始化" + viewState);
            // -2: go back to the home state and open the running order
            if (viewState == -2){
                setPreState(0);
                openRunPage(bundle.getString("orderNo"));
            } else {
                setPreState(viewState);
            }
        }
    }

    /**
     * initMap handles the first location fix, so the home state is built here with isLocation
     * false to avoid locating twice.
     */
    private void initPage(){
        initMap();
        setPreState(0,false);
        registerWifiChange();
        bindWifiButtons();
        mPresenter.getNotice();
    }

    @Override
    public void notifyNotice(ProtocolResultG data) {
        if (viewState == 0){
            if (pointView != null){
                pointView.setNoticeVisible(true);
                pointView.setNoticeText(data.getTitle());
            }
        }
    }

    /**
     * The post is delayed 300 ms on the window's decor view. A disabled location service shows a
     * prompt; otherwise a cached city is reused, or permission is requested so a fresh fix can be
     * taken.
     */
    private void initMap(){
        map = new OnlineTMap(mContext);
        bindCameraListener();
        mDataBinding.onlineHomeLayout.addView(map);
        if (BaseLibUtil.isLocationUnEnabled(mContext)){
            mContext.getWindow().getDecorView().postDelayed(this::showLocationPopup,300);
        } else {
            if (BaseApplication.getInstance().getLocationCity() != null){
                reSetLocation(BaseApplication.getInstance().getLocationCity());
            } else {
                mContext.getWindow().getDecorView().postDelayed(() -> requestLocationPermission(),300);
            }
        }
    }

    /**
     * Rebound in every onResume. Camera stops and snapped recommended spots both become a
     * candidate pick-up point, but only in the home state.
     */
    private void bindCameraListener(){
        map.setCameraChangeListener(new TMapWidget.OnCameraPoiListener() {
            @Override
            public void onCameraPoi(LatLng center, POIInfo poiInfo) {
                // The camera centre and nearest POI become the candidate pick-up point; the
                // presenter resolves its city and area.
                if (viewState == 0){
                    LogF.e("cityTest","监听到了移动," + poiInfo.getAdcode());
                    mPresenter.initCityByLocation(OnlineHelper.changeNearPoiToSearchBean(poiInfo,center));
                    if (pointView != null){
                        pointView.startAnimation();
                    }
                }
            }

            @Override
            public void onSpotPoi(RecommendSpotInfo spotInfo, String city) {
                // Unlike onCameraPoi, spot snapping is ignored while the fragment is hidden.
                if (!isVisible()){
                    return;
                }
                if (viewState == 0){
                    LogF.e("cityTest","吸附点," + city);
                    mPresenter.initCityByLocation(OnlineHelper.changeSpotInfoToSearchBean(spotInfo,city));
                    if (pointView != null){
                        pointView.startAnimation();
                    }
                }
            }

            @Override
            public void onCameraMove() {
                // While the map moves, the start text falls back to the generic pick-up
                // placeholder until the next onCameraPoi result.
                if (pointView != null){
                    pointView.setStartText(mContext.getResources().getString(R.string.get_up_address));
                }
            }
        });
    }

    @SuppressWarnings("ResultOfMethodCallIgnored")
    private void requestLocationPermission(){
        // Runtime permissions exist only from API 23 (Marshmallow), so older devices skip the
        // request.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || mContext.isFinishing()) {
            return;
        }
        new RxPermissions(mContext)
                .requestEach(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(this::onLocationPermission);
    }

    /**
     * Denied: hides the locate button and shows the permission prompt, unless the screen is going
     * away or hidden. Granted: shows the button, then either prompts to enable the location
     * service or takes a fix.
     */
    private void onLocationPermission(Permission permission){
        if (!permission.granted){
            if (mContext.isFinishing() || isRemoving() || !isVisible()){
                return;
            }
            if (viewState == 0){
                if (pointView != null){
                    pointView.setLocationVisible(false);
                }
            }
            showPermissionPopup();
        } else {
            if (viewState == 0){
                if (pointView != null){
                    pointView.setLocationVisible(true);
                }
            }
            if (BaseLibUtil.isLocationUnEnabled(mContext)){
                showLocationPopup();
            } else {
                if (map != null) {
                    LogF.e("locationTest","initGrantMap");
                    locateCurrent();
                }
            }
        }
    }

    /**
     * Order matters: pointView must exist before refreshMapState reads its mark view, and
     * refreshMapState also clears the presenter's current city so the next location fix resolves
     * it again.
     */
    private void showHomeState(){
        endSearch = null;
        startSearch = null;
        mDataBinding.onlineHomeBusiness.removeAllViews();
        if (pointView == null){
            pointView = new PointView(mContext, new PointView.OnClickPoint() {
                @Override
                public void search(int type) {
                    // Type 0 is always allowed; type 1 only once a pick-up point exists. The
                    // order-type checks then block the search until a passenger phone (type 2) or
                    // departure time (type 1) is set.
                    if (type == 0 || (type == 1 && startSearch != null)){
                        if (orderType == 2 && TextUtil.isEmptyString(proxyPhone)){
                            toast("请先添加乘车人");
                        } else if (orderType == 1 && TextUtil.isEmptyString(depTime)){
                            toast("请先选择出发时间");
                        } else {
                            openSearch(type);
                        }
                    }
                }

                @Override
                public void onFirst() {
                    if (orderType == 1){
                        requestReservedRule();
                    } else if (orderType == 2){
                        openProxyPage();
                    }
                }
            });

            pointView.setOnTabListener(this::refreshTab);
            pointView.setLocationVisible(true);
            pointView.setLocationClick(this::onLocationClick);
            pointView.setNoticeClick(this::onNoticeClick);
        }
        refreshMapState();
        endSearch = null;
        pointView.setEndHint(mContext.getResources().getString(R.string.where_are_you_going));
        // Clears any order drawn on the map.
        map.setOrder("-1", 0);
        refreshTab(0);
        pointView.initTab(false);
        mDataBinding.onlineHomeBusiness.addView(pointView);
    }

    /**
     * Only reached with viewState 1, so the delayed message always has what 1 and draws the
     * driving route after 500 ms. A logged-out user is sent to login first; otherwise prices are
     * requested when both endpoints exist.
     */
    private void showEnsureState(){
        mDataBinding.onlineHomeBusiness.removeAllViews();
        msgHandler.sendEmptyMessageDelayed(viewState,500);
        map.setOrder("-1", 0);
        startTime = System.currentTimeMillis();
        if (ensureListener == null){
            ensureListener = new EnsureViewTab.OnClickEnsure() {

                @Override
                public void onFirst() {
                    if (orderType == 1){
                        requestReservedRule();
                    } else if (orderType == 2){
                        openProxyPage();
                    }
                }

                @Override
                public void onSubscribe(List<PrePrice.PrePriceDetail> prices, boolean isScan) {
                    // Sends the collected time, phone and panel-open time along with the chosen
                    // prices.
                    mPresenter.submitOrder(startSearch,endSearch,prices,isScan,orderType,depTime,proxyPhone,startTime);
                }

                @Override
                public void onPrice(PrePrice.PrePriceDetail price) {
                    jumpToPrice(price);
                }
            };
        }
        ensureTab = new EnsureViewTab(mContext,ensureListener,orderType);
        mDataBinding.onlineHomeBusiness.addView(ensureTab);
        if (!BaseApplication.getInstance().isLogin()){
            openLoginPage(PageType.ONLINE_MAP.getType());
        } else if (startSearch != null && endSearch != null){
            mPresenter.getPrePrice(startSearch,endSearch,orderType,depTime,proxyPhone);
        }
    }

    /**
     * Resetting mCurrentCity forces city and area checks to run again for the next point.
     */
    private void refreshMapState(){
        mPresenter.mCurrentCity = null;
        map.refreshMap();
        map.initRecommend(pointView.getMarkView());
        map.showLocationMark();
    }

    /**
     * Message what 1 draws the route for the ensure state; what 0 only refreshes the map.
     * onDestroy removes pending messages.
     */
    private Handler msgHandler = new Handler(){
        @Override
        public void handleMessage(Message message) {
            if (message.what == modeReserved){
                showRouteDriving();
            } else if (message.what == modeNormal){
                refreshMapState();
            }
        }
    };

    /**
     * Location updates are stopped so the camera stays on the route; the last argument is false
     * only for order type 1.
     */
    private void showRouteDriving(){
        stopLocation();
        map.refreshMap();
        map.getRouteDriving(startSearch,endSearch,orderType != 1);
    }

    @Override
    public void hideRunningPopup() {
        if (textPopup != null){
            textPopup.dismiss();
        }
        setPreState(0);
    }

    @Override
    public void showIsInArea(SearchBean data) {
        if (map.isInPolyGons(new LatLng(data.getLatDouble(), data.getLngDouble()))) {
            map.showRecommend();
            setStartLocation(data);
            map.startNearby(mPresenter.getTypes(), OnlineHelper.getCarType(),null);
            if (map.getCameraLevel() < 12) {
                map.stopNearby();
            }
        } else {
            startSearch = null;
            pointView.setStartHint("当前位置不在服务范围内", R.color.black);
            pointView.setPopupText("当前位置不在服务范围");
        }
    }

    /**
     * Only in the home state; the known city number is written into the bean before it is stored
     * as the pick-up point.
     */
    private void setStartLocation(SearchBean data){
        if (viewState == 0){
            if (mPresenter.mCurrentCity != null){
                data.setCityNo(mPresenter.mCurrentCity.getCityNo());
            }
            startSearch = data;
            pointView.setStartText(data.getTitle());
            setPopupText(mContext.getResources().getString(R.string.up_here));
        }
    }

    /**
     * Closes a stale running-order dialog; the presenter is asked for a running order only for a
     * logged-in user on the home panel.
     */
    private void checkOrderState(){
        if (textPopup != null && textPopup.isShowing()){
            textPopup.dismiss();
        }
        if (BaseApplication.getInstance().isLogin() && viewState == 0){
            mPresenter.getOrderState(false);
        }
    }

    /**
     * Result codes select the branch: 0 carries a pick-up choice, 1 a destination, the ONLINE_MAP
     * type a return from login or order detail, 2 a passenger phone, and 6 a login made before
     * searching for a destination.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 0 && data != null){
            SearchBean startBean = data.getParcelableExtra("choice");
            // A changed city removes the old service polygons; the chosen point is checked against
            // the city list, which is loaded first if empty.
            if (data.hasExtra("currentCityNo")){
                String currentCityNo = data.getStringExtra("currentCityNo");
                map.removeRanger();
                if (startBean != null){
                    map.setCameraCityCode(startBean.getCityNo());
                    if (mPresenter.mCityList.size() > 0){
                        mPresenter.isInCityList(startBean);
                    } else {
                        mPresenter.initCityList(startBean,"");
                    }
                } else {
                    mPresenter.getCityAndMove(currentCityNo);
                }
            }
            if (startBean != null) {
                map.moveCameraNoPoi(startBean.getLatDouble(), startBean.getLngDouble());
                showIsInArea(startBean);
            }
        } else if (resultCode == 1 && data != null){
            SearchBean endBean = data.getParcelableExtra("choice");
            // A destination is ignored until a pick-up point exists; a logged-out user is sent to
            // login before the confirmation panel opens.
            if (startSearch == null || endBean == null) {
                return;
            }
            if (pointView == null) {
                return;
            }
            pointView.setEndText(endBean.getTitle());
            endSearch = endBean;
            if (!BaseApplication.getInstance().isLogin()){
                openLoginPage(PageType.ONLINE_MAP.getType());
                return;
            }
            setPreState(1);
        } else if (resultCode == PageType.ONLINE_MAP.getType()) {
            if (data == null){
                return;
            }
            Bundle bundle = data.getExtras();
            // A bundle with viewState restores a full state. Otherwise logged out goes home, both
            // endpoints known reopens the confirmation panel, and anything else asks the presenter
            // for the order state.
            if (bundle != null && bundle.containsKey("viewState")) {
                initOutState(bundle);
            } else if (!BaseApplication.getInstance().isLogin()){
                setPreState(0);
            } else if (startSearch != null && endSearch != null && pointView != null){
                setPreState(1);
            } else {
                mPresenter.getOrderState(true);
            }
        } else if (resultCode == 2){
            // The phone is stored even when empty, but only a non-empty phone is shown, on
            // whichever panel is active.
            if (orderType == 2 && pointView != null && data != null){
                String phone = data.getStringExtra("phone");
                proxyPhone = phone;
                if (!TextUtil.isEmptyString(phone)){
                    if (viewState == 0){
                        if (pointView != null){
                            pointView.setFirstText(phone);
                        }
                    }
                    if (viewState == 1 && ensureTab != null){
                        ensureTab.setStateText(orderType,"",phone);
                    }
                }
            }
        } else {
            // Code 6 matches the pageType that openSearch passes when login is needed before a
            // destination search.
            if (resultCode == 6 && BaseApplication.getInstance().isLogin()){
                openSearch(1);
            }
        }
    }

    /**
     * The pageType doubles as the request code, so the login page's result lands in the matching
     * onActivityResult branch.
     */
    private void openLoginPage(int pageType){
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.putExtra("pageType",pageType);
        customStartActivity(intent,pageType);
    }

    private void onLocationClick(View view){
        LogF.e("locationTest","setLocationClick");
        locateCurrent();
    }

    private void onNoticeClick(View view){
        if (mPresenter.mNoticeInfo != null){
            jumpToNotice(mPresenter.mNoticeInfo.getCode(),BizType.CAR_HAILING.getType());
        }
    }

    /**
     * Success resolves the city from the fix, moves the camera and records the outcome; a failure
     * only records it.
     */
    private void locateCurrent(){
        doLocation(new OnLocationListener() {
            @Override
            public void location(AMapLocation aMapLocation) {
                LogF.e("cityTest","定位成功," + aMapLocation.getAdCode());
                mPresenter.initCityByLocation(OnlineHelper.changeLocationToSearchBean(aMapLocation));
                map.moveCamera(aMapLocation.getLatitude(),aMapLocation.getLongitude());
                map.setCameraCityCode(aMapLocation.getAdCode());
                mPresenter.recordOnlineLocation(true);
            }

            @Override
            public void error(String err) {
                mPresenter.recordOnlineLocation(false);
            }
        });
    }

    /**
     * Request code 2 routes the returned phone to the resultCode 2 branch.
     */
    private void openProxyPage(){
        Intent intent = new Intent(mContext, OnlineProxy.class);
        intent.putExtra("proxyPhone",proxyPhone);
        intent.putExtra("pageType",2);
        customStartActivity(intent,2);
    }

    /**
     * Destination search (type 1) needs a login, via pageType 6, and a known pick-up city; the
     * search page gets the camera centre and current city.
     */
    private void openSearch(int activityType){
        if (!BaseApplication.getInstance().isLogin() && activityType == 1){
            openLoginPage(6);
        } else {
            if (activityType == 1 && mPresenter.mCurrentCity == null){
                ToastUtil.showShortToast(mContext, "上车点城市不能为空");
                return;
            }
            Intent intent = new Intent(mContext, OnlineSearch.class);
            intent.putExtra("pageType", activityType);
            intent.putExtra("location", map.getCameraLatLngStr());
            intent.putExtra("city",mPresenter.mCurrentCity);
            customStartActivity(intent,activityType);
        }
    }

    /**
     * Example: date label for tomorrow, hour 09, minute 30 gives pickedTime of that label plus
     * ##09##30 and first text of that label plus 09:30. The today and tomorrow labels are then
     * turned into real dates before the presenter builds depTime. Prices are fetched again only on
     * the confirmation panel.
     */
    private void onTimeSelected(String date,String hour,String minute){
        pickedTime = date + "##" + hour + "##" + minute;
        if (viewState == 0){
            if (pointView != null){
                pointView.setFirstText(date + " " + hour + ":" + minute);
            }
        }
        if (date.equals("今天")){
            date = DateUtil.getTodayDate();
        } else if (date.equals("明天")){
            date = TicketDateUtil.getTomorrow();
        }
        depTime = mPresenter.getTakeTime(date,hour,minute);
        if (viewState == 1 && ensureTab != null){
            mPresenter.getPrePrice(startSearch,endSearch,orderType,depTime,proxyPhone);
        }
    }

    private void openOrderDetail(String orderNo){
        Intent intent = new Intent(mContext, OnlineOrderDetail.class);
        intent.putExtra("orderNo",orderNo);
        intent.putExtra("pageType",PageType.ONLINE_MAP.getType());
        customStartActivity(intent,PageType.ONLINE_MAP.getType());
    }

    private void openRunPage(String orderNo){
        Intent intent = new Intent(mContext, OnlineRunActivity.class);
        intent.putExtra("orderNo", orderNo);
        customStartActivity(intent, PageType.ONLINE_RUN.getType());
    }

    @Override
    public void notifyBookSucceed(SubmitOrderResult data) {
        if (data.getPrepaid() != null && data.getPrepaid().equals("1")){
            openOrderDetail(data.getOrderNo());
        } else {
            openRunPage(data.getOrderNo());
        }
    }

    /**
     * The destination is dropped and the home panel restored; finished or prepaid orders open
     * order detail, others the running-order page.
     */
    private void onOrderRunningConfirm(ProgressOrder progressOrder){
        endSearch = null;
        if (viewState != 0){
            setPreState(0);
        }
        if (OnlineHelper.isFinishState(progressOrder.getServiceState(),progressOrder.getState()) || OnlineHelper.isPrepaidPay(progressOrder)){
            openOrderDetail(progressOrder.getOrderNo());
        } else {
            openRunPage(progressOrder.getOrderNo());
        }
    }

    private void setPopupText(String message){
        if (pointView == null){
            return;
        }
        pointView.setPopupText(message);
    }

    private void requestReservedRule(){
        mPresenter.getReservedRule();
    }

    private void openWifiSettings(View view){
        startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }

    private void hideWifiTip(View view){
        mDataBinding.onlineHomeWifiLayout.setVisibility(View.GONE);
    }

    private void bindWifiButtons(){
        mDataBinding.onlineHomeWifiButton.setOnClickListener(this::openWifiSettings);
        mDataBinding.onlineHomeWifiClose.setOnClickListener(this::hideWifiTip);
    }

    public void setOnCanBack(OnCheckListener listener){
        canBackListener = listener;
    }

    /**
     * Carpool prices open a separate page; the city number is added only when known, and
     * isReserved is true only for order type 1.
     */
    public void jumpToPrice(PrePrice.PrePriceDetail prePrice){
        Intent intent;
        if (prePrice.isCheckCarpool()){
            intent = new Intent(mContext, OnlinePriceCarpool.class);
        } else {
            intent = new Intent(mContext, OnlinePrice.class);
        }
        intent.putExtra("prePrice",prePrice);
        intent.putExtra("tradeTypeNo",prePrice.getBizNo());
        if (mPresenter.mCurrentCity != null){
            intent.putExtra("cityNo",mPresenter.mCurrentCity.getCityNo());
        }
        intent.putExtra("isReserved",orderType == 1);
        customStartActivity(intent);
    }

    @Override
    public void reSetLocation(LocationBean bean) {
        map.moveCamera(bean.getLatitude(),bean.getLongitude());
        map.setCameraCityCode(bean.getAdCode());
        mPresenter.recordOnlineLocation(true);
    }

    @Override
    public void notifyArea(List<TargetModel.ServiceArea> areas, SearchBean data) {
        if (viewState != 0){
            return;
        }
        if (areas != null && areas.size() > 0){
            for (TargetModel.ServiceArea serviceArea : areas) {
                if (serviceArea != null && serviceArea.getPoints() != null){
                    LatLng[] polygons = new LatLng[serviceArea.getPoints().size()];
                    for (int i = 0 ; i < serviceArea.getPoints().size();i++){
                        TargetModel.PointInfo pointInfo = serviceArea.getPoints().get(i);
                        polygons[i] = new LatLng(pointInfo.getLatitude(),pointInfo.getLongitude());
                    }
                    map.initRanger(polygons);
                } else {
                    return;
                }
            }
        }
        // With no point given but a known city, a fresh fix decides the camera: same city code
        // moves to the user, otherwise to the first area's centre.
        if (data == null && mPresenter.mCurrentCity != null){
            doLocation(new OnLocationListener() {
                @Override
                public void location(AMapLocation aMapLocation) {
                    if (mPresenter.mCurrentCity != null && aMapLocation.getCityCode().equals(mPresenter.mCurrentCity.getCityNo())){
                        map.moveCamera(aMapLocation.getLatitude(),aMapLocation.getLongitude());
                    } else {
                        if (areas == null || areas.size() <= 0){
                            return;
                        }
                        // The centre is stored as lng,lat; for example 116.4,39.9 gives latitude
                        // 39.9 and longitude 116.4.
                        String centreLngLat = areas.get(0).getCentreLnglat();
                        if (!TextUtil.isEmptyString(centreLngLat) && centreLngLat.contains(",")){
                            String lat = centreLngLat.split(",")[1];
                            String lng = centreLngLat.split(",")[0];
                            map.moveCamera(Double.parseDouble(lat),Double.parseDouble(lng));
                        }
                    }
                }

                @Override
                public void error(String err) {

                }
            });
        } else {
            showIsInArea(data);
        }
    }

    @Override
    public void notInCityList(String startHint) {
        if (map == null){
            return;
        }
        mPresenter.mCurrentCity = null;
        startSearch = null;
        map.removeRanger();
        if (startHint.equals(mContext.getString(R.string.get_up_address))){
            pointView.setStartText(startHint);
        } else {
            pointView.setStartHint(startHint);
        }
        startSearch = null;
        pointView.setStartHint("当前城市暂未开通服务",R.color.black);
        pointView.setPopupText("当前城市暂未开通服务");
    }

    @Override
    public void initWifi() {
        if (CarAppUtil.isWifiUnOpened(mContext)){
            mDataBinding.onlineHomeWifiLayout.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.onlineHomeWifiLayout.setVisibility(View.GONE);
        }
    }

    public void dismissPopup(){
        if (textPopup != null && textPopup.isShowing()){
            textPopup.dismiss();
        }
    }

    @Override
    public void showRunningOrderPopup(ProgressOrder order) {
        if (viewState == 0 || viewState == 1){
            dismissPopup();
            textPopup = new TextPopup(mContext)
                    .setType(TextPopup.TEXT_TWO_BUTTON)
                    .setText(getString(R.string.order_running), ContextCompat.getColor(mContext,R.color.black))
                    .setButton(getString(R.string.cancel),getString(R.string.look_now))
                    .setOnRightListener(() -> onOrderRunningConfirm(order))
                    .setOnLeftListener(this::resetPreState)
                    .showPopup();
        }
    }

    @Override
    public void showTimeTipPopup(String message) {
        // Confirming asks for the reserved-time rule again, which leads back to the time picker.
        new TextPopup(mContext)
                .setType(TextPopup.TEXT_ONE_BUTTON)
                .setText(message,ContextCompat.getColor(mContext,R.color.black))
                .setButton(getString(R.string.ensure))
                .setOnRightListener(this::requestReservedRule)
                .showPopup();
    }

    @Override
    public void notifyReservedTime(ReservedResult data) {
        showTimePopup(data);
    }

    /**
     * Any open picker is closed first; the new one opens at pickedTime and its choice goes to
     * onTimeSelected.
     */
    public void showTimePopup(ReservedResult data){
        if (timePicker != null && timePicker.isShowing()){
            timePicker.dismiss();
        }
        timePicker = new PickerView(mContext)
                .setPickerThreeValue(mPresenter.getTimeMap(data)
                        , pickedTime
                        , (date, hour, minute) -> onTimeSelected(date,hour,minute))
                .setTitle("请选择用车时间")
                .showDialog();
    }

    @Override
    public void notifyPrePriceError(int type) {
        if (type > 0){
            delayHandler.postDelayed(reCheckRunnable,type);
        }
    }

    @Override
    public void notifyOrderCity() {
        setPreState(viewState);
    }

    @Override
    public void notifyPrePriceEnsure(List<PrePrice> dataList, String start,String end) {
        if (ensureTab != null && startSearch != null){
            ensureTab.setEnsureTabs(dataList,orderType);
            ensureTab.setStateText(orderType,start,end);
        }
    }

    private Handler delayHandler = new Handler();

    private Runnable reCheckRunnable = this::resetToHome;

    private void resetToHome(){
        setPreState(0);
    }

    @Override
    public void showPriceFull(String message) {
        priceFullPopup = new PriceFullPopup(mContext);
        priceFullPopup.setCarCallback(this::onPriceFullCar);
        priceFullPopup.setPriceData(message);
        priceFullPopup.showPopup();
    }

    private void onPriceFullCar(){
        if (ensureTab != null ){
            ensureTab.priceFullCar(true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        map.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (map != null){
            map.onResume();
        }
        bindCameraListener();
        checkOrderState();
        initWifi();
    }

    /**
     * Switching order type discards any time or phone already collected, so a new tab starts with
     * nothing.
     */
    public void refreshTab(int type){
        pickedTime = "";
        proxyPhone = "";
        depTime = "";
        orderType = type;
    }

    /**
     * Cancel on the running-order dialog only rebuilds the home panel when not already there.
     */
    private void resetPreState(){
        if (viewState != 0){
            setPreState(0);
        }
    }

    @Override
    public void setPreState(int state) {
        setPreState(state,true);
    }

    @Override
    public void initTabView(List<TargetModel.BizModelBusiness> list) {
        if (list == null || list.size() == 0){
            toast("该城市暂未开通该业务");
            setPopupText("");
        }
        if (pointView != null){
            refreshTab(0);
            pointView.setTargetModel(mPresenter.mCurrentCity);
        }
    }

    /**
     * Sets viewState before building a panel, since both builders and the delayed message read it.
     * Only state 0 may trigger a new fix; values other than 0 and 1 build nothing but still notify
     * canBackListener with false.
     */
    public void setPreState(int type,boolean isLocation) {
        viewState = type;
        if (viewState == 0){
            showHomeState();
            if (isLocation){
                LogF.e("locationTest","setPreState");
                locateCurrent();
            }
        } else if (viewState == 1) {
            showEnsureState();
        }
        if (canBackListener != null){
            canBackListener.onCheck(type == 1);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (map != null) {
            map.onStop();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (map != null) {
            map.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        msgHandler.removeCallbacksAndMessages(null);
        delayHandler.removeCallbacks(reCheckRunnable);
        dismissPopup();
        textPopup = null;
        if (map != null) {
            map.stopSynchro();
            map.onDestroy();
        }
        mDataBinding.onlineHomeBusiness.removeAllViews();
        endSearch = null;
        startSearch = null;
        map = null;
    }

    /**
     * Always returns false, so the key event is never reported as handled.
     */
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK){
            doBack();
        }
        return false;
    }

    /**
     * Back first closes the running-order dialog; otherwise it leaves the confirmation panel for
     * home, and on home it does nothing.
     */
    public void doBack(){
        if (textPopup != null && textPopup.isShowing()){
            textPopup.dismiss();
        } else {
            if (viewState == 1){
                setPreState(0);
            }
        }
    }
}
