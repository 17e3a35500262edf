/*
 * Resolves the user's city from a map location, checks whether that city offers service, and loads
 * its service areas, lines, shifts and a notice, for either the quick (CAR_INTERCITY) or the hire
 * business chosen by mBizType. Calls run as a chain of asynchronous requests: initCityLocation
 * starts a location request, then the list of open start cities, then the city-open check, and
 * each step is started from the previous callback. Results are stored in the presenter's public
 * fields, and the view is told through NetCityView notify methods that new data is ready. mLock
 * stops the location chain from being started twice while it runs.
 */
package com.caltevan.client.car.netcity.presenter;

import android.content.Context;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.base.data.enums.NoticeType;
import com.caltevan.base.data.global.ProtocolListResultG;
import com.caltevan.base.data.global.ProtocolResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.sdk.BstApiImpl;
import com.caltevan.base.util.log.LogF;
import com.caltevan.client.car.netcity.widget.NetCityHelper;
import com.caltevan.client.data.dao.CarCityResult;
import com.caltevan.client.data.dao.SearchBean;
import com.caltevan.client.data.entity.netcity.CheckCityResult;
import com.caltevan.client.data.entity.netcity.NetCityAreaInfo;
import com.caltevan.client.data.entity.netcity.NetCityHireShiftResult;
import com.caltevan.client.data.entity.netcity.NetCityLineResult;
import com.caltevan.client.data.entity.netcity.NetCityLocationResult;
import com.caltevan.client.data.entity.netcity.NetCityPointInfo;
import com.caltevan.client.data.entity.netcity.NetCityQuickShiftResult;
import com.caltevan.client.data.enums.CarBizTab;
import com.caltevan.client.data.enums.CarRecordType;
import com.caltevan.client.http.model.NetCityModel;
import com.caltevan.client.mvp.BaseCarPresenter;
import com.caltevan.client.mvp.BaseCarView;
import com.caltevan.lib.bean.TabBean;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each dispatcher (getCityStart, getCityLine, getCityShift, initCityLocation) picks the quick or
 * hire request by comparing mBizType with CAR_INTERCITY, and every other value takes the hire
 * branch.
 */
public class NetCityPresenter extends BaseCarPresenter<NetCityPresenter.NetCityView, NetCityModel> {

    public boolean mLock = false;//网络请求过程线程锁
    /**
     * Defaults to the quick business; changing it before a request switches the model endpoint and
     * the record event code that are used.
     */
    public BizType mBizType = BizType.CAR_INTERCITY;
    /**
     * Null until a start-cities response contains the located city; initCityLocation resets it to
     * null, and initCityByLocation uses null to decide whether to locate again.
     */
    public CarCityResult mCityInfo;//选择城市
    /**
     * Replaced in full by each successful start-cities response, and cleared first so cities from
     * an earlier call are not mixed in.
     */
    public List<CarCityResult> mCityList = new ArrayList<>();//开通城市列表
    /**
     * Written by two different requests: the city-open check fills it with the city's areas, and a
     * line query replaces it with the lines' departure areas, each tagged with its line number.
     */
    public List<NetCityAreaInfo> mServiceArea = new ArrayList<>();//服务区域
    public List<TabBean> mTabBean = new ArrayList<>();
    /**
     * At most one of mQuickShift and mHireShift is set per shift query, because getCityShift nulls
     * both first.
     */
    public NetCityQuickShiftResult mQuickShift;
    public NetCityHireShiftResult mHireShift;
    public ProtocolResultG mNoticeInfo;

    public NetCityPresenter(Context context, NetCityView view, NetCityModel model) {
        super(context, view, model);
    }

