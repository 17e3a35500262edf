/*
 * Lets the user pick a charter boarding point on a map and returns it to the caller. The city and
 * service area come from the launching intent. For day charter, the area instead arrives through
 * the presenter's city list and per-city day config, both feeding loadServiceArea. The shown list
 * is built from the current location, stored history inside the fence, configured points and
 * nearby recommended points. Typed text is searched on the map, whose callback fills the address
 * list, and any pick passes through saveSearchHistory to returnResult. Location callbacks,
 * presenter callbacks and the asynchronous recommend query all share historyList, areaPointList,
 * the coordinate fields and historyVersion.
 */
package com.caltevan.client.car.charter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.util.BaseLibUtil;
import com.caltevan.base.util.JasonParsons;
import com.caltevan.base.util.log.LogF;
import com.caltevan.base.widget.tmap.OnLocationListener;
import com.caltevan.car.client.R;
import com.caltevan.client.car.charter.presenter.CharterLineSearchPresenter;
import com.caltevan.client.car.charter.widget.CharterMapChoice;
import com.caltevan.client.car.online.presenter.OnlineHelper;
import com.caltevan.client.data.dao.SearchBean;
import com.caltevan.client.data.entity.CityResult;
import com.caltevan.client.data.entity.charter.CharterAreaInfo;
import com.caltevan.client.data.entity.charter.CharterCityResult;
import com.caltevan.client.data.entity.charter.CharterFenceInfo;
import com.caltevan.client.data.enums.AreaType;
import com.caltevan.client.data.enums.CarPageType;
import com.caltevan.client.data.tmap.TxMapRecommendPoint;
import com.caltevan.client.http.TxMapApis;
import com.caltevan.client.mvp.BaseCarActivity;
import com.caltevan.client.widget.tmap.TxCharterMap;
import com.caltevan.lib.bean.LocationBean;
import com.caltevan.lib.util.MyHandler;
import com.caltevan.lib.util.SoftInput;
import com.caltevan.lib.util.TextUtil;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import app.databinding.CharterMapBinding;
import app.databinding.CharterRequests;
import app.databinding.CharterSearchHelper;

/**
 * Implements CharterView so the presenter can call notifyCity, notifyLocation and notifyDayConfig
 * back when its loads finish; mDataBinding is cast to CharterMapBinding at every use.
 */
public class CharterSearch extends BaseCarActivity<CharterLineSearchPresenter, CharterMapBinding> implements CharterLineSearchPresenter.CharterView {
    /**
     * Created in initMap; fence data reaches it through applyFence and is cleared by removeRanger,
     * and every isInPolyGons check in this class goes to it.
     */
    private TxCharterMap map;
    /**
     * choiceCity is the city the caller passed in and is only read in returnResult; currentCity is
     * the city in use and is replaced when the user picks another city.
     */
    private CharterCityResult choiceCity, currentCity;
    public List<SearchBean> historyList = new ArrayList<>();//展示的定位点、历史记录、上车点和推荐点
    public List<SearchBean> areaPointList = new ArrayList<>();//服务区域包含的指定上车点
    private String cityName, cityNo;
    /**
     * search coordinates are the centre for text searches and the last location fix; area
     * coordinates are the centre for recommended points. All start at 0.
     */
    private double searchLatitude = 0, areaLatitude = 0, searchLongitude = 0, areaLongitude = 0;
    private LocationBean location;
    private MyHandler handler;
    /**
     * Counts location fixes that came back without an adCode; reset to 0 before each new location
     * chain so one chain gets up to 10 retries.
     */
    private int retryCount = 0;//重试次数
    /**
     * Bumped whenever historyList is rebuilt, so recommend results from an older build are dropped.
     */
    private int historyVersion = 0;

    @Override
    protected void initCreate() {//初始化
        // The binding must exist before initViews, which reads mapChoice, titleView and mapLayout
        // from it.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_charter_search);
        // Used only to post the delayed location retries.
        handler = new MyHandler(mContext);
        initViews();
        // Must follow initViews, because the map is created there.
        setSearchListener();
    }

