/*
 * Shows one station on a Tencent map with its name, address, opening hours and an optional phone
 * row. The station data comes from a Parcelable stored under "data" inside a bundle extra that is
 * also named "data". On create the camera is moved to the station and a marker is added. The
 * navigate button lists the presenter's map apps in a popup, and the chosen app navigates from the
 * user's location to the station. If no location is known yet, one is requested first, and
 * navigation is retried from its success callback. Each activity lifecycle callback is also
 * forwarded to the map view.
 */
package com.caltevan.ticket.expand.bus;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.caltevan.base.widget.tmap.OnSimplifyListener;
import com.caltevan.lib.bean.LocationBean;
import com.caltevan.lib.popup.ChoicePopup;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.dao.bean.MapStationInfo;
import com.caltevan.ticket.expand.bus.presenter.BusMapStationPresenter;
import com.caltevan.ticket.mvp.BaseTicketActivity;
import com.caltevan.ticket.mvp.model.BusModel;
import com.caltevan.ticket.util.MapUtil;
import com.caltevan.ticket.util.RxViewUtils;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.List;

import app.ticket.binding.BusOrderStationBinding;

/**
 * 车站地图页面
 */
public class BusStationActivity extends BaseTicketActivity<BusMapStationPresenter, BusOrderStationBinding> implements BusMapStationPresenter.StationView{
   //车站的坐标信息
    private MapStationInfo stationInfo;
    /**
     * Set only when station data is present. Otherwise it stays null.
     */
    private String phone;
    /**
     * Stays null until the first successful location, then is reused for every later navigation.
     */
    private LatLng userLatLng;
    private String userLocationTitle="";

    @Override
    protected BusMapStationPresenter initPresenter() {
        return new BusMapStationPresenter(this, this,new BusModel());
    }

    @Override
    protected void initCreate() {
        // The binding must exist before readStationInfo fills the views and refreshMap draws on
        // the map view.
        mDataBinding= DataBindingUtil.setContentView(this,R.layout.activity_bus_order_station);
        //获取站点信息，用站点信息显示车站名称和电话联系
        readStationInfo();
        //用户导航、联系车站的点击事件
        bindClicks();
        //刷新腾讯地图，显示标记站点
        refreshMap();
    }

//-------------------------------------点击事件---------------------------------------------------

    /**
     * 点击导航
     * 弹窗选择地图APP
     */
    private void onNavigateClick(Void v){
        showMapChoice();
    }

    /**
     * 用户选择地图进行导航
     * @param maps  软件列表
     * @param position  用户单击选项位置
     */
    private void onMapAppChosen(List<String> maps, int position) {
        // position indexes the same list that was handed to the popup.
        navigateTo(maps.get(position));
    }

    /**
     * 联系车站
     */
    private void onCallClick(Void v){
        //拨打站点电话
        doCall(phone);
    }

//-------------------------------------数据设置---------------------------------------------------

    /**
     * 获取站点信息，设置车站名称和电话联系
     */
    private void readStationInfo() {
        // If either the bundle or the parcelable is missing, stationInfo stays null. Then no info
        // is shown and the map is neither moved nor marked.
        Bundle bundle = getIntent().getBundleExtra("data");
        if(null!=bundle){
            stationInfo = bundle.getParcelable("data");
            if(null!=stationInfo){
                mDataBinding.titleView.setTitle(stationInfo.getName());
                mDataBinding.infoLayout.setVisibility(View.VISIBLE);
                mDataBinding.nameText.setText(stationInfo.getName());
                mDataBinding.addressText.setText(stationInfo.getAbsAddress());
                mDataBinding.timeText.setText(stationInfo.getBusinessTime());
                phone=stationInfo.getTelephone();
                // The phone row is hidden when the station has no phone number.
                mDataBinding.phoneLayout.setVisibility(TextUtil.isEmptyString(phone)?View.GONE:View.VISIBLE);
            }
        }
    }

