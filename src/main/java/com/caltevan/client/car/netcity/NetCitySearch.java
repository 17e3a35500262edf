/*
 * Lets the user pick a pickup (page type 0) or drop-off (page type 1) address on a map, then
 * returns the chosen SearchBean to the main activity with the page type as the result code. Intent
 * extras give the starting city, business type, an optional "lat,lng" point and optional service
 * areas. The presenter then fetches cities and service areas and calls back into notifyCity and
 * notifyArea. notifyArea draws the area fences and fills the history list and fixed boarding
 * points according to the area type. Keyword searches go to the map and come back through
 * onSearchResult; a tapped address or history entry passes through saveChoice, which may store it
 * in the history database before finishing.
 */
package com.caltevan.client.car.netcity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.util.JasonParsons;
import com.caltevan.base.util.log.LogF;
import com.caltevan.base.widget.tmap.OnSimplifyListener;
import com.caltevan.car.client.R;
import com.caltevan.client.car.netcity.presenter.NetCitySearchPresenter;
import com.caltevan.client.car.netcity.widget.CarMapChoice;
import com.caltevan.client.car.online.presenter.OnlineHelper;
import com.caltevan.client.data.dao.CarCityResult;
import com.caltevan.client.data.dao.SearchBean;
import com.caltevan.client.data.entity.netcity.NetCityAreaInfo;
import com.caltevan.client.data.enums.AreaType;
import com.caltevan.client.mvp.BaseCarActivity;
import com.caltevan.client.widget.tmap.TxNetCityMap;
import com.caltevan.lib.bean.LocationBean;
import com.caltevan.lib.util.SoftInput;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.util.ToastUtil;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import app.databinding.CarServiceRequests;
import app.databinding.MapChoiceBinding;
import app.databinding.SearchResultUtils;

/**
 * 上下车地点选择
 */
