/*
 * Lets the user pick an address by keyword or by nearby search, and hands it back with setResult
 * using the launch "type" as the result code. create reads the extras for that type, makes each
 * search-key press or non-empty edit call doSearchQuery, and builds the map once fine location is
 * granted; the map then calls activate, which starts fixes into onLocationChanged. Tapping the
 * location row sets pendingLocate, so the next good fix is reverse-geocoded and its city drives a
 * blank-keyword nearby search. onPoiSearched fills poiItems for the list, and onItemClick checks a
 * pick against the service area for the type before finishing.
 */
package com.zh.carbyticket.ui.ticket;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.zh.carbyticket.R;
import com.zh.carbyticket.data.bean.OpenCityInfoResult;
import com.zh.carbyticket.data.bean.ShiftDetailResult;
import com.zh.carbyticket.ui.BaseActivity;
import com.zh.carbyticket.ui.MyApplication;
import com.zh.carbyticket.ui.adapter.ChoiceAddressAdapter;
import com.zh.carbyticket.ui.widget.ClearEditText;
import com.zh.carbyticket.ui.widget.popup.DeletePopup;
import com.zh.carbyticket.util.DistanceUtil;
import com.zh.carbyticket.util.SoftInput;
import com.zh.carbyticket.util.TextUtil;
import com.zh.carbyticket.util.Toast;
import com.zh.carbyticket.util.grant.PermissionsManager;
import com.zh.carbyticket.util.grant.PermissionsResultAction;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChoiceAddress extends BaseActivity implements AdapterView.OnItemClickListener,
        AMapLocationListener, AMap.OnMapLoadedListener, LocationSource,
        GeocodeSearch.OnGeocodeSearchListener, PoiSearch.OnPoiSearchListener {
    @Bind(R.id.input_choice_address)
    ClearEditText inputSearch;
    @Bind(R.id.choice_address_list)
    ListView listView;
    @Bind(R.id.choice_address_location)
    TextView location;

    /**
     * Created by initMap and recreated by the location row; the lifecycle methods forward to it
     * only while it is non-null.
     */
    private MapView mapView;
    private AMap map;
    /**
     * Created lazily in activate, then stopped, destroyed and nulled in deactivate, so a later
     * activate builds a fresh one.
     */
    public AMapLocationClient mlocationClient;
    private AMapLocationClientOption locationOption;
    private GeocodeSearch geocodeSearch;
    /**
     * Replaced on every doSearchQuery; onPoiSearched keeps only results whose query equals it,
     * which drops replies to older keystrokes.
     */
    private PoiSearch.Query query;// Poi查询条件类
    private PoiSearch poiSearch;// POI搜索
    private PoiResult poiResult; // poi返回的结果
    /**
     * Limits POI searches when non-empty. It is set from the extras for types 4, 5 and 7,
     * otherwise filled by the first good location fix, and replaced by each successful reverse
     * geocode.
     */
    private String city;
    private OnLocationChangedListener locationListener;
    private List<PoiItem> poiItems = new ArrayList<>();
    private ChoiceAddressAdapter adapter;
    /**
     * Launch mode from the "type" extra (default 0), also used as the result code. Types 4 and 5
     * check against the shuttle, 6 against the area map and 7 against one city; any other value
     * returns the POI unchecked.
     */
    private int type;
    /**
     * Set only by tapping the location row. The next successful fix clears it and starts one
     * reverse geocode, so fixes arriving every two seconds don't each trigger a search.
     */
    private boolean pendingLocate;
    private ShiftDetailResult.ShiftShuttle shuttle;
    /**
     * Reference point from the launch extras (0 when absent); returnShuttleResult measures the
     * "mile" distance from here.
     */
    private double latitude;
    private double longitude;
    private DeletePopup popup;
    /**
     * True until the first location failure shows its toast; later failures are only logged.
     * create sets it back to true.
     */
    private boolean locationErrorShown = true;
    /**
     * Keyed by area code; the matching key is returned as cityCode for type 6.
     */
    private Map<String, OpenCityInfoResult.CityInfo> areaMap;
    private OpenCityInfoResult.CityInfo cityInfo;
    private String cityCode;
    /**
     * Counts rejected picks. At three the no-service popup opens and the count restarts at zero.
     */
    private int outOfRangeCount = 0;


    /**
     * Degrees to radians, e.g. 180 gives π and 90 gives π/2.
     */
    private static double toRadians(double d) {
        return d * Math.PI / 180;
    }

    /**
     * Makes a new MapView on every call but sets up the map only while map is null. The location
     * row nulls map first, so setUpMap and its location source run again.
     */
    private void initMap() {
        // 创建地图视图
        mapView = new MapView(this);
        if (map == null) {
            map = mapView.getMap();
            setUpMap();
        }
    }

    //选择具体站点
    private void returnPoiResult(PoiItem item) {
        // The address is city, district and snippet joined with no separators, sent with the
        // title; Charter only names the intent's class, and the result goes back to whichever
        // screen started this one.
        SoftInput.hideSoftInput(this, inputSearch);
        Intent intent = new Intent(this, Charter.class);
        intent.putExtra("address", item.getCityName() + item.getAdName() + item.getSnippet());
        intent.putExtra("title", item.getTitle());
        setResult(type, intent);
        finish();
    }

    /**
     * Decides whether a picked POI lies in the service area for the launch type and, if so,
     * finishes with a result; otherwise the out-of-range toast is shown and the rejection counted.
     */
    private void handlePoiSelection(PoiItem item, int type) {
        if (type == 6) {
            String areaCode = "";
            String countyCode = "";
            // Each area entry is tried. Its counties are first matched by name against the POI's
            // district or city name; if nothing has matched yet, DistanceUtil.isServiceArea is
            // asked with the entry's area and the POI's longitude and latitude. A county match
            // also yields its county code, while an area match leaves the county code empty.
            for (Map.Entry<String, OpenCityInfoResult.CityInfo> entry : areaMap.entrySet()) {
                List<OpenCityInfoResult.County> counties = entry.getValue().getCountys();
                if (counties != null && counties.size() > 0) {
                    for (OpenCityInfoResult.County county : counties) {
                        if (county.getCountyName().equals(item.getAdName())
                                || county.getCountyName().equals(item.getCityName())) {
                            areaCode = entry.getKey();
                            countyCode = county.getCountyCode();
                            // This break leaves only the county loop; the loop over area entries
                            // goes on.
                            break;
                        }
                    }
                }
                if (TextUtil.isEmptyString(areaCode)) {
                    if (DistanceUtil.isServiceArea(entry.getValue().getArea(),
                            item.getLatLonPoint().getLongitude(),
                            item.getLatLonPoint().getLatitude())) {
                        areaCode = entry.getKey();
                        // An area match ends the loop over entries.
                        break;
                    }
                }
            }
            // An empty area code means no entry accepted the POI.
            if (!TextUtil.isEmptyString(areaCode)) {
                returnCityResult(item.getCityName() + item.getAdName() + item.getSnippet(),
                        item.getTitle(), areaCode, countyCode, item.getLatLonPoint());
            } else {
                outOfRangeCount++;
                Toast.showShortToast(ChoiceAddress.this, "您选择的地点不在服务范围，请重新选择");
            }
        } else if (type == 7) {
            // Type 7 checks one city the same way, county names first and then its area, and
            // returns the launch cityCode instead of a per-entry key.
            if (cityInfo != null) {
                boolean isOffOn = false;
                String countyCode = "";
                List<OpenCityInfoResult.County> counties = cityInfo.getCountys();
                if (counties != null && counties.size() > 0) {
                    for (OpenCityInfoResult.County county : counties) {
                        if (county.getCountyName().equals(item.getAdName())
                                || county.getCountyName().equals(item.getCityName())) {
                            countyCode = county.getCountyCode();
                            isOffOn = true;
                            break;
                        }
                    }
                }
                if (!isOffOn) {
                    isOffOn = DistanceUtil.isServiceArea(cityInfo.getArea(),
                            item.getLatLonPoint().getLongitude(),
                            item.getLatLonPoint().getLatitude());
                }
                if (isOffOn) {
                    returnCityResult(item.getCityName() + item.getAdName() + item.getSnippet(),
                            item.getTitle(), cityCode, countyCode, item.getLatLonPoint());
                } else {
                    outOfRangeCount++;
                    Toast.showShortToast(ChoiceAddress.this, "您选择的地点不在服务范围，请重新选择");
                }
            } else {
                // Without city info from the launch bundle, type 7 offers no service.
                Toast.showShortToast(ChoiceAddress.this, "未开通服务");
            }
        } else {
            // 班线上下站
            if (shuttle != null) {
                boolean isOffOn = false;
                // 先判断是否在县
                List<ShiftDetailResult.County> counties = shuttle.getCountys();
                if (counties != null && counties.size() > 0) {
                    ShiftDetailResult.County country = null;
                    for (ShiftDetailResult.County county : counties) {
                        if (county.getCountyName().equals(item.getAdName())
                                || county.getCountyName().equals(item.getCityName())) {
                            country = county;
                            break;
                        }
                    }
                    if (country != null) {
                        isOffOn = true;
                        returnShuttleResult(item.getCityName() + item.getAdName() + item.getSnippet(),
                                item.getTitle(), country, item.getLatLonPoint());
                    }
                }
                if (!isOffOn) {
                    // 城区判断
                    List<ShiftDetailResult.Area> areas = shuttle.getArea();
                    if (areas != null && areas.size() > 0) {
                        for (ShiftDetailResult.Area area : areas) {
                            // 调用计算两点间距的方法，返回距离
                            double distance = getDistance(area.getLatitude(), area.getLongitude(),
                                    item.getLatLonPoint().getLatitude(), item.getLatLonPoint().getLongitude());
                            // 如果不大于半径，则站点在城区内
                            if (distance - area.getRadius() <= 0.0) {
                                isOffOn = true;
                                returnShuttleResult(item.getCityName() + item.getAdName() + item.getSnippet(),
                                        item.getTitle(), null, item.getLatLonPoint());
                                break;
                            }
                        }
                    }
                }
                // Neither a county nor an area accepted the POI.
                if (!isOffOn) {
                    outOfRangeCount++;
                    Toast.showShortToast(ChoiceAddress.this, "您选择的地点不在服务范围，请重新选择");
                }
            } else {
                Toast.showShortToast(ChoiceAddress.this, "未开通服务");
            }
        }
        // This runs after every branch, so rejections of any type add up toward the popup.
        if (outOfRangeCount >= 3) {
            SoftInput.hideSoftInput(this, inputSearch);
            showNoShuttlePopup();
            outOfRangeCount = 0;
        }
    }

    /**
     * mile is the distance in kilometres, rounded to two decimals, between the picked point and
     * the launch latitude and longitude, sent as a string; country is null when only a circular
     * area matched.
     */
    private void returnShuttleResult(String address, String title, ShiftDetailResult.County country, LatLonPoint point) {
        // 调用计算两点间距的方法，返回距离
        double distance = getDistance(point.getLatitude(), point.getLongitude(), latitude, longitude);
        SoftInput.hideSoftInput(this, inputSearch);
        Intent intent = new Intent(this, ShiftDetail.class);
        intent.putExtra("address", address);
        intent.putExtra("place", title);
        intent.putExtra("country", country);
        intent.putExtra("lat", point.getLatitude());
        intent.putExtra("lon", point.getLongitude());
        intent.putExtra("mile", String.valueOf(distance));
        setResult(type, intent);
        finish();
    }

    private void returnCityResult(String address, String title, String areaCode, String countyCode, LatLonPoint point) {
        SoftInput.hideSoftInput(this, inputSearch);
        Intent intent = new Intent(this, ShiftDetail.class);
        intent.putExtra("address", address);
        intent.putExtra("place", title);
        // countryCode may be empty when the POI matched by area; cityCode carries the area-map key
        // or the launch cityCode.
        intent.putExtra("countryCode", countyCode);
        intent.putExtra("cityCode", areaCode);
        intent.putExtra("lat", point.getLatitude());
        intent.putExtra("lon", point.getLongitude());
        setResult(type, intent);
        finish();
    }

    //设置一些amap的属性
    private void setUpMap() {
        // Registering this class as location source with the location layer enabled lets the map
        // call activate and deactivate.
        map.setLocationSource(this);// 设置定位监听
        map.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        map.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位
        // 设置定位的类型为定位模式，有定位、跟随或地图根据面向方向旋转几种
        map.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
        map.setOnMapLoadedListener(this);
        map.getUiSettings().setScaleControlsEnabled(true);
        map.getUiSettings().setZoomControlsEnabled(true);
        // The map starts at zoom level 12.
        map.moveCamera(CameraUpdateFactory.zoomTo(12));
        // The geocoder is created here, so getAddress works only after initMap has set up a map.
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
    }

    /**
     * The popup is built once and reused, and each call toggles it, dismissing it when already
     * shown. Confirming finishes the activity, so the user leaves the picker.
     */
    private void showNoShuttlePopup() {
        View view = getLayoutInflater().inflate(R.layout.popup_ensure, null);
        if (popup == null) {
            popup = new DeletePopup(this, view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            popup.setOnClickEnsureListener(new DeletePopup.onClickEnsureListener() {
                @Override
                public void onClickEnsure(View v) {
                    finish();
                }
            });
            popup.setContent(getString(R.string.choice_address_no_shuttle_service));
            popup.setEnsureButtonText(getString(R.string.choice_address_ensure));
            popup.setCancelButtonText(getString(R.string.choice_address_cancel));
        }
        if (popup.isShowing()) {
            popup.dismiss();
        } else {
            popup.showAtLocation(view, Gravity.LEFT, 0, 0);
        }
    }

    /**
     * Stores the map's listener and starts a client only when none exists, with fixes every 2000
     * ms in high-accuracy mode delivered to onLocationChanged. When a client already exists, only
     * the listener is replaced.
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        locationListener = listener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            locationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置定位间隔,单位毫秒
            locationOption.setInterval(2000);
            // 设置定位模式为高精度模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mlocationClient.setLocationOption(locationOption);
            mlocationClient.startLocation();
        }
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.choice_address);
        ButterKnife.bind(this);

        outOfRangeCount = 0;
        // The type decides which extras are read; types 6 and 7 read them from a nested "bundle"
        // extra.
        type = getIntent().getIntExtra("type", 0);
        if (type == 4 || type == 5) {
            shuttle = (ShiftDetailResult.ShiftShuttle) getIntent().getSerializableExtra("shuttle");
            latitude = getIntent().getDoubleExtra("latitude", 0);
            longitude = getIntent().getDoubleExtra("longitude", 0);
            city = getIntent().getStringExtra("city");
        } else if (type == 6) {
            Bundle bundle = getIntent().getBundleExtra("bundle");
            areaMap = (Map<String, OpenCityInfoResult.CityInfo>)
                    bundle.getSerializable("areaMap");
        } else if (type == 7) {
            Bundle bundle = getIntent().getBundleExtra("bundle");
            cityInfo = (OpenCityInfoResult.CityInfo) bundle.getSerializable("areaList");
            cityCode = bundle.getString("cityCode");
            // For type 7 the search city is the service city name from the launch data.
            city = cityInfo.getServiceCityName();
        }

        findViewById(R.id.choice_address_back).setOnClickListener(this);
        findViewById(R.id.layout_choice_address_location).setOnClickListener(this);
        // poiItems is handed to the adapter, and onPoiSearched refills that list before calling
        // notifyDataSetChanged.
        adapter = new ChoiceAddressAdapter(this, poiItems);
        listView.setAdapter(adapter);
        listView.setDividerHeight(0);
        listView.setOnItemClickListener(this);

        // The search key and every non-empty edit both start a search, so typing issues one query
        // per change; onPoiSearched discards replies that don't match the latest query.
        inputSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        inputSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String content = inputSearch.getText().toString();
                if (TextUtil.isEmptyString(content)) {
                    Toast.showShortToast(ChoiceAddress.this, "请输入关键字！");
                } else {
                    doSearchQuery(content);
                }
                // Returning false does not consume the action, so the editor's default handling
                // still runs.
                return false;
            }
        });

        inputSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String contents = inputSearch.getText().toString();
                // Clearing the box starts no search, so the list keeps its last results.
                if (!TextUtil.isEmptyString(contents)) {
                    doSearchQuery(contents);
                }
            }
        });
        initStatusBar(R.color.title);

        // On API 23 and above the map is built only once fine location is granted, either already
        // or in the grant callback; older versions build it at once.
        if (Build.VERSION.SDK_INT > 22) {
            if (!PermissionsManager.getInstance().hasPermission(ChoiceAddress.this,
                    Manifest.permission.ACCESS_FINE_LOCATION)) {
                String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
                PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(ChoiceAddress.this, permissions,
                        new PermissionsResultAction() {
                            @Override
                            public void onGranted(String PermissionName) {//通过权限
                                if (PermissionName.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                                    initMap();
                                }
                            }

                            @Override
                            public void onDenied(String PermissionName) {//禁止权限
                                if (PermissionName.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                                    Toast.showShortToast(ChoiceAddress.this, R.string.toast_location_permission_denied);
                                }
                            }
                        });
            } else {
                initMap();
            }
        } else {
            initMap();
        }
        locationErrorShown = true;
    }

    /**
     * The map calls this when the location layer stops, and onLocationChanged calls it on error
     * code 12. Clearing the client lets activate start a new one, and dropping the listener makes
     * onLocationChanged ignore late fixes.
     */
    @Override
    public void deactivate() {
        locationListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    /**
     * 开始进行poi搜索
     */
    protected void doSearchQuery(String keyWord) {
        getPackageManager();
        // On API 23 and above a missing fine-location permission is requested, but the search
        // below still runs. A denial clears the box, which starts no further search.
        if (Build.VERSION.SDK_INT >= 23) {
            if (!PermissionsManager.getInstance().hasPermission(ChoiceAddress.this,
                    Manifest.permission.ACCESS_FINE_LOCATION)) {
                String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
                PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(ChoiceAddress.this, permissions,
                        new PermissionsResultAction() {
                            @Override
                            public void onGranted(String PermissionName) {//通过权限
                            }

                            @Override
                            public void onDenied(String PermissionName) {//禁止权限
                                Toast.showShortToast(ChoiceAddress.this, R.string.toast_location_permission_denied);
                                inputSearch.setText("");
                            }
                        });
            }
        }

        //keyWord表示搜索字符串，中间这个表示poi搜索类，默认为“”
        if (TextUtil.isEmptyString(city)) {
            // Without a city the keyword search is not limited to one city.
            query = new PoiSearch.Query(keyWord, "", "");
        } else {
            query = new PoiSearch.Query(keyWord, "", city);
        }
        query.setPageSize(30);// 设置每页最多返回多少条poi item
        query.setPageNum(0);// 设置查第一页
        // A new PoiSearch is made for each call, and each one reports to onPoiSearched.
        poiSearch = new PoiSearch(ChoiceAddress.this, query);

        // A blank keyword, as sent after reverse geocoding, turns this into a nearby search within
        // 1000 m of the client's last known location.
        if (TextUtil.isEmptyString(keyWord)) {
            //设置周边搜索的中心点以及区域
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(mlocationClient.getLastKnownLocation().getLatitude(),
                    mlocationClient.getLastKnownLocation().getLongitude()), 1000));
        }

        poiSearch.setOnPoiSearchListener(this);
        // Results arrive asynchronously in onPoiSearched.
        poiSearch.searchPOIAsyn();
    }

    /**
     * 响应逆地理编码
     */
    public void getAddress(final LatLonPoint latLonPoint) {
        // 第一个参数表示一个Latlng(经纬度)，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        RegeocodeQuery regeocodeQuery = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
        // 发起异步逆地理编码请求
        geocodeSearch.getFromLocationAsyn(regeocodeQuery);
    }

    /**
     * 地理编码查询回调
     */
    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
    }

    @Override
    protected void handMessage(int what, Object objects) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.choice_address_back:
                SoftInput.hideSoftInput(this, inputSearch);
                finish();
                break;
            // The location row re-checks permission on API 23 and above, then rebuilds the map
            // regardless and sets pendingLocate, so the next good fix is reverse-geocoded and
            // searched around.
            case R.id.layout_choice_address_location:
                if (Build.VERSION.SDK_INT >= 23) {
                    if (!PermissionsManager.getInstance().hasPermission(ChoiceAddress.this,
                            Manifest.permission.ACCESS_FINE_LOCATION)) {
                        String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
                        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(ChoiceAddress.this, permissions,
                                new PermissionsResultAction() {
                                    @Override
                                    public void onGranted(String PermissionName) {//通过权限
                                        initMap();
                                    }

                                    @Override
                                    public void onDenied(String PermissionName) {//禁止权限
                                        Toast.showShortToast(ChoiceAddress.this, R.string.toast_location_permission_denied);
                                    }
                                });
                    }
                }
                location.setText("正在定位...");
                if (mapView != null) {
                    // The old view is destroyed and both references cleared so that initMap passes
                    // its map == null check.
                    mapView.onDestroy();
                }
                mapView = null;
                map = null;
                pendingLocate = true;
                initMap();
                break;
        }
    }

    /**
     * Releases the map view and the location client if they exist.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
    }

    /**
     * The row id, not the position, indexes poiItems, and ids at or past its size are ignored. For
     * types 4 to 7, items whose district equals their snippet are refused as too vague, although
     * onPoiSearched already drops such items.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (poiItems != null && poiItems.size() > (int) id) {
            PoiItem poiItem = poiItems.get((int) id);
            if (type == 4 || type == 5 || type == 6 || type == 7) {
                if (poiItem.getAdName().equals(poiItem.getSnippet())) {
                    Toast.showShortToast(this, "请选择详细的地点");
                } else {
                    handlePoiSelection(poiItem, type);
                }
            } else {
                returnPoiResult(poiItem);
            }
        }
    }

    /**
     * Acts only while the map's listener is set, that is between activate and deactivate. A good
     * fix (error code 0) fills city if it is still empty and, when pendingLocate is set, resets
     * the row text and reverse-geocodes that fix once.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (locationListener != null && amapLocation != null) {
            if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                LatLonPoint latLonPoint = new LatLonPoint(amapLocation.getLatitude(), amapLocation.getLongitude());
                if (TextUtil.isEmptyString(city)) {
                    city = amapLocation.getCity();
                }
                if (pendingLocate) {
                    location.setText("定位当前位置");
                    pendingLocate = false;
                    getAddress(latLonPoint);
                }
            } else {
                // Error code 12 stops locating through deactivate and resets the row text. Every
                // failure is logged, and only the first since create shows a toast.
                if (amapLocation.getErrorCode() == 12) {
                    location.setText("定位当前位置");
                    deactivate();
                }
                String errText = "定位失败:" + amapLocation.getErrorCode() + ": "
                        + amapLocation.getErrorInfo();
                if (locationErrorShown) {
                    locationErrorShown = false;
                    Toast.showShortToast(MyApplication.getInstance().getContext(), "定位失败");
                }
                Log.e("AmapErr", errText);
            }
        }
    }

    @Override
    public void onMapLoaded() {
    }

    /**
     * Fixes stop while paused; onResume restarts them on the same client.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
    }

    /**
     * POI搜索回调
     */
    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // Only a success code is used; any other code goes to Toast.showMapErro.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getQuery() != null) {
                // Results for an older query are dropped without a message.
                if (result.getQuery().equals(query)) {// 是否是同一条
                    poiResult = result;
                    // 取得第一页的poiitems数据，页数从数字0开始
                    List<PoiItem> temPoiItems = poiResult.getPois();
                    // An empty result shows the no-address toast and leaves the previous list
                    // unchanged.
                    if (temPoiItems != null && temPoiItems.size() > 0) {
                        poiItems.clear();
                        for (PoiItem item : temPoiItems) {
                            // POIs whose district equals their snippet are skipped. Types 4 and 5
                            // keep POIs with no city name or a city name containing the shuttle's
                            // city, and keep all of them when shuttle is null; type 7 does the
                            // same with the city info's name; other types keep every POI.
                            if (item.getAdName().equals(item.getSnippet())) {
                                continue;
                            }
                            if (type == 4 || type == 5) {
                                if (shuttle == null || TextUtil.isEmptyString(item.getCityName()) ||
                                        item.getCityName().contains(shuttle.getCityName())) {
                                    poiItems.add(item);
                                }
                            } else if (type == 7) {
                                if (TextUtil.isEmptyString(item.getCityName()) ||
                                        item.getCityName().contains(cityInfo.getCityName())) {
                                    poiItems.add(item);
                                }
                            } else {
                                poiItems.add(item);
                            }
                        }
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        Toast.showShortToast(this, R.string.toast_search_no_address);
                    }
                }
            } else {
                Toast.showShortToast(this, R.string.toast_search_no_address);
            }
        } else {
            Toast.showMapErro(this, rCode);
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int errorCode) {
        // A successful reverse geocode with a formatted address replaces city with the geocoded
        // city and starts a blank-keyword search, which means nearby POIs around the last known
        // location in that city.
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                city = result.getRegeocodeAddress().getCity();
                doSearchQuery("");
            } else {
                Toast.showShortToast(this, R.string.toast_search_no_address);
            }
        } else {
            Toast.showMapErro(this, errorCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
        if (mlocationClient != null) {
            mlocationClient.startLocation();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Map state is saved into outState before the superclass saves its own.
        if (mapView != null) {
            //在activity执行onSaveInstanceState时执行MapView.onSaveInstanceState(outState)，
            // 保存地图当前的状态
            mapView.onSaveInstanceState(outState);
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * @param lat1 纬度1
     * @param lng1 经度1
     * @param lat2 纬度2
     * @param lng2 经度2
     * @return 单位公里
     */
    public double getDistance(double lat1, double lng1, double lat2, double lng2) {
        // Haversine great-circle distance on a sphere of radius 6378.137 km. Example: (0,0) to
        // (0,1) gives a = 0, b ≈ 0.017453 rad, s ≈ 0.017453 rad, and times the radius ≈ 111.3195
        // km.
        double EARTH_RADIUS = 6378.137;
        double radLat1 = toRadians(lat1);
        double radLat2 = toRadians(lat2);
        double a = radLat1 - radLat2;
        double b = toRadians(lng1) - toRadians(lng2);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        s = s * EARTH_RADIUS;
        // Rounds to two decimals: 111.3195 × 100 = 11131.95, which rounds to 11132 and divides
        // back to 111.32.
        s = Math.round(s * 100) / 100D;
        return s;
    }
}