    /**
     * 刷新腾讯地图
     */
    private void refreshMap(){
        //移动好相机中心点，标上标记
        moveMapToStation();
    }

    /**
     * 将地图中心移到车站并添加标记
     */
    private void moveMapToStation(){
        if(null!=stationInfo){
            //将地图中心移动到车站经纬度
            mDataBinding.mapView.moveCamera(stationInfo.getLatitudeDouble(),stationInfo.getLongitudeDouble());
            // Uses the same coordinates as the camera, with a marker view that shows the station
            // name.
            mDataBinding.mapView.addPointCustomMark(stationInfo.getLatitudeDouble(),
                    stationInfo.getLongitudeDouble(),createMarkerView(stationInfo.getName()));
        }
    }

    /**
     * 创建站点标记视图
     */
    public View createMarkerView(String name){
        //将地图标记的xml转换成视图
        View view = LayoutInflater.from(mContext).inflate(R.layout.map_location, null);
        ((TextView) view.findViewById(R.id.map_location_title)).setText(name);
        // Inflated without a parent, so layout params from the root of the xml are not applied.
        return view;
    }

    /**
     * 跳转至对应地图APP导航
     */
    private void navigateTo(String appName){
        //没有存储本人的坐标点
        if(null==userLatLng){
            //先请求定位
            requestLocation(appName);
            // navigateTo runs again with the same app once a location arrives.
            return;
        }
        //车站位置
        LatLng desLatLng = new LatLng(stationInfo.getLatitudeDouble(), stationInfo.getLongitudeDouble());
        //跳转至对应APP进行导航
        MapUtil.startToMapNavigationByAppName(this,appName,userLocationTitle,stationInfo.getName(),userLatLng,desLatLng);
    }

    /**
     * 未获取本人的经纬度，发起定位请求进行定位
     */
    private void requestLocation(String appName){
        doLocation(true, "授权位置权限，将用于帮助您准确查找周边车站", new OnSimplifyListener() {
            @Override
            public void onSuccess(LocationBean result) {
                // Stores the title and coordinates first. The retried navigateTo then finds
                // userLatLng set, so it navigates instead of asking for a location again.
                userLocationTitle=result.getTitle();
                userLatLng = new LatLng(result.getLatitude(), result.getLongitude());
                if(!TextUtil.isEmptyString(appName)){
                    navigateTo(appName);
                }
            }

            // On failure nothing happens, and the user can tap navigate again.
            @Override
            public void onFailed(String msg) {
            }
        });
    }

    /**
     * 显示可用的导航地图App
     */
    private void showMapChoice() {
        //获取可用的地图导航APP集合
        List<String> maps = mPresenter.getAvailableMapApps();
        //没有可用的地图APP
        if(null==maps || maps.isEmpty()){
            // Shown when the presenter returns null or an empty list.
            toast("请先安装高德、百度或者腾讯地图！");
            return;
        }

        // The popup is skipped while the activity is finishing, so no window opens on a page that
        // is closing.
        if(null!=mContext && !mContext.isFinishing()){
            //弹窗选择可用APP
            new ChoicePopup(mContext)
                    .setChoiceList(maps)
                    .setOnChoiceListener(position -> onMapAppChosen(maps,position))
                    .showPopup();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The map view must follow every activity lifecycle step, so each override passes it on
        // after super.
        mDataBinding.mapView.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        mDataBinding.mapView.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        mDataBinding.mapView.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mDataBinding.mapView.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mDataBinding.mapView.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mDataBinding.mapView.onStop();
    }

    /**
     * 为视图增加点击事件
     */
    private void bindClicks(){
        //导航、拨打电话的点击事件
        RxViewUtils.clicks(mDataBinding.navigateLayout,this::onNavigateClick);
        // The phone row is wired even when it is hidden, and then doCall gets the station number.
        RxViewUtils.clicks(mDataBinding.phoneLayout,this::onCallClick);
    }
}