    @Override
    protected CharterLineSearchPresenter initPresenter() {//创建presenter
        return new CharterLineSearchPresenter(mContext, this, new CharterRequests());
    }

    private void initViews() {
        initMap();
        ((CharterMapBinding) mDataBinding).titleView.setOnBackListener(this::doBack);
        // Extras are read in this order, so a choiceCity extra overrides the currentCity, cityName
        // and cityNo set from the cityName extra.
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle.containsKey("cityName")) {
                cityName = bundle.getString("cityName");
                cityNo = bundle.getString("cityNo");
                currentCity = new CharterCityResult(cityName, cityNo);
                ((CharterMapBinding) mDataBinding).mapChoice.initCity(cityName);
            }
            if (bundle.containsKey("serviceArea")) {
                // Stored on the presenter because isInServiceArea, saveSearchHistory and
                // loadServiceArea all read the area from there.
                mPresenter.areaInfo = (CharterAreaInfo) getIntent().getExtras().getSerializable("serviceArea");
            }
            if (bundle.containsKey("choiceCity")) {
                choiceCity = bundle.getParcelable("choiceCity");
                currentCity = choiceCity;
                cityName = currentCity.getCityName();
                cityNo = currentCity.getCityNo();
            }
        }
        ((CharterMapBinding) mDataBinding).titleView.setTitle(getResources().getString(R.string.choice_up_point));
        ((CharterMapBinding) mDataBinding).mapChoice.setHint(getResources().getString(R.string.where_up));
        ((CharterMapBinding) mDataBinding).mapChoice.setOnAddressChoice(this::saveSearchHistory)
                .setOnHistoryChoice(this::saveSearchHistory);
        ((CharterMapBinding) mDataBinding).mapChoice.setSearchListener(this::doSearch, this::onBackClick, this::clearAddressList);
        // In day charter the area is not known yet: it comes later through loadCities, notifyCity,
        // loadDayConfig and notifyDayConfig.
        if (mPageType == CarPageType.CHARTER_DAY.getType()) {//如果是按天包车
            ((CharterMapBinding) mDataBinding).mapChoice.setCityLocationView(mContext);
            mPresenter.loadCities();
            ((CharterMapBinding) mDataBinding).mapChoice.setOnCityChoice(new CharterMapChoice.OnChoiceCityListener() {
                @Override
                public void onCity(CharterCityResult city) {
                    // Clearing the old city's history first keeps its places off screen until the
                    // new day config reaches loadServiceArea and reloads history.
                    mPresenter.searchHistory.clear();
                    historyList.clear();
                    ((CharterMapBinding) mDataBinding).mapChoice.setHistoryList(historyList);
                    currentCity = city;
                    cityName = city.getCityName();
                    cityNo = currentCity.getCityNo();
                    mPresenter.loadDayConfig(city.getCityNo());
                }

                @Override
                public void onLocation() {//点击了定位
                    LogF.w("ncTest", "点击了定位");
                    // A tap starts a fresh chain, so it gets the full 10 retries again.
                    retryCount = 0;
                    requestLocation(true);
                }

                @Override
                public void onClickCity() {
                }
            });
        } else {
            // Uses the area passed in the intent; with none, loadServiceArea only logs and
            // returns.
            loadServiceArea();//如果不是按天包车，设置服务区域数据
        }
    }

    private void initMap() {
        map = new TxCharterMap(mContext);
        ((CharterMapBinding) mDataBinding).mapLayout.addView(map);
    }

    void setSearchListener() {
        // Map search results arrive in showSearchResult.
        map.setOnSearchListener(this::showSearchResult);
    }

    private void onBackClick(View view) {
        doBack();
    }

    /**
     * An empty list replaces the shown search results.
     */
    private void clearAddressList() {
        ((CharterMapBinding) mDataBinding).mapChoice.setAddressList(new ArrayList<SearchBean>());
    }

    /**
     * Stages run in order: location entry first, then history inside the area, then configured
     * points, each pushed to the view at once; recommended points are appended later by the
     * asynchronous query.
     */
    private void buildHistoryList() {//组装需要展示的定位点、历史记录、上车点和推荐点
        historyList.clear();
        // queryRecommendPoints captures this number, so replies from an earlier build are dropped.
        historyVersion++;
        // The location entry needs a current city with a cityNo of at least four characters. For example,
        // adCode 440305 matches cityNo 440300 on "4403".
        if (location != null && currentCity != null && location.getAdCode().startsWith(currentCity.getCityNo().substring(0, 4))
                && map.isInPolyGons(new LatLng(location.getLatitude(), location.getLongitude()))) {
            // Index 0 of the list is the location entry.
            historyList.add(OnlineHelper.changeLocationToSearchBean(location, 0));
            ((CharterMapBinding) mDataBinding).mapChoice.setHistoryList(historyList);
        }
        if (mPresenter.searchHistory != null) {
            for (int i = 0; i < mPresenter.searchHistory.size(); i++) {
                // With no area or an empty fence, isInServiceArea returns true, so every history
                // entry is kept.
                if (isInServiceArea(mPresenter.searchHistory.get(i))) {
                    historyList.add(mPresenter.searchHistory.get(i));
                }
            }
            ((CharterMapBinding) mDataBinding).mapChoice.setHistoryList(historyList);
        }
        if (areaPointList != null && areaPointList.size() > 0) {//展示配置的上车点
            historyList.addAll(areaPointList);
            ((CharterMapBinding) mDataBinding).mapChoice.setHistoryList(historyList);
        }
        // Without valid area coordinates inside the fence, no recommend query is made and the list
        // stays as built.
        if (!OnlineHelper.isValid(areaLatitude, areaLongitude)) {//经纬度无效
            return;
        }
        LatLng latLng = new LatLng(areaLatitude, areaLongitude);
        if (!map.isInPolyGons(latLng)) {//超出区域
            return;
        }
        queryRecommendPoints(latLng);
    }

    @SuppressLint("CheckResult")
    private void requestLocation(boolean isSD) {//定位
        doLocation(isSD, "授权位置权限，将用于帮助您便捷输入上、下车地点", new OnLocationListener() {
            @Override
            public void noPermission() {
                ((CharterMapBinding) mDataBinding).mapChoice.setCityName("无定位权限");
            }

            @Override
            public void noService() {
                ((CharterMapBinding) mDataBinding).mapChoice.setCityName("未开启定位服务");
            }

            @Override
            public void onSuccess(LocationBean bean) {
                if (isFinishing()) {
                    return;
                }
                location = bean;
                // With retryCount at 0 and coordinates equal to the last fix, the list is not
                // rebuilt and only the city is resolved again; a retry always rebuilds.
                if (retryCount != 0 || searchLatitude != bean.getLatitude() || searchLongitude != bean.getLongitude()) {//重试中或者和上次定位不同才记录并继续
                    searchLatitude = bean.getLatitude();
                    searchLongitude = bean.getLongitude();
                    // cityNo must start with the first four characters of adCode; for example
                    // cityNo 440300 and adCode 440305 share "4403".
                    if (!TextUtil.isEmptyString(bean.getAdCode()) && cityNo != null && cityNo.startsWith(bean.getAdCode().substring(0, 4))) {
                        LatLng point = new LatLng(searchLatitude, searchLongitude);
                        // A fix outside the fence leaves the area coordinates at the area centre,
                        // so recommendations stay inside the area.
                        if (map.isInPolyGons(point)) {//定位在多边形中，记录为区域坐标
                            areaLatitude = searchLatitude;
                            areaLongitude = searchLongitude;
                        }
                        buildHistoryList();
                    }
                    // Without an adCode the fix is retried every 500 ms, up to 10 times (about
                    // five seconds); after that nothing more is requested.
                    if (!TextUtil.isEmptyString(bean.getAdCode())) {
                        mPresenter.locateCity(searchLatitude, searchLongitude);
                    } else if (retryCount < 10) {//重试10次
                        retryCount++;
                        if (handler != null) {
                            // retryCount is not reset on this path, so the next success passes the
                            // check above and is processed even at the same coordinates.
                            handler.postDelayed(() -> this.retryLocation(isSD), 500);
                        }
                    }
                } else {
                    mPresenter.locateCity(searchLatitude, searchLongitude);
                }
            }

            @Override
            public void onFailed(String msg) {
                // The list is still built on failure, just without a location entry.
                buildHistoryList();
                LogF.w("charterSearch", "未获取到定位" + msg);
                ((CharterMapBinding) mDataBinding).mapChoice.setCityName("未获取到定位");
            }

            private void retryLocation(boolean isSD) {
                requestLocation(isSD);
            }
        });
    }

    void returnResult(SearchBean bean) {//返回选中的地点
        SoftInput.hideSoftInput(mContext, ((CharterMapBinding) mDataBinding).mapChoice.getEditView());
        Intent intent = new Intent();
        intent.putExtra("choice", bean);
        boolean needToast = false;
        // This applies only to day charter: with no choiceCity, or one whose cityNo does not start
        // with the first four characters of the pick's cityNo, the result also carries the pick's
        // city. The pick's cityNo is set in saveSearchHistory when currentCity exists.
        if (mPageType == CarPageType.CHARTER_DAY.getType() && (choiceCity == null || !choiceCity.getCityNo().startsWith(bean.getCityNo().substring(0, 4)))) {
            needToast = true;
        }
        if (needToast) {
            intent.putExtra("currentCity", new CharterCityResult(bean.getCityName(), bean.getCityNo()));
        }
        // The page type doubles as the result code.
        setResult(mPageType, intent);
        finish();
    }

    private void doSearch(String s) {
        // Searches around the last search coordinates within the current city; results come back
        // through showSearchResult.
        map.doSearchQuery(s, searchLatitude, searchLongitude, cityNo, cityName, 0, false, true);
        ((CharterMapBinding) mDataBinding).mapChoice.showTipView(s.length() > 0);
    }

    /**
     * Both raw lists are converted together with the search coordinates; an empty first list shows
     * the no-data view instead.
     */
    private void showSearchResult(List list, List listShow) {//搜索返回
        if (list.size() > 0) {
            LogF.w("ncTest", "搜索:" + searchLatitude + "," + searchLongitude);
            List<SearchBean> tempList = CharterSearchHelper.txPoiToSearchBeans(list, listShow, searchLatitude, searchLongitude);
            ((CharterMapBinding) mDataBinding).mapChoice.showNoData(false);
            ((CharterMapBinding) mDataBinding).mapChoice.setAddressList(tempList);
        } else {
            ((CharterMapBinding) mDataBinding).mapChoice.showNoData(true);
        }
    }

    private void doBack() {//返回
        SoftInput.hideSoftInput(mContext, ((CharterMapBinding) mDataBinding).mapChoice.getEditView());
        finish();
    }

    /**
     * The bean is stamped with business, page type and city first, so the stored copy and the
     * returned one carry the same fields.
     */
    private void saveSearchHistory(SearchBean bean) {//保存到历史记录并返回结果
        bean.setBizNo(BizType.CAR_CHARTER.getType());
        bean.setType(mPageType + "");
        if (currentCity != null) {
            bean.setCityNo(currentCity.getCityNo());
        }
        AreaType areaType = CharterSearchHelper.getAreaType(mPresenter.areaInfo);
        // Picks are stored only when inside the area and the area type is AREA or MIX; in POINT
        // mode they are returned without being saved.
        boolean isOk = isInServiceArea(bean) && (areaType == AreaType.AREA || areaType == AreaType.MIX);
        if (isOk) {
            int index = -1;
            if (mPresenter.searchHistory != null) {
                //查找列表中相同的记录,超过数量时删除最后一条
                for (int i = 0; i < mPresenter.searchHistory.size(); i++) {
                    // && binds tighter than ||: an entry matches on equal title and snippet, or on
                    // equal latitude and longitude.
                    if (mPresenter.searchHistory.get(i).getTitle().equals(bean.getTitle())
                            && mPresenter.searchHistory.get(i).getSnippet().equals(bean.getSnippet())
                            || mPresenter.searchHistory.get(i).getLatDouble() == bean.getLatDouble()
                            && mPresenter.searchHistory.get(i).getLngDouble() == bean.getLngDouble()) {
                        index = i;
                        break;
                    }
                    // Reached when index 2 did not match either: the last entry is deleted and the
                    // loop stops, so history keeps at most three places.
                    if (i >= 2) {
                        mPresenter.searchBeanBase.delete(mPresenter.searchHistory.get(mPresenter.searchHistory.size() - 1).getId());
                        break;
                    }
                }
                if (index >= 0) {
                    // The old copy is deleted so insertOrReplace below stores the place again with
                    // a new timestamp.
                    mPresenter.searchBeanBase.delete(mPresenter.searchHistory.get(index).getId());
                }
            }
            // The history field holds the current time in milliseconds as text.
            bean.setHistory(System.currentTimeMillis() + "");
            LogF.w("getSearchCache", "保存：" + JasonParsons.parseToString(bean));
            mPresenter.searchBeanBase.insertOrReplace(bean);
        }
        returnResult(bean);
    }

    private boolean isInServiceArea(SearchBean bean) {//判断地点是否在服务范围内
        // No area, or a fence with no entries, means every place counts as inside.
        if (mPresenter.areaInfo == null || mPresenter.areaInfo.getFence().size() <= 0) {
            return true;
        }
        LatLng point = new LatLng(bean.getLatDouble(), bean.getLngDouble());
        return map.isInPolyGons(point);
    }

    private void queryRecommendPoints(LatLng point) {//查询经纬度附近的推荐点
        // Snapshot of the build this query belongs to.
        final int version = historyVersion;
        TxMapApis.getInstance().getRecommendPoint(point.latitude + "," + point.longitude, BaseLibUtil.getTencentMapKey(),
                new SingleCallBack<TxMapRecommendPoint>() {
                    @Override
                    public void onResult(TxMapRecommendPoint txMapRecommendPoint) {
                        // A rebuild or area reload happened after the query was sent, so these
                        // results are stale.
                        if (version != historyVersion) {
                            return;
                        }
                        List listData = txMapRecommendPoint.getData();
                        if (listData.size() > 0) {
                            ArrayList list = new ArrayList<>(listData);
                            // Converted with the city fields current when the reply arrives.
                            List<SearchBean> listh = CharterSearchHelper.recommendPointsToSearchBeans(list, cityName, cityNo);
                            historyList.addAll(listh);
                        }
                        ((CharterMapBinding) mDataBinding).mapChoice.setHistoryList(historyList);
                    }

                    // Errors are ignored; the list keeps whatever was built.
                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    public void applyFence(List<CharterFenceInfo> fence) {
        map.initCharterRanger(fence);
    }

    public void loadServiceArea() {
        if (mPresenter.areaInfo == null) {
            LogF.w("charterTest", "服务范围为空");
            return;
        }
        ((CharterMapBinding) mDataBinding).mapChoice.setHistoryList(new ArrayList<>());
        AreaType areaType = CharterSearchHelper.getAreaType(mPresenter.areaInfo);
        map.removeRanger();
        areaPointList.clear();
        historyList.clear();
        // Cancels any recommend reply still pending for the previous area.
        historyVersion++;
        if (areaType == AreaType.AREA || areaType == AreaType.MIX) {//服务区域需要加载历史和推荐点，并去定位
            applyFence(mPresenter.areaInfo.getFence());
            // currentCity has to be set here, as its cityNo is read without a null check.
            mPresenter.loadHistory(mPageType, currentCity.getCityNo());
            if (areaType == AreaType.MIX) {
                List<SearchBean> listShow = CharterSearchHelper.charterPointsToSearchBeans(mPresenter.areaInfo.getPoints(), cityName, cityNo);
                for (int i = 0; i < listShow.size(); i++) {
                    // Duplicates are skipped by SearchBean equality, and each kept point is marked
                    // as a configured point.
                    if (!areaPointList.contains(listShow.get(i))) {
                        listShow.get(i).setIsPoint("1");
                        areaPointList.add(listShow.get(i));
                    }
                }
            }
            // The area centre becomes both the search centre and the recommend centre until a
            // location fix inside the fence replaces them.
            searchLatitude = areaLatitude = mPresenter.areaInfo.getLatDouble();
            searchLongitude = areaLongitude = mPresenter.areaInfo.getLngDouble();
            // Builds now from the area centre; the location request below may rebuild once a fix
            // arrives.
            if (!TextUtil.isEmptyString(cityNo)) {
                buildHistoryList();
            }
            retryCount = 0;
            requestLocation(false);
        } else if (areaType == AreaType.POINT) {//指定点上下车
            List<SearchBean> listShow = CharterSearchHelper.charterPointsToSearchBeans(mPresenter.areaInfo.getPoints(), cityName, cityNo);
            for (int i = 0; i < listShow.size(); i++) {
                if (!areaPointList.contains(listShow.get(i))) {
                    listShow.get(i).setIsPoint("1");
                    areaPointList.add(listShow.get(i));
                }
            }
            ((CharterMapBinding) mDataBinding).mapChoice.setHistoryList(areaPointList);
        }
    }

    @Override
    public void notifyCity() {//更新城市
        if (mPresenter.cities != null) {
            ((CharterMapBinding) mDataBinding).mapChoice.setCityList(mPresenter.cities);
        }
        // Both lookups must return a city for the day config to load; if only the checked lookup
        // finds one, nothing further happens.
        if (currentCity != null && CharterSearchHelper.findCityByNoChecked(currentCity.getCityNo(), mPresenter.cities) != null) {
            if (CharterSearchHelper.findCityByNo(currentCity.getCityNo(), mPresenter.cities) != null) {
                ((CharterMapBinding) mDataBinding).mapChoice.initCity(currentCity.getCityName());
                mPresenter.loadDayConfig(currentCity.getCityNo());
            }
        } else {//需要定位
            ((CharterMapBinding) mDataBinding).mapChoice.showCityView();
            // The city is unknown or not offered, so it is worked out from a location fix through
            // locateCity and notifyLocation.
            retryCount = 0;
            requestLocation(false);
        }
    }

    @Override
    public void notifyLocation(CityResult cityResult) {
        // Reads location, which onSuccess sets before it calls locateCity.
        if (mPresenter.cities != null && mPresenter.cities.size() > 0) {
            CharterCityResult city = CharterSearchHelper.findCityByNoChecked(cityResult.getCityNo(), mPresenter.cities);
            if (city != null) {
                ((CharterMapBinding) mDataBinding).mapChoice.setLocationCity(city);
            } else {
                ((CharterMapBinding) mDataBinding).mapChoice.setLocationErrorTip("当前城市未开通包车业务");
                ((CharterMapBinding) mDataBinding).mapChoice.setCityName(location.getCity());
            }
        } else {
            ((CharterMapBinding) mDataBinding).mapChoice.setLocationErrorTip("当前城市未开通包车业务");
            ((CharterMapBinding) mDataBinding).mapChoice.setCityName(location.getCity());
        }
    }

    @Override
    public void notifyDayConfig() {//获取了按天包车配置
        if (null == mPresenter.dayConfig) {
            LogF.w("charterTest", "配置为空");
            return;
        }
        // The day config's area replaces any area from the intent.
        mPresenter.areaInfo = mPresenter.dayConfig.getArea();
        loadServiceArea();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The map view follows each activity lifecycle step.
        map.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        map.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        map.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        map.onStop();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent longEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is handled on key up, hiding the keyboard and finishing before the default
            // handling runs.
            doBack();
        }
        return super.onKeyUp(keyCode, longEvent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        map.onRestart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the map and the choice view along with the activity.
        map.onDestroy();
        ((CharterMapBinding) mDataBinding).mapChoice.onDestroy();
    }
}