    /**
     * 定位后获取位置
     *
     * @param search 当前位置信息
     */
    public void getQuickLocation(final SearchBean search) {
        // "saleType" is fixed to "map" in every location and start-city query in this class.
        HashMap<String, String> param = new HashMap<>(3);
        param.put("longitude", search.getLng());
        param.put("latitude", search.getLat());
        param.put("saleType", "map");

        mView.loading();
        mModel.getQuickLocationCity(param, new SingleCallBack<BaseResult<NetCityLocationResult>>() {
            @Override
            public void onResult(BaseResult<NetCityLocationResult> result) {
                // Cleared on both result and error so a later initCityLocation can run again; on
                // success with an empty body the chain stops here and the view gets no notify
                // call.
                mLock = false;
                mView.stopLoading();
                if (result.isSuccess()) {
                    if (result.getBody() == null) {
                        return;
                    }
                    // The resolved city number and name are written back into the caller's search
                    // bean, which travels through the rest of the chain and is finally handed to
                    // the view.
                    search.setCityNo(result.getBody().getCityNo());
                    search.setCityName(result.getBody().getCityName());
                    getQuickStartCity(result.getBody(), search);
                }
            }

            @Override
            public void onError(Throwable e) {
                mLock = false;
                mView.netError(e);
            }
        });
    }