public class NetCitySearch extends BaseCarActivity<NetCitySearchPresenter, MapChoiceBinding>
        implements NetCitySearchPresenter.SearchView {

    /**
     * 0 上车地点 1 下车地点
     */
    private final int pageUp = 0, pageDown = 1;

    /**
     * Stays pageUp when no extras arrive. It also serves as the result code in finishWithResult
     * and is stored as the SearchBean type string, so the two values must stay 0 and 1.
     */
    private int pageType = pageUp;

    /**
     * Map view created in initMap and added to the layout; every lifecycle override below forwards
     * to it, so it must exist before the first lifecycle call.
     */
    private TxNetCityMap netCityMap;

    /**
     * City currently chosen in the picker. It starts from the intent, is replaced in onCity, and
     * its number and name are stamped onto every saved choice; keyword search and point loading
     * dereference it, so they need a city chosen first.
     */
    private CarCityResult cityResult;

    //当前定位的经纬度,默认是0
    private double latitude = 0, longitude = 0;
    //页面传入的经纬度
    private LatLng pointLatLng;

    /**
     * History entries shown to the user: the presenter's history filtered to those inside the
     * current fences, plus fixed area points appended by showLocation.
     */
    public List<SearchBean> historyList = new ArrayList<>();

    /**
     * Fixed boarding points built from each area's point list, kept free of duplicates with
     * contains and cleared on every notifyArea so points from a previous city do not carry over.
     */
    public List<SearchBean> areaPointList = new ArrayList<>();

    /**
     * Written on each successful location fix; nothing in this class reads it back.
     */
    private String adCode = "";

    /**
     * 异步获取定位
     */
    private void requestLocation(boolean needSearch) {
        // The needSearch flag is only passed through to doLocation.
        doLocation(needSearch, "", new OnSimplifyListener() {
            @Override
            public void onSuccess(LocationBean bean) {
                // latitude and longitude stay 0 until this succeeds; the later validity checks and
                // the current-point polygon test depend on that default.
                latitude = bean.getLatitude();
                longitude = bean.getLongitude();
                adCode = bean.getAdCode();
                setLocationCity(bean.getAdCode(), bean.getCity());
            }

            // A failed fix leaves the earlier coordinates and the city label as they were.
            @Override
            public void onFailed(String error) {
            }
        });
    }

    void bindSearchListener() {
        // Results of searchKeyword arrive here asynchronously from the map, each as a POI list
        // with a matching list of points.
        netCityMap.setOnSearchListener((pois, pointList) -> onSearchResult(pois, pointList));
    }

    void showCityChoice() {
        mDataBinding.choiceView.choiceCity();
    }

    /**
     * 初始化地图
     */
    private void initMap() {
        netCityMap = new TxNetCityMap(mContext);
        mDataBinding.frameLayout.addView(netCityMap);
    }

    /**
     * Called only from saveChoice, after the bean has been stamped with city, biz type and page
     * type.
     */
    void finishWithResult(SearchBean searchBean) {
        SoftInput.hideSoftInput(mContext, mDataBinding.choiceView.getEditView());
        Intent intent = new Intent(mContext, BaseApplication.getInstance().getMainActivity());
        // The selected address is always returned under "choice"; "currentCity" is added only when
        // the pickup city changes.
        intent.putExtra("choice", searchBean);

        //当前城市为空或和选择的城市不一样，表示为跨城
        boolean isCrossCity = mPresenter.mDepartureCity == null ||
                !mPresenter.mDepartureCity.getCityNo().startsWith(searchBean.getCityNo().substring(0, 4));

        //选择的当前城市和定位城市不在同一个城市，表示跨城了
        if (pageType == pageUp && isCrossCity) {
            // Tells the caller to switch its current city. Example: departure city 440300 and
            // chosen 510100 give prefixes "4403" and "5101", so the trip counts as cross-city and
            // this extra is added.
            intent.putExtra("currentCity", new CarCityResult(searchBean.getCityName(), searchBean.getCityNo()));
        }
        // Result code 0 means pickup and 1 means drop-off, so the caller can tell which field to
        // fill.
        setResult(pageType, intent);
        finish();
    }

    @Override
    protected NetCitySearchPresenter initPresenter() {
        return new NetCitySearchPresenter(this, this, new CarServiceRequests());
    }

    @Override
    protected void initCreate() {
        // The layout must be bound before initViews, because every step there reads mDataBinding.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_net_city_search);
        initViews();
        // Bound after initViews, because initMap inside initViews is what creates netCityMap.
        bindSearchListener();
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        //初始化地图
        initMap();

        //返回
        mDataBinding.titleView.setOnBackListener(() -> doBack());

        if (getIntent().getExtras() != null) {
            // The presenter shares the same departure city object; the cross-city and same-city
            // checks later compare against it.
            cityResult = (CarCityResult) getIntent().getExtras().getSerializable(SearchResultUtils.cityKey);
            mPresenter.mDepartureCity = cityResult;
            // getInt returns 0 when the key is missing, so a missing page type falls back to the
            // pickup page.
            pageType = getIntent().getExtras().getInt("pageType");

            String pointModel = getIntent().getExtras().getString(SearchResultUtils.locationKey);
            if (pageType == pageUp && !TextUtil.isEmptyString(pointModel)) {
                String[] pointCache = pointModel.split(",");
                // Expects "latitude,longitude", e.g. "22.54,114.05" becomes LatLng(22.54, 114.05).
                // Only the pickup page reads the point.
                pointLatLng = new LatLng(Double.parseDouble(pointCache[0]), Double.parseDouble(pointCache[1]));
            }
            mPresenter.bizType = getIntent().getExtras().getString(SearchResultUtils.bizNoKey);

            if (getIntent().getExtras().containsKey(SearchResultUtils.serviceAreaKey)) {
                // Service areas handed in by the caller; they are only stored on the presenter
                // here.
                mPresenter.currentAreas = getIntent().getExtras().getParcelableArrayList(SearchResultUtils.serviceAreaKey);
            }
        }

        if (pageType == pageUp) {
            // Pickup page: the full city list comes back through notifyCity. With no city known
            // yet the city picker opens at once, and the location request fills the "my location"
            // city.
            mPresenter.getAllUsableCities();

            if (cityResult != null) {
                mDataBinding.choiceView.initCity(cityResult.getCityName());
            } else {
                showCityChoice();
            }

            mDataBinding.titleView.setTitle(getResources().getString(R.string.choice_up_point));
            mDataBinding.choiceView.setHint(getResources().getString(R.string.where_up));
            mDataBinding.choiceView.setCityLocationView(mContext);
            requestLocation(false);
        } else if (pageType == pageDown) {
            // Drop-off needs a departure city because arrival cities are fetched for it; without
            // one the page toasts and closes at once.
            if (mPresenter.mDepartureCity == null) {
                toast("请先选择出发地");
                doBack();
                return;
            }
            mDataBinding.titleView.setTitle(getResources().getString(R.string.choice_down_point));
            mDataBinding.choiceView.setHint(getResources().getString(R.string.where_down));
            mPresenter.getArrivalCities(mPresenter.mDepartureCity.getCityNo());
        }

        mDataBinding.choiceView
                .setSearchListener(keyword -> onKeywordSearch(keyword),
                        view -> onBackClick(view), () -> clearAddressList());

        // Picking a city resets both history lists before loading that city's lines and areas, so
        // entries from the old city are never shown or deduplicated against.
        mDataBinding.choiceView.setOnCityChoice(new CarMapChoice.OnChoiceCityListener() {

            @Override
            public void onCity(CarCityResult city) {
                mPresenter.historyList.clear();
                historyList.clear();
                mDataBinding.choiceView.setHistoryList(historyList);
                cityResult = city;
                mPresenter.getLineAndArea(cityResult.getCityNo(), pageType);
            }

            @Override
            public void onClickCity() {
                SoftInput.hideSoftInput(mContext, mDataBinding.choiceView.getEditView());
            }

            @Override
            public void onLocation() {
                LogF.w("ncTest", "点击了定位");
                // Unlike the startup request, this one passes true for needSearch.
                requestLocation(true);
            }
        });

        // Both taps end in saveChoice; the only difference is the history flag, which saveChoice
        // does not read.
        mDataBinding.choiceView.setOnAddressChoice(searchBean -> onAddressChoice(searchBean))
                .setOnHistoryChoice(searchBean -> onHistoryChoice(searchBean));
    }

    private void onBackClick(View view) {
        doBack();
    }

    /**
     * 隐藏键盘并返回
     */
    private void doBack() {
        SoftInput.hideSoftInput(mContext, mDataBinding.choiceView.getEditView());
        finish();
    }

    /**
     * 点击地址
     *
     * @param searchBean 选择
     */
    private void onAddressChoice(SearchBean searchBean) {
        saveChoice(searchBean, false);
    }

    /**
     * 点击了历史记录
     *
     * @param searchBean 历史模型
     */
    private void onHistoryChoice(SearchBean searchBean) {
        saveChoice(searchBean, true);
    }

    /**
     * 保存选择记录
     *
     * @param searchBean 选择
     * @param history    是否点击的是历史记录
     */
    private void saveChoice(SearchBean searchBean, boolean history) {
        //使用当前选择的城市
        if (cityResult != null) {
            searchBean.setCityNo(cityResult.getCityNo());
            searchBean.setCityName(cityResult.getCityName());
        }

        searchBean.setBizNo(mPresenter.bizType);
        searchBean.setType(pageType + "");

        // History is stored only when the areas include polygons (AREA or MIX) and the point lies
        // inside one; point-only or unrestricted cities never write history.
        AreaType areaType = SearchResultUtils.resolveAreaType(mPresenter.areas);
        boolean isLimitArea = (areaType == AreaType.AREA || areaType == AreaType.MIX);

        //有多边形的限制并且在服务领域范围内时,保存数据库
        if (isInArea(searchBean) && isLimitArea) {
            //查找列表中相同位置的记录,超过数量时删除最后一条
            int lastIndex = -1;
            // Walks the cached history. A matching coordinate is remembered for deletion;
            // otherwise, once index 2 is reached without a match, the last cached entry is
            // deleted. Example: cache [A,B,C] with a new point D: i=0 and i=1 miss, i=2 misses and
            // deletes C. With a new point equal to B, i=1 matches first, so B is deleted instead.
            for (int i = 0; i < mPresenter.historyList.size(); i++) {
                //找到了
                if (mPresenter.historyList.get(i).getLatDouble() == searchBean.getLatDouble()
                        && mPresenter.historyList.get(i).getLngDouble() == searchBean.getLngDouble()) {
                    // Finding the same spot ends the scan before the capacity check, so re-picking
                    // an entry moves it instead of evicting another.
                    lastIndex = i;
                    break;
                }
                //上车点超过2个保存满了
                boolean isOutOfUp = i >= 2 && pageType == pageUp;
                //下车点超过2个保存了
                boolean isOutOfDown = i >= 2 && pageType == pageDown;
                //超过了
                if (isOutOfDown || isOutOfUp) {
                    //删除最后一个
                    mPresenter.searchDao.delete(mPresenter.historyList.get(mPresenter.historyList.size() - 1).getId());
                    // Both page types use the same limit, and only database rows are removed;
                    // mPresenter.historyList stays as it was.
                    break;
                }
            }
            //数据库存在此记录，删除此记录
            if (lastIndex >= 0) {
                mPresenter.searchDao.delete(mPresenter.historyList.get(lastIndex).getId());
            }

            //保存
            searchBean.setHistory(System.currentTimeMillis() + "");
            LogF.w("getSearchCache", "保存：" + JasonParsons.parseToString(searchBean));
            mPresenter.searchDao.insertOrReplace(searchBean);
        }
        finishWithResult(searchBean);
    }

    /**
     * 关键字搜索
     *
     * @param keyword 关键字
     */
    private void onKeywordSearch(String keyword) {
        // A search without a city would dereference cityResult in searchKeyword, so it is blocked
        // with a toast.
        if (cityResult == null) {
            ToastUtil.showShortToast(mContext, R.string.please_choice_city_first);
            return;
        }
        searchKeyword(keyword);
    }

    private void focusLatLng(LatLng latLng) {
    }

    //设置定位城市
    private void setLocationCity(String adCode, String city) {
        //定位失败
        if (TextUtil.isEmptyString(adCode)) {
            // An empty adCode counts as a failed fix; the city field shows the failure text and
            // nothing is looked up.
            mDataBinding.choiceView.setCityName("定位失败");
            return;
        }
        // Prefers the entry from the presenter's list of usable cities; when the code is not in
        // that list, a new result is built from the located name and code.
        CarCityResult result = SearchResultUtils.findCityByNo(adCode, mPresenter.cityList);
        if (result == null) {
            result = new CarCityResult(city, adCode);
        }
        mDataBinding.choiceView.setLocationCity(result);
    }

    private void searchKeyword(String keyword) {
        // Passes the current fix (0,0 before any success), the chosen city and the page type to
        // the map query.
        netCityMap.doSearchQuery(keyword, latitude, longitude, cityResult.getCityNo(),
                cityResult.getCityName(), pageType, false, true);
        // The tip view shows only while the keyword is non-empty.
        mDataBinding.choiceView.showTipView(keyword.length() > 0);
    }

    /**
     * 关键字搜索回调
     *
     * @param poiItemList 搜索条目
     * @param points      标识点
     */
    private void onSearchResult(List poiItemList, List points) {
        // With no hits the no-data view is shown, but the earlier address list is not cleared
        // here.
        if (poiItemList.size() > 0) {
            LogF.w("ncTest", "搜索:" + latitude + "," + longitude);
            //搜索结果
            List<SearchBean> searchResults = SearchResultUtils.poiToSearchBeans(poiItemList, points, latitude, longitude);
            mDataBinding.choiceView.showNoData(false);
            mDataBinding.choiceView.setAddressList(searchResults);
        } else {
            //没有搜索到
            mDataBinding.choiceView.showNoData(true);
        }
    }

    private void clearAddressList() {
        mDataBinding.choiceView.setAddressList(new ArrayList<>());
    }

    /**
     * With no areas (null or empty) every point counts as inside, so history filtering and saving
     * are not limited.
     */
    private boolean isInArea(SearchBean searchBean) {
        List<NetCityAreaInfo> areas = mPresenter.areas;
        if (areas != null && areas.size() > 0) {
            return netCityMap.isInPolyGons(new LatLng(searchBean.getLatDouble(), searchBean.getLngDouble()));
        }
        return true;
    }

    private void showLocation(LatLng latLng) {
        //没在服务区内
        if (!netCityMap.isInPolyGons(latLng)) {
            historyList.addAll(areaPointList);
            mDataBinding.choiceView.setHistoryList(historyList);
            return;
        }
        focusLatLng(latLng);
    }

    public void initRanger(List<NetCityAreaInfo> areas) {
        netCityMap.initNetCityRanger(areas);
    }

    /**
     * Reached only for AREA or MIX types. It draws fences, filters history, collects MIX points
     * and then chooses a point to show.
     */
    private void fillAreas(AreaType areaType) {
        //有服务领域
        if (mPresenter.areas != null) {
            //初始化围栏
            initRanger(mPresenter.areas);
            //加载历史数据
            mPresenter.loadHistory(pageType);
            historyList.clear();
            //计算历史记录是否在服务领域内,在领域内的才正式使用
            for (int j = 0; j < mPresenter.historyList.size(); j++) {
                if (isInArea(mPresenter.historyList.get(j))) {
                    historyList.add(mPresenter.historyList.get(j));
                }
            }
            //综合模式。即同时存在多边形和点
            if (areaType == AreaType.MIX) {
                // MIX areas also carry fixed points; each is flagged "1" with its area's line
                // number, as loadPointAreas does.
                if (mPresenter.areas != null && mPresenter.areas.size() > 0) {
                    for (int i = 0; i < mPresenter.areas.size(); i++) {
                        NetCityAreaInfo area = mPresenter.areas.get(i);
                        List<SearchBean> pointList =
                                SearchResultUtils.pointsToSearchBeans(area.getPoints(), cityResult.getCityNo(), cityResult.getCityName());
                        LogF.w("ncTest", JasonParsons.parseToString(pointList));
                        for (int j = 0; j < pointList.size(); j++) {
                            //不包含此点
                            if (!areaPointList.contains(pointList.get(j))) {
                                pointList.get(j).setIsPoint("1");
                                pointList.get(j).setLineNo(area.getCustomLineNo());
                                areaPointList.add(pointList.get(j));
                            }
                        }
                    }
                }
            }
        }
        //上车界面
        if (pageType == pageUp) {
            //当前定位点
            LatLng point = new LatLng(latitude, longitude);
            //定位点在多边形内并且和选择的城市相同
            if (netCityMap.isInPolyGons(point) && mPresenter.mDepartureCity != null
                    && mPresenter.mDepartureCity.getCityNo().substring(0, 4).startsWith(cityResult.getCityNo().substring(0, 4))
            ) {
                showLocation(point);
                //传入的点在多边型内
            } else if (netCityMap.isInPolyGons(pointLatLng)) {
                showLocation(pointLatLng);
                //所有点都不在范围内
            } else {
                // Nearest search: distance 0 means no candidate yet, so the first measurable area
                // is taken and later ones replace it only if closer. Example: distances 800, 300
                // and 500 end at 300.
                LatLng latLng = null;
                //计算离定位点最近的
                int distance = 0;
                for (int i = 0; i < mPresenter.areas.size(); i++) {
                    NetCityAreaInfo area = mPresenter.areas.get(i);
                    // Areas without a fence or without positive centre coordinates are skipped.
                    if (area.getFence().size() > 0 && area.getLatDouble() > 0 && area.getLngDouble() > 0) {
                        int latestDistance;
                        //定位有效
                        if (OnlineHelper.isValid(latitude, longitude)) {
                            latestDistance = SearchResultUtils.distanceMeters(area.getLatDouble(), area.getLngDouble(), latitude, longitude);
                            //定位无效,使用传入的经纬度
                        } else if (pointLatLng != null) {
                            latestDistance = SearchResultUtils.distanceMeters(area.getLatDouble(), area.getLngDouble(),
                                    pointLatLng.getLatitude(), pointLatLng.getLongitude());
                        } else {
                            // With neither a valid fix nor a passed-in point, no distance can be
                            // measured, so the area is skipped.
                            continue;
                        }
                        //第一次默认全中
                        if (distance < 1) {
                            distance = latestDistance;
                            latLng = new LatLng(area.getLatDouble(), area.getLngDouble());
                            //比较距离
                        } else if (latestDistance < distance) {
                            distance = latestDistance;
                            latLng = new LatLng(area.getLatDouble(), area.getLngDouble());
                        }
                    }
                }
                //找到有经纬度的坐标了
                if (latLng != null) {
                    showLocation(latLng);
                }
            }
        }
        //下车点,展示第一个点
        else {
            // Drop-off page: the first area with positive centre coordinates is shown and the rest
            // are ignored.
            if (mPresenter.areas != null && mPresenter.areas.size() > 0) {
                for (int i = 0; i < mPresenter.areas.size(); i++) {
                    NetCityAreaInfo area = mPresenter.areas.get(i);
                    if (area.getLatDouble() > 0 && area.getLngDouble() > 0) {
                        LatLng latLng = new LatLng(area.getLatDouble(), area.getLngDouble());
                        showLocation(latLng);
                        return;
                    }
                }
            }
        }
    }

    @Override
    public void notifyArea() {
        // Clears the shown list, the old fences and the old fixed points before the new area data
        // is applied, so nothing from the last city remains.
        mDataBinding.choiceView.setHistoryList(new ArrayList<>());
        AreaType areaType = SearchResultUtils.resolveAreaType(mPresenter.areas);

        netCityMap.removeRanger();

        areaPointList.clear();

        //有多边形,先加载多边形,再加载历史记录,可能多边形会剔除一些历史数据
        if (areaType == AreaType.AREA || areaType == AreaType.MIX) {
            fillAreas(areaType);
            //只有点
        } else if (areaType == AreaType.POINT) {
            loadPointAreas();
            //不限制或者错误数据
        } else if (areaType == AreaType.UN_KNOW) {
            // Any other AreaType value leaves the page cleared.
            loadUnknownArea();
        }
    }

    /**
     * 加载点类型领域
     */
    private void loadPointAreas() {
        // Same conversion as the MIX branch of fillAreas. Here the fixed points themselves become
        // the shown list, and cityResult must be set.
        if (mPresenter.areas != null && mPresenter.areas.size() > 0) {
            for (int i = 0; i < mPresenter.areas.size(); i++) {
                NetCityAreaInfo area = mPresenter.areas.get(i);
                List<SearchBean> pointList =
                        SearchResultUtils.pointsToSearchBeans(area.getPoints(), cityResult.getCityNo(), cityResult.getCityName());
                for (int j = 0; j < pointList.size(); j++) {
                    //不包含此点
                    if (!areaPointList.contains(pointList.get(j))) {
                        pointList.get(j).setIsPoint("1");
                        pointList.get(j).setLineNo(area.getCustomLineNo());
                        areaPointList.add(pointList.get(j));
                    }
                }
            }
        }
        mDataBinding.choiceView.setHistoryList(areaPointList);
    }

    /**
     * 无服务领域
     */
    private void loadUnknownArea() {
        LatLng latLng;
        //出发地和定位地属于同一城市，当前定位可用
        if (pageType == pageUp && mPresenter.mDepartureCity != null
                && mPresenter.mDepartureCity.getCityNo().substring(0, 4)
                .startsWith(cityResult.getCityNo().substring(0, 4)) &&
                OnlineHelper.isValid(latitude, longitude)) {
            latLng = new LatLng(latitude, longitude);
            //其他 使用传入的经纬度
        } else {
            if (pointLatLng != null) {
                latLng = pointLatLng;
            } else {
                return;
            }
        }
        focusLatLng(latLng);
    }

    @Override
    public void notifyCity() {
        ArrayList<CarCityResult> cityList = mPresenter.cityList;
        // A null list means no city data yet, and the picker is left untouched.
        if (cityList == null) {
            return;
        }
        //城市数据
        mDataBinding.choiceView.setCityList(cityList);
        // On the drop-off page this test always fails, so it always shows the placeholder and
        // opens the city picker. On the pickup page the city is kept only if it is in the fetched
        // list; otherwise the user must choose again.
        if (pageType != pageDown && cityResult != null &&
                SearchResultUtils.findCityByNo(cityResult.getCityNo(), mPresenter.cityList) != null) {
            mDataBinding.choiceView.initCity(cityResult.getCityName());
            // Loads lines and areas for the kept city.
            mPresenter.getLineAndArea(cityResult.getCityNo(), pageType);
        } else {
            mDataBinding.choiceView.initCity("请选择城市");
            showCityChoice();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Map and choice view are destroyed after the activity's own teardown.
        netCityMap.onDestroy();
        mDataBinding.choiceView.onDestroy();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Hides the keyboard and finishes; super.onKeyUp still runs afterwards.
            doBack();
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Each lifecycle override calls super first and then forwards the same event to the map
        // view.
        netCityMap.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        netCityMap.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        netCityMap.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        netCityMap.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        netCityMap.onStop();
    }
}
