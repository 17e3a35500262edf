/*
 * Runs the screen where the user picks a pickup point (pageType 0) or a drop-off point (pageType
 * 1) on the online car-hailing map. On startup it reads the city and page type from the intent
 * extras, asks the presenter for cities, common addresses and cached history, and wires the choice
 * view's callbacks. Typed keywords go through searchAddress to the map widget's search, and its
 * results come back to showSearchResult. Every kind of pick ends in handleSearchChoice, which
 * checks intercity and service-area rules, updates the history cache through the presenter's DAO,
 * and returns the pick through finishWithResult. The located coordinates, baseCity and
 * selectedCity are shared by all these steps.
 */
package com.caltevan.client.car.online;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.data.global.CommonAddressResultG;
import com.caltevan.base.sdk.BstApiImpl;
import com.caltevan.base.widget.tmap.OnSimplifyListener;
import com.caltevan.car.client.R;
import com.caltevan.car.client.databinding.ActivityCarOnlineSearchBinding;
import com.caltevan.client.car.online.presenter.OnlineHelper;
import com.caltevan.client.car.online.presenter.OnlineSearchPresenter;
import com.caltevan.client.car.online.widget.OnlineMapChoice;
import com.caltevan.client.data.dao.SearchBean;
import com.caltevan.client.data.entity.online.TargetModel;
import com.caltevan.client.data.enums.CarAddressType;
import com.caltevan.client.data.enums.CarPageType;
import com.caltevan.client.http.model.OnlineModel;
import com.caltevan.client.mvp.BaseOnlineActivity;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.client.widget.tmap.TxOnlineMap;
import com.caltevan.lib.bean.LocationBean;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.MyHandler;
import com.caltevan.lib.util.SoftInput;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.util.ToastUtil;
import com.tencent.map.navi.agent.data.POIInfo;
import com.tencent.map.navi.agent.regeo.beans.RegeoRsp;
import com.tencent.map.navi.agent.regeo.interfaces.RegeoListener;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OnlineSearch extends BaseOnlineActivity<OnlineSearchPresenter, ActivityCarOnlineSearchBinding>
    implements OnlineSearchPresenter.OnlineSearchView {
    /**
     * 0 takes the pickup branches and 1 the drop-off branches. It stays 0 when the intent has no
     * extras, and it is also used as the result code in finishWithResult.
     */
    private int pageType = 0;
    /**
     * Both stay 0 until a location callback succeeds. They are passed to the keyword search and to
     * the search-result conversion.
     */
    private double latitude = 0, longitude = 0;
    /**
     * baseCity is set once from the extras and then only read. selectedCity below starts equal to
     * it and is replaced whenever the user picks a city.
     */
    private TargetModel baseCity; //基础城市信息
    private TargetModel selectedCity;// 搜索城市

    /**
     * Starts as a copy of the presenter's history list, and reverse-geocoded POIs are appended to
     * it later.
     */
    public List<SearchBean> showDefaultList = new ArrayList<>();
    /**
     * Read from the extras. When true, the choice view gets a larger name text size,
     * setSupportReport is not called, and no report link is shown after an empty search.
     */
    private boolean helpOlded = false;
    /**
     * Holds the last keyword sent to the map search. showSearchResult uses it for the result list
     * and for the empty-result upload, rather than the keyword passed back by the widget.
     */
    private String searchKeyword = "";
    private MyHandler handler;
    /**
     * Posted once, 600 ms after initData. hideKeyboard cancels it and sets it to null, so a
     * keyboard hidden early is not reopened by this task.
     */
    private Runnable focusInputTask = () -> showKeyboard();

    @Override
    protected void initCreate() {
        // The binding must exist before initMap adds the map view. initMap must run before
        // initData and setListeners, because both use tMapWidget.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_online_search);
        handler = new MyHandler(mContext);
        initMap();
        initData();
        setListeners();
    }

    @Override
    protected OnlineSearchPresenter initPresenter() {
        return new OnlineSearchPresenter(this, this, new OnlineModel());
    }

    private void initMap(){
        // The widget is kept in tMapWidget for search, polygon and geocode calls, and is cast back
        // to a view so it can be added to the layout.
        tMapWidget = new TxOnlineMap(mContext);
        mDataBinding.onlineSearchMap.addView((TxOnlineMap)tMapWidget);
        // On this first location request a success only stores coordinates and shows no city, and
        // a failure is ignored.
        doLocation(false,"授权位置权限，将用于帮助您便捷输入上、下车地点", new OnSimplifyListener() {
            @Override
            public void onFailed(String message) {

            }

            @Override
            public void onSuccess(LocationBean locationBean) {
                latitude = locationBean.getLatitude();
                longitude = locationBean.getLongitude();
            }
        });
    }

    private void initData() {
        mDataBinding.onlineSearchTitle.setOnBackListener(()-> doBack());
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            selectedCity = bundle.getParcelable("city");
            baseCity = selectedCity;
            // Missing keys give 0, so a bundle without pageType opens the pickup branch.
            pageType = bundle.getInt("pageType");
            String location = bundle.getString("location");
            // 逆地址解析
            if (pageType == 0 && !TextUtil.isEmptyString(location)) {
                // The string is expected as "latitude,longitude", and the first part is used as
                // latitude. A value without a comma would throw when index 1 is read.
                String[] strings = location.split(",");
                reverseGeocode(new LatLng(Double.parseDouble(strings[0]), Double.parseDouble(strings[1])));
            }
            // Assigns the field and tests it in the same step.
            if((helpOlded=bundle.getBoolean("helpOlded",false))){
                mDataBinding.onlineSearchChoice.setNameTextSize(Dip.dip2px(19));
            }else{
                mDataBinding.onlineSearchChoice.setSupportReport(pageType);
            }
        }
        // 上下客文案
        if (pageType == 1) {
            mDataBinding.onlineSearchTitle.setTitle(getResources().getString(R.string.choice_down_point));
            mDataBinding.onlineSearchChoice.setHint(getResources().getString(R.string.where_down));
            mDataBinding.onlineSearchChoice.setCommonAddressView(mContext);
            if (baseCity != null) {
                // The target city list is requested only when a city came in the extras.
                mPresenter.getTargetCityList(baseCity.getCityNo());
            }
            mPresenter.initAddress();
            mPresenter.getAddressList();
        } else {
            mDataBinding.onlineSearchTitle.setTitle(getResources().getString(R.string.choice_up_point));
            mDataBinding.onlineSearchChoice.setHint(getResources().getString(R.string.where_up));
            mDataBinding.onlineSearchChoice.setCityLocationView(mContext);
            mPresenter.getCityList(helpOlded);
        }

        // Copies the presenter's history list as it stands after this call. Nearby POIs from
        // reverseGeocode are appended to the same list later.
        mPresenter.getSearchCache(pageType,BizType.CAR_HAILING.getType());
        showDefaultList.clear();
        showDefaultList.addAll(mPresenter.mHistoryList);
        mDataBinding.onlineSearchChoice.setHistoryList(showDefaultList);
        mDataBinding.onlineSearchChoice
            .setSearchListener(str-> onSearchInput(str),view->onBackClicked(view),()->clearSearchResult());
        mDataBinding.onlineSearchChoice
            .setOnCityChoice(new OnlineMapChoice.OnChoiceCityListener() {
                // Only selectedCity changes here, and baseCity keeps the original city. Service
                // areas are drawn for the pickup page only.
                @Override public void onCity(TargetModel targetModel) {
                    SoftInput.showSoftInput(mContext, mDataBinding.onlineSearchChoice.getEditView());
                    selectedCity = targetModel;
                    if(pageType!=1){
                        if (targetModel != null) {
                            initRanger(targetModel.getServiceAreas());
                        }
                    }
                }

                @Override public void onLocation() {
                    locate(true);
                }
            });
        mDataBinding.onlineSearchChoice
            .setOnAddressChoice(bean -> onAddressChoice(bean))
            .setOnHistoryChoice(bean ->onHistoryChoice(bean));
        setCommonAddressListener();
        // Without a starting city, the city picker is shown and keyword searches are refused until
        // one is picked.
        if (selectedCity != null) {
            mDataBinding.onlineSearchChoice.initCity(selectedCity.getCityName());
            initRanger(selectedCity.getServiceAreas());
        } else {
            showSelectCityTip();
        }
        if(handler!=null){
            handler.postDelayed(focusInputTask,600);
        }
        RxViewUtils.clicks(mDataBinding.onlineSearchNoDataReport,v->onReportClicked(v));
    }

    /**
     * Builds one LatLng array per service area and hands each array to the map as its own range.
     * For example, areas with 4 and 3 points give two calls with arrays of length 4 and 3. A null
     * area or a null point list ends the loop, so the areas after it are not drawn.
     */
    public void initRanger(List<TargetModel.ServiceArea> areaList) {
        if(areaList==null){
            return;
        }
        for(TargetModel.ServiceArea area:areaList){
            if(area==null||area.getPoints()==null)
                break;
            LatLng[] lngs = new LatLng[area.getPoints().size()];
            for (int i = 0; i < area.getPoints().size(); i++) {
                TargetModel.PointInfo pointInfo = area.getPoints().get(i);
                lngs[i] = new LatLng(pointInfo.getLatitude(), pointInfo.getLongitude());
            }
            tMapWidget.initRanger(lngs);
        }

    }

    /**
     * Called with true from the picker's location button and with false from notifyCity. On
     * success it updates the coordinates and shows the matching city. On failure it shows a fixed
     * text in place of the city name.
     */
    private void locate(boolean isInitCity) {
        doLocation(isInitCity,"授权位置权限，将用于帮助您便捷输入上、下车地点", new OnSimplifyListener() {
            @Override public void onFailed(String message) {
                mDataBinding.onlineSearchChoice.setCityName("未获取到定位");
            }

            @Override public void onSuccess(LocationBean locationBean) {
                latitude = locationBean.getLatitude();
                longitude = locationBean.getLongitude();
                showLocationCity(locationBean.getAdCode(), locationBean.getCity());
            }
        });

    }

    @Override public void notifyAddressList() {
        // Only the drop-off page shows common addresses. An entry that is not set gets an empty
        // string, which clears its slot.
        if (mPresenter.mAddressList.size() > 0 && pageType == 1) {
            for (int i = 0; i < mPresenter.mAddressList.size(); i++) {
                if (mPresenter.mAddressList.get(i).isSet()) {
                    mDataBinding.onlineSearchChoice.setCommonAddress(
                        CarAddressType.typeOf(mPresenter.mAddressList.get(i).getType()),
                        mPresenter.mAddressList.get(i).getAddress());
                } else {
                    mDataBinding.onlineSearchChoice.setCommonAddress(
                        CarAddressType.typeOf(mPresenter.mAddressList.get(i).getType()),"");
                }
            }
        }
    }

    /**
     * The pickup page starts locating only after the city list has arrived, because
     * showLocationCity looks the city up in that list.
     */
    @Override public void notifyCity() {
        if(pageType== 0){
            locate(false);
        }
        mDataBinding.onlineSearchChoice.setCityList(mPresenter.mCityList);
        // Shows the toast when no city is selected or when the selected city is not in the loaded
        // list.
        if(this.selectedCity==null||OnlineHelper.getCityModel(selectedCity.getCityNo(),mPresenter.mCityList)==null){
            ToastUtil.showShortToast(mContext,R.string.please_choice_city_first);
        }
    }

    private void showLocationCity(String adCode, String cityName) {
        // Matches the location's adCode against the city list. With no match, the error tip and
        // the raw city name are shown, and selectedCity does not change.
        TargetModel city = OnlineHelper.getCityModel(adCode,mPresenter.mCityList);
        if (city == null) {
            mDataBinding.onlineSearchChoice.setLocationErrorTip();
            mDataBinding.onlineSearchChoice.setCityName(cityName);
        } else {
            mDataBinding.onlineSearchChoice.setLocationCity(city);
        }
    }

    private void reverseGeocode(LatLng latLng) {
        tMapWidget.toGeoAddress(latLng,new RegeoListener(){

            @Override
            public void onSuccess(RegeoRsp regeoRsp) {
                int showCount = 8;
                // Caps history plus nearby POIs at 8. For example, 3 history entries and 10 POIs
                // give length 5. With 8 or more history entries the length is 0 or less and no POI
                // is added.
                int length = showCount - mPresenter.mHistoryList.size();
                length = Math.min(regeoRsp.mRegeoInfo.poiInfoList.size(), length);
                List<POIInfo> poiInfoList = new ArrayList<>();
                for (int i = 0; i < length; i++) {
                    poiInfoList.add(regeoRsp.mRegeoInfo.poiInfoList.get(i));
                }
                // The POIs are converted with the selected city's number, so nothing is appended
                // when no city is selected.
                if (selectedCity == null) {
                    return;
                }
                List<SearchBean> list = OnlineHelper.tMapChangePoiToSearchBean(poiInfoList,selectedCity.getCityNo());
                showDefaultList.addAll(list);
                mDataBinding.onlineSearchChoice.setHistoryList(showDefaultList);
            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }

    void setListeners() {
        tMapWidget.setOnSearchListener((list, keyword)->showSearchResult(list,keyword));
    }

    private void showSearchResult(List<POIInfo> poiList, String keyword) {
        // A non-empty result hides the no-data view. An empty result shows it, and may report the
        // keyword to the presenter.
        if (poiList.size() > 0) {
            mDataBinding.onlineSearchNoData.setVisibility(View.GONE);
            // On the pickup page with a known city, results are split by distance against the
            // city's threshold. For example, with a threshold of 5000 and distances 1200, 8000 and
            // 300, the in-list holds 1200 and 300 sorted by the widget's comparator, then comes
            // the tip item, then 8000. Only the in-list is sorted.
            if (pageType == 0 && baseCity != null) {
                List<POIInfo> inList = new ArrayList<>();
                List<POIInfo> outList = new ArrayList<>();
                for (int i = 0; i < poiList.size(); i++) {
                    double distance = poiList.get(i).getDistance();
                    boolean isInCity = distance <= baseCity.getSearchAddressLongDistance();
                    POIInfo poiInfo = poiList.get(i);
                    if (isInCity) {
                        inList.add(poiInfo);
                    } else {
                        outList.add(poiInfo);
                    }
                }
                List<SearchBean> list = new ArrayList<>();
                if (inList.size() > 0) {
                    Collections.sort(inList, tMapWidget.comparator);
                    list.addAll(OnlineHelper.tMapChangeSearchInfoToSearchBean(inList, latitude, longitude,keyword));
                }
                // The tip item separates near and far results and is added only for a positive
                // threshold. With a threshold of 0, only results at distance 0 or less count as
                // near, and no tip is added.
                if(baseCity.getSearchAddressLongDistance()>0){
                    SearchBean searchBean = new SearchBean();
                    searchBean.setCustomType("searchTip");
                    list.add(searchBean);
                }
                list.addAll(OnlineHelper.tMapChangeSearchInfoToSearchBean(outList, latitude, longitude,keyword));
                mDataBinding.onlineSearchChoice.setAddressList(searchKeyword,list);
            } else {
                List<SearchBean> list = OnlineHelper.tMapChangeSearchInfoToSearchBean(poiList, latitude, longitude,keyword);
                mDataBinding.onlineSearchChoice.setAddressList(searchKeyword,new ArrayList<>(list));
            }
        } else {
            // The no-result upload needs a known city and a keyword of at least 2 characters.
            if(baseCity!=null&&searchKeyword!=null&&searchKeyword.length()>=2){
                mPresenter.uploadSearchNoResult(baseCity.getCityNo(),searchKeyword,pageType);
            }
            mDataBinding.onlineSearchNoData.setVisibility(View.VISIBLE);
            if(!helpOlded){
                mDataBinding.onlineSearchNoDataReport.setVisibility(View.VISIBLE);
            }
        }
    }

    private void searchAddress(String input) {
        this.searchKeyword = input;
        // Requires selectedCity to be non-null. onSearchInput checks this before calling.
        tMapWidget.doSearchQuery(input,latitude,longitude,selectedCity.getCityNo(),selectedCity.getCityName(),pageType, false, false);
    }

    private void startActivityForLogin(Intent intent){
        // The request code is the ONLINE_SEARCH type, so onActivityResult can open the report
        // popup after login returns.
        intent.putExtra("pageType", CarPageType.ONLINE_SEARCH.getType());
        customStartActivity(intent, CarPageType.ONLINE_SEARCH.getType());
    }

    @Override public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is checked before the request code. A result of 1, as from the
        // set-address screen, reloads the common addresses.
        if (resultCode == 1) {
            ToastUtil.showShortToast(mContext, "常用地址设置成功");
            mPresenter.getAddressList();
        }else if(requestCode==CarPageType.ONLINE_SEARCH.getType()){
            showReport();
        }
    }

    private void openSetAddress(CarAddressType type) {
        Intent intent = new Intent(mContext, SetAddress.class);
        intent.putExtra("pageType", 1);
        intent.putExtra("addressType", type.getType());
        intent.putExtra("city", selectedCity);
        // Request code 1 also matches the success result code checked in onActivityResult.
        customStartActivity(intent, 1);
    }

    private void onCommonAddressChoice(CarAddressType type) {
        CommonAddressResultG result;
        // HOME reads index 0 and every other type reads index 1, so mAddressList must hold at
        // least two entries.
        result = type == CarAddressType.HOME ? (mPresenter.mAddressList.get(0)) : (mPresenter.mAddressList.get(1));
        if (result.isSet()) {
            if(isIntercityBlocked(result.getCityNo())){
                ToastUtil.showShortToast(mContext, "该地区暂未开通跨城送客");
                return;
            }
            String name = "";
            // Looks up the city name for the address. If several cities share the number, the last
            // match wins.
            for(int i=0;i<mPresenter.mCityList.size();i++){
                if(result.getCityNo().equals(mPresenter.mCityList.get(i).getCityNo())){
                    name = mPresenter.mCityList.get(i).getCityName();
                }
            }
            // The address counts as invalid only when its city is unknown and both coordinates are
            // empty.
            if(TextUtil.isEmptyString(name)&&
                TextUtil.isEmptyString(result.getLatitude())&&TextUtil.isEmptyString(result.getLongitude())){
                ToastUtil.showShortToast(mContext, "所选地址已失效");
                return;
            }
            // Uses selectedCity's number, so a city must already be selected.
            SearchBean searchBean = OnlineHelper.changeCommonAddressToSearchBean(result,name,selectedCity.getCityNo());
            handleSearchChoice(searchBean,false);
        } else {
            openSetAddress(type);
        }
    }

    void showSelectCityTip() {
        mDataBinding.onlineSearchChoice.showCityView();
    }

    private void handleSearchChoice(SearchBean searchBean,boolean isHistoryChoice) {
        // Item type 2 is the report entry, not an address. A logged-in user gets the report popup,
        // and anyone else is sent to login first.
        if (searchBean.getItemType() == 2) {
            if(BstApiImpl.getInstance().getAccountApi().isLogin()){
                onReportClicked(null);
            }else{
                BstApiImpl.getInstance().getAccountApi().toLogin(intent -> startActivityForLogin(intent));
            }
            return;
        }
        // Only history picks on the drop-off page are checked here. Common addresses are checked
        // in onCommonAddressChoice, and search results are not checked.
        if(isHistoryChoice&&isIntercityBlocked(searchBean.getCityNo())
            &&pageType==1){
            ToastUtil.showShortToast(mContext, "该地区暂未开通跨城送客");
            return;
        }
        searchBean.setBizNo(BizType.CAR_HAILING.getType());
        searchBean.setType(String.valueOf(pageType));
        // "0" means the point lies inside a drawn service polygon and "1" means it lies outside.
        searchBean.setIsOutSide(isInPolyGon(searchBean) ? "0" : "1");
        // Drop-off picks are always cached. Pickup picks are cached when inside a polygon, or
        // outside one when the city's outsideOrdered is "1". Uncached picks are still returned.
        boolean isNeedCache = pageType == 1;
        if (pageType == 0) {
            // 区域内
            if (isInPolyGon(searchBean)) {
                isNeedCache = true;
            } else {
                // 不在区域
                if (selectedCity != null) {
                    // 区域外可选择
                    if ("1".equals(selectedCity.getOutsideOrdered())) {
                        isNeedCache = true;
                    }
                }
            }
        }
        // 是否在区域内， 区域外是否可点
        if (isNeedCache) {
            // 测试记录是否存在
            int currentIndex = -1;
            // Looks for an existing entry with exactly the same coordinates. The match check runs
            // before the trim check at each index, so a match at index 3 is still found.
            for (int i = 0; i < mPresenter.mHistoryList.size(); i++) {
                if (mPresenter.mHistoryList.get(i).getLatDouble() == searchBean.getLatDouble()
                    && mPresenter.mHistoryList.get(i).getLngDouble() == searchBean.getLngDouble()) {
                    currentIndex = i;
                    break;
                }
                // Limits the history size. If no match is found by index 3 on pickup (index 7 on
                // drop-off), the last entry in the list is deleted. For example, 4 pickup entries
                // with no match lose the last one, and the insert below brings the count back to
                // 4.
                if ((i >= 3 && pageType == 0) || (i >= 7 && pageType == 1)) {
                    mPresenter.mSearchBeanDao.delete(mPresenter.mHistoryList.get(mPresenter.mHistoryList.size() - 1).getId());
                    break;
                }
            }
            // Deletes the duplicate so the insert below stores it again with a new time.
            if (currentIndex >= 0) {
                mPresenter.mSearchBeanDao.delete(mPresenter.mHistoryList.get(currentIndex).getId());
            }
            // The current time in milliseconds is stored as text.
            searchBean.setHistory(System.currentTimeMillis() + "");
            mPresenter.mSearchBeanDao.insertOrReplace(searchBean);
        }
        finishWithResult(searchBean);
    }

    private void onAddressChoice(SearchBean searchBean) {
        handleSearchChoice(searchBean,false);
    }

    private void onHistoryChoice(SearchBean searchBean) {
        handleSearchChoice(searchBean,true);
    }

    /**
     * Blocked only when the base city has a non-empty intercity flag other than "1" and the city
     * numbers differ. An empty flag or a missing base city never blocks.
     */
    private boolean isIntercityBlocked(String cityNo){
        return baseCity!=null&&!TextUtil.isEmptyString(baseCity.getIntercityed())
            &&!"1".equals(baseCity.getIntercityed())
            &&!baseCity.getCityNo().equals(cityNo);
    }

    private boolean isInPolyGon(SearchBean searchBean) {
        LatLng point = new LatLng(searchBean.getLatDouble(), searchBean.getLngDouble());
        return tMapWidget.isInPolyGons(point);
    }

    private void onBackClicked(View view){
        doBack();
    }

    private void doBack() {
        // Hides the keyboard before finishing the screen.
        SoftInput.hideSoftInput(mContext, mDataBinding.onlineSearchChoice.getEditView());
        finish();
    }

    private void onSearchInput(String key){
        if(selectedCity !=null){
            searchAddress(key);
        }else{
            ToastUtil.showShortToast(mContext,R.string.please_choice_city_first);
        }
    }

    /**
     * The Void parameter fits the RxViewUtils click callback. handleSearchChoice calls this method
     * with null.
     */
    private void onReportClicked(Void v) {
        showReport();
    }

    private void showReport() {
        hideKeyboard();
        showReportPopup(selectedCity);
    }

    private void clearSearchResult(){
        // An empty keyword and empty list reset the results after the input is cleared.
        mDataBinding.onlineSearchChoice.setAddressList("",new ArrayList<>());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Also cancels the pending focus task, so it cannot open the keyboard after the screen is
        // destroyed.
        hideKeyboard();
    }

    @Override public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The back key closes the screen through doBack, and the event is still passed to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            doBack();
        }
        return super.onKeyUp(keyCode, event);
    }


    void finishWithResult(SearchBean searchBean) {
        hideKeyboard();
        Intent intent = new Intent(mContext, BaseApplication.getInstance().getMainActivity());
        intent.putExtra("choice", searchBean);
        // The city counts as changed only on the pickup page, when there is no base city or the
        // pick is in a different city. The new city number is then added, plus selectedCity when
        // helpOlded is set.
        boolean changeCity = pageType == 0 &&
            (baseCity==null||!OnlineHelper.isSameCity(searchBean.getCityNo(),baseCity));
         if(changeCity){
            intent.putExtra("currentCityNo",searchBean.getCityNo());
            if(helpOlded){
                intent.putExtra("currentCity",selectedCity);
            }
        }
        // The result code is pageType, so the caller can tell a pickup result (0) from a drop-off
        // result (1).
        setResult(pageType, intent);
        finish();
    }

    private void hideKeyboard(){
        SoftInput.hideSoftInput(mContext,mDataBinding.onlineSearchChoice.getEditView());
        // The task is removed and cleared only when the handler exists. Later calls then skip the
        // removal.
        if(focusInputTask!=null){
            if(handler!=null){
                handler.removeCallbacks(focusInputTask);
                focusInputTask = null;
            }
        }
    }

    private void showKeyboard(){
        SoftInput.showSoftInput(mContext,mDataBinding.onlineSearchChoice.getEditView());
    }

    private void setCommonAddressListener() {
        mDataBinding.onlineSearchChoice.setOnCommonAddress(type -> onCommonAddressChoice(type));
    }
}