    /**
     * 定位信息获取开通城市对象
     *
     * @param search   原始输入城市的信息(用于地图搜索)
     * @param location 定位获取的城市信息(当前城市信息)
     */
    public void getQuickStartCity(final NetCityLocationResult location, final SearchBean search) {
        Map<String, String> param = new HashMap<>(1);
        param.put("saleType", "map");
        mModel.getQuickFindStartCities(param, new SingleCallBack<BaseResult<List<CarCityResult>>>() {
            @Override
            public void onResult(BaseResult<List<CarCityResult>> result) {
                // Only a successful response replaces the city list; otherwise the list keeps its
                // previous contents and nothing is notified.
                if (result.isSuccessWithOutMsg()) {
                    mCityList.clear();
                    if (result.getBody().size() > 0) {
                        mCityList.addAll(result.getBody());
                    }
                    // The located city is looked up in the freshly loaded open-city list. A match
                    // becomes mCityInfo and continues to the city-open check for that city number;
                    // no match shows the no-service state.
                    CarCityResult cityModel = NetCityHelper.getNetCityModel(location.getCityNo(),
                            mCityList);
                    if (cityModel != null) {//开通城市
                        mCityInfo = cityModel;
                        getCityStart(location.getCityNo(), search);
                    } else {//未开通城市
                        mView.notifyNoServiceCity();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * Hire counterpart of getQuickStartCity, with the same steps against the hire start-city
     * endpoint; it is reached from getHireLocation.
     */
    public void getHireStartCity(final NetCityLocationResult location, final SearchBean search) {
        Map<String, String> param = new HashMap<>(1);
        param.put("saleType", "map");
        mModel.getHireFindStartCities(param, new SingleCallBack<BaseResult<List<CarCityResult>>>() {
            @Override
            public void onResult(BaseResult<List<CarCityResult>> result) {
                if (result.isSuccessWithOutMsg()) {
                    mCityList.clear();
                    if (result.getBody().size() > 0) {
                        mCityList.addAll(result.getBody());
                    }

                    CarCityResult cityModel = NetCityHelper.getNetCityModel(location.getCityNo(),
                            mCityList);
                    if (cityModel != null) {//开通城市
                        mCityInfo = cityModel;
                        getCityStart(location.getCityNo(), search);
                    } else {//未开通城市
                        mView.notifyNoServiceCity();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * 获取城市当前地址的的业务
     *
     * @param departureCityNo 出发城市编号
     * @param search          当前城市搜索对象(用于存储搜索信息,恢复页面)
     */
    public void getCityStart(String departureCityNo, final SearchBean search) {
        if (mBizType == BizType.CAR_INTERCITY) {
            getQuickCheckCityOpen(departureCityNo, search);
        } else {
            getHireCheckCityOpen(departureCityNo, search);
        }
    }

    /**
     * 获取打孔当前城市的开放的区域
     *
     * @param cityNo 城市编号
     * @param search 当前搜索城市
     */
    public void getHireCheckCityOpen(String cityNo, final SearchBean search) {
        HashMap<String, String> param = new HashMap<>(1);
        param.put("departureCityNo", cityNo);
        mModel.getHireCheckCityOpen(param, new SingleCallBack<BaseResult<CheckCityResult>>() {
            @Override
            public void onResult(BaseResult<CheckCityResult> result) {
                if (result.isSuccessWithOutMsg()) {
                    CheckCityResult cityResult = result.getBody();

                    // Cleared before refilling, so a city whose areas are null ends with an empty
                    // list, which initCityByLocation later reads as a city with no business
                    // loaded.
                    mServiceArea.clear();
                    if (cityResult.getAreas() != null) {
                        mServiceArea.addAll(cityResult.getAreas());
                    }

                    // The flag passed to the view is true only when saleable equals
                    // BooleanType.TRUE, and any other value gives false.
                    mView.notifyCityBizInfo(search, cityResult.getSaleable() == BooleanType.TRUE);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * 获取即时当前城市的开放的区域
     *
     * @param cityNo   城市编号
     * @param citySear 当前搜索城市
     */
    public void getQuickCheckCityOpen(String cityNo, final SearchBean citySear) {
        // Quick counterpart of getHireCheckCityOpen, with the same handling of areas and the
        // saleable flag.
        HashMap<String, String> param = new HashMap<>(1);
        param.put("departureCityNo", cityNo);
        mModel.getQuickCheckCityOpen(param, new SingleCallBack<BaseResult<CheckCityResult>>() {
            @Override
            public void onResult(BaseResult<CheckCityResult> result) {
                if (result.isSuccessWithOutMsg()) {
                    CheckCityResult cityResult = result.getBody();

                    mServiceArea.clear();
                    if (cityResult.getAreas() != null) {
                        mServiceArea.addAll(cityResult.getAreas());
                    }

                    mView.notifyCityBizInfo(citySear, cityResult.getSaleable() == BooleanType.TRUE);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * 获取当前城市
     */
    public void initCityLocation(SearchBean citySearch) {
        // While set, this flag makes every later call return at once. The location callbacks
        // clear it, and initCityByLocation also clears it before calling again.
        if (mLock) {
            return;
        }

        mLock = true;

        // Clearing the city and areas before the request means initCityByLocation sees no city
        // until this chain succeeds again.
        mCityInfo = null;
        mServiceArea.clear();
        if (mBizType == BizType.CAR_INTERCITY) {
            getQuickLocation(citySearch);
        } else {
            getHireLocation(citySearch);
        }
    }

    /**
     * 获取最近一个点
     *
     * @param list   所有可用的线路
     * @param search 查询条件
     * @return 站点列表，距离最近的点在最前
     */
    public List<NetCityPointInfo> getPointList(List<NetCityAreaInfo> list, SearchBean search) {
        // Builds one flat list of points from all areas, tagging each point with its area's line
        // number so the caller can tell which line a point belongs to.
        List<NetCityPointInfo> pointList = new ArrayList<>();
        // -1 marks that no distance has been seen yet, so the first point with a position always
        // becomes the front entry.
        double tempDistance = -1f;

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getPoints() == null) {
                continue;
            }

            for (int j = 0; j < list.get(i).getPoints().size(); j++) {
                NetCityPointInfo info = (NetCityPointInfo) list.get(i).getPoints().get(j);
                // This sets the line number on the point objects held by the given areas, so it
                // stays on them after the call.
                info.setLineNo(list.get(i).getCustomLineNo());
                if (search != null) {
                    double distance = NetCityHelper.getDistance(((NetCityPointInfo) info).getLng(),
                            ((NetCityPointInfo) info).getLat(),
                            search.getLng(),
                            search.getLat());
                    // Only the first element is sure to be nearest: a point goes to the front only
                    // when strictly closer than every earlier one, otherwise it is appended. With
                    // distances 5, 3, 4, the 5 goes first, 3 goes in front giving [3, 5], and 4 is
                    // appended giving [3, 5, 4]. A tie with the current nearest is appended.
                    if (distance < tempDistance || tempDistance < 0) {
                        tempDistance = distance;
                        pointList.add(0, ((NetCityPointInfo) info));
                    } else {
                        pointList.add(((NetCityPointInfo) info));
                    }
                } else {//没有位置，默认使用
                    // Without a search position the points keep area order and point order.
                    pointList.add(((NetCityPointInfo) info));
                }
            }
        }

        return pointList;
    }

    /**
     * 定位后获取位置
     *
     * @param search 当前位置信息
     */
    public void getHireLocation(final SearchBean search) {
        // Hire counterpart of getQuickLocation; this path shows no loading indicator.
        HashMap<String, String> param = new HashMap<>(3);
        param.put("longitude", search.getLng());
        param.put("latitude", search.getLat());
        param.put("saleType", "map");

        mModel.getHireLocationCity(param, new SingleCallBack<BaseResult<NetCityLocationResult>>() {
            @Override
            public void onResult(BaseResult<NetCityLocationResult> result) {
                mLock = false;
                if (result.isSuccess()) {
                    if (result.getBody() == null) {
                        return;
                    }

                    search.setCityNo(result.getBody().getCityNo());
                    search.setCityName(result.getBody().getCityName());
                    getHireStartCity(result.getBody(), search);
                }
            }

            @Override
            public void onError(Throwable e) {
                mLock = false;
                mView.netError(e);
            }
        });
    }

    /**
     * 查询指定条件的开通线路
     *
     * @param search        当前线路站点
     * @param arrivalCityNo 到达城市编号
     */
    public void getCityLine(SearchBean search, String arrivalCityNo) {
        if (mBizType == BizType.CAR_INTERCITY) {
            getQuickLine(search, arrivalCityNo);
        } else {
            getHireLine(search, arrivalCityNo);
        }
    }

    /**
     * 查询指定条件的开通线路
     *
     * @param search          当前线路站点
     * @param arrivalCityNo   到达城市编号
     */
    public void getQuickLine(final SearchBean search, String arrivalCityNo) {
        mView.loading();
        HashMap<String, String> param = new HashMap<>(2);
        // Concatenating with "" turns a null city number into the text "null" in the query;
        // getHireLine puts the values in unchanged.
        param.put("departureCityNo", "" + search.getCityNo());
        param.put("arrivalCityNo", "" + arrivalCityNo);
        mModel.getQuickLines(param, new SingleCallBack<BaseResult<NetCityLineResult>>() {
            @Override
            public void onResult(BaseResult<NetCityLineResult> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    // Both line queries share applyLineResult, so quick and hire lines leave
                    // mServiceArea in the same shape.
                    applyLineResult(result.getBody(), search);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * 查询指定条件的开通线路
     *
     * @param search          当前线路站点
     * @param arrivalCityNo   到达城市编号
     */
    public void getHireLine(final SearchBean search, String arrivalCityNo) {
        mView.loading();
        HashMap<String, String> param = new HashMap<>(2);
        param.put("departureCityNo", search.getCityNo());
        param.put("arrivalCityNo", arrivalCityNo);
        mModel.getHireLines(param, new SingleCallBack<BaseResult<NetCityLineResult>>() {
            @Override
            public void onResult(BaseResult<NetCityLineResult> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    applyLineResult(result.getBody(), search);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * Flattens every line's departure areas into mServiceArea and copies the line number into
     * customLineNo and the line's notice code into lineCode on each area, so getPointList and the
     * view can map an area back to its line.
     */
    private void applyLineResult(NetCityLineResult data, SearchBean search) {
        mServiceArea.clear();
        for (int i = 0; i < data.getLines().size(); i++) {
            if (data.getLines().get(i).getDepartureAreas() == null) {
                continue;
            }

            for (int j = 0; j < data.getLines().get(i).getDepartureAreas().size(); j++) {
                NetCityAreaInfo areaInfo = data.getLines().get(i).getDepartureAreas().get(j);
                areaInfo.setCustomLineNo(data.getLines().get(i).getLineNo());
                // When NetCityHelper.isPoint accepts the search, its coordinates are compared as
                // strings with each point of the area, and a match stores that line number in the
                // search bean. If the same point lies on several lines, the last line in response
                // order wins.
                if (NetCityHelper.isPoint(search) && areaInfo.getPoints() != null) {
                    for (int k = 0; k < areaInfo.getPoints().size(); k++) {
                        if (search.getLat().equals(areaInfo.getPoints().get(k).getLat())
                                && search.getLng().equals(areaInfo.getPoints().get(k).getLng())) {
                            search.setLineNo(data.getLines().get(i).getLineNo());
                        }
                    }
                }
                areaInfo.setLineCode(data.getLines().get(i).getNoticeCode());
                mServiceArea.add(areaInfo);
            }
        }

        // The view is notified even when no line had departure areas, in which case mServiceArea
        // is empty.
        mView.notifyCityLine(search);
    }

    /**
     * 记录是否自动定位
     *
     * @param ifLocation 是否自动获取位置
     */
    public void recordCarLocation(boolean ifLocation) {
        // Both branches send the same yes or no parameter; only the event code differs by
        // business.
        if (mBizType == BizType.CAR_INTERCITY) {
            HashMap<String, Object> param = new HashMap<>(1);
            param.put("automatic_location", ifLocation ? "yes" : "no");
            BstApiImpl.getInstance().getRecordApi().umRecord(mContext,
                    CarRecordType.INTERCITY_QUICK_LOCATION.getCode(), param);
        } else {
            HashMap<String, Object> param = new HashMap<>(1);
            param.put("automatic_location", ifLocation ? "yes" : "no");
            BstApiImpl.getInstance().getRecordApi().umRecord(mContext,
                    CarRecordType.INTERCITY_HIRE_LOCATION.getCode(), param);
        }
    }

    /**
     * 是否显示/隐藏tab切换
     *
     * @param tab       Tab内容
     */
    public void showTabs(List<TabBean> tab) {
        // A null tab list leaves mTabBean and the view unchanged, while an empty list clears
        // mTabBean and still notifies.
        if (tab == null) {
            return;
        }
        mTabBean.clear();

        for (int i = 0; i < tab.size(); i++) {
            TabBean bean = tab.get(i);
            // Each tab is marked chosen only when its tabNo equals the current business tab type,
            // and all others are marked not chosen; the caller's TabBean objects are changed in
            // place and kept in mTabBean.
            bean.setChoice(bean.getTabNo().equals(getCarBizTab().getType()));
            mTabBean.add(bean);
        }

        mView.notifyTab();
    }

    /**
     * 返回当前页面需加载TAB业务
     *
     * @return 枚举值
     */
    public CarBizTab getCarBizTab() {
        // CAR_HIRE maps to MAP_HIRE, and every other business type maps to MAP_INTERCITY.
        CarBizTab tab = CarBizTab.MAP_INTERCITY;

        if ((mBizType == BizType.CAR_HIRE)) {
            tab = CarBizTab.MAP_HIRE;
        }

        return tab;
    }

    /**
     * 根据站点搜索当前地图点，和线路数据做比对
     *
     * @param search 搜索条件
     * @param list   地图点列表
     * @return 匹配的地图点
     */
    public Marker getMarkPopup(SearchBean search, List<Marker> list) {
        if (search == null) {
            return null;
        }

        for (int i = 0; i < list.size(); i++) {
            // Each marker's tag must be a NetCityPointInfo, or the cast throws. Coordinates are
            // compared with exact double equality, so the search must hold the very same values as
            // the point, and the first matching marker is returned.
            NetCityPointInfo point = (NetCityPointInfo) list.get(i).getTag();
            if (search.getLatDouble() == point.getLatitude()
                    && search.getLngDouble() == point.getLongitude()) {
                return list.get(i);
            }
        }

        return null;
    }

    /**
     * 获取公告信息
     */
    public void getNotice() {
        // Asks for page 1 with page size 1, so at most one notice is used; the brand value is
        // fixed.
        Map<String, String> param = new HashMap<>(5);
        param.put("bizType", mBizType.getType());
        param.put("brand", "TZ12306");
        param.put("type", NoticeType.NOTICE.getType());
        param.put("pageNum", "1");
        param.put("pageSize", "1");
        mModel.getNotice(param, new SingleCallBack<BaseResult<ProtocolListResultG>>() {
            @Override
            public void onResult(BaseResult<ProtocolListResultG> result) {
                if (result.isSuccess()) {
                    // Reset before reading so an empty list clears any earlier notice; the view is
                    // notified on every successful response, even when there is no notice.
                    mNoticeInfo = null;
                    if (result.getBody() != null && result.getBody().getList() != null
                            && result.getBody().getList().size() > 0) {
                        mNoticeInfo = result.getBody().getList().get(0);
                    }
                    mView.notifyNotice();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    public void getCityShift(List<String> lineNos, String startNo, String arriveNo) {
        // Nulling both first means that afterwards only the shift result of the current business
        // can be non-null, and it stays null if that request fails.
        mQuickShift = null;
        mHireShift = null;
        if (mBizType == BizType.CAR_INTERCITY) {
            getQuickShift(lineNos, startNo, arriveNo);
        } else {
            getHireShift(lineNos, startNo, arriveNo);
        }
    }

    public void getQuickShift(List<String> lineNos, String startNo, String arriveNo) {
        mView.loading();
        // Object values are needed because lineNos is a list; the user token from the application
        // is sent with each shift query.
        HashMap<String, Object> request = new HashMap<>(4);
        request.put("lineNos", lineNos);
        request.put("userToken", BaseApplication.getInstance().getUserToken());
        request.put("departureCityNo", startNo);
        request.put("arrivalCityNo", arriveNo);

        mModel.getQuickShift(request, new SingleCallBack<BaseResult<NetCityQuickShiftResult>>() {
            @Override
            public void onResult(BaseResult<NetCityQuickShiftResult> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    mQuickShift = result.getBody();
                    mView.notifyCityShift();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * Hire counterpart of getQuickShift, storing its result in mHireShift instead.
     */
    public void getHireShift(List<String> lineNos, String startNo, String arriveNo) {
        mView.loading();
        HashMap<String, Object> request = new HashMap<>(4);
        request.put("lineNos", lineNos);
        request.put("userToken", BaseApplication.getInstance().getUserToken());
        request.put("departureCityNo", startNo);
        request.put("arrivalCityNo", arriveNo);
        mModel.getHireShift(request, new SingleCallBack<BaseResult<NetCityHireShiftResult>>() {
            @Override
            public void onResult(BaseResult<NetCityHireShiftResult> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    mHireShift = result.getBody();
                    mView.notifyCityShift();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * Restores the map start: with no resolved city it starts a fresh location chain; with a city
     * and loaded service areas it shows the start directly; with a city but no areas it reruns the
     * city-open check for that city. In both located branches the number and name from mCityInfo
     * are copied into the given bean first.
     */
    public void initCityByLocation(SearchBean location) {
        if (mCityInfo == null) {//无默认城市
            // Clearing mLock here lets initCityLocation run even while an earlier location chain
            // is still pending.
            mLock = false;
            LogF.w("ncTest", "无默认城市根据定位获取城市");
            initCityLocation(location);
        } else {//已定位，缺省定位到起始点
            if (mServiceArea != null && mServiceArea.size() != 0) {
                LogF.w("ncTest", "根据业务判断显示");
                location.setCityNo(mCityInfo.getCityNo());
                location.setCityName(mCityInfo.getCityName());
                mView.notifyShowStart(location);
            } else {//当前城市无业务
                LogF.w("ncTest", "当前城市无业务，则去获取业务");
                location.setCityNo(mCityInfo.getCityNo());
                location.setCityName(mCityInfo.getCityName());
                getCityStart(location.getCityNo(), location);
            }
        }
    }

    /**
     * Callbacks the presenter calls from its request handlers. notifyTab, notifyCityShift and
     * notifyNotice carry no data; each is called right after mTabBean, a shift field or
     * mNoticeInfo is set, so the new data is found in those presenter fields.
     */
    public interface NetCityView extends BaseCarView {
        int RESULT_SHIFT_DETAIL = 3;
        int HANDLER_WHAT_RECOMMEND = 10;

        /**
         * 更新TAB
         */
        void notifyTab();

        /**
         * 显示地图
         */
        void notifyShowStart(SearchBean start);

        /**
         * 城市有业务
         */
        void notifyCityBizInfo(SearchBean location, boolean hasCityBiz);

        /**
         * 服务区外进入
         */
        void notifyNoServiceCity();

        /**
         * 更新线路
         */
        void notifyCityLine(SearchBean location);

        /**
         * 更新班次
         */
        void notifyCityShift();

        /**
         * 更新公告信息
         */
        void notifyNotice();
    }
}
